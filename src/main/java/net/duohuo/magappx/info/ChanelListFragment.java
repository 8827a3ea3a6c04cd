/*
 * Shows one news channel as a tab header above a paging news list. The channel config is fetched
 * by channel_id. Its categories fill the tab header, and the first category's id becomes the
 * list's cat_id before the first refresh. Later tab switches swap cat_id and refresh the same
 * adapter, so the list follows the selected tab.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NetTabHeadView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.ChanelItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 资讯频道 ("channel_id"): up to four category tabs over the news of the chosen category, the
 * first one at start.
 */
@FragmentSchemeName(value = "channelList")
public class ChanelListFragment extends TabFragment {

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        final MagListView listView = view.findViewById(R.id.listview);
        final NetTabHeadView tabHeadView = new NetTabHeadView(getActivity());
        listView.addHeaderView(tabHeadView.getRootView());
        // There is no next() here; nothing is requested until a category id is known.
        adapter = new DataPageAdapter(getActivity(), API.Info.channelInfoList, InfoItem.class, InfoDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        tabHeadView.setOnStringTabChangeListener(new NetTabHeadView.OnStringTabChangeListener() {
            @Override
            public void onTabStringChange(int pos, String catId) {
                // Each tab change overwrites cat_id on the shared adapter before reloading it.
                adapter.param("cat_id", catId);
                adapter.refresh();
            }
        });
        // Without an arguments bundle, channel_id is sent as null.
        Net.url(API.Info.channelConfigById).param("channel_id", getArguments() == null ? null : getArguments().getString("channel_id")).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty config leaves the header without tabs, and this fragment
                // requests no news until refresh is called.
                if (!result.success() || result.getList() == null || result.getList().isEmpty()) {
                    return;
                }
                List<ChanelItem> tabs = JSON.parseArray(result.getList().toJSONString(), ChanelItem.class);
                tabHeadView.chanelSetTabs(tabs);
                // The emptiness check above guarantees an entry at index 0.
                adapter.param("cat_id", tabs.get(0).getCatId());
                adapter.refresh();
            }
        });
        return view;
    }

    @Override
    public void refresh() {
        // Reloads with whatever cat_id is set; there is none if the config has not answered yet.
        adapter.refresh();
    }
}
