package net.duohuo.magappx.chat.dataview;

import android.content.Context;

/**
 * Row of a user list of nearby or newly active users, drawn as the people nearby are.
 */
public class NearByDataView extends NearPeopleDataView {

    public NearByDataView(Context context) {
        super(context);
    }
}
