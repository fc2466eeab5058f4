/*
 * Runs a customer-service chat screen that shows message rows and lets the user pull canned
 * questions and answers into it. On creation it either opens the helper conversation (id -1) or
 * reads type and id from the intent and fetches the server's opening messages, then appends the
 * stored history for that conversation. setMessageView gives every row a card view type and builds
 * a fresh adapter, and initEvent must follow it so the new adapter has listeners. Two lists are
 * kept in step: customerData backs the adapter, while dataBaseCustomerData holds the rows to
 * persist, in SharedPreferences for type 1 and through the DAO keyed by id otherwise.
 */
package com.example.maidumall.customerService.controller;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.model.CustomerServiceAdapter;
import com.example.maidumall.customerService.model.CustomerServiceBean;
import com.example.maidumall.customerService.model.CustomerServiceFaqBean;
import com.example.maidumall.customerService.model.CustomerServiceFaqMenuBean;
import com.example.maidumall.customerService.model.CustomerServiceModel;
import com.example.maidumall.customerService.model.MessageHelperBean;
import com.example.maidumall.customerService.model.PopHelpQuestionAdapter;
import com.example.maidumall.daoManager.CustomerServiceMessageDaoUtil;
import com.example.maidumall.mine.controller.BusinessActivity;
import com.example.maidumall.view.CommonPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity {
    @BindView(R.id.customer_service_rec)
    RecyclerView customerServiceRec;
    @BindView(R.id.customer_service_refresh)
    SmartRefreshLayout customerServiceRefresh;
    @BindView(R.id.customer_service_person)
    ImageView customerServicePerson;
    @BindView(R.id.customer_service_idea)
    TextView customerServiceIdea;
    @BindView(R.id.customer_service_title)
    TextView customerServiceTitle;
    @BindView(R.id.customer_service_about_maidu)
    TextView customerServiceAboutMaidu;
    @BindView(R.id.customer_service_help_center)
    LinearLayout customerServiceHelpCenter;
    /**
     * Popup builder, replaced with a new one each time popBrand runs.
     */
    CommonPopWindow.Builder builder;
    /**
     * Stays null until the first setMessageView call; showMessages uses that to choose between
     * building the list and refreshing it.
     */
    CustomerServiceAdapter customerServiceAdapter;
    /**
     * Rows the adapter shows; getHttpMessage replaces this list with the server's, so the adapter
     * is always built from whichever object is current at that moment.
     */
    List<CustomerServiceBean.DataBean> customerData = new ArrayList<>();
    /**
     * Rows that get saved: the stored history plus rows added on this screen, but not the server's
     * opening messages.
     */
    List<CustomerServiceBean.DataBean> dataBaseCustomerData = new ArrayList<>();
    /**
     * Null until getFaqMenu succeeds; the help-center click checks it before opening the popup.
     */
    CustomerServiceFaqMenuBean customerServiceFaqMenuBean;
    /**
     * Taken from the intent with default 0; the value 1 switches storage to the shared
     * "CustomerData" preference list.
     */
    int type;
    CustomerServiceMessageDaoUtil customerServiceMessageDaoUtil;
    /**
     * Conversation key for the DAO: -1 in helper mode, and 0 (the default) makes insertMessageLog
     * skip saving.
     */
    int id = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);
        // Pull-to-refresh is switched off, since the list has no reload action.
        customerServiceRefresh.setEnableRefresh(false);
        initData();
        // The menu request runs alongside message loading so the help-center popup can open
        // without waiting.
        getFaqMenu();
    }
    //获取常见问题菜单
    private void getFaqMenu()
    {
        // Asynchronous GET with only onSuccess handled, so on failure the field keeps its old
        // value (null at first) and the help-center click retries.
        OkGo.<String>get("https://test.shop.example/api/v1/customer_service/faq_menus")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("菜单",response.body());
                        customerServiceFaqMenuBean= JSON.parseObject(response.body(),CustomerServiceFaqMenuBean.class);
                    }
                });
    }
    private void initData() {
        customerServiceMessageDaoUtil=new CustomerServiceMessageDaoUtil();
        // The extra may be absent, hence the null check before comparing with "message".
        String flag= getIntent().getStringExtra("flag");
        if (flag!=null&&flag.equals("message"))
        {
            customerServiceTitle.setText("商城小助手");
            // Fixed key -1 keeps the helper conversation apart from any order id.
            id=-1;
            CustomerServiceModel customerServiceModel=customerServiceMessageDaoUtil.queryByOrderId(id);
            if (customerServiceModel!=null)
            {
                // Stored history is replayed straight into the shown list, then laid out.
                dataBaseCustomerData=JSON.parseArray(customerServiceModel.getMeessageJsonData(),CustomerServiceBean.DataBean.class);
                customerData.addAll(dataBaseCustomerData);
                setMessageView();
            }
            else {
                // With no stored history, the greeting is fetched and added as a service reply
                // (type 2) to both lists; it is saved on the next question click, since id -1 is
                // non-zero.
                OkGo.<String>get("https://test.shop.example/api/v1/notices/helper_first_message")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("小助手",response.body());
                                MessageHelperBean helperBean=JSON.parseObject(response.body(),MessageHelperBean.class);
                                if (helperBean.isStatus())
                                {
                                    CustomerServiceBean.DataBean dataBean=new CustomerServiceBean.DataBean();
                                    CustomerServiceBean.DataBean.ContentBean contentBean=new CustomerServiceBean.DataBean.ContentBean();
                                    dataBean.setViewType(2);
                                    dataBean.setType(2);
                                    contentBean.setMessage(helperBean.getData().getMessage());
                                    dataBean.setContent(contentBean);
                                    customerData.add(dataBean);
                                    dataBaseCustomerData.add(dataBean);
                                    setMessageView();
                                }
                            }
                        });
            }
        }
        else
        {
            type=getIntent().getIntExtra("type",0);
            // Both extras default to 0 when absent, which also disables saving.
            id=getIntent().getIntExtra("id",0);
            getHttpMessage();
        }
    }
    private void insertMessageLog(){
        // Example: opened without an "id" extra, id stays 0 and the history is never written.
        if (id!=0)
        {
            CustomerServiceModel customerServiceModel=new CustomerServiceModel();
            customerServiceModel.setOrderId(id);
            // The whole persisted list is serialized on every call, not just the new rows.
            customerServiceModel.setMeessageJsonData(JSON.toJSONString(dataBaseCustomerData));
            customerServiceMessageDaoUtil.insertCustomerServiceMessageData(customerServiceModel);
        }
    }
    private void getHttpMessage() {
        OkGo.<String>get("https://test.shop.example/api/v1/customer_service/first_messages")
                .params("type", type)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("客服首次消息", response.body());
                        CustomerServiceBean customerServiceBean = JSON.parseObject(response.body(),
                                CustomerServiceBean.class);
                        if (customerServiceBean.isStatus()) {
                            // The server list becomes the shown list; stored rows are appended
                            // after it so history appears below the opening messages.
                            customerData = customerServiceBean.getData();
                            // Type 1 reads the shared "CustomerData" list, which is the same for
                            // every id. Any other type reads history from the database keyed by id.
                            if (type != 1) {
                                CustomerServiceModel customerServiceModel=customerServiceMessageDaoUtil.queryByOrderId(id);
                                if (customerServiceModel!=null)
                                {
                                    dataBaseCustomerData=JSON.parseArray(customerServiceModel.getMeessageJsonData(),CustomerServiceBean.DataBean.class);
                                    customerData.addAll(dataBaseCustomerData);
                                }
                                setMessageView();
                            } else {
                                dataBaseCustomerData = SPUtils.getDataList(CommonProblemActivity.this
                                        , "CustomerData"
                                        , CustomerServiceBean.DataBean.class);
                                customerData.addAll(dataBaseCustomerData);
                                setMessageView();
                            }
                        }
                    }
                });
    }

    /**
     * Shows rows just added to customerData: the list is built on first use and refreshed after.
     */
    private void showMessages() {
        if (customerServiceAdapter == null) {
            setMessageView();
        } else {
            customerServiceAdapter.notifyDataSetChanged();
        }
    }

    private void setMessageView() {
        for (CustomerServiceBean.DataBean dataBean : customerData) {
            // Order of checks decides the card: a user with pname wins over any message text; e.g.
            // pname set and order_code null gives 3, pname and order_code both set give 5.
            if (dataBean.getContent().getUser() != null && dataBean.getContent().getUser().getPname() != null) {
                if (dataBean.getContent().getUser().getOrder_code() == null) {
                    //商品
                    dataBean.setViewType(3);
                } else {
                    //订单
                    dataBean.setViewType(5);
                }
            } else if (dataBean.getContent().getMessage() != null && !dataBean.getContent().getMessage().isEmpty()) {
                // Type 1 marks the user's own message (view type 1); any other type with text is
                // shown as a reply (view type 2).
                if (dataBean.getType() == 1) {
                    //自己
                    dataBean.setViewType(1);
                } else {
                    dataBean.setViewType(2);
                }
            } else if (dataBean.getContent().getQuestion() != null) {
                // Rows matching no branch keep whatever view type they already had.
                dataBean.setViewType(4);
            }
        }
        // A new adapter is made on every call, so listeners on the old one are lost; initEvent at
        // the end reattaches them.
        customerServiceAdapter = new CustomerServiceAdapter(customerData);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL
                , false);
        //保持RecyclerView总是在底部
        manager.setStackFromEnd(true);
        // Scrolls to the last row so the newest message is visible on open.
        manager.scrollToPositionWithOffset(customerServiceAdapter.getItemCount() - 1
                , Integer.MIN_VALUE);
        customerServiceRec.setLayoutManager(manager);
        customerServiceRec.setAdapter(customerServiceAdapter);
        // Must run after the adapter is set, because it registers listeners on this exact adapter
        // object.
        initEvent();
    }


    private void initEvent() {
        customerServiceAdapter.setOnItemListClickListener(new CustomerServiceAdapter.OnItemListClickListener() {
            @Override
            public void onClick(View view, int position, int questionPosition) {
                CustomerServiceBean.DataBean dataBean = new CustomerServiceBean.DataBean();
                CustomerServiceBean.DataBean.ContentBean contentBean = new CustomerServiceBean.DataBean.ContentBean();
                dataBean.setViewType(1);
                dataBean.setType(1);
                // Echo the chosen question as the user's own message (type 1).
                contentBean.setMessage(customerData.get(position).getContent().getQuestion()
                        .get(questionPosition).getQuestion());
                dataBean.setContent(contentBean);
                customerData.add(dataBean);
                dataBaseCustomerData.add(dataBean);
                customerServiceAdapter.notifyDataSetChanged();
                //添加回复
                CustomerServiceBean.DataBean dataBean1 = new CustomerServiceBean.DataBean();
                CustomerServiceBean.DataBean.ContentBean contentBean1 = new CustomerServiceBean.DataBean.ContentBean();
                dataBean1.setViewType(2);
                dataBean1.setType(2);
                // The answer comes from the same question entry and is added as a service reply
                // right after the question.
                contentBean1.setMessage(customerData.get(position).getContent().getQuestion().get(questionPosition)
                        .getAnswer());
                dataBean1.setContent(contentBean1);
                customerData.add(dataBean1);
                dataBaseCustomerData.add(dataBean1);
                customerServiceAdapter.notifyDataSetChanged();
                // Scroll to the answer, which is now the last row.
                customerServiceRec.scrollToPosition(customerData.size() - 1);
                // Storage choice matches where getHttpMessage reads history back: preferences for
                // type 1, DAO keyed by id otherwise.
                if (type == 1) {
                    SPUtils.setDataList(CommonProblemActivity.this, "CustomerData", dataBaseCustomerData);
                }
                else {
                    insertMessageLog();
                }
            }
        });

        customerServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only item types 3 and 5 react, the same numbers setMessageView gives product and
                // order cards; any other row ignores the tap.
                switch (customerData.get(position).getItemType()) {
                    case 3:
                        ToastUtil.showShortToast("商品");
                        break;

                    case 5:
                        ToastUtil.showShortToast("订单");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.customer_service_idea, R.id.customer_service_back, R.id.customer_service_person
            , R.id.customer_service_about_maidu, R.id.customer_service_help_center})
    public void onViewClicked(View view) {
        // Drops clicks that come too soon after the previous one.
        if (OnClickUtil.isTooFast())
        {
            return ;
        }
        switch (view.getId()) {
            //意见反馈
            case R.id.customer_service_idea:
                // The feedback prompt is added to the persisted list but saved only when a later
                // question click writes the history.
                CustomerServiceBean.DataBean dataBean = new CustomerServiceBean.DataBean();
                CustomerServiceBean.DataBean.ContentBean contentBean = new CustomerServiceBean.DataBean.ContentBean();
                dataBean.setViewType(2);
                // A reply of customer service (type 2), so it stays one when the history is read
                // back through setMessageView.
                dataBean.setType(2);
                contentBean.setMessage("您好，如果您有任何建议或投诉请点击此处反馈给我们");
                dataBean.setContent(contentBean);
                customerData.add(dataBean);
                dataBaseCustomerData.add(dataBean);
                // Builds the list if no adapter exists yet, otherwise just refreshes it.
                showMessages();
                customerServiceRec.scrollToPosition(customerData.size() - 1);
                break;
            case R.id.customer_service_back:
                finish();
                break;
            case R.id.customer_service_person:
                // The person icon is bound but has no action.
                break;
            //关于我们
            case R.id.customer_service_about_maidu:
                IntentUtil.get().goActivity(this, BusinessActivity.class);
                break;
                //帮助中心
            case R.id.customer_service_help_center:
                // The popup needs a loaded menu with a true status; otherwise the menu is
                // requested again.
                if (customerServiceFaqMenuBean != null && customerServiceFaqMenuBean.isStatus())
                {
                    popBrand();
                }
                else {
                    // The refetch is asynchronous, so the user has to tap again once it arrives.
                    getFaqMenu();
                    ToastUtil.showShortToast("获取常见问题失败，请重试");
                }
                break;
        }
    }
    private void popBrand(){
        builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_help_question)
                .setBackgroundDrawable(new BitmapDrawable())
                .setBackgroundAlpha(0.7f)
                .setAnimationStyle(R.style.AnimUp)
                .setSize(customerServiceHelpCenter.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener((popupWindow, view, i) -> {
                    RecyclerView popHelpRec=view.findViewById(R.id.pop_help_rec);
                    PopHelpQuestionAdapter popHelpQuestionAdapter=new PopHelpQuestionAdapter(R.layout.item_pop_help_menu,customerServiceFaqMenuBean.getData());
                    popHelpRec.setAdapter(popHelpQuestionAdapter);
                    popHelpRec.setLayoutManager(new LinearLayoutManager(CommonProblemActivity.this,LinearLayoutManager.VERTICAL,false));
                    popHelpQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Fetches the FAQ entries for the tapped menu item's id.
                            OkGo.<String>get("https://test.shop.example/api/v1/customer_service/faq")
                                    .params("id",customerServiceFaqMenuBean.getData().get(position).getId())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            LogUtils.d("菜单点击问题",response.body());
                                            CustomerServiceFaqBean customerServiceFaqBean=JSON.parseObject(response.body(),CustomerServiceFaqBean.class);
                                            // Needs a true status and at least one entry; an empty
                                            // result shows the "no help" toast instead.
                                            if (customerServiceFaqBean.isStatus()&&customerServiceFaqBean.getData().size()>0)
                                            {
                                                CustomerServiceBean.DataBean dataBean = new CustomerServiceBean.DataBean();
                                                CustomerServiceBean.DataBean.ContentBean contentBean = new CustomerServiceBean.DataBean.ContentBean();
                                                dataBean.setViewType(4);
                                                // Type 3 is neither the user's (1) nor a reply (2);
                                                // with no message text setMessageView keeps it as a
                                                // question card (view type 4).
                                                dataBean.setType(3);
                                                List<CustomerServiceBean.DataBean.ContentBean.QuestionBean> faqBeanList=new ArrayList<>();
                                                for (CustomerServiceFaqBean.DataBean data:customerServiceFaqBean.getData()
                                                     ) {
                                                    // Each FAQ entry is copied into the chat's question
                                                    // type so initEvent can read its question and answer
                                                    // on tap.
                                                    CustomerServiceBean.DataBean.ContentBean.QuestionBean questionBean=new CustomerServiceBean.DataBean.ContentBean.QuestionBean();
                                                    questionBean.setQuestion(data.getQuestion());
                                                    questionBean.setAnswer(data.getAnswer());
                                                    faqBeanList.add(questionBean);
                                                }
                                                contentBean.setQuestion(faqBeanList);
                                                dataBean.setContent(contentBean);
                                                customerData.add(dataBean);
                                                dataBaseCustomerData.add(dataBean);
                                                showMessages();
                                                customerServiceRec.scrollToPosition(customerData.size() - 1);
                                                // The popup closes only on success; on failure it
                                                // stays open for another choice.
                                                popupWindow.dismiss();
                                            } else {
                                                ToastUtil.showShortToast("暂无帮助信息");
                                            }
                                        }
                                    });
                        }
                    });
                })
                .build(CommonProblemActivity.this)
                .showAsUp(customerServiceHelpCenter,CommonProblemActivity.this);
    }
}
