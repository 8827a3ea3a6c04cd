/*
 * Fills the user profile header from a UserInfo: avatar, certification tag, medal, name, level
 * icon and name, coin balance and signature. When nobody is logged in, bindView shows a login
 * prompt through showLogin instead. Each click handler first calls checkLogin, which opens the
 * login screen and stops the handler when nobody is logged in, and otherwise opens the matching
 * page. Each bind with a non-empty avatar URL also stores it in UserPreference.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.UserInfo;

public class UserInfoHeadView extends DataView<UserInfo> {

    @Inject
    UserPreference preference;

    @Inject
    SiteConfig siteConfig;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.tagv)
    FrescoImageView tagV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.signature)
    TextView signatureV;
    @BindView(R.id.sex)
    SimpleDraweeView sexV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.level_name)
    TextView levelNameV;
    @BindView(R.id.coin_name)
    TextView coinNameV;
    @BindView(R.id.coin_number)
    TextView coinNumberV;
    @BindView(R.id.box1)
    View box1V;
    @BindColor(R.color.white)
    int white;


    public UserInfoHeadView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.user_info_head_view, null);
        setView(view);
    }

    /**
     * Binds to a view the caller already has instead of inflating the header layout.
     */
    public UserInfoHeadView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(UserInfo data) {
        if (data == null) {
            return;
        }
        // The login check comes after the null check, so null data changes nothing even when the
        // user is logged out.
        if (!UserApi.checkLogin()) {
            showLogin();
            return;
        }


        headV.setCircle(white);
        headV.loadView(data.getHead(), R.drawable.default_avatar,true);

        if (TextUtils.isEmpty(data.getCertPicUrl())) {
            tagV.setVisibility(View.GONE);
        } else {
            tagV.setVisibility(View.VISIBLE);
            tagV.loadView(data.getCertPicUrl(), R.color.image_def);
        }

        if (!TextUtils.isEmpty(data.getMedalPicUrl())) {
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicUrl());
            medalV.setVisibility(View.VISIBLE);
        }

        // The avatar URL is saved and committed only when non-empty, so an empty value never
        // overwrites a stored avatar.
        if (!TextUtils.isEmpty(data.getHead())) {
            preference.setHead(data.getHead());
            preference.commit();
        }

        nameV.setText(data.getName());
        if (!TextUtils.isEmpty(data.getGroupIconSrc())) {
            levelV.setVisibility(View.VISIBLE);
        }
        FrescoResizeUtil.loadPic(levelV, data.getGroupIconSrc());

        // The sex icon is hidden whatever the data holds.
        sexV.setVisibility(View.GONE);

        box1V.setVisibility(View.VISIBLE);

        coinNameV.setText(data.getCoinName());
        coinNumberV.setText(data.getScore());
        levelNameV.setText(data.getGroupName());
        String signature = data.getSign();
        // An empty signature falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(signature)) {
            signature = "暂无签名";
        }
        signatureV.setText(signature);

    }

    /**
     * Hides the box, tag, level icon and medal, and resets the avatar and texts that an earlier
     * logged-in bind may have filled.
     */
    public void showLogin(){
        headV.loadView("", R.drawable.head_default);
        nameV.setText("点击登录");
        signatureV.setText("登录后查看更多");
        box1V.setVisibility(View.GONE);
        tagV.setVisibility( View.GONE);
        levelV.setVisibility( View.GONE);
        medalV.setVisibility( View.GONE);
    }

    @OnClick(R.id.score_layout)
    public void scoreLayoutClick(View view) {
        if (!checkLogin()) {
            return;
        }
        UrlScheme.toUrl(context, "https://community.example/mag/user/v1/user/scoreview?user_id=" + preference.getUserId());
    }

    @OnClick(R.id.l_level_layout)
    public void levelLayoutClick() {
        if (!checkLogin()) {
            return;
        }
        UrlScheme.toUrl(context, "https://community.example/mag/user/v1/user/level");
    }

    @OnClick(R.id.signer)
    public void signLayoutClick() {
        if (!checkLogin()) {
            return;
        }
        // A configured siteConfig.signin address takes precedence over the default sign-in page.
        if (TextUtils.isEmpty(siteConfig.signin)) {
            UrlScheme.toUrl(context, "https://community.example//mag/addon/v1/sign/signView");
        } else {
            UrlScheme.toUrl(context, siteConfig.signin);
        }
    }

    @OnClick(R.id.right_arrow_layout)
    public void avatarLayoutClick(View view) {
        if (!checkLogin()) {
            return;
        }
        UrlSchemeProxy.useredit(context)
                .goForResult(IntentUtils.code_start_userinfo);
    }

    /**
     * Returns true when logged in; otherwise it starts the login screen and returns false, so
     * callers return without acting.
     */
    public boolean checkLogin() {
        if (UserApi.checkLogin()) {
            return true;
        }
        UrlSchemeProxy.login(context).go();
        return false;
    }
}
