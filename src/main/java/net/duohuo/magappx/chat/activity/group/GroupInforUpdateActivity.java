/*
 * Reuses the create form for editing: it points submit at the edit address, then loads the group's
 * present values into the same fields.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;

/**
 * Edits the picture, name and description of the group id, filled with its present values.
 */
@SchemeName("groupchatedit")
public class GroupInforUpdateActivity extends CreateGroupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // url and id are set here so that the parent's submit sends this group's id to the edit
        // address.
        url = API.Chat.editOrCreateChatGroup;
        id = getIntent().getStringExtra("id");
        super.onCreate(savedInstanceState);
        setTitle("编辑群资料");
        Net net = Net.url(API.Chat.getChatGroupInfo);
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The picture is only displayed here; picAid stays null until the user picks a new
                // picture.
                if (result.success()) {
                    JSONObject data = result.getData();
                    groupHeadV.loadView(data.getString("pic_url"), R.color.image_def);
                    groupNameV.setText(data.getString("name"));
                    groupDesV.setText(data.getString("des"));
                }
            }
        });
    }
}
