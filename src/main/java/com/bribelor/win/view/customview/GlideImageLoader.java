/*
 * Adapts the banner library's image loading to ImageUtil and passes the banner's path object on
 * unchanged, together with the target view.
 */
package com.bribelor.win.view.customview;

import android.content.Context;
import android.widget.ImageView;

import com.bribelor.win.mode.utils.ImageUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页Banner的图片加载.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtil.getInstance().loadDefault(path, imageView);
    }
}
