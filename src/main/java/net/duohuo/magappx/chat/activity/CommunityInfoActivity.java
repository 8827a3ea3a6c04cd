/*
 * Shows the detail card for one community assistant, identified by the assistantId extra. onCreate
 * sets the layout and title, then requests the detail by id without a progress dialog. It fills
 * the views from the response data only when the result reports success. The history button opens
 * CommunityHistoryActivity with the same id, and the go button just closes this screen.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("communityInfo")
public class CommunityInfoActivity extends MagBaseActivity {

    @BindView(R.id.assistantHead)
    FrescoImageView assistantHeadV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.go)
    TextView goV;

    /**
     * Injected from the launching intent. It is sent as the "id" request parameter and passed on
     * under "assistantId" when history is opened.
     */
    @Extra
    String assistantId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_info);
        setTitle("详情");

        Net net = Net.url(API.Chat.assistantDetailInfo);
        net.param("id", assistantId);
        net.showProgress(false);
        // On a failed result nothing is bound, so the views keep whatever the layout defines.
        net.get(new Task<Result>(){
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    bindView(result.getData());
                }
            }
        });
    }

    @OnClick(R.id.history)
    public void toHistory(View view){
        Intent intent = new Intent(getActivity(), CommunityHistoryActivity.class);
        // The key matches this activity's own extra name, so the history screen receives the id
        // under the same name.
        intent.putExtra("assistantId", assistantId);
        startActivity(intent);
    }

    /**
     * The assistant's picture, name and description; the go button reads 进入 and its name.
     */
    private void bindView(JSONObject data){
        // image_def is the placeholder color shown while pic_url loads, or when it cannot be
        // shown.
        assistantHeadV.loadView(data.getString("pic_url"), R.color.image_def, true);
        titleV.setText(data.getString("name"));
        desV.setText(data.getString("des"));
        goV.setText("进入" + data.getString("name"));
    }

    @OnClick(R.id.go)
    public void goClick(){
        // Going in just finishes this activity and returns to the screen that launched it.
        finish();
    }
}
