/*
 * Lists push records stored in the local database through DbBeanAdapter, twenty per page, newest
 * first. Tapping a record opens its link. The 更多 action opens a dialog that can clear the records,
 * after which the list reloads from the database.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.PushRecordBean;
import net.duohuo.magappx.chat.dataview.PushRecordDataView;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.chat.view.dialog.PushRecordDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 推送记录: the pushes kept when opened (ChannelPushActivity), newest first; a tap opens a push's
 * link, the more menu clears them.
 */
@SchemeName("pushRecord")
public class PushRecordActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    DataBdListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushrecord);
        setTitle("推送记录");
        // The ViewStub is inflated here and set as the list's empty view, showing 暂无推送记录 when no
        // record is stored.
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无推送记录");
        listView.setEmptyView(emptyView);
        final DbBeanAdapter adapter = new DbBeanAdapter(this, PushRecordBean.class, PushRecordDataView.class);
        // The ? is the row offset of LIMIT offset,count; with 20 rows a page, offset 0 gives rows
        // 1–20 and offset 20 gives rows 21–40.
        adapter.setQueryNextSql("1=1 ORDER BY timestamp desc LIMIT ?,20");
        adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object bean, int position) {
                UrlScheme.toUrl(PushRecordActivity.this, ((PushRecordBean) bean).link);
            }
        });
        adapter.next();
        listView.setAdapter(adapter);
        getNavigator().setActionText("更多", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each tap with the shared database; only a successful
                // clear refreshes the adapter.
                PushRecordDialog dialog = new PushRecordDialog(PushRecordActivity.this, Ioc.get(DhDB.class));
                dialog.setOnClearListener(new PushRecordDialog.OnClearListener() {
                    @Override
                    public void OnClearSuccess() {
                        adapter.refresh();
                    }
                });
                dialog.show();
            }
        });
    }
}
