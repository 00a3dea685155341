/*
 * Shows one carousel image. newInstance stores a banner bean in the fragment arguments, and
 * initView reads it back and loads its image into the rounded image view, falling back to a
 * bundled banner drawable.
 */
package com.bribelor.win.view.fragment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.BannerBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.view.customview.RoundImageView;

/*
* 功能描述:  轮播图的页面
*/
public class BannerFragment extends BaseFragment {
    @BindView(R.id.img_banner)
    RoundImageView imgBanner;


    public static BannerFragment newInstance(BannerBean bannerBean) {
        BannerFragment fragment = new BannerFragment();
        Bundle bundle = new Bundle();
        // initView reads the same key, so the two must stay in step.
        bundle.putSerializable("data_key1", bannerBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_banner;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            BannerBean banner = (BannerBean) getArguments().getSerializable("data_key1");
            if (banner == null) {
                // A missing bean leaves the image view with whatever its layout gives it.
                return;
            }
            ImageUtil.getInstance().loadDefault(banner.getAd_code(), imgBanner, R.drawable.banner);
        }
    }


    @Override
    public void initData() {

    }

    @OnClick(R.id.img_banner)
    public void onViewClicked() {
    }


}
