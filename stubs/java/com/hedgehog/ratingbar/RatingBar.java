// Stand-in for hedgehog RatingBar (not served by any registry): a row of five "★" stars; touch rates when a listener is set.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Always five text stars in fixed colours here; the real view reads its star count and
        // star images from XML attributes, which this stub ignores.
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            addView(star);
        }
        setStar(0);
    }

    /** Fills the first stars, rounding half stars up. */
    public void setStar(float star) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(star) ? 0xFFFFB400 : 0xFFDDDDDD);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int star = Math.max(1, Math.min(STARS, (int) (event.getX() * STARS / getWidth()) + 1));
        setStar(star);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            listener.onRatingChange(star);
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
