/*
 * Shows membership cards in two tabs: the left tab lists usable cards and the right tab lists
 * history tickets. Each tab click recolors the labels, moves the underline, changes the
 * empty-state text and attaches a newly built adapter for that tab. The two tabs parse different
 * response shapes: data.list for cards, and data itself as an array for tickets. Only Card items
 * respond to taps, by opening their link.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

/**
 * 会员卡列表
 */
@SchemeName(value = "cardlist")
public class CardlistActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

    @BindView(R.id.listview)
    MagListView listV;

    @BindView(R.id.column_layout)
    View columnLayoutV;

    @BindView(R.id.text_left)
    TextView textLeftV;

    @BindView(R.id.text_right)
    TextView textRightV;

    @BindView(R.id.list_line_left)
    View listLineLeftV;

    @BindView(R.id.list_line_right)
    View listLineRightV;

    /**
     * Empty-state label shared by both tabs; each adapter setup rewrites its text.
     */
    TextView emptyTextV;

    /**
     * Replaced on every tab switch; only the newest instance is attached to the list.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);

        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("会员卡");
        // The screen opens with the left tab selected, so only the left underline shows.
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);

        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);

        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImage = (ImageView) findViewById(R.id.list_empty_image);

        emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.defaultpage_card);
        listV.setEmptyView(emptyView);

        setDataList();

    }

    private void setDataList() {
        emptyTextV.setText("暂无可用卡卷 ");
        adapter = new DataPageAdapter(getActivity(), "https://app.sample.example/mag/user/v1/Card/vipCardPage", Card.class, CardView.class);
        // Only this tab's adapter gets the item click listener; the history tab's adapter is built
        // without one.
        adapter.setOnItemClickListener(this);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int index) {
                // Expects a response shaped like {data:{list:[...]}}, where each list element
                // becomes a Card; a failed result returns null.
                if (result.success()) {
                    List<Card> cards = new ArrayList<>();
                    JSONObject object = result.json().getJSONObject("data");
                    JSONArray list = object.getJSONArray("list");
                    cards = JSON.parseArray(list.toJSONString(), Card.class);
                    return cards;
                }
                return null;
            }
        });
        // This tab starts loading with refresh, while the history tab uses next.
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    private void setRightAdapter() {
        emptyTextV.setText("暂无历史卡券 ");
        adapter = new DataPageAdapter(getActivity(), "https://app.sample.example/mag/user/v1/card/vipUsedCardPage", Ticket.class, TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int index) {
                if (result.success()) {
                    List<Ticket> tickets = new ArrayList<>();
                    // Here data itself is the array, so {data:[...]} is parsed into Ticket
                    // objects.
                    JSONArray datas = result.json().getJSONArray("data");
                    tickets = JSON.parseArray(datas.toJSONString(), Ticket.class);
                    return tickets;
                }
                return null;
            }
        });
        adapter.next();
        listV.setAdapter(adapter);
    }

    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        // The selected label uses grey_dark and the other grey_shallow; clickTextRight applies the
        // mirror image.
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

    @Override
    public void onItemClick(Object data, int position) {
        // Ticket items are ignored here; a Card opens its link through UrlScheme.
        if (data instanceof Card) {
            UrlScheme.toUrl(getActivity(), ((Card) data).getLink());
        }
    }

}
