/*
 * Shows a store's title and place description in a row. Tapping the row opens ChatMapActivity with
 * the store's latitude, longitude, title and description, and isWatching is set to true.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.business.model.StoreItem;

public class StoreDataView extends DataView<StoreItem> {
    @BindView(R.id.title)
    TextView name;

    @BindView(R.id.content)
    TextView contentV;

    StoreItem item;
    public StoreDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.store_item, null));
    }


    @Override
    public void bindView(StoreItem object) {
        // The bound item is kept so that click() can read its coordinates; click() therefore
        // depends on bindView having run first.
        this.item = object;
        name.setText(object.getTitle());
        contentV.setText(object.getPlaceDes());
    }

    @OnClick(R.id.layout)
    public void click(){
        // Every extra is read from the item set in the last bindView, so the map always shows the
        // store most recently bound to this row.
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude", item.getLat());
        intent.putExtra("longitude", item.getLng());
        intent.putExtra("title", item.getTitle());
        intent.putExtra("des", item.getPlaceDes());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }
}
