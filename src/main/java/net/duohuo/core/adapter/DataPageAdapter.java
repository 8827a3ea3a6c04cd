/*
 * Feeds a BeanAdapter from a DataPage that is bound to one Net built from the url. The adapter's
 * param, cache, hideProgress and setUrl calls change that shared Net, and its paging calls pass
 * straight to the DataPage. The inner AdapterDataPage turns each answer into rows, puts them into
 * the adapter's values (replacing them on page 1, appending on later pages) and redraws.
 * Parameters set on the Net before a posted load runs are sent with that load.
 */
package net.duohuo.core.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;

/**
 * BeanAdapter whose values a DataPage loads from url page by page. With a bean class the items
 * become beans drawn by the data view; without one they become TypeBeans of their "_type" (or the
 * given row type) drawn by the registered data views; rows of an unregistered type are left out.
 */
public class DataPageAdapter extends BeanAdapter {

    /**
     * Shared with dataPage, so parameters set through param() travel with every page request, next
     * to the "p" that DataPage sets before each get.
     */
    protected Net net;

    protected DataPage dataPage;

    public DataPageAdapter(Context context, String url) {
        this(context, url, (String) null);
    }

    public DataPageAdapter(Context context, String url, String type) {
        super(context, type);
        net = Net.url(url);
        dataPage = new AdapterDataPage(net, null);
    }

    public DataPageAdapter(Context context, String url, Class<?> beanClass, Class<? extends DataView> dataViewClass) {
        super(context, dataViewClass);
        net = Net.url(url);
        dataPage = new AdapterDataPage(net, beanClass);
    }

    class AdapterDataPage extends DataPage {

        AdapterDataPage(Net net, Class<?> beanClass) {
            super(net, beanClass);
        }

        @Override
        protected List buildList(Result result) {
            // A bean class, a failed answer or an answer with no list all fall back to the base
            // rules, which give beans for the first case and null for the other two.
            if (beanClass != null || !result.success() || result.getList() == null) {
                return super.buildList(result);
            }
            List<TypeBean> list = new ArrayList<>();
            JSONArray array = result.getList();
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                // An item's own "_type" wins over the adapter's type field; for example,
                // {"_type":"pic"} becomes a "pic" row whatever row type the adapter was built
                // with.
                String itemType = item.getString("_type") != null ? item.getString("_type") : type;
                // Rows of a type no data view is registered for are left out.
                if (TypeBean.getDataViewClass(itemType) == null) {
                    continue;
                }
                // With no registered bean class, the raw JSONObject becomes the TypeBean's value;
                // with one, fastjson converts the item to that class.
                Class<?> cls = TypeBean.getBeanClass(itemType);
                list.add(new TypeBean<Object>(itemType, cls == null ? item : item.toJavaObject(cls)));
            }
            // This may be empty when every row was dropped; DataPage then sets hasMore to false,
            // so a page made only of unregistered types ends paging.
            return list;
        }

        @Override
        protected void onPageLoaded(List list, int loadPage) {
            // Page 1 is the first load or a refresh, so the old rows go; later pages append.
            // notifyDataSetChanged makes the list redraw with the new values.
            if (loadPage == 1) {
                values.clear();
            }
            values.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The value goes onto the shared Net and is sent with the next page request, and with every
     * one after it.
     */
    public void param(String key, Object value) {
        net.param(key, value);
    }

    public void setUrl(String url) {
        dataPage.setUrl(url);
    }

    public void cache() {
        net.cache();
    }

    public void hideProgress() {
        net.showProgress(false);
    }

    public void setDataBuilder(DataPage.DataBuilder dataBuilder) {
        dataPage.setDataBuilder(dataBuilder);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack) {
        dataPage.addOnLoadSuccessCallBack(onLoadSuccessCallBack);
    }

    public void addOnLoadErrorCallBack(DataPage.OnLoadErrorCallBack onLoadErrorCallBack) {
        dataPage.addOnLoadErrorCallBack(onLoadErrorCallBack);
    }

    public void singlePage() {
        dataPage.singlePage();
    }

    public boolean hasMore() {
        return dataPage.hasMore();
    }

    public void next() {
        dataPage.next();
    }

    public void refresh() {
        dataPage.refresh();
    }
}
