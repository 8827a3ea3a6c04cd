/*
 * Shows one photo as a square thumbnail sized for three per row. Tapping it collects every photo
 * held by the owning adapter and opens LookPicDesActivity at this item's position.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.LookPicDesActivity;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;

public class GridViewPhotoDataView extends DataView<GridViewPhotoItem> {
    @BindView(R.id.pic)
    FrescoImageView pic;

    GridViewPhotoItem photoItem = null;

    public GridViewPhotoDataView(Context context) {
        super(context);

        setView(View.inflate(context, R.layout.photo_shop_item, null));
        // The side length is the screen width minus 20dp, split by three; e.g. 1080px wide at
        // density 3 gives (1080 − 60) / 3 = 340px.
        int wh = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 20)) / 3;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pic.getLayoutParams();
        layoutParams.height = wh;
        layoutParams.width = wh;
        // The same square size is given both to the image view's own sizing and to its layout
        // params.
        pic.setWidthAndHeight(wh, wh);
        pic.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(GridViewPhotoItem object) {
        this.photoItem = object;
        pic.loadView(object.getPicUrl(), R.color.image_def);
    }

    @OnClick(R.id.pic)
    public void click() {

        List<GridViewPhotoItem> picList = new ArrayList<>();
        // Rebuilds the whole list from the adapter. Each value must be a TypeBean whose data is a
        // GridViewPhotoItem, or the cast throws ClassCastException.
        for (int i = 0; i < getAdapter().getCount(); i++) {
            picList.add((GridViewPhotoItem) ((TypeBean) getAdapter().getValues().get(i)).data);
        }
        Intent intent = new Intent(context, LookPicDesActivity.class);
        // The list must be Serializable to travel in the Intent, so every GridViewPhotoItem has to
        // be serializable as well.
        intent.putExtra("picList", (Serializable) picList);
        intent.putExtra("position", getPosition());
        context.startActivity(intent);
        // The zoom-in transition is only applied when the context is an Activity; for any other
        // context the start is left as is.
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
    }

    /**
     * Shows a short toast through the IDialog that Ioc provides.
     */
    public void showToast(String str) {
        Ioc.get(IDialog.class).showToastShort(context, str);
    }
}
