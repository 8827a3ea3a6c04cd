/*
 * Renders one task of the picker list from a ClockInTasklists: its picture, title and description,
 * with a placeholder colour while the picture loads.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInTasklists;

/**
 * One check-in task to pick.
 */
public class ClockInTaskDataView extends DataView<ClockInTasklists> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;

    public ClockInTaskDataView(Context context) {
        super(context);
        // The layout is inflated once per view, and bindView only refills the same three child
        // views when the row is reused.
        setView(View.inflate(context, R.layout.clock_in_task_item, null));
    }

    @Override
    public void bindView(ClockInTasklists data) {
        picV.loadView(data.pic, R.color.image_def);
        titleV.setText(data.title);
        desV.setText(data.des);
    }
}
