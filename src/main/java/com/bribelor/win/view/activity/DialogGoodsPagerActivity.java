/*
 * Shows the goods of one shop as swipeable pages, one GoodsPagerFragment per item, in a
 * dialog-styled activity that extends FragmentActivity directly, not BaseActivity. It reads the
 * list and the start index from the intent and opens the pager at that index.
 */
package com.bribelor.win.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.GoodsBean;
import com.bribelor.win.view.fragment.GoodsPagerFragment;

import java.util.List;

/**
 * Dialog-style goods detail pager: data_key1 is the shop's goods list, data_key2 the index shown
 * first. GoodsPagerFragment finishes it when multi-spec goods are added.
 */
public class DialogGoodsPagerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_goods_pager);
        // Unchecked cast; if the extra is missing the list is null, getCount returns 0 and getItem
        // is never called.
        List<GoodsBean> goodsList = (List<GoodsBean>) getIntent().getSerializableExtra("data_key1");
        int index = getIntent().getIntExtra("data_key2", 0);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The state pager adapter destroys pages far from the current one and keeps only their
        // saved state, so a long goods list does not keep every fragment alive.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return GoodsPagerFragment.getInStance(goodsList.get(position));
            }

            @Override
            public int getCount() {
                return goodsList == null ? 0 : goodsList.size();
            }
        });
        // ViewPager clamps the index to the page range, so an index past the end shows the last
        // item.
        viewPager.setCurrentItem(index);
    }
}
