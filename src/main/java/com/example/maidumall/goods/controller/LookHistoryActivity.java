/*
 * Shows the locally stored browsing history in a vertical list, opens a product detail screen when
 * an entry is tapped, and lets the user delete one entry or clear them all. onCreate binds the
 * views, creates the DAO helper and then calls initData, which loads every record once into
 * lookHistoryModels. That same list is read by the adapter callbacks, the clear dialog and the
 * click handler, so each deletion updates storage and this list together. The empty-state view
 * lookHistoryBlank is shown whenever the list ends up empty.
 */
package com.example.maidumall.goods.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.daoManager.LookHistoryDaoUtil;
import com.example.maidumall.goods.model.LookHistoryAdapter;
import com.example.maidumall.goods.model.LookHistoryModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LookHistoryActivity extends BaseActivity {

    @BindView(R.id.look_history_back)
    ImageView lookHistoryBack;
    @BindView(R.id.look_history_clear)
    TextView lookHistoryClear;
    @BindView(R.id.look_history_rec)
    RecyclerView lookHistoryRec;
    @BindView(R.id.look_history_refresh)
    SmartRefreshLayout lookHistoryRefresh;
    @BindView(R.id.look_history_blank)
    LinearLayout lookHistoryBlank;

    LookHistoryAdapter lookHistoryAdapter;
    /**
     * Loaded once in initData; the delete and item callbacks index this list directly with the
     * position they receive, so it must stay in the same order as the displayed rows.
     */
    List<LookHistoryModel> lookHistoryModels;

    LookHistoryDaoUtil lookHistoryDaoUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_history);
        ButterKnife.bind(this);
        // Must exist before initData runs, because initData queries it straight away.
        lookHistoryDaoUtil = new LookHistoryDaoUtil();
        initData();
    }

    private void initData() {
        MyUtil.setTouchDelegate(lookHistoryBack, 20);
        lookHistoryModels = lookHistoryDaoUtil.queryAllLookHistoryData();
        lookHistoryBlank.setVisibility(View.GONE);
        lookHistoryAdapter = new LookHistoryAdapter(this, lookHistoryModels);
        lookHistoryAdapter.setOnDeleteClickListener((view, position) -> {
            //删除某个商品的浏览记录
            lookHistoryDaoUtil.deleteLookHistoryData(lookHistoryModels.get(position));
            // The storage delete above reads the record at this position, so it has to run before
            // the list entry is removed; removing first would delete the following record instead.
            lookHistoryModels.remove(position);
            lookHistoryAdapter.notifyItemRemoved(position);
            // Shows the blank view once the last entry is gone, e.g. when the size drops from 1 to
            // 0.
            lookHistoryBlank.setVisibility(lookHistoryModels.size() > 0 ? View.GONE : View.VISIBLE);
        });
        lookHistoryAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(LookHistoryActivity.this, GoodsDetailsActivity.class);
            // The detail screen receives the entry's shop code and extend id as the extras
            // "shopCode" and "extendId".
            intent.putExtra("shopCode", lookHistoryModels.get(position).getShopcode());
            intent.putExtra("extendId", lookHistoryModels.get(position).getExtendid());
            startActivity(intent);
        });

        lookHistoryRec.setAdapter(lookHistoryAdapter);
        lookHistoryRec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Evaluated after the query, so when no records were found this overrides the earlier GONE
        // and the blank view shows from the start.
        lookHistoryBlank.setVisibility(lookHistoryModels.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void showClearDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("确认清空浏览记录")
                .setPositiveButton("确认", (dialog1, which) -> {
                    // Confirming wipes storage, empties the shared list and redraws the whole
                    // adapter, then shows the empty-state view without checking, since nothing is
                    // left.
                    lookHistoryDaoUtil.deleteAllLookHistoryData();
                    lookHistoryModels.clear();
                    lookHistoryAdapter.notifyDataSetChanged();
                    lookHistoryBlank.setVisibility(View.VISIBLE);
                    ToastUtil.showShortToast("已清空浏览记录");
                })
                .setNegativeButton("取消", (dialog12, which) -> {
                    dialog12.dismiss();
                })
                .create();
        dialog.show();
        // The variable holds the negative (cancel) button, which is turned grey; it is read after
        // show() so the dialog's buttons exist.
        Button btnPos = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnPos.setTextColor(Color.parseColor("#878787"));
    }

    @OnClick({R.id.look_history_back, R.id.look_history_clear})
    public void onViewClicked(View view) {
        // A click that follows the previous one too quickly is ignored, as decided by OnClickUtil.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.look_history_back:
                finish();
                break;
            case R.id.look_history_clear:
                // The confirmation dialog appears only when there is something to clear; otherwise
                // a toast says there is no history.
                if (lookHistoryModels.size() > 0){
                    showClearDialog();
                }else {
                    ToastUtil.showShortToast("当前暂无浏览记录");
                }
                break;
        }
    }
}
