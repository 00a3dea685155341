/*
 * Lets the banner library load each path through the shared image loader's default settings.
 */
package com.bribelor.win.mode.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 商品详情Banner的图片加载.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtil.getInstance().loadDefault(path, imageView);
    }
}
