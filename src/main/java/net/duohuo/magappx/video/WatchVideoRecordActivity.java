/*
 * Lists the watched-video rows stored in the local database and lets the user delete them. The
 * query and the delete both filter on the same code, so only records saved under this app code are
 * seen or removed. The adapter's next() pulls pages of 20, newest first, offset by how many rows
 * it already holds. The clear action confirms in a dialog, deletes, then calls refresh on the
 * adapter.
 */
package net.duohuo.magappx.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.dataview.WatchVideoRecordDataView;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

/**
 * 观看记录: the videos watched on this device, newest first, 20 a page; they can all be cleared.
 */
@SchemeName("watchVideoRecordActivity")
public class WatchVideoRecordActivity extends MagBaseActivity {

    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.listview)
    DataBdListView listView;

    @Inject
    DhDB db;

    DbBeanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        setTitle("观看记录");
        // Shared by the listing query and the delete, so both act on the same rows.
        final String code = UrlScheme.appcode + "Video";
        getNavigator().setActionText("清除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定清空所有观看记录吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int position) {
                        // Only the positive button deletes; any other choice leaves the records.
                        if (position == DialogInterface.BUTTON_POSITIVE) {
                            db.delete(WatchVideoRecordBean.class, "code = ?", code);
                            adapter.refresh();
                        }
                    }
                }).show();
            }
        });
        // Inflated once here and handed to the list as its empty view.
        View emptyView = stub.inflate();
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.video_pic_default);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无观看记录");
        listView.setEmptyView(emptyView);
        adapter = new DbBeanAdapter(getActivity(), WatchVideoRecordBean.class, WatchVideoRecordDataView.class) {
            @Override
            public void next() {
                // The offset is the number of rows already loaded: with 40 in values, the query
                // returns rows 40 to 59. Once all rows are loaded it returns none and nothing is
                // added.
                values.addAll(db.queryList(WatchVideoRecordBean.class, "code = ? ORDER BY timestamp desc LIMIT ?, 20", code, values.size()));
                notifyDataSetChanged();
            }
        };
        // Loads the first page before the adapter is attached.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
