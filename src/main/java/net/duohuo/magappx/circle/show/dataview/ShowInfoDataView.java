/*
 * Fills a circle's info header from a ShowInfo: icon, name, member and content counts, and
 * description. Whether the share-card entry shows is decided once in the constructor, and the
 * entry opens a share card built from the Share passed there.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;

/**
 * Details of a show circle: icon, name, counts, description and, when a share card is given (type
 * not 0), the entry to make the circle's share card.
 */
public class ShowInfoDataView extends DataView<ShowInfo> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.info)
    TextView infoV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.share_card)
    View shareCardV;

    Share share;

    public ShowInfoDataView(Context context, int type, Share share) {
        super(context);
        this.share = share;
        setView(View.inflate(context, R.layout.circle_info_view, null));
        // Decided once, not per bind. The card shows only when type is not 0 and a Share was
        // given, which keeps shareCardClick from reading a null share through this button.
        shareCardV.setVisibility(type != 0 && share != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindView(ShowInfo data) {
        iconV.loadView(data.icon, R.color.image_def);
        nameV.setText(data.name);
        // For example, userCount 12 and contentCount 40 give "12成员 · 40内容".
        infoV.setText(data.userCount + "成员 · " + data.contentCount + "内容");
        desV.setText(data.des);
    }

    @OnClick(R.id.share_card)
    public void shareCardClick() {
        UrlSchemeProxy.shareCard(context).linkUrl(share.url).topicHeadBgUrl(share.coverPicUrl)
                .topicHeadUrl(share.pic).topicTitle(share.title).des(share.description).go();
    }
}
