/*
 * Same two-page message screen as MessageFragment, used when it is opened on its own rather than
 * as a home tab. It shows a back button that finishes the host activity, takes the conversation
 * page's style from the activity intent and keeps a fixed white navigation bar with no tab-based
 * styling. Page switching, the login gate on page 0 and the header tab styling work the same way.
 * refresh reaches the conversation page only while it is the current page.
 */
package net.duohuo.magappx.chat.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.view.ChatPopupView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

@FragmentSchemeName("message")
public class MessageFromIconFragment extends TabFragment {

    @BindView(R.id.page)
    ViewPager pageView;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    @BindView(R.id.communication)
    ViewGroup communicationV;

    @BindView(net.duohuo.core.R.id.message)
    ViewGroup messageV;

    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBarV;

    @BindView(R.id.left_box)
    LinearLayout leftBoxV;

    @BindView(R.id.left_logo)
    ImageView leftlogoV;

    @BindView(R.id.tv_address_list)
    TextView tvAddressList;

    @BindView(R.id.tv_message)
    TextView tvMessage;


    CommunicationFragment communicationFragment = new CommunicationFragment();

    ConversationFragment aliConversationFragment = new ConversationFragment();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    FragmentStatePagerAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The back view is shown and closes the whole host activity, not just this fragment.
        getView().findViewById(R.id.navi_back).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        Bundle bundle = new Bundle();
        // A missing extra makes parseInt(null) throw, and text that is not a number throws too;
        // both fall back to 1. Unlike MessageFragment the value is not clamped, so "5" passes
        // through as 5.
        try {
            bundle.putInt("style", Integer.parseInt(getActivity().getIntent().getStringExtra("style")));
        } catch (Exception e) {
            bundle.putInt("style", 1);
        }
        aliConversationFragment.setArguments(bundle);
        // The left box is always shown, with no logo or navi_left handling, and no status spacer
        // or title colors are set.
        leftBoxV.setVisibility(View.VISIBLE);
        final String color = "#ffffff";
        navigatorBarV.setBackgroundColor(Color.parseColor(color));

        // As in MessageFragment, position 0 yields the communication page and every other position
        // the same conversation fragment.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return communicationFragment;
                }
                return aliConversationFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        pageView.setAdapter(adapter);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logged-out users are returned to page 1 and prompted to log in; a successful
                // login moves the pager to page 0.
                if (!UserApi.checkLogin() && position == 0) {
                    pageView.setCurrentItem(1);
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            pageView.setCurrentItem(0);
                            LogUtil.i("zmh", "first");
                        }
                    });
                    return;
                }
                // Page 0 highlights the communication tab and fades the message tab to 0.6; page 1
                // does the reverse.
                if (position == 0) {
                    ViewHelper.setAlpha(messageV.getChildAt(0), 0.6f);
                    messageV.getChildAt(1).setVisibility(View.GONE);
                    ViewHelper.setAlpha(communicationV.getChildAt(0), 1.0f);
                    communicationV.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    ViewHelper.setAlpha(messageV.getChildAt(0), 1.0f);
                    messageV.getChildAt(1).setVisibility(View.VISIBLE);
                    ViewHelper.setAlpha(communicationV.getChildAt(0), 0.6f);
                    communicationV.getChildAt(1).setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        // Set after the listener is added so the move from page 0 also styles the tabs for page 1.
        pageView.setCurrentItem(1);
    }


    @OnClick(R.id.communication)
    public void onCommunication() {
        // Does nothing if already on page 0; the animated move is still subject to the login
        // check.
        if (pageView.getCurrentItem() == 1) {
            pageView.setCurrentItem(0, true);
        }
    }

    @OnClick(net.duohuo.core.R.id.message)
    public void onMessage() {
        if (pageView.getCurrentItem() == 0) {
            pageView.setCurrentItem(1, true);
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        // Clicks arriving after the fragment has left its activity are ignored.
        if (getActivity() == null) {
            return;
        }
        if (!UserApi.checkLogin()) {
            intentToLogin();
            return;
        }
        ChatPopupView chatPopupView = new ChatPopupView(getActivity());
        chatPopupView.showAtLocation(pageView, Gravity.CENTER, 0, 0);
        // The popup's setup section depends on the site setting being exactly "1".
        chatPopupView.setSetupLayoutVisible("1".equals(Ioc.get(SiteConfig.class).groupOpenUserCreate));

    }

    private void intentToLogin() {
        UrlSchemeProxy.login(getActivity()).go();
    }


    @Override
    public void refresh() {
        super.refresh();
        // Unlike MessageFragment, the conversation page is refreshed only while it is the page on
        // screen.
        if (pageView.getCurrentItem() == 1) {
            aliConversationFragment.refresh();
        }
    }
}
