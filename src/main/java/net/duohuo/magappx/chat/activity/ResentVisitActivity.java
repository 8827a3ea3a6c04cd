/*
 * Pages through recent visitors from the visitor endpoint, parsing each as FansData and drawing it
 * with FansShowDataView.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 最近访客: users who lately opened the user's home.
 */
@SchemeName("visitorlist")
public class ResentVisitActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("最近访客");
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.visitor, FansData.class, FansShowDataView.class);
        // next() requests the first page before the adapter is attached to the list.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
