/*
 * Lazily creates one shared loading dialog handler, a KProgressImpl, and returns the same instance
 * on every call.
 */
package com.bribelor.win.mode.utils;

import com.bribelor.win.presenter.impl.KProgressImpl;
import com.bribelor.win.presenter.myInterface.DialogInter;

/**
 * 加载框工具类，全局使用同一个加载框
 */
public class DialogUtil {
    /**
     * volatile makes the double-checked locking below publish a fully built instance to other
     * threads.
     */
    private static volatile DialogInter dialogInter;

    public static DialogInter getInstance() {
        if (dialogInter == null) {
            synchronized (DialogUtil.class) {
                if (dialogInter == null) {
                    dialogInter = new KProgressImpl();
                }
            }
        }
        return dialogInter;
    }
}
