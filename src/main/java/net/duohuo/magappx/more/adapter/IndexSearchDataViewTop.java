/*
 * Fixed header of the search page whose three buttons each open a different search screen through
 * UrlSchemeProxy. The layout never depends on data, so bindView is empty.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * The top of the search page: shortcuts to searching users, topics and circles.
 */
public class IndexSearchDataViewTop extends DataView<Object> {

    public IndexSearchDataViewTop(Context context) {
        super(context);
        // Inflated without a parent, so the layout root's own layout parameters take effect only
        // once the host attaches the view.
        setView(LayoutInflater.from(context).inflate(R.layout.index_search_top_view, null));
    }

    @Override
    public void bindView(Object data) {
    }

    @OnClick(R.id.search_user)
    public void searchUserClick() {
        UrlSchemeProxy.usersearch(context).go();
    }

    @OnClick(R.id.search_topic)
    public void searchTopicClick() {
        UrlSchemeProxy.topicsearch(context).go();
    }

    @OnClick(R.id.search_circle)
    public void searchCircleClick() {
        UrlSchemeProxy.circleSearch(context).go();
    }
}
