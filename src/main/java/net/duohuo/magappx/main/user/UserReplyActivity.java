/*
 * Lists the replies from API.User.replyList in a paged list, each item parsed as ReplyModel and
 * drawn by ReplyDataView.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.model.ReplyModel;

/**
 * The replies others sent to the user's contents.
 */
@SchemeName("userSharePost")
public class UserReplyActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("回复我的");
        // Unlike UserInformationActivity, neither singlePage() nor hideMoreView() is called, and
        // the adapter stays local because nothing reloads it later.
        DataPageAdapter adapter = new DataPageAdapter(this, API.User.replyList, ReplyModel.class, ReplyDataView.class);
        adapter.next();
        listView.setAdapter(adapter);
    }
}
