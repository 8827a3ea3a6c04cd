/*
 * Pages a local table into the list by running queryNextSql, keeping loaded rows in values and
 * stopping once a page comes back empty.
 */
package net.duohuo.magappx.chat.adapter;

import android.content.Context;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Rows of a database table read page by page: the query's single ? takes the number of rows
 * already loaded (the LIMIT offset). A page with no rows ends the list.
 */
public class DbBeanAdapter extends BeanAdapter {

    Class<?> beanClass;

    String queryNextSql;

    boolean hasMore = true;

    public DbBeanAdapter(Context context, Class<?> beanClass, Class<? extends DataView> dataViewClass) {
        super(context, dataViewClass);
        this.beanClass = beanClass;
    }

    /**
     * Must be set before next or refresh, since both run this query.
     */
    public void setQueryNextSql(String queryNextSql) {
        this.queryNextSql = queryNextSql;
    }

    public void next() {
        if (!hasMore) {
            return;
        }
        // The offset is the number of rows already held, so with 20 loaded the query runs with 20;
        // no row repeats as long as the table is unchanged.
        List list = Ioc.get(DhDB.class).queryList(beanClass, queryNextSql, values.size());
        hasMore = !list.isEmpty();
        values.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and resets hasMore, so the query starts again from offset 0.
     */
    public void refresh() {
        values.clear();
        hasMore = true;
        next();
    }
}
