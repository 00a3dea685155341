/*
 * Searches areas by name through HttpClient and shows the matches in a ListView; tapping one
 * passes it to the listener and closes the popup. A request goes out when the popup is built, on
 * every text change and on the search button. Each reply arrives in dataBack with flag 1 and
 * replaces the shown list. areaBeanList backs the adapter, so it is cleared and refilled in place
 * rather than replaced.
 */
package com.bribelor.win.view.pupupWindow;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.AreaAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolPopupWindow extends BasePopupWindow implements AreaAdapter.AdapterListener {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Assigned in initView during the super constructor; having no initializer, that assignment is
     * not overwritten afterwards.
     */
    private List<AreaBean> areaBeanList;
    private AreaAdapter areaAdapter;
    private PopupWindowListener listener;

    public SearchSchoolPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayout() {
        return R.layout.popupwindow_appoint_rider_layout;
    }

    @Override
    public void initView() {
        super.initView();

        areaBeanList = new ArrayList<>();
        areaAdapter = new AreaAdapter(getActivity(), areaBeanList);
        areaAdapter.setAdapterListener(this);
        lvData.setAdapter(areaAdapter);

        loading.setEmpty(R.layout.no_data_layout);
        // The first request passes a null name, the same value sent when the search box is
        // emptied.
        searchSchool(null);
    }

    @Override
    public void initListener() {
        super.initListener();

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a request. An emptied box sends null rather than an empty
                // string, matching the first request from initView.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchSchool(null);
                } else {
                    searchSchool(editable.toString());
                }
            }
        });
    }

    @OnClick({R.id.img_left_back, R.id.img_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left_back:
                dismiss();
                break;
            case R.id.img_clear:
                editSearch.setText("");
                break;
            case R.id.tv_search:
                // Unlike typing, the search button refuses an empty box with a prompt and sends
                // nothing.
                String name = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(name)) {
                    Tools.ShowInfo("请输入名称或手机号");
                    return;
                }
                searchSchool(name);
                break;
        }
    }

    /**
     * 搜索学校
     *
     * @param schoolName
     */
    private void searchSchool(String schoolName) {
        // Passes this as the callback and 1 as the flag, which dataBack checks before handling the
        // reply.
        HttpClient.getInstance(getContext()).getAreaListWithParams(null, schoolName, this, 1);
    }

    @Override
    public void itemOnClick(AreaBean bean, int position) {
        if (listener != null) {
            listener.selectArea(bean, position);
        }
        dismiss();
    }

    @Override
    public void dataBack(Object object, int flag) {
        if (flag == 1) {
            BoardUtil.closeBoard(editSearch);
            // The local list shadows the field, so "this." marks the adapter's own list below.
            List<AreaBean> areaBeanList = MyGsonUtil.getBeanListByJson(object, new TypeToken<List<AreaBean>>(){});
            // A null parse keeps the shown results; they are cleared only for a parsed reply.
            if (areaBeanList == null) {
                return;
            }
            this.areaBeanList.clear();
            // Only entries with type 0 are kept for display.
            for (AreaBean bean : areaBeanList) {
                if (bean.getType() == 0) {
                    this.areaBeanList.add(bean);
                }
            }
            areaAdapter.notifyDataSetChanged();
            // The empty layout shows when no type 0 entry is left.
            Tools.showLoading(loading, this.areaBeanList.size() > 0);
        }
    }

    public interface PopupWindowListener {
        void selectArea(AreaBean areaBean, int position);
    }

    public void setPopupWindowListener(PopupWindowListener listener) {
        this.listener = listener;
    }
}
