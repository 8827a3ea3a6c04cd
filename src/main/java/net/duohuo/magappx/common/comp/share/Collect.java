/*
 * Holds the description of one collectable page, filled through setters, and toggles its collected
 * state with two chained requests. toggle first asks the checkcollect address about the key. It
 * then posts either to the cancel address with only the key, or to the collect address with every
 * stored field. Results of both requests appear as short toasts through the IDialog service from
 * Ioc. showToast is also used by the other share classes.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.Context;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;

/**
 * A page the user can add to the collection, under its key.
 */
public class Collect {

    /**
     * Title, picture, link, category name, user id and value are sent only when adding. A setter
     * that is never called leaves its field null.
     */
    String title;
    String pic;
    String link;
    /**
     * The key alone identifies the record in both the check and the post.
     */
    String key;
    String catName;
    String userId;
    String value;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Cancels the collection when the page is collected, otherwise adds it, and tells the
     * callback (may be null) which one happened.
     */
    void toggle(final Context context, final SharePopWindow.CollectCallBack callBack) {
        // If the check fails, its message is toasted and nothing is posted, so the callback is
        // never reached.
        Net.url(API.Common.checkcollect).param("key", key).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    showToast(context, result.msg());
                    return;
                }
                // The site answers the collection record of the key, or none.
                final boolean collected = result.getData() != null;
                // The choice is fixed by the check. For example, with data present, the cancel
                // address gets only the key.
                Net net = Net.url(collected ? API.Common.cancleCollect : API.Common.collect).param("key", key);
                if (!collected) {
                    // Only adding sends the page fields; catName goes out as cat_name and userId
                    // as to_user_id.
                    net.param("title", title).param("pic", pic).param("link", link).param("cat_name", catName).param("to_user_id", userId).param("value", value);
                }
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            showToast(context, result.msg());
                            return;
                        }
                        // The toast and the callback follow the choice made from the check. A
                        // failed post toasts the site message and leaves the callback untold.
                        showToast(context, collected ? "已取消收藏" : "收藏成功");
                        if (callBack != null) {
                            if (collected) {
                                callBack.onUnColect();
                            } else {
                                callBack.onCollect();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * The dialog service is looked up again on each call, so it works from any of the share
     * classes without stored state.
     */
    static void showToast(Context context, String text) {
        Ioc.get(IDialog.class).showToastShort(context, text);
    }
}
