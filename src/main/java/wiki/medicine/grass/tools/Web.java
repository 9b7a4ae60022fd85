package wiki.medicine.grass.tools;

import android.app.Activity;
import android.webkit.WebView;

import org.wavestudio.core.tools.LogHelper;
import org.wavestudio.core.tools.ToastHelper;

/**
 * News details show their article in a WebView: detect says so at start when the system WebView
 * can't be created (missing, disabled or being updated).
 */
public class Web {
    public static void detect(Activity activity) {
        try {
            new WebView(activity).destroy();
        } catch (Exception e) {
            LogHelper.e("WebView: " + e);
            ToastHelper.show("系统WebView不可用，资讯详情将无法显示");
        }
    }
}
