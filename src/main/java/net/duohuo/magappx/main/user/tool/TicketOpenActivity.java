/*
 * Shows an incoming coupon or card gift, described by a JSON string in the "infos" extra, and lets
 * the user claim it. onCreate slides the panel up, parses infos into jo, and fills in the avatar,
 * name and message. getTicket sends a receive request built from jo's id, sender id and group id.
 * After a successful reply it stores the received state for msgId, and returns infos when the
 * server's data is 1. In every case it then finishes and opens the receive detail page for the id.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

public class TicketOpenActivity  extends LyeahActivity {

    @Extra(name = "infos") String infos;
    
    @BindView(R.id.head) SimpleDraweeView headV;
    @BindView(R.id.name) TextView nameV;
    @BindView(R.id.subtitle) TextView subtitleV;
    @BindView(R.id.des) TextView desV;
    @BindView(R.id.box) LinearLayout box;
    
    JSONObject jo;
    
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_open_ticket);
        
        // View binding and extra injection both run before infos and the views are used below.
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        
        // The panel slides from 400dp below its place up to 0 over 200 ms.
        ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(this, 400), 0).setDuration(200).start();
        
        // Kept as a field because getTicket later reads id, user_id, group_id and msgId from it.
        jo = JSON.parseObject(infos);
        headV.setImageURI(jo.getString("user_head"));
        nameV.setText(jo.getString("user_name"));
        desV.setText(jo.getString("des"));
    }
    
    
    
    @Override
    public void finish() {
        super.finish();
        // The fade transition applies to every finish, including the one in getTicket.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @OnClick(R.id.getticket)
    public void getTicket(){
        
        Net task = Net.url("https://app.magserver.example/mag/user/v1/Card/receiveCard");
        task.param("id", jo.getString("id"));
        // The chat user prefix is stripped from the sender id: a user_id made of the prefix
        // followed by 42 is sent as 42.
        task.param("send_userid", SafeJsonUtil.getString(jo,"user_id").replace(MagappChatCore.user_prefix,""));
        task.param("group_id", SafeJsonUtil.getString(jo,"group_id"));
        task.get(new Task<Result>() {
            @Override
            public void onResult(Result data) {
                if(data.success()){
                    // The received state is cached on any successful reply, before the data value
                    // is checked.
                    String msgId = jo.getString("msgId");
                    // 缓存领取状态
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(msgId, true);
                    //领取状态
                    Integer isSuccess = Integer.valueOf(data.get("data").toString());
                    // -1 is Activity.RESULT_OK, so the caller gets infos back only when the server
                    // reports 1.
                    if(isSuccess == 1){
                        Intent intent = getIntent();
                        intent.putExtra("infos", infos);
                        setResult(-1,intent);
                    }
                }
                // Finishing and opening the detail page happen whether or not the request
                // succeeded.
                finish();
                UrlScheme.toUrl(TicketOpenActivity.this, "https://app.magserver.example/mag/user/v1/card/receiveCardView?id="+jo.getString("id"));
            }
        });
    }
    
}
