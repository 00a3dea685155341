// Stand-in for Android-PickerView (not served by any registry): one or two linked option wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Arrays;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private final int option1;
    private final int option2;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int option1, int option2, String title,
                             String submit, String cancel, int layoutRes, CustomListener customListener,
                             boolean outSideCancelable) {
        super(context, title, submit, cancel, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        this.option1 = option1;
        this.option2 = option2;
        first = addWheel();
        second = addWheel();
        second.setVisibility(View.GONE);
        // Picking another first option restores the second wheel to its first item.
        first.setOnValueChangedListener((picker, oldValue, value) -> fill(second, subList(value), 0));
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        fill(first, options1Items, option1);
        second.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fill(second, subList(first.getValue()), option2);
    }

    /** Reports the current wheel positions to the select listener. */
    @Override
    public void returnData() {
        // The third index is always 0 here, since this stub has only two wheels; the real view
        // also reports the third wheel's position.
        listener.onOptionsSelect(first.getValue(), second.getValue(), 0, wheels);
    }

    private List<T> subList(int index) {
        return options2Items != null && index < options2Items.size() ? options2Items.get(index) : null;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        Arrays.fill(names, "");
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.min(Math.max(selected, 0), names.length - 1));
    }
}
