/*
 * Measures a grid nested in a scrolling parent at its full content height, so every row is shown.
 */
package com.bribelor.win.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部条目的GridView（嵌套在ScrollView中使用）.
 */
public class ShowAllGridView extends GridView {

    public ShowAllGridView(Context context) {
        super(context);
    }

    public ShowAllGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is a very large size that still fits in MeasureSpec's size bits, leaving
        // the mode bits intact.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
