/*
 * Renders one member of a group chat in a swipeable row and lets a group owner or manager mute or
 * remove that member from the swipe menu. The viewer's role and the group id come from extras read
 * with get(): "is_master" and "isManager" in every case, "group_id" for muting and "id" for
 * removal. bindView uses these and the member's own flags to decide whether the menu actions show.
 * The click handlers check the viewer's role again, confirm with a dialog and send the request; on
 * a successful removal they drop the row from the adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupMemberDataView extends DataView<GroupMemberBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.remove)
    TextView removeV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;

    public GroupMemberDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_member, null);
        setView(view);
        // The two swipe-menu labels are set in code, once per view, and hold for every member
        // bound later.
        removeV.setText("移出群聊");
        panelAddBlack.setText("禁言");
    }

    @OnClick(R.id.item)
    void onclick() {
        // Tapping the row body opens the member's profile by user id.
        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }

    @Override
    public void bindView(GroupMemberBean data) {
        headV.loadView(data.getHead(), R.color.image_def,true);
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        // Both extras must be present: casting a missing value to boolean unboxes null and throws.
        boolean is_master = (boolean) get("is_master");
        boolean is_manager = (boolean) get("isManager");
        // Actions appear only when the viewer is owner or manager and the member is neither. For
        // example, a manager viewing an ordinary member sees both actions, but viewing the owner
        // or another manager sees none.
        if (is_master || is_manager) {
            removeV.setVisibility(View.VISIBLE);
            panelAddBlack.setVisibility(View.VISIBLE);
            if (data.is_manager() || data.is_master()) {
                removeV.setVisibility(View.GONE);
                panelAddBlack.setVisibility(View.GONE);
            }
        } else {
            removeV.setVisibility(View.GONE);
            panelAddBlack.setVisibility(View.GONE);

        }
        // If a member has both flags, the manager suffix is set last and wins.
        if (data.is_master()) {
            // The name goes through Html.fromHtml, so markup in it is rendered instead of shown
            // literally.
            nameV.setText(Html.fromHtml(data.getName() + " (群主)"));
        }
        if (data.is_manager()) {
            nameV.setText(Html.fromHtml(data.getName() + " (管理员)"));

        }
        if (!data.is_master() && !data.is_manager()) {
            nameV.setText(Html.fromHtml(data.getName()));
        }
        // A load is started even for an empty level; the view is then hidden, and a non-empty
        // level sets it back to visible.
        FrescoResizeUtil.loadPic(levelV, data.getLevel());
        if (TextUtils.isEmpty(data.getLevel())) {
            levelV.setVisibility(View.GONE);
        } else {
            levelV.setVisibility(View.VISIBLE);
        }
        // The medal loads only when a url exists, unlike the level image above.
        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
        } else {
            medalV.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.panel_addBlack)
    public void forbidClick(View view) {
        // Reads the group id from the "group_id" extra, a different key from the one removal uses.
        final String groupid = (String) get("group_id");
        boolean is_master = (boolean) get("is_master");
        boolean is_manager = (boolean) get("isManager");
        // The role is checked again here; for other viewers the tap just closes the menu.
        if (is_master || is_manager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Sent as a POST; a failure shows only the server's message (the request core's toast).
                        Net URL = Net.url("https://api.example/mag/easemob/ChatGroups/addBlocksUser");
                        URL.param("groupid", groupid);
                        URL.param("user_id", getData().getUser_id());
                        URL.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "禁言成功");
                                }
                            }
                        });
                    }
                }
            });
        }
        // Runs right away, before the dialog is answered, so the menu closes whether or not the
        // action goes ahead.
        swipeMenuLayoutV.quickClose();
    }

    @OnClick(R.id.remove)
    public void removedClick(View view) {
        // The group id comes from the "id" extra.
        final String groupid = (String) get("id");
        boolean is_master = (boolean) get("is_master");
        boolean is_manager = (boolean) get("isManager");
        if (is_master || is_manager) {
            Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + getData().getName() + "\"移出群聊么？", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Net URL = Net.url(API.Chat.removeGroupsUser);
                        URL.param("id", groupid);
                        URL.param("user_id", getData().getUser_id());
                        // Sent as a GET with the group id and user id.
                        URL.get(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                if (result.success()) {
                                    Ioc.get(IDialog.class).showToastShort(getContext(), "移出群聊成功");
                                    // getPosition() is read when the response arrives; the item at
                                    // that position is removed from the adapter's list and the
                                    // whole list is redrawn.
                                    getAdapter().getValues().remove(getPosition());
                                    getAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
        }
        swipeMenuLayoutV.quickClose();
    }
}
