/*
 * Share prompt screen. onCreate binds the views, reads the ShareInfo passed under "data_key1", and
 * loads its alert URL into a web view with the current area id added as a query parameter. Tapping
 * the close image finishes the screen. Tapping the top area opens sharing with the same ShareInfo.
 */
package com.bribelor.win.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribelor.win.R;
import com.bribelor.win.mode.bean.ShareInfo;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.customview.RoundImageView;

public class RedPacketActivity extends FragmentActivity {

    @BindView(R.id.img_red_packet_bg)
    RoundImageView imgRedPacketBg;
    @BindView(R.id.tv_red_packet_info)
    TextView tvRedPacketInfo;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.web_view)
    WebView webView;
    private ShareInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        // Touching outside the window does not close it; only the close image does.
        setFinishOnTouchOutside(false);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("data_key1");
        // Transparent, so the page background shows through the web view.
        webView.setBackgroundColor(Color.TRANSPARENT);
        Tools.initWebView(webView, this);
        // area_id is joined with "&", so the alert URL must already carry a query string; for
        // example a URL ending in ?a=1 becomes ?a=1&area_id=5 when the stored area id is 5.
        webView.loadUrl(shareInfo.getAlert_url() + "&area_id=" + PreferencesHelper.getInstance().getAreaBean().getArea_id());
    }

    @OnClick({R.id.img_close, R.id.tv_top_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_top_bg:
                Tools.showShare(this, shareInfo);
                break;
        }
    }
}
