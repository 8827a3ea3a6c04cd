/*
 * Keeps system notices in the local database and lists them from there. The adapter first shows
 * what is stored, while a background request fetches the notice list, saves each notice whose id
 * is not yet stored and refreshes the adapter. Rows are drawn by NotifyDataView, which
 * NotifyActivity reuses for its server list, and a successful clear from the 更多 dialog reloads the
 * list.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.chat.view.dialog.SystemNotifyDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 系统通知: the notices loaded from the server are kept in the local database (each once, by its
 * id) and listed newest first from there; the more menu clears them.
 */
@SchemeName("systemNotify")
public class SystemNotifyActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    DataBdListView listView;

    /**
     * One database instance serves both the sync and the clear dialog.
     */
    DhDB db = Ioc.get(DhDB.class);

    DbBeanAdapter adapter;

    String title = "系统通知";

    String url = API.Chat.notifyList;

    /**
     * beanClass fixes both the table the adapter lists and the type server rows are parsed into,
     * so the two always agree.
     */
    Class<? extends SystemNotifyDbBean> beanClass = SystemNotifyDbBean.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushrecord);
        setTitle(title);
        View emptyView = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无消息");
        listView.setEmptyView(emptyView);
        adapter = new DbBeanAdapter(this, beanClass, NotifyDataView.class);
        // Twenty rows a page, newest create_time first; the ? is each page's row offset.
        adapter.setQueryNextSql("1=1 ORDER BY create_time desc LIMIT ?,20");
        // Stored notices are listed right away, before the server answers.
        adapter.next();
        listView.setAdapter(adapter);
        getNavigator().setActionText("更多", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        Net net = Net.url(url);
        // No progress dialog: the sync runs behind the list already shown.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONArray list = result.getList();
                for (int i = 0; i < list.size(); i++) {
                    SystemNotifyDbBean bean = list.getJSONObject(i).toJavaObject(beanClass);
                    // A notice is saved only when no stored row has its id, so notices fetched on
                    // every opening are kept once and existing rows are never updated.
                    if (db.queryFrist(beanClass, "id=?", bean.id) == null) {
                        db.save(bean);
                    }
                }
                // Refresh reloads from the database, so new notices take their place among the
                // stored ones by create_time.
                adapter.refresh();
            }
        });
    }

    void showMenu() {
        SystemNotifyDialog dialog = new SystemNotifyDialog(this, db);
        dialog.setOnClearListener(new SystemNotifyDialog.OnClearListener() {
            @Override
            public void OnClearSuccess() {
                adapter.refresh();
            }
        });
        dialog.show();
    }

    /**
     * A notice: its text and time; a tap opens its link.
     */
    public static class NotifyDataView extends DataView<SystemNotifyDbBean> {

        @BindView(R.id.content)
        TextView contentV;

        /**
         * This time view id comes from the core library's R, unlike the content view.
         */
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;

        public NotifyDataView(Context context) {
            super(context);
            setView(View.inflate(context, R.layout.pushrecord_item, null));
        }

        @Override
        public void bindView(SystemNotifyDbBean bean) {
            contentV.setText(bean.content);
            // create_time is in seconds and becomes milliseconds for TimeStampUtil.
            timeV.setText(TimeStampUtil.getTime(bean.create_time * 1000));
        }

        /**
         * Bound by ButterKnife to the row's layout view; getData gives the bound notice, whose
         * link UrlScheme opens.
         */
        @OnClick(R.id.layout)
        void onClick() {
            UrlScheme.toUrl(context, getData().link);
        }
    }
}
