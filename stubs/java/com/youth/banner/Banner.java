// Stand-in for Banner (not served by any registry): a pager of images shown through the ImageLoader, auto-playing.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * setBannerStyle has no effect: no indicator is drawn.
 */
public class Banner extends FrameLayout {
    private final BannerViewPager pager;
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private boolean playing;
    /**
     * Auto-play keeps running while the pager is touched; Banner stops it on a press and starts it
     * again on release.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // After the last image this scrolls back to index 0; Banner adds a copy of the
                // images at each end, so its loop carries on without going back.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new BannerViewPager(context);
        addView(pager);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /** Shows the images from the first one and starts auto-play when enabled. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), images.get(position), view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(next);
        playing = autoPlay;
        if (playing) {
            postDelayed(next, delayTime);
        }
        return this;
    }

    public void update(List<?> images) {
        this.images = images;
        start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (playing) {
            postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
