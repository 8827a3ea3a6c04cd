/*
 * Decodes the picture twice: first only for its size, to choose a power-of-two sample size, then
 * for real, so a large photo is never loaded whole. The square crop is held in bitmap until the
 * action writes it. finish follows the write whether it worked or not, and RESULT_OK is set only
 * when it succeeded.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

import java.io.FileOutputStream;

/**
 * Reachable through the "image_zoom" scheme: crops the picture file to its centre square (at most
 * 1024 pixels) and, once confirmed, writes it as JPEG of quality compress to topath.
 */
@SchemeName("image_zoom")
public class ImageZoomActivity extends MagBaseActivity {

    @Extra
    String file;

    @Extra
    String topath;

    @Extra(def = "100")
    String compress;

    @BindView(R.id.pic)
    ImageView picV;

    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_zoom_activity);
        getNavigator().setTitle("裁剪图片");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size until the short side is at most 1024. A 4000 x 3000 photo checks
        // 3000, 1500 and 750, so inSampleSize is 4 and the decode is 1000 x 750. An unreadable
        // file leaves the sizes at -1, so the loop stops at 1 and the next decode returns null.
        while (Math.min(options.outWidth, options.outHeight) / options.inSampleSize > 1024) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(file, options);
        if (source == null) {
            Ioc.get(IDialog.class).showToastShort(this, "图片不存在");
            finish();
            return;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the square. For 1000 x 750, size is 750, left is (1000 - 750) / 2 =
        // 125 and top is 0.
        bitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        picV.setImageBitmap(bitmap);
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try (FileOutputStream out = new FileOutputStream(topath)) {
                    // compress must parse as an integer in 0..100. A parse failure or an
                    // out-of-range quality lands in the catch and shows "保存失败".
                    bitmap.compress(Bitmap.CompressFormat.JPEG, Integer.parseInt(compress), out);
                    // The result carries no data; the caller reads the file at topath.
                    setResult(RESULT_OK);
                } catch (Exception e) {
                    Ioc.get(IDialog.class).showToastShort(getActivity(), "保存失败");
                }
                finish();
            }
        });
    }
}
