package wiki.medicine.grass.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import wiki.medicine.grass.MyApplication;
import wiki.medicine.grass.bean.LoginUserBean;
import wiki.medicine.grass.ui.account.LoginActivity;

/**
 * The signed-in user, kept across restarts: the uid and the user JSON that login gave.
 */
public class UserManager {
    private static UserManager instance;

    public static UserManager instance() {
        if (instance == null) instance = new UserManager();
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void login(String uid, String json) {
        prefs().edit().putString("uid", uid).putString("user", json).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    /**
     * Empty when signed out.
     */
    public String getUserId() {
        return prefs().getString("uid", "");
    }

    public LoginUserBean getUserBean() {
        return new Gson().fromJson(prefs().getString("user", null), LoginUserBean.class);
    }

    /**
     * True when signed in; otherwise opens the login screen and returns false.
     */
    public boolean isLoginWithJump(Context context) {
        if (isLogin()) return true;
        LoginActivity.start(context);
        return false;
    }

    /**
     * Runs callback now when signed in; otherwise opens the login screen, after which the user
     * tries the action again.
     */
    public void doThingsWithLogin(Context context, DoThingsCallback callback) {
        if (isLoginWithJump(context)) callback.doThings();
    }

    public interface DoThingsCallback {
        void doThings();
    }
}
