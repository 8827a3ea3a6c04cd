/*
 * Shows one fan row: the avatar, an optional certification badge, the name, a level image and an
 * optional medal. Tapping the row opens that fan's home page.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class FansShowDataView extends DataView<FansData> {

    @BindView(R.id.friend_fans_avatar)
    FrescoImageView friendFansAvatar;
    @BindView(R.id.friend_fans_name)
    TextView friendFansName;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.fans_item)
    LinearLayout fansItem;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;


    public FansShowDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_fans_show, null);
        setView(view);

    }

    @Override
    public void bindView(FansData data) {
        // The head and the name come from getData(), while the other fields use the data argument,
        // so both must refer to the same bean for the row to be consistent.
        friendFansAvatar.loadView(getData().getHead(),R.drawable.default_avatar,true);
        // An empty certification URL hides the badge; a non-empty one shows and loads it.
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(),R.color.image_def);
        }
        friendFansName.setText(getData().getName());
        // The level is loaded without an emptiness check, unlike the medal below.
        FrescoResizeUtil.loadPic(levelV, data.getLevel());
        if (!TextUtils.isEmpty(data.getMedalPicPurl())) {
            medalV.setVisibility(View.VISIBLE);
            FrescoResizeUtil.loadPic(medalV, data.getMedalPicPurl());
        } else {
            medalV.setVisibility(View.GONE);
        }
    }



    /**
     * The user id is read from getData() at click time, so the tap uses the bean bound most
     * recently.
     */
    @OnClick(R.id.fans_item)
    void onClick(){

        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }
}
