/*
 * Shows the QR code picture from qrcode_url. On 保存, it downloads the same address into the public
 * pictures folder and toasts the saved path.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 群二维码: the group's QR code picture (qrcode_url), which the user can save to the pictures.
 */
@SchemeName("groupQRcode")
public class GroupQRcodeActivity extends MagBaseActivity {

    @BindView(R.id.qrcode)
    FrescoImageView qrcodeV;

    @Extra
    String groupid;

    @Extra(name = "qrcode_url")
    String qrcodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_qrcode_activity);
        setTitle("群二维码");
        qrcodeV.loadView(qrcodeUrl, R.color.image_def);
        getNavigator().setActionText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name comes from groupid, so saving the same group again targets the
                // same file; for group 15 the file is group_15.jpg.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "group_" + groupid + ".jpg");
                // Creates the pictures folder if it does not exist yet, because the download
                // writes straight to this path.
                file.getParentFile().mkdirs();
                Net.url(qrcodeUrl).download(file.getAbsolutePath(), new Task<File>() {
                    @Override
                    public void onResult(File result) {
                        showToast("已保存到" + result.getAbsolutePath());
                    }
                });
            }
        });
    }
}
