/*
 * Adapts the xUtils string callback to three abstract hooks, forwarding success, error and finish
 * while ignoring cancellation.
 */
package com.bribelor.win.net;

import org.xutils.common.Callback;

public abstract class HttpResponseHandler implements org.xutils.common.Callback.CommonCallback<String> {

    /**
     * Nothing happens here on cancel, so a subclass hears of a cancelled request only through
     * onFinish.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onSuccess(String result) {
        onMySuccess(result);

    }

    /**
     * The isOnCallback flag is dropped; subclasses see only the throwable.
     */
    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        onError(ex);
    }

    @Override
    public void onFinished() {
        onFinish();
    }
    public abstract void onMySuccess(String result);
    public abstract void onError(Throwable ex);
    public abstract void onFinish();
}
