/*
 * Header for the friends list: inflates a layout holding a search row and an embedded option
 * panel, opens user search when the search row is tapped, and hands bound data on to a nested
 * FriendOptionDataView built over the data_view_option child.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.OptionData;

public class FriendSearchHeaderDataView extends DataView<OptionData> {
    @BindView(R.id.friend_search)
    @ClickAlpha
    LinearLayout friendSearch;
    @BindView(R.id.friend_fans_tv)
    TextView friendFansTv;
    @BindView(R.id.friend_fans)
    LinearLayout friendFans;
    @BindView(R.id.data_view_option)
    LinearLayout dataViewOption;

    private FriendOptionDataView optionDataView;
    public FriendSearchHeaderDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_search_header,null);
        setView(view);
        // The nested view shares this header's inflated tree, so the counts shown and the row
        // clicks are handled there.
        optionDataView = new FriendOptionDataView(context,view.findViewById(R.id.data_view_option));
        getRootView().setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.friend_search)
    void onclick(){
        UrlSchemeProxy.usersearch(context).go();
    }

    @Override
    public void bindView(OptionData data) {
        // Only the nested panel displays data; this header sets nothing itself.
        optionDataView.setData(data);
    }
}
