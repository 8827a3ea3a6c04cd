/*
 * Shows a blacklist of users as a list loaded from the server; a long press offers to remove a
 * user, and a tap opens that user's home page. onCreate sets the title, builds the adapter and
 * listeners, and inflates an empty-state view shown when the list has no rows. The adapter passes
 * each server response to buildList for parsing. A confirmed removal posts the user id and, on
 * success, drops the row from the adapter.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SlideMagListView;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

/**
 * Registers itself as the adapter's DataBuilder, so response parsing is done in buildList.
 */
public class BlackListActivity extends MagBaseActivity implements DataPage.DataBuilder {

    @BindView(R.id.listview)
    SlideMagListView listview;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
        initAdapter();
        setListener();
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ((TextView) emptyView.findViewById(R.id.list_empty_text)).setText("暂无拉黑用户");
        ((ImageView) emptyView.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.blacklist);
        listview.setEmptyView(emptyView);
    }



    private void setListener() {
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // ListView positions count header rows, so subtracting getHeaderViewsCount gives
                // the adapter index; with one header, a press at position 3 maps to item 2. A
                // press on a header gives a negative index, and returning false leaves that long
                // press unconsumed.
                if (position - listview.getHeaderViewsCount() < 0) {
                    return false;
                }
                // Declared final so the dialog and network callbacks can read the chosen entry.
                final BlackAlls black = (BlackAlls) adapter.getItem(position - listview.getHeaderViewsCount());
                Ioc.get(IDialog.class).showDialog(BlackListActivity.this, "提示", "是否把该用户移除黑名单？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the positive button sends a request; any other choice just closes
                        // the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Net net = Net.url("https://app.sample.example/mag/user/v1/User/blackDelete");
                            net.param("black_id",black.getUserId());
                            net.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        Toast.makeText(BlackListActivity.this, "移除成功", Toast.LENGTH_SHORT).show();
                                        // The index is recomputed from the position captured at
                                        // the long press, and the row is removed from the adapter
                                        // only after the server reports success.
                                        adapter.remove(position - listview.getHeaderViewsCount());
                                        adapter.refresh();
                                    } else {
                                        Toast.makeText(BlackListActivity.this, "移除失败，请重试", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                        }
                    }
                });
                return true;
            }
        });
                // Taps apply the same header offset, and a tap on a header row returns without
                // navigating.
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position - listview.getHeaderViewsCount() < 0) {
                            return;
                        }
                        BlackAlls black = (BlackAlls) adapter.getItem(position - listview.getHeaderViewsCount());
                        UrlSchemeProxy.userHome(BlackListActivity.this)
                                .userId(black.getUserId())
                                .go();
                    }
                });

    }

    private void initAdapter() {
        adapter = new DataPageAdapter(this, "https://app.sample.example/mag/user/v1/User/blacks", BlackAlls.class, UserBlackListDataView.class);
        adapter.next();
        adapter.singlePage();
        adapter.setDataBuilder(this);
        listview.setAdapter(adapter);
        listview.hideMoreView();
    }

    private void initView() {
        getNavigator().setTitle("黑名单");
    }

    @Override
    public List buildList(Result result, int index) {
        // Only a successful result for index 1 is parsed into BlackAlls objects; a failure or any
        // other index returns null.
        if (result.success() && index == 1) {
            return JSON.parseArray(result.getList().toString(), BlackAlls.class);
        }
        return null;
    }
}
