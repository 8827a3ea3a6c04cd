/*
 * Shows a three-page swipeable guide; tapping the last page opens the main tab screen when the
 * index_fragment page config is available. If it is not, a wait dialog appears, hasClick remembers
 * the tap, and the index_fragment bus event later runs go(). go() sets hasShowGuide, which
 * ChannelPushActivity.init checks to skip this guide on later launches.
 */
package net.duohuo.magappx.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;

public class GuideActivity extends LyeahActivity {
    @Inject
    AppPreference appPreference;
    @Inject
    EventBus bus;
    ConfigService configService;
    LayoutInflater layoutInflater;
    /**
     * Guide images in page order; getCount returns 3 and instantiateItem indexes this array by
     * position, so the two must stay in step.
     */
    int[] ids = {
            R.drawable.guide1_640x1136,
            R.drawable.guide2_640x1136,
            R.drawable.guide3_640x1136};
    /**
     * Set by a tap on the last page; the bus listener navigates only once it is true.
     */
    boolean hasClick = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#00000000"));
        }
        setContentView(R.layout.activity_guide);
        // Injection must come before bus is used below, since bus is an injected field;
        // configService is taken directly from Ioc instead.
        ProxyTool.inject(this);
        configService = Ioc.get(ConfigService.class);
        this.layoutInflater = LayoutInflater.from(this);
        ButterKnife.bind(this);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public View instantiateItem(ViewGroup container, int position) {
                // Inflated without a parent and added to the container by hand, so instantiateItem
                // returns the view itself and isViewFromObject can compare by identity.
                View view = layoutInflater.inflate(R.layout.item_guide, null);
                ImageView pic = (ImageView) view.findViewById(R.id.pic);
                pic.setImageResource(ids[position]);
                // Only the last page, index 2, reacts to taps.
                if (position == 2) {
                    pic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasClick = true;
                            // The loaded config is also kept in the static
                            // MonitorCenter.enterConfig; an empty value reports an analytics
                            // error, with a second label if that report throws, and shows a dialog
                            // that finishes the activity only for callback value -2.
                            MonitorCenter.enterConfig = configService.loadPage("index_fragment");
                            if(TextUtils.isEmpty(MonitorCenter.enterConfig)){
                                try {
                                    MobclickAgent.reportError(GuideActivity.this, new Exception("guide_peizhi_loading_err"));
                                }catch (Exception e){
                                    MobclickAgent.reportError(GuideActivity.this, new Exception("guide_self_err"));
                                }
                                Ioc.get(IDialog.class ).showDialog(GuideActivity.this, "提示", "配置加载中，请稍等...", new DialogCallBack() {
                                    @Override
                                    public void onClick(int which) {
                                        if (which == -2) {
                                            finish();
                                        }
                                    }
                                });
                            }else
                                go();
                        }
                    });
                }
                container.addView(view);
                return view;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Registered under this class's simple name, the key onDestroy uses to remove it; events
        // arriving before any tap on the last page are ignored.
        bus.registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if(GuideActivity.this.hasClick)
                   go();
                return super.doInUI(event);
            }
        });
    }
    /**
     * Commits hasShowGuide before opening IndexTabActivity and finishing, so the next launch from
     * ChannelPushActivity goes straight to the countdown.
     */
    private void go() {
        appPreference.hasShowGuide = true;
        appPreference.commit();
        startActivity(new Intent(this, IndexTabActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("index_fragment", getClass().getSimpleName());
    }
}
