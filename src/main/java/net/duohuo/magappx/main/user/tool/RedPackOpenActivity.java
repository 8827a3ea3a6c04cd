/*
 * Shows a red packet and lets the user try to open it. onCreate slides the card in and fills the
 * sender's avatar, name and description from the JSON passed in infos. Tapping open spins the
 * button and posts the packet's id, key, sender and group to the server. The reply's data code
 * then opens the packet's detail page, with a result for the caller on code 1, or switches to a
 * sold-out state whose detail link opens the same page.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class RedPackOpenActivity extends LyeahActivity {
    @BindView(R.id.head)
    SimpleDraweeView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.subtitle)
    TextView subtitleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.box)
    RelativeLayout box;
    @BindView(R.id.open)
    View openV;
    @BindView(R.id.detail)
    TextView detailV;
    @Extra
    String infos;
    JSONObject jo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_pack_open_activity);
        ButterKnife.bind(this);
        // infos is only read after this call, which fills the @Extra field, so it must stay ahead
        // of the parse below.
        ProxyTool.inject(this);
        // Slides the card from 400dp below its place up to rest over 200 ms.
        ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(this, 400), 0).setDuration(200).start();
        jo = JSONObject.parseObject(infos);
        headV.setImageURI(jo.getString("user_head"));
        nameV.setText(jo.getString("user_name"));
        desV.setText(jo.getString("des"));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @OnClick(R.id.open)
    public void onClick() {
        // One turn takes 500 ms and a repeat count of 100 allows 101 turns, about 50 s, so the
        // spin lasts until the reply handler cancels it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(openV, "rotationY", 0, 360).setDuration(500);
        objectAnimator.setRepeatCount(100);
        objectAnimator.start();
        Net net = Net.url("https://app.example/mag/operative/v1/redPacket/receiveRedPacket");
        net.param("id", jo.getString("id"));
        net.param("key", jo.getString("key"));
        // Sends the sender id without MagappChatCore.user_prefix.
        net.param("send_userid", SafeJsonUtil.getString(jo, "user_id").replace(MagappChatCore.user_prefix, ""));
        net.param("group_id", SafeJsonUtil.getString(jo, "group_id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The packet's message is marked as received for every successful reply,
                    // whatever the data code.
                    String msgId = jo.getString("msgId");
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(msgId, true);
                    // On code 1 the infos JSON gains a link to the detail page and goes back to
                    // the caller with RESULT_OK before that page opens. Code -1 opens the page
                    // with no result, and code 0 shows the sold-out state.
                    if (Integer.valueOf(result.get("data").toString()) == 1) {
                        Intent intent = getIntent();
                        jo.put("link", "https://app.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
                        intent.putExtra("infos", jo.toJSONString());
                        setResult(RESULT_OK, intent);
                        UrlScheme.toUrl(RedPackOpenActivity.this, "https://app.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
                        finish();
                    } else if (Integer.valueOf(result.get("data").toString()) == -1) {
                        UrlScheme.toUrl(RedPackOpenActivity.this, "https://app.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
                        finish();
                    } else if (Integer.valueOf(result.get("data").toString()) == 0) {
                        subtitleV.setVisibility(View.INVISIBLE);
                        desV.setText("手慢了，红包派完了");
                        detailV.setVisibility(View.VISIBLE);
                        openV.setVisibility(View.GONE);
                    }
                    // Any other code leaves the screen unchanged but still stops the spin.
                    objectAnimator.cancel();
                }
            }
        });
    }

    @OnClick(R.id.detail)
    public void toDetail(){
        UrlScheme.toUrl(this,"https://app.example/mag/operative/v1/redPacket/redpacket?id="+jo.getString("id"));
        finish();
    }
}
