/*
 * Binds an InfoHeadItem into the info_head_view layout. The view starts hidden, and bindView shows
 * it only for non-null data, loading the fixed-up picture url and the title. A tap on the box
 * opens the link of the data last set.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.info.model.InfoHeadItem;

/**
 * The top picture of a news list with its title; hidden without one, a tap opens its link.
 */
public class InfoHeadDataView extends DataView<InfoHeadItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView titleV;

    public InfoHeadDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.info_head_view, null));
        // Hidden from the start, so a header with no data takes no room before the first page
        // answers.
        getRootView().setVisibility(View.GONE);
    }

    @Override
    public void bindView(InfoHeadItem data) {
        // Visibility is set before the null check, so passing null also hides a header that was
        // showing earlier.
        getRootView().setVisibility(data == null ? View.GONE : View.VISIBLE);
        if (data != null) {
            picV.loadView(API.fixUrl(data.pic), R.color.image_def);
            titleV.setText(data.title);
        }
    }

    @OnClick(R.id.box)
    public void boxClick() {
        // A tap before any data is set, or after null was set, does nothing.
        if (getData() != null) {
            UrlScheme.toUrl(getContext(), getData().link);
        }
    }
}
