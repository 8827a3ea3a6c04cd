/*
 * Pages through the album items passed in the picList extra, one VideoPicFragment per item built
 * from that item's picture url and video url. The pager opens at the position extra, or at the
 * first item when that extra is absent.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.main.user.fragment.VideoPicFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

/**
 * The album's pictures and videos ("picList") one a page, opened at "position".
 */
public class UserPhotoDetailActivity extends LyeahActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<UserPhotoAlbumItem.ItemsBean> pics = (List<UserPhotoAlbumItem.ItemsBean>) getIntent().getSerializableExtra("picList");
        ViewPager pager = new ViewPager(this);
        // A ViewPager built in code has no id, and a FragmentStatePagerAdapter needs its
        // container's id to attach and restore fragments, so R.id.pager is set before the adapter.
        pager.setId(R.id.pager);
        setContentView(pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return VideoPicFragment.newInstance(pics.get(position).getUrl(), pics.get(position).getVideo_url());
            }

            @Override
            public int getCount() {
                return pics.size();
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
