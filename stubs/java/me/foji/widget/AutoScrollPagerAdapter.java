// Stand-in for AutoScrollViewPager (not served by any registry): pages inflated from onLayoutId and bound by onBindView.
package me.foji.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AutoScrollPagerAdapter extends PagerAdapter {
    public abstract int onLayoutId();

    public abstract void onBindView(View view, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(onLayoutId(), container, false);
        onBindView(view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
