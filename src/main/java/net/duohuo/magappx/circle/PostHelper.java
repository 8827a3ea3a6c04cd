/*
 * Moves a post being composed to the right editor when its target forum changes, and saves drafts.
 * A PostHelper is built with the current activity and the editor's ForumType, given the post JSON
 * through setPredata, and then toChangeForum picks the next screen. A non-empty fid leads to
 * toDiscuzz, which asks the server for the forum's thread sorts before opening a screen; otherwise
 * it opens the show or long-content editor. Every routing method that hands predata on also
 * finishes the calling activity. The static saveDraft writes a DraftBean and, for a new draft
 * only, a notice row to the local database.
 */
package net.duohuo.magappx.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSortActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.DraftBean;

public class PostHelper {


    public PostHelper(Activity activity, ForumType forumType) {
        this.activity = activity;
        this.forumType = forumType;
    }


    /**
     * Returns this so it chains with a routing call. predata is read with toJSONString() whenever
     * it is passed on, so it has to be set before routing with a non-null forumType.
     */
    public PostHelper setPredata(JSONObject predata) {
        this.predata = predata;
        return this;
    }

    JSONObject predata;

    /**
     * May be null. toShow and toDiscuzz then send neither predata nor draft id, and they leave the
     * calling activity open.
     */
    ForumType forumType;
    Activity activity;

    /**
     * saveDraft stores and compares the ordinals (0 Discuzz, 1 Show, 2 LongContent), so reordering
     * the constants changes what saved drafts mean.
     */
    public enum ForumType {
        Discuzz, Show, LongContent;
    }


    /**
     * An empty or null fid means there is no board: a Show post goes to the show editor, and any
     * other type goes to the long-content editor. A non-empty fid always goes through toDiscuzz.
     * fixData runs only when content crosses kinds. For example, Show with fid "12" runs fixData
     * and then toDiscuzz, Discuzz with no fid runs fixData and then the long editor, and
     * LongContent with fid "12" reaches toDiscuzz unchanged.
     */
    public void toChangeForum(String fid, String circleId, String title, final long draftId) {
        boolean isDiscuzz = !TextUtils.isEmpty(fid);
        if (forumType == ForumType.Show) {
            if(isDiscuzz) {
                FileUploaderUtil.fixData(predata);
                toDiscuzz(fid, circleId, title, draftId);
            }else {
                toShow(circleId, title, draftId);
            }
        } else {
            if (isDiscuzz) {
                toDiscuzz(fid, circleId, title, draftId);
            } else {
                if (forumType == ForumType.Discuzz) {
                    FileUploaderUtil.fixData(predata);
                }
                toLongConent(circleId, title, draftId);
            }
        }

    }

    /**
     * Unlike toShow and toDiscuzz, it always passes predata and finishes the caller, whatever
     * forumType is.
     */
    private void toLongConent(String circleId, String title, long draftId) {
        Intent intent = new Intent();
        intent.setClass(activity, LongContentPostAcitivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("title", title);
        intent.putExtra("predata", predata.toJSONString());
        intent.putExtra("draftid", draftId);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Public, so a new post can open the show editor directly. With a null forumType, only the
     * circle id and title are sent and the caller stays open. The extra keys here are "circle_id"
     * and "circleTitle", not the "circleId"/"name" used by the other targets.
     */
    public void toShow(String circleId, String title, long draftId) {
        Intent intent = new Intent();
        intent.setClass(activity, ShowPostActivity.class);
        intent.putExtra("circle_id", circleId);
        intent.putExtra("circleTitle", title);
        if (forumType != null) {
            intent.putExtra("predata", predata.toJSONString());
            intent.putExtra("draftid", draftId);
        }
        activity.startActivity(intent);
        if (forumType != null) {
            activity.finish();
        }
    }


    /**
     * Asynchronous: nothing opens until the network callback runs.
     */
    public void toDiscuzz(final String fid, final String circleId, final String title, final long draftid) {
        Net request = Net.url("https://app.forum-server.example/mag/circle/v1/Forum/listSortByFid");
        request.param("fid", fid);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A non-empty sort list for fid sends the user to ThreadSortActivity to pick a
                // sort first. An empty list opens ThreadPostActivity directly. Both screens
                // receive identical extras.
                if (result.getList().size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThreadSortActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("circleId", circleId);
                    intent.putExtra("name", title);
                    if (forumType != null) {
                        intent.putExtra("predata", predata.toJSONString());
                        intent.putExtra("draftid", draftid);
                    }
                    activity.startActivity(intent);
                    if (forumType != null) {
                        activity.finish();
                    }
                } else {
                    final Intent intent = new Intent();
                    intent.setClass(activity, ThreadPostActivity.class);
                    intent.putExtra("fid", fid);
                    intent.putExtra("circleId", circleId);
                    intent.putExtra("name", title);
                    if (forumType != null) {
                        intent.putExtra("predata", predata.toJSONString());
                        intent.putExtra("draftid", draftid);
                    }
                    activity.startActivity(intent);
                    if (forumType != null) {
                        activity.finish();
                    }
                }
            }
        });
    }

    //保存草稿
    public static void saveDraft(ForumType forumType, JSONObject jsonData, String circleId, String fid, String circleTitle, long draftid) {
        //修复isUpload标识
        JSONArray richContents = jsonData.getJSONArray("richContent");
        // Marks every picture in every rich-content block as not uploaded before serializing.
        // jsonData is edited in place, so the caller's object carries the reset too.
        for (int i = 0; i < richContents.size(); i++) {
            JSONArray picArr = richContents.getJSONObject(i).getJSONArray("pic");
            for (int j = 0; j < picArr.size(); j++) {
                picArr.getJSONObject(j).put("isUpload", false);
            }
        }

        DhDB dhDB = Ioc.get(DhDB.class);
        DraftBean db = new DraftBean();
        // -1 marks a new draft, and pkId is left unset. Any other value is set as pkId so that the
        // save addresses that existing row.
        if (draftid != -1) {
            db.pkId = draftid;
        }
        // The draft belongs to the current user id, stored as a string.
        db.userid = "" + Ioc.get(UserPreference.class).userId;
        db.circleId = circleId;
        db.fid = fid;
        db.title = circleTitle;
        db.timestamp = System.currentTimeMillis();
        db.draft = jsonData.toJSONString();
        // The ordinal stored here is what the title fallback below compares against.
        db.forumType = forumType.ordinal();
        dhDB.save(db);

        // Only a new draft produces a notice entry. Updating an existing draft ends after the save
        // above.
        if (draftid == -1) {
            String title = jsonData.getString("title");
            // Title fallback: the post title, otherwise the first non-empty block content cut to
            // 40 characters (100 chars gives the first 40; 12 chars gives all 12), otherwise a
            // fixed phrase per forum type.
            if (TextUtils.isEmpty(title)) {
                for (int i = 0; i < richContents.size(); i++) {
                    String content = richContents.getJSONObject(i).getString("content");
                    if (!TextUtils.isEmpty(content)) {
                        title = content.substring(0, content.length() < 40 ? content.length() : 40);
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(title)) {
                if (forumType.ordinal() == 0) {//论坛
                    title = "添加了一条帖子";
                } else if (forumType.ordinal() == 1) {
                    title = "添加了一条轻分享";
                } else if (forumType.ordinal() == 2) {
                    title = "添加了一条长文";
                }
            }


            CommunityDbBean communityDbBean = new CommunityDbBean();
            // item_id uses milliseconds, while create_time below uses seconds from the same clock.
            communityDbBean.item_id = System.currentTimeMillis() + "";

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            JSONObject jo = new JSONObject();
            jo.put("type", "activity");
            jo.put("tag", "你有一条内容已存入草稿箱");
            jo.put("create_time_str", sdf.format(System.currentTimeMillis()));
            jo.put("title", "<font color=>" + title + "</font>");
            jo.put("link", Ioc.getApplicationContext().getString(R.string.app_code) + "://draftlist");
            jo.put("title_themecolor", "");
            jo.put("des_themecolor", "");
            communityDbBean.content = jo.toJSONString();
            communityDbBean.create_time = System.currentTimeMillis() / 1000;
            communityDbBean.is_json = 1;
            communityDbBean.is_pic = -1;
            // Without a cached ServiceId that parses as an integer, the method returns after the
            // draft save and no notice is written. For example, "abc" fails parseInt and also
            // returns.
            if (TextUtils.isEmpty(CacheUtils.getString(Ioc.getApplicationContext(), "ServiceId"))) {
                return;
            }
            try {
                communityDbBean.assistant_id = Integer.parseInt(CacheUtils.getString(Ioc.getApplicationContext(), "ServiceId"));
            } catch (Exception e) {
                return;
            }
            communityDbBean.assistant_head = "";
            communityDbBean.is_read = 0;

            dhDB.save(communityDbBean);
        }
    }
}
