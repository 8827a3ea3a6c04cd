/*
 * Lists the members of the show circle named by the "circle_id" extra, paging API.Show.showMember
 * results as ShowMember items drawn with the business circle's member row view.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberDataView;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The members of a show circle.
 */
@SchemeName("showMember")
public class ShowMemberActivity extends MagBaseActivity {
    @Extra
    String circle_id;
    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("成员");
        // The adapter is keyed by the circle_id extra and asks for its first page with next().
        DataPageAdapter adapter = new DataPageAdapter(this, API.Show.showMember, ShowMember.class, BusinessMemberDataView.class);
        adapter.param("circle_id", circle_id);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        adapter.next();
    }
}
