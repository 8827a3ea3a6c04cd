// Plain stand-in for the Umeng push SDK's TagManager, which no registry serves: there is no push service here, so every tag request reports failure.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, new ITagManager.Result());
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, new ITagManager.Result());
    }
}
