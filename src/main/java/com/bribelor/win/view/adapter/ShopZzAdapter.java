/*
 * Shows shop qualification images with the same tap-to-preview behavior as ImageAdapter, adding
 * nothing.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;

import java.util.List;

/**
 * 商家资质图片，点击大图预览
 */
public class ShopZzAdapter extends ImageAdapter {

    public ShopZzAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }
}
