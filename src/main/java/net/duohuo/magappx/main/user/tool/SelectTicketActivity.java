/*
 * Lists the user's coupons, fetched from getUserCardList with type 1, in a paged list with an
 * empty-state placeholder. Tapping a coupon opens SendTicketActivity with that coupon, the
 * "ticket" type and the incoming "from" value. Between onResume and onStop the screen listens for
 * send_card_success_close and finishes when it arrives, sharing that event name with the card
 * screen.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

public class SelectTicketActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener{


    @BindView(R.id.listview)
    MagListView listV;
    DataPageAdapter adapter;
    /**
     * Defaults to an empty string and is forwarded unchanged to SendTicketActivity.
     */
    @Extra(name = "from",def = "")
    String from;

    EventBus bus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        setTitle("选择优惠券");
        setDataList();
        bus = Ioc.get(EventBus.class);
        // Stored close events are cleared before the listener is registered in onResume.
        bus.clearEvents("send_card_success_close");
        listV.setPadding(0, IUtil.dip2px(this, 15),0,0);

        // The stub must be inflated before the lookups below, because the empty-state views exist
        // only afterwards.
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        stub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.defaultpage_card);
        emptyText.setText("暂无可用卡券 ");
        listV.setEmptyView(emptyView);
    }


    private void setDataList() {
        adapter = new DataPageAdapter(this.getActivity(),
                "https://app.example/mag/user/v1/Card/getUserCardList", Ticket.class, TicketView.class);
        // Type 1 selects coupons on the same endpoint the card screen queries with type 2.
        adapter.param("type",1);
        adapter.setOnItemClickListener(this);
        adapter.refresh();
        listV.setAdapter(adapter);
    }


    @Override
    public void onItemClick(Object obj, int position) {
        Intent intent = new Intent(getActivity(),SendTicketActivity.class);
        intent.putExtra("type","ticket");
        // The tapped row is cast to Ticket, which matches the model class given to the adapter.
        intent.putExtra("ticket",(Ticket)obj);
        intent.putExtra("from",from);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered under the class name as its key, so repeated resumes reuse one entry.
        bus.registerListener("send_card_success_close", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return false;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so the close event finishes this screen only
        // while it is started.
        bus.unregisterListener("send_card_success_close", getClass().getName());
    }
}
