package wiki.medicine.grass;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.wavestudio.core.base.BaseApplication;
import org.wavestudio.core.network.RetrofitUtil;

/**
 * The app: its context (getAppContext) and the core's set-up, the API address from the api_base_url
 * setting and the pull-to-refresh header and footer of every list.
 */
public class MyApplication extends BaseApplication {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RetrofitUtil.init(getString(R.string.api_base_url));
    }
}
