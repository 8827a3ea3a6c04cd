/*
 * Lists server notices of one code page by page, reusing SystemNotifyActivity's NotifyDataView for
 * rows; nothing here is stored locally.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The notices of one kind (code: applaud, comment, at ...) under the given title; a tap opens a
 * notice's link.
 */
@SchemeName("NotifyActivity")
public class NotifyActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Extra
    String code;

    @Extra
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle(title);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.notifyList, SystemNotifyDbBean.class, SystemNotifyActivity.NotifyDataView.class);
        // code is set before next(), so the very first page request already carries the filter.
        adapter.param("code", code);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
