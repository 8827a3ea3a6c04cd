/*
 * Shows a paged list of users for one tag, and a bottom dialog that filters that list by sex.
 * onCreate creates the dialog first, then calls init only when the type extra is "1" or "2". init
 * picks the endpoint from type, sends tag_id, loads the first page and sets up the sex callback,
 * the tag-name label and the empty view. Choosing a sex adds a sex parameter to the same adapter
 * and reloads it, so later requests carry both tag_id and sex. Tapping either the search or the
 * screen view opens the dialog.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

@SchemeName("finduserlist")
public class LabelSearchUserActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Sent as tag_id with every request; empty when the extra is absent.
     */
    @Extra(def = "",name = "tag_id")
    String tagId;
    @BindView(R.id.empty_box)
    ViewStub stub;
    View viewStub;
    /**
     * "1" selects the tag-details endpoint and "2" selects the list-by-class endpoint; the default
     * is empty.
     */
    @Extra(def = "")
    String type;
    DataPageAdapter adapter;
    @BindView(R.id.label)
    TextView labelV;


    /**
     * Created in onCreate before init runs, because init registers its sex callback on this
     * dialog.
     */
    private NearByBottomDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.label_search_user_activity);
        setTitle("用户列表");
        dialog = new NearByBottomDialog(getActivity());

        // For any other type, including the default empty string, init is skipped, so no adapter
        // or empty view is set up.
        if (type.equals("1")||type.equals("2")) {
            init();
        }
    }

    public void init(){

        // Putting the literal first in "1".equals(type) picks the tag-details URL; only "2" can
        // reach here otherwise, and it gets the class-based URL.
        adapter = new DataPageAdapter(getActivity(),"1".equals(type)?"https://app.sample.example/mag/user/v1/user/userTagDetailsPage":"https://app.sample.example/mag/user/v1/User/getUserListByClass", LabelSearchUserItem.class, LabelSearchUserDataView.class);
        adapter.param("tag_id",tagId);
        adapter.next();
        listview.setAdapter(adapter);



        // The callback dismisses the dialog, overwrites the sex parameter on the existing adapter
        // and refreshes it, so the list reloads with the new filter.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                dialog.dismiss();
                adapter.param("sex",sex);
                adapter.refresh();
            }
        });

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int index) {

                boolean success = task.getResult().success();
                // Only a successful first page (index 1) updates the header, so loading later
                // pages does not rewrite it.
                if (success&&index == 1){
                    Object obj = task.getResult().get("tag_name");
                    String s=obj.toString();

                    // For example, a tag_name of music gives the label " “ music ” 标签".
                    labelV.setText(" “ "+s+" ” 标签");
                }

            }
        });

        // The stub is inflated here, inside init, so a screen that skips init has no empty view.
        viewStub = stub.inflate();
        // id获取
        ImageView emptyImage = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView emptyText = (TextView) viewStub.findViewById(R.id.list_empty_text);
        // listview添加空布局
        listview.setEmptyView(viewStub);
        // 图片和文字赋值
        emptyImage.setImageResource(R.drawable.business_empty_pic);
        emptyText.setText("暂无内容~");
    }

    /**
     * Both the search and the screen views open the same sex dialog.
     */
    @OnClick({R.id.search,R.id.screen})
    public void screenClick(){
        dialog.show();
    }

}
