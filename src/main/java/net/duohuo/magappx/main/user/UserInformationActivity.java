/*
 * Shows the profile fields from API.User.userProfileList as one page of rows drawn by
 * UserInfoDataView, and reloads them when the simple editor returns RESULT_OK. onCreate builds the
 * adapter into the shared field, which onActivityResult later uses, and UserMoreInfoActivity
 * reuses this setup through super.onCreate.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserInfoDataView;
import net.duohuo.magappx.main.user.model.UserProfileItem;

/**
 * The user's profile fields, group by group, each editable in place; reloaded after a field was
 * edited on the text editor.
 */
@SchemeName("useredit")
public class UserInformationActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Kept as a field, not a local, so onActivityResult refreshes the same adapter that onCreate
     * attached to the list.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setTitle("个人资料");
        adapter = new DataPageAdapter(this, API.User.userProfileList, UserProfileItem.class, UserInfoDataView.class);
        adapter.singlePage();
        adapter.next();
        listView.setAdapter(adapter);
        listView.hideMoreView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the simple editor's RESULT_OK reloads; a cancelled edit or another request code
        // leaves the rows as they are.
        if (requestCode == IntentUtils.code_start_simple_edit && resultCode == RESULT_OK) {
            adapter.refresh();
        }
    }
}
