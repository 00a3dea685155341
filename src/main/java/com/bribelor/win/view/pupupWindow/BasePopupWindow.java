/*
 * Base for the app's popups. The constructor inflates the subclass layout and sets the window
 * focusable, full-width and as tall as its content. It then binds views with ButterKnife and runs
 * initData, initView and initListener in that order. showAtLocation dims the host activity to half
 * opacity, and the window's own dismiss listener restores it. The class also serves as the
 * DataCallBack for network calls, with empty handlers for subclasses to override.
 */
package com.bribelor.win.view.pupupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.bribelor.win.mode.utils.DialogUtil;
import com.bribelor.win.presenter.myInterface.DataCallBack;
import com.bribelor.win.presenter.myInterface.InitInter;

public abstract class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, DataCallBack, InitInter {

    protected abstract int getLayout();

    private Activity activity;

    BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // init runs inside this constructor, before subclass field initializers. The hooks
        // therefore see those fields at their defaults, and an initializer on a field a hook sets
        // would overwrite it afterwards.
        init(LayoutInflater.from(activity).inflate(getLayout(), null));
    }

    BasePopupWindow(Activity activity, Object object, Object detail) {
        super(activity);
        this.activity = activity;
        init(LayoutInflater.from(activity).inflate(getLayout(), null));
    }

    private void init(View view) {
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setOnDismissListener(this);
        // Binding must precede the hooks, because subclasses use bound views in initView and
        // initListener.
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show path dims the activity; onDismiss sets alpha back to 1.
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);
    }

    /*
         *设置添加屏幕的背景透明度*/
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    @Override
    public void errorBack(String msg) {

    }

    @Override
    public void dataBack(Object object, int flag) {

    }

    @Override
    public void failBack(Object object, int flag) {

    }

    @Override
    public void finishBack() {
        // Closes the shared DialogUtil dialog once a request finishes.
        DialogUtil.getInstance().disMissDialog();
    }

    @Override
    public DataCallBack getCallBack() {
        return this;
    }

    @Override
    public void exitLogin() {

    }
}
