/*
 * Returns a timestamped file path for outgoing media, picking a directory on external storage by
 * type constant and creating that directory first if it is absent. Each call formats the current
 * time as yyyyMMdd_HHmmss. Two calls for the same type within one second therefore produce the
 * same file name.
 */
package net.duohuo.magappx.chat.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 制造发送媒体文件时所需要的相关路径以及命名
 */
public class MakeFilePath {
	
	/**
	 * 表示图片类型
	 */
	public static final int TYPE_PHOTO = 0x0300;
	/**
	 * 表示位置类型
	 */
	public static final int TYPE_LOCATION = 0x0301;
	/**
	 * 表示视频录制类型
	 */
	public static final int TYPE_VIDEO = 0x0302;
	/**
	 * 表示拍照类型
	 */
	public static final int TYPE_TAKE_PIC = 0x0303;

	/**
	 * 水印视频类型
	 */
	public static final int TYPE_WATER_VIDEO = 0x0304;

	/**
	 * 根据类型，创建文件路径
	 * @param typeMessage 文件类型
	 * @return String
	 */
	public static String createFilePath(int typeMessage ) {
		String path = null;
		File sdCard = Environment.getExternalStorageDirectory();
		// The name becomes a prefix plus eight date digits, an underscore and six time digits,
		// e.g. IMG_ followed by that stamp and .jpg for photos.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dateString = sdf.format(new Date());
		File file = null;
		switch (typeMessage) {
		case TYPE_PHOTO:
			path = sdCard.getPath()+"/duohuo/magapp/chat/.MagPicture/";
			file = new File(path);
			//判断目录是否存在，不存在则创建
			if(!file.exists()){
				file.mkdirs();
			}
			path += "/IMG_"+dateString+".jpg";
			break;
		case TYPE_LOCATION:
            path = sdCard.getPath()+"/duohuo/magapp/chat/.MagLocation/";
            file = new File(path);
             //判断目录是否存在，不存在则创建
             if(!file.exists()){
                    file.mkdirs();
             }
             // Concatenating a File uses its toString, which is the directory path without a
             // trailing slash, so the separator is written into the suffix.
             path = file+"/location_"+dateString+".jpg";
             break;
		case TYPE_VIDEO:
			// Recorded video goes into the shared camera folder rather than the app's own tree.
			path = sdCard.getPath()+"/DCIM/Camera";
			file = new File(path);
             //判断目录是否存在，不存在则创建
             if(!file.exists()){
                    file.mkdirs();
             }
             path = file +"/VID_"+dateString+".mp4";
             break;
		case TYPE_TAKE_PIC:
			//getExternalStorageDirectory方法获取SD卡的目录
			path = sdCard.getPath()+"/duohuo/magapp/chat/.MagCamera/.MagPicture/";
			file = new File(path);
			//判断目录是否存在，不存在则创建
			if(!file.exists()){
				file.mkdirs();
			}
			path = file + "/PIC_"+dateString+".jpg";
			break;
		case TYPE_WATER_VIDEO:
			//getExternalStorageDirectory方法获取SD卡的目录
			path = sdCard.getPath()+"/duohuo/magapp/water/.video/";
			file = new File(path);
			//判断目录是否存在，不存在则创建
			if(!file.exists()){
				file.mkdirs();
			}
			path = file + "/VID_"+dateString+".mp4";
			break;
		// An unknown type returns null without touching storage.
		default:
			break;
		}
		
		return path;
	}
}
