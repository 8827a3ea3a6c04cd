/*
 * Turns a JSON list of page components into views appended to one layout. The static block fills
 * the TypeBean registry once, when the class first loads, mapping each "_type" key to a model
 * class and a DataView class. addView then looks up each item's key, builds the view by
 * reflection, converts the item to its model, binds it and appends the root view in list order.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.circle.show.dataview.ShowCircleVideoDataView;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItenWeiBoDataView;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.model.BannerItem;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.CombPicItem;
import net.duohuo.magappx.common.dataview.model.FourPalacesBean;
import net.duohuo.magappx.common.dataview.model.HotSmallVideoBean;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.NavigatorTextItem;
import net.duohuo.magappx.common.dataview.model.RollingNoticeItem;
import net.duohuo.magappx.common.dataview.model.SearchHintItem;
import net.duohuo.magappx.common.dataview.model.ShopRecommendBusinessBean;
import net.duohuo.magappx.common.dataview.model.ShopRecommendGoods;
import net.duohuo.magappx.common.dataview.model.TextComponentItem;
import net.duohuo.magappx.common.dataview.model.UserToolItem;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.InfoItem;

/**
 * Builds a page's configured components: each item of the list names its component in "_type"
 * and is drawn by the data view registered for it; items of unknown type are left out.
 */
public class DataViewUtil {

    static {
        // Several keys share ShowItem as their model but draw it with different views, so the key
        // picks the layout, not the model class; any key not registered here is skipped by
        // addView.
        TypeBean.register("banner", BannerItem.class, BannerDataView.class);
        TypeBean.register("comb_pic", CombPicItem.class, CombPicDataView.class);
        TypeBean.register("four_palaces", FourPalacesBean.class, FourPalacesDataView.class);
        TypeBean.register("hot_small_video", HotSmallVideoBean.class, HotSmallVideoDataView.class);
        TypeBean.register("rolling_notice", RollingNoticeItem.class, RollingNoticeDataView.class);
        TypeBean.register("search_hint", SearchHintItem.class, SearchHintDataView.class);
        TypeBean.register("shop_recommend_business", ShopRecommendBusinessBean.class, ShopRecommendBusinessDataView.class);
        TypeBean.register("shop_recommend_goods", ShopRecommendGoods.class, ShopRecommendGoodsDataView.class);
        TypeBean.register("text_component", TextComponentItem.class, TextComponentDataView.class);
        TypeBean.register("text_navigator", NavigatorTextItem.class, TextNavigatorDataView.class);
        TypeBean.register("user_tool", UserToolItem.class, UserToolDataView.class);
        TypeBean.register("info_item", InfoItem.class, InfoDataView.class);
        TypeBean.register("show_item", ShowItem.class, ShowItemDataView.class);
        TypeBean.register("show_friends", ShowItem.class, ShowFriendsDataView.class);
        TypeBean.register("show_waterfally", ShowItem.class, ShowCircleVideoDataView.class);
        TypeBean.register("pintu", ShowItem.class, ShowItenWeiBoDataView.class);
        TypeBean.register("comment", Comment.class, CommentDataView.class);
        TypeBean.register("icon_name_line", IconName.class, TopicItemDataView.class);
    }

    /**
     * Runs the registrations above; the application calls it at start, before any list of these
     * row types loads.
     */
    public static void init() {
    }

    /**
     * Each element of components must be a JSON object, since a null components or a null element
     * throws. Views go after whatever the layout already holds, so calling this twice adds every
     * row twice.
     */
    public static void addView(ViewGroup layout, JSONArray components) {
        for (int i = 0; i < components.size(); i++) {
            JSONObject item = components.getJSONObject(i);
            String type = item.getString("_type");
            // An unregistered type yields no view class, so only that item is dropped and the rest
            // of the page is still built.
            Class<? extends DataView> viewClass = TypeBean.getDataViewClass(type);
            if (viewClass == null) {
                continue;
            }
            // A registered type with no model class gets the raw JSONObject as its data instead of
            // a converted bean.
            Class<?> beanClass = TypeBean.getBeanClass(type);
            DataView dataView;
            try {
                // Every registered view needs a public constructor taking only a Context. Any
                // other constructor shape ends in the RuntimeException below and stops the whole
                // page.
                dataView = viewClass.getConstructor(Context.class).newInstance(layout.getContext());
            } catch (Exception e) {
                throw new RuntimeException("cannot create " + viewClass, e);
            }
            // The data is bound before the root view joins the layout. toJavaObject maps the JSON
            // keys onto the model's fields.
            dataView.setData(beanClass == null ? item : item.toJavaObject(beanClass));
            layout.addView(dataView.getRootView());
        }
    }
}
