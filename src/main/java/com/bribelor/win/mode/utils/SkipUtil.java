/*
 * Starts activities from a stored Context, optionally packing one to three Parcelable or
 * Serializable extras under the keys "data_key1" to "data_key3", or requesting a result. Every
 * getInstance call overwrites the static context and activity fields, which all callers share. The
 * start methods then use whichever Context was passed last. Chaining getInstance(this) directly
 * with the start call makes the launch come from the caller's own Activity.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class SkipUtil {
	private static volatile SkipUtil skipUtil;
	private static Context context;
	private static Activity activity;

	private SkipUtil() {
	}

	public static SkipUtil getInstance(Context context1) {
		SkipUtil.context = context1;
		// The cast runs on every call, so a non-Activity Context such as the application context
		// throws ClassCastException, even for methods that only use context.
		SkipUtil.activity = (Activity) context1;
		if (skipUtil == null) {
			synchronized (SkipUtil.class) {
				if (skipUtil == null) {
					skipUtil = new SkipUtil();
				}
			}
		}
		return skipUtil;
	}

	/** 开始其他一个活动 */
	public void startNewActivity(Class<?> forwardClass) {
		Intent intent = new Intent(context, forwardClass);
		context.startActivity(intent);
	}

	/** 传Parcelable数据 */
	public void startNewActivityWithParcelableData(Class<?> forwardClass,
												   Object data) {
		Intent intent = new Intent(context, forwardClass);
		// The data must implement Parcelable or this cast throws ClassCastException; the started
		// activity reads it back under "data_key1".
		intent.putExtra("data_key1", (Parcelable) data);
		context.startActivity(intent);
	}

	/** 传Serializable数据 */
	public void startNewActivityWithData(Class<?> forwardClass, Object data) {
		Intent intent = new Intent(context, forwardClass);
		// Any argument that does not implement Serializable makes this cast throw
		// ClassCastException, here and in the other Serializable variants.
		intent.putExtra("data_key1", (Serializable) data);
		context.startActivity(intent);
	}

	/** 传2种Serializable数据 */
	public void startNewActivityWithDataTwo(Class<?> forwardClass,
			Object data1, Object data2) {
		Intent intent = new Intent(context, forwardClass);
		intent.putExtra("data_key1", (Serializable) data1);
		intent.putExtra("data_key2", (Serializable) data2);
		context.startActivity(intent);
	}
	/** 传2种Serializable数据,有返回 */
	public void startNewActivityWithDataTwoForResult(Class<?> forwardClass,
			Object data1, Object data2,int requestCode) {
		Intent intent = new Intent(context, forwardClass);
		intent.putExtra("data_key1", (Serializable) data1);
		intent.putExtra("data_key2", (Serializable) data2);
		// Result-returning variants launch from the stored Activity, so the result arrives in that
		// Activity's onActivityResult with the given requestCode.
		activity.startActivityForResult(intent, requestCode);
	}

	/** 传3种Serializable数据 */
	public void startNewActivityWithDataThree(Class<?> forwardClass,
			Object data1, Object data2, Object data3) {
		Intent intent = new Intent(context, forwardClass);
		intent.putExtra("data_key1", (Serializable) data1);
		intent.putExtra("data_key2", (Serializable) data2);
		intent.putExtra("data_key3", (Serializable) data3);
		context.startActivity(intent);
	}

	/** 开始其他一个活动,有返回 */
	public void startNewActivityForResult(Class<?> forwardClass, int requestCode) {
		Intent intent = new Intent(activity, forwardClass);
		activity.startActivityForResult(intent, requestCode);
	}

	/** 传Serializable数据,有返回 */
	public void startNewActivityWithDataForResult(Class<?> forwardClass, Object data, int requestCode) {
		Intent intent = new Intent(context, forwardClass);
		intent.putExtra("data_key1", (Serializable) data);
		activity.startActivityForResult(intent, requestCode);
	}
}
