/*
 * Binds MyWebViewActivity's views through ButterKnife's Unbinder contract. The constructor fills
 * the activity's webView field and attaches a debouncing click listener to each of the home, back,
 * go, refresh and clear buttons. All five buttons go to the single onViewClicked handler, which
 * must tell them apart by view id. unbind reverses this once: it nulls the activity's field and
 * detaches every listener so the views stop referencing the activity.
 */
package com.bribelor.win.swit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribelor.win.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
    private MyWebViewActivity target;

    /**
     * Views are held so unbind can detach their listeners.
     */
    private View view2131231082;
    private View view2131231069;
    private View view2131231078;
    private View view2131231088;
    private View view2131231074;

    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
        // Uses the window's decor view as the search root, so it works only after the activity's
        // content view has been set; otherwise findRequiredView throws for the missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view is not a
        // WebView, so a layout change fails here instead of later with a null field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.rbt_home, "method 'onViewClicked'");
        view2131231082 = view;
        // While the first click is being handled, the debouncing listener drops further clicks
        // until the main thread re-enables it, so a quick double tap calls onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_back, "method 'onViewClicked'");
        view2131231069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_go, "method 'onViewClicked'");
        view2131231078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_refresh, "method 'onViewClicked'");
        view2131231088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_clear, "method 'onViewClicked'");
        view2131231074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyWebViewActivity target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        view2131231082.setOnClickListener(null);
        view2131231082 = null;
        view2131231069.setOnClickListener(null);
        view2131231069 = null;
        view2131231078.setOnClickListener(null);
        view2131231078 = null;
        view2131231088.setOnClickListener(null);
        view2131231088 = null;
        view2131231074.setOnClickListener(null);
        view2131231074 = null;
    }
}
