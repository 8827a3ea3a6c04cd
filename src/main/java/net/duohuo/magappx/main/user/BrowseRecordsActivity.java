/*
 * Lists browsing history kept in the local database for the current app code, newest first. A
 * Clear action deletes all of those rows after the user confirms. Rows are read from DhDB through
 * DbBeanAdapter in pages of twenty, and an inflated empty-state view is shown when none remain.
 */
package net.duohuo.magappx.main.user;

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
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.BrowseRecordsDataView;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

/**
 * 我的-浏览记录
 */
@SchemeName("history")
public class BrowseRecordsActivity extends MagBaseActivity {
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.listview)
    DataBdListView listView;

    @Inject
    DhDB db;

    View viewStub;
    ImageView imageView;
    TextView textView;

    DbBeanAdapter adapter;

    @Inject
    UserPreference userPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        setTitle("浏览记录");

        // The navigator's action text opens a confirmation dialog, and only the positive button
        // deletes anything.
        getNavigator().setActionText("清除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定清空所有浏览记录吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int position) {
                        if (position == DialogInterface.BUTTON_POSITIVE) {
                            // The delete uses the same code = UrlScheme.appcode filter as the list
                            // query, so it removes exactly the rows this screen can show; the
                            // adapter is refreshed afterwards.
                            db.delete(BrowseRecordsDbBean.class, "code = ?", UrlScheme.appcode);
                            adapter.refresh();

                        }
                    }
                }).show();
            }
        });

        // inflate returns the inflated layout, which is then used as the list's empty view.
        viewStub = stub.inflate();
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.list_empty_img);
        textView.setText("暂无浏览记录");
        listView.setEmptyView(viewStub);
        adapter = new DbBeanAdapter(getActivity(), BrowseRecordsDbBean.class, BrowseRecordsDataView.class);
        // Rows are filtered by app code and sorted by timestamp descending. In SQLite, "LIMIT
        // ?,20" takes a row offset and then a count, so each page holds at most 20 rows.
        adapter.setQueryNextSql("code='" + UrlScheme.appcode + "' ORDER BY timestamp desc LIMIT ? ,20");
        adapter.next();
        listView.setAdapter(adapter);
    }
}
