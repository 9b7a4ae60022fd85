package org.wavestudio.core.base;

import android.app.Application;
import android.content.Context;

/**
 * The core's application: it keeps the application context for the tools that have none.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
