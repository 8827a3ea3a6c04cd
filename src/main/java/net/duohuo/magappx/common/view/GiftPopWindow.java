/*
 * Shows a bottom gift picker that loads the gift catalogue and the user's point balance, pages the
 * gifts into four-column grids of eight inside a ViewPager, and sends the selected gift to one
 * user. The constructor wires everything inside the asynchronous list callback, so the grid pages,
 * the default selection and the send button exist only after a successful load. Selection state
 * lives in the gift* fields, prePosition and preGridAdapter: the grid click listener updates them
 * and userGivingGift reads them. The isclick flag blocks further sends until the success toast is
 * dismissed or the request fails.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.adapter.GiftViewPageAdapter;
import net.duohuo.magappx.common.adapter.GridViewAdpter;
import net.duohuo.magappx.common.dataview.model.GiftListItem;
import net.duohuo.magappx.main.login.UserApi;

public class GiftPopWindow extends PopupWindow {
    int[] icon = {R.drawable.an_crown, R.drawable.momoda, R.drawable.ice_cream, R.drawable.fireworks_display, R.drawable.diamonds,
                  R.drawable.lollipop, R.drawable.cool, R.drawable.birthday_cake, R.drawable.luxury_ship, R.drawable.red_rose, R.drawable.super_car};
    String[] iconName = {"皇冠", "么么哒", "冰激凌", "礼花", "钻石", "棒棒糖", "COOL", "生日蛋糕", "豪华游轮", "红玫瑰", "超级跑车"};

    Activity mContext;
    LayoutInflater inflater;
    List<GiftListItem> giftListItems;
    List<View> viewPagerList = new ArrayList<>();
    /**
     * Index into giftListItems of the selected gift, counted across all pages rather than within
     * one page; -1 means nothing is selected yet.
     */
    private int prePosition = -1;
    //记录用户点击过的GridViewAdapter，解决点击不同页余留背景问题
    private GridViewAdpter preGridAdapter;

    String mToUserId = "";//送礼id
    String giftId = "";//礼物的id
    String giftPrice = "";//礼物的价格
    String giftRenqi = ""; //礼物人气值
    String giftPic = "";  //礼物的图片
    /**
     * Sent as source_type; the values 3 and 4 also make userGivingGift send ids as source_val.
     */
    int type = -1;
    String ids = "";//类型id
    String goldName = "";//积分的单位
    String scoreNum = "";//积分的数量
    String giftName="";//礼物名称
    /**
     * Called only after a successful send.
     */
    OnUserGivingGiftListener onUserGivingGiftListener;
    /**
     * Point balance view, kept as a field so userGivingGift can update it after a send.
     */
    TextView integralV;
    int isclick = 1;  // 1: 可点击 -1 : 不可点击

    public void setOnUserGivingGiftListener(OnUserGivingGiftListener onUserGivingGiftListener) {
        this.onUserGivingGiftListener = onUserGivingGiftListener;
    }

    /**
     * The window spans the display width, fills the height and is focusable. With no user logged
     * in, UserApi.afterLogin is called with an empty callback and the constructor returns before
     * any view is wired or the list is requested; show() then refuses to display the window.
     */
    public GiftPopWindow(final Activity context, String id, String ids, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.gift_pop_window_layout, null),
                IUtil.getDisplayWidth(), android.view.WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.mToUserId = id;
        this.ids = ids;
        this.type = type;
        if (!UserApi.checkLogin()) {
            UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {

                }
            });
            return;
        }
        // Tapping the area above the panel closes the window.
        getContentView().findViewById(R.id.top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftPopWindow.this.dismiss();
            }
        });

        final ViewPager viewPager = (ViewPager) getContentView().findViewById(R.id.view_page);
        final PageDotView dotView = (PageDotView) getContentView().findViewById(R.id.dots);
        final TextView goldNameV = (TextView) getContentView().findViewById(R.id.gold_name);
        integralV = (TextView) getContentView().findViewById(R.id.integral);
        Net request = Net.url("https://app.example/mag/operative/v1/Gift/giftAllAvailableList");
        request.showProgress(false);
        // Caching is off, so each new window shows the current balance and catalogue.
        request.cache(CachePolicy.POLICY_NOCACHE);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The response carries a "score" object with the point unit name and the
                    // user's balance, kept as strings for the later deduction.
                    JSONObject object = result.get("score");
                    goldName = object.getString("gold_name");
                    scoreNum = object.getString("num");
                    goldNameV.setText(goldName + ":");
                    integralV.setText(scoreNum);

                    giftListItems = SafeJsonUtil.parseList(result.getList().toJSONString(), GiftListItem.class);

                    int pagesOfViewPage = 0;
                    //ViewPager所拥有的页数  pagesOfViewPage
                    pagesOfViewPage = giftListItems.size() / 8 + (giftListItems.size() % 8 > 0 ? 1 : 0);
                    viewPagerList.clear();

                    for (int j = 0; j < pagesOfViewPage; j++) {
                        GridView gridView = (GridView) View.inflate(context, R.layout.gift_gidview, null);
                        gridView.setNumColumns(4);
                        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                        // Each page's adapter gets the whole list plus its page index and the page
                        // size 8. It is stored as the grid's tag so the click listener can find
                        // it.
                        GridViewAdpter adpter = new GridViewAdpter(context, giftListItems, j, 8);
                        gridView.setAdapter(adpter);
                        viewPagerList.add(gridView);
                        gridView.setTag(adpter);
                        //默认选中第一个礼物
                        if (giftListItems.size() > 0 && j == 0) {
                            // The default is marked on the shared list item and copied into the
                            // gift* fields, so sending without tapping anything sends the first
                            // gift.
                            giftListItems.get(0).setIsSelect(1);
                            giftId = giftListItems.get(0).getId() + "";
                            giftPic = giftListItems.get(0).getPic_tburl();
                            giftPrice = giftListItems.get(0).getPrice_str();
                            giftRenqi = giftListItems.get(0).getHot_str();
                            giftName = giftListItems.get(0).getName();
                            prePosition = 0;
                            preGridAdapter = adpter;
                        }

                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override  //点击每一个礼物触发的事件
                            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                // The cell index i is relative to the page, so eight is added for
                                // each earlier page: cell 3 on page 1 gives list index 11.
                                int position = viewPager.getCurrentItem() * 8 + i;
                                //礼物的id
                                giftId = giftListItems.get(position).getId() + "";
                                giftPic = giftListItems.get(position).getPic_tburl();
                                giftPrice = giftListItems.get(position).getPrice_str();
                                giftRenqi = giftListItems.get(position).getHot_str();
                                giftName=giftListItems.get(position).getName();
                                giftListItems.get(position).setIsSelect(1);
                                // The previous item is cleared only when a different gift is
                                // tapped; tapping the same gift again keeps it selected.
                                if (-1 == prePosition) {
                                } else {
                                    if (position != prePosition) {
                                        giftListItems.get(prePosition).setIsSelect(-1);
                                    }
                                }

                                prePosition = position;

                                // Refreshes this page, then the page that held the old selection
                                // if its adapter is a different one, so the old highlight is
                                // redrawn as cleared.
                                GridViewAdpter tag = (GridViewAdpter) gridView.getTag();
                                tag.notifyDataSetChanged();
                                if (preGridAdapter != null && preGridAdapter != tag) {
                                    preGridAdapter.notifyDataSetChanged();
                                }
                                preGridAdapter = tag;
                            }
                        });
                    }
                    GiftViewPageAdapter giftViewPageAdapter = new GiftViewPageAdapter(viewPagerList);
                    viewPager.setAdapter(giftViewPageAdapter);
                    dotView.removeAllViews();
                    dotView.setDotSize(IUtil.dip2px(context, 1));
                    dotView.setCheckBg(R.drawable.dot_page_light_f, R.drawable.gift_dot_normal);//设置点未选中颜色和选中颜色
                    // The dots follow the pager's pages and are hidden when there is one page or
                    // none.
                    dotView.bindPgeView(viewPager, pagesOfViewPage);
                    dotView.setVisibility(pagesOfViewPage > 1 ? View.VISIBLE : View.GONE);

                    //赠送礼物
                    getContentView().findViewById(R.id.giving_gifts).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            userGivingGift();
                        }
                    });
                }
            }
        });

    }

    /**
     * Sends one unit of the selected gift to mToUserId. isclick is set to -1 before the request,
     * so repeated taps are ignored until the toast closes or the server reports failure.
     */
    public void userGivingGift() {
        if(isclick != 1){
            return;
        }

        isclick = -1;
        // Local summary of the chosen gift, shown in the toast and passed to the listener. It is
        // built before the request, so changing the selection later does not alter it.
        final JSONObject object = new JSONObject();
        object.put("gift_pic",giftPic);
        object.put("gift_renqi",giftRenqi);
        object.put("gift_jifen",giftPrice);
        object.put("gift_name",giftName);
        object.put("gift_id",giftId);

        Net request = Net.url("https://app.example/mag/operative/v1/Gift/userGivingGift");
        request.param("to_user_id", mToUserId);
        request.param("gift_id", giftId);
        request.param("num", 1);
        request.param("source_type", type);
        if (type == 3 || type == 4) {
            request.param("source_val", ids);
        }
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    JSONObject data = result.getData();
                    GiftToastPopWindow toastPopWindow = new GiftToastPopWindow(mContext, object);
                    toastPopWindow.show(mContext);

                    //积分变更
                    if(!TextUtils.isEmpty(giftPrice)){
                        // The price string may include the point unit name, which is stripped
                        // before subtracting. For example, price "10" followed by the unit name
                        // and a balance of "100" give a new balance of 90. That value is stored
                        // back into scoreNum, so the next send deducts from it.
                        String toIntegralStr = giftPrice;
                        if(giftPrice.contains(goldName)){
                            toIntegralStr = giftPrice.replace(goldName,"");
                        }
                        
                        integralV.setText(""+(new Integer(scoreNum)-new Integer(toIntegralStr)));
                        scoreNum = integralV.getText().toString();
                    }
                    //消失了就可以点击了
                    toastPopWindow.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            isclick = 1;
                        }
                    });

                    // The listener gets the local summary first, then the server's data object.
                    if (onUserGivingGiftListener != null) {
                        onUserGivingGiftListener.onUserGivingGiftListener(object);
                        //赠送礼物成功返回消息
                        onUserGivingGiftListener.onGivingGiftListener(data);
                    }
                } else {
                    // A failed send re-enables sending at once.
                    isclick = 1;
                }
            }
        });
    }

    /**
     * Repeats the constructor's login check, because a window built while logged out has no wired
     * content.
     */
    public void show(Activity activity) {
        if (!UserApi.checkLogin()) {
            return;
        }
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // Closes only when mContext is set. superDismiss calls PopupWindow's dismiss directly.
        if (mContext == null) {
            return;
        }
        superDismiss();
    }

    private void superDismiss() {
        super.dismiss();
    }

    /**
     * Both callbacks are called, in this order, after a successful send.
     */
    public interface OnUserGivingGiftListener {
        void onUserGivingGiftListener(JSONObject object);

        void onGivingGiftListener(JSONObject object);
    }
}
