/*
 * Loads images into ImageViews with Glide in plain, circle-cropped, rounded-corner and shop
 * variants. Each public method resolves its source through getUrl or getshopUrl, except
 * loadRoundX, which uses its string as given. It then applies one of the option builders that set
 * placeholder and error drawables. Every request is bound to the application context, so it
 * follows the app's lifecycle rather than a screen's.
 */
package com.bribelor.win.presenter.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bribelor.win.MyApplication;
import com.bribelor.win.R;
import com.bribelor.win.mode.base.BaseApi;
import com.bribelor.win.presenter.myInterface.ImageLoadInter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideLoaderImpl implements ImageLoadInter {

    @Override
    public void loadDefault(Object url, ImageView iv) {
        // Placeholder and error image both fall back to ic_image_error.
        Glide.with(MyApplication.getContext())
                .load(getUrl(url))
                .apply(getDefaultOptions())
                .into(iv);
    }

    @Override
    public void loadDefault(Object url, ImageView iv,int placeHolderDrawable) {
        // The placeholder stays ic_image_error; the given drawable is used only as the error
        // image.
        Glide.with(MyApplication.getContext())
                .load(getUrl(url))
                .apply(getDefaultOptions(placeHolderDrawable))
                .into(iv);
    }


    @Override
    public void loadCircle(Object url, ImageView iv) {
        Glide.with(MyApplication.getContext())
                .load(getUrl(url))
                .apply(getCircleOptions())
                .into(iv);
    }

    @Override
    public void loadCircle(Object url, ImageView iv, int placeHolderDrawable) {
        // Unlike loadDefault, here the given drawable serves as both placeholder and error image.
        Glide.with(MyApplication.getContext())
                .load(getUrl(url))
                .apply(getCircleOptions(placeHolderDrawable))
                .into(iv);
    }

    @Override
    public void loadShopLogo(String url, ImageView iv) {
        // Shop logos are circle-cropped and resolved against the shop server prefix instead of the
        // base image URL.
        Glide.with(MyApplication.getContext())
                .load(getshopUrl(url))
                .apply(getCircleOptions())
                .into(iv);
    }

    @Override
    public void loadShopLogo(String url, ImageView iv, int placeHolderDrawable) {
        Glide.with(MyApplication.getContext())
                .load(getshopUrl(url))
                .apply(getCircleOptions(placeHolderDrawable))
                .into(iv);
    }

    @Override
    public void loadRound(Object url, ImageView iv) {
        // Corners are rounded through getRound, then the default placeholder and error images are
        // added.
        Glide.with(MyApplication.getContext())
                .load(getUrl(url))
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions())
                .into(iv);
    }

    @Override
    public void loadRound(Object url, ImageView iv, int placeHolderDrawable) {
        Glide.with(MyApplication.getContext())
                .load(getUrl(url))
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions(placeHolderDrawable))
                .into(iv);
    }
    /**
     * Same as the rounded load with a placeholder, but the source resolves through getshopUrl.
     */
    @Override
    public void loadShopRound(Object url, ImageView iv, int placeHolderDrawable) {
        Glide.with(MyApplication.getContext())
                .load(getshopUrl(url))
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions(placeHolderDrawable))
                .into(iv);
    }
    @Override
    public void loadRoundX(String url, ImageView iv) {
        // The string is loaded as given, with no base prefix, so a relative path is not resolved.
        Glide.with(MyApplication.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions())
                .into(iv);
    }

    @Override
    public void loadRoundX(String url, ImageView iv, int placeHolderDrawable) {
        Glide.with(MyApplication.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions(placeHolderDrawable))
                .into(iv);

    }

    /**
     * Any value whose text contains "http" anywhere passes through; everything else gets the base
     * image URL prepended, e.g. "u/1.jpg" becomes getBaseImageUrl() + "u/1.jpg", and null becomes
     * the base followed by "null".
     */
    private Object getUrl(Object url){
        if (String.valueOf(url).contains("http")){
            return (String)url;
        }else {
            return BaseApi.getBaseImageUrl()+url;
        }
    }
    /**
     * Same rule as getUrl, but a relative source is prefixed with a fixed shop server address.
     */
    private Object getshopUrl(Object url){
        if (String.valueOf(url).contains("http")){
            return (String)url;
        }else {
            return "http://203.0.113.10:8088/"+url;
        }
    }
    /**
     * 圆角属性设置
     */
    public  RoundedCornersTransformation getRound() {
        // Radius 10 pixels, zero margin, applied to all four corners.
        return new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL);
    }
    /**
     * 圆形属性设置
     */
    public  RequestOptions getCircleOptions() {

        // Each call builds a fresh RequestOptions, so changes to a returned object affect only
        // that request.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_image_error);
        options.error(R.drawable.ic_image_error);
        // circleCrop masks the loaded image to a circle.
        options.circleCrop();
        return options;
    }

    /**
     * 圆形属性设置，占位图与错误图均为指定资源
     */
    public  RequestOptions getCircleOptions(int srcId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(srcId);
        options.error(srcId);
        options.circleCrop();
        return options;
    }

    /**
     * 默认属性设置
     */
    public  RequestOptions getDefaultOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_image_error);
        options.error(R.drawable.ic_image_error);
        return options;
    }

    /**
     * 默认属性设置，错误图为指定资源
     */
    public  RequestOptions getDefaultOptions(int placeHolderDrawable) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_image_error);
        options.error(placeHolderDrawable);
        return options;
    }
}
