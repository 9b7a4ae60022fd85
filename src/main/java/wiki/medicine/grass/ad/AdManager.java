package wiki.medicine.grass.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import wiki.medicine.grass.MyApplication;
import wiki.medicine.grass.ad.beans.AdItem;

/**
 * Keeps the ad config that the server last gave, across restarts: a JSON object from ad place key
 * (mine_page, news_details, doctor_details) to AdItem.
 */
public class AdManager {
    private static final String KEY_CONFIG = "config";
    private static AdManager instance;

    public static AdManager instance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public void saveJSON(String json) {
        prefs().edit().putString(KEY_CONFIG, json).apply();
    }

    /**
     * null when nothing is stored or the config has no such key.
     */
    public AdItem getAdItemByKey(String key) {
        String json = prefs().getString(KEY_CONFIG, null);
        if (json == null) return null;
        JsonElement item = new JsonParser().parse(json).getAsJsonObject().get(key);
        return item == null ? null : new Gson().fromJson(item, AdItem.class);
    }
}
