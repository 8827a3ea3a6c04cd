/*
 * Renders one user row of the finish list and opens that user's home page on tap. The number shown
 * comes from the row's place in the adapter, not from the data. The certification badge is hidden
 * when the user has no badge picture.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.Finishlits;

/**
 * One user who finished the check-in task, numbered by position.
 */
public class FinishListDataView extends DataView<Finishlits> {
    @BindView(R.id.ranking)
    TextView rankingV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTagV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    public FinishListDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.clock_in_user_item, null));
    }

    @Override
    public void bindView(Finishlits data) {
        // The position is zero-based, so the first row shows 1 and the tenth row shows 10.
        rankingV.setText(String.valueOf(getPosition() + 1));
        headV.loadView(data.user_head, R.drawable.default_avatar, true);
        // The badge is still passed to loadView when hidden; only the visibility decides whether
        // it shows.
        headTagV.setVisibility(TextUtils.isEmpty(data.cert_pic_url) ? View.GONE : View.VISIBLE);
        headTagV.loadView(data.cert_pic_url, R.color.image_def);
        nameV.setText(data.user_name);
        // The line is the last check-in time, two spaces, the label, then the progress; for
        // example, punch_card_num 5 and task_num 7 end the line with 5/7.
        desV.setText(data.last_punch_card_time + "  打卡完成" + data.punch_card_num + "/" + data.task_num);
    }

    @OnClick(R.id.item_view)
    public void itemClick() {
        UrlSchemeProxy.userHome(context).userId(getData().user_id).go();
    }
}
