/*
 * Loads an image either from an already-saved local copy or by downloading and decoding it, and
 * saves bitmaps as JPEG files in the app's temp picture folder. Loading runs on a new thread and
 * reports to the caller's Handler, so the handler must tell the two message kinds apart by their
 * what code. savePicture writes into the same folder that getHttpBitmap checks, so a file saved
 * under a name is found by the next load with that name.
 */
package net.duohuo.magappx.chat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存图片相关的Util
 *
 */
public class SavePhotoUtil {
    private static String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    /**
     * 从网络中得到Bitmap
     *
     * @param path 需要在网络上获取图片的路径
     * @param fileName 要保存到本地的图片的名字
     * @param mHandle 主线程中的handle
     */
    public static void getHttpBitmap(final String path, final String fileName, final Handler mHandle) {
        new Thread() {
            public void run() {
                super.run();
                try {
                    String filePathsd = Environment.getExternalStorageDirectory() + "/duohuo/magapp/chat/.MagTemp/pic//" + fileName;
                    File fileTemp = new File(filePathsd);

                    // A local file skips the network: what 0x002 carries the path string instead
                    // of a bitmap.
                    if (fileTemp.exists()) {
                        Message msg = new Message();
                        msg.obj = filePathsd;
                        msg.what = 0x002;
                        mHandle.sendMessage(msg);
                    } else {
                        // 网络获得输入流
                        URL url = new URL(path);
                        InputStream ins = url.openStream();
                        // 得到bitmap
                        Bitmap bitMap = BitmapFactory.decodeStream(ins);
                        // decodeStream returns null when the data is not a decodable image, so
                        // this 0x001 message can carry a null obj.
                        Message msg = new Message();
                        msg.what = 0x001;
                        msg.obj = bitMap;
                        //发送到主线程中
                        mHandle.sendMessage(msg);
                        ins.close();
                    }


                } catch (IOException e) {
                    // Only IOException is caught, which covers a malformed URL or a failed
                    // connection; in that case the handler receives no message.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 把资源文件保存到相应的目录下
     *
     * @param bitMap 需要保存的图片资源
     * @param fileName 保存的文件名字
     * @return 保存成功或失败（存储路径或者空串）
     */
    public static String savePicture(Bitmap bitMap, String fileName) {
        // 先要判断sdcard中相应的目录是否存在，不存在要先建立相应的目录
        File destDir = new File(Environment.getExternalStorageDirectory() + "/duohuo/magapp/chat/.MagTemp/pic/");
        // The folder is created on demand so that opening the output stream below does not fail on
        // a missing directory.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        String filePath = destDir + "/" + fileName;
        File file = null;
        try {
            // 在sd卡中创建相应的文件
            file = new File(filePath);
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitMap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The path is returned only if the bitmap is not recycled after writing; that case, or
            // an IOException, returns an empty string.
            if (!bitMap.isRecycled()) {
                return filePath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
