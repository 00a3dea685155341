/*
 * Runs keyword searches that open SearchShopActivity. It offers three entry points: typed text,
 * hot words fetched for the current area, and a locally stored history. The history is a JSON list
 * of strings saved in preferences under "history_search_key". initHistory reloads it into
 * historyList and redraws the history chips. A typed search appends the word if it is new, saves
 * the list, redraws and then navigates. Clearing history goes through a confirmation dialog whose
 * dialogSure callback stores an empty value and redraws.
 */
package com.bribelor.win.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bribelor.win.R;
import com.bribelor.win.mode.bean.HotSearchBean;
import com.bribelor.win.mode.utils.BoardUtil;
import com.bribelor.win.mode.utils.ImmersionBarUtil;
import com.bribelor.win.mode.utils.MyGsonUtil;
import com.bribelor.win.mode.utils.MyTextUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.presenter.net.HttpClient;
import com.bribelor.win.view.customview.FlowLayout;
import com.bribelor.win.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 * <p>
 * Keyword search screen: shows hot words from the server and a local search history, both of
 * which open the shop search results.
 */

public class SearchActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.tv_hot_label)
    TextView tvHotLabel;
    @BindView(R.id.flow_hot_data)
    FlowLayout flowHotData;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.flow_history_data)
    FlowLayout flowHistoryData;

    /**
     * Replaced on every initHistory call and never left null after it, so the add calls in the
     * search paths can use it directly.
     */
    private List<String> historyList;

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        hideTitleBar();
        flowHotData.setOneLine(false);
        flowHistoryData.setOneLine(false);
        ImmersionBarUtil.setDarkTextColor(getActivity(), true);
    }

    @Override
    public void initData() {
        initHistory();
        // Needs a chosen area, because getAreaBean() is dereferenced here. The reply comes back to
        // dataBack with request code 1.
        HttpClient.getInstance(getContext()).getHotSearch(getAreaBean().getArea_id(), this, 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchText = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(searchText)) {
                    showInfo("请输入关键字");
                    return true;
                }
                // A repeated word is not added again, and new words go at the end. For example,
                // searching "tea", "rice", "tea" stores ["tea", "rice"].
                if (!historyList.contains(searchText)) {
                    historyList.add(searchText);
                }
                PreferencesHelper.getInstance().put("history_search_key", MyGsonUtil.toJson(historyList));
                // Saving happens before the redraw because initHistory reads the list back from
                // preferences rather than from memory.
                initHistory();
                goNext(searchText);
            }
            // Returns false even after a search has started, so the IME's own action handling
            // still runs.
            return false;
        });
    }

    @OnClick({R.id.img_search, R.id.img_clear, R.id.img_left_back, R.id.img_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                String searchText = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(searchText)) {
                    showInfo("请输入关键字");
                } else {
                    if (!historyList.contains(searchText)) {
                        historyList.add(searchText);
                    }
                    PreferencesHelper.getInstance().put("history_search_key", MyGsonUtil.toJson(historyList));
                    // Unlike the IME path, the button path hides the keyboard explicitly before
                    // leaving the screen.
                    BoardUtil.closeBoardInActivity(getActivity());
                    initHistory();
                    goNext(searchText);
                }
                break;
            case R.id.img_clear:
                editSearch.setText("");
                break;
            case R.id.img_left_back:
                finish();
                break;
            case R.id.img_clear_history:
                CommonDialog dialog = new CommonDialog(getContext());
                dialog.setTitle("是否清除搜索记录");
                // The activity listens to the dialog. Confirming calls dialogSure, while
                // cancelling leaves the history untouched.
                dialog.setDialogClickListener(this);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogSure() {
        PreferencesHelper.getInstance().put("history_search_key", "");
        initHistory();
    }

    /**
     * 数据回调
     */
    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            List<HotSearchBean> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<HotSearchBean>>() {
            });
            // A null or empty reply hides only the label. Chips are appended without clearing
            // flowHotData first, so each reply adds to any chips already shown.
            if (list == null || list.size() == 0) {
                tvHotLabel.setVisibility(View.GONE);
            } else {
                tvHotLabel.setVisibility(View.VISIBLE);
                for (HotSearchBean bean : list) {
                    TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_label_layout, flowHotData, false);
                    text.setText(bean.getSearch_word());
                    flowHotData.addView(text);
                    // Tapping a hot word searches directly and does not add it to the history.
                    text.setOnClickListener(v -> goNext(bean.getSearch_word()));
                }
            }
        }
    }

    private void initHistory() {
        historyList = MyGsonUtil.getBeanListByJson(PreferencesHelper.getInstance().getString("history_search_key"), new TypeToken<List<String>>() {
        });
        if (historyList == null || historyList.size() == 0) {
            rlHistory.setVisibility(View.GONE);
            // An empty or unparsable history becomes a fresh list, so a later search can append to
            // it.
            historyList = new ArrayList<>();
            flowHistoryData.removeAllViews();
        } else {
            rlHistory.setVisibility(View.VISIBLE);
            // All chips are removed before redrawing, so repeated calls do not duplicate history
            // entries.
            flowHistoryData.removeAllViews();
            for (String s : historyList) {
                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.common_label_layout, flowHistoryData, false);
                text.setText(s);
                flowHistoryData.addView(text);
                text.setOnClickListener(v -> goNext(s));
            }
        }
    }

    private void goNext(String searchText) {
        // The field is cleared before navigation, so the screen shows an empty box on return.
        // data_key1 marks the launch as coming from search, and data_key2 carries the keyword.
        editSearch.setText("");
        Intent intent = new Intent(getContext(), SearchShopActivity.class);
        intent.putExtra("data_key1", "from_search");
        intent.putExtra("data_key2", searchText);
        startActivity(intent);
    }
}
