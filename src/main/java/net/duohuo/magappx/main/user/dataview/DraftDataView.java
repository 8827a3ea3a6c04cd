/*
 * Lists a locally saved post draft. bindView parses the draft JSON to show the save time and
 * title, a text excerpt, the first still-existing local image and an image count. A tap reopens
 * the matching post editor with the draft and its database key, so editing continues from it. A
 * long press asks for confirmation before deleting the draft from the database and reloading the
 * adapter.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.show.LongContentPostAcitivity;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.DraftBean;

public class DraftDataView extends DataView<DraftBean> {
    @BindView(R.id.infor)
    TextView inforV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.layout)
    @ClickAlpha
    View layoutV;
    @BindView(R.id.contentlayout)
    View contentLayoutV;
    @BindView(R.id.pic_number)
    TextView picNumV;
    @BindView(R.id.piclayout)
    View piclayoutV;

    public DraftDataView(Context context) {
        super(context);

        View view = View.inflate(context, R.layout.item_draft_view, null);

        setView(view);
    }

    @Override
    public void bindView(DraftBean o) {
        // The formatter is built on each bind; timestamp is formatted as date and minute time and
        // joined to the title with two spaces.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        inforV.setText(simpleDateFormat.format(o.timestamp) + "  " + o.title);
        JSONObject data = JSON.parseObject(o.draft);
        JSONArray content = data.getJSONArray("richContent");
        // The excerpt prefers the draft's title and falls back to the content of the first
        // richContent block whose content is non-empty.
        String contentStr = data.getString("title");
        if (TextUtils.isEmpty(contentStr)) {
            for (int i = 0; i < content.size(); i++) {
                contentStr = content.getJSONObject(i).getString("content");
                if (!TextUtils.isEmpty(contentStr)) {
                    break;
                }
            }
        }
        String imgUrl = "";
        int imgNum = 0;
        // Each pic entry of each block is counted only if its local file exists: pictures are
        // checked by url, other entries by thumbFilePath. The first existing path becomes the
        // preview. For example, entries [missing picture, existing non-picture, existing picture]
        // give imgNum 2 with the thumbFilePath of the second as preview.
        for (int i = 0; i < content.size(); i++) {
            JSONArray pic = content.getJSONObject(i).getJSONArray("pic");
            for (int j = 0; j < pic.size(); j++) {
                JSONObject tmp = pic.getJSONObject(j);
                if (tmp.getBoolean("isPic")) {//是图片
                    File file = new File(tmp.getString("url"));
                    if (!file.exists()) {
                        continue;
                    }
                    imgNum++;
                    if (TextUtils.isEmpty(imgUrl)) {
                        imgUrl = tmp.getString("url");
                    }
                } else {
                    File file = new File(tmp.getString("thumbFilePath"));
                    if (!file.exists()) {
                        continue;
                    }
                    imgNum++;
                    if (TextUtils.isEmpty(imgUrl)) {
                        imgUrl = tmp.getString("thumbFilePath");
                    }
                }
            }
        }
        // LinkMovementMethod makes any clickable spans in the parsed excerpt respond to taps.
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        // With neither text nor an existing image the whole content area is hidden; otherwise the
        // text and picture parts are shown or hidden independently.
        if(TextUtils.isEmpty(contentStr) && TextUtils.isEmpty(imgUrl)) {
            contentLayoutV.setVisibility(View.GONE);
        } else {
            contentLayoutV.setVisibility(View.VISIBLE);

            // The count badge shows only for two or more images; its text is set even while
            // hidden.
            picNumV.setVisibility(imgNum > 1  ? View.VISIBLE : View.GONE);
            picNumV.setText(imgNum + "图");

            if(TextUtils.isEmpty(contentStr)) {
                contentV.setVisibility(View.GONE);
            } else {
                contentV.setVisibility(View.VISIBLE);
                contentV.setText(TextFaceUtil.parseTopicDigestAndTop(contentStr, null, 0, 0));
            }

            if(TextUtils.isEmpty(imgUrl)) {
                piclayoutV.setVisibility(View.GONE);
            } else {
                piclayoutV.setVisibility(View.VISIBLE);
                picV.loadLocalImage(imgUrl, R.color.grey_bg);
            }
        }
    }

    @OnClick(R.id.layout)
    public void onLayoutClick(View view) {
        // forumType picks the editor: 1 and 2 pass circleId and title under their own extra keys,
        // 0 also passes fid, and any other value does nothing. Each branch hands over the raw
        // draft JSON as predata and pkId as draftid. The context must be an Activity for the
        // casts.
        int type = getData().forumType;
        if (type == 1) {
            Intent intent = new Intent((Activity) getContext(), ShowPostActivity.class);
            intent.putExtra("circle_id", getData().circleId);
            intent.putExtra("circleTitle", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            ((Activity) getContext()).startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent((Activity) getContext(), LongContentPostAcitivity.class);
            intent.putExtra("circleId", getData().circleId);
            intent.putExtra("title", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            ((Activity) getContext()).startActivity(intent);
        }  else if(type==0){
            Intent intent = new Intent((Activity) getContext(), ThreadPostActivity.class);
            intent.putExtra("fid", getData().fid);
            intent.putExtra("circleId", getData().circleId);
            intent.putExtra("name", getData().title);
            intent.putExtra("predata", getData().draft);
            intent.putExtra("draftid", getData().pkId);
            ((Activity) getContext()).startActivity(intent);
        }
    }

    @OnLongClick(R.id.layout)
    public boolean onLayoutLongClick(View view) {
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确定删除这条草稿？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if(which== DialogInterface.BUTTON_POSITIVE) {
                    // The DhDB is fetched from Ioc at confirm time; the adapter must be a
                    // DbBeanAdapter so refresh reloads the list without the deleted draft.
                    Ioc.get(DhDB.class).delete(getData());
                    ((DbBeanAdapter)getAdapter()).refresh();
                }
            }
        });
        // Returning true consumes the long press, so the ordinary click handler does not also
        // fire.
        return true;
    }
}
