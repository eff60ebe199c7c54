/*
 * Small static wrappers that format a Date with a pattern, compare two strings and wrap epoch
 * milliseconds in a Date.
 */
package com.cynemex.ai46.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    //格式化日期
    public static String formatDate(Date date,String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    //比较两个字符串是否相同
    public static boolean isEqual(String targetStr,String sourceStr){
        // sourceStr must not be null; a null targetStr just returns false.
        return sourceStr.equals(targetStr);
    }

    //毫秒时间转日期
    public static Date toDate(long utcTime) throws ParseException {
        return new Date(utcTime);
    }
}
