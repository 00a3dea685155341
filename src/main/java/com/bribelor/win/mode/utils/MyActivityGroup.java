/*
 * Keeps a static list of open activities so they can all be closed at once. Activities join
 * through addActivity and must leave through removeActivity, since the list holds strong
 * references. loginOutTime silences toasts, clears the login data, starts the login page and then
 * closes every tracked activity.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.content.Intent;

import com.bribelor.win.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理
 */
public class MyActivityGroup {
    /**
     * Not synchronized, so it should only be used from the main thread.
     */
    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps an activity from being added twice.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** 关闭所有页面 */
    public static void finishAllActivity() {
        for (Activity activity : activityList) {
            // Activities already finishing are skipped so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, so the loop never changes the list it is
        // walking.
        activityList.clear();
    }

    /** 退出应用 */
    public static void exitApp() {
        finishAllActivity();
    }

    /**
     * 登录失效：清除登录信息，关闭所有页面并打开登录页。
     * Further toasts stay off until LoginActivity or MainActivity turns them back on, so several
     * requests failing at once show one message.
     */
    public static void loginOutTime(Activity activity) {
        // Toasts are muted first, so other requests failing at the same moment stay silent.
        Tools.closeShowInfo();
        PreferencesHelper.getInstance().loginOutClearData();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("data_key1", LoginActivity.LOGIN_OUT_KEY);
        // The login page is started before the list is closed; it has not been created yet, so
        // finishAllActivity does not close it.
        activity.startActivity(intent);
        finishAllActivity();
    }
}
