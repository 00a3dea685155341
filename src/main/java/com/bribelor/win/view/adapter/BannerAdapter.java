/*
 * Feeds banner pages to the auto-scrolling pager. Each page inflates fragment_banner and loads the
 * banner's ad_code into its image, using R.drawable.banner as the default. A tap does nothing when
 * ad_link is empty; otherwise it opens LoginActivity if no account info is stored, or
 * ShareWebActivity with the bean.
 */
package com.bribelor.win.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.BannerBean;
import com.bribelor.win.mode.utils.ImageUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.SkipUtil;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.ShareWebActivity;

import java.util.List;

import me.foji.widget.AutoScrollPagerAdapter;

public class BannerAdapter extends AutoScrollPagerAdapter {

    private List<BannerBean> beanList;

    private Context context;

    public BannerAdapter(Context context, List<BannerBean> list) {
        this.beanList = list;
        this.context = context;
    }

    @Override
    public int onLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    public int getCount() {
        // The page count comes from the list passed in, so that list must not be null, and later
        // changes to that same list show up here.
        return beanList.size();
    }

    @Override
    public void onBindView(View view, int pos) {
        ImageView img = view.findViewById(R.id.img_banner);
        BannerBean bean = beanList.get(pos);
        ImageUtil.getInstance().loadDefault(bean.getAd_code(), img, R.drawable.banner);
        img.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAd_link())) {
                if (PreferencesHelper.getInstance().getAccountInfo() == null) {
                    SkipUtil.getInstance(context).startNewActivity(LoginActivity.class);
                } else {
                    SkipUtil.getInstance(context).startNewActivityWithData(ShareWebActivity.class, bean);
                }

            }

        });
    }


}
