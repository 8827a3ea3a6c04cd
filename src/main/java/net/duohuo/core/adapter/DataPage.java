package net.duohuo.core.adapter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

/**
 * Loads a list page by page through a Net: page number "p" from 1 (and "step" if the owner set
 * it), items under "list" of the answer. next() asks for the following page, refresh() for page 1
 * again; both start on the main thread after the caller's current work, so settings made right
 * after them still apply. A page with no items ends the list, and singlePage() stops after the
 * first. Subclasses put the loaded items into their adapter in onPageLoaded.
 */
public abstract class DataPage {

    public interface DataBuilder {
        /**
         * Turns an answer into the items of that page; null adds nothing.
         */
        List buildList(Result result, int page);
    }

    public interface OnLoadSuccessCallBack {
        /**
         * Called after every answer of a page (also a failed one), page 1 being the first.
         */
        void onLoadSuccess(Task task, int page);
    }

    public interface OnLoadErrorCallBack {
        /**
         * Called when a page got no answer (the request failed), page 1 being the first.
         */
        void onLoadError(int page);
    }

    protected Net net;

    protected Class<?> beanClass;

    DataBuilder dataBuilder;

    List<OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<>();

    OnLoadSuccessCallBack tempOnLoadSuccessCallBack;

    List<OnLoadErrorCallBack> onLoadErrorCallBacks = new ArrayList<>();

    int page;

    boolean hasMore = true;

    boolean singlePage;

    boolean loading;

    int loadCount;

    public DataPage(Net net) {
        this.net = net;
    }

    public DataPage(Net net, Class<?> beanClass) {
        this.net = net;
        this.beanClass = beanClass;
    }

    public void setUrl(String url) {
        net.setUrl(url);
    }

    public void setDataBuilder(DataBuilder dataBuilder) {
        this.dataBuilder = dataBuilder;
    }

    public void addOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
        onLoadSuccessCallBacks.add(onLoadSuccessCallBack);
    }

    public void addOnLoadErrorCallBack(OnLoadErrorCallBack onLoadErrorCallBack) {
        onLoadErrorCallBacks.add(onLoadErrorCallBack);
    }

    /**
     * Called once, after the next answer only.
     */
    public void setTempOnLoadSuccessCallBack(OnLoadSuccessCallBack onLoadSuccessCallBack) {
        this.tempOnLoadSuccessCallBack = onLoadSuccessCallBack;
    }

    public void singlePage() {
        singlePage = true;
    }

    public boolean hasMore() {
        return hasMore && !(singlePage && page > 0);
    }

    public void next() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!loading && hasMore()) {
                    load(page + 1);
                }
            }
        });
    }

    public void refresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load(1);
            }
        });
    }

    void load(final int loadPage) {
        loading = true;
        // An answer of an older load that a refresh overtook is dropped.
        final int count = ++loadCount;
        net.param("p", loadPage);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (count != loadCount) {
                    return;
                }
                if (!result.isCache()) {
                    loading = false;
                }
                List list = dataBuilder != null ? dataBuilder.buildList(result, loadPage) : buildList(result);
                if (result.success()) {
                    page = loadPage;
                    hasMore = list != null && !list.isEmpty();
                    onPageLoaded(list == null ? new ArrayList() : list, loadPage);
                }
                for (OnLoadSuccessCallBack callBack : new ArrayList<>(onLoadSuccessCallBacks)) {
                    callBack.onLoadSuccess(this, loadPage);
                }
                if (tempOnLoadSuccessCallBack != null) {
                    OnLoadSuccessCallBack callBack = tempOnLoadSuccessCallBack;
                    tempOnLoadSuccessCallBack = null;
                    callBack.onLoadSuccess(this, loadPage);
                }
            }

            @Override
            public void onError() {
                if (count == loadCount) {
                    loading = false;
                    for (OnLoadErrorCallBack callBack : new ArrayList<>(onLoadErrorCallBacks)) {
                        callBack.onLoadError(loadPage);
                    }
                }
            }
        });
    }

    /**
     * Without a DataBuilder: the "list" items as beans of the bean class, else as JSON objects.
     */
    protected List buildList(Result result) {
        if (!result.success()) {
            return null;
        }
        JSONArray list = result.getList();
        if (list == null) {
            return null;
        }
        return beanClass == null ? list : JSON.parseArray(list.toJSONString(), beanClass);
    }

    /**
     * The items of page loadPage; page 1 replaces what was there.
     */
    protected abstract void onPageLoaded(List list, int loadPage);
}
