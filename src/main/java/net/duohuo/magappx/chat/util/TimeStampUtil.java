/*
 * Formats timestamps for chat display and answers two timing questions for a home-page popup ad.
 * The first is whether the current hour falls inside a window; the second is whether a day has
 * passed since a time stored in the cache. The today and yesterday checks compare yyyy-MM-dd
 * strings in the default time zone, so they follow calendar days rather than 24-hour spans.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.duohuo.magappx.common.util.CacheUtils;

public class TimeStampUtil {
    public static String getTime(long timestamp) {
        Date date = new Date(timestamp);
        // State 2 is the fallback for anything that is neither today nor yesterday, which includes
        // dates after today.
        int state = 2;
        if (isToday(date)) {
            state = 0;
        } else if (isYesterday(date)) {
            state = 1;
        }
        switch (state) {
        case 0://今天
            return new SimpleDateFormat("HH:mm").format(date);
        case 1://昨天
            return "昨天" + new SimpleDateFormat("HH:mm").format(date);
        default://更早的时间
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        }
    }

    private static boolean isYesterday(Date date) {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so on the 1st day 0 rolls back to the last day of the
        // previous month.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) - 1);
        Date yesterday = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(yesterday).equals(sdf.format(date));
    }
    private static boolean isToday(Date date) {
        Calendar c = Calendar.getInstance();
        // Setting the day to its own value leaves the calendar at the current moment, so the date
        // is compared with today.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        Date yesterday = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(yesterday).equals(sdf.format(date));
    }
    
    
	
	
	/**
	 * 获得当前的小时格式："HH"
	 * 
	 * @return
	 */
	public static String getCurrentHour() {
		SimpleDateFormat format = new SimpleDateFormat("HH");
		return format.format(new Date(System.currentTimeMillis()));
	}
	
	
	/**
	 * 获得当前时间：格式 "HH:mm:ss"
	 * 
	 * @return
	 */
	public static String getCurrentTime() {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		return format.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * 判断广告的显示区间时间
	 * @param beginHour
	 * @param endHour
	 * @return
	 * 
	 */
	public static boolean openPopupIndexAd(int beginHour , int endHour){
		try {
			int hour = Integer.parseInt(getCurrentHour());
			// Both bounds are exclusive: with begin 8 and end 12, only hours 9, 10 and 11 return
			// true.
			if(beginHour<hour && hour < endHour){
				return true;
			}
		} catch (Exception e) {
		}
		
		return false;
	}
	
	/**
	 * 判断距上次记录的首页弹出广告时间是否已超过24小时
	 * @param ctx
	 * @return
	 */
	public static boolean judgeIndexPopAdTime(Context ctx){
		long openAppTime = CacheUtils.getLong(ctx,
				CacheUtils.openIndexPopAd);
		// The threshold of 86400000 ms is 24 hours and the test is strict: exactly 86400000 ms
		// since the stored time returns false, and 86400001 returns true.
		long currentTime = System.currentTimeMillis();
		//如果获取的时间 大于 24小时则开关开启
		if(currentTime - openAppTime > 86400000){
			return true;
		}
		return false;
	}

}
