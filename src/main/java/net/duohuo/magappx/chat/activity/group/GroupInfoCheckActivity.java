/*
 * Fetches a pending group's audit record by id once on creation and fills the group home-page
 * layout with its picture, name, description and state text. The apply view is reused as the state
 * button and opens the edit screen for the same id, so the group can be changed and resubmitted.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A created group still under review (id): its picture, name, description and review state
 * ("status_str"); the state button opens the group's edit screen.
 */
@SchemeName("groupInfoCheck")
public class GroupInfoCheckActivity extends MagBaseActivity {

    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;
    @BindView(R.id.apply)
    TextView statusV;

    @Extra
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_chat_home_page);
        setTitle("群聊审核");
        Net net = Net.url(API.Chat.getGroupAudit);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed fetch the fields stay empty, but the button still opens the editor
                // for id.
                if (result.success()) {
                    JSONObject data = result.getData();
                    groupHeadV.loadView(data.getString("pic_url"), R.color.image_def);
                    groupNameV.setText(data.getString("name"));
                    groupDesV.setText(data.getString("des"));
                    statusV.setText(data.getString("status_str"));
                }
            }
        });
    }

    @OnClick(R.id.apply)
    public void onStatusClick() {
        // Uses the id extra rather than an id from the response, so it works even before the fetch
        // returns.
        UrlSchemeProxy.groupchatedit(this).id(id).go();
    }
}
