/*
 * Image-loading contract implemented by GlideLoaderImpl. Object sources may be full URLs or
 * relative paths resolved against a base, shop methods resolve against the shop prefix, and
 * loadRoundX takes its string as given. The int overloads take a drawable resource.
 */
package com.bribelor.win.presenter.myInterface;

import android.widget.ImageView;

/**
 * 图片加载基类接口
 */
public interface ImageLoadInter {
    void loadDefault(Object url, ImageView iv);

    void loadDefault(Object url, ImageView iv, int placeHolderDrawable);

    void loadCircle(Object url, ImageView iv);

    void loadCircle(Object url, ImageView iv, int placeHolderDrawable);

    void loadShopLogo(String url, ImageView iv);

    void loadShopLogo(String url, ImageView iv, int placeHolderDrawable);

    void loadRound(Object url, ImageView iv);

    void loadRound(Object url, ImageView iv, int placeHolderDrawable);

    void loadShopRound(Object url, ImageView iv, int placeHolderDrawable);
    void loadRoundX(String url, ImageView iv);

    void loadRoundX(String url, ImageView iv, int placeHolderDrawable);
}
