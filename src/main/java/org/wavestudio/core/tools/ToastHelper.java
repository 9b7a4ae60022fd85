/*
 * Shows a short toast through the application context that BaseApplication keeps, so callers need
 * no context of their own.
 */
package org.wavestudio.core.tools;

import android.widget.Toast;

import org.wavestudio.core.base.BaseApplication;

public class ToastHelper {
    public static void show(String message) {
        // The context is set in BaseApplication.onCreate, so calls before it have none.
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
