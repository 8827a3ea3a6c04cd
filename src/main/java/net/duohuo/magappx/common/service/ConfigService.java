/*
 * Keeps everything in the config_service preferences: page configs under page_<name> and ads under
 * ad_<place>. loadPage() stores every page in the answer and then fires each page name as an
 * event, so listeners can read the new text with loadPage(name). loadAd stores and returns a
 * place's ads, and listAdFromCache reads them back. User tools are fetched on every call and not
 * stored.
 */
package net.duohuo.magappx.common.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.find.model.ToolItem;

import java.util.List;

/**
 * Loads the site's page configs (e.g. "index_fragment", the home tabs), ads by place and the user's
 * tools. Page configs and ads are kept in preferences, so the last ones are at hand at once on the
 * next launch; a loaded page config fires its name on the EventBus.
 */
public class ConfigService {

    SharedPreferences store = Ioc.getApplicationContext().getSharedPreferences("config_service", Context.MODE_PRIVATE);

    public void loadPage() {
        Net.url(API.Common.page).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty answer leaves the stored pages untouched and fires no events.
                if (!result.success() || result.getData() == null) return;
                JSONObject pages = result.getData();
                // Records the home page config in MonitorCenter; a missing key yields the text
                // loadConfig:null.
                MonitorCenter.loadConfig = "loadConfig:" + pages.getString("index_fragment");
                SharedPreferences.Editor editor = store.edit();
                for (String name : pages.keySet()) {
                    editor.putString("page_" + name, pages.getString(name));
                }
                // commit writes synchronously, and every write finishes before any event fires, so
                // a listener always reads the new value.
                editor.commit();
                for (String name : pages.keySet()) {
                    Ioc.get(EventBus.class).fireEvent(name);
                }
            }
        });
    }

    /**
     * The JSON text of the page config last loaded under that name; null before any load.
     */
    public String loadPage(String name) {
        return store.getString("page_" + name, null);
    }

    public List<PicAd> listAdFromCache(String place) {
        // With nothing cached yet, the default "[]" parses to an empty list.
        return JSON.parseArray(store.getString("ad_" + place, "[]"), PicAd.class);
    }

    /**
     * Fetches the running ads of a place and keeps them for listAdFromCache; task may be null.
     */
    public void loadAd(final String place, final Task<List<PicAd>> task) {
        Net.url(API.Common.ad).param("place", place).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed load keeps the old cache and never calls task.
                if (!result.success()) return;
                // A missing list is stored as "[]", so both the cache and the task see an empty
                // list instead of the old ads.
                String list = result.getList() == null ? "[]" : result.getList().toJSONString();
                store.edit().putString("ad_" + place, list).commit();
                if (task != null) {
                    task.onResult(JSON.parseArray(list, PicAd.class));
                }
            }
        });
    }

    public void loadUserTools(final Task<List<ToolItem>> task) {
        Net.url(API.Common.defaulttools).showProgress(false).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // task must not be null here, unlike in loadAd; on failure nothing is called.
                    task.onResult(JSON.parseArray(result.getList() == null ? "[]" : result.getList().toJSONString(), ToolItem.class));
                }
            }
        });
    }
}
