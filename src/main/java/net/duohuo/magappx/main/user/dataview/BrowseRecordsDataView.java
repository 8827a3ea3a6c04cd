/*
 * Shows one browse-history entry stored in the local database as a swipeable list row. Tapping the
 * text opens the entry's url. The swipe menu's delete removes the row from the database, reloads
 * the owning adapter and snaps the menu shut.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

public class BrowseRecordsDataView extends DataView<BrowseRecordsDbBean> {
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.des)
    TextView desV;

    @Inject
    DhDB db;

    public BrowseRecordsDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.browse_record_item, null);
        setView(view);
    }

    @Override
    public void bindView(BrowseRecordsDbBean bean) {
        // A null title span becomes empty text, so a reused row never keeps the previous entry's
        // title.
        desV.setText(bean.getTitleSpannable()==null?"":bean.getTitleSpannable());

    }

    @OnClick(R.id.des)
    public void desClick() {
        if(getData() != null) {
            UrlScheme.toUrl(getContext(), getData().url);
        }
    }

    @OnClick(R.id.delete)
    public void deleteClick() {
        if (db != null) {
            db.delete(getData());
            ((DbBeanAdapter)getAdapter()).refresh();
            swipeMenuLayoutV.quickClose();
        }
    }

}
