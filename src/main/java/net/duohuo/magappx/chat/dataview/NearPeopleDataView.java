/*
 * Fills a nearby-people row from a NearByUserInfo: avatar, optional certification badge, name,
 * distance text, sex icon and background, age, level icon, optional medal and signature. Tapping
 * the row opens the user's home page through UrlSchemeProxy, using the user id of the bound data.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class NearPeopleDataView extends DataView<NearByUserInfo> {


    public NearPeopleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.near_people_item, null));
    }

    @BindView(R.id.near_by_avatar)
    FrescoImageView nearByAvatar;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.near_by_name_tv)
    TextView nearByNameTv;
    @BindView(R.id.near_by_distance_time_tv)
    TextView nearByDistanceTimeTv; // 距离
    @BindView(R.id.near_by_sex_img)
    ImageView nearBySexImg;
    @BindView(R.id.near_by_year_tv)
    TextView nearByYearTv; // 岁数
    @BindView(R.id.near_by_sign_tv)
    TextView nearBySignTv;
    @BindView(R.id.near_by_sex_year_layout)
    LinearLayout nearBySexYearLayout; // 岁数性别栏
    @ClickAlpha
    @BindView(R.id.near_by_level)
    FrescoImageView nearByLevel;
    @BindView(R.id.medal)
    FrescoImageView medalV;

    @Override
    public void bindView(NearByUserInfo userInfo) {
        nearByAvatar.loadView(userInfo.getHead(),R.drawable.default_avatar,true);
        // A null or empty cert URL hides the badge. VISIBLE is set again otherwise, because an
        // earlier bind may have hidden it.
        if (TextUtils.isEmpty(userInfo.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(userInfo.getCertPicUrl(), R.color.image_def);
        }
        nearByNameTv.setText(userInfo.getName());
        // The distance text is shown exactly as the bean provides it; no formatting happens here.
        nearByDistanceTimeTv.setText(userInfo.getDistance_info());
        // Sex 1 shows the male icon and background, and 2 shows the female ones. Any other value
        // hides the icon but still uses the male background shape, so the age label keeps a
        // background.
        if (userInfo.getSex() == 1) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_male_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
        } else if (userInfo.getSex() == 2) {
            nearBySexImg.setVisibility(View.VISIBLE);
            nearBySexImg.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_female_new));
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_female);
        } else {
            nearBySexYearLayout.setBackgroundResource(R.drawable.shape_near_by_male);
            nearBySexImg.setVisibility(View.GONE);
        }
        nearByYearTv.setText(userInfo.getBirth_age());
        //设置等级
        FrescoResizeUtil.loadPic(nearByLevel, userInfo.getGroup_ico_src());
        // The medal is hidden when its URL is null or empty. VISIBLE is set again in the other
        // branch since an earlier bind may have hidden it.
        if(!TextUtils.isEmpty(userInfo.getMedalPicUrl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, userInfo.getMedalPicUrl());
        }else{
            medalV.setVisibility(View.GONE);
        }


        //设置个性签名
        nearBySignTv.setText(userInfo.getSign());
    }


    @OnClick(R.id.near_by_user_layout)
    public void nearUserClick() {
        // The null check skips navigation when the row is tapped before any data is bound.
        if (getData() != null) {
            UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
        }

    }

}
