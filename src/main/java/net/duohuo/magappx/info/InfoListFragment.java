/*
 * Builds a category's news list in two steps. The style request for cat_id decides which item
 * model and row view the paging adapter uses. Only after that answer is the adapter created,
 * attached and asked for page one. The header is added up front but stays hidden until a
 * successful first page carries top pictures, and then only the first one is shown. Because the
 * adapter is created late, refresh does nothing until the style has answered.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.BCInfoDataView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.dataview.WeiBoInfoListDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 资讯列表 of a category ("cat_id"), under its first top picture. The category's style decides
 * the rows: 2 the picture strip style, 3 the feed style with author and applause, else the
 * plain news row.
 */
@FragmentSchemeName(value = "infolist")
public class InfoListFragment extends TabFragment {

    MagListView listView;
    DataPageAdapter adapter;
    /**
     * Added as a list header before any data exists. The first-page callback feeds it.
     */
    InfoHeadDataView headDataView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        listView = view.findViewById(R.id.listview);
        headDataView = new InfoHeadDataView(getActivity());
        listView.addHeaderView(headDataView.getRootView());
        // Final because both requests in the callback reuse it; without arguments it is null.
        final String catId = getArguments() == null ? null : getArguments().getString("cat_id");
        Net.url(API.Info.getInfoStyleType).param("cat_id", catId).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The answer's success is not checked, so any answer builds a list. For example, a
                // style of "3" picks the feed rows, "2" picks the strip rows, and any other value
                // gives the plain InfoDataView rows.
                int style = SafeJsonUtil.getInteger(SafeJsonUtil.getString(result.getData(), "style"));
                if (style == 3) {
                    adapter = new DataPageAdapter(getActivity(), API.Info.list, WeiBoInfoItem.class, WeiBoInfoListDataView.class);
                } else {
                    adapter = new DataPageAdapter(getActivity(), API.Info.list, InfoItem.class, style == 2 ? BCInfoDataView.class : InfoDataView.class);
                }
                adapter.param("cat_id", catId);
                adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                    @Override
                    public void onLoadSuccess(Task task, int page) {
                        // Only page 1 updates the header, so loading further pages leaves the
                        // shown picture as it is.
                        if (page == 1 && task.getResult().success()) {
                            List<InfoHeadItem> tops = JSON.parseArray(SafeJsonUtil.getString(task.getResult().json(), "toppics"), InfoHeadItem.class);
                            // With no toppics, or an empty array, null is passed, and bindView
                            // then hides the header.
                            headDataView.setData(tops == null || tops.isEmpty() ? null : tops.get(0));
                        }
                    }
                });
                // The list gets its adapter only here, after the style answer. Until then it shows
                // nothing but the hidden header.
                listView.setAutoLoad();
                listView.setAdapter(adapter);
                adapter.next();
            }
        });
        return view;
    }

    @Override
    public void refresh() {
        // adapter stays null until the style answer arrives, hence the check.
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
