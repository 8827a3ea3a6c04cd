/*
 * Adds nothing to UserForumDataView: the constructor only passes the context on, so rows look and
 * behave exactly as there.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

/**
 * Row of an activity list (好友动态, a user's posts, the new-post square): the content as
 * UserForumDataView draws it.
 */
public class FriendDynamicDataView extends UserForumDataView {

    public FriendDynamicDataView(Context context) {
        super(context);
    }
}
