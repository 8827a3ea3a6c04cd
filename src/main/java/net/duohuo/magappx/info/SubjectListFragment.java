/*
 * Lists a subject's news with plain news rows. onCreateView binds a paging adapter on the subject
 * endpoint, using subject_id from the arguments, and asks for page one. refresh reloads it for the
 * tab host.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 专题: the news of a subject ("subject_id").
 */
@FragmentSchemeName(value = "subjectlist")
public class SubjectListFragment extends TabFragment {

    DataPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, container, false);
        MagListView listView = view.findViewById(R.id.listview);
        adapter = new DataPageAdapter(getActivity(), API.Info.subjectInfoList, InfoItem.class, InfoDataView.class);
        // Without an arguments bundle, subject_id is sent as null.
        adapter.param("subject_id", getArguments() == null ? null : getArguments().getString("subject_id"));
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
        return view;
    }

    @Override
    public void refresh() {
        // adapter is set only in onCreateView, so this needs the view to exist.
        adapter.refresh();
    }
}
