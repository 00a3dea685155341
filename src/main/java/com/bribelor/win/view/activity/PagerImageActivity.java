/*
 * Full-screen image preview. initView reads a list of image strings and a start index from the
 * intent and gives the ViewPager one ImageDetailFragment per string. initData fills the indicator
 * from page 1 and the page count. initListener keeps the indicator in step with page changes, then
 * jumps to the start index. This order matters because initData needs the adapter from initView.
 */
package com.bribelor.win.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.bribelor.win.R;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.view.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */

public class PagerImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TextView tvIndicator;
    /**
     * Start page index from the intent, 0 if absent.
     */
    private int position;

    @Override
    public void initView() {
        hideTitleBar();
        /*添加背景颜色*/
        ImmersionBarUtil.setBarColor(getActivity(), R.color.black);
        position = getIntent().getIntExtra("value_position", 0);
        List<String> data = (List<String>) getIntent().getSerializableExtra("data_key1");
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), (ArrayList<String>) data);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The indicator starts at page 1 whatever the start index is. A different start index is
        // corrected later when setCurrentItem fires onPageSelected.
        CharSequence text = getString(R.string.viewpager_indicator,
                1,
                viewPager.getAdapter().getCount());
        tvIndicator.setText(text);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected gives a 0-based index, so index 0 of 5 pages shows page 1 with
                // count 5.
                CharSequence text = getString(R.string.viewpager_indicator,
                        position + 1,
                        viewPager.getAdapter().getCount());
                tvIndicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is added, so a jump to a non-zero page updates the indicator.
        // For index 0 no event fires and initData's text stays.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pager_image;
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen fragments and keep only their saved state,
     * so getItem can be called again for the same index.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }

    }
}
