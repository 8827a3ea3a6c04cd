/*
 * Shows the user's tool shortcuts in a grid whose cells are a fifth of the display wide, under a
 * title and a more button. Tool data is fetched from ConfigService in the constructor. It is
 * fetched again on each user_tools_change event received between the host's onResume and onStop.
 * Each result replaces userTools and is rendered by bindUserTools, while bindView only sets the
 * title and top spacing. The more button opens ToolsActivity for a logged-in user and the login
 * flow otherwise.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.UserToolItem;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.FixedGridLayout;
import net.duohuo.magappx.find.ToolsActivity;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;
import net.duohuo.magappx.main.login.UserApi;

public class UserToolDataView extends DataView<Object> {


    @BindView(R.id.grid)
    FixedGridLayout userToolGrid;
    /**
     * Latest tool list from ConfigService, replaced as a whole on each load. A null result leaves
     * the grid unchanged.
     */
    List<ToolItem> userTools = new ArrayList<>();

    @BindView(net.duohuo.core.R.id.title)
    TextView title;

    @BindView(R.id.more)
    ImageView moreV;

    private TopBlankDataView topBlankDataView;

    public UserToolDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.find_tools_box_item, null));

        // Each cell is 85dp tall and one fifth of the display width, for example 216px on a 1080px
        // screen.
        userToolGrid.setCellHeight(IUtil.dip2px(context, 85));
        userToolGrid.setCellWidth(IUtil.getDisplayWidth() / 5);
        moreV.setVisibility(View.VISIBLE);
        // Loading starts before any bindView call, and the grid fills whenever the callback
        // arrives.
        loadData();

        Ioc.get(ActivityManager.class).registerLifecycle(context, new ActivityManager.CallBack() {
            @Override
            public void onResume(Context context) {
                // The listener key is this instance's toString, so each instance has its own entry
                // and onStop removes exactly that one. Registering on resume and unregistering on
                // stop means events reach this view only while its screen is active.
                Ioc.get(EventBus.class).registerListener("user_tools_change", UserToolDataView.this.toString(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        loadData();
                        return super.doInUI(event);
                    }
                });
            }

            @Override
            public void onStop(Context context) {
                // Any exception from unregistering is caught and ignored, so onStop does not fail
                // here.
                try {
                    Ioc.get(EventBus.class).unregisterListener("user_tools_change", UserToolDataView.this.toString());
                } catch (Exception e) {

                }
            }
        });
        topBlankDataView = new TopBlankDataView(context,getRootView().findViewById(R.id.top_blank));
    }


    @OnClick(R.id.more)
    public void moreClick() {
        if (UserApi.checkLogin() ){
            Intent intent = new Intent(context, ToolsActivity.class);
            context.startActivity(intent);
        }else{
            UrlSchemeProxy.login(context).go();
        }
    }


    @Override
    public void bindView(Object o) {
        if (o == null) return;
        // Objects of other types are ignored, which leaves the title and the top spacing
        // unchanged.
        if (o instanceof UserToolItem) {
            UserToolItem toolItem = (UserToolItem) o;
            title.setText(toolItem.getName());
            topBlankDataView.setData(toolItem.getTopBlank());
        }
    }

    public void loadData() {
        // Each response overwrites userTools and re-renders the grid.
        Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> toolItems) {
                userTools = toolItems;
                bindUserTools();
            }
        });
    }





    public void bindUserTools() {
        if (userTools == null) return;
        // Existing cells are reused in order, with each ToolDataView read from the child's tag.
        // Cells beyond the new list size are removed, and i is decremented because removal shifts
        // the next child into the same index. For example, with 6 cells and 4 tools, cells 0 to 3
        // are rebound and then index 4 is removed twice.
        for (int i = 0; i < userToolGrid.getChildCount(); i++) {
            View childAt = userToolGrid.getChildAt(i);
            ToolDataView dataView = (ToolDataView) childAt.getTag();
            if (i < userTools.size()) {
                dataView.setData(userTools.get(i));

            } else {
                userToolGrid.removeView(childAt);
                i--;
            }
        }


        // Starts at the current child count, so only tools without a cell get a new ToolDataView.
        // For example, with 3 cells and 5 tools, cells are added for tools 3 and 4.
        for (int i = userToolGrid.getChildCount(); i < userTools.size(); i++) {
            ToolItem toolItem = userTools.get(i);
            ToolDataView dataView = new ToolDataView(context);
            dataView.setData(toolItem);
            userToolGrid.addView(dataView.getRootView());
        }

    }
}
