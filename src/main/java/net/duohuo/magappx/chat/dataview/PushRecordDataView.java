/*
 * Shows a push record row with its title and its timestamp, formatted as year-month-day
 * hour:minute.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.PushRecordBean;

public class PushRecordDataView extends DataView<PushRecordBean>{

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.layout)
    @ClickAlpha
    View layout;

    public PushRecordDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.pushrecord_item,null));
    }

    @Override
    public void bindView(PushRecordBean pushRecordBean) {
        content.setText(pushRecordBean.title);
        // A new formatter is created on each bind and uses the device's default locale and time
        // zone. format accepts the timestamp either as a Date or as a Number of epoch
        // milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timeV.setText(simpleDateFormat.format(pushRecordBean.timestamp));
    }
}
