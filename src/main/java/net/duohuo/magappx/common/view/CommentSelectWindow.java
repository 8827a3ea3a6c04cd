/*
 * Builds an action sheet with one item per page from 1 to totalPage, the item for currentPage
 * marked as current, and reports the tapped page to the callback. The sheet reports a zero-based
 * item index, so one is added before calling back.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;

/**
 * Lets the user jump to one of the pages of comments; the current page is marked.
 */
public class CommentSelectWindow extends ActionSheet {

    public interface OnSelectCallback {
        void select(int page);
    }

    public CommentSelectWindow(Activity activity, int currentPage, int totalPage, final OnSelectCallback callback) {
        super(activity);
        for (int page = 1; page <= totalPage; page++) {
            setItems(page == currentPage ? "第" + page + "页（当前）" : "第" + page + "页");
        }
        setOnActionClickListener(new OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer index) {
                // Items are added in page order, so item index 2 is page 3.
                callback.select(index + 1);
            }
        });
    }
}
