/*
 * Queries the media store once in onCreate for pictures, and for videos when asked, into medias.
 * It sorts them by date added, newest first, and shows them in a four-column grid. Taps go through
 * onItemClick: the camera cell and videos open other screens, whose results come back in
 * onActivityResult. A picture tap either returns at once in single mode or toggles the path in
 * picked, whose order sets the number on each cell. pick builds the picture result, and a video's
 * result intent is passed back as received.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.video.VideoTranscodeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reachable through the "pic_pick_album" scheme: picks pictures of the device, newest first, up to
 * the extra "limit" (9), or one with "single"; with loaderVideo "1" a video can be picked instead,
 * and with "iscamera" 1 the first cell takes a photo. The result "result" is the JSON array of the
 * picked paths, "mediatype" 1 for pictures and 2 for a video (as the transcode screen hands it on,
 * with its "duration").
 */
@SchemeName("pic_pick_album")
public class PicPickAlbumActivity extends MagBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request codes for the two screens started for a result.
     */
    static final int REQUEST_CAMERA = 4101;

    static final int REQUEST_VIDEO = 4102;

    @Extra
    String loaderVideo;

    @BindView(R.id.grid)
    GridView gridV;

    boolean single;

    int limit;

    boolean camera;

    /**
     * Where the photo is written. It is kept in a field so the camera result can be matched to its
     * file.
     */
    String cameraPath;

    List<Media> medias = new ArrayList<>();

    /**
     * Paths in the order they were picked. A cell's number is its index here plus one, and the
     * result keeps this order.
     */
    List<String> picked = new ArrayList<>();

    BaseAdapter adapter;

    /**
     * One media-store row: file path, DATE_ADDED (in seconds) and whether it came from the video
     * table.
     */
    static class Media {
        String path;
        long date;
        boolean video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_pick_album_activity);
        single = getIntent().getBooleanExtra("single", false);
        limit = getIntent().getIntExtra("limit", 9);
        // Only the int 1 turns the camera cell on; any other value or a missing extra leaves it
        // off.
        camera = getIntent().getIntExtra("iscamera", 0) == 1;
        getNavigator().setTitle("相册");
        // Single mode returns on the first tap, so it has no "完成" action.
        if (!single) {
            getNavigator().setActionText("完成", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(picked, 1);
                }
            });
        }
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        // The string is compared exactly: "1" or "true" adds videos, and anything else shows
        // pictures only.
        if ("1".equals(loaderVideo) || "true".equals(loaderVideo)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        // Newest first across both tables, so pictures and videos interleave by date. Equal dates
        // keep their query order, because Collections.sort is stable.
        Collections.sort(medias, (a, b) -> Long.compare(b.date, a.date));
        // Four equal columns, each a quarter of the display width; 1080 px gives 270 px cells.
        final int size = IUtil.getDisplayWidth() / 4;
        gridV.setNumColumns(4);
        gridV.setOnItemClickListener(this);
        gridV.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // With the camera cell shown, every media item moves one position along.
                return medias.size() + (camera ? 1 : 0);
            }

            @Override
            public Media getItem(int position) {
                // Position 0 is the camera cell, returned as null. With the camera on, position 5
                // is medias.get(4).
                return camera ? (position == 0 ? null : medias.get(position - 1)) : medias.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Media media = getItem(position);
                FrameLayout cell = new FrameLayout(PicPickAlbumActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                TextView markV = new TextView(PicPickAlbumActivity.this);
                markV.setTextColor(Color.WHITE);
                if (media == null) {
                    markV.setText("拍照");
                    markV.setGravity(Gravity.CENTER);
                    cell.setBackgroundColor(Color.GRAY);
                } else {
                    FrescoImageView picV = new FrescoImageView(PicPickAlbumActivity.this);
                    cell.addView(picV);
                    picV.setWidthAndHeight(size, size);
                    picV.loadView(Uri.fromFile(new File(media.path)).toString(), R.color.image_def);
                    int index = picked.indexOf(media.path);
                    // A video always shows its label. A picture shows its pick number (index 2
                    // shows "3") or nothing.
                    markV.setText(media.video ? "视频" : index >= 0 ? String.valueOf(index + 1) : "");
                    // A picked cell's label gets a solid background; 0 leaves it transparent.
                    markV.setBackgroundColor(index >= 0 ? 0xFF2C97DE : 0);
                }
                cell.addView(markV, new FrameLayout.LayoutParams(-2, -2, Gravity.RIGHT));
                return cell;
            }
        });
    }

    void query(Uri uri, boolean video) {
        // Only the path and date added are read, with no sort order requested; sorting happens
        // after both queries.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED}, null, null, null);
        // A null cursor adds nothing from that table.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Media media = new Media();
            media.path = cursor.getString(0);
            media.date = cursor.getLong(1);
            media.video = video;
            medias.add(media);
        }
        cursor.close();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Media media = (Media) adapter.getItem(position);
        if (media == null) {
            // Named by the current time in milliseconds inside the cache dir, so each shot goes to
            // a new file.
            File file = new File(FileUtil.getCacheDir(), System.currentTimeMillis() + ".jpg");
            cameraPath = file.getAbsolutePath();
            Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "net.duohuo.magapp.zsf.fileprovider", file) : Uri.fromFile(file);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), REQUEST_CAMERA);
        } else if (media.video) {
            // The transcode screen checks the size, may shrink or trim it, and hands on the result.
            startActivityForResult(new Intent(this, VideoTranscodeActivity.class).putExtra("key_video_editer_path", media.path), REQUEST_VIDEO);
        } else if (single) {
            pick(Collections.singletonList(media.path), 1);
        } else if (picked.contains(media.path)) {
            // Removing a pick shifts the later ones down. With picks a, b, c, removing a renumbers
            // b to 1 and c to 2.
            picked.remove(media.path);
        } else if (picked.size() >= limit) {
            // The limit is checked only when adding, so unpicking still works once the limit is
            // reached.
            Ioc.get(IDialog.class).showToastShort(this, "最多选择" + limit + "张图片");
        } else {
            picked.add(media.path);
        }
        // Redraws after every tap, including camera and video taps, which change nothing shown.
        adapter.notifyDataSetChanged();
    }

    void pick(List<String> paths, int mediatype) {
        // Pressing "完成" with nothing picked shows a toast and keeps the album open.
        if (paths.isEmpty()) {
            Ioc.get(IDialog.class).showToastShort(this, "请选择图片");
            return;
        }
        // Two picks give "result" ["/a.jpg","/b.jpg"] with mediatype 1.
        setResult(RESULT_OK, new Intent().putExtra("result", JSON.toJSONString(paths)).putExtra("mediatype", mediatype));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled shot comes back without RESULT_OK and leaves the album open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            pick(Collections.singletonList(cameraPath), 1);
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            // The transcode screen's intent is returned unchanged, so its extras become this
            // screen's result.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
