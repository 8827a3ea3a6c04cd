/*
 * Each public method names a report type and passes its ids to report as alternating key and value
 * strings. report packs them, with the type and toUserId, into one JSON object. It starts
 * SimpleEditActivity with that object, the report address as target, and content as the key for
 * the typed reason.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magappx.API;
import net.duohuo.magappx.main.user.SimpleEditActivity;

/**
 * Reporting of a comment, thread or web page written by toUserId: opens the report editor, which
 * sends the reason, pictures and these ids to the report address.
 */
public class ReportComp {

    Context context;

    /**
     * Author of the reported item, sent as to_user_id with every report type.
     */
    String toUserId;

    public ReportComp(Context context, String toUserId) {
        this.context = context;
        this.toUserId = toUserId;
    }

    public void reportWshareComment(String contentId, String commentId) {
        report("show_comment", "content_id", contentId, "comment_id", commentId);
    }

    public void reportVideoComment(String contentId, String commentId) {
        report("video_comment", "content_id", contentId, "comment_id", commentId);
    }

    public void reportClokinComment(String contentId, String commentId) {
        report("clock_comment", "content_id", contentId, "comment_id", commentId);
    }

    public void reportThreadDetail(String circleId, String contentId) {
        report("thread", "circle_id", circleId, "content_id", contentId);
    }

    public void reportWeb(String url) {
        report("web", "url", url);
    }

    /**
     * keyValues must alternate key and value, starting with a key.
     */
    void report(String type, String... keyValues) {
        JSONObject params = new JSONObject();
        params.put("type", type);
        params.put("to_user_id", toUserId);
        // Pairs are read two at a time, and an odd trailing key is dropped. For example ("url", u,
        // "x") gives length 3: i=0 puts url=u, then 3<3 stops the loop.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Intent intent = new Intent(context, SimpleEditActivity.class);
        intent.putExtra("title", "举报");
        intent.putExtra("url", API.Common.report);
        intent.putExtra("contentKey", "content");
        intent.putExtra("hint", "请输入举报理由");
        // All parameters travel as one JSON string extra, next to contentKey, which names the
        // field the editor uses for the reason.
        intent.putExtra("commonJsonStr", params.toJSONString());
        context.startActivity(intent);
    }
}
