/*
 * Setup contract with three init steps, plus accessors for the DataCallBack, Context and Activity
 * that an implementer supplies.
 */
package com.bribelor.win.presenter.myInterface;

import android.app.Activity;
import android.content.Context;

/**
 * 初始化接口，抽象方法，由落地实现初始化需要的内容
 */

public interface InitInter {

    /**
     * 控件初始化
     */

    void initView();
    /**
     * 数据初始化
     */

    void initData();
    /**
     * 监听事件初始化
     */

    void initListener();

    DataCallBack getCallBack();
    Context getContext();
    Activity getActivity();
}
