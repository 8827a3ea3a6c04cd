package net.duohuo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magappx.API;
import net.duohuo.magappx.TestServer;
import net.duohuo.magappx.common.dataview.AtFansShowDataView;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    Server server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void dataPageAdapterPagesThroughTheServer() throws Exception {
        StringBuilder fans = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            fans.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"user_id\":\"").append(i).append("\",\"name\":\"fan").append(i).append("\"}");
        }
        server = TestServer.start("{\"endpoints\":{\"mag/user/v1/UserNotify/myFansList\":{\"list\":\"fans\"}},\"collections\":{\"fans\":[" + fans + "]}}");
        final DataPageAdapter adapter = new DataPageAdapter(RuntimeEnvironment.getApplication(), API.Chat.fansList, AtFansData.class, AtFansShowDataView.class);
        adapter.refresh();
        TestServer.waitUntil(() -> adapter.getCount() == 20);
        View row = adapter.getView(0, null, null);
        assertEquals("fan1", ((TextView) row.findViewById(R.id.friend_fans_name)).getText().toString());
        adapter.next();
        TestServer.waitUntil(() -> adapter.getCount() == 25);
        assertTrue(adapter.hasMore());
        adapter.next();
        TestServer.waitUntil(() -> !adapter.hasMore());
        assertEquals(25, adapter.getCount());
        adapter.refresh();
        TestServer.waitUntil(() -> adapter.getCount() == 20);
    }

    @Test
    public void netHandsOnTheServersFailureAndErrors() throws Exception {
        server = TestServer.start("{\"endpoints\":{\"mag/user/v1/user/login\":{\"item\":{},\"top\":{\"success\":false,\"code\":\"1006\",\"msg\":\"用户不存在\"}}},\"collections\":{}}");
        final List<Result> results = new ArrayList<>();
        Net.url(API.basePre + "mag/user/v1/user/login").param("name", "a").showProgress(false).post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                results.add(result);
            }
        });
        TestServer.waitUntil(() -> results.size() == 1);
        assertFalse(results.get(0).success());
        assertEquals("1006", results.get(0).code());
        assertEquals("用户不存在", results.get(0).msg());
        server.stop();
        final boolean[] error = {false};
        Net.url(API.basePre + "mag/user/v1/user/login").showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
            }

            @Override
            public void onError() {
                error[0] = true;
            }
        });
        TestServer.waitUntil(() -> error[0]);
        server = null;
    }

    @Test
    public void dhDbSavesQueriesUpdatesAndDeletesEntities() {
        DhDB db = Ioc.get(DhDB.class);
        Message message = new Message();
        message.content = "hello";
        message.conversationid = "c1";
        db.save(message);
        Message found = db.queryFrist(Message.class, "conversationid = ?", "c1");
        assertEquals("hello", found.content);
        found.content = "bye";
        db.update(found);
        assertEquals(1, db.queryList(Message.class, "content = ?", "bye").size());
        db.delete(found);
        assertNull(db.queryFrist(Message.class, "conversationid = ?", "c1"));
    }

    @Test
    public void eventsWithNoListenerAreKeptUntilCleared() {
        EventBus bus = Ioc.get(EventBus.class);
        final List<Object> got = new ArrayList<>();
        OnEventListener listener = new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                got.add(event.getParams()[0]);
                return super.doInUI(event);
            }
        };
        bus.fireEvent("kept", "first");
        bus.registerListener("kept", "test", listener);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("first", got.get(0));
        bus.unregisterListener("kept", "test");
        bus.fireEvent("kept", "second");
        bus.clearEvents("kept");
        bus.registerListener("kept", "test", listener);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, got.size());
    }

    @Test
    public void preferenceFieldsSurviveCommitAndLoad() {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.name = "lin";
        preference.userId = 7;
        preference.commit();
        UserPreference other = new UserPreference();
        other.load();
        assertEquals("lin", other.name);
        assertEquals(7, other.userId);
    }

    @Test
    public void proxyFillsExtrasByNameThenUnderlinedThenDefault() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPackSendActivity.class).putExtra("type", "2");
        RedPackSendActivity activity = Robolectric.buildActivity(RedPackSendActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.numLayout).getVisibility());
        intent = new Intent(RuntimeEnvironment.getApplication(), RedPackSendActivity.class).putExtra("type", "2").putExtra("form_chat", "false");
        activity = Robolectric.buildActivity(RedPackSendActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.numLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_share_hint).getVisibility());
    }
}
