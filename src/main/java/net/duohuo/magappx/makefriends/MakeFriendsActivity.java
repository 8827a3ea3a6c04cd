/*
 * Lists matched users page by page. A DataPageAdapter loads JSONObject pages from makeFriendsList
 * and makes a FriendDataView for each row. The row reads its fields by key and uses "user_id" from
 * its data for both taps: the row opens that user's home, the start_chat button opens
 * datingChatPay for that user.
 */
package net.duohuo.magappx.makefriends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 交友: the users matched for the user. A row opens the user's home; "打招呼" leads to the paid
 * greeting (datingChatPay).
 */
@SchemeName("datingIndex")
public class MakeFriendsActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_listview);
        setTitle("交友");
        // Each entry of a page stays a raw JSONObject, so the rows read their fields by key name.
        DataPageAdapter adapter = new DataPageAdapter(this, API.MakeFriends.makeFriendsList, JSONObject.class, FriendDataView.class);
        listView.setAutoLoad();
        listView.setAdapter(adapter);
        // Asks the adapter for its first page.
        adapter.next();
    }

    /**
     * A matched user: head, name and self description.
     */
    public static class FriendDataView extends DataView<JSONObject> {

        @BindView(R.id.head)
        FrescoImageView headV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.des)
        TextView desV;

        /**
         * A static nested class with a Context-only constructor, so rows can be built without an
         * instance of the activity.
         */
        public FriendDataView(Context context) {
            super(context);
            setView(LayoutInflater.from(context).inflate(R.layout.make_friends_item, null));
        }

        @Override
        public void bindView(JSONObject data) {
            // The default avatar is shown while the head loads.
            headV.loadView(SafeJsonUtil.getString(data, "head"), R.drawable.default_avatar, true);
            nameV.setText(SafeJsonUtil.getString(data, "name"));
            desV.setText(SafeJsonUtil.getString(data, "des"));
        }

        @OnClick(R.id.box)
        public void boxClick() {
            // The user id is read from the bound row at tap time, so the tap follows whatever data
            // the row was last bound to.
            UrlSchemeProxy.userHome(getContext()).userId(SafeJsonUtil.getString(getData(), "user_id")).go();
        }

        @OnClick(R.id.start_chat)
        public void helloClick() {
            // Goes to the greeting screen rather than straight to a chat; payment is handled
            // there.
            UrlSchemeProxy.datingChatPay(getContext()).userId(SafeJsonUtil.getString(getData(), "user_id")).go();
        }
    }
}
