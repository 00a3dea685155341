/*
 * Lays out children left to right and starts a new line when the next child would pass the right
 * padding edge. onMeasure and onLayout apply the same wrapping test, so the measured size matches
 * where children are placed. In one-line mode, measuring stops at the first wrap and layout
 * collapses every later child to zero size.
 */
package com.bribelor.win.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件一行放不下就换行；setOneLine(true) 时只显示第一行.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Set through setOneLine, which requests a new layout so the change takes effect.
     */
    private boolean oneLine;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOneLine(boolean oneLine) {
        this.oneLine = oneLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no limit to wrap against, so every child stays on one
        // line.
        boolean unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check keeps a child wider than the whole row on a line of its own
            // instead of wrapping to an empty line. For example, with maxWidth 300 and three
            // children 120 wide, 240 fits but 360 does not, so the third child starts line two and
            // the result is 240 wide and two line heights tall, plus padding.
            if (!unlimited && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // Later children are left unmeasured here, so the size covers only the first line.
                if (oneLine) {
                    break;
                }
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        boolean hide = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Once hide is set this test is skipped, so no further lines start and each later
            // child is laid out at zero size.
            if (!hide && left > getPaddingLeft() && left + childWidth > maxRight) {
                //只显示一行时，后面的子控件都不显示
                hide = oneLine;
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            if (hide) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML children margin-aware params, which both passes cast to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
