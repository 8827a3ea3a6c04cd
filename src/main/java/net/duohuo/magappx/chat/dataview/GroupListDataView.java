/*
 * Displays one group row with avatar and name, and on tap either opens the group info page or
 * enters the group chat. Which one depends on whether the bean carries a group id. Each bind also
 * stores the group's name under its group id in shared preferences.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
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
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class GroupListDataView extends DataView<GroupListBean> {
    @BindView(R.id.group_avatar)
    SimpleDraweeView groupAvatar;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_list_layout)
    LinearLayout groupListLayout;

    @OnClick(R.id.group_list_layout)
    void onclick(){
        // An empty or null group id sends the user to the group info check page, keyed by the
        // bean's own id, instead of the chat.
        if (TextUtils.isEmpty(getData().getGroupId())) {
            UrlSchemeProxy.groupInfoCheck(context).id(getData().getId()).go();
            return;
        }
        Intent intent = new Intent(context, ChatView.class);
        // The chat screen receives the group id, a group flag of true and the display name as
        // extras.
        intent.putExtra("id", getData().getGroupId());
        intent.putExtra("group", true);
        intent.putExtra("name", getData().getGroupName());
        context.startActivity(intent);
    }
    public GroupListDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_group_list,null);
        setView(view);
    }

    @Override
    public void bindView(GroupListBean data) {
        groupAvatar.setImageURI(data.getPic_tburl());
        groupName.setText(data.getGroupName());
        // Written on every bind, so rebinding the same row writes the same name again.
        Ioc.get(SharedPreferencesUtil.class).setGroupName(data.getGroupId(),data.getGroupName());
    }
}
