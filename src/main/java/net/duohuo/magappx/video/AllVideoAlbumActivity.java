/*
 * Shows a paged list of all video albums. onCreate inflates the empty-state stub, sets its picture
 * and text, and attaches it as the list's empty view. init then builds a DataPageAdapter over the
 * album-list endpoint. The adapter parses each item as an AllVideoAlbumItem, shows it with
 * AllVideoAlbumDataView and asks for 20 items per page.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.AllVideoAlbumDataView;
import net.duohuo.magappx.video.model.AllVideoAlbumItem;

@SchemeName("videoAlbumList")
public class AllVideoAlbumActivity extends MagBaseActivity {

    DataPageAdapter adapter;

    @BindView(R.id.listview)
    MagListView listView;

    @BindView(R.id.empty_box)
    ViewStub stub;

    View viewStub;
    ImageView imageView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_video_album_activity);
        setTitle("所有专辑");
        // The stub's children can only be found after it is inflated, and inflate replaces the
        // stub in the layout, so this runs once per activity.
        viewStub = stub.inflate();
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.content_pic_default);
        textView.setText("暂无专辑");
        listView.setEmptyView(viewStub);
        init();
    }

    public void init() {
        adapter = new DataPageAdapter(this, API.Video.albumList, AllVideoAlbumItem.class, AllVideoAlbumDataView.class);
        adapter.param("step", 20);
        adapter.cache();
        listView.setAdapter(adapter);
        adapter.next();
    }

}
