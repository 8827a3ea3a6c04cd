/*
 * Pages through a list of GridViewPhotoItem photos passed in the "picList" extra, starting at the
 * "position" extra. The pager builds one full-screen image view per page, and a tap on any photo
 * closes the screen. A text line below shows the page counter and the current photo's description.
 * The page listener and the first explicit showDes call keep that text in step with the pager.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Pages through a shop's photos ("picList", starting at "position") with each photo's description.
 */
public class LookPicDesActivity extends MagBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.des)
    TextView desV;

    /**
     * Filled once in onCreate and read by the pager adapter and showDes; both index it directly,
     * so every position they get must be inside the list.
     */
    List<GridViewPhotoItem> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_pic_des_activity);
        // The list arrives as a Serializable extra; this is why GridViewPhotoItem implements
        // Serializable.
        picList = (List<GridViewPhotoItem>) getIntent().getSerializableExtra("picList");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh image view is made for each page instead of reusing one, and it is
                // paired with removeView in destroyItem.
                FrescoImageView pic = new FrescoImageView(container.getContext());
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is added to the container before its image starts loading, and it fills
                // the pager.
                container.addView(pic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                pic.loadView(picList.get(position).getPicUrl(), R.color.image_def);
                return pic;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This removes the very view that instantiateItem returned; isViewFromObject
                // relies on that same identity.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDes(position);
            }
        });
        // A missing "position" extra falls back to the first photo.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        // Selecting the page that is already current fires no onPageSelected, so the text for the
        // start page is set here by hand.
        showDes(position);
    }

    void showDes(int position) {
        // Shows a 1-based counter and the description, with an empty string for a null
        // description. Example: position 2 of five photos with no description gives "3/5  ".
        desV.setText((position + 1) + "/" + picList.size() + "  " + (picList.get(position).getDes() == null ? "" : picList.get(position).getDes()));
    }
}
