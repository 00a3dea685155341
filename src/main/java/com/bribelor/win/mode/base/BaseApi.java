package com.bribelor.win.mode.base;

import com.bribelor.win.MyApplication;
import com.bribelor.win.R;

/**
 * 接口地址配置
 */
public class BaseApi {
    /** 应用ID，拼在获取app状态接口后 */
    public static final String APP_ID = "1";

    /**
     * The one address setting, R.string.base_url; it ends with "/" as Retrofit requires.
     */
    public static String getBaseUrl() {
        // Depends on MyApplication.onCreate having run first; before that getContext is null and
        // this call throws.
        return MyApplication.getContext().getString(R.string.base_url);
    }

    /** 图片地址与接口地址相同 */
    public static String getBaseImageUrl() {
        return getBaseUrl();
    }
}
