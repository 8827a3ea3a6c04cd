/*
 * Shows a paid column in two parts that load separately. loadColumn fetches the column info and
 * fills the header view, the buy bar and the share action. An IncludeEmptyAdapter pages the
 * column's contents under that header and is refreshed each time the info loads. Buying requires
 * login, then payment; a successful payment calls loadColumn again, so the buy bar and the list
 * update.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnInfoDataView;

/**
 * The home of a paid column ("columnId"): its cover, name, number of contents and description
 * above its contents, a subscribe button while it is not bought, and sharing from the bar.
 */
@SchemeName("columnHome")
public class ColumnInfoActivity extends MagBaseActivity {

    @Extra(def = "")
    String columnId;

    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.buy_layout)
    View buylayoutV;
    @BindView(R.id.buy)
    TextView buyV;

    /**
     * A header inflated from the video album top layout, which loadColumn fills in.
     */
    View headV;

    IncludeEmptyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_info_activity);
        setTitle("专栏");
        headV = LayoutInflater.from(this).inflate(R.layout.video_album_list_top_view, null);
        listV.addHeaderView(headV);
        adapter = new IncludeEmptyAdapter(this, API.SpecialColumn.pageContent, ColumnInfoItem.class, ColumnInfoDataView.class);
        adapter.param("column_id", columnId);
        // Hint and picture shown when the column has no contents.
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "暂无内容");
        adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.content_pic_default);
        listV.setAutoLoad();
        listV.setAdapter(adapter);
        // Runs after the list is set up, because its reply calls adapter.refresh.
        loadColumn();
    }

    void loadColumn() {
        Net.url(API.SpecialColumn.getColumnInfo).param("column_id", columnId).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed reply, or one without data, shows the server message and leaves the
                // header unfilled.
                if (!result.success() || result.getData() == null) {
                    showToast(result.msg());
                    return;
                }
                final JSONObject column = result.getData();
                // The title fills both the bar and the header. The count reads 共N期; for example, a
                // content_count of 12 shows 共12期.
                setTitle(SafeJsonUtil.getString(column, "title"));
                ((FrescoImageView) headV.findViewById(R.id.pic)).loadView(SafeJsonUtil.getString(column, "pic_cover"), R.color.image_def);
                ((TextView) headV.findViewById(R.id.name)).setText(SafeJsonUtil.getString(column, "title"));
                ((TextView) headV.findViewById(R.id.album_video_num)).setText("共" + SafeJsonUtil.getString(column, "content_count") + "期");
                ((TextView) headV.findViewById(R.id.des)).setText(SafeJsonUtil.getString(column, "des"));
                // Viewable when no purchase is needed or the user may already view it. For
                // example, need_buy true with can_view false shows the buy bar.
                boolean canView = !SafeJsonUtil.getBoolean(column, "need_buy") || SafeJsonUtil.getBoolean(column, "can_view");
                buylayoutV.setVisibility(canView ? View.GONE : View.VISIBLE);
                buyV.setText("订阅 " + SafeJsonUtil.getString(column, "price"));
                // The share action is set again on every load and captures this reply's sharedata.
                getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeProxy.columnShare(getActivity()).sharedata(column.getJSONObject("sharedata")).go();
                    }
                });
                // Refreshing after each info load also reloads the contents after a purchase.
                adapter.refresh();
            }
        });
    }

    @OnClick(R.id.buy)
    public void onBuy() {
        // The order request is built only inside the login callback.
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                PayPopWindow.payOrder(ColumnInfoActivity.this, Net.url(API.SpecialColumn.buyColumn).param("column_id", columnId), new MagPayer.PayCallBack() {
                    @Override
                    public void onSuccess() {
                        // Success reloads the column info, which hides the buy bar once can_view
                        // is true and refreshes the list.
                        loadColumn();
                    }

                    @Override
                    public void onFail(int state, String msg) {
                    }
                });
            }
        });
    }
}
