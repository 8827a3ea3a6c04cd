/*
 * Renders one column item as a card: a cover image sized to a third of the screen width, a title,
 * the getClickStr text, a duration badge for types 2 and 3, and a free or pay tag. The constructor
 * fixes sizes and shapes once. bindView fills the card from a ColumnInfoItem, and it hides both
 * tags when the adapter marks pageBuyContent. Tapping the card records the visit and opens the
 * item's link.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;

public class ColumnInfoDataView extends DataView<ColumnInfoItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.click)
    TextView clickV;

    @BindView(R.id.free_tag)
    TextView freeTagV;

    @BindView(R.id.box)
    @ClickAlpha
    LinearLayout boxV;

    @BindView(R.id.duration)
    TextView durationV;

    @BindView(R.id.pay_tag)
    ImageView payTagV;

    @BindView(R.id.duration_box)
    View durationBoxV;

    @BindView(R.id.type_icon)
    ImageView typeIconV;


    public ColumnInfoDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_column_info, null));
        // Three images share the screen width less 30dp. On a 1080px screen at 3x density the
        // width is (1080 - 90) / 3 = 330px. The 47:34 ratio gives 330 / 47 * 34 = 238px high after
        // truncation.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        int height = (int) (width / 47f * 34);
        layoutPic(picV, width, height);

        // When the font size index is above 1, the box height grows with it: index 2 gives height
        // * 1.1 and index 3 gives height * 1.2.
        if (CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, 1) > 1) {
            ViewGroup.LayoutParams params = boxV.getLayoutParams();
            params.height = (int) (height * (0.9f + (0.1f * CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, 1))));
            boxV.setLayoutParams(params);
        }
        picV.setWidthAndHeight(width, height);
        picV.setControllerListener(new GifsControllerListener(picV, context));
        ShapeUtil.shapeRect(durationBoxV, IUtil.dip2px(context, 10), "#80000000");
        ShapeUtil.shapeRectStroke(freeTagV, IUtil.dip2px(context, 2), "#fd2840");
    }

    public void layoutPic(FrescoImageView imageView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(ColumnInfoItem data) {
        picV.loadView(API.fixUrl(data.getPicCover()), R.color.image_def);

        // Only types 2 and 3 show the duration box, each with its own label icon; type 1 and any
        // other value hide it.
        switch (data.getType()) {
            case 1:
                durationBoxV.setVisibility(View.GONE);
                break;
            case 2: // 视频
                durationBoxV.setVisibility(View.VISIBLE);
                typeIconV.setImageResource(R.drawable.paycolumn_list_label_video);
                durationV.setText(data.getDurationStr());
                break;
            case 3: // 音频
                durationBoxV.setVisibility(View.VISIBLE);
                typeIconV.setImageResource(R.drawable.paycolumn_list_label_audio);
                durationV.setText(data.getDurationStr());
                break;
            default:
                durationBoxV.setVisibility(View.GONE);
                break;
        }

        titleV.setText(TextFaceUtil.parseTopicLink(data.getTitle()));
        clickV.setText(data.getClickStr());

        // A paid item the user can view shows no tag, a paid item not yet viewable shows the pay
        // tag, and a free item shows the free tag.
        if (data.getNeedBuy()) {
            if (data.getCanView()) {
                payTagV.setVisibility(View.GONE);
                freeTagV.setVisibility(View.GONE);
            } else {
                payTagV.setVisibility(View.VISIBLE);
                freeTagV.setVisibility(View.GONE);
            }
        } else { // 免费
            freeTagV.setVisibility(View.VISIBLE);
            payTagV.setVisibility(View.GONE);
        }
        // When the adapter's pageBuyContent is the string "1", both tags are hidden and the user
        // name replaces the getClickStr text, overriding the choices above.
        if (getAdapter() != null && "1".equals(getAdapter().get("pageBuyContent"))) {
            payTagV.setVisibility(View.GONE);
            freeTagV.setVisibility(View.GONE);
            clickV.setText(data.getUserName());
        }
    }

    @OnClick(R.id.box)
    public void infoItemClick(View v) {
        // The visit is recorded before navigation, using the item bound last.
        BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
        UrlScheme.toUrl(context, getData().getLink());
    }
}
