/*
 * Shows one photo album: a title with the album's creation time and a three-column grid of its
 * pictures, sized so every row fits. bindView sets the grid height and either creates the inner
 * adapter or hands it the new item list. Tapping a picture gathers the pictures of every album
 * held by the outer list adapter into one list. It then opens the detail screen at that picture's
 * index within the combined list.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.user.UserPhotoDetailActivity;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class UserPhotoAlbumDataView extends DataView<UserPhotoAlbumItem> {

    @BindView(R.id.icon_grid)
    GridView gridView;

    private GridAdapter adapter;
    /**
     * Column count; bindView uses it both to count rows and for setNumColumns.
     */
    private int itemLineCounts = 3;
    private int itemHeight;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    public UserPhotoAlbumDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_user_photo_album,null));
        // Row height is a third of the display width less 22dp, e.g. if 22dp is 66px on a
        // 1080px-wide screen, rows are (1080 - 66) / 3 = 338px.
        itemHeight = (int) ((IUtil.getDisplayWidth() - IUtil.dip2px(context,22))/3);
        // A fully transparent selector removes the tap highlight, and over-scroll effects are
        // turned off.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void bindView(UserPhotoAlbumItem data) {
        // With no data or no item list the method returns early, leaving whatever the view showed
        // before.
        if (data == null || data.getItems() == null) return;

        titleV.setText(data.getCreate_time_str());

        // 按每行的列数计算行数(向上取整), 动态设置网格高度
        int gridRow = data.getItems().size() / itemLineCounts + (data.getItems().size() % itemLineCounts == 0 ? 0 : 1);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // For 7 items, 7 / 3 = 2 plus 1 for the remainder gives 3 rows, so the height becomes 3 *
        // itemHeight; 6 items give exactly 2 rows.
        layoutParams.height = itemHeight * gridRow;
        gridView.setLayoutParams(layoutParams);

        gridView.setNumColumns(itemLineCounts);

        // The adapter is built on the first bind only; later binds of a reused view swap in the
        // new list and refresh it.
        if (adapter == null) {
            adapter = new GridAdapter(context, data.getItems());
            gridView.setAdapter(adapter);
        } else {
            adapter.setmDatas(data.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    private class GridAdapter extends BaseAdapter implements View.OnClickListener {

        private LayoutInflater inflater;
        private List<UserPhotoAlbumItem.ItemsBean> mDatas;
        private int picWidth;
        private int rightMargin;
        private int width = -1;
        Context context ;
        int preSize = 0; // 当前相册之前所有相册的图片总数
        ArrayList<UserPhotoAlbumItem.ItemsBean> pics = new ArrayList<>(20) ;

        public GridAdapter(Context context, List<UserPhotoAlbumItem.ItemsBean> mDatas) {
            this.inflater = LayoutInflater.from(context);
            this.context = context ;
            this.mDatas = mDatas;
            // Cells subtract 25dp rather than the 22dp used for row height, and each image also
            // gets a 3dp right and bottom margin.
            picWidth = (int) ((IUtil.getDisplayWidth() - IUtil.dip2px(context, 25)) / 3);
            rightMargin = IUtil.dip2px(context, 3);
        }

        public void setmDatas(List<UserPhotoAlbumItem.ItemsBean> mDatas) {
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_icon, parent, false);
                holder = new ViewHolder();
                holder.iv = (FrescoImageView) convertView.findViewById(R.id.pic);
                holder.playV = (ImageView) convertView.findViewById(R.id.play);
                convertView.setTag(holder);
                // Size and margins are applied only when a cell is first inflated; recycled cells
                // keep them.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv.getLayoutParams();
                layoutParams.rightMargin = rightMargin;
                layoutParams.bottomMargin = rightMargin;
                layoutParams.width = picWidth;
                layoutParams.height = picWidth;
                holder.iv.setLayoutParams(layoutParams);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position < mDatas.size()) {
                UserPhotoAlbumItem.ItemsBean item = mDatas.get(position);
                holder.iv.setWidthAndHeight(picWidth, picWidth);
                holder.iv.loadView(item.getUrl(), R.color.image_def);
                holder.iv.setOnClickListener(this);
                // The position tag is what onClick reads to find the tapped picture; the play icon
                // appears only for items with a non-empty video address.
                holder.iv.setTag(position);
                holder.playV.setVisibility(TextUtils.isEmpty(item.getVideo_url()) ? View.GONE : View.VISIBLE) ;
            }

            return convertView;
        }

        class ViewHolder {

            public FrescoImageView iv;

            public ImageView playV ;
        }

        @Override
        public void onClick(View v) {
            // 汇总所有相册的图片, 并记录当前相册之前的图片数
            preSize = 0;
            pics.clear();
            // getAdapter() is the outer data view's list adapter; each of its values is cast to a
            // TypeBean wrapping a UserPhotoAlbumItem, and any other kind throws a
            // ClassCastException.
            if (getAdapter() != null && getAdapter().getValues() != null) {
                for (int i = 0; i < getAdapter().getValues().size(); i++) {
                    TypeBean typeBean = (TypeBean) getAdapter().getValues().get(i);
                    pics.addAll(((UserPhotoAlbumItem)typeBean.getData()).getItems());
                    // preSize ends as the picture count of all albums before this one, e.g. albums
                    // of 4, 5 and 2 pictures with this one at position 2 give preSize 9, so
                    // tapping its second picture (tag 1) opens index 10.
                    if(i<getPosition()){
                        preSize = pics.size() ;
                    }
                }
            }
            Intent intent = new Intent(context, UserPhotoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("picList",pics);
            intent.putExtras(bundle);
            // 跳到大图详情页 , 显示第几个图片
            intent.putExtra("position", (int) (v.getTag())+preSize);
            context.startActivity(intent);
            // The zoom transition can only be set when the context is an Activity.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }
}
