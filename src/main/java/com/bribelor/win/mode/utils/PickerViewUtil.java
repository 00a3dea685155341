/*
 * Builds and shows option and time pickers from the Android-PickerView library with a shared look:
 * fixed confirm and cancel texts, title and content sizes, and theme colors from the app
 * resources. Option pickers report the chosen text and indexes through PickerBack.optionsBack, and
 * time pickers report the picked date as epoch milliseconds through optionsTimeBack. Some
 * overloads also echo a caller-supplied position back unchanged. Each call builds a fresh picker,
 * stores it in one of two static fields (replacing the previous one), sets its data and shows it
 * at once. Only the custom-layout picker reads the stored field later, from its button handlers.
 */
package com.bribelor.win.mode.utils;

import android.app.Activity;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bribelor.win.R;
import com.bribelor.win.presenter.myInterface.PickerBack;

import java.util.List;


public class PickerViewUtil {
    /**
     * Most recently built options picker. The buttons in showCustomOptionsList read and dismiss
     * whatever this holds at the moment they are clicked.
     */
    private static OptionsPickerView pvOptions;
    /**
     * Most recently built time picker; each showTimePicker overload writes it and then only shows
     * it.
     */
    private static TimePickerView pvTime;

    /**
     * Two-level linked picker. provinces must hold one inner list per entry of options, in the
     * same order, because the callback indexes provinces by the first column and then the second.
     * The result text is the two names joined with no separator, so "A" and "B" give "AB". option1
     * and option2 preselect the two columns.
     */
    public static void showOptionsList(List<String> options, List<List<String>> provinces, Activity context,
                                       PickerBack pickerBack, int option1, int option2) {
        pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            // The library calls this on confirm. With no first-level data there is nothing to
            // index, so it returns without calling back.
            if (options == null || options.size() == 0)
                return;
            String provinceName = options.get(options1);

            String areaName = provinces.get(options1).get(options2);
            pickerBack.optionsBack(provinceName + areaName, options1, options2);

        })
                .setSubmitText("确定")
                .setLabels("", "", "")
                .setCancelText("取消")
                .setTitleText("选择地址")
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, option2, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        // Supplies both levels, so the second column follows the entry selected in the first.
        pvOptions.setPicker(options, provinces);
        pvOptions.show();
    }

    /**
     * Same two-level layout as the address picker, but for hours and minutes. minutes holds one
     * minute list per hour entry, and the callback joins the two with a colon, so "14" and "30"
     * give "14:30", passed back with both indexes.
     */
    public static void showOptionsOrderFinishTime(List<String> options, List<List<String>> minutes, Activity context,
                                                  PickerBack pickerBack, int option1, int option2) {
        pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (options == null || options.size() == 0)
                return;
            String hour = options.get(options1);
            String minute = minutes.get(options1).get(options2);
            pickerBack.optionsBack(hour + ":" + minute, options1, options2);
        })
                .setSubmitText("确定")
                .setLabels("", "", "")
                .setCancelText("取消")
                .setTitleText("送达时间")
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, option2, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        pvOptions.setPicker(options, minutes);
        pvOptions.show();
    }


    /**
     * Single-column picker. On confirm, the callback looks up options by the first column's index
     * and returns that text with the index. option1 preselects the row, and the other two select
     * values are passed as 1.
     */
    public static void showOptionsList(String title, List<String> options, Activity context, PickerBack pickerBack,
                                       int option1) {
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> pickerBack.optionsBack(options.get(options1), options1))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }


    /**
     * Same single-column picker, but the callback also returns position unchanged as a third
     * argument.
     */
    public static void showOptionsList(String title, List<String> options, Activity context, PickerBack pickerBack,
                                       int option1, int position) {
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> pickerBack.optionsBack(options.get(options1), options1, position))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        pvOptions.setPicker(options);
        pvOptions.show();
    }


    /**
     * Like the overload above, except the confirm button shows the caller-supplied submitText.
     */
    public static void showOptionsList(String title, String submitText, List<String> options, Activity context, PickerBack pickerBack,
                                       int option1, int position) {
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> pickerBack.optionsBack(options.get(options1), options1, position))
                .setSubmitText(submitText)
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }


    /**
     * type picks which of the six columns appear: year, month, day, hour, minute and second, in
     * the order of the labels set below. The callback receives the picked Date as epoch
     * milliseconds.
     */
    public static void showTimePicker(String title, boolean[] type, Activity context, PickerBack pickerBack) {
        pvTime = new TimePickerBuilder(context, (date, v) -> pickerBack.optionsTimeBack(date.getTime()))
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .build();
        pvTime.show();
    }


    /**
     * Same time picker, additionally returning position unchanged alongside the milliseconds.
     */
    public static void showTimePicker(String title, boolean[] type, Activity context, PickerBack pickerBack, int position) {
        pvTime = new TimePickerBuilder(context, (date, v) -> pickerBack.optionsTimeBack(date.getTime(), position))
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .build();
        pvTime.show();
    }

    /**
     * Adds a caller-supplied confirm text to the position-returning time picker.
     */
    public static void showTimePicker(String title, String submitText, boolean[] type, Activity context, PickerBack pickerBack, int position) {
        pvTime = new TimePickerBuilder(context, (date, v) -> pickerBack.optionsTimeBack(date.getTime(), position))
                .setType(type)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText(submitText)
                .setCancelText("取消")
                .setTitleText(title)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(context.getResources().getColor(R.color.text_color_deep_black))
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))
                .setCancelColor(context.getResources().getColor(R.color.theme_color))
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setBgColor(context.getResources().getColor(R.color.white))
                .build();
        pvTime.show();
    }


    /**
     * Options picker drawn from the pickerview_custom_options layout, whose finish, cancel and
     * title views receive the given texts. Confirm goes through returnData, which fires the
     * selection callback with the current row, then dismisses. Cancel reports
     * optionCancel(position) and dismisses without selecting.
     */
    public static void showCustomOptionsList(String title, String finish, String cancel, List<String> options, Activity context, PickerBack pickerBack,
                                             int option1, int position) {
        pvOptions = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // With empty options the callback returns without reporting, so confirming an empty
            // list does nothing.
            if (options == null || options.size() == 0)
                return;
            pickerBack.optionsBack(options.get(options1), options1, position);
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            final TextView tvSubmit = v.findViewById(R.id.tv_finish);
            final TextView tvCancel = v.findViewById(R.id.tv_cancel);
            final TextView tvTitle = v.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            tvSubmit.setText(finish);
            tvCancel.setText(cancel);
            // These handlers read the static pvOptions when clicked, not when built, so they act
            // on whichever options picker this class built last.
            tvSubmit.setOnClickListener(view -> {
                pvOptions.returnData();
                pvOptions.dismiss();
            });
            tvCancel.setOnClickListener(view -> {
                pickerBack.optionCancel(position);
                pvOptions.dismiss();
            });

        }).isDialog(true)
                .setOutSideCancelable(false)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(option1, 1, 1)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // In the builder chain above, the later setOutSideCancelable(true) and isDialog(false)
        // calls overwrite the earlier ones. The picker is therefore not a dialog and closes on an
        // outside tap.
        pvOptions.setPicker(options);
        pvOptions.show();
    }


}
