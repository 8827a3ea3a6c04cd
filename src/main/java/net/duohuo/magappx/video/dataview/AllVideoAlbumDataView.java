/*
 * Shows one video album as a list row with its cover, title and description, and opens that
 * album's screen when the row is tapped. The constructor inflates the layout, and the view fields
 * are filled from it before bindView or itemClick can use them.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.AllVideoAlbumItem;

public class AllVideoAlbumDataView extends DataView<AllVideoAlbumItem> {
    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;

    public AllVideoAlbumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.all_video_album_list_item, null));
    }

    @Override
    public void bindView(AllVideoAlbumItem item) {
        picV.loadView(item.getCoverPicTburl(), R.color.image_def);
        nameV.setText(item.getTitle());
        desV.setText(item.getDesc());
    }

    @OnClick(R.id.item)
    public void itemClick(){
        // Taps can arrive before any item is bound, and without data there is no album id to open.
        if (getData() != null){
            UrlSchemeProxy.videoAlbum(getContext()).title(getData().getTitle()).albumId(getData().getAlbumId() + "").go();
        }
    }

}
