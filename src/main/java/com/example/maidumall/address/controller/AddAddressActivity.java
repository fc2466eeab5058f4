/*
 * Collects a delivery address (name, phone, province, city, district, street and a default flag),
 * either for a new entry or to edit one passed in the intent, and posts it to the address service.
 * onCreate binds the views, fills the form from the intent, loads the region tree from shared
 * preferences or the network, and then adds the phone watcher. The region tree feeds a bottom
 * popup selector. Both the user's picks and the edit-mode echo write into the parallel saveId and
 * saveName arrays, which the save request later sends. Delete and save each finish the activity
 * only when the reply reports success.
 */
package com.example.maidumall.address.controller;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.address.model.AllCityBean;
import com.example.maidumall.address.model.ItemAddressReq;
import com.example.maidumall.address.model.SelectAddressBean;
import com.example.maidumall.address.view.AddressSelector;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.CommonPopWindow;
import com.example.maidumall.view.CurrencyBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity {

    //Head
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_delete)
    TextView headDelete;
    @BindView(R.id.head_title)
    TextView headTitle;
    //body
    @BindView(R.id.address_edit_name)
    EditText addressEditName;
    @BindView(R.id.address_edit_tel)
    EditText addressEditTel;
    @BindView(R.id.address_select_city)
    TextView addressSelectCity;
    @BindView(R.id.address_edit_street)
    EditText addressEditStreet;
    @BindView(R.id.address_clear)
    ImageView addressClear;
    @BindView(R.id.switch_default)
    Switch switchDefault;
    @BindView(R.id.address_btn_keep)
    Button addressBtnKeep;

    /**
     * Starts as a non-null bean so the region click handler can call isStatus() on it before
     * netWork() has replaced it with the cached or downloaded tree.
     */
    private AllCityBean allCityBean = new AllCityBean();

    /**
     * Index 0 is province, 1 is city and 2 is district. A pick at a higher level resets the lower
     * ids to 0, and the save request sends all three ids as they stand.
     */
    private int[] saveId = new int[3];
    /**
     * Names paired with saveId by index and joined into the region label. A higher-level pick does
     * not clear the lower names, but the label only joins the levels actually reached.
     */
    private String[] saveName = new String[3];

    /**
     * The address being edited, read from the "EditAddress" extra; null means create mode. It
     * decides the title, whether delete is shown, the addressId sent on save, and which branch the
     * tab handler takes.
     */
    private SelectAddressBean.DataBean dataBean;

    /**
     * Districts of the currently chosen city and cities of the currently chosen province; set by
     * picks and by the echo pass, and read by the pick and tab handlers.
     */
    private List<AllCityBean.DataBean.ProvinceBean.CityBeanX.CityBean> areaBeanList;//区
    private List<AllCityBean.DataBean.ProvinceBean.CityBeanX> cityBeanXList;//市
    /**
     * These are filled by the echo pass in dealWithAddressSelector and by each pick, and the tab
     * handler uses them in edit mode.
     */
    private ArrayList<ItemAddressReq> itemAddressShi;
    private ArrayList<ItemAddressReq> itemAddressQu;

    /**
     * setContentView must precede ButterKnife.bind, and bind must precede initView, which reads
     * and writes bound views. initView also overrides the default title set here when editing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        headTitle.setText("新建收货地址");
        initView();
        netWork();
        // initEvent runs after initView, so the phone number that edit mode fills in does not fire
        // the phone watcher and does not open the selector on entry.
        initEvent();
    }

    /**
     * Moves the user from phone entry to region selection without an extra tap.
     */
    private void initEvent() {
        addressEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exact length of 11 triggers. Deleting from 12 characters back to 11
                // fires it again, while 10 or 12 characters do not.
                if (editable.toString().length() == 11) {
                    hideInput();
                    // The region click is posted 100 ms after hideInput() instead of running
                    // inline.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addressSelectCity.performClick();
                        }
                    }, 100);
                }
            }
        });
    }


    /**
     * Uses the region tree cached under "AllCityData" when present. Otherwise it fetches the tree,
     * shows loading until a reply or an error arrives, and caches it only when its status is true,
     * so a failed reply is not stored and the next call fetches again. The region click also calls
     * this again when data is not ready.
     */
    private void netWork() {
        if (SPUtils.contains(this, "AllCityData")) {
            allCityBean = (AllCityBean) SPUtils.getObject(this, "AllCityData");
        } else {
            showLoading();
            OkGo.<String>get("https://api.shop.example/api/v1/address/get_all").execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    hideLoading();
                    // The parsed bean replaces the field even when its status is false. The region
                    // click then sees false and calls netWork() again.
                    allCityBean = JSON.parseObject(response.body(), AllCityBean.class);
                    if (allCityBean.isStatus()) {
                        SPUtils.setObject(AddAddressActivity.this, "AllCityData", allCityBean);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    hideLoading();
                }
            });
        }
    }


    /**
     * Sets up the street clear icon and fills the form from the intent. In edit mode the saveId
     * and saveName slots are seeded from the address, and the selector echo later uses them to
     * preselect its tabs.
     */
    private void initView() {
        MyUtil.setTouchDelegate(headBack, 20);
        //监听地址详情输入框
        addressEditStreet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears once the street text is longer than 3 characters, for
                // example at 4. INVISIBLE keeps its layout space, so the row does not shift.
                if (s.length() > 3) {
                    addressClear.setVisibility(View.VISIBLE);
                } else {
                    addressClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        dataBean = (SelectAddressBean.DataBean) getIntent().getSerializableExtra("EditAddress");
        if (dataBean != null) {
            //编辑地址
            headTitle.setText("编辑收货地址");
            addressEditName.setText(dataBean.getName());
            addressEditTel.setText(dataBean.getPhone());
            addressSelectCity.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea());
            addressEditStreet.setText(dataBean.getAddress());
            saveName[0] = dataBean.getProvince();
            saveName[1] = dataBean.getCity();
            saveName[2] = dataBean.getArea();
            // These ids are what the echo pass in dealWithAddressSelector matches against the
            // tree, and they are sent unchanged on save if the user never reopens the selector.
            saveId[0] = dataBean.getProvince_id();
            saveId[1] = dataBean.getCity_id();
            saveId[2] = dataBean.getArea_id();
            headDelete.setVisibility(View.VISIBLE);
            // Only isdefault == 1 checks the switch. Any other value leaves it in whatever state
            // the layout gives it.
            if (dataBean.getIsdefault() == 1) {
                switchDefault.setChecked(true);
            }

        } else {
            //新建地址
            SelectAddressBean selectAddressBean = (SelectAddressBean) getIntent().getSerializableExtra("AllAddressBean");
            // For a new address the switch starts checked when no list or an empty list is passed,
            // or when no passed address is the default.
            if (selectAddressBean != null && selectAddressBean.getData().size() != 0) {
                switchDefault.setChecked(true);
                // The loop variable shadows the dataBean field, which stays null in this branch,
                // so create mode is kept.
                for (SelectAddressBean.DataBean dataBean : selectAddressBean.getData()) {
                    if (dataBean.getIsdefault() == 1) {
                        // A single default entry is enough to uncheck the switch, and later
                        // entries never check it again.
                        switchDefault.setChecked(false);
                    }
                }
            } else {
                switchDefault.setChecked(true);
            }
        }


    }


    /**
     * Every bound click comes through here. OnClickUtil.isTooFast() drops a click it treats as
     * following the previous one too closely.
     */
    @OnClick({R.id.head_back, R.id.address_btn_keep, R.id.head_delete, R.id.address_select_city, R.id.address_clear, R.id.address_line_street})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.address_line_street:
                addressEditStreet.performClick();
                break;
            case R.id.address_clear:
                addressEditStreet.setText("");
                break;
            case R.id.head_back:
                finish();
                break;
            case R.id.head_delete:
                // headDelete is made visible only in edit mode, where dataBean is set and supplies
                // the id of the address to delete.
                OkGo.<String>get("https://api.shop.example/api/v1/user/del_address")
                        .params("address_id", dataBean.getId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                // On status true the screen closes. Otherwise the server message
                                // is shown and the form stays open.
                                if (currencyBean.isStatus()) {
                                    finish();
                                } else {
                                    ToastUtil.showShortToast(currencyBean.getMsg());
                                }
                            }
                        });
                break;
            case R.id.address_select_city:  //选择省市区
                // Opens the selector only when the tree has status true and a province list.
                // Otherwise it shows a toast and calls netWork() again, which reads the cache if
                // one exists.
                if (allCityBean.isStatus() && allCityBean.getData().getProvince() != null) {
                    setAddressSelectorPopup(view, allCityBean.getData().getProvince());
                } else {
                    ToastUtil.showShortToast("正在获取地址数据");
                    netWork();
                }
                break;
            case R.id.address_btn_keep:
                // addressId stays 0 in create mode and holds the edited address id in edit mode.
                // The same request serves both cases.
                int addressId = 0;
                if (dataBean != null) {
                    addressId = dataBean.getId();
                }
                //提交数据 编辑
                OkGo.<String>post("https://api.shop.example/api/v1/user/create_address")
                        .params("province", saveId[0])
                        .params("city", saveId[1])
                        .params("area", saveId[2])
                        .params("address", addressEditStreet.getText().toString())
                        .params("name", addressEditName.getText().toString())
                        .params("phone", addressEditTel.getText().toString())
                        .params("addressId", addressId)
                        .params("isdefault", switchDefault.isChecked() ? 1 : 0)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Success is detected by the text "true" appearing anywhere in the
                                // body rather than by parsing it. Any other reply leaves the form
                                // open with no message.
                                if (response.body().contains("true")) {
                                    finish();
                                    ToastUtil.showShortToast("地址保存成功");
                                }
                            }
                        });
                break;
            default:

                break;
        }

    }


    //显示地址选择器
    private void setAddressSelectorPopup(View view, List<AllCityBean.DataBean.ProvinceBean> allCityBeanList) {
        // The popup is 80% of the screen height; for example, 2000 px gives Math.round(1600.0) =
        // 1600.
        int high = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_address_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(high * 0.8f))
                .setViewOnClickListener((popupWindow, layoutView, position) -> {
                    // The listener gets the inflated popup layout. The selector inside it is
                    // configured there, or the popup closes at once when no province list was
                    // given.
                    AddressSelector addressSelector = layoutView.findViewById(R.id.pop_address);
                    if (allCityBeanList != null) {
                        dealWithAddressSelector(addressSelector, allCityBeanList, popupWindow);
                    } else popupWindow.dismiss();
                })
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);
    }

    //处理地址数据
    private void dealWithAddressSelector(AddressSelector addressSelector, List<AllCityBean.DataBean.ProvinceBean> allCityBeanList, PopupWindow popupWindow) {
        // Loads the province list, registers the pick handler, then echoes the saved ids so the
        // selector opens at the saved level, and finally registers the tab handler. Both handlers
        // share cityBeanXList, areaBeanList, itemAddressShi and itemAddressQu with the echo pass.
        ArrayList<ItemAddressReq> provinceBeanList = getItemAddressProvince(allCityBeanList);
        // saveId is created with length 3, so this branch always runs and the selector gets three
        // tabs.
        if (saveId.length > 0) {
            addressSelector.setTabAmount(saveId.length);
        } else {
            addressSelector.setTabAmount(3);
        }
        addressSelector.setCities(provinceBeanList);
        addressSelector.setTextEmptyColor(Color.parseColor("#262626"));
        addressSelector.setListTextSelectedColor(Color.parseColor("#EF240F"));
        addressSelector.setTextSelectedColor(Color.parseColor("#EF240F"));
        addressSelector.setListTextSize(13);
        // index is the tab level (0 province, 1 city, 2 district). The picked item is matched back
        // to the tree by name to recover its id and child list.
        addressSelector.setOnItemClickListener((selector, req, index, position) -> {
            LogUtils.d("城市选择上传的数据", JSON.toJSONString(req));
            switch (index) {
                case 0://选择省
                    // Matching is by name over the whole list. If two entries shared a name, the
                    // last one would win.
                    for (int i = 0; i < allCityBeanList.size(); i++) {
                        if (req.getName().equals(allCityBeanList.get(i).getName())) {
                            saveId[0] = allCityBeanList.get(i).getId();
                            saveName[0] = allCityBeanList.get(i).getName();
                            cityBeanXList = allCityBeanList.get(i).getCity();
                        }
                    }
                    // A new province clears the city and district ids so that ids from the
                    // previous province are not sent.
                    saveId[1] = 0;
                    saveId[2] = 0;
                    // With no cities, the label shows only the province and the popup closes. The
                    // empty city list is still pushed to the selector afterwards.
                    if (cityBeanXList.size() == 0) {//没有市级跳过
                        addressSelectCity.setText(saveName[0]);
                        popupWindow.dismiss();
                    }
                    itemAddressShi = this.getItemAddressShi(cityBeanXList);
                    selector.setCities(itemAddressShi);
                    break;
                case 1://选择市
                    for (int i = 0; i < cityBeanXList.size(); i++) {
                        if (req.getName().equals(cityBeanXList.get(i).getName())) {
                            saveId[1] = cityBeanXList.get(i).getId();
                            saveName[1] = cityBeanXList.get(i).getName();
                            areaBeanList = cityBeanXList.get(i).getCity();
                        }
                    }
                    // A new city clears only the district id. The province id and name chosen
                    // earlier stay in place.
                    saveId[2] = 0;
                    if (areaBeanList.size() == 0) {//没有区级跳过
                        addressSelectCity.setText(saveName[0] + saveName[1]);
                        popupWindow.dismiss();
                    }
                    itemAddressQu = this.getItemAddressQu(areaBeanList);
                    selector.setCities(itemAddressQu);
                    break;
                case 2://选择区
                    // A position greater than the district count closes the popup without
                    // recording a district or changing the label.
                    if (position > areaBeanList.size()) {
                        popupWindow.dismiss();
                    } else {
                        for (int i = 0; i < areaBeanList.size(); i++) {
                            if (req.getName().equals(areaBeanList.get(i).getName())) {
                                saveId[2] = areaBeanList.get(i).getId();
                                saveName[2] = areaBeanList.get(i).getName();
                            }
                        }
                        // Names are joined with no separator; for example, A, B and C give the
                        // label ABC.
                        addressSelectCity.setText(saveName[0] + saveName[1] + saveName[2]);
                    }
                    // The popup closes after every district tap, whichever branch ran.
                    popupWindow.dismiss();
                    break;
            }
        });

        //默认数据回显示
        if (saveId.length > 0) {
            for (int i = 0; i < allCityBeanList.size(); i++) {
                if (saveId[0] == allCityBeanList.get(i).getId()) {
                    addressSelector.setTabsCount(allCityBeanList.get(i).getName());
                    saveName[0] = allCityBeanList.get(i).getName();
                    saveId[0] = allCityBeanList.get(i).getId();
                    itemAddressShi = this.getItemAddressShi(allCityBeanList.get(i).getCity());
                    cityBeanXList = allCityBeanList.get(i).getCity();
                    addressSelector.setCities(itemAddressShi);
                    for (int j = 0; j < itemAddressShi.size(); j++) {
                        if (saveId[1] == itemAddressShi.get(j).getId()) {
                            addressSelector.setTabsCount(itemAddressShi.get(j).getName());
                            saveName[1] = itemAddressShi.get(j).getName();
                            saveId[1] = itemAddressShi.get(j).getId();
                            // Index j lines up with cityBeanXList because itemAddressShi was built
                            // from the same list in the same order.
                            areaBeanList = cityBeanXList.get(j).getCity();
                             itemAddressQu = this.getItemAddressQu(allCityBeanList.get(i).getCity().get(j).getCity());
                            addressSelector.setCities(itemAddressQu);
                            for (int k = 0; k < this.itemAddressQu.size(); k++) {
                                if (saveId[2] == this.itemAddressQu.get(k).getId()) {
                                    addressSelector.setTabsCount(this.itemAddressQu.get(k).getName());
                                    saveName[2] = this.itemAddressQu.get(k).getName();
                                    saveId[2] = this.itemAddressQu.get(k).getId();
                                }
                            }
                        }
                    }
                }
            }
        }

        // Switching tabs reloads that level's list. Edit mode uses the lists built by the echo
        // pass or the last pick, and new mode rebuilds them from the last picked province and city.
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // In edit mode the tabs reuse the lists kept from the echo or the last pick. In
                // create mode the city and district lists are rebuilt from the kept tree lists on
                // each tab switch.
                if (dataBean != null) {
                   if(tab.getIndex() == 0){
                       selector.setCities(provinceBeanList);
                   }else if (tab.getIndex() == 1){
                       selector.setCities(itemAddressShi);
                   }else if (tab.getIndex() == 2){
                       selector.setCities(itemAddressQu);
                   }
                }else {
                    if(tab.getIndex() == 0){
                        selector.setCities(provinceBeanList);
                    }else if (tab.getIndex() == 1){
                        selector.setCities(getItemAddressShi(cityBeanXList));
                    }else if (tab.getIndex() == 2){
                        selector.setCities(getItemAddressQu(areaBeanList));
                    }
                }
            }

            @Override
            public void onTabReselected(AddressSelector addressSelector, AddressSelector.Tab tab) {

            }
        });


    }


    //转化为所需数据格式--省
    private ArrayList<ItemAddressReq> getItemAddressProvince(List<AllCityBean.DataBean.ProvinceBean> allCityBeanList) {
        // Copies each province into an ItemAddressReq in list order, so selector positions match
        // allCityBeanList indexes.
        ArrayList<ItemAddressReq> pItemList = new ArrayList<>();
        for (int i = 0; i < allCityBeanList.size(); i++) {
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAgency_id(allCityBeanList.get(i).getAgency_id());
            itemAddressReq.setArea(allCityBeanList.get(i).getArea());
            itemAddressReq.setFid(allCityBeanList.get(i).getFid());
            itemAddressReq.setLeiid(allCityBeanList.get(i).getLeiid());
            itemAddressReq.setName(allCityBeanList.get(i).getName());
            itemAddressReq.setId(allCityBeanList.get(i).getId());
            itemAddressReq.setRegion_type(allCityBeanList.get(i).getRegion_type());
            itemAddressReq.setShow(allCityBeanList.get(i).getShow());
            itemAddressReq.setSort(allCityBeanList.get(i).getSort());
            itemAddressReq.setInitial(allCityBeanList.get(i).getInitial());
            // An empty initial becomes "#". Of the three converters, only this province one does
            // so.
            if (allCityBeanList.get(i).getInitial().isEmpty()) {
                itemAddressReq.setInitial("#");
            }
            pItemList.add(itemAddressReq);
            LogUtils.d("城市选择上传的数据AAA", JSON.toJSONString(itemAddressReq));
        }
        return pItemList;
    }


    //由省数据转化为所需数据格式--市
    private ArrayList<ItemAddressReq> getItemAddressShi(List<AllCityBean.DataBean.ProvinceBean.CityBeanX> allCityBeanList) {
        // Same field-by-field copy for the cities of one province, keeping input order so
        // positions match cityBeanXList.
        ArrayList<ItemAddressReq> cItemList = new ArrayList<>();
        for (int i = 0; i < allCityBeanList.size(); i++) {
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAgency_id(allCityBeanList.get(i).getAgency_id());
            itemAddressReq.setArea(allCityBeanList.get(i).getArea());
            itemAddressReq.setFid(allCityBeanList.get(i).getFid());
            itemAddressReq.setLeiid(allCityBeanList.get(i).getLeiid());
            itemAddressReq.setName(allCityBeanList.get(i).getName());
            itemAddressReq.setId(allCityBeanList.get(i).getId());
            itemAddressReq.setRegion_type(allCityBeanList.get(i).getRegion_type());
            itemAddressReq.setShow(allCityBeanList.get(i).getShow());
            itemAddressReq.setSort(allCityBeanList.get(i).getSort());
            itemAddressReq.setInitial(allCityBeanList.get(i).getInitial());
            cItemList.add(itemAddressReq);
        }
        return cItemList;
    }

    //由市数据转化为所需数据格式--区
    private ArrayList<ItemAddressReq> getItemAddressQu(List<AllCityBean.DataBean.ProvinceBean.CityBeanX.CityBean> allCityBeanList) {
        // Same field-by-field copy for the districts of one city, keeping input order so positions
        // match areaBeanList.
        ArrayList<ItemAddressReq> cItemList = new ArrayList<>();
        for (int i = 0; i < allCityBeanList.size(); i++) {
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAgency_id(allCityBeanList.get(i).getAgency_id());
            itemAddressReq.setArea(allCityBeanList.get(i).getArea());
            itemAddressReq.setFid(allCityBeanList.get(i).getFid());
            itemAddressReq.setLeiid(allCityBeanList.get(i).getLeiid());
            itemAddressReq.setName(allCityBeanList.get(i).getName());
            itemAddressReq.setId(allCityBeanList.get(i).getId());
            itemAddressReq.setRegion_type(allCityBeanList.get(i).getRegion_type());
            itemAddressReq.setShow(allCityBeanList.get(i).getShow());
            itemAddressReq.setSort(allCityBeanList.get(i).getSort());
            itemAddressReq.setInitial(allCityBeanList.get(i).getInitial());
            cItemList.add(itemAddressReq);
        }
        return cItemList;
    }


}
