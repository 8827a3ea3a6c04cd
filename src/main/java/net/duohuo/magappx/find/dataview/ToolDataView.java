/*
 * Shows one ToolItem as a tile with a title, an icon and a plus/minus badge. A shared
 * ToolItem.EditState switches the tile between two modes. In normal mode a tap opens the item's
 * link. In edit mode the badge and a border appear, and tapping the badge flips the item's isAdd
 * flag and calls notifyChange. setState moves this view's change callback from the old state to
 * the new one, and edit mode can appear only after it is called.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.ToolItem;

public class ToolDataView extends DataView<ToolItem> implements View.OnClickListener{
    @BindView(net.duohuo.core.R.id.text)
    TextView textV;
    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView icon;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.box)
    LinearLayout box;
    /**
     * The edit flag shared by the tiles; bindView and onClick treat null as not editing.
     */
    ToolItem.EditState state;

    public ToolDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.find_tool_item, null);
        setView(view);
        view.setOnClickListener(this);
    }

    @Override
    public void bindView(ToolItem data) {
        textV.setText(data.title);
        icon.loadView(data.pic, R.color.image_def);
        // isAdd true shows the minus icon and false shows the add icon, so the badge offers the
        // opposite of the current state.
        deleteIcon.setImageResource(data.isAdd ? R.drawable.discover_addon_manage_icon_minus_n : R.drawable.discover_addon_manage_icon_add_n);
        deleteIcon.setVisibility(state != null && state.isEdit ? View.VISIBLE : View.GONE);
        box.setBackgroundResource(state != null && state.isEdit ? R.drawable.line_border : R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        // In edit mode a tap on the tile itself does nothing; only the badge reacts.
        if (state == null || !state.isEdit) {
            UrlScheme.toUrl(context, getData().link);
            return;
        }

    }

    @OnClick(R.id.delete_icon)
    public void deleteIconClick()  {
         // Only the item's data changes here; the badge icon is not set directly by this method.
         getData().isAdd = !getData().isAdd;
         getData().notifyChange();
    }

    public void setState(ToolItem.EditState state){
        // The view unregisters from the previous state first, so the old state stops calling back
        // into it.
        if(this.state !=null){
            this.state.unRegisterDataChangeCallBack(this);
        }
        this.state = state;
        // The new state must not be null, because it is dereferenced here.
        state.registerDataChangeCallBack(this);
    }
}
