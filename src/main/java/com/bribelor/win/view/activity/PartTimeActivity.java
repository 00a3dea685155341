/*
 * Form for applying for a part-time role: the user enters a name and phone, picks a sex and a
 * campus, then submits. initData asks for the area list as request 1, and dataBack keeps the
 * matching areas in areaBeanList. The campus picker is built from that list. Picker choices return
 * through optionsBack (code 1 campus, code 2 sex). The campus picker's second button arrives as
 * optionCancel and opens a search popup whose pick comes back through selectArea. Submit checks
 * the inputs and sends them as request 2, and its reply closes the screen.
 */
package com.bribelor.win.view.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.PickerViewUtil;
import com.bribelor.win.mode.utils.RegExpUtil;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.pupupWindow.SearchSchoolPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 申请兼职
 */
public class PartTimeActivity extends BaseActivity implements SearchSchoolPopupWindow.PopupWindowListener {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.root)
    LinearLayout llRoot;

    /**
     * Holds only areas with type 0, in reply order; the campus picker rows are built from it in
     * the same order.
     */
    private List<AreaBean> areaBeanList;
    /**
     * Null until a campus is chosen, and submit refuses to send while it is null.
     */
    private AreaBean currentBean;
    /**
     * Stays 0 if no sex is picked. Otherwise it is the picker index plus one, so the first option
     * sends 1 and the second sends 2.
     */
    private int sex;

    private List<String> sexList;
    private int sexIndex = 0;
    /**
     * Row the campus picker opens on. It is set to 1 once two or more areas load, then follows the
     * latest choice.
     */
    private int schoolIndex;

    @Override
    public void initView() {
        setTitle("申请兼职");
    }

    @Override
    public void initData() {
        areaBeanList = new ArrayList<>();
        HttpClient.getInstance(getContext()).getAreaList(this, 1);
    }

    @OnClick({R.id.tv_school, R.id.tv_submit, R.id.tv_sex, R.id.img_left_back})
    public void onViewClicked(View view) {
        // The keyboard is closed first so it does not cover the picker or popup that may open
        // next.
        BoardUtil.closeBoardInActivity(this);
        switch (view.getId()) {
            case R.id.img_left_back:
                finish();
                break;
            case R.id.tv_school: // 学校
                List<String> values = new ArrayList<>();
                for (int i = 0; i < areaBeanList.size(); i++) {
                    values.add(areaBeanList.get(i).getAddress());
                }
                PickerViewUtil.showCustomOptionsList( "选择校区", "确定", "搜索",
                        values, getActivity(), this, schoolIndex, 1);
                break;
            case R.id.tv_sex:
                // Rebuilt on each tap; optionsBack later reads the chosen label from this list by
                // index.
                sexList = new ArrayList<>();
                Collections.addAll(sexList, "男", "女");
                PickerViewUtil.showOptionsList( "选择性别", sexList, this, this, sexIndex, 2);
                break;
            case R.id.tv_submit:
                String name = MyTextUtil.getValueByEditText(editName);
                String phone = MyTextUtil.getValueByEditText(editPhone);
                // Checks run in the order name, phone, campus. The first failure shows its message
                // and stops, so one tap gives one message.
                if (TextUtils.isEmpty(name)) {
                    showInfo("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone) || !RegExpUtil.isPhone(phone)) {
                    showInfo("请输入正确的手机号码");
                    return;
                }
                if (currentBean == null) {
                    showInfo("请选择兼职校区");
                    return;
                }
                HttpClient.getInstance(getContext()).
                        hiring(name, phone, currentBean.getArea_id(), 0,
                                null, null, sex, this, 2);
                break;
        }
    }

    @Override
    public void dataBack(Object obj, int requestCode) {
        super.dataBack(obj, requestCode);
        switch (requestCode) {
            case 1: // 学校
                List<AreaBean> list = MyGsonUtil.getBeanListByJson(obj, new TypeToken<List<AreaBean>>() {
                });
                if (list == null) {
                    return;
                }
                for (AreaBean areaBean : list) {
                    if (areaBean.getType() == 0) {
                        areaBeanList.add(areaBean);
                    }
                }
                // With two or more areas the picker starts on the second row. With zero or one it
                // stays on row 0.
                if (areaBeanList.size() > 1) {
                    schoolIndex = 1;
                }
                break;
            case 2: // 兼职
                // Reply to the submission: a success message is shown, then the screen closes.
                showInfo("提交成功");
                finish();
                break;
        }
    }

    @Override
    public void optionsBack(String option, int optionsItem, int requestCode) {
        super.optionsBack(option, optionsItem);
        switch (requestCode) {
            case 1:
                // optionsItem indexes areaBeanList directly because the picker rows came from it
                // in the same order.
                currentBean = areaBeanList.get(optionsItem);
                schoolIndex = optionsItem;
                tvSchool.setText(currentBean.getAddress());
                break;
            case 2:
                sexIndex = optionsItem;
                // Example: picking the second option gives index 1, which is stored as sex 2.
                sex = optionsItem + 1;
                tvSex.setText(sexList.get(optionsItem));
                break;
        }
    }

    @Override
    public void optionCancel(int requestCode) {
        super.optionCancel(requestCode);
        switch (requestCode) {
            case 1:
                // The second picker button opens the campus search popup instead of just closing.
                // The popup's choice comes back through selectArea.
                SearchSchoolPopupWindow popupWindow = new SearchSchoolPopupWindow(getActivity());
                popupWindow.setPopupWindowListener(this);
                popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void selectArea(AreaBean areaBean, int position) {
        currentBean = areaBean;
        // The popup's choice is applied the same way as a picker choice, including the label and
        // the picker's start row.
        schoolIndex = position;
        tvSchool.setText(currentBean.getAddress());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_part_time;
    }
}
