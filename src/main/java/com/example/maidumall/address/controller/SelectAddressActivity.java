/*
 * Shows the user's delivery addresses in a vertical list loaded from the server, and lets them
 * add, delete, set a default, or pick one to hand back to the calling screen. netWork runs in
 * onCreate and again in every onResume, so addresses added on another screen appear on return.
 * Each successful load replaces the adapter and its listeners. The shared data list backs the
 * adapter, the empty-state view and the ten-address check on the add button. The delete and
 * set-default callbacks edit that list in place and then refresh the adapter rather than reloading
 * from the server.
 */
package com.example.maidumall.address.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.address.model.SelectAddressAdapter;
import com.example.maidumall.address.model.SelectAddressBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.CurrencyBean;
import com.example.maidumall.view.DeletePopwindowView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

public class SelectAddressActivity extends BaseActivity {


    @BindView(R.id.select_rec_address)
    RecyclerView selectRecAddress;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.address_btn_add)
    Button addressBtnAdd;
    @BindView(R.id.select_address_blank)
    LinearLayout selectAddressBlank;

    SelectAddressAdapter selectAddressAdapter;

    /**
     * Last parsed response; the item click reads from it, and it is forwarded whole to
     * AddAddressActivity as the "AllAddressBean" extra.
     */
    SelectAddressBean selectAddressBean;

    /**
     * Stays null until the first response arrives, which is why the add button ignores taps before
     * then.
     */
    List<SelectAddressBean.DataBean> data;
    /**
     * Read from the "currentId" extra, defaulting to 0 when absent, and passed to every adapter
     * built in netWork.
     */
    int currentId;//当前使用收货的地址id

    /**
     * ButterKnife.bind must come before initView, which writes to headTitle and headBack. initData
     * runs before netWork so currentId is set before any adapter is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        initHeaderView();
        initView();
        initData();
        netWork();
    }

    private void initData() {
        Intent intent = getIntent();
        currentId = intent.getIntExtra("currentId", 0);
    }

    /**
     * Only the success callback touches the UI, so a failed request leaves whatever list was shown
     * before. The adapter, layout manager and both listeners are created anew on each success.
     */
    private void netWork() {
        OkGo.<String>get("https://test.shop.example/api/v1/user/get_address").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                selectAddressBean = JSON.parseObject(response.body(), SelectAddressBean.class);
                data = selectAddressBean.getData();
                // The blank placeholder appears only when the server returns zero addresses; the
                // same check is repeated after each delete.
                selectAddressBlank.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                selectAddressAdapter = new SelectAddressAdapter(SelectAddressActivity.this, data, currentId);
                selectRecAddress.setAdapter(selectAddressAdapter);
                selectRecAddress.setLayoutManager(new LinearLayoutManager(SelectAddressActivity.this, RecyclerView.VERTICAL, false));
                selectAddressAdapter.setOnItemLongClickListener(new SelectAddressAdapter.OnItemLongClickListener() {
                    @Override
                    public void onLongClick(View view, int position) {
                        DeletePopwindowView deletePopwindowView = new DeletePopwindowView(SelectAddressActivity.this);
                        deletePopwindowView.pop(view, position);
                        // When the long-pressed address is already the default, the left button is
                        // hidden, leaving only the right button, which deletes.
                        if (data.get(position).getIsdefault() == 1) {
                            deletePopwindowView.getLeftBtn().setVisibility(View.GONE);
                        }
                        deletePopwindowView.setText("设为默认", "删除");
                        deletePopwindowView.setOnRightClickListener(new DeletePopwindowView.OnRightClickListener() {
                            @Override
                            public void onClick(int clickPosition) {
                                //删除地址
                                OkGo.<String>get("https://test.shop.example/api/v1/user/del_address").params("address_id", data.get(clickPosition).getId())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                LogUtils.d("DeleteAddress", response.body());
                                                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                                if (currencyBean.isStatus()) {
                                                    deletePopwindowView.dismiss();
                                                    data.remove(position);
                                                    selectAddressAdapter.notifyDataSetChanged();
                                                    selectAddressBlank.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                                                }
                                            }
                                        });
                            }
                        });
                        deletePopwindowView.setOnLeftClickListener(new DeletePopwindowView.OnLeftClickListener() {
                            @Override
                            public void onClick(int position) {
                                //设置默认地址
                                OkGo.<String>get("https://test.shop.example/api/v1/user/set_default_address").params("address_id", data.get(position).getId())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                LogUtils.d("设置默认地址", response.body());
                                                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                                if (currencyBean.isStatus()) {
                                                    // Every existing default flag is cleared before the
                                                    // chosen entry is set, so locally at most one
                                                    // address is default. Example: flags [1,0,0] with
                                                    // index 2 chosen become [0,0,1].
                                                    for (SelectAddressBean.DataBean dataBean : data) {
                                                        if (dataBean.getIsdefault() == 1) {
                                                            dataBean.setIsdefault(0);
                                                        }
                                                    }
                                                    data.get(position).setIsdefault(1);
                                                    selectAddressAdapter.notifyDataSetChanged();
                                                    deletePopwindowView.dismiss();
                                                }
                                            }
                                        });
                            }
                        });
                    }
                });
                selectAddressAdapter.setItemClickListener(new SelectAddressAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // A tap returns an address only when the caller passed "addressCode" equal
                        // to 1. The address goes back under "addressBean" with result code 1 and
                        // the screen closes; otherwise the tap does nothing here.
                        if (getIntent().getIntExtra("addressCode", 0) == 1) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("addressBean", (Serializable) selectAddressBean.getData().get(position));
                            intent.putExtras(bundle);
                            setResult(1, intent);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the call in onCreate, this reloads the list each time the screen comes
        // back to the front, for example after returning from AddAddressActivity.
        netWork();

    }

    private void initHeaderView() {

    }

    private void initView() {
        headTitle.setText("收货地址");
        // Widens the back icon's tap area by 20 through MyUtil so the small header icon is easier
        // to hit.
        MyUtil.setTouchDelegate(headBack, 20);
    }


    @OnClick({R.id.head_back, R.id.address_btn_add})
    public void onViewClicked(View view) {
        // Taps that OnClickUtil judges too close together are dropped before either button is
        // handled.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.address_btn_add:
                if (data == null) {
                    break;
                }
                // With exactly 10 addresses the add screen is not opened; the button is greyed and
                // a toast asks the user to delete one first. Any other count opens
                // AddAddressActivity with the whole current response.
                if (data.size() == 10) {
                    addressBtnAdd.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
                    ToastUtil.showShortToast("已达到10条地址上限，请先删除不常用地址");
                } else {

                    Intent intent = new Intent(this, AddAddressActivity.class);
                    intent.putExtra("AllAddressBean", selectAddressBean);
                    startActivity(intent);
                }
                break;
            default:

        }
    }
}
