/*
 * A fragment that only supplies the complaints layout; its initView and initData do nothing.
 */
package com.bribelor.win.view.fragment;

import android.annotation.SuppressLint;

import com.bribelor.win.R;

@SuppressLint("SetTextI18n")
public class OrderFragment extends BaseFragment {




    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    protected int getLayout() {
        return R.layout.fragment_complaints;
    }


}
