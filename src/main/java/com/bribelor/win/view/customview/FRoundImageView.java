/*
 * Inherits RoundImageView's corner clipping unchanged; only the class name differs, so layouts can
 * refer to it separately.
 */
package com.bribelor.win.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页商家logo的圆角图片，圆角同RoundImageView.
 */
public class FRoundImageView extends RoundImageView {

    public FRoundImageView(Context context) {
        super(context);
    }

    public FRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
