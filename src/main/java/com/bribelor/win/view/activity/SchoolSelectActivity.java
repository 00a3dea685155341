/*
 * Lets the user pick a school area from a hot list, a nearby list or live search results. Each
 * list has its own SchoolAdapter, and all three report picks back to this activity through
 * selectArea. Network replies arrive in dataBack, keyed by request code: 1 fills the nearby list,
 * 2 fills the hot list and 3 fills the search results. Each branch keeps only beans whose type is
 * 0. Choosing an area saves it to preferences and finishes with RESULT_OK. The back key, the
 * dealDataThenFinishActivity path and the back arrow only close once getAreaBean returns non-null.
 */
package com.bribelor.win.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.adapter.SchoolAdapter;
import com.bribelor.win.view.customview.ShowAllListView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 校区选择界面
 * <p>
 * School picker screen: nearby, hot and search result lists share one adapter listener, and
 * the screen refuses to close until an area has been chosen.
 */

public class SchoolSelectActivity extends BaseActivity implements SchoolAdapter.AdapterListener {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    @BindView(R.id.ll_no_near_school)
    LinearLayout llNoNearSchool;
    @BindView(R.id.lv_near_school)
    ShowAllListView lvNearSchool;

    @BindView(R.id.lv_hot_school)
    ShowAllListView lvHotSchool;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_search_school)
    ShowAllListView lvSearchSchool;
    @BindView(R.id.loading_search_school)
    LoadingLayout loading;

    private List<AreaBean> nearList;
    private SchoolAdapter nearAdapter;
    private List<AreaBean> hotSchoolList;
    private SchoolAdapter hotAdapter;
    private List<AreaBean> searchList;
    private SchoolAdapter searchAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_school_select;
    }

    @Override
    public void initView() {
        hideTitleBar();
        // Sets the layout the search LoadingLayout shows in its empty state. This is the state
        // later driven by Tools.showLoading.
        loading.setEmpty(R.layout.no_data_layout);
        ImmersionBarUtil.setDarkTextColor(getActivity(), true);
    }

    @Override
    public void initData() {
        // dataBack only clears and refills these lists and never reassigns them, so each adapter
        // and its list stay paired for the activity's life.
        nearList = new ArrayList<>();
        nearAdapter = new SchoolAdapter(getContext(), nearList);
        lvNearSchool.setAdapter(nearAdapter);
        nearAdapter.setAdapterListener(this);
        hotSchoolList = new ArrayList<>();
        hotAdapter = new SchoolAdapter(getContext(), hotSchoolList);
        lvHotSchool.setAdapter(hotAdapter);
        hotAdapter.setAdapterListener(this);
        searchList = new ArrayList<>();
        searchAdapter = new SchoolAdapter(getContext(), searchList);
        lvSearchSchool.setAdapter(searchAdapter);
        searchAdapter.setAdapterListener(this);
        // The hot list is requested once on start, with request code 2, which dataBack's hot-list
        // branch handles.
        HttpClient.getInstance(getContext()).getAreaList(this, 2);
    }

    @Override
    public void initListener() {
        super.initListener();
        // An empty query is consumed by returning true after a hint. Any other action returns
        // false, so the IME's default handling still runs after the request is sent.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchText = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(searchText)) {
                    showInfo("请输入学校名称");
                    return true;
                }
                HttpClient.getInstance(getContext()).getAreaListWithParams(null, searchText, getCallBack(), 3);
            }
            return false;
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, so typing "abc" one letter at a time issues three
                // searches. Emptying the field swaps back to the location panel without a request
                // and leaves the old results in searchList.
                String searchText = s.toString();
                if (TextUtils.isEmpty(searchText)) {
                    llLocation.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                    llLocation.setVisibility(View.GONE);
                    HttpClient.getInstance(getContext()).getAreaListWithParams(null, searchText, getCallBack(), 3);
                }
            }
        });
    }

    /**
     * tv_restart_location is wired here but falls to the default branch, so a click on it changes
     * nothing.
     */
    @OnClick({R.id.img_clear, R.id.img_left_back, R.id.tv_restart_location, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left_back:
                // Without a chosen area the back arrow does nothing and shows no hint, unlike the
                // back key.
                if (getAreaBean() != null) {
                    BoardUtil.closeBoardInActivity(getActivity());
                    finish();
                }
                break;
            case R.id.img_clear:
                // Setting empty text fires afterTextChanged, which hides the search panel and
                // shows the location panel again.
                editSearch.setText("");
                break;
            case R.id.tv_search:
                if (TextUtils.isEmpty(MyTextUtil.getValueByEditText(editSearch))) {
                    showInfo("请输入学校名称");
                } else {
                    // A non-empty query only hides the keyboard here, because the text watcher has
                    // already sent the search.
                    BoardUtil.closeBoardInActivity(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dealDataThenFinishActivity() {
        // The base handling runs first. The activity then finishes only if an area is stored, and
        // otherwise asks the user to choose one.
        super.dealDataThenFinishActivity();
        if (getAreaBean() == null) {
            showInfo("请选择校区");
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getAreaBean() == null) {
                    showInfo("请选择校区");
                } else {
                    finish();
                }
                // The back key is always consumed, so the system never finishes this screen
                // directly. Only the branch above can close it.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 数据回调
     */
    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                // The nearby list is cleared before the null check. A failed parse therefore
                // empties the data but returns before the visibility or adapter is updated.
                List<AreaBean> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<AreaBean>>() {
                });
                nearList.clear();
                if (list == null) {
                    return;
                }
                for (AreaBean bean : list) {
                    // Only beans with type 0 are kept. For example, types [0, 1, 0] leave two
                    // entries, and zero entries switch to the "no nearby school" panel.
                    if (bean.getType() == 0) {
                        nearList.add(bean);
                    }
                }
                if (nearList.size() < 1) {
                    llNoNearSchool.setVisibility(View.VISIBLE);
                    lvNearSchool.setVisibility(View.GONE);
                } else {
                    lvNearSchool.setVisibility(View.VISIBLE);
                    llNoNearSchool.setVisibility(View.GONE);
                    nearAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                List<AreaBean> areaBeanList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<AreaBean>>() {
                });
                // Matches are gathered in a temporary list, and a failed parse returns before the
                // clear. The previously shown hot schools therefore remain until a reply parses.
                List<AreaBean> hotList = new ArrayList<>();
                if (areaBeanList == null) {
                    return;
                }
                for (int i = 0; i < areaBeanList.size(); i++) {
                    if (areaBeanList.get(i).getType() == 0) {
                        hotList.add(areaBeanList.get(i));
                    }
                }
                hotSchoolList.clear();
                hotSchoolList.addAll(hotList);
                hotAdapter.notifyDataSetChanged();
                break;
            case 3:
                List<AreaBean> areaBeans = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<AreaBean>>() {
                });
                // A failed parse keeps the shown results; they are cleared only for a parsed reply.
                if (areaBeans == null) {
                    return;
                }
                searchList.clear();
                for (AreaBean bean : areaBeans) {
                    if (bean.getType() == 0) {
                        searchList.add(bean);
                    }
                }
                searchAdapter.notifyDataSetChanged();
                // The flag is whether any filtered result remains. For example, a reply holding
                // only type 1 beans passes false.
                Tools.showLoading(loading, searchList.size() > 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void selectArea(AreaBean areaBean) {
        // The area is saved before setResult and finish, so the caller can read it from
        // preferences once it sees RESULT_OK.
        BoardUtil.closeBoardInActivity(getActivity());
        PreferencesHelper.getInstance().saveAreaBean(areaBean);
        setResult(RESULT_OK);
        finish();
    }
}
