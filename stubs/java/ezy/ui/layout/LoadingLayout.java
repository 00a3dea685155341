// Stand-in for LoadingLayout (not served by any registry): a FrameLayout swapping loading, empty and content views.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The content is the first child from the layout XML. The loading and empty views are inflated
 * from the layouts given to setLoading / setEmpty on first show, or are plain texts.
 */
public class LoadingLayout extends FrameLayout {
    private int loadingId;
    private int emptyId;
    private View content;
    private View loading;
    private View empty;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public LoadingLayout setLoading(int id) {
        removeView(loading);
        loading = null;
        loadingId = id;
        return this;
    }

    public LoadingLayout setEmpty(int id) {
        removeView(empty);
        empty = null;
        emptyId = id;
        return this;
    }

    public void showLoading() {
        if (loading == null) {
            loading = add(loadingId, "加载中…");
        }
        show(loading);
    }

    public void showEmpty() {
        if (empty == null) {
            empty = add(emptyId, "暂无数据");
        }
        show(empty);
    }

    public void showContent() {
        show(content);
    }

    private View add(int id, String text) {
        View view;
        if (id != 0) {
            view = LayoutInflater.from(getContext()).inflate(id, this, false);
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        addView(view);
        return view;
    }

    private void show(View shown) {
        for (View view : new View[]{content, loading, empty}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }
}
