/*
 * Lets the user preview and choose a font-size step, where the slider index stored in CacheUtils
 * gives a scale factor of 0.9 + 0.1 × index. Moving the slider rescales the three sample chat
 * texts and the navigation bar texts live. initData first divides each view's current pixel size
 * by the stored factor to recover its unscaled size, so every later rescale starts from that base.
 * Tapping the action text saves the new index, fires a "setting_font" event through the EventBus
 * and closes the screen two seconds later; if nothing changed it closes at once.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.DisplayUtils;
import net.duohuo.magappx.common.view.FontSliderBar;
import net.duohuo.magappx.main.login.model.UserPreference;

public class TextSizeShowActivity extends MagBaseActivity {


    @BindColor(R.color.link)
    int link;

    @BindView(R.id.navi_title)
    TextView naviTitleV;

    @BindView(R.id.navi_action_text)
    TextView naviActionTextV;

    @BindView(R.id.tv_chatcontent1)
    TextView tvContent1;
    @BindView(R.id.tv_chatcontent)
    TextView tvContent2;
    @BindView(R.id.tv_chatcontent3)
    TextView tvContent3;

    @BindView(R.id.fontSliderBar)
    FontSliderBar fontSliderBar;

    @BindView(R.id.iv_userhead)
    FrescoImageView ivUserhead;

    private float textsize1, textsize2, textsize3, textSizeBack, textSizeTitle;
    private float textSizef;
    private int currentIndex;
    /**
     * Lets the save in the action click run at most once; a tap while the delayed finish is
     * pending falls through to finish() directly.
     */
    private boolean isClickable = true;

    /**
     * Tick count for the slider; onIndexChanged ignores any index at or above it.
     */
    private int maxIndex = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textsizeshow);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setTitle("字体大小");
        getNavigator().setNaviBackTitle("取消").setIconNaviBackVisible(View.INVISIBLE);
        naviActionTextV.setTextColor(link);
        currentIndex = CacheUtils.getInt(getActivity(), CacheUtils.fontCurrentIndex, 1);
        // The views' current sizes are treated as already scaled by the stored step: index 1 gives
        // 1.0 and index 3 gives 1.2, so a 24px text at index 3 yields a 20px base below.
        textSizef = currentIndex * 0.1f + 0.9f;
        textsize1 = tvContent1.getTextSize() / textSizef;
        textsize2 = tvContent2.getTextSize() / textSizef;
        textsize3 = tvContent3.getTextSize() / textSizef;
        textSizeBack = getNavigator().getNaviBackTextView().getTextSize() / textSizef;
        textSizeTitle = naviTitleV.getTextSize() / textSizef;

        ivUserhead.loadCircleView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);

        fontSliderBar.setTickCount(maxIndex)
                .setTickHeight(DisplayUtils.convertDip2Px(this, 15))
                .setBarColor(0xff888888)
                .setTextColor(0xff000000)
                .setTextPadding(DisplayUtils.convertDip2Px(this, 10))
                .setTextSize(DisplayUtils.convertDip2Px(this, 14))
                .setThumbRadius(DisplayUtils.convertDip2Px(this, 10))
                .setThumbColorNormal(0xff888888)
                .setThumbColorPressed(0xff888888)
                .setOnSliderBarChangeListener(new FontSliderBar.OnSliderBarChangeListener() {
                    @Override
                    public void onIndexChanged(FontSliderBar FontSliderBar, int index) {
                        if (index >= maxIndex) {
                            return;
                        }
                        // Same mapping as textSizef, since 1 + (index − 1) × 0.1 equals 0.9 + 0.1
                        // × index: index 0 gives 0.9 and index 2 gives 1.1.
                        setTextSize(1 + (index - 1) * 0.1f);
                    }
                }).setThumbIndex(currentIndex)
                .withAnimation(false)
                .applay();

        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a changed index is saved; with no change, or once the save has started, the
                // tap closes the screen immediately.
                if (fontSliderBar.getCurrentIndex() != currentIndex && isClickable) {
                    isClickable = false;
                    refresh();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 设置字体大小
     *
     * @param factor 比率
     */
    private void setTextSize(float factor) {
        // Base pixel size times factor is converted to sp because TextView.setTextSize(float)
        // takes sp units; the action text below scales from the back title's base size.
        tvContent1.setTextSize(DisplayUtils.px2sp(this, factor * textsize1));
        tvContent2.setTextSize(DisplayUtils.px2sp(this, factor * textsize2));
        tvContent3.setTextSize(DisplayUtils.px2sp(this, factor * textsize3));
        getNavigator().getNaviBackTextView().setTextSize(DisplayUtils.px2sp(this, factor * textSizeBack));
        naviTitleV.setTextSize(DisplayUtils.px2sp(this, factor * textSizeTitle));
        naviActionTextV.setTextSize(DisplayUtils.px2sp(this, factor * textSizeBack));
    }

    /**
     * 刷新页面
     */
    private void refresh() {
        // Writing the index before firing the event means any handler that reads the cache during
        // the event already gets the new value.
        CacheUtils.putInt(getActivity(), CacheUtils.fontCurrentIndex,
                fontSliderBar.getCurrentIndex());
        Ioc.get(EventBus.class).fireEvent("setting_font");

        // 延时结束
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 2000);

    }

}
