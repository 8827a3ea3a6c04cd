/*
 * Renders one row of a circle list and handles its taps. bindView shows the entry either as a
 * section header or as a circle row. It picks the add or exit icon from the item's joined flag,
 * unless the isChoose flag in the catObj object is set, which hides both icons. In choose mode a
 * row tap either starts posting through PostHelper or returns circleId, fid and title to the
 * calling Activity; otherwise it follows the item's link. The add and exit icons both lead to
 * addClick, which needs a login and asks for confirmation only before leaving, then isAdd sends
 * the request and flips joined.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.circle.model.CircleListRightItem;
import net.duohuo.magappx.main.login.UserApi;

public class CircleListRightDataView extends DataView<CircleListRightItem> {


    /**
     * Section header text; it replaces the normal row whenever the item has a non-empty title.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(net.duohuo.magapp.R.id.item_view)
    View itemView;
    @BindView(R.id.icon)
    FrescoImageView head;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView name;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView des;
    @BindView(net.duohuo.magapp.R.id.list_line)
    View listLine;
    @BindView(net.duohuo.magapp.R.id.msg_dot)
    View msgDot;
    @BindView(R.id.add)
    ImageView addView;
    @BindView(net.duohuo.magapp.R.id.exit)
    ImageView exitView;
    /**
     * Marker for the default entry, shown only for catid "-1" items whose isDefault is true.
     */
    @BindView(net.duohuo.magapp.R.id.default_view)
    View defaultView;
    @BindView(net.duohuo.magapp.R.id.default_text)
    TextView defaultText;

    public CircleListRightDataView(Context context) {
        super(context);
        View view = View.inflate(context, net.duohuo.magapp.R.layout.listview_right_item, null);
        setView(view);

    }

    @Override
    public void bindView(CircleListRightItem data) {
        // Hidden first, so every item except a catid "-1" item with isDefault true ends up with
        // the marker gone.
        defaultView.setVisibility(View.GONE);
        if (data.getCatid().equals("-1")) {
            defaultView.setVisibility(data.isDefault() ? View.VISIBLE : View.GONE);
        }
        // An empty title makes a normal row with the row and divider visible. A title such as "A"
        // turns the entry into a header, showing only that text and hiding the row and divider.
        if(TextUtils.isEmpty(data.getTitle())){
            title.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            listLine.setVisibility(View.VISIBLE);
        }else {
            title.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
            listLine.setVisibility(View.GONE);
            title.setText(data.getTitle());
        }
        // The message dot is hidden for every item bound here.
        msgDot.setVisibility(View.GONE);
        head.loadView(data.getIconUrl(), net.duohuo.magapp.R.color.image_def);
        name.setText(data.getName());
        des.setText(data.getDes());
        // catObj, read through get, carries page-level flags; isChoose true means the list is used
        // to pick a circle, so joining and leaving are hidden. For example, isChoose false and
        // joined true shows exit and hides add.
        final JSONObject dataObject = (JSONObject) get("catObj");
        Boolean choose = dataObject.getBoolean("isChoose");
        if (!choose) {
            addView.setVisibility(data.joined ? View.GONE : View.VISIBLE);
            exitView.setVisibility(data.joined ? View.VISIBLE : View.GONE);
        }else {
            addView.setVisibility(View.GONE);
            exitView.setVisibility(View.GONE);

        }
    }

    @OnClick(net.duohuo.magapp.R.id.item_view)
    public void itemViewClick(){
        // The same catObj flags decide what a row tap does; isDirectPost is read with
        // SafeJsonUtil.
        final JSONObject dataObject = (JSONObject) get("catObj");
        Boolean choose = dataObject.getBoolean("isChoose");
        boolean isDirectPost = SafeJsonUtil.getBoolean(dataObject, "isDirectPost");
        if (choose) {
            if (isDirectPost) {
                // The circle link is split into parameters. An empty fid goes to toShow with
                // circleId only, and any other fid goes to toDiscuzz with both ids; missing values
                // become "".
                Bundle paramMap = UrlScheme.getParamMap(getData().getLink());
                if (TextUtils.isEmpty(paramMap.getString("fid",""))) {
                    new PostHelper((Activity) context, null).toShow(paramMap.getString("circleId", ""), getData().getName(), -1);
                } else {
                    new PostHelper((Activity) context, null).toDiscuzz(paramMap.getString("fid", ""), paramMap.getString("circleId", ""), getData().getName(), -1);
                }
            } else {
                // Hands the choice back instead of navigating: result code -1 (Activity.RESULT_OK)
                // carries circleId, fid and title, and finish returns control to the caller.
                Bundle paramMap = UrlScheme.getParamMap(getData().getLink());
                Intent i = new Intent();
                i.putExtra("circleId", paramMap.getString("circleId", ""));
                i.putExtra("fid", paramMap.getString("fid", ""));
                i.putExtra("title", getData().getName());
                ((Activity) getContext()).setResult(-1, i);
                ((Activity) getContext()).finish();
            }
        }else {
            // An item with an empty link does nothing on tap.
            if(!TextUtils.isEmpty(getData().getLink())){
                UrlScheme.toUrl(getContext(), getData().getLink());
            }
        }


    }

    @OnClick({R.id.add, net.duohuo.magapp.R.id.exit})
    public void addClick() {
        // The callback runs only once a user is logged in.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Leaving asks for confirmation, while joining proceeds at once.
                if (getData().joined) {
                    IocContainer.getShare().get(IDialog.class).showDialog(getContext(), "", "确定要退出？", "取消", "确定", new DialogCallBack() {
                        @Override
                        public void onClick(int position) {
                            // Only dialog position -1 continues to isAdd; any other button leaves
                            // the state unchanged.
                            if (position == -1) {
                                isAdd();
                            }
                        }
                    });
                } else {
                    isAdd();
                }
            }
        });

    }

    public void isAdd() {
        // The endpoint follows the current joined value: joined sends the cancel request, and not
        // joined sends the attention request, both with circle_id.
        Net net = Net.url(getData().joined
                ? "https://app.magsite.example/mag/circle/v1/show/circleCancleAttention"
                : "https://app.magsite.example/mag/circle/v1/show/circleAttention");
        net.param("circle_id", getData().getId());
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                // Fires circle_tree_change once a result arrives, without inspecting it, so
                // listeners on that event can reload.
                Ioc.get(EventBus.class).fireEvent("circle_tree_change");
            }
        });
        // joined is flipped and notifyChange is called right after the post is queued, not in
        // onResult, so the icons switch before the server replies.
        getData().joined = !getData().joined;
        notifyChange();
    }
}
