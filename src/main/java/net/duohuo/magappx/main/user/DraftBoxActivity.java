/*
 * Shows the signed-in user's saved drafts from the local database, newest first, with a
 * placeholder image and text when the list is empty. onCreate builds the list once. A bus listener
 * on "post_state_change" then reloads it each time that event fires, so drafts that are posted or
 * changed elsewhere update without reopening the screen.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.DraftDataView;
import net.duohuo.magappx.main.user.model.DraftBean;

@SchemeName("draftlist")
public class DraftBoxActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    DataBdListView listV;
    @Inject
    UserPreference preference;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @Inject
    DhDB db;
    DbBeanAdapter adapter;

    @Inject
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushrecord);
        setTitle("草稿箱");
        listV.setBackgroundColor(grey_bg);

        // The stub's contents do not exist until inflate() runs, so the three lookups below would
        // return null if they came before it.
        ViewStub viewStub = findViewById(R.id.empty_box);
        viewStub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView imageView = (ImageView) findViewById(R.id.list_empty_image);
        TextView textView = (TextView) findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.defaultpage_sketch);
        textView.setText("暂无草稿");
        listV.setEmptyView(emptyView);

        adapter = new DbBeanAdapter(getActivity(), DraftBean.class, DraftDataView.class);
        // Only rows whose userid matches the current user are read, ordered by timestamp
        // descending. The ? sits in the LIMIT offset position, and each query returns at most 10
        // rows.
        adapter.setQueryNextSql("userid='" + preference.getUserId() + "' ORDER BY timestamp desc LIMIT ? ,10");
        // The first page is requested before the adapter is attached to the list.
        adapter.next();
        listV.setAdapter(adapter);
        // The listener is keyed by this class's simple name. Each matching event calls refresh()
        // on the same adapter and then returns whatever the base listener returns.
        bus.registerListener("post_state_change", this.getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                adapter.refresh();
                return super.doInUI(event);
            }
        });
    }
}
