/*
 * Runs the search screen: it shows saved search history as labels, loads hot keywords into a
 * two-column grid, and opens GoodsListActivity with the chosen term under the "SearchName" extra.
 * History is kept in SharedPreferences under "historyList" as a Gson JSON array. initData() reads
 * it once into historyList, and each Enter search rewrites it. hotId holds the ids of the hot
 * keywords shown last, and each fetch sends it as the "last" parameter. The delete button clears
 * both the stored key and the in-memory list.
 */
package com.example.maidumall.search.controller;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.donkingliang.labels.LabelsView;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.goods.controller.GoodsListActivity;
import com.example.maidumall.search.model.SearchHotAdapter;
import com.example.maidumall.search.model.SearchHotBean;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * Shared by initData() and the Enter handler, so the history list is read and written in the
     * same JSON form.
     */
    Gson gson = new Gson();
    /**
     * The newest search is first. This list is replaced by the parsed one when stored history
     * exists; otherwise it starts empty.
     */
    List<String> historyList = new ArrayList<>();
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_close)
    TextView searchClose;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_labelview)
    LabelsView searchLabelHistory;
    @BindView(R.id.search_refresh)
    TextView searchRefresh;
    @BindView(R.id.search_rec)
    RecyclerView searchRec;
    String TAG = "SearchActivity";
    /**
     * Holds the ids from the latest hot-keyword response, in order. Slots past a shorter response
     * keep older ids: after 10 results and then 6, slots 6–9 still hold the first batch's ids.
     */
    int hotId[] = new int[10];
    @BindView(R.id.search_history)
    RelativeLayout searchHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must run before the lines below, because setTouchDelegate and initData() use the
        // bound views.
        ButterKnife.bind(this);
        MyUtil.setTouchDelegate(searchClose, 20);
        initData();
        netWork();
    }

    private void netWork() {
        // fastjson writes the int array as a JSON array string, so the first request sends ten
        // zeros.
        OkGo.<String>get("https://test.mall.example/api/v1/search/hot_keyword").params("last", JSON.toJSONString(hotId)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d(TAG, response.body());
                SearchHotBean hotBean = JSON.parseObject(response.body(), SearchHotBean.class);
                // Only a true status updates the grid. A false one leaves the previous adapter and
                // hotId as they were.
                if (hotBean.isStatus()) {
                    List<SearchHotBean.DataBean> data = hotBean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        hotId[i] = data.get(i).getId();
                    }
                    // Each successful fetch installs a new adapter and layout manager, replacing
                    // the grid's previous contents.
                    SearchHotAdapter adapter = new SearchHotAdapter(SearchActivity.this, data);
                    searchRec.setAdapter(adapter);
                    searchRec.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                    adapter.setOnItemClickListener(new SearchHotAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(View view, int position) {
                            // The term comes from the same list the adapter shows, so position
                            // maps directly to the tapped keyword. finish() then closes the search
                            // screen.
                            IntentUtil.get().goActivityPut(SearchActivity.this, GoodsListActivity.class, "SearchName", data.get(position).getName());
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void addTextView(List<String> mLabels) {
        searchLabelHistory.setLabels(mLabels);
        // The listener is set again on every call. data is the label's list element, here the
        // stored search string.
        searchLabelHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                IntentUtil.get().goActivityPut(SearchActivity.this, GoodsListActivity.class, "SearchName", data.toString());
            }
        });
    }

    private void initData() {
        // Whether the key exists, not what it holds, decides if the history block is shown.
        // Deleting history removes the key, so the block stays hidden on the next launch.
        if (SPUtils.getInstance().contains("historyList")) {
            //历史记录中存在

            searchHistory.setVisibility(View.VISIBLE);
            String json = SPUtils.getInstance().getString("historyList");
            // The TypeToken keeps the List<String> element type, which a plain class literal would
            // lose to erasure.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            historyList = gson.fromJson(json, type);
            // keep at most the 10 most recent entries
            for (int i = historyList.size() - 1; i > 9; i--) {
                historyList.remove(i);
            }
            addTextView(historyList);
        } else {
            searchHistory.setVisibility(View.GONE);
        }
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Acts only on a non-null Enter key-down event with non-empty text. In every other
                // case it returns false, so the default editor handling still runs.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN
                        && !searchEdit.getText().toString().isEmpty()) {
                    // The history is saved before navigating, so the term is stored first. The
                    // label view is not refreshed here, and the activity stays open.
                    historyList.add(0, searchEdit.getText().toString());
                    SPUtils.getInstance().put("historyList", gson.toJson(historyList));
                    IntentUtil.get().goActivityPut(SearchActivity.this, GoodsListActivity.class, "SearchName", searchEdit.getText().toString());
                    return true;

                } else {
                    return false;
                }

            }
        });
    }


    @OnClick({R.id.search_close, R.id.search_delete, R.id.search_refresh})
    public void onViewClicked(View view) {
        // Rapid repeat taps, as judged by OnClickUtil, are dropped before any action runs.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_close:
                finish();
                break;
            case R.id.search_delete:
                // Storage and memory are cleared together, so a later Enter search starts a new
                // list. Passing the now-empty list to setLabels empties the label view.
                SPUtils.getInstance().remove("historyList");
                historyList.clear();
                searchHistory.setVisibility(View.GONE);
                searchLabelHistory.setLabels(historyList);
                break;
            case R.id.search_refresh:
                // Sends the current hotId as "last", so after the first load the request carries
                // the ids just shown.
                netWork();
                break;
        }
    }
}
