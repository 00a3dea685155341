/*
 * Base list adapter that holds a list of items and the Context, and optionally the Activity, it
 * was built with. It answers BaseAdapter's count, item and id queries from that list. Click and
 * text-watcher callbacks are implemented with empty bodies so subclasses override only the ones
 * they use. setChangeCount lets a caller replace the reported row count with a fixed number.
 */
package com.bribelor.win.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;

import com.bribelor.win.mode.utils.Tools;

import java.util.List;

/**
 * @ClassName MyBaseAdapter
 * @PackageName com.bribelor.win.view.adapter
 * @Describe BaseAdapter基类
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter implements View.OnClickListener, TextWatcher {

    /**
     * When true, getCount reports count instead of the list size.
     */
    private boolean changeAble;//在需要额外加项目时使用
    private int count;
    public List<T> dataList;
    private Context context;
    private Activity activity;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    public MyBaseAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Only this constructor sets activity, and the cast throws ClassCastException if context
        // is not an Activity. The other constructors leave activity null, and the no-argument one
        // also leaves context null.
        activity = (Activity) context;
    }

    public MyBaseAdapter() {
    }

    @Override
    public int getCount() {
        // With changeAble false, a null list gives 0 rows rather than an exception.
        return changeAble ? count : (dataList == null ? 0 : dataList.size());
    }

    public void setChangeCount(boolean changeAble, int count) {
        this.changeAble = changeAble;
        this.count = count;
        // The list redraws at once. If count exceeds dataList.size(), getItem throws
        // IndexOutOfBoundsException for the extra positions.
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onClick(View view) {

    }

    public Activity getActivity() {
        return activity;
    }

    public void showInfo(String info) {
        Tools.ShowInfo(info);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
