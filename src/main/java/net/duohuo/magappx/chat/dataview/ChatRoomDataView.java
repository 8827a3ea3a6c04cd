/*
 * Shows a chat group row with a 50 dp avatar, the group name and its description. A tap opens the
 * chat screen directly when the user has joined the group, otherwise it opens the group's intro
 * page.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ChatRoomDataView extends DataView<ChatRoomBean> {
	
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.name)
	TextView nameV;
	@BindView(R.id.sign)
	TextView signV;
	
	@BindView(R.id.itemlayout)
	@ClickAlpha
	View itemlayout;

	public ChatRoomDataView(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.item_chat_room, null);
		setView(view);
	}

	@Override
	public void bindView(ChatRoomBean bean) {
		// The size is set again on every bind, so each row's avatar stays 50 dp square whatever
		// the layout gives it.
		headV.setWidthAndHeight(IUtil.dip2px(context, 50), IUtil.dip2px(context, 50));
		headV.loadView(bean.getPicUrl(), R.color.image_def);
		nameV.setText(bean.getGroupname());
		signV.setText(bean.getDesc());
	}
	@OnClick(R.id.itemlayout)
	public void toGroup(){
		// A joined group opens ChatView with getGroupid() and group=true. The intro page below
		// uses getId() instead, so the bean carries two different ids.
		if(getData().isJoined()) {
			Intent intent = new Intent(context, ChatView.class);
			intent.putExtra("id", getData().getGroupid());
			intent.putExtra("group",  true);
			intent.putExtra("name", getData().getGroupname());
			context.startActivity(intent);
		} else {
			// The intro page receives id, name, description and picture from the bean.
			UrlSchemeProxy.groupchatindex(context).id(getData().getId()).name(getData().getGroupname()).des(getData().getDesc())
			.picUrl(getData().getPicUrl()).go();
		}
	}


}
