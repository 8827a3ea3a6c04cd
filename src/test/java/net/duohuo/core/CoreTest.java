/*
 * Robolectric tests of the core library. Network tests run against a local test server, configured
 * by JSON that maps endpoint paths to lists, items, headers or HTML. The server field holds the
 * running instance, and the after-hook stops it. Asynchronous answers are awaited by polling
 * conditions with TestServer.waitUntil. Other tests cover the database, event bus, preferences and
 * intent extras.
 */
package net.duohuo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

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
import org.robolectric.shadows.ShadowLooper;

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
        // 25 fans are generated, fan1 to fan25, which is more than one page of 20.
        for (int i = 1; i <= 25; i++) {
            fans.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"user_id\":\"").append(i).append("\",\"name\":\"fan").append(i).append("\"}");
        }
        server = TestServer.start("{\"endpoints\":{\"mag/user/v1/UserNotify/myFansList\":{\"list\":\"fans\"}},\"collections\":{\"fans\":[" + fans + "]}}");
        final DataPageAdapter adapter = new DataPageAdapter(RuntimeEnvironment.getApplication(), API.Chat.fansList, AtFansData.class, AtFansShowDataView.class);
        adapter.refresh();
        TestServer.waitUntil(() -> adapter.getCount() == 20);
        View row = adapter.getView(0, null, null);
        assertEquals("fan1", ((TextView) row.findViewById(R.id.friend_fans_name)).getText().toString());
        // The second page holds 5 rows, yet hasMore stays true. Only the next request, which comes
        // back empty, ends the list.
        adapter.next();
        TestServer.waitUntil(() -> adapter.getCount() == 25);
        assertTrue(adapter.hasMore());
        adapter.next();
        TestServer.waitUntil(() -> !adapter.hasMore());
        assertEquals(25, adapter.getCount());
        // A refresh goes back to the first page, so the count drops to 20 again.
        adapter.refresh();
        TestServer.waitUntil(() -> adapter.getCount() == 20);
    }

    @Test
    public void netHandsOnTheServersFailureAndErrors() throws Exception {
        // The server answers with success false, code "1006" and a message, which the Result
        // exposes unchanged.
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
        // With the server gone, the request cannot connect and onError is called instead of
        // onResult.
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
    public void dataPageAsksAgainAfterANetworkErrorAndKeepsItsPageOnAFailedAnswer() throws Exception {
        String fans = "{'endpoints':{'mag/user/v1/UserNotify/myFansList':{'list':'fans'}},'collections':{'fans':[{'id':1},{'id':2},{'id':3}]}}";
        server = TestServer.start(fans);
        DataPageAdapter adapter = new DataPageAdapter(RuntimeEnvironment.getApplication(), API.Chat.fansList, AtFansData.class, AtFansShowDataView.class);
        int[] answers = {0};
        adapter.addOnLoadSuccessCallBack((task, page) -> answers[0]++);
        // A step of 2 gives pages of 2 rows, so 3 fans make two pages.
        adapter.param("step", 2);
        adapter.refresh();
        TestServer.waitUntil(() -> adapter.getCount() == 2);
        // Stopping the server makes the next page fail at the network level.
        server.stop();
        adapter.next();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        // Asked until a page is loaded again: none is while the failed request is still under way.
        server = TestServer.start("{'endpoints':{'mag/user/v1/UserNotify/myFansList':{'item':{},'top':{'success':false}}},'collections':{}}");
        // Polling with next() goes on until the load callback has counted a second answer, the
        // failed one from the new server.
        TestServer.waitUntil(() -> {
            adapter.next();
            return answers[0] == 2;
        });
        // A failed answer leaves the two loaded rows in place, and more can still be loaded.
        assertTrue(adapter.hasMore());
        server.stop();
        server = TestServer.start(fans);
        // Once the normal server is back, a later next() loads the third fan.
        TestServer.waitUntil(() -> {
            adapter.next();
            return adapter.getCount() == 3;
        });
    }

    @Test
    public void typedRowsOfAnUnknownTypeAreLeftOutAndASinglePageEndsTheList() throws Exception {
        // One row has a known type and one does not; only the known one is kept.
        server = TestServer.start("{'endpoints':{'rows':{'list':'rows'}},'collections':{'rows':[{'_type':'rolling_notice'},{'_type':'unknown'}]}}");
        DataPageAdapter adapter = new DataPageAdapter(RuntimeEnvironment.getApplication(), server.baseUrl + "rows");
        // In single-page mode the first answer ends the list.
        adapter.singlePage();
        adapter.refresh();
        TestServer.waitUntil(() -> adapter.getCount() == 1);
        assertFalse(adapter.hasMore());
    }

    /** A GET whose answers (null for an error) are kept. */
    static void get(Net net, List<Result> heard) {
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                heard.add(result);
            }

            @Override
            public void onError() {
                heard.add(null);
            }
        });
    }

    @Test
    public void netHandsTheCachedAnswerFirstAndCachesOnlySuccesses() throws Exception {
        server = TestServer.start("{'endpoints':{'a':{'list':'items'},'b':{'item':{},'top':{'success':false}}},'collections':{'items':[{'id':'1'}]}}");
        List<Result> heard = new ArrayList<>();
        // Each path is fetched twice. The wait for a non-cache answer lets a cached answer come
        // first without ending the wait early.
        for (String path : new String[]{"a", "b", "a", "b"}) {
            int before = heard.size();
            // The item is added before the third request, the second fetch of "a". The cache then
            // still holds one item while the server holds two.
            if (before == 2) {
                server.collection("items").add(new JSONObject());
            }
            Net net = Net.url(server.baseUrl + path).showProgress(false);
            net.cache();
            get(net, heard);
            TestServer.waitUntil(() -> heard.size() > before && !heard.get(heard.size() - 1).isCache());
        }
        // Five answers arrive: "a", failed "b", cached "a", fresh "a", and "b" with no cached
        // copy, because failures are not cached.
        assertEquals(5, heard.size());
        assertTrue(heard.get(2).isCache());
        assertEquals(1, heard.get(2).getList().size());
        assertEquals(2, heard.get(3).getList().size());
    }

    @Test
    public void netFailsOnABadLinkAndAnHttpErrorClosingItsProgressAndReadsAPageAsAFailedAnswer() throws Exception {
        server = TestServer.start("{'endpoints':{'page':{'html':'<p>hi</p>'}},'collections':{}}");
        Activity screen = Robolectric.setupActivity(Activity.class);
        List<Result> heard = new ArrayList<>();
        get(Net.url("no link"), heard);
        get(Net.url(server.baseUrl + "files/none"), heard);
        screen.getFragmentManager().executePendingTransactions();
        assertTrue(screen.getFragmentManager().findFragmentByTag("progress") != null);
        TestServer.waitUntil(() -> heard.size() == 2);
        screen.getFragmentManager().executePendingTransactions();
        assertNull(screen.getFragmentManager().findFragmentByTag("progress"));
        assertTrue(heard.get(0) == null && heard.get(1) == null);
        get(Net.url(server.baseUrl + "page").showProgress(false), heard);
        TestServer.waitUntil(() -> heard.size() == 3);
        assertFalse(heard.get(2).success());
        assertEquals("<p>hi</p>", heard.get(2).plain());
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
        // Delivery runs on the main looper, so the looper is run before checking.
        ShadowLooper.idleMainLooper();
        assertEquals("first", got.get(0));
        bus.unregisterListener("kept", "test");
        bus.fireEvent("kept", "second");
        bus.clearEvents("kept");
        bus.registerListener("kept", "test", listener);
        ShadowLooper.idleMainLooper();
        // Only "first" arrived, because "second" was cleared before the listener came back.
        assertEquals(1, got.size());
    }

    @Test
    public void preferenceFieldsSurviveCommitAndLoad() {
        // Values committed from one instance are read back by a fresh instance through load().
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
