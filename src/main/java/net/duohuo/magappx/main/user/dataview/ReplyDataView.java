/*
 * Binds a ReplyModel into user_reply_item: the replier's round avatar, name and preformatted time
 * string, the reply text, and the title of the content replied to. The tap handler, set once in
 * the constructor, reads the link of whichever reply is bound when tapped and hands it to
 * UrlScheme to open.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.ReplyModel;

/**
 * A reply: who wrote it and when, its text and the content it answers; a tap opens that content.
 */
public class ReplyDataView extends DataView<ReplyModel> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.time)
    TextView timeV;

    @BindView(R.id.content)
    TextView contentV;

    @BindView(R.id.title)
    TextView titleV;

    public ReplyDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.user_reply_item, null));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().link);
            }
        });
    }

    @Override
    public void bindView(ReplyModel reply) {
        headV.loadView(reply.userHead, R.drawable.default_avatar, true);
        nameV.setText(reply.userName);
        timeV.setText(reply.createTimeStr);
        // Only the reply text goes through TextFaceUtil.parseFaceLink; the name and the title are
        // set as plain text.
        contentV.setText(TextFaceUtil.parseFaceLink(reply.content));
        titleV.setText(reply.title);
    }
}
