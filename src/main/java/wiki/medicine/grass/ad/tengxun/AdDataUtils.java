/*
 * Loads the ad configuration once and picks the ad entry for a given ad type. The first
 * getInstance call starts an asynchronous fetch for app id 23 and at once parses the JSON already
 * stored by GetAppParmManager into appData, so it sees what an earlier fetch saved.
 * initTTAdManagerHolder uses the "app_id" entry to start the ad SDK.
 */
package wiki.medicine.grass.ad.tengxun;

import android.content.Context;

import com.google.gson.Gson;
import com.qq.e.comm.managers.GDTADManager;

public class AdDataUtils {

    private static AdDataUtils getAppDataUtils;
    public static final int AdBUData=103;
    public static AdConfigResponse appData;

    public static AdDataUtils getInstance() {
        if (getAppDataUtils == null) {
            getAppDataUtils = new AdDataUtils();
            UpServicesUtils.getServiceApp(23);
            appData = new Gson().fromJson(GetAppParmManager.getInstance().getAppData(), AdConfigResponse.class);
        }
        return getAppDataUtils;
    }


    public void  initTTAdManagerHolder(Context context) {
        // Mode -1 marks the placeholder returned when no usable "app_id" entry exists, so the SDK
        // starts only for a found entry whose mode equals AdBUData (103).
        if (appData!=null&&getAdDataByString("app_id").getAdMode() != -1){
            if (getAdDataByString("app_id").getAdMode() == AdDataUtils.AdBUData) {
                GDTADManager.getInstance().initWith(context, getAdDataByString("app_id").getCodeId());
            }
        }
    }

    /**
     * 获取某种类型的广告
     * @param adType
     * @return -1代表无广告
     */
    public AdConfigResponse.DataBean getAdDataByString(String adType) {
        AdConfigResponse.DataBean adData=new AdConfigResponse.DataBean();
        adData.setAdMode(-1);
        if (appData!=null&&appData.getData()!=null&&appData.getData().size()!=0) {
            for (int i = 0; i < appData.getData().size(); i++) {
                if (appData.getData().get(i).getAdType().equals(adType)) {
                    // An entry with code id "-1" is skipped and the search goes on, so the first
                    // matching entry with another id wins.
                    if (!appData.getData().get(i).getCodeId().equals("-1")){
                        adData = appData.getData().get(i);
                        return adData;
                    }
                }
            }
        }
        return adData;
    }

}
