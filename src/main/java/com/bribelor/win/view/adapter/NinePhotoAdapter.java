/*
 * Shows review photos with the same tap-to-preview behavior as ImageAdapter, adding nothing.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;

import java.util.List;

/**
 * 评价图片，点击大图预览
 */
public class NinePhotoAdapter extends ImageAdapter {

    public NinePhotoAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }
}
