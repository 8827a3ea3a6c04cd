/*
 * Each public entry builds a GET request to the wapManage address with a type and the ids of the
 * managed object, and hands it to manage. On success, the link field of the answered data is
 * opened through UrlScheme. On failure, the site message is toasted.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;

/**
 * Management of a comment, thread, info or user by a site manager: the site answers the link of
 * its management page (web version), which is then opened.
 */
public class ManageComp {

    public static void manageComment(Context context, String contentId, String commentId) {
        // A comment is identified by both its content id and its own id, while the other types
        // send a single id.
        manage(context, Net.url(API.Common.wapManage).param("type", "comment").param("content_id", contentId).param("comment_id", commentId));
    }

    public static void manageThread(Context context, String tid) {
        manage(context, Net.url(API.Common.wapManage).param("type", "thread").param("tid", tid));
    }

    public static void manageInfo(Context context, String infoId) {
        manage(context, Net.url(API.Common.wapManage).param("type", "info").param("info_id", infoId));
    }

    public static void manageShow(Context context, String userId) {
        manage(context, Net.url(API.Common.wapManage).param("type", "show").param("user_id", userId));
    }

    static void manage(final Context context, Net net) {
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The link goes to UrlScheme unchanged, so what opens depends entirely on the
                    // answered link.
                    UrlScheme.toUrl(context, result.getData().getString("link"));
                } else {
                    Collect.showToast(context, result.msg());
                }
            }
        });
    }
}
