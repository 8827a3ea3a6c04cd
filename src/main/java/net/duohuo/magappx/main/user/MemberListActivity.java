/*
 * Lists members from a single endpoint in two modes, chosen by a type parameter. Two tab labels
 * show which mode is active through their text color and underline. onCreate inflates the
 * empty-view stub and keeps its image and text views, then initStub styles the left tab and
 * initData(2) loads the first mode. A tab click restyles the tabs, sets the empty-view text and
 * calls initData for that mode, which replaces the list's adapter with a new one.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("activeUserList")
public class MemberListActivity extends MagBaseActivity {


    @BindView(R.id.padding_views)
    View paddingViews;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.nearby_left)
    TextView newestRegister;
    @BindView(R.id.nearby_right)
    TextView lastActive;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;
    /**
     * These three fields are filled in onCreate from the inflated stub, before initStub writes to
     * textView.
     */
    View viewStub;
    ImageView imageView;
    TextView textView;

    DataPageAdapter adapter;

    /**
     * The dark color marks the active tab and the shallow color marks the inactive one.
     */
    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        setTitle("会员列表");
        // The left label gets the online-members text and goes with type 2; the right label gets
        // the newest-registration text and goes with type 1.
        newestRegister.setText("在线会员");
        lastActive.setText("最新注册");
        paddingViews.setVisibility(View.VISIBLE);


        // The stub must be inflated before initStub, because initStub writes the empty-view text
        // into textView.
        viewStub = stub.inflate();
        // id获取
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        // listview添加空布局
        listView.setEmptyView(viewStub);
        // 图片和文字赋值
        imageView.setImageResource(R.drawable.nearby);

        initStub();

        initData(2);

    }

    /**
     * Styles the screen for type 2: the left underline is shown, the left text is dark and the
     * empty text is set for online members.
     */
    private void initStub() {
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        textView.setText("暂无在线会员");
        newestRegister.setTextColor(grey_dark);
        lastActive.setTextColor(grey_shallow);
    }

    /**
     * Each call builds a new adapter, so the pages and parameters of the previous mode are dropped
     * rather than merged with the new ones.
     */
    public void initData(int type) {
        adapter = new DataPageAdapter(this,"https://app.sample.example/mag/user/v1/User/newRegisterAndLastActive", NearByUserInfo.class, NearByDataView.class);
        adapter.param("type",type);
        // cache() is called before next(), so it is set up before the first page loads.
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * Switches to type 1, which mirrors initStub: the right underline is shown, the right text is
     * dark and the empty text is set for new registrations.
     */
    @OnClick(R.id.nearby_people)
    public void newestRegisterClick(){
        listLineRight.setVisibility(View.VISIBLE);
        listLineLeft.setVisibility(View.INVISIBLE);
        textView.setText("暂无最新注册");
        newestRegister.setTextColor(grey_shallow);
        lastActive.setTextColor(grey_dark);
        initData(1);
    }


    /**
     * Reuses initStub, so the starting state and this tab click produce the same styling.
     */
    @OnClick(R.id.nearby_dynamic)
    public void lastActiveClick(){
        initStub();
        initData(2);
    }

}
