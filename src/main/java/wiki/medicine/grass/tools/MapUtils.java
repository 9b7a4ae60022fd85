/*
 * Opens a coordinate in an installed map app. Callers first ask isAMapInstalled,
 * isBaiduMapInstalled or isTencentMapInstalled, then call the matching open method, which builds
 * that app's URI scheme and pins the intent to its package. Each install check asks the
 * application context's package manager for the package and treats NameNotFoundException as not
 * installed.
 */
package wiki.medicine.grass.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import wiki.medicine.grass.MyApplication;

/**
 * Shows a place in one of the map apps: AMap, Baidu Map or Tencent Map.
 */
public class MapUtils {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";
    private static final String TENCENT_MAP = "com.tencent.map";

    public static boolean isAMapInstalled() {
        return isInstalled(AMAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(TENCENT_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The open methods all take longitude first, yet every URI writes latitude first: as lat
     * before lon here, and as location=lat,lon and coord:lat,lon below. Swapping the arguments
     * puts the marker somewhere else.
     */
    public static void openAmap(Activity activity, double longitude, double latitude) {
        open(activity, AMAP, "androidamap://viewMap?sourceApplication=本草百科&lat=" + latitude
                + "&lon=" + longitude + "&dev=0");
    }

    public static void openBaiduMap(Activity activity, double longitude, double latitude) {
        open(activity, BAIDU_MAP, "baidumap://map/marker?location=" + latitude + "," + longitude
                + "&title=医馆&coord_type=gcj02&src=wiki.medicine.grass");
    }

    public static void openTencentMap(Activity activity, double longitude, double latitude) {
        open(activity, TENCENT_MAP, "qqmap://map/marker?marker=coord:" + latitude + "," + longitude
                + ";title=医馆&referer=本草百科");
    }

    /**
     * setPackage sends the view intent only to that app; when no app in that package handles it,
     * startActivity throws ActivityNotFoundException, so the install check should come first.
     */
    private static void open(Activity activity, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
