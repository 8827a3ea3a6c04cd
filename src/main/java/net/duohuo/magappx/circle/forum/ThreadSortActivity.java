/*
 * Shows a forum's categories as a single-page list. Tapping one opens the thread editor with the
 * chosen category id, plus the forum id, circle id, name, carried content and draft id this screen
 * received. The picker then finishes itself, so Back from the editor skips it.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Intent;
import android.os.Bundle;


import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks the category of a new thread of a forum, then opens the thread editor with it (and with
 * any content "predata" / draft "draftid" carried over).
 */
@SchemeName("threadSort")
public class ThreadSortActivity extends MagBaseActivity {
    @Extra
    String fid;
    @Extra
    String circleId;
    @Extra
    String name;
    @Extra
    String predata;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("选择分类");
        // Categories are fetched by fid and drawn with the same row type as the sub-forums on the
        // forum detail screen.
        DataPageAdapter adapter = new DataPageAdapter(this, API.Forum.listSortByFid, CircleSortItem.class, CircleSortView.class);
        adapter.param("fid", fid);
        adapter.singlePage();
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                Intent intent = new Intent(ThreadSortActivity.this, ThreadPostActivity.class);
                intent.putExtra("fid", fid);
                intent.putExtra("circleId", circleId);
                intent.putExtra("name", name);
                // The tapped row's id becomes the editor's sortId. No typeId is passed, so the
                // editor sends it as null.
                intent.putExtra("sortId", ((CircleSortItem) bean).id);
                intent.putExtra("predata", predata);
                // Forwarded with the same -1 default the editor uses when it saves a draft.
                intent.putExtra("draftid", getIntent().getLongExtra("draftid", -1));
                startActivity(intent);
                // Removes the picker from the back stack once the editor is started.
                finish();
            }
        });
        listView.setAdapter(adapter);
        adapter.next();
    }
}
