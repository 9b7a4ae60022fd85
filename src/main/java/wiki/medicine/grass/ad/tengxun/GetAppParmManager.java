/*
 * Keeps the fetched ad configuration JSON as one string in shared preferences under the key
 * "Appdata", through the application context, behind a lazily created single instance.
 */
package wiki.medicine.grass.ad.tengxun;

import wiki.medicine.grass.MyApplication;

public class GetAppParmManager {
    private static GetAppParmManager getAppParmManager;
    private static final String AppIDData = "Appdata";

    public static GetAppParmManager getInstance() {
        if (getAppParmManager == null) {
            getAppParmManager = new GetAppParmManager();
        }
        return getAppParmManager;
    }

    public void setAppData(String data) {
        SharedPrefHelper.putString(MyApplication.getAppContext(),AppIDData,data);
    }

    public String getAppData() {
         return SharedPrefHelper.getString(MyApplication.getAppContext(),AppIDData);
    }
}
