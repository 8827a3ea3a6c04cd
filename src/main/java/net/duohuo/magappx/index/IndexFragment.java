/*
 * Builds the home screen's tabbed pager from the page config stored under "index_fragment". init
 * parses that config into a tab list and sets up a MagicIndicator title strip bound to a
 * ViewPager. Each tab's child fragment is created only when first needed, from the tab's link,
 * through UrlScheme. The pager is rebuilt only when the sequence of tab uniqids changes; otherwise
 * init just moves to the requested page. The events "index_fragment" and "index_fragment_change"
 * rerun init. refresh either scrolls the current page's list to the top or starts its pull
 * refresh.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.more.view.AllColumnPopuView;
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

public class IndexFragment extends TabFragment {
    /**
     * Taken from Ioc in onCreateView and used to check for and clear pending index_fragment
     * events.
     */
    EventBus bus;
    @BindView(R.id.feature_dot)
    View dotV;
    /**
     * The tab list currently shown; init compares it with the new config by uniqid.
     */
    List<Tab> tabs = new ArrayList<>();
    /**
     * Raw JSON of the current tabs; it starts empty, and getItem reads each tab's uniqid from it
     * again.
     */
    String tabstring = "";
    FragmentStatePagerAdapter adapter;
    /**
     * One slot per tab, which stays null until the adapter first creates that page.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Main-thread handler used to delay the first page selection after a rebuild.
     */
    Handler handler = new Handler();
    /**
     * Set by refresh from the current child page's listview.
     */
    ListView listV;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    @BindView(R.id.navi_title)
    View navititlepicV;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;
    AppPreference appPreference;
    @BindView(R.id.navi_action)
    View naviActionV;
    ConfigService configService;
    @BindView(R.id.index_tab_shadow)
    View indexTabShadowV;
    /**
     * The root view is kept across onCreateView calls, so the layout is inflated and bound only
     * once per fragment instance.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.index_fragment, null);
            configService = Ioc.get(ConfigService.class);
            ButterKnife.bind(this, view);
            bus = Ioc.get(EventBus.class);
        }
        return view;
    }

    @BindColor(R.color.grey_bg)
    int grey_bg;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        IUtil.init(getActivity());
        appPreference = Ioc.get(AppPreference.class);
        // Emptying both lists makes the first init see no current uniqids, so any non-empty config
        // builds the pager.
        fragments = new ArrayList<>();
        tabs =new ArrayList<>() ;
        init(0);
        if (!bus.checkEvent("index_fragment")) {
            // Reruns init(0) when an index_fragment event arrives; tabs are rebuilt only if the
            // stored config has changed.
            Ioc.get(EventBus.class).registerListener("index_fragment", getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    init(0);
                    return super.doInUI(event);
                }
            });
        }
        // homePosition selects the navigation bar. A value of 0 or more shows NavibarView set to
        // that index, and a missing key (default -1) shows the normal bar. getArguments() must be
        // non-null.
        int intExtra = getArguments().getInt("homePosition", -1);
        if (intExtra >= 0) {
            navibarView.setData(intExtra);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        bus.clearEvents("index_fragment");
    }


    public void init( final int position) {
        // An empty or literal "null" config is reported to analytics together with the
        // MonitorCenter state, and the current pager is left untouched.
        String config = configService.loadPage("index_fragment");
        if (TextUtils.isEmpty(config)||"null".equals(config)) {
            try {
                MonitorCenter.usedConfig = "usedConfig:" + config;
                JSONObject object = new JSONObject();
                object.put("enterConfig",MonitorCenter.enterConfig);
                object.put("loadConfig",MonitorCenter.loadConfig);
                object.put("usedConfig",MonitorCenter.usedConfig);
                object.put("isFisrtToConfig",appPreference.isFisrtToConfig+"");
                object.put("isCacheCleared",MonitorCenter.isCacheCleared);
                // confirm loads the config again to record whether it is still empty when the
                // report is sent.
                object.put("confirm",TextUtils.isEmpty(configService.loadPage("index_fragment")) || "null".equals(configService.loadPage("index_fragment")));
                MobclickAgent.reportError(getActivity(), new Exception(object.toJSONString()));

            }catch (Exception err){
                // If building the report fails, a fixed marker error is sent instead.
                MobclickAgent.reportError(getActivity(), new Exception("selferr"));
            }
            return;
        }
        // Records that a usable config has been seen; the preference is committed only on the
        // first change.
        if(!appPreference.isFisrtToConfig){
            appPreference.isFisrtToConfig = true;
            appPreference.commit();
        }
        // Uniqids are joined with trailing commas, so tabs a and b give "a,b,". Equal strings mean
        // the same tabs in the same order, so a change only to names or links does not trigger a
        // rebuild.
        String currentUniqids = "";
        for (Tab tab : tabs) {
            currentUniqids += tab.uniqid + ",";
        }
        String newUniqids = "";
        List<Tab> newtabs = SafeJsonUtil.parseList(config, Tab.class);
        // An empty parsed list hides the shadow and keeps the old tabs and pages.
        if(newtabs.size() == 0){
            indexTabShadowV.setVisibility(View.GONE);
            return;
        }
        for (Tab tab : newtabs) {
            newUniqids += tab.uniqid + ",";
        }
        if (tabstring != null && StrUtil.md5(currentUniqids).equals(StrUtil.md5(newUniqids))) {
            // When the tabs are unchanged, only the page moves, and only if position is inside the
            // tab list.
            if (tabs.size() > 0 && tabs.size() > position) {
                pageView.setCurrentItem(position);
            }
            /**
             * 重况的所有频道都没改变
             */
            return;
        }
        tabstring = config;
        tabs = JSON.parseArray(tabstring, Tab.class);
        // is_open_index_multi_column == 1 shows the all-columns button. The indicator is aligned
        // left with 40dp left free on the right for the button; otherwise it is centred with no
        // margin.
        boolean moreColumn = Ioc.get(SiteConfig.class).is_open_index_multi_column == 1;
        indexTabShadowV.setVisibility(moreColumn?View.VISIBLE:View.GONE);
        if (moreColumn) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) magicIndicator.getLayoutParams();
            layoutParams.rightMargin = IUtil.dip2px(getContext(), 40);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            magicIndicator.setLayoutParams(layoutParams);
            getView().findViewById(R.id.morelayout).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup gets the uniqid of the page shown when the button is clicked, not
                    // when it was set up.
                    new AllColumnPopuView(getActivity(),tabs.get(pageView.getCurrentItem()).uniqid).show(getActivity());
                }
            });
        }else{
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) magicIndicator.getLayoutParams();
            layoutParams.rightMargin = IUtil.dip2px(getContext(), 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            magicIndicator.setLayoutParams(layoutParams);
        }
        // The strip is hidden only when there is at most one tab and no all-columns button.
        magicIndicator.setVisibility(tabs.size()<= 1 && moreColumn == false ? View.GONE : View.VISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // While scrolling, the selected title is kept at 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index).name);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own index, so tapping it jumps to its own page.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line under the selected title instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.grey_dark));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers( LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator, so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, pageView);

        //能否跳转到 具体某个tab
        fragments.clear();
        // The list is pre-filled with nulls so that getItem can call get(index) and set(index) for
        // any tab.
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(null);
        }
        // getHost() is checked first because getResources() requires the fragment to be attached.
        // A non-empty index_title string hides the title picture.
        if (getHost() != null) {
            if (!TextUtils.isEmpty(getResources().getString(R.string.index_title))) {
                navititlepicV.setVisibility(View.GONE);
            }
        }
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int index) {
                // Reuses a page already created for this tab list; fragments is cleared whenever
                // the tabs change.
                if (fragments.get(index) != null) {
                    return fragments.get(index);
                }
                Fragment fragment = UrlScheme.urlToFragment(tabs.get(index).link);
                // A link that UrlScheme cannot map gives a blank Fragment and leaves the slot
                // null, so the mapping is tried again next time.
                if (fragment == null) {
                    return new Fragment();
                }
                //埋点
                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                // Only the first tab is tagged with _page=index_page.
                if (index == 0) {
                    args.putString("_page", "index_page");
                }
                if (!TextUtils.isEmpty(tabstring)) {
                    // Parses tabstring again to fetch the uniqid at this index; the index is valid
                    // because tabs came from the same string.
                    String id = JSON.parseArray(tabstring).getJSONObject(index).getString("uniqid");
                    args.putString("uniqid", id);
                    args.putString("position", String.valueOf(index));
                }
                fragment.setArguments(args);
                fragments.set(index, fragment);
                return fragments.get(index);
            }

            @Override
            public int getCount() {
                // The page count follows fragments, which init sizes to match tabs.
                return fragments.size();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (Exception nullFragmentManager) {
                    // exceptions while committing the page transaction are ignored
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a
                // rebuilt tab list never shows pages left over from the old list.
                return POSITION_NONE;
            }
        };
        pageView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (tabs.size() > 0 && tabs.size() > position) {
            // The jump is posted 300 ms later, after the new adapter has had a chance to set up
            // its pages.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageView.setCurrentItem(position);
                }
            }, 300);
        }
    }

    @Override
    public void refresh() {
        Fragment current = null;
        // The size check keeps get() inside fragments when the current item has no slot.
        if (fragments.size() > pageView.getCurrentItem()) {
            current = fragments.get(pageView.getCurrentItem());
        }
        if (current != null && current.getView() != null) {
            listV = (ListView) current.getView().findViewById(R.id.listview);
        }
        // If no list has been found, the current page's own TabFragment.refresh runs instead,
        // which needs that page to be a TabFragment.
        if (listV != null) {
            boolean canRefresh = false;
            // The list counts as at the top only when the first item is visible and its top edge
            // is at 0. For example, a first item shown but scrolled up by 10px does not count.
            if (listV.getFirstVisiblePosition() == 0) {
                View firstVisibleView = listV.getChildAt(0);
                if (firstVisibleView != null && 0 == firstVisibleView.getTop()) {
                    canRefresh = true;
                }
            }
            if (canRefresh) {
                // At the top, only a MagListView can start a pull refresh; a plain ListView does
                // nothing here.
                if (listV instanceof MagListView) {
                    ((MagListView) listV).autoRefresh();
                }
            } else {
                // Otherwise the list scrolls smoothly to the top, then jumps there with
                // setSelection 900 ms later in case the smooth scroll has not finished.
                listV.smoothScrollToPosition(0);
                listV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listV.setSelection(0);
                    }
                }, 900);

            }
        } else if (current != null) {
            ((TabFragment) current).refresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Once hasSeeSearchUpdate is set, the feature dot stays hidden.
        if (appPreference.hasSeeSearchUpdate) {
            dotV.setVisibility(View.GONE);
        }
        // Registered on every resume and removed in onStop, so index_fragment_change events reach
        // this fragment only between those calls. params[0] must be an Integer page index.
        Ioc.get(EventBus.class).registerListener("index_fragment_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                init((Integer) event.getParams()[0]);
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        Ioc.get(EventBus.class).unregisterListener("index_fragment_change", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The index_fragment listener from onActivityCreated stays registered until the fragment
        // is destroyed.
        Ioc.get(EventBus.class).unregisterListener("index_fragment", getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment current = null;
        // Passes hidden-state changes to the page now shown, if that page has been created.
        if (fragments.size() > pageView.getCurrentItem()) {
            current = fragments.get(pageView.getCurrentItem());
            if (current != null) {
                current.onHiddenChanged(hidden);
            }
        }
    }


    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
    }
}
