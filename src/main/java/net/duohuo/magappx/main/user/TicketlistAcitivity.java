/*
 * Shows the user's coupons in one list with two tabs: the left tab pages available coupons, the
 * right tab used ones. Each tab click recolours the labels, moves the underline and replaces the
 * list's adapter with a new DataPageAdapter for that tab's endpoint. Each adapter has its own
 * parser, because the two responses nest the coupon array differently. The shared empty view is
 * inflated once in onCreate, and only its text changes per tab. Tapping a coupon opens its link
 * through UrlScheme.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

/**
 * 优惠券列表
 */

@SchemeName("ticketlist")
public class TicketlistAcitivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

    @BindView(R.id.column_layout)
    View columnLayoutV;

    @BindView(R.id.listview)
    MagListView listV;

    @BindView(R.id.text_left)
    TextView textLeftV;

    @BindView(R.id.list_line_left)
    View listLineLeftV;

    @BindView(R.id.text_right)
    TextView textRightV;

    @BindView(R.id.list_line_right)
    View listLineRightV;

    /**
     * Message view inside the stub inflated in onCreate; it is null until then, so setDataList
     * must not run earlier.
     */
    TextView emptyTextV;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("优惠券");
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        // The stub must be inflated before findViewById can reach the empty view's children, and
        // before setDataList writes to emptyTextV.
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        stub.inflate();
        View empty = findViewById(R.id.listview_empty);
        ImageView emptyIcon = (ImageView) findViewById(R.id.list_empty_image);
        emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyIcon.setImageResource(R.drawable.defaultpage_card);
        listV.setEmptyView(empty);
        setDataList();
    }

    /**
     * Left tab, available coupons: each page's array is read from data.list. A failed result
     * returns null to DataPage in place of a list.
     */
    private void setDataList() {
        emptyTextV.setText("暂无可用卡卷 ");
        adapter = new DataPageAdapter(this.getActivity(), "https://app.site.example/mag/user/v1/Card/couponPage", Ticket.class, TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {

            @Override
            public List buildList(Result res, int page) {
                if (res.success()) {
                    List<Ticket> tickets = new ArrayList<Ticket>();
                    String json = res.json().getJSONObject("data").getJSONArray("list").toJSONString();
                    tickets = JSON.parseArray(json, Ticket.class);
                    return tickets;
                }
                return null;
            }
        });
        // Only this adapter registers the item-click listener, and it starts loading through
        // refresh().
        adapter.setOnItemClickListener(this);
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    /**
     * Right tab, used coupons: here the page's data field is itself the array. Unlike setDataList,
     * loading starts through next() and no item-click listener is set.
     */
    private void setRightAdapter() {
        emptyTextV.setText("暂无历史优惠券 ");
        adapter = new DataPageAdapter(this.getActivity(), "https://app.site.example/mag/user/v1/card/couponUsedPage", Ticket.class, TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {

            @Override
            public List buildList(Result res, int page) {
                if (res.success()) {
                    List<Ticket> tickets = new ArrayList<Ticket>();
                    String json = res.json().getJSONArray("data").toJSONString();
                    tickets = JSON.parseArray(json, Ticket.class);
                    return tickets;
                }
                return null;
            }
        });
        adapter.next();
        listV.setAdapter(adapter);
    }

    /**
     * A tab tap rebuilds the adapter even when that tab is already selected, so every tap starts a
     * fresh load.
     */
    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
        textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        setDataList();
    }

    @OnClick(R.id.text_right)
    public void clickTextRight() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
        textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeftV.setVisibility(View.GONE);
        listLineRightV.setVisibility(View.VISIBLE);
        setRightAdapter();
    }

    /**
     * Only Ticket items react; their link is passed to UrlScheme.toUrl.
     */
    @Override
    public void onItemClick(Object obj, int position) {
        if (obj instanceof Ticket) {
            UrlScheme.toUrl(getActivity(), ((Ticket) obj).getLink());
        }
    }
}
