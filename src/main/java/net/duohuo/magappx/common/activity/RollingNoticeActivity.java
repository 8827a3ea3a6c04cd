/*
 * Lists the info items of one category, opened through the "rollingNotice" scheme with catId taken
 * from the intent. A paged adapter loads the list. Each successful load sets the screen title to
 * the category name, and when touch is 1 it fills the header with the first entry of the
 * response's "toppics".
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;

@SchemeName("rollingNotice")
public class RollingNoticeActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;

    @Extra(def = "cat_id")
    String catId;

    DataPageAdapter adapter;
    InfoHeadDataView infoHeadDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rolling_notice_activity);
        ButterKnife.bind(this);
        infoHeadDataView = new InfoHeadDataView(getActivity());
        listview.addHeaderView(infoHeadDataView.getRootView());
        init();
    }

    /**
     * The header view must be added before setAdapter. cache() is called before next() starts
     * loading the first page, all filtered by cat_id.
     */
    private void init() {
        adapter = new DataPageAdapter(this, "https://app.site.example/mag/info/v1/info/infoListByCatId", "info_item");
        adapter.param("cat_id", catId);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.next();
        listview.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int touch) {
        if (task.getResult().success()) {
            String info = task.getResult().plain();
            // The title comes from the whole plain response parsed as an InfoItem; a null category
            // name shows as the text "null".
            InfoItem infoItem = JSON.parseObject(info, InfoItem.class);
            getNavigator().setTitle(infoItem.getCatName()+"");
            if (touch == 1) {
                JSONObject datas = task.getResult().json();
                if (datas == null) return;
               // A response without "toppics" leaves the header as it was, while an empty or
               // unparsable list clears it with null.
               if (datas.containsKey("toppics")) {
                    List<InfoHeadItem> items = JSON.parseArray(datas.getString("toppics"), InfoHeadItem.class);
                    if (items != null && items.size() > 0) {
                        InfoHeadItem headItem = items.get(0);
                        infoHeadDataView.setData(headItem);
                    } else {
                        infoHeadDataView.setData(null);
                    }
                }
            }
        }

    }
}
