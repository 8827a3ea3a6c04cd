/*
 * Lists the users who praised something as a paged, auto-loading list with no fixed endpoint. The
 * request goes to the "url" extra with "circle_id" as a parameter, and each row is a PraiseItem
 * drawn by PraiseDataView.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.dataview.PraiseDataView;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The users who praised a content, paged from the given list url.
 */
@SchemeName("praiseMember")
public class PraiseMemberActivity extends MagBaseActivity {
    @Extra
    String circle_id;
    @Extra
    String url;
    @Extra
    String des;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        // The "des" extra replaces the default title; when it is null or empty, the title is
        // "赞过的人".
        setTitle(TextUtils.isEmpty(des) ? "赞过的人" : des);
        DataPageAdapter adapter = new DataPageAdapter(this, url, PraiseItem.class, PraiseDataView.class);
        adapter.param("circle_id", circle_id);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
