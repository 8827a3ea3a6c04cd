/*
 * Reads the JSON handed in as sharedata and copies its title, des, picurl and linkurl into one
 * Share object. It then shows the picture, title and description, and opens a share popup from the
 * navigation bar action. The Share is built once in onCreate and captured by the click listener,
 * so every tap shares the same values.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * The share card of a column: "sharedata" (JSON with title, des, picurl, linkurl) shown as a
 * card, shared from the bar.
 */
@SchemeName("columnShare")
public class ColumnShareActivity extends MagBaseActivity {

    @Extra
    String sharedata;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_video_album_list_item);
        setTitle("分享");
        JSONObject data = SafeJsonUtil.parseJSONObject(sharedata);
        // Declared final so the click listener below can reuse it; platforms "ALL" and an empty
        // typeText are fixed for every column share.
        final Share share = new Share();
        share.platforms = "ALL";
        share.title = SafeJsonUtil.getString(data, "title");
        share.description = SafeJsonUtil.getString(data, "des");
        share.pic = SafeJsonUtil.getString(data, "picurl");
        share.url = SafeJsonUtil.getString(data, "linkurl");
        share.typeText = "";
        picV.loadView(share.pic, R.color.image_def);
        nameV.setText(share.title);
        desV.setText(share.description);
        getNavigator().setActionText("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePopWindow sharePopWindow = new SharePopWindow(getActivity());
                sharePopWindow.setShare(share);
                // Only the plain platform choices remain: the share card and the popup's extra
                // functions are hidden before show.
                sharePopWindow.hideShareCard();
                sharePopWindow.hideOtherFunction();
                sharePopWindow.show(getActivity());
            }
        });
    }
}
