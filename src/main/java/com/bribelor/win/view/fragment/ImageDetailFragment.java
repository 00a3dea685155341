/*
 * Shows one image full screen. newInstance keeps the url in the fragment's arguments. Once the
 * layout is inflated, onViewCreated reads the url back and hands it, with the img_detail view, to
 * ImageUtil's loadDefault; initView and initData do nothing here.
 */
package com.bribelor.win.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bribelor.win.R;
import com.bribelor.win.mode.utils.ImageUtil;

/**
 * 图片预览的单页：一张全屏图片
 */
public class ImageDetailFragment extends BaseFragment {

    /**
     * The url is kept in the arguments under "data_key1", as GoodsPagerFragment keeps its goods.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_key1", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_image_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgDetail = view.findViewById(R.id.img_detail);
        // Arguments are missing when the fragment was made without newInstance, and a null url
        // then goes to loadDefault.
        ImageUtil.getInstance().loadDefault(getArguments() == null ? null : getArguments().getString("data_key1"), imgDetail);
    }
}
