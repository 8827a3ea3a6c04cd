/*
 * Builds a full-screen popup from the home page's saved tab configuration. The constructor parses
 * the "index_fragment" page config into Tab objects and inflates one word-style TextView per tab
 * into a FlowLayout. Each view gets a listener that fires the change event with the tab's list
 * index and then dismisses the popup. show pins the window to the top of the activity's decor
 * view. The content reuses the hot-search layout, with its title text replaced.
 */
package net.duohuo.magappx.more.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.FlowLayout;

/**
 * 全部栏目: every column of the home page, the current one (by uniqid) in the link colour; a tap
 * switches the home page to it ("index_fragment_change" with its position) and closes.
 */
public class AllColumnPopuView extends PopupWindow {

    public AllColumnPopuView(Activity activity, String uniqid) {
        super(LayoutInflater.from(activity).inflate(R.layout.hot_search_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key input such as back, which closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ((TextView) getContentView().findViewById(net.duohuo.core.R.id.title)).setText("全部栏目");
        FlowLayout containerV = (FlowLayout) getContentView().findViewById(R.id.container);
        List<Tab> tabs = JSON.parseArray(Ioc.get(ConfigService.class).loadPage("index_fragment"), Tab.class);
        for (int i = 0; i < tabs.size(); i++) {
            // Copied into a final local so the anonymous listener can capture this index; the
            // event carries the position, not the uniqid.
            final int position = i;
            TextView tabV = (TextView) LayoutInflater.from(activity).inflate(R.layout.search_word_item, containerV, false);
            tabV.setText(tabs.get(i).name);
            // The tab's uniqid is null-checked first, so a tab without one is never highlighted,
            // and a null argument matches no tab.
            if (tabs.get(i).uniqid != null && tabs.get(i).uniqid.equals(uniqid)) {
                tabV.setTextColor(activity.getResources().getColor(R.color.link));
            }
            tabV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Ioc.get(EventBus.class).fireEvent(API.Event.index_fragment_change, position);
                    dismiss();
                }
            });
            containerV.addView(tabV);
        }
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}
