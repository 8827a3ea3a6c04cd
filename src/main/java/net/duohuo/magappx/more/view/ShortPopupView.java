/*
 * Shows a tab's navigation actions as 48dp icons in a popup that is full width but only as tall as
 * its content. The constructor walks the action list in order and picks each icon by building a
 * resource name from the tab position and the action's index through FormUtil. Each icon's
 * listener either opens the site search at the configured seek URL or follows the action's link,
 * and then dismisses the popup.
 */
package net.duohuo.magappx.more.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.view.FlowLayout;

/**
 * The grouped actions of a tab's navigation bar (tab pos): their icons ("navi_<pos>_action_<i>");
 * a tap opens the search for "search", else the action's link, and closes. None of them posts
 * an article, so setOpenContentText changes nothing.
 */
public class ShortPopupView extends PopupWindow {

    public ShortPopupView(final Context context, List<TabConfig.TabBean.NaviActionsBean> actions, int pos) {
        // Width matches the parent, height wraps the icons, unlike the full-screen all-columns
        // popup.
        super(LayoutInflater.from(context).inflate(R.layout.hot_search_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ((TextView) getContentView().findViewById(net.duohuo.core.R.id.title)).setText("快捷入口");
        FlowLayout containerV = (FlowLayout) getContentView().findViewById(R.id.container);
        for (int i = 0; i < actions.size(); i++) {
            final TabConfig.TabBean.NaviActionsBean action = actions.get(i);
            ImageView actionV = new ImageView(context);
            // The list index i, not any field of the action, selects the icon, so icons follow
            // list order. For example, pos 2 and the first action build the name from
            // "navi_2_action_" with index 0.
            actionV.setImageResource(FormUtil.getImgName("navi_" + pos + "_action_", i, ""));
            actionV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constant is compared first, so an action with a null type goes to the
                    // link branch instead of throwing.
                    if ("search".equals(action.getType())) {
                        UrlSchemeProxy.search(context).url(Ioc.get(SiteConfig.class).seekUrl).go();
                    } else {
                        UrlScheme.toUrl(context, action.getLink());
                    }
                    dismiss();
                }
            });
            // Every icon gets a fixed 48dp square, converted to pixels for the screen density.
            containerV.addView(actionV, new ViewGroup.LayoutParams(IUtil.dip2px(context, 48), IUtil.dip2px(context, 48)));
        }
    }

    public void setOpenContentText(boolean openContentText) {
    }
}
