/*
 * Shows one member who gave praise, as a row with avatar, optional certification badge and name;
 * tapping the row opens that user's home page. The name is handed to a UserNameDataView built on
 * the same inflated view, while this class loads the avatar and badge itself.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.PraiseItem;
import net.duohuo.magappx.common.dataview.UserNameDataView;

public class PraiseDataView extends DataView<PraiseItem> {

    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.user_name)
    TextView nameV;

    @BindView(R.id.sex)
    ImageView sexV;


    UserNameDataView nameDataView;

    public PraiseDataView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.circle_member_item, null);
        // The helper is created on the same row view before setView, so both work on one layout.
        nameDataView = new UserNameDataView(context, view);
        setView(view);
    }

    @Override
    public void bindView(PraiseItem item) {
        // A missing item or user leaves the row's views as they were.
        if (item == null || item.getUser() == null) {
            return;
        }
        headV.loadView(item.getUser().getHead(), R.color.grey_bg, true);
        // A null or empty cert URL hides the badge; otherwise the badge is shown and loaded from
        // that URL.
        if (TextUtils.isEmpty(item.getUser().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getUser().getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(item.getUser());
    }


    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

}
