// Stand-in for AutoScrollViewPager (not served by any registry): a ViewPager moving to the next page on a timer.
package me.foji.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Takes its pages from an AutoScrollPagerAdapter through setAdapter. No indicator is drawn.
 */
public class AutoScrollViewPager extends ViewPager {
    private int timeInterval = 3000;
    private boolean scrolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, timeInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndictorVisible(boolean visible) {
    }

    /** In milliseconds. */
    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void autoScroll() {
        scrolling = true;
        removeCallbacks(next);
        postDelayed(next, timeInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (scrolling) {
            postDelayed(next, timeInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
