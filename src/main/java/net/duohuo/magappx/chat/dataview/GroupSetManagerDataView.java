/*
 * Shows one group-manager row with avatar, an optional certification badge and name, and lets the
 * user open that member's home page or remove them as manager. bindView fills the row from a
 * GroupMemberBean, and both click handlers read the same bean back through getData. Removal posts
 * to the server. Only on success does it close the swipe menu and drop the row from the owning
 * adapter.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class GroupSetManagerDataView extends DataView<GroupMemberBean>{


    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.cancel)
    TextView cancelV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;



    public GroupSetManagerDataView(Context context) {
        super(context);
        // Inflated without a parent, so root layout params declared in the XML are not applied by
        // this call.
        setView(LayoutInflater.from(context).inflate(R.layout.item_set_manager,null));
    }

    @Override
    public void bindView(GroupMemberBean bean) {
        headV.loadView(bean.getHead(),R.color.image_def,true);

        // A null or empty cert URL hides the badge. VISIBLE is set again in the other branch
        // because an earlier bind may have hidden it.
        if (TextUtils.isEmpty(bean.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        }else{
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(bean.getCertPicUrl(), R.color.image_def);
        }

        nameV.setText(bean.getName());
    }
    @OnClick(R.id.memberlayout)
    public void layoutClick(){
        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }
    @OnClick(R.id.cancel)
    public void cancelClick(){
        Net net = Net.url("https://app.forum.example/mag/easemob/ChatGroups/removeGroupsManager");
        // The group id comes from the value stored under the group_id key through get, not from
        // the bean. The bean supplies only the user id.
        net.param("id",get("group_id"));
        net.param("user_id",getData().getUser_id());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure nothing changes, so the row and its open swipe menu stay as they
                // were.
                if(result.success()){
                    swipeMenuLayoutV.quickClose();
                    getAdapter().remove(getPosition());
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

}
