package com.tm.shudong.common;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps the application context for code that has no Activity at hand.
 */
public class AppContext extends Application {

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }
}
