/*
 * Builds its ShareConfig lazily. Setters and hide flags only record choices, and show turns them
 * into a config before calling the parent's show. Platforms are filtered from ShareConfig.plats by
 * the Share's platforms string. The other row is then appended in a fixed order. Stored callbacks
 * become Action entries with their own Runnable, while collect and manage become MAG_SHARE entries
 * dispatched by the parent's click.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;

import net.duohuo.magappx.common.model.MAG_SHARE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Share panel of a content: the platforms its Share names (all for "ALL"), then the share card,
 * collect, manage, delete and the page actions (refresh, copy link, report), each of which the
 * caller can leave out.
 */
public class SharePopWindow extends ShareDynamicPopWindow {

    public interface CollectCallBack {
        void onCollect();

        void onUnColect();
    }

    public interface DeleteCallBack {
        void onDelte();
    }

    public interface OnPublishCommodityListener {
        void onPublishCommodityListener();
    }

    /**
     * Must be set before show, which reads its platforms string.
     */
    Share share;

    boolean hideShareCard;

    boolean hideOtherFunction;

    boolean hideReport;

    boolean hideRefresh;

    DeleteCallBack deleteCallBack;

    OnPublishCommodityListener onPublishCommodityListener;

    /**
     * A list rather than one field: every registered callback gets its own entry.
     */
    List<ForumManageCallBack> forumManages = new ArrayList<>();

    public SharePopWindow(Activity activity) {
        // Starts without a config; show always builds one before the parent reads it.
        super(activity, null);
    }

    /**
     * With hideOtherFunction only the platforms are offered.
     */
    public SharePopWindow(Activity activity, boolean hideOtherFunction) {
        this(activity);
        this.hideOtherFunction = hideOtherFunction;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void hideShareCard() {
        hideShareCard = true;
    }

    public void hideOtherFunction() {
        hideOtherFunction = true;
    }

    public void hideReport() {
        hideReport = true;
    }

    public void hideRefresh() {
        hideRefresh = true;
    }

    /**
     * A topic is no web page: it offers the card but neither refresh nor report.
     */
    public void setTopicStyle() {
        hideRefresh();
        hideReport();
    }

    public void setCollectCallBack(CollectCallBack collectCallBack) {
        // Stored in the parent field that Collect.toggle reports to.
        this.collectCallBack = collectCallBack;
    }

    public void addDelete(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void addForumManage(ForumManageCallBack forumManageCallBack) {
        forumManages.add(forumManageCallBack);
    }

    public void setOnPublishCommodityListener(OnPublishCommodityListener onPublishCommodityListener) {
        this.onPublishCommodityListener = onPublishCommodityListener;
    }

    @Override
    public void show(Activity activity) {
        ShareConfig.Builder builder = ShareConfig.newBuilder(activity).setShare(share);
        for (MAG_SHARE plat : ShareConfig.plats) {
            // A null or ALL string keeps every platform. Otherwise the string is upper-cased,
            // split on commas and matched against enum names: "a,b" keeps only plats named A or B.
            // A space after a comma stays in the name and matches nothing.
            if (share.platforms == null || "ALL".equals(share.platforms) || Arrays.asList(share.platforms.toUpperCase().split(",")).contains(plat.name())) {
                builder.appendPlatItem(plat);
            }
        }
        // Replaces any earlier config, so each show rebuilds both rows from the current flags and
        // callbacks.
        config = builder.build();
        if (!hideOtherFunction) {
            // Appends to the list the config returns. The parent's show reads getOtherItems again,
            // so these entries appear only if the config hands back the same list.
            List<ShareItem> others = config.getOtherItems();
            if (!hideShareCard) {
                // The lambda reads callBack when tapped, so a CallBack set after show still
                // receives onCard.
                others.add(new Action("分享卡片", () -> callBack.onCard()));
            }
            // collect and manageCallBack must be set before show for their entries to appear.
            if (collect != null) {
                others.add(item(MAG_SHARE.COLLECT));
            }
            if (manageCallBack != null) {
                others.add(item(MAG_SHARE.MANAGE));
            }
            // Registering the same callback twice shows two entries.
            for (ForumManageCallBack forumManage : forumManages) {
                others.add(new Action("版块管理", forumManage::onForumManageCallBack));
            }
            if (onPublishCommodityListener != null) {
                others.add(new Action("发布商品", onPublishCommodityListener::onPublishCommodityListener));
            }
            if (deleteCallBack != null) {
                others.add(new Action("删除", deleteCallBack::onDelte));
            }
            if (!hideRefresh) {
                others.add(item(MAG_SHARE.REFRESH));
            }
            // Copy is offered whenever hideOtherFunction is off.
            others.add(item(MAG_SHARE.COPY));
            if (!hideReport) {
                others.add(item(MAG_SHARE.REPORT));
            }
        }
        super.show(activity);
    }

    /**
     * Builds a bare MAG_SHARE entry for the parent's switch.
     */
    static ShareItem item(MAG_SHARE type) {
        ShareItem item = new ShareItem();
        item.share_type = type;
        return item;
    }
}
