/*
 * Shows a block of three or four linked images inside a box whose height is 40% of the display
 * width. The style number decides which slots are visible and which item goes into which slot.
 * Each loaded slot keeps its item as the view tag, so one click handler can open the right link.
 * The top spacer is handed to TopBlankDataView.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.CombPicItem;

public class CombPicDataView extends DataView<Object> {

    TopBlankDataView topBlankDataView;

    /**
     * Four grid slots. The two wide images below sit inside rlFirstV and rlSeondV and are only
     * shown by styles 3 and 2.
     */
    @BindView(R.id.firstPic)
    @ClickAlpha
    FrescoImageView firstPicV;
    @BindView(R.id.secondPic)
    @ClickAlpha
    FrescoImageView secondPicV;
    @BindView(R.id.thirdPic)
    @ClickAlpha
    FrescoImageView thirdPicV;
    @BindView(R.id.fourthPic)
    @ClickAlpha
    FrescoImageView forthPicV;

    @BindView(R.id.rl_first)
    RelativeLayout rlFirstV;

    @BindView(R.id.rl_second)
    RelativeLayout rlSeondV;

    @BindView(R.id.line_first)
    View lineFirstV;
    @BindView(R.id.line_second)
    View lineScondV;

    @BindView(R.id.rl_second_pic)
    @ClickAlpha
    FrescoImageView rlSecondPic;

    @BindView(R.id.rl_first_pic)
    @ClickAlpha
    FrescoImageView rlFirstPic;

    @BindView(R.id.comb_pic_item)
    View combPicItemV;

    @BindView(R.id.comb_pic_box)
    ViewGroup combPicBoxV;


    public CombPicDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comb_pic_layout, null));
        ViewGroup rootView = (ViewGroup) getRootView();
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));
        // Example: a 1080 px wide display gives 1080/10f*4 = 432 px of box height.
        ViewGroup.LayoutParams params = combPicBoxV.getLayoutParams();
        params.height = (int) (IUtil.getDisplayWidth()/10f*4);
        combPicBoxV.setLayoutParams(params);
    }

    @Override
    public void bindView(Object data) {
        CombPicItem itemBean = null;
        // Data of any type other than CombPicItem hides the whole block.
        if (data != null && data instanceof CombPicItem) {
            itemBean = (CombPicItem) data;
        }

        boolean isGone = false;
        if (itemBean == null) {
            isGone = true;
        }
        combPicItemV.setVisibility(isGone ? View.GONE : View.VISIBLE);
        if (isGone) {
            return;
        }

        List<CombPicItem.ItemsBean> items = itemBean.getItems();
        isGone = false;
        if (items == null || items.size() == 0) {
            isGone = true;
        }

        combPicItemV.setVisibility(isGone ? View.GONE : View.VISIBLE);
        if (isGone) {
            return;
        }

        // A style other than 1, 2 or 3 loads nothing, so the slots, tags and visibility stay as
        // the previous bind left them.
        int style = itemBean.getStyle();

        topBlankDataView.setData(itemBean.getTopBlank());
        if (1 == style) {
            // Style 1 needs at least 4 items. Item 1 goes to thirdPicV and item 2 goes to
            // secondPicV, so the list order does not follow the slot names.
            firstPicV.loadView(items.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(items.get(2).getPic(), R.color.image_def);
            thirdPicV.loadView(items.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(items.get(3).getPic(), R.color.image_def);

            resetVisible(false, false);

            firstPicV.setTag(items.get(0));
            secondPicV.setTag(items.get(2));
            thirdPicV.setTag(items.get(1));
            forthPicV.setTag(items.get(3));
        } else if (2 == style) {
            // Style 2 needs at least 3 items: items 0 and 1 fill the first two grid slots, and
            // item 2 fills the wide image under them.
            resetVisible(false, true);

            firstPicV.loadView(items.get(0).getPic(), R.color.image_def);
            secondPicV.loadView(items.get(1).getPic(), R.color.image_def);
            rlSecondPic.loadView(items.get(2).getPic(), R.color.image_def);

            firstPicV.setTag(items.get(0));
            secondPicV.setTag(items.get(1));
            rlSecondPic.setTag(items.get(2));
        } else if (3 == style) {
            // Style 3 needs at least 3 items: item 0 fills the wide first image, and items 1 and 2
            // fill the third and fourth grid slots.
            resetVisible(true, false);

            rlFirstPic.loadView(items.get(0).getPic(), R.color.image_def);
            thirdPicV.loadView(items.get(1).getPic(), R.color.image_def);
            forthPicV.loadView(items.get(2).getPic(), R.color.image_def);

            rlFirstPic.setTag(items.get(0));
            thirdPicV.setTag(items.get(1));
            forthPicV.setTag(items.get(2));
        }
    }

    /**
     * Each flag shows its wide container and hides the matching divider line, or the reverse. For
     * example, resetVisible(false, true) hides rl_first, shows line_first, shows rl_second and
     * hides line_second.
     */
    public void resetVisible(boolean show1, boolean show2) {
        rlFirstV.setVisibility(show1 ? View.VISIBLE : View.GONE);
        rlSeondV.setVisibility(show2 ? View.VISIBLE : View.GONE);
        lineFirstV.setVisibility(show1 ? View.GONE : View.VISIBLE);
        lineScondV.setVisibility(show2 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.firstPic, R.id.secondPic, R.id.thirdPic, R.id.fourthPic, R.id.rl_second_pic, R.id.rl_first_pic})
    public void picClick(View view) {
        // Relies on bindView having set the tag of every visible slot to its item.
        CombPicItem.ItemsBean tag = (CombPicItem.ItemsBean) view.getTag();
        String link = tag.getLink();
        UrlScheme.toUrl(context, link);
    }
}
