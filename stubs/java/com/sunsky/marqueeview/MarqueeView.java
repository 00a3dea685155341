// Stand-in for MarqueeView (not served by any registry): a ViewFlipper cycling through the given views.
package com.sunsky.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the views it flips through. */
    public void setViews(List<View> views) {
        // Never starts flipping on its own, unlike MarqueeView, which scrolls its views
        // automatically.
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
    }
}
