/*
 * Keeps a browsing history in the local database, with one list for pages under the app code and
 * one for videos under the app code plus "Video". A visit to a known URL or link only refreshes
 * its timestamp. A new one is inserted, or, once 200 records exist for that code, written over the
 * oldest record. The entry points store their arguments in static fields that the save methods
 * read, so these fields must be set before saving. Saving a video also records its link in the
 * page history.
 */
package net.duohuo.magappx;

import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;
import net.duohuo.magappx.video.model.WatchVideoRecordBean;

//浏览记录
public class BrowseRecords {
    /**
     * Shared with saveDbData, and browseRecords sets these before each save.
     */
    private static String titleV;
    private static String urlV;
    private static String code = UrlScheme.appcode;

    private static String videoCode = UrlScheme.appcode + "Video";
    private static String picUrl;
    private static String videoTitle;
    private static String videoDesc;
    private static String videoLink;
    private static int videoDuration;

    public static void videoBrowseRecords(String picUrl, String videoTitle, String desc, String link, int videoDuration) {
        BrowseRecords.picUrl = picUrl;
        BrowseRecords.videoTitle = videoTitle;
        BrowseRecords.videoDesc = desc;
        BrowseRecords.videoLink = link;
        BrowseRecords.videoDuration = videoDuration;


        DhDB db = Ioc.get(DhDB.class);
        // 数据库查询
        WatchVideoRecordBean databean = db.queryFrist(WatchVideoRecordBean.class, "link = ? and code = ?", link, videoCode);
        // 数据库存储
        if(databean == null){
            // There is no record for this link yet, so a new bean is passed and either a fresh row
            // or the oldest row is written.
            saveVideoDbData(db,new WatchVideoRecordBean(),false);

        }else{
            saveVideoDbData(db,databean,true);
        }
    }

    public static void browseRecords(String title, String url) {
        titleV = title;
        urlV = url;
        DhDB db = Ioc.get(DhDB.class);
        // 数据库查询
        BrowseRecordsDbBean databean = db.queryFrist(BrowseRecordsDbBean.class, "url = ? and code = ?", url, code);
        // 数据库存储
        if(databean!=null){
            saveDbData(db,databean,true);
        }else{
            saveDbData(db,new BrowseRecordsDbBean(),false);
        }




    }


    private static void saveDbData(DhDB db, BrowseRecordsDbBean databean, boolean isExit) {
        if(isExit){
            //更新时间戳更新
            databean.timestamp = System.currentTimeMillis();
            // For an existing record only the timestamp changes, so the title stored first is
            // kept.
            db.update(databean);
        }else{
            //新增
            boolean islimit = false;
            List<BrowseRecordsDbBean> records = db.queryList(BrowseRecordsDbBean.class, "code = ? ", code);
            // The whole list for this code is loaded just to count it, and at 200 or more the new
            // visit reuses a row instead of adding one.
            if (records.size() >= 200) {
                islimit = true;
            }

            // The query sorted by timestamp ascending yields the oldest record first; for example,
            // with 200 rows the one visited longest ago takes the new title and URL.
            if (islimit) {
                //不在新增而是更新最小时间的一条记录
                databean = db.queryFrist(BrowseRecordsDbBean.class, "code = ?  order by timestamp asc LIMIT 0 , 200", code);
                if (databean == null) {
                    databean = new BrowseRecordsDbBean();
                }
            }
            databean.code = code;
            databean.title = titleV;
            databean.url = urlV;
            databean.timestamp = System.currentTimeMillis();

            // A reused row is updated in place, so the count stays at 200; otherwise a new row is
            // saved.
            if (islimit) {
                db.update(databean);
            } else {
                db.save(databean);
            }
        }


    }


    public static void saveVideoDbData(DhDB db , WatchVideoRecordBean databean,boolean isExit) {
        if(isExit){
            //更新时间戳更新
            databean.timestamp = System.currentTimeMillis();
            db.update(databean);

        }else{
            //新增
            boolean islimit = false;
            List<WatchVideoRecordBean> records = db.queryList(WatchVideoRecordBean.class, "code = ? ", videoCode);
            if (records.size() >= 200) {
                islimit = true;
            }

            if (islimit) {
                //不在新增而是更新最小时间的一条记录
                databean = db.queryFrist(WatchVideoRecordBean.class, "code = ?  order by timestamp asc LIMIT 0 , 200", videoCode);
                if (databean == null) {
                    databean = new WatchVideoRecordBean();
                }
            }
            databean.code = videoCode;
            databean.title = videoTitle;
            databean.picUrl = picUrl;
            databean.desc = videoDesc;
            databean.videoTime = videoDuration;

            databean.link = videoLink;
            databean.timestamp = System.currentTimeMillis();

            if (islimit) {
                db.update(databean);
            } else {
                db.save(databean);
            }
        }

        // This runs on both branches, so each video view also adds or refreshes a page-history
        // entry with the same title and link.
        browseRecords(videoTitle,videoLink);
    }



}
