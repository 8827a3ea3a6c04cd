/*
 * Feeds DataPage's loaded pages to a DataPageRecycleAdapter. Each page's list is appended, and
 * page 1 restarts the list, so a refresh does not duplicate rows.
 */
package net.duohuo.magappx;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Net;

/**
 * DataPage of a DataPageRecycleAdapter: page 1 replaces the adapter's values, later pages are appended.
 */
public class RecycleDataPage extends DataPage {

    DataPageRecycleAdapter adapter;

    public RecycleDataPage(Net net, DataPageRecycleAdapter adapter) {
        super(net);
        this.adapter = adapter;
    }

    public RecycleDataPage(Net net, DataPageRecycleAdapter adapter, Class<?> cls) {
        super(net, cls);
        this.adapter = adapter;
    }

    @Override
    protected void onPageLoaded(List list, int loadPage) {
        // Page 1 arrives on the first load or on a refresh; clearing first stops the old rows from
        // staying in front of the new ones.
        if (loadPage == 1) {
            adapter.clear();
        }
        adapter.addAll(list);
    }
}
