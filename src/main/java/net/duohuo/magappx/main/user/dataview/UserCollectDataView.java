/*
 * Shows one collected item as a list row and lets the user open or delete it. The constructor
 * inflates the row layout and sizes the thumbnail. bindView then switches between a picture layout
 * and a text-only layout and shows or hides the author header. A click follows the item's link. A
 * long press asks for confirmation, calls the cancel-collect service with the item's key and, on
 * success, removes the row from the adapter's list.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.UserCollectItem;

public class UserCollectDataView extends DataView<UserCollectItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.box1)
    View box1V;
    @BindView(R.id.box2)
    View box2V;
    @BindView(R.id.title1)
    TextView title1V;
    @BindView(R.id.theme1)
    TextView theme1V;
    @BindView(R.id.theme2)
    TextView theme2V;
    @BindView(R.id.title2)
    TextView title2V;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.sparetimeone)
    TextView sparetimeOneV;
    @BindView(R.id.sparetimetwo)
    TextView sparetimeTwoV;
    @BindView(R.id.user_name)
    TextView userNameV;
    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.collect_box)
    @ClickAlpha
    View collectBoxV;

    public UserCollectDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_collect_item, null));
        // Four square thumbnails fit across the screen after a 30dp margin; for example, a 1080px
        // screen at density 3 gives (1080 - 90) / 4 = 247px after integer division.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 4;
        int height = width;
        layoutPic(picV, width, height);
    }

    /**
     * The picture's layout params are cast to LinearLayout.LayoutParams, so pic must sit directly
     * in a LinearLayout or the cast fails.
     */
    public void layoutPic(FrescoImageView pic, int wid, int hei) {
        LinearLayout.LayoutParams params = (LinearLayout
                .LayoutParams) pic.getLayoutParams();
        params.width = wid;
        params.height = hei;
        pic.setWidthAndHeight(wid, hei);
        pic.setLayoutParams(params);
    }

    @Override
    public void bindView(UserCollectItem item) {
        if(item == null){
            return;
        }
        // A toUserId of 0 marks a row with no author header, and any non-null pic, even an empty
        // string, selects the picture layout.
        boolean shareTopic = item.getToUserId() == 0;
        boolean hasPicture = item.getPic() != null;
        box1V.setVisibility(hasPicture?View.VISIBLE:View.GONE);
        box2V.setVisibility(hasPicture?View.GONE:View.VISIBLE);
        getRootView().findViewById(R.id.toUserLayout).setVisibility(shareTopic?View.GONE:View.VISIBLE);
        // When the header is hidden, its time, name and avatar are left untouched; the time then
        // appears in the spare time view of whichever layout is shown.
        if (!shareTopic) {
            timeV.setText(item.getCreateTimeStr());
            userNameV.setText(item.getName());
            headV.loadView(item.getHead(),R.color.image_def,true);
        }
        if (hasPicture) {
            picV.loadView(item.getPic(),R.color.image_def);
            title1V.setText(item.getTitle());
            theme1V.setText(item.getCatName());
            sparetimeOneV.setVisibility(shareTopic?View.VISIBLE:View.GONE);
            sparetimeOneV.setText(item.getCreateTimeStr());
        } else {
            title2V.setText(item.getTitle());
            theme2V.setText(item.getCatName());
            sparetimeTwoV.setVisibility(shareTopic?View.VISIBLE:View.GONE);
            sparetimeTwoV.setText(item.getCreateTimeStr());
        }
    }


    @OnClick(R.id.collect_box)
    public void collectBoxClick(){
        UserCollectItem userCollectItem = getData();
        if(userCollectItem == null){
            return;
        }
        String url = userCollectItem.getLink();
        if(TextUtils.isEmpty(url)){
            return;
        }
        UrlScheme.toUrl(context, url);
    }

    @OnLongClick(R.id.collect_box)
    public boolean collectBoxOnLongClick(){
        // Returning true consumes the long press so no click follows it; the deletion happens
        // later, in the dialog callback.
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条收藏？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only a which of -1 sends the request; any other button just closes the dialog.
                if(which == -1) {
                    Net net = Net.url("https://app.example/mag/user/v1/User/cancelCollect");
                    // getData() is read when the user confirms, not when the long press started.
                    net.param("key", getData().getKey());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if(result.success()) {
                                Ioc.get(IDialog.class).showToastShort(getContext(), "删除成功");
                                // The row at its current position is removed from the adapter's
                                // backing list before the redraw, so it disappears without a
                                // reload.
                                getAdapter().getValues().remove(getPosition());
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        return true;
    }


}
