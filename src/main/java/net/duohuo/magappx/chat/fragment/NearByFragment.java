/*
 * Shows a paged list of nearby users that loads only once a location fix arrives. onCreateView
 * builds the adapter and asks LocationCmp for a location. The callback puts lat and lng on the
 * adapter and loads the first page with next(). setSex and refresh reuse that same adapter, so its
 * parameters add up: a later sex filter keeps the coordinates already set.
 */
package net.duohuo.magappx.chat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearPeopleDataView;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.view.MagListView;

/**
 * People near the user's location (lat, lng), optionally only one sex (1 male, 2 female, 0 all).
 */
public class NearByFragment extends BaseFragment {

    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = (MagListView) view.findViewById(R.id.listview);
        // Kept in a field because setSex and refresh act on this adapter after the view is built.
        adapter = new DataPageAdapter(getContext(), API.Chat.nearByList, NearByUserInfo.class, NearPeopleDataView.class);
        listView.setAdapter(adapter);
        // No page is requested until this callback runs, so the list stays empty until a location
        // arrives.
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                adapter.param("lat", location.getLatitude());
                adapter.param("lng", location.getLongitude());
                adapter.next();
            }
        });
        return view;
    }

    /**
     * Needs onCreateView to have run, since adapter is used here without a null check; the refresh
     * then sends the new sex together with the lat and lng already set.
     */
    public void setSex(int sex) {
        adapter.param("sex", sex);
        adapter.refresh();
    }

    @Override
    public void refresh() {
        // refresh can be called before onCreateView, while adapter is still null, so it does
        // nothing then.
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
