/*
 * Shows a list of hot comments under a header. Each bind clears the comment container, and for a
 * non-empty list it adds one CommentDataView per comment, sharing this view's adapter. A null or
 * empty list hides the header and leaves the container empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;

public class ShowHotCommentDataView extends DataView<List<Comment>> {


    @BindView(R.id.comment_navi)
    TextView commentNaviV;
    @BindView(R.id.comment_box)
    LinearLayout commentBoxV;

    public ShowHotCommentDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.comment_hot_item, null));
    }

    @Override
    public void bindView(List<Comment> data) {
        // Clearing first means a rebind replaces the comments instead of appending to them.
        commentBoxV.removeAllViews();
        if (data == null || data.isEmpty()) {
            commentNaviV.setVisibility(View.GONE);
            return;
        }
        commentNaviV.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            CommentDataView commentItem = new CommentDataView(context);
            // Each child shares the parent's adapter and is added to the box through its root
            // view, in list order.
            commentItem.setAdapter(getAdapter());
            commentItem.setData(data.get(i));
            commentBoxV.addView(commentItem.getRootView());
        }
    }

}
