/*
 * Keeps the application Context in a static field once onCreate runs, so classes such as BaseApi
 * can read resources without holding a Context of their own.
 */
package com.bribelor.win;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

/**
 * 全局Application，提供全局Context
 */
public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // net.HttpService sends its requests through xUtils.
        x.Ext.init(this);
    }

    /**
     * Returns null if called before onCreate has stored the context.
     */
    public static Context getContext() {
        return context;
    }
}
