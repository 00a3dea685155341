/*
 * Image helpers built around one lazily created GlideLoaderImpl. The comma-splitting and
 * first-image loading cover address lists stored as one string, and the picker result is reduced
 * to plain paths.
 */
package com.bribelor.win.mode.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bribelor.win.presenter.impl.GlideLoaderImpl;
import com.bribelor.win.presenter.myInterface.ImageLoadInter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 图片工具类
 */
public class ImageUtil {
    /**
     * volatile so the double-checked locking in getInstance hands out a fully built loader.
     */
    private static volatile ImageLoadInter imageLoadInter;

    public static ImageLoadInter getInstance() {
        if (imageLoadInter == null) {
            synchronized (ImageUtil.class) {
                if (imageLoadInter == null) {
                    imageLoadInter = new GlideLoaderImpl();
                }
            }
        }
        return imageLoadInter;
    }

    /** 加载逗号分隔的图片列表中的第一张 */
    public static void loadImageByStringRes(String pictures, ImageView iv) {
        List<String> list = getImgListBySplit(pictures);
        // With no pictures the loader gets an empty string, so its default handling applies
        // instead of a null path.
        getInstance().loadDefault(list.size() > 0 ? list.get(0) : "", iv);
    }

    /** 按逗号拆分图片地址，不返回null */
    public static List<String> getImgListBySplit(String pictures) {
        if (TextUtils.isEmpty(pictures)) {
            return new ArrayList<>();
        }
        // Worked example: "a.jpg,b.jpg" gives [a.jpg, b.jpg]; "a.jpg," gives [a.jpg] because split
        // drops trailing empty parts, while ",a.jpg" keeps a leading "". Copying into an ArrayList
        // makes the list resizable, unlike the fixed-size result of Arrays.asList.
        return new ArrayList<>(Arrays.asList(pictures.split(",")));
    }

    /** 图片选择返回的文件路径，没有选择时返回null */
    public static List<String> getImageListByIntent(Intent intent) {
        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(intent);
        // An empty selection returns null, not an empty list, so callers must null-check.
        if (mediaList == null || mediaList.size() == 0) {
            return null;
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            paths.add(media.getPath());
        }
        return paths;
    }
}
