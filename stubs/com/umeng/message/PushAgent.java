// Plain stand-in for the Umeng push SDK's PushAgent, which no registry serves: there is no push service here, so requests that need one fail and turning push off succeeds.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent instance;
    private final TagManager tagManager = new TagManager();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void enable(IUmengCallback callback) {
        callback.onFailure("-1", "no push service");
    }

    public void disable(IUmengCallback callback) {
        callback.onSuccess();
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(false, "no push service");
    }
}
