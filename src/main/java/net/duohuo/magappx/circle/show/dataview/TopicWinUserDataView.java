/*
 * Shows one user row from a TopicUser: an avatar with an optional certification tag, the name, a
 * remark, a level icon and an optional medal. The constructor sizes the clickable box for a
 * full-width layout or a two-column layout, chosen by src. A tap on the box opens the user's link
 * if it has one, otherwise the user's home page.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TopicUser;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class TopicWinUserDataView extends DataView<TopicUser> {

	@BindView(R.id.head)
	FrescoImageView head;
	@BindView(R.id.head_tag)
	FrescoImageView headTag;
	@BindView(R.id.remark)
	TextView remarkV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.level)
	SimpleDraweeView levelV;

	@BindView(R.id.box)
	LinearLayout boxV;
	@BindView(R.id.medal)
	SimpleDraweeView medalV;
	public TopicWinUserDataView(Context context,int src) {
		super(context);
		setView(LayoutInflater.from(context).inflate(R.layout.topic_win_user_item, null));
		// The shift binds after the subtraction, so the two-column width is (screen - 30dp) / 2.
		// At 1080px and density 3, src 1 gives 1080 - 60 = 1020px, and any other src gives (1080 -
		// 90) >> 1 = 495px.
		int width = (src == 1 ? IUtil.getDisplayWidth() - IUtil.dip2px(context, 20) : (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30) >> 1));
		LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams)boxV.getLayoutParams();
		boxParams.width = width;
		boxParams.height = IUtil.dip2px(context, 58);
		boxV.setLayoutParams(boxParams);
	}

	@Override
	public void bindView(TopicUser d) {
		nameV.setText(d.getName());
		remarkV.setText(d.getRemark());
		head.loadCircleView(API.fixUrl(d.getUser_head()), R.drawable.default_avatar, true);

		if (TextUtils.isEmpty(d.getCert_pic_url())) {
			headTag.setVisibility(View.GONE);
		} else {
			headTag.setVisibility(View.VISIBLE);
			headTag.loadView(d.getCert_pic_url(), R.color.image_def);
		}

		// levelV is loaded only when an icon URL exists, and it is never hidden here.
		if (!TextUtils.isEmpty(d.getGroup_ico_src())) {
			FrescoResizeUtil.loadPic(levelV, d.getGroup_ico_src());
		}

		if (!TextUtils.isEmpty(d.getMedal_pic_url())) {
			medalV.setVisibility(View.VISIBLE);
			FrescoResizeUtil.loadPic(medalV, d.getMedal_pic_url());
		} else {
			medalV.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.box)
	public void headClick() {
		if (getData() == null) {
			return;
		}

		// A non-empty link takes priority over the user id.
		if (TextUtils.isEmpty(getData().getLink())) {
			UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
		} else {
			UrlScheme.toUrl(context, getData().getLink());
		}

	}

}
