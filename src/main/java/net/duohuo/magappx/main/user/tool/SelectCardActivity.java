/*
 * Lists the user's member cards, fetched from getUserCardList with type 2, in a paged list with an
 * empty-state placeholder. Tapping a card opens SendTicketActivity with that card, the "card" type
 * and the incoming "from" value. Between onResume and onStop the screen listens for
 * send_card_success_close and finishes when it arrives.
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
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.view.CardView;

/**
 * 选择会员卡
 */
public class SelectCardActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener{


    @BindView(R.id.listview)
    MagListView listV;
    DataPageAdapter adapter;
    /**
     * Defaults to an empty string and is passed on unchanged.
     */
    @Extra(name = "from",def = "")
    String from;

    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        setTitle("选择会员卡");
        listV.setPadding(0, IUtil.dip2px(this, 15),0,0);
        setDataList();
        bus = Ioc.get(EventBus.class);
        // Stored send_card_success_close events are dropped before onResume registers the
        // listener.
        bus.clearEvents("send_card_success_close");

        // The stub must be inflated before the lookups below, because the empty-state views exist
        // only after inflation.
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
                "https://app.example/mag/user/v1/Card/getUserCardList", Card.class, CardView.class);
        // Type 2 selects cards; the coupon screen queries the same endpoint with type 1.
        adapter.param("type",2);
        adapter.setOnItemClickListener(this);
        adapter.refresh();
        listV.setAdapter(adapter);
    }


    @Override
    public void onItemClick(Object obj, int position) {
        Intent intent = new Intent(getActivity(),SendTicketActivity.class);
        intent.putExtra("type","card");
        intent.putExtra("card",(Card)obj);
        intent.putExtra("from",from);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by class name, so registering again on each resume uses the same
        // key.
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
        // Unregistering here pairs with the registration in onResume, so the close event is
        // handled only while the screen is started.
        bus.unregisterListener("send_card_success_close", getClass().getName());
    }
}
