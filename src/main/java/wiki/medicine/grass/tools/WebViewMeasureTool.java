package wiki.medicine.grass.tools;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Gives a WebView inside a scrolling page the height of its whole page, so that what follows it
 * comes after the article.
 */
public class WebViewMeasureTool {
    private final WebView webView;

    public WebViewMeasureTool(WebView webView) {
        this.webView = webView;
    }

    /**
     * getContentHeight is in CSS pixels; the view's height is in device pixels.
     */
    public void resetHeight() {
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        webView.setLayoutParams(params);
    }
}
