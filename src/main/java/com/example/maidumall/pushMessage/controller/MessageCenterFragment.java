/*
 * Shows the message-center list of notice types fetched from a GET endpoint, inside a
 * pull-to-refresh layout with load-more turned off. Fetches run when the fragment becomes visible,
 * on resume while it is visible, and on pull-to-refresh. Each response is parsed with fastjson and
 * ends the refresh with the response's status flag. A true status gets a new adapter whose item
 * clicks open `MessageDetailsActivity` with that item's type. A separate helper button opens
 * `CommonProblemActivity` with flag "message", unless `OnClickUtil` reports the click as too fast.
 */
package com.example.maidumall.pushMessage.controller;

import android.util.Log;
import android.view.View;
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
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.customerService.controller.CommonProblemActivity;
import com.example.maidumall.pushMessage.model.MessageCenterAdapter;
import com.example.maidumall.pushMessage.model.MessageListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageCenterFragment extends BaseFragment {
    @BindView(R.id.message_center_title)
    TextView messageCenterTitle;
    @BindView(R.id.message_center_rec)
    RecyclerView messageCenterRec;
    @BindView(R.id.message_center_refresh)
    SmartRefreshLayout messageCenterRefresh;
    @BindView(R.id.message_maidu_helper_img)
    CircleImageView messageMaiduHelperImg;
    //总数据
    private MessageListBean messageListBean;
    private MessageCenterAdapter messageCenterAdapter;
    /**
     * Keeps the last visibility hint so that `onResume` fetches only for the page the user is
     * actually looking at.
     */
    private boolean isVisibleToUser = false;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The views must be bound before `messageCenterRefresh` is used on the next line.
        ButterKnife.bind(this,view);
//加载更多隐藏
        messageCenterRefresh.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser){
            Log.e("ceshi","消息");
            netWork();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is stored before fetching so a later `onResume` uses the same visibility.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            netWork();
        }
    }

    /**
     * Each successful load builds a new adapter and layout manager, replacing the previous ones.
     * The click handler reads the bean captured with its adapter, so it matches the shown list.
     */
    private void netWork() {
//        加载消息中心页总数据
        OkGo.<String>get("https://test.shop.example/api/v1/notices/types")
                .execute(new StringCallback() {
                    // The body is parsed into `messageListBean` and the list is rebuilt only when
                    // the parsed status is true.
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("消息中心页总", response.body());
                        messageListBean = JSON.parseObject(response.body(), MessageListBean.class);
//终止刷新
                        messageCenterRefresh.finishRefresh(messageListBean.isStatus());
                        if (messageListBean.isStatus()){
                            final MessageListBean loadedBean = messageListBean;
//                            绑定分类适配器
                            messageCenterAdapter = new MessageCenterAdapter(R.layout.item_message_center,messageListBean.getData());
                            messageCenterRec.setAdapter(messageCenterAdapter);
                            // A new vertical `LinearLayoutManager` replaces the previous one on
                            // every successful load, together with the new adapter.
                            messageCenterRec.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                            messageCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    // `position` indexes into `loadedBean`'s data, the same list
                                    // given to this adapter, and the item's type is passed under
                                    // the key "MessageType".
                                    IntentUtil.get().goActivityPut(getContext(), MessageDetailsActivity.class,
                                            "MessageType", loadedBean.getData().get(position).getType());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The refresh is ended as failed on a request error, so the
                        // pull-to-refresh indicator does not stay active.
                        messageCenterRefresh.finishRefresh(false);
                    }
                });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
//刷新监听
        messageCenterRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh runs the same fetch, and that fetch finishes the refresh in
                // either of its callbacks.
                netWork();
            }
        });
    }

    @OnClick(R.id.message_maidu_helper)
    public void onViewClicked() {
        // Clicks that `isTooFast` rejects are dropped, so the activity is not opened several
        // times.
        if (OnClickUtil.isTooFast()){//防多次点击
            return;
        }else {
        IntentUtil.get().goActivityPut(getContext(), CommonProblemActivity.class,
                "flag","message");
        }
    }
}
