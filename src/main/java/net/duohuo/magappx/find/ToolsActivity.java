/*
 * Builds a five-column grid of all tools from the tools endpoint and lets the navigator action
 * toggle edit mode. One shared EditState is handed to every tool cell, so flipping isEdit and
 * calling its notifyChange updates all cells together. When edit mode is left, the ids of tools
 * whose isAdd is set are joined with commas and posted. Only a successful answer fires the
 * tool-change event.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.FixedGridLayout;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * 全部工具: every tool, five a row. In edit mode each tool shows whether it is one of the user's
 * tools, and its badge adds or removes it; leaving edit mode sends the user's tools to the server,
 * then tells the tool boxes to reload ("user_tools_change").
 */
@SchemeName("toollist")
public class ToolsActivity extends MagBaseActivity {

    @BindView(R.id.grid)
    FixedGridLayout gridV;

    /**
     * This single instance is given to every cell through setState, so one notifyChange on it
     * reaches the whole grid.
     */
    ToolItem.EditState state = new ToolItem.EditState();
    /**
     * Empty until the tools answer arrives. If edit mode is finished before then, the post goes
     * out with no ids.
     */
    List<ToolItem> tools = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity);
        setTitle("全部工具");
        gridV.setCellHeight(IUtil.dip2px(this, 85));
        // Each cell is the display width split five ways; for example, 1080 px gives 216 px cells.
        // The height is 85 dp converted to pixels.
        gridV.setCellWidth(IUtil.getDisplayWidth() / 5);
        getNavigator().setActionText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is flipped first, then the label changes and the cells are notified, so
                // cells redraw in the new mode. The save below runs only on the switch from edit
                // back to normal.
                state.isEdit = !state.isEdit;
                getNavigator().setActionText(state.isEdit ? "完成" : "编辑");
                state.notifyChange();
                if (!state.isEdit) {
                    List<String> ids = new ArrayList<>();
                    for (ToolItem tool : tools) {
                        // The ids follow the grid order, which is the order the server sent the
                        // tools.
                        if (tool.isAdd) ids.add(tool.id);
                    }
                    Net.url(API.Common.defaulttoolsSet).param("ids", TextUtils.join(",", ids)).post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // A failed save fires nothing, so other tool boxes keep their old list
                            // while this grid still shows the edited flags.
                            if (result.success()) Ioc.get(EventBus.class).fireEvent(API.Event.user_tools_change);
                        }
                    });
                }
            }
        });
        Net.url(API.Common.tools).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed answer, or one without a list, leaves the grid empty and tools as the
                // empty list.
                if (!result.success() || result.getList() == null) {
                    return;
                }
                // Replaces the whole list, so the edit toggle reads these new objects from now on.
                tools = JSON.parseArray(result.getList().toJSONString(), ToolItem.class);
                for (ToolItem tool : tools) {
                    ToolDataView dataView = new ToolDataView(getActivity());
                    dataView.setState(state);
                    // Registering the view on its tool lets a later notifyChange on that tool
                    // redraw this cell.
                    tool.registerDataChangeCallBack(dataView);
                    dataView.setData(tool);
                    gridV.addView(dataView.getRootView());
                }
            }
        });
    }
}
