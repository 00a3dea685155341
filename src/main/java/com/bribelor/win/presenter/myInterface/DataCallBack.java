/*
 * Request callback; HttpService passes dataBack a String for GET and a BaseBody for POST.
 */
package com.bribelor.win.presenter.myInterface;

/**
 * 统一回调接口
 */

public interface DataCallBack<T> {

    void dataBack(T t,int orderCode);
    void failBack(T t,int orderCode);
    void errorBack(String errorMsg);
    void finishBack();
    void exitLogin();
}
