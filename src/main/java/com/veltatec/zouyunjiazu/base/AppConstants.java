/*
 * Groups static values shared across the app: distinct integer codes, string keys organised into
 * nested interfaces, a share message and a directory path on external storage.
 */
package com.veltatec.zouyunjiazu.base;

import android.os.Environment;

import java.io.File;

/**
 * 应用程序中一些常用的字段定义
 */
public class AppConstants {
    /**
     * The integer codes are all distinct, so one result handler can tell them apart in a single
     * switch.
     */
    public static final int EDIT_ADDRESS = 1111;
    public static final int ADD_ADDRESS = 2222;
    public static final int GET_ADDRESS = 3333;
    public static final int GET_CLUB = 4444;
    //新小组
    public static final int GET_TEAM = 5555;
    public static final int IS_SELECT = 6666;
    public static final int EDIT_NAME = 7777;
    public static String ShareDetail = "15元奖励，人人有份！每天5分钟，零成本挣零花钱！";
    //Intent 转跳时的key值
    public interface JumpKeys {
        String bind = "bind";
        String pay = "pay";
        String confirmOrder = "confirm";  //确认订单
        String join = "join";
        String main = "main";//主页跳转
        String goodDetail = "detail"; //商品详情
        String login = "login";
        String guide = "guide";
    }

    public interface StorageDirs {
        //在SD卡上创建文件专用的目录
        String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "part_work";
    }
    public interface PrefKeys {
        String JSESSIONID = "jseSessionId";
        String TOKEN = "token";
        String USERID = "userId";
        String IS_FIRST = "isFirst";
        String PAGE_SIZE = "10";

    }

    public interface AdvertKeys {
       String SHOW_ADVERT = "showAdvert";
        String title = "title";
        String imageUrl = "imageUrl";
        String actionUrl = "actionUrl";
        String actionType = "actionType";
    }

    public interface WxKeys {
        String WX_APPID = "YOUR_WX_APPID";
    }

}
