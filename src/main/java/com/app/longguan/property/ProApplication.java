package com.app.longguan.property;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: keeps the app context for the classes that have none of their own.
 */
public class ProApplication extends Application {

    /**
     * Set in onCreate, so it is null until the Application has been created.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppConext() {
        return appContext;
    }
}
