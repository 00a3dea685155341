/*
 * Base of the network layer: builds one Retrofit ApiService over a shared OkHttpClient and runs
 * each request Observable, turning the server's status field into calls on a DataCallBack.
 * Subclasses create Observables from apiService and pass them to call, which may show the loading
 * dialog. The request then runs on an I/O thread, and its results are delivered on the main
 * thread.
 */
package com.bribelor.win.presenter.net;

import android.content.Context;
import android.text.TextUtils;

import com.bribelor.win.mode.base.BaseApi;
import com.bribelor.win.mode.bean.BaseBody;
import com.bribelor.win.mode.utils.Debug;
import com.bribelor.win.mode.utils.DialogUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.myInterface.DataCallBack;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class HttpService extends BaseApi {

    /**
     * Static, so every instance shares one client with 10-second connect, read and write timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    private Retrofit retrofit;
    /**
     * Package-private so subclasses in this package can build request Observables from it.
     */
    ApiService apiService;

    HttpService() {

        // The base URL is read from BaseApi once, at construction.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Always shows the dialog before the request starts.
     */
    void call(Observable<BaseBody> observable, DataCallBack callBack, int order, Context context) {
        DialogUtil.getInstance().showDialog(context);
        requestBody(observable, callBack, order);
    }

    void call(Observable<BaseBody> observable, DataCallBack callBack, int order, Context context, boolean showDialog) {
        if (showDialog) {
            DialogUtil.getInstance().showDialog(context);
        }
        requestBody(observable, callBack, order);
    }

    /**
     * 发送网络请求
     *
     * @param observable
     * @param callBack
     * @param order
     */
    private void requestBody(Observable<BaseBody> observable, final DataCallBack callBack, final int order) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBody>() {
                    // The Disposable is not stored, so nothing here can cancel a request once it
                    // has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBody baseBody) {
                        // 响应体可能含有令牌，只记录状态码
                        Debug.logI("成功","状态" + baseBody.getStatus());
                        // Status is compared as text; on "200" the data is turned back into a JSON
                        // string, and the callback parses it.
                        if (baseBody.getStatus().equals("200")) {
                            callBack.dataBack(MyGsonUtil.toJson(baseBody.getData()), order);
                        } else if (baseBody.getStatus().equals("401")) {
                            // On "401" the message is shown and exitLogin runs without the order
                            // code; neither dataBack nor failBack is called.
                            Tools.ShowInfo(baseBody.getMessage());
                            callBack.exitLogin();
                        } else {
                            // The message is serialized as JSON, so a message bad reaches failBack
                            // as "bad", with the quotes included.
                            callBack.failBack(MyGsonUtil.toJson(baseBody.getMessage()), order);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors with a message are logged, but errorBack runs for every
                        // error. After onError, onComplete never runs, so finishBack is called
                        // here, as callers end their loading state there.
                        if (e!=null && !TextUtils.isEmpty(e.getMessage())) {
                            Debug.logE("错误",e.getMessage());
                        }
                        callBack.errorBack(e.getMessage());
                        callBack.finishBack();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on a normal finish, so finishBack follows whichever of
                        // dataBack, failBack or exitLogin ran.
                        callBack.finishBack();
                    }
                });
    }
}
