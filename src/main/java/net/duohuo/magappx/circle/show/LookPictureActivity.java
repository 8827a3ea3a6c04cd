/*
 * A full-screen pager over a list of Pic objects passed in the intent, opening at the given
 * position. It keeps a pool of four VideoAndPicView pages reused by position modulo four. When a
 * page is selected, the comment count, applaud count and text are updated from that Pic, its video
 * slot is started and every other slot is paused. Tapping a page toggles the navigation bar and
 * bottom bar together. Tapping the bottom bar opens the current Pic's content by id, and leaving
 * the screen pauses all videos.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.comp.videopic.VideoAndPicView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FixedViewPager;

@SchemeName("lookPicture")
public class LookPictureActivity extends MagBaseActivity implements VideoAndPicView.PicClickListener, View.OnClickListener {

    /**
     * Both bars start visible, and every tap flips this flag before openTitle applies it.
     */
    private boolean isShowTitle = true;

    @BindView(R.id.viewpager)
    FixedViewPager viewPager;

    @BindView(R.id.applaudCount)
    TextView applaudV;

    @BindView(R.id.commentCount)
    TextView commentV;

    @BindView(R.id.picContent)
    TextView contentV;

    @BindView(R.id.bottom)
    View bottomV;

    /**
     * The id of the Pic on screen. It is updated on every page change and used by bottomClick.
     */
    private int contentId;

    /**
     * Pool of reusable page views, indexed by page position modulo size.
     */
    List<VideoAndPicView> picViews = new ArrayList<>();
    /**
     * Pool size. Pages whose positions differ by a multiple of it share one view, so pages 1 and 5
     * both use picViews[1].
     */
    int size = 4;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.viewfinder_mask)
    int grey;

    @Inject
    EventBus bus;

    private int position;//第一个位置

    private List<Pic> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_picture);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        NavigatorBar naviBar = getNavigator();
        naviBar.setBackgroundColor(grey);
        naviBar.setIconNaviBack(R.drawable.navi_icon__white_back);
        naviBar.getNaviBackTextView().setTextColor(white);

        naviBar.hideLineV();
        // Expects an ArrayList of Pic under picList. An out-of-range position or an empty or absent
        // list (a link can't carry one) leaves the screen unbound.
        pics = (ArrayList<Pic>) getIntent().getSerializableExtra("picList");

        position = getIntent().getIntExtra("position", 0);

        if (pics == null || pics.size() == 0 || position >= pics.size()) {//此时的position为第一个位置
            return;
        }

        // A null entry at the opening position stops setup before the adapter is attached.
        Pic pic = pics.get(position);
        if (pic == null) {
            return;
        }
        contentId = pic.getId();

        commentV.setText(pic.getCommentCount() + "");
        applaudV.setText(pic.getApplaudCount() + "");
        contentV.setText(TextFaceUtil.parseTopicLink(pic.getContent()));

        // picViews is empty when this first runs, so each pass creates a view and the pool ends
        // with exactly size entries. Tags are set only where a Pic exists at that index, so with
        // two pics only views 0 and 1 are tagged.
        for (int i = 0; i < size; i++) {
            VideoAndPicView videoAndPicView = null;

            if (picViews.size() > i) {
                videoAndPicView = picViews.get(i);
            } else {
                videoAndPicView = new VideoAndPicView(LookPictureActivity.this);
            }
            if (i < pics.size()) {
                videoAndPicView.setTag(pics.get(i));
            }
            picViews.add(videoAndPicView);
        }

        for (int i = pics.size(); i < picViews.size(); i++) {//如果大数组里的位置大于pics的pageCount的话
            //就清除最后的值
            View view = picViews.get(i);
            viewPager.removeView(view);
        }
        // The adapter is set only after the pool is filled, because instantiateItem indexes into
        // picViews.
        viewPager.setAdapter(new LookViewPagerAdapter());
        // Only the opening page's slot gets the tap listeners here. Other slots get them when
        // their page is first selected.
        picViews.get(position % size).setPicClickListener(this);
        picViews.get(position % size).setOnClickListener(this);

        // For example, position 6 shows slot 2 (6 % 4).
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(final int position) {
                // The pool slot for the selected page, for example page 5 maps to slot 1.
                int listPostion = position % size;
                if (position < pics.size()) {
                    Pic pic = pics.get(position);
                    if (pic == null) {
                        return;
                    }
                    contentId = pic.getId();
                    picViews.get(listPostion).setPicClickListener(LookPictureActivity.this);
                    picViews.get(listPostion).setOnClickListener(LookPictureActivity.this);

                    commentV.setText(pic.getCommentCount() + "");
                    applaudV.setText(pic.getApplaudCount() + "");
                    contentV.setText(TextFaceUtil.parseTopicLink(pic.getContent()));
                    // Exactly one slot plays, and the other three are paused, so a video keeps
                    // running only on the visible page.
                    for (int i = 0; i < size; i++) {
                        if (i == listPostion) {
                            picViews.get(i).startVideo();
                        } else {
                            picViews.get(i).setVideoPause();
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });

    }

    private void openTitle() {
        // One flag drives both bars, so they always show or hide together.
        bottomV.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        getNavigator().setVisible(isShowTitle);
    }

    @Override
    public void picClick() {
        // Picture taps and view clicks both land here or in onClick and do the same toggle.
        isShowTitle = !isShowTitle;
        openTitle();
    }

    @Override
    public void onClick(View v) {
        isShowTitle = !isShowTitle;
        openTitle();
    }


    @OnClick(R.id.bottom)
    public void bottomClick() {
        // Opens the content of the Pic shown now, identified by contentId as a string.
        UrlSchemeProxy.showView(this)
                .id(contentId + "")
                .go();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every pooled view so no video keeps playing while the screen is hidden.
        if (picViews == null) {
            return;
        }
        for (int i = 0; i < picViews.size(); i++) {
            picViews.get(i).setVideoPause();
        }
    }


    /**
     * Maps pager positions onto the four pooled views instead of creating one view per Pic.
     */
    class LookViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per Pic, so an empty list gives no pages.
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes whichever pooled view serves this position, using the same modulo mapping as
            // instantiateItem.
            int resPostion = position % size;
            container.removeView(picViews.get(resPostion));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int resPostion = position % size;
            // The Pic is loaded into the pooled view before it is attached. A null entry leaves
            // the view showing whatever it loaded last.
            Pic pic = pics.get(position);
            if (pic != null) {
                picViews.get(resPostion).loadView(pic);
            }
            try {
                // Width and height of -1 mean MATCH_PARENT. An exception from addView, for example
                // when the pooled view is still attached elsewhere, is printed and the same view
                // is returned anyway.
                container.addView(picViews.get(resPostion), -1, -1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return picViews.get(resPostion);
        }


    }
}
