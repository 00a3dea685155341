/*
 * Opens the PictureSelector image gallery or camera for an Activity or Fragment. One shared
 * instance is created lazily with double-checked locking. The PictureSelector it drives lives in a
 * static field that each getInstance(Activity) or getInstance(Fragment) call replaces, so
 * openGallery and openCamera always act for the host passed most recently. Both requests use code
 * 188, so results reach that host's onActivityResult under the same code.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorUtil {
    /**
     * Selector bound to the latest host. It is null until a host-taking getInstance runs, which
     * must happen before either open method is called.
     */
    private static PictureSelector pictureSelector;
    /**
     * volatile, so another thread that sees the instance published in getInstance() also sees it
     * fully constructed, without taking the lock.
     */
    private volatile static PictureSelectorUtil pictureSelectorUtil;

    private PictureSelectorUtil() {
    }

    public static PictureSelectorUtil getInstance(Activity activity) {
        pictureSelector = PictureSelector.create(activity);
        return getInstance();
    }

    public static PictureSelectorUtil getInstance(Fragment fragment) {
        pictureSelector = PictureSelector.create(fragment);
        return getInstance();
    }

    /**
     * The second null check inside the lock stops two threads from both constructing an instance.
     * The lock object is the PreferencesHelper class, so this contends with any other code that
     * synchronizes on that class.
     */
    private static PictureSelectorUtil getInstance() {
        if (pictureSelectorUtil == null) {
            synchronized (PreferencesHelper.class) {
                if (pictureSelectorUtil == null) {
                    pictureSelectorUtil = new PictureSelectorUtil();
                }
            }
        }
        return pictureSelectorUtil;
    }

    /**
     * Multi-select image gallery (selection mode 2) allowing 1 to maxSelectNum picks. It shows the
     * camera tile, compresses results, and, when isCrop is true, offers a free-style crop starting
     * at a 1:1 ratio.
     */
    public void openGallery(int maxSelectNum, boolean isCrop) {

        pictureSelector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(isCrop)
                .compress(true)
                .glideOverride(100, 100)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(true)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .recordVideoSecond(60)
                .isDragFrame(false)
                .forResult(188);
    }


    public void openCamera() {
        // Camera capture in single selection mode (1) with cropping off and compression on. The
        // result returns under the same request code 188 as the gallery.
        pictureSelector.openCamera(PictureMimeType.ofImage())
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .glideOverride(100, 100)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(true)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoQuality(1)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .recordVideoSecond(60)
                .isDragFrame(false)

                .forResult(188);
    }
}
