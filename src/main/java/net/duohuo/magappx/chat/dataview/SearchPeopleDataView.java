package net.duohuo.magappx.chat.dataview;

import android.content.Context;

/**
 * Row of the user search: the user's picture, name, level and medal; a tap opens the user's home.
 */
public class SearchPeopleDataView extends FansShowDataView {

    public SearchPeopleDataView(Context context) {
        super(context);
    }
}
