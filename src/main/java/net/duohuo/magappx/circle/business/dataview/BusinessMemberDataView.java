/*
 * Shows one member row of a business circle. bindView fills the avatar, the certification badge
 * and the name from a ShowMember, then picks which swipe-menu buttons appear from the member's
 * edit flags. The click handlers open the member's home page, remove the member, or toggle manager
 * status. Removing and toggling first go through UserApi.afterLogin, then post to the server,
 * close the swipe menu and fire "businessManagerChange" so listeners can reload. The annotated
 * fields are filled by BusinessMemberDataView_ViewBinding.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessMemberDataView extends DataView<ShowMember> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.setAdmin)
    TextView setAdminV;
    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;
    @BindView(R.id.btnDelete)
    View btnDeleteV;
    /**
     * Built over the same inflated view as the row, so it renders the name part; bindView hands it
     * the whole ShowMember.
     */
    UserNameDataView nameDataView;


    public BusinessMemberDataView(Context context) {
        super(context);
        // Inflated with a null parent, and the same view is given both to the name helper and to
        // setView.
        View view = View.inflate(context, R.layout.business_member_item, null);
        nameDataView = new UserNameDataView(context, view);
        setView(view);
    }

    @Override
    public void bindView(final ShowMember data) {
        headV.loadView(data.getHead(), R.color.grey_bg, true);
        // The badge is hidden when there is no cert url, not just left empty, so a recycled row
        // never shows the previous member's badge.
        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(data);
        // The label is set on every bind from the member's manager flag, so a recycled row does
        // not keep the previous member's label.
        if (data.isManager()) {
            setAdminV.setText(data.isManager() ? "取消管理员" : "设置管理员");
        } else {
            setAdminV.setText("设置管理员");
        }

        // Admin editing takes priority over delete editing. isEditAdmin shows both buttons,
        // isEditDelete alone shows only delete, and neither flag hides both; e.g. isEditAdmin true
        // with isEditDelete false still shows the delete button.
        if (data.isEditAdmin()) {
            setSwipeOpen(true,true);
        } else if (data.isEditDelete()) {
            setSwipeOpen(false,true);
        } else {
            setSwipeOpen(false,false);
        }
    }

    /**
     * The first flag controls the set-admin button and the second the delete button; GONE removes
     * a hidden button's space from the menu.
     */
    public void setSwipeOpen(boolean isOpenMenu,boolean isOperateMenu) {
        setAdminV.setVisibility(isOpenMenu?View.VISIBLE:View.GONE);
        btnDeleteV.setVisibility(isOperateMenu?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    @OnClick(R.id.btnDelete)
    public void deleteClick() {
        // The context is cast to Activity for afterLogin, so this row must be built with an
        // Activity context or the cast throws ClassCastException.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.Business.delBusinessFans);
                net.param("circle_id",getData().getCircleId());
                net.param("user_id",getData().getUserId());
                // When the response arrives, the swipe menu snaps shut and the event tells
                // listeners to refresh the member list.
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }

    @OnClick(R.id.setAdmin)
    public void setAdminClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint follows the current flag: a manager is demoted through delManager
                // and anyone else is promoted through addManager. The id sent is getMasterId,
                // whereas deleteClick sends getUserId.
                Net net = Net.url(getData().isManager() ? API.Business.delManager : API.Business.addManager);
                net.param("circle_id",getData().getCircleId());
                net.param("manager_id",getData().getMasterId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }
}
