/*
 * Singleton entry point that issues the app-status GET request and routes its result to a caller's
 * DataCallBack, tagged with the caller's order code.
 */
package com.bribelor.win.net;

import android.content.Context;

import com.bribelor.win.mode.base.BaseApi;
import com.bribelor.win.presenter.myInterface.DataCallBack;

import org.xutils.http.RequestParams;

/**
 * 对外提供统一的调用接口
 */
public class HttpCent extends BaseApi{

    private static volatile HttpCent httpCent = null;
    private static Context context;
    private HttpCent(){
    }
    /**
     * Every call overwrites the shared static context, even when the instance already exists, so
     * requests use the context passed most recently.
     */
    public static HttpCent getInstance(Context context1){
        context=context1;
        synchronized (HttpCent.class){
            if (httpCent == null){
                httpCent = new HttpCent();
            }
        }
        return httpCent;
    }

    public void getDataStart(DataCallBack callBack,int orderCode){
        //全局获取app状态接口
        RequestParams requestParams = new RequestParams("http://app.example/web/user/getAppMsg/" + APP_ID);
        HttpService.get(requestParams,callBack,orderCode,context,false);

    }
}
