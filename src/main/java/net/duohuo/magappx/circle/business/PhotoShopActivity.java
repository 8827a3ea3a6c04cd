/*
 * Shows a merchant's photo album in a grid. It registers the "shop_photo" type, then pages the
 * business photo API for the user in the userId extra. The title extra is shown as the screen
 * title.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.GridViewPhotoDataView;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * A merchant's photo album in three columns; a photo opens the album viewer.
 */
@SchemeName("photoActivity")
public class PhotoShopActivity extends MagBaseActivity {
    @Extra
    String title;
    @Extra
    String userId;
    @BindView(R.id.gridview)
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_grid_activity);
        setTitle(title);
        // The type name must be registered before the adapter is built, because the adapter refers
        // to the model and view only through "shop_photo".
        TypeBean.register("shop_photo", GridViewPhotoItem.class, GridViewPhotoDataView.class);
        DataPageAdapter adapter = new DataPageAdapter(this, API.Business.businessPhoto, "shop_photo");
        // The album is chosen by the user_id request parameter, taken from the userId extra.
        adapter.param("user_id", userId);
        gridView.setAdapter(adapter);
        // Requests the first page of photos into the grid.
        adapter.next();
    }
}
