/*
 * Drives the order-confirmation screen. It reads from the Intent whether it was opened from the
 * cart or from a single product, posts the order request, then fills in the address card, the
 * goods list and the price summary. Once order data exists, any change to quantity, address or a
 * supplier's express company triggers a freight request, and the per-supplier fees are summed into
 * carriagePrice and redrawn. Those edits are written into the shared getOrderBean in place, so the
 * supplier JSON rebuilt from it for freight and for submission carries them. Submitting posts the
 * order and, on success, hands the result to the cashier screen and closes this one.
 */
package com.example.maidumall.order.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.R;
import com.example.maidumall.address.controller.SelectAddressActivity;
import com.example.maidumall.address.model.SelectAddressBean;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.StringUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.express.controller.ExpressCompanyListActivity;
import com.example.maidumall.order.model.CarriageBean;
import com.example.maidumall.order.model.GetOrderAdapter;
import com.example.maidumall.order.model.GetOrderBean;
import com.example.maidumall.order.model.SubmitOrderBean;
import com.example.maidumall.order.model.SupplierInfo;
import com.example.maidumall.pay.controller.PayCashierActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as its own scroll listener, so the header title can follow the scroll position of
 * submitScroll.
 */
public class SubmitOrderActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_delete)
    TextView headDelete;
    @BindView(R.id.order_city)
    TextView orderCity;
    @BindView(R.id.order_place)
    TextView orderPlace;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_tel)
    TextView orderTel;
    @BindView(R.id.order_address)
    RelativeLayout orderAddress;
    @BindView(R.id.order_rec)
    RecyclerView orderRec;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_freight)
    TextView tvGoodsFreight;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_coupon_balance)
    TextView tvCouponBalance;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.submit_scroll)
    NestedScrollView submitScroll;

    /**
     * 默认收货地址ID
     */
    String addressId = "";
    /**
     * Sent as pay_id to the get-order request, while cretePayId is sent as pay_id when creating
     * the order. In the cart flow both hold the cart_id extra. In the product flow cretePayId is
     * the JSON of one ArrBean, and payId wraps that JSON text as the string value of "goods"
     * beside is_active "0".
     */
    String payId = "";
    String cretePayId = "";

    GetOrderBean getOrderBean;
    CarriageBean carriageBean;
    GetOrderAdapter getOrderAdapter;
    SelectAddressBean.DataBean addressBean;

    /**
     * Rebuilt by every getSupplierJson call with one entry per detail group, taken from the
     * group's first item. getCarriageBean reads it to filter freight rows.
     */
    int[] supplierIdArray;
    /**
     * The "tag" extra. Only "shopCar" and "details" lead to a request, and the get-order request
     * sends is_get_supplier as true only for "details".
     */
    String flag = "";
    /**
     * 0 means the order is not a flash sale; any other value sends is_seckill 1 in both the
     * get-order and create-order requests.
     */
    int screeningsId;
    /**
     * Sum of every returned freight row's getFree(), kept as an int and added to the goods total
     * in initView.
     */
    int carriagePrice = 0;
    /**
     * Maps a supplier id to the express company picked for it. It is filled by onActivityResult
     * and read by getSupplierJson, where a supplier with no entry gets no logid.
     */
    Map<Integer, Integer> logId = new HashMap<>();
    /**
     * True in the cart flow. Passed to GetOrderAdapter when it is built.
     */
    boolean isCar;
    /**
     * 提交订单JSON  通过supplier_id   然后 这个供应商下的所有商品信息ID
     */
    String supplierJson;
    /**
     * 选择快递的供应商
     */
    int supplierId;
    String TAG = "SubmitOrderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        // Binding has to happen before initData, because initData configures orderRec.
        ButterKnife.bind(this);
        headTitle.setText("填写订单");
        initData();
    }

    /**
     * 请求接口 ，通过Adapter设置数据
     */
    private void initData() {
        flag = getIntent().getStringExtra("tag");
        //        秒杀专用
        screeningsId = getIntent().getIntExtra("screenings_id", 0);
        // Any other tag value sends no request, so the screen keeps only its header.
        if (flag.equals("shopCar")) {
            payId = getIntent().getStringExtra("cart_id");
            cretePayId = getIntent().getStringExtra("cart_id");
            isCar = true;
            getOrder();
        } else if (flag.equals("details")) {
            int number = getIntent().getIntExtra("goodsNum", 1);
            int extendId = getIntent().getIntExtra("extendId", 0);
            //            创建订单专用  Data
            cretePayId = JSON.toJSONString(new SupplierInfo.ArrBean(extendId, number));
            // 获取订单专用  pay_id
            Map<String, String> arrBean = new HashMap<>();
            // The goods value is the cretePayId JSON text nested as a string, not as an object.
            arrBean.put("goods", cretePayId);
            arrBean.put("is_active", "0");
            payId = JSON.toJSONString(arrBean);
            isCar = false;
            getOrder();
        }
        // Disables the list's own nested scrolling so it moves with the enclosing NestedScrollView
        // instead of scrolling separately.
        orderRec.setNestedScrollingEnabled(false);
        orderRec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    }

    /**
     * Redraws the price summary from getOrderBean and the current carriagePrice. It runs after the
     * order loads and after each freight response. Example: goods total 59.8 plus freight 10 gives
     * a final figure built from 69.8 through MyUtil.getFloat.
     */
    private void initView() {
        MyUtil.setTouchDelegate(headBack, 20);
        tvCouponBalance.setText(getOrderBean.getData().getUser_lock_money() + "元");
        tvGoodsPrice.setText(StringUtils.changTVsize("¥" + getAllGoodsPrice(getOrderBean)));
        tvGoodsFreight.setText(StringUtils.changTVsize("¥" + carriagePrice));
        tvFinalPrice.setText(StringUtils.changTVsize("¥" + MyUtil.getFloat(getAllGoodsPrice(getOrderBean) + carriagePrice)));
    }

    /**
     * Shows the address stored in getOrderBean. Province, city and area are joined with no
     * separator, and the top padding that the no-address prompt set to 15 is reset to 0.
     */
    private void setAddressView() {
        orderCity.setVisibility(View.VISIBLE);
        orderPlace.setPadding(0, 0, 0, 0);
        orderCity.setText(getOrderBean.getData().getAddress().getProvince() + getOrderBean.getData().getAddress().getCity() +
                getOrderBean.getData().getAddress().getArea());
        orderPlace.setText(getOrderBean.getData().getAddress().getAddress());
        orderName.setText(getOrderBean.getData().getAddress().getName());
        orderTel.setText(getOrderBean.getData().getAddress().getPhone());
    }


    /**
     * Registers the adapter callbacks, so it needs getOrderAdapter to be built first.
     */
    private void initEvent() {
        submitScroll.setOnScrollChangeListener(this);

        /**
         * 设置数量加减接口
         */
        getOrderAdapter.setOnNumChangeListener(new GetOrderAdapter.onNumChangeListener() {
            @Override
            public void onChange(int num, int childIndex, int groupIndex) {

                // The new quantity is written into the bean, so the next getSupplierJson and
                // getAllGoodsPrice calls see it. getCarriage then refetches freight and redraws
                // the totals.
                getOrderBean.getData().getDetail().get(groupIndex).get(childIndex).setNum(num);

                if (getOrderBean != null) {
                    getCarriage();
                }
            }
        });
        /**
         * 选择快递公司
         */
        getOrderAdapter.setOnExpressSelectListener(new GetOrderAdapter.onExpressSelectListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(SubmitOrderActivity.this, ExpressCompanyListActivity.class);
                // A group's supplier is taken from its first item.
                intent.putExtra("supplierId", getOrderBean.getData().getDetail().get(position).get(0).getSupplierid());
                intent.putExtra("requestCode", 1);
                startActivityForResult(intent, 1);
                /**
                 * 选择物流快递专用
                 */
                supplierId = getOrderBean.getData().getDetail().get(position).get(0).getSupplierid();


            }
        });


    }

    /**
     * 返回JSON
     * * 创建订单中的Data
     */
    private String getSupplierJson(GetOrderBean getOrderBean) {
        if (getOrderBean == null) return null;
        supplierIdArray = new int[getOrderBean.getData().getDetail().size()];
        List<SupplierInfo.ArrBean> arrBeanList = new ArrayList<>();
        JSONObject supplierObject = new JSONObject();
        for (int i = 0; i < getOrderBean.getData().getDetail().size(); i++) {
            SupplierInfo supplierInfo = new SupplierInfo();
            supplierIdArray[i] = getOrderBean.getData().getDetail().get(i).get(0).getSupplierid();
            for (int c = 0; c < getOrderBean.getData().getDetail().get(i).size(); c++) {
                // Only items whose supplier matches the group's first item are added. Other items
                // in the group are skipped.
                if (getOrderBean.getData().getDetail().get(i).get(c).getSupplierid() == supplierIdArray[i]) {
                    SupplierInfo.ArrBean arrBean = new SupplierInfo.ArrBean(getOrderBean.getData().getDetail().get(i).get(c).getExtendid(), getOrderBean.getData().getDetail().get(i).get(c).getNum());
                    // arrBeanList is shared by all groups and cleared at the end of each pass, so
                    // index c starts again at an empty list for the next group.
                    arrBeanList.add(c, arrBean);
                }
            }
            if (logId.containsKey(supplierIdArray[i]))
                supplierInfo.setLogid(logId.get(supplierIdArray[i]));
            supplierInfo.setArr(arrBeanList);
            supplierObject.put(String.valueOf(supplierIdArray[i]), JSONArray.toJSON(supplierInfo));
            arrBeanList.clear();

        }
        return supplierObject.toJSONString();
    }
    /**
     * 刷新价格
     */
    private void getCarriage() {
        // The callback adds onto this field, so it starts at 0 each time.
        carriagePrice = 0;
        // supplierJson and addressId are rebuilt from the current bean before every post, so
        // freight reflects the latest quantities, address and express choices. submitOrder later
        // sends this same addressId.
        supplierJson = getSupplierJson(getOrderBean);
        // Reads the address id, so the bean must hold an address at this point.
        addressId = String.valueOf(getOrderBean.getData().getAddress().getId());
        String carriageUrl = "https://test.mall.example/api/v1/order/get_carriage";
        OkGo.<String>post(carriageUrl)
                .params("json", supplierJson)
                .params("address", addressId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG + "获取运费接口返回数据", response.body());
                        LogUtils.d(TAG + "获取运费接口请求数据", supplierJson);
                        /**
                         * 得到了所有的供应商的运费
                         */
                        carriageBean = JSON.parseObject(response.body(), CarriageBean.class);
                        // A failed status shows the server message and closes the screen.
                        if (carriageBean.isStatus()) {
                            getCarriageBean(carriageBean);
                            getOrderAdapter.setCarriageBean(carriageBean);
                            // The sum restarts here as well, so the total covers only the rows in
                            // this response.
                            carriagePrice = 0;
                            for (int i = 0; i < carriageBean.getData().size(); i++) {
                                // Example: fees 6 and 0 give carriagePrice 6.
                                carriagePrice += carriageBean.getData().get(i).getFree();
                            }
                            initView();
                        } else {
                            ToastUtil.showShortToast(carriageBean.getMsg());
                            finish();
                        }
                    }
                });


    }

    /**
     * 只保留订单中供应商的运费数据
     */
    public void getCarriageBean(CarriageBean carriageBean) {
        List<CarriageBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < carriageBean.getData().size(); i++) {
            for (int j = 0; j < supplierIdArray.length; j++) {
                if (supplierIdArray[j] == carriageBean.getData().get(i).getSupplier()) {
                    dataBeans.add(carriageBean.getData().get(i));
                }
            }
        }
        carriageBean.setData(dataBeans);
    }

    /**
     * screenings_id(秒杀id不传0 )
     */
    private void getOrder() {
        // Posts the cart or product id, and is_seckill is 1 whenever screeningsId is nonzero.
        OkGo.<String>post("https://test.mall.example/api/v1/order/get_order")
                .params("pay_id", payId)
                .params("screenings_id", screeningsId)
                .params("is_get_supplier", flag.equals("details"))
                .params("is_seckill", screeningsId != 0 ? 1 : 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG, response.body());
                        LogUtils.d(TAG, payId);
                        LogUtils.d(TAG, screeningsId + "");
                        // Stored in the field because the adapter callbacks, freight handling and
                        // submission all read getOrderBean later.
                        getOrderBean = JSON.parseObject(response.body(), GetOrderBean.class);
                        initDataView(getOrderBean);

                    }
                });
    }

    /**
     * Picks the address in priority order. An "address" extra wins first, then a server address
     * whose province is not "0". Otherwise the screen shows a prompt and requests no freight, so a
     * province of "0" counts as no address.
     */
    private void initDataView(GetOrderBean getOrderBean) {
        if (getOrderBean.isStatus()) {
            addressBean = (SelectAddressBean.DataBean) getIntent().getSerializableExtra("address");
            if (addressBean != null) {
                setOrderAddressBean();
                getCarriage();

            } else if (getOrderBean.getData().getAddress() != null && !getOrderBean.getData().getAddress().getProvince().equals("0")) {
                setAddressView();
                getCarriage();
            } else {
                orderPlace.setText("您还没有收货地址");
                orderPlace.setPadding(0, 15, 0, 0);
                orderName.setText("赶快设置一个吧");
                orderCity.setVisibility(View.GONE);
            }
            // At this point carriagePrice is still whatever it was before, so the first totals
            // show goods plus that value until the freight response redraws them.
            initView();
            getOrderAdapter = new GetOrderAdapter(SubmitOrderActivity.this, getOrderBean, isCar);
            orderRec.setAdapter(getOrderAdapter);
            // Must run after setAdapter, since it attaches listeners to the new adapter.
            initEvent();
        } else {
            ToastUtil.showShortToast("生成订单失败" + getOrderBean.getMsg());
            finish();
        }
    }


    /**
     * 计算总额
     */
    public float getAllGoodsPrice(GetOrderBean getOrderBean) {
        float goodsPrice = 0;
        for (int i = 0; i < getOrderBean.getData().getDetail().size(); i++) {
            for (int c = 0; c < getOrderBean.getData().getDetail().get(i).size(); c++) {
                double num = getOrderBean.getData().getDetail().get(i).get(c).getNum();
                double sales_price = Double.valueOf(getOrderBean.getData().getDetail().get(i).get(c).getReal_total());
                goodsPrice += num * sales_price;

            }
        }
        return goodsPrice;
    }


    /**
     * Copies the chosen address into getOrderBean, so later freight and submit requests use its
     * id. Order data that came without an address gets a new one to hold it.
     */
    private void setOrderAddressBean() {
        if (getOrderBean.getData().getAddress() == null) {
            getOrderBean.getData().setAddress(new GetOrderBean.DataBean.AddressBean());
        }
        getOrderBean.getData().getAddress().setAddress(addressBean.getAddress());
        getOrderBean.getData().getAddress().setProvince(addressBean.getProvince());
        getOrderBean.getData().getAddress().setProvince_id(addressBean.getProvince_id());
        getOrderBean.getData().getAddress().setCity(addressBean.getCity());
        getOrderBean.getData().getAddress().setCity_id(addressBean.getCity_id());
        getOrderBean.getData().getAddress().setArea(addressBean.getArea());
        getOrderBean.getData().getAddress().setArea_id(addressBean.getArea_id());
        getOrderBean.getData().getAddress().setId(addressBean.getId());

        getOrderBean.getData().getAddress().setName(addressBean.getName());
        getOrderBean.getData().getAddress().setPhone(addressBean.getPhone());
        // Redraws the address card from the values just copied in.
        setAddressView();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Only the supplier JSON is rebuilt here. addressId is left as the last getCarriage set
        // it, so it stays "" if no address was ever applied.
        supplierJson = getSupplierJson(getOrderBean);
        // is_seckill 是否秒杀 0 不是  1 是
        LogUtils.d("提交订单", cretePayId + "---" + supplierJson + "20" + addressId);
        OkGo.<String>post("https://test.mall.example/api/v1/order/create_order")
                .params("pay_id", cretePayId)
                .params("json", supplierJson)
                .params("is_active", "0")
                .params("address", addressId)
                .params("is_seckill", (screeningsId != 0) ? 1 : 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG + "提交订单", response.body());
                        SubmitOrderBean order = JSON.parseObject(response.body(), SubmitOrderBean.class);
                        // On success the parsed order goes to the cashier screen as a Serializable
                        // extra, and this screen closes.
                        if (order.isStatus()) {
                            Intent intent = new Intent(SubmitOrderActivity.this, PayCashierActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("SubmitOrderBean", order);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else if (order.getCode() == 40010) {
                            ToastUtil.showShortToast("请填写收货地址");
                        } else {
                            ToastUtil.showShortToast(order.getMsg());
                        }
                    }

                    // Among the requests here, only this one reports network failure with a toast.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showShortToast("网络异常");
                    }
                });
    }

    @OnClick({R.id.head_back, R.id.order_address, R.id.btn_submit_order})
    public void onViewClicked(View view) {
        // Returns early when OnClickUtil.isTooFast() reports true, ignoring the tap.
        if (OnClickUtil.isTooFast()) return;
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.order_address:
                Intent intent = new Intent();
                intent.putExtra("addressCode", 1);
                // currentId is passed only when an address has already been chosen.
                if (addressBean != null) intent.putExtra("currentId", addressBean.getId());
                intent.setClass(this, SelectAddressActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit_order:
                submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The header shows the address line once the scroll reaches 10 px above the top of the
        // name row, and reverts above that point.
        if (scrollY >= orderName.getTop() - 10) {
            headTitle.setText(orderPlace.getText());
        } else {
            headTitle.setText("填写订单");
        }
    }

    /**
     * requestCode 1 是选择地址或快递
     * resultCode  1：地址 2 ：快递
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The address picker and the express picker both use requestCode 1, so resultCode tells
        // them apart. For resultCode 2, a missing expressCompanyId is stored as 0 under the last
        // tapped supplier.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            switch (resultCode) {
                case 1:
                    addressBean = (SelectAddressBean.DataBean) bundle.getSerializable("addressBean");
                    setOrderAddressBean();
                    LogUtils.d("yunfei", "快递的ID" + addressBean.toString());
                    break;
                case 2:
                    logId.put(supplierId, bundle.getInt("expressCompanyId", 0));
                    break;
                default:
                    break;

            }
            // Runs for any result that carries data, including unknown result codes, so freight is
            // refetched after every return.
            getCarriage();

        }
    }
}
