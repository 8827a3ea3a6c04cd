/*
 * Binds a ClockInContentLists post to a feed row, filling the fields from the data on each call. A
 * tap opens the punchCardContentView scheme with the post id, which is the scheme of
 * ClockInContentDetailActivity.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.clockin.model.ClockInContentLists;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * One post of the check-in feed: author, time, text, first picture and its counts; a tap opens it.
 */
public class ClockInContentDataView extends DataView<ClockInContentLists> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.time)
    TextView timeV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.comment)
    TextView commentV;

    public ClockInContentDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.clock_in_content_item, null));
    }

    @Override
    public void bindView(ClockInContentLists data) {
        // Without a user, the head and name are left as they were.
        if (data.user != null) {
            headV.loadView(data.user.getHead(), R.drawable.default_avatar, true);
            nameV.setText(data.user.getName());
        }
        timeV.setText(data.create_time_str);
        contentV.setText(TextFaceUtil.parseFaceLink(data.content));
        // The picture is hidden when there are none; when there are, only the first picture's
        // small url is loaded.
        boolean hasPic = data.pics != null && data.pics.size() > 0;
        picV.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            picV.loadView(data.pics.get(0).getUrlSmall(), R.color.image_def);
        }
        // The count appears only when it is above zero; for example, 3 gives "赞 3" and 0 gives
        // just "赞". Comments follow the same rule.
        applaudsCountV.setText(data.applaud_count > 0 ? "赞 " + data.applaud_count : "赞");
        commentV.setText(data.comment_count > 0 ? "评论 " + data.comment_count : "评论");
    }

    @OnClick(R.id.item_view)
    public void itemClick() {
        UrlSchemeProxy.punchCardContentView(context).id(getData().id).go();
    }
}
