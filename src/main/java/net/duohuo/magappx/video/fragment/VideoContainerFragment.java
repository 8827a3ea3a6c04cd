/*
 * Shows a strip of video-column titles above a pager with one page per column, after fetching the
 * column list from the server. onCreateView binds the views, and onActivityCreated then prepares
 * the header and sends the request. Only the result callback builds the title navigator and the
 * pager adapter, so the pager has no adapter until that response arrives. When the "showType"
 * argument is "tab", the header adds a tools bar and a status-bar spacer, and its colours come
 * from the TabConfig entry at "homePosition". The fragments list caches one page fragment per
 * column index. The pager adapter, onHiddenChanged and refresh all read that list.
 */
package net.duohuo.magappx.video.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoToolsDataView;
import net.duohuo.magappx.video.model.VideoTab;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 视频底下的栏目的容器
 */
@FragmentSchemeName(value = "videoColumn")
public class VideoContainerFragment extends TabFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator; //用于显示tab标题的视图
    @BindView(R.id.page)
    ViewPager pageView;


    /**
     * Root view from onCreateView, inflated without a parent.
     */
    View view;
    /**
     * One slot per column, in tab order. A slot holds null until the pager adapter first asks for
     * that page, and the list is rebuilt on every column-list result.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.top)
    LinearLayout topLinearLayout;

    /**
     * Set from the arguments in onActivityCreated. When true, titles use 17sp instead of 16sp, and
     * tapping the selected title refreshes that page instead of doing nothing.
     */
    boolean isOnTab = false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_container_fragment_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays -1 when there are no arguments or no "homePosition". Titles then use the grey
        // colour resources and the strip gets no indicator line.
        int realPos = -1;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "" default makes a missing key count as not being on a tab.
            isOnTab = "tab".equals(arguments.getString("showType", ""));
            realPos = arguments.getInt("homePosition", -1);
        }
        if (isOnTab) {
            // The tools bar is created with null data and placed in the top container above the
            // title strip.
            VideoToolsDataView videoToolsDataView = new VideoToolsDataView(getActivity());
            videoToolsDataView.setData(null);
            topLinearLayout.addView(videoToolsDataView.getRootView());
            // This local shadows the field of the same name. It is the spacer that reserves room
            // for the status bar.
            View view = getView().findViewById(R.id.blank_for_statue);
            view.setVisibility(View.VISIBLE);
            try {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = IUtil.getStatusHeight();
                // setLayoutParams is only called when the status bar height lies strictly between
                // 18dp and 50dp. For example, at density 3 that range is 54px to 150px, so a 72px
                // status bar is applied.
                if (layoutParams.height < IUtil.dip2px(getActivity(), 50) && layoutParams.height > IUtil.dip2px(getActivity(), 18)) {
                    view.setLayoutParams(layoutParams);
                }
            }catch (Exception e){

            }
            // slide_bar belongs to the hosting activity and may be absent, so it is hidden only
            // when found.
            View viewById = getActivity().findViewById(R.id.slide_bar);
            if (viewById != null) {
                viewById.setVisibility(View.GONE);
            }
            topLinearLayout.setBackgroundColor(Color.parseColor(TabConfig.getInstance().getTabs().get(realPos).getNavi_color()));
        }
        // Final copy so the anonymous navigator adapter can read the position.
        final int finalRealPos = realPos;
        Net.url(API.Video.columnList).get(new Task<Result>() {
            @Override
            public void onResult(Result v) {
                // The result list is turned back into JSON text and parsed as VideoTab objects.
                // tabs is shared by the title adapter and the pager adapter below.
                final List<VideoTab> tabs = JSON.parseArray(v.getList().toJSONString(), VideoTab.class);
                final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                // Controls where the selected title sits horizontally when the strip scrolls to
                // it, here 65% of the strip's width.
                commonNavigator.setScrollPivotX(0.65f);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override

                    public int getCount() {
                        return tabs == null ? 0 : tabs.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                        simplePagerTitleView.setText(tabs.get(index).getName());
                        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isOnTab ? 17 : 16);
                        if(finalRealPos>=0) {
                            TabConfig.TabBean tabBean = TabConfig.getInstance().getTabs().get(finalRealPos);
                            // Inserting "cc" after the '#' turns "#RRGGBB" into "#ccRRGGBB": the
                            // same colour at alpha 0xcc for unselected titles. For example,
                            // "#333333" becomes "#cc333333". This expects the config colour in
                            // six-digit form.
                            StringBuilder normalColor = new StringBuilder(tabBean.getNavi_title_color());
                            normalColor.insert(1, "cc");
                            simplePagerTitleView.setNormalColor(Color.parseColor(normalColor.toString()));
                            simplePagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
                        }else{
                            simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                            simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                        }
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Tapping the title that is already selected refreshes the page
                                // only in tab mode. Any other tap switches the pager to that
                                // index.
                                if (pageView.getCurrentItem() == index && isOnTab) {
                                    refresh();
                                } else {
                                    pageView.setCurrentItem(index);
                                }
                            }
                        });

                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // With no home position this returns null, so the strip is drawn without
                        // an indicator line.
                        if(finalRealPos>=0) {
                            TabConfig.TabBean tabBean = TabConfig.getInstance().getTabs().get(finalRealPos);
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            // MODE_EXACTLY draws a fixed 20dp by 2dp line under the title,
                            // whatever the title's width. The accelerate and decelerate
                            // interpolators set how its two ends move between titles.
                            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            indicator.setLineHeight(UIUtil.dip2px(context, 2));
                            indicator.setLineWidth(UIUtil.dip2px(context, 20));
                            indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                            indicator.setStartInterpolator(new AccelerateInterpolator());
                            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                            indicator.setColors(Color.parseColor(tabBean.getNavi_title_color()));
                            return indicator;
                        }
                        return null;
                    }
                });
                magicIndicator.setNavigator(commonNavigator);
                // Ties the pager's scroll and selection events to the title strip so both stay in
                // step.
                ViewPagerHelper.bind(magicIndicator, pageView);
                // The list is filled with nulls up to the tab count so getItem can read and set by
                // position without going out of range.
                fragments.clear();
                for (int i = 0; i < tabs.size(); i++) {
                    fragments.add(null);
                }
                // Uses the child fragment manager, so the page fragments are nested in this
                // fragment.
                FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // A page fragment created earlier is reused from the cache.
                        if (fragments.get(position) != null) {
                            return fragments.get(position);
                        }
                        //根据标签链接获取对应的Fragment
                        Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).getLink());
                        if (fragment == null) {
                            // If the link maps to no fragment, a blank Fragment is returned and
                            // not cached, so the next call for that page builds another one.
                            return new Fragment();
                        }
                        Bundle argument = fragment.getArguments();
                        // Guarantees the page fragment has an arguments Bundle, even an empty one.
                        fragment.setArguments(argument == null ? new Bundle() : argument);
                        fragments.set(position, fragment);
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return tabs.size();
                    }

                    @Override
                    public void finishUpdate(ViewGroup container) {
                        try {
                            super.finishUpdate(container);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        super.destroyItem(container, position, object);
                    }
                };
                pageView.setAdapter(fragmentPagerAdapter);
            }
        });
    }

    /**
     * A hide or show of this fragment is passed on only to the page currently shown. The size
     * check skips this before the column list has filled fragments.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(fragments.size()>pageView.getCurrentItem()){
            Fragment fragment = fragments.get(pageView.getCurrentItem());
            if(fragment!=null){
                fragment.onHiddenChanged(hidden);
            }
        }
    }
    @Override
    public void refresh() {
        // Forwards the refresh to the current page when that page is a BaseFragment.
        super.refresh();
        // The adapter is only set after the column list arrives, so an earlier refresh does
        // nothing beyond super.refresh().
        if (this.pageView.getAdapter() == null) {
            return;
        }
        // getItem hands back the cached page fragment. An unresolved link yields a plain Fragment,
        // which fails the instanceof test and is not refreshed.
        Fragment current = ((FragmentStatePagerAdapter)this.pageView.getAdapter()).getItem(this.pageView.getCurrentItem());
        if (current instanceof BaseFragment) {
            ((BaseFragment) current).refresh();
        }
    }
}
