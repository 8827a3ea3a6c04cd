/*
 * Loads an assistant's past messages from the server once and shows them with the assistant chat's
 * MessageAdapter, without storing them locally; a failed request leaves the list empty.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 历史消息: the past messages of an assistant (assistantId), loaded from the server.
 */
public class CommunityHistoryActivity extends MagBaseActivity {

    @Extra
    String assistantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RecyclerView is built in code and is the whole content, so no layout file is used.
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        setTitle("历史消息");
        Net net = Net.url(API.Chat.communityHistory);
        net.param("assistant_id", assistantId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The result list is turned back into a JSON string and parsed into
                    // CommunityDbBean objects, the type MessageAdapter takes.
                    recyclerView.setAdapter(new CommunityAssistantActivity.MessageAdapter(JSON.parseArray(result.getList().toJSONString(), CommunityDbBean.class)));
                }
            }
        });
    }
}
