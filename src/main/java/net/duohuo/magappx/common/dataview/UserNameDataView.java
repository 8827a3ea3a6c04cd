/*
 * Fills a user name row from a User. The name gets a fixed suffix and the link colour when the
 * user is the thread owner, and grey_dark otherwise. The row also shows a sex icon, a level image
 * and an optional medal image. A null user leaves the row as it was.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class UserNameDataView extends DataView<User> {

    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.level)
    SimpleDraweeView levelV;

    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    /**
     * These hold resolved colour values rather than resource ids; the binding fills them in when
     * it is created.
     */
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_dark)
    int grey_dark;

    public UserNameDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(User user) {
        if (user == null) return;
        userNameV.setText(user.isHouser() ? user.getName()+ "（楼主）" : user.getName());
        userNameV.setTextColor(user.isHouser() ? link :grey_dark);
        // A sex value of "1" selects the male icon, and any other value except "0" selects the
        // female icon.
        if ("0".equals(user.getSex())) {
            sexV.setVisibility(View.GONE);
        } else {
            sexV.setVisibility(View.GONE);
            sexV.setImageResource("1".equals(user.getSex()) ? R.drawable.icon_male_new : R.drawable.icon_female_new);
        }
        // An empty level URL skips loading, so the level view keeps whatever image it already had.
        if (!TextUtils.isEmpty(user.getLevel())) {
            FrescoResizeUtil.loadPic(levelV, user.getLevel());
        }
        // The medal view is shown only when a medal picture URL is present and is hidden
        // otherwise.
        if (!TextUtils.isEmpty(user.getMedalPicPurl())){
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV,user.getMedalPicPurl());
        }else{
            medalV.setVisibility(View.GONE);
        }

    }

}
