/*
 * Runs xUtils GET and POST requests and relays each outcome to a DataCallBack: success delivers
 * data with the caller's order code, an error delivers the exception message, and finishBack is
 * called after either. The two paths differ in payload: get passes on the raw response string,
 * while post adds a platform field to the request and passes on a BaseBody parsed with Gson.
 */
package com.bribelor.win.net;

import android.content.Context;

import com.bribelor.win.mode.bean.BaseBody;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.presenter.myInterface.DataCallBack;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求主调用类
 */
class HttpService {

    static void get(RequestParams params,final DataCallBack callBack,final int order, Context context, boolean cache){
        x.http().get(params, new HttpResponseHandler() {
            @Override
            public void onMySuccess(String result) {
                // The order code is passed through unchanged, so a callback shared by several
                // requests can tell which one answered.
                callBack.dataBack(result,order);
            }

            @Override
            public void onError(Throwable ex) {
                // getMessage may return null, so errorBack can receive null.
                callBack.errorBack(ex.getMessage());
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }
    static void post( RequestParams params, final DataCallBack callBack, final int order, Context context, boolean cache){
        // This changes the caller's RequestParams object, adding the platform field to every POST.
        params.addParameter("platform","benlaishenghuo1");
        x.http().post(params, new HttpResponseHandler() {
            @Override
            public void onMySuccess(String result) {
                Debug.logI("成功","内容："+result);
                // The parsed body is handed to the callback, as get hands on the whole response.
                BaseBody baseBody = MyGsonUtil.getBeanByJson(result,BaseBody.class);
                callBack.dataBack(baseBody,order);

            }

            @Override
            public void onError(Throwable ex) {
                Debug.logI("错误","内容："+ex.getMessage());
                callBack.errorBack(ex.getMessage());
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }
}
