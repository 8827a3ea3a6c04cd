/*
 * Hosts a two-page ViewPager whose page 0 is a CommunicationFragment and page 1 a
 * ConversationFragment, with two header tabs that switch between them. When the arguments carry a
 * non-negative tab position, onActivityCreated styles the navigation bar, status spacer, title
 * colors and left box from that TabConfig entry before the adapter and page listener are
 * installed. Page 0 can only be reached once logged in: the listener bounces back to page 1 and
 * resumes after login. The pager starts on page 1, and refresh is passed on to the conversation
 * page.
 */
package net.duohuo.magappx.chat.fragment;

import android.graphics.Color;
import android.os.Build;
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

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.view.ChatPopupView;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class MessageFragment extends TabFragment {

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


    /**
     * Created once per fragment instance; the adapter below hands out these same objects rather
     * than building new pages.
     */
    CommunicationFragment communicationFragment = new CommunicationFragment();

    ConversationFragment aliConversationFragment = new ConversationFragment();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_message, null);
        // Must run before onActivityCreated, which reads every bound view field.
        ButterKnife.bind(this, view);
        return view;
    }

    FragmentStatePagerAdapter adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TabConfig config = TabConfig.getInstance();
        // getArguments() must not be null here; the default of -1 skips all tab styling and leaves
        // the layout's own look.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            final TabConfig.TabBean tabBean = (TabConfig.TabBean) config.getTabs().get(homePosition);
            Bundle bundle = new Bundle();
            // Any style above 1 collapses to 2, anything else to 1; for example style 3 gives 2
            // and style 0 gives 1.
            bundle.putInt("style", tabBean.getStyle() > 1 ? 2 : 1);
            aliConversationFragment.setArguments(bundle);
            leftBoxV.setVisibility(View.VISIBLE);
            // A missing color falls back to white, and lowercasing lets the white check below also
            // match "#FFFFFF".
            final String color = tabBean.getNavi_color() == null ? "#ffffff" : tabBean.getNavi_color().toLowerCase();
            navigatorBarV.setBackgroundColor(Color.parseColor(color));
            // On API 19 and up a spacer view above the bar is shown and colored to fill the status
            // bar area.
            if (Build.VERSION.SDK_INT >= 19) {
                View view = getView().findViewById(R.id.blank_for_statue);
                view.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = IUtil.getStatusHeight();
                // The status height is applied only when strictly between 18 dp and 50 dp; for
                // example 24 dp is applied, while 0 or 60 dp leaves the spacer at its layout
                // height.
                if (layoutParams.height < IUtil.dip2px(getContext(), 50) && layoutParams.height > IUtil.dip2px(getContext(), 18)) {
                    view.setLayoutParams(layoutParams);
                }
                // A white bar below API 23 gets a fixed darker color string on the spacer instead
                // of white; otherwise the spacer matches the bar color.
                if ("#ffffff".equals(color) && Build.VERSION.SDK_INT < 23) {
                    view.setBackgroundColor(Color.parseColor("#22000000"));
                } else {
                    view.setBackgroundColor(Color.parseColor(color));
                }
            }
            // Unlike the bar color there is no fallback here, so the title color must be a string
            // Color.parseColor accepts.
            tvAddressList.setTextColor(Color.parseColor(tabBean.getNavi_title_color()));
            tvMessage.setTextColor(Color.parseColor(tabBean.getNavi_title_color()));
            // Child 1 of each tab group is the indicator that the page listener shows or hides;
            // child 0 is the label it fades.
            messageV.getChildAt(1).setBackgroundColor(Color.parseColor(tabBean.getNavi_title_color()));
            communicationV.getChildAt(1).setBackgroundColor(Color.parseColor(tabBean.getNavi_title_color()));
            naviActionV.setImageResource(FormUtil.getImgName("navi_", homePosition, "_action_group"));
            // 0 hides the left box, 1 leaves it visible with nothing more set, 2 also shows a
            // logo; any other value acts like 1.
            switch (tabBean.getNavi_left()) {
                case 0:
                    leftBoxV.setVisibility(View.GONE);
                    break;
                case 1:

                    break;
                case 2:
                    leftlogoV.setVisibility(View.VISIBLE);
                    int id = FormUtil.getImgName("navi_", homePosition, "_left_logo");
                    leftlogoV.setImageResource(id);
                    break;
            }
        }
        // Uses the child fragment manager so the two pages belong to this fragment; getItem
        // returns the prebuilt fields, so position 0 is always the communication page and every
        // other position the conversation page.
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
                // Logged-out users selecting page 0 are sent back to page 1 and asked to log in;
                // on login the pager moves to page 0. The early return skips the tab styling for
                // the rejected selection.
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
                // The selected tab's label is at full alpha with its indicator shown; the other is
                // faded to 0.6 with its indicator gone.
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

        // The listener is added first, so moving from the default page 0 to page 1 also applies
        // the initial tab styling.
        pageView.setCurrentItem(1);
    }


    @OnClick(R.id.communication)
    public void onCommunication() {
        // Acts only when on page 1; the move to page 0 still passes through the login check in the
        // listener.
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
        // Nothing happens while the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        if (!UserApi.checkLogin()) {
            intentToLogin();
            return;
        }
        ChatPopupView chatPopupView = new ChatPopupView(getActivity());
        chatPopupView.showAtLocation(pageView, Gravity.CENTER, 0, 0);
        // The setup part of the popup is shown only when the site setting equals "1"; null or any
        // other value hides it.
        chatPopupView.setSetupLayoutVisible("1".equals(Ioc.get(SiteConfig.class).groupOpenUserCreate));

    }

    private void intentToLogin() {
        UrlSchemeProxy.login(getActivity()).go();
    }


    @Override
    public void refresh() {
        super.refresh();
        // The conversation page is refreshed whichever page is showing.
        aliConversationFragment.refresh();
    }
}
