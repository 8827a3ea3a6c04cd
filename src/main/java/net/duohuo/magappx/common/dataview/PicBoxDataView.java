/*
 * Lays out up to nine picture cells as a vertical stack of horizontal rows inside the root view
 * group, and turns a tap into an activity launch. bindView clears the box and hides it when there
 * is nothing to show. layoutPics picks the cell size and column count from the width field, and
 * addPics builds the rows. Each cell's tag is its index, which onClick reads back together with
 * the bound list.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

import java.util.List;

/**
 * The pictures of a comment inside the box view handed in: one picture at two thirds of the width,
 * four in two rows of two, otherwise up to nine in rows of three. A tap opens the pictures in the
 * pager, or plays the video when the first picture carries one.
 */
public class PicBoxDataView extends DataView<List<Pic>> implements View.OnClickListener {

    /**
     * Width in pixels that the grid must fit. It is the display width unless width(int) sets
     * another value before binding.
     */
    int width;

    public PicBoxDataView(Context context, View view) {
        super(context, view);
        width = IUtil.getDisplayWidth();
    }

    public void width(int width) {
        this.width = width;
    }

    /**
     * Removing the old children first lets one instance be bound again. A null or empty list hides
     * the box instead of leaving an empty gap.
     */
    @Override
    public void bindView(List<Pic> pics) {
        ViewGroup box = (ViewGroup) rootView;
        box.removeAllViews();
        boolean hasPic = pics != null && !pics.isEmpty();
        box.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        if (hasPic) {
            layoutPics(pics);
        }
    }

    protected void layoutPics(List<Pic> pics) {
        int count = Math.min(pics.size(), 9);
        // Example: width 1080 and a 15px gap give (1080 - 30) / 3 = 350px cells, while a single
        // picture gets 1080 * 2 / 3 = 720px. Four pictures keep the 350px cells but use two
        // columns, which makes a 2 × 2 square.
        int size = count == 1 ? width * 2 / 3 : (width - 2 * gap()) / 3;
        addPics(pics, count, count == 4 ? 2 : 3, size, size);
    }

    /**
     * Spacing between cells and between rows: 5dp converted to pixels for the current screen.
     */
    int gap() {
        return IUtil.dip2px(context, 5);
    }

    protected void addPics(List<Pic> pics, int count, int columns, int w, int h) {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) rootView).addView(grid);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts every columns cells. With five pictures and three columns, the rows
            // hold indexes 0-2 and 3-4.
            if (i % columns == 0) {
                row = new LinearLayout(context);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a top gap, and only cells after the first in a row
                // get a left gap, so the grid's outer edges stay flush.
                rowParams.topMargin = i == 0 ? 0 : gap();
                grid.addView(row, rowParams);
            }
            FrescoImageView picV = new FrescoImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            params.leftMargin = i % columns == 0 ? 0 : gap();
            row.addView(picV, params);
            picV.setWidthAndHeight(w, h);
            picV.loadView(API.fixUrl(pics.get(i).getUrl()), R.color.image_def);
            // onClick uses this index tag to open the pager at the tapped picture.
            picV.setTag(i);
            picV.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // getData returns the list last bound, the same list the cells were built from.
        List<Pic> pics = getData();
        Intent intent;
        // Only the first picture is checked. If it carries a video thumbnail, tapping any cell
        // opens the video player instead of the pager.
        if (!TextUtils.isEmpty(pics.get(0).getVideoThumbnail())) {
            intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", pics.get(0).getVideoThumbnail());
            intent.putExtra("urlPic", pics.get(0).getUrl());
        } else {
            // The pager receives every picture, not just the nine shown, so it can page beyond the
            // grid.
            String[] urls = new String[pics.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = API.fixUrl(pics.get(i).getUrl());
            }
            intent = new Intent(context, PhotoPagerActivity.class);
            intent.putExtra("pics", urls);
            intent.putExtra("index", (int) v.getTag());
        }
        context.startActivity(intent);
        // The zoom transition can only be overridden when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
    }
}
