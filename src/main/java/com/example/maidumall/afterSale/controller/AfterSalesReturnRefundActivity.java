/*
 * Lets the user fill in and send an after-sale request for one order item, with the return type
 * (1, 2 or 3) taken from the intent. The request is either new, keyed by detailsId, or an edit of
 * an existing one, keyed by returnId. onCreate binds views, then initData chooses which page-data
 * endpoint to load; its callback fills the form through initView and, in edit mode, preloads the
 * reason, note, image URLs and video into selectList. Picked media pass through onActivityResult
 * and showSelectPic into imgList/imgMedia, and postHandler uploads them one after another, adding
 * each returned URL to imgUrl or video. Picking a reason refreshes the refund amounts, and the
 * submit button posts everything to the apply or change endpoint and then opens the details
 * screen.
 */
package com.example.maidumall.afterSale.controller;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.maidumall.R;
import com.example.maidumall.afterSale.model.AfterSaleInfoBean;
import com.example.maidumall.afterSale.model.AfterSaleMoneyBecauseBean;
import com.example.maidumall.afterSale.model.AfterSaleSubmitBean;
import com.example.maidumall.afterSale.view.GetServiceListPopWindow;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.GlideEngine;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.remark.model.UpLoadImgBean;
import com.example.maidumall.remark.model.UploadImgAdapter;
import com.example.maidumall.remark.view.FullyGridLayoutManager;
import com.example.maidumall.view.ActivityLoadView;
import com.google.common.base.Joiner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AfterSalesReturnRefundActivity extends BaseActivity {


    @BindView(R.id.return_refund_back)
    ImageView returnRefundBack;
    @BindView(R.id.return_refund_title)
    TextView returnRefundTitle;
    @BindView(R.id.return_refund_goods_img)
    ImageView returnRefundGoodsImg;
    @BindView(R.id.return_refund_goods_name)
    TextView returnRefundGoodsName;
    @BindView(R.id.return_refund_goods_attr)
    TextView returnRefundGoodsAttr;
    @BindView(R.id.return_refund_goods_price)
    TextView returnRefundGoodsPrice;
    @BindView(R.id.return_refund_goods_num)
    TextView returnRefundGoodsNum;
    @BindView(R.id.return_refund_num)
    TextView returnRefundNum;
    @BindView(R.id.return_refund_reason)
    TextView returnRefundReason;
    @BindView(R.id.return_refund_reason_data)
    EditText returnRefundReasonData;
    @BindView(R.id.return_refund_photo_rec)
    RecyclerView returnRefundPhotoRec;
    @BindView(R.id.return_refund_person_name)
    EditText returnRefundPersonName;
    @BindView(R.id.return_refund_person_tel)
    EditText returnRefundPersonTel;
    @BindView(R.id.return_refund_money_type)
    TextView returnRefundMoneyType;
    @BindView(R.id.return_refund_money_data)
    TextView returnRefundMoneyData;
    @BindView(R.id.line_return_refund)
    LinearLayout lineReturnRefund;
    @BindView(R.id.return_refund_money_btn_submit)
    Button returnRefundMoneyBtnSubmit;
    @BindView(R.id.submit_aftersale_indicator)
    ActivityLoadView loadView;
    @BindView(R.id.return_refund_red_data)
    TextView returnRefundRedData;
    @BindView(R.id.return_refund_money)
    TextView returnRefundMoney;

    /**
     * Reason id sent as because_id; it stays 0 until a reason is picked in the popup or loaded
     * from an existing request.
     */
    int cancelReasonId = 0;
    /**
     * Order item id for a new request; in edit mode it is replaced by the details_id from the
     * server so the reason popup's amount lookup can use it.
     */
    int detailsId;
    /**
     * Id of an existing request; when non-zero it takes priority over detailsId both in initData
     * and on the submit button.
     */
    int returnId;
    /**
     * initData overwrites this with the intent extra, which becomes 0 when the extra is missing;
     * value 2 hides the refund section and skips the amount lookup.
     */
    int returnType = 1;



    //图片上传
    List<String> imgUrl = new ArrayList<>();
    /**
     * Server URL of the single uploaded video, or empty when there is none; the delete listener
     * treats selectList position 0 as this video whenever it is non-empty, and imgUrl holds the
     * image URLs in the same order as the image tiles.
     */
    String video = "";
    UploadImgAdapter uploadImgAdapter;
    /**
     * Page data from whichever load request ran; initView reads it throughout, so initView must
     * run only after a response has set it.
     */
    AfterSaleInfoBean afterSaleInfoBean;

    /**
     * 显示选择到的图片(Activity返回)
     */
    List<LocalMedia> imagesCallback;

    /**
     * ButterKnife.bind has to come before initData because initData writes the title view; the
     * load callbacks that use uploadImgAdapter run on the main thread after onCreate returns, by
     * which time initWidget has created it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_return_refund);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    /**
     * Clearing the handler drops any queued upload message, so the one-file-at-a-time upload chain
     * does not continue after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadView.stop();
        postHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Copies goods, contact and refund fields from afterSaleInfoBean into the views; the touch
     * delegate widens the back button's tap area.
     */
    private void initView() {

        MyUtil.setTouchDelegate(returnRefundBack,20);
        // For returnType 2 the refund block is hidden; selectServiceReason also skips the amount
        // request for that type.
        if (returnType == 2) {
            lineReturnRefund.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(afterSaleInfoBean.getData().getThumbnail())
                .into(returnRefundGoodsImg);
        returnRefundGoodsName.setText(afterSaleInfoBean.getData().getPname());

        returnRefundGoodsPrice.setText(afterSaleInfoBean.getData().getPrice_real());
        returnRefundGoodsNum.setText(afterSaleInfoBean.getData().getNum());
        returnRefundNum.setText(afterSaleInfoBean.getData().getNum());
        // Attributes are joined with commas, e.g. ["Red","XL"] shows "Red,XL"; the view is left
        // unchanged when the list is null.
        if (afterSaleInfoBean.getData().getAttrs() != null) {
            returnRefundGoodsAttr.setText(Joiner.on(",").join(afterSaleInfoBean.getData().getAttrs()));
        }
        returnRefundPersonName.setText(afterSaleInfoBean.getData().getPerson());
        returnRefundPersonTel.setText(afterSaleInfoBean.getData().getPhone());
        // refund_type 0 selects the first label and any other value the second.
        returnRefundMoneyType.setText(afterSaleInfoBean.getData().getRefund_type() == 0 ? "原支付返还" : "退至代金券");
        // Builds the fixed hint from price_real and total_freight, e.g. 99.00 and 10.00 give the
        // prefix, 99.00, the freight label, then 10.00; selectServiceReason rebuilds the same
        // format from its own response.
        String moneyText = "不可修改，最多¥";
        moneyText += afterSaleInfoBean.getData().getPrice_real();
        moneyText += "，含发货邮费¥";
        moneyText += afterSaleInfoBean.getData().getTotal_freight();
        returnRefundMoneyData.setText(moneyText);
        // The amount is shown here without a currency sign, whereas selectServiceReason later
        // prefixes its amount with ¥.
        returnRefundMoney.setText(afterSaleInfoBean.getData().getPrice_real());
        // The red-packet note is visible only when is_red_bag is true.
        if (afterSaleInfoBean.getData().isIs_red_bag()) {
            returnRefundRedData.setVisibility(View.VISIBLE);
        } else {
            returnRefundRedData.setVisibility(View.GONE);
        }

    }

    /**
     * Amounts sent with submit and update; set from accept_money in edit mode or by each reason
     * pick, and still null for a new request until a reason is chosen.
     */
    String refundMoney;
    String priceReal;
    String totalFreight;

    /**
     * 初始化数据
     */
    private void initData() {
        // Missing extras become 0, which the checks below use to choose between edit mode, new
        // mode and closing the screen.
        detailsId = getIntent().getIntExtra("detailsId", 0);
        returnId = getIntent().getIntExtra("returnId", 0);
        returnType = getIntent().getIntExtra("returnType", 0);
        // Types other than 1, 2 and 3 leave the layout's default title in place.
        switch (returnType) {
            case 1:
                returnRefundTitle.setText("退货退款");
                break;
            case 2:
                returnRefundTitle.setText("换货");
                break;
            case 3:
                returnRefundTitle.setText("未收货退款");
                break;
        }
        // Edit mode wins when both ids are given; with neither the screen finishes and shows an
        // error toast.
        if (returnId != 0) {
            getUpdatePageData();
        }else if (detailsId != 0){
            getGoodsData();
        }else {
            finish();
            ToastUtil.showShortToast("获取商品信息失败，请重试");
        }
    }


    /**
     * 对适配器进行操作的Handler
     */
    private Handler postHandler = new Handler() {
        // Message 1 uploads imgList[upLoadNum]; each success advances the index and sends message
        // 1 again, so files go up strictly in order, and the chain ends when upLoadNum reaches
        // imgList.size().
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 处理消息
            switch (msg.what) {
                case 1:
                    // Once every file is done, or the batch is empty, the else branch hides the
                    // loader that onActivityResult started.
                    if (upLoadNum < imgList.size()) {
                        //创建post请求
                        PostRequest<String> postRequest = OkGo.<String>post("https://test.mallapi.example/api/v1/upload")
                                .params("file", imgList.get(upLoadNum));
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The upload response carries the stored file's URL in getData().
                                UpLoadImgBean upLoadImgBean = JSON.parseObject(response.body(), UpLoadImgBean.class);
                                if (upLoadImgBean.isStatus()) {
                                    // imgList and imgMedia share indexes, so the picked item
                                    // matching this file becomes a tile only after its upload
                                    // succeeds.
                                    selectList.add(imgMedia.get(upLoadNum));
                                    MyUtil.sortOfVideo(selectList);
                                    loadView.setVisibility(View.GONE);
                                    loadView.stop();
                                    uploadImgAdapter.setList(selectList);
                                    uploadImgAdapter.notifyDataSetChanged();
                                    // The index is raised before the next message is sent; that
                                    // message is handled later on the same thread, so the URL
                                    // bookkeeping below also finishes before the next upload
                                    // starts.
                                    upLoadNum++;
                                    postHandler.sendEmptyMessage(1);
                                    // A URL that PictureMimeType recognises as video replaces
                                    // video; anything else is appended, so two uploaded images add
                                    // two URLs to imgUrl in upload order.
                                    if (PictureMimeType.isUrlHasVideo(upLoadImgBean.getData())) {
                                        video = upLoadImgBean.getData();
                                    } else {
                                        imgUrl.add(upLoadImgBean.getData());
                                    }
                                } else {
                                    // On a failed status, setting upLoadNum to the list size ends
                                    // the chain and unblocks showAlbum; later files in the batch
                                    // are not uploaded, while earlier successes stay in place.
                                    upLoadNum = imgList.size();
                                    loadView.setVisibility(View.GONE);
                                    loadView.stop();
                                    ToastUtil.showShortToast("上传失败，请重试");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A network error ends the chain the same way but shows no toast.
                                upLoadNum = imgList.size();
                                loadView.setVisibility(View.GONE);
                                loadView.stop();
                            }
                        });
                    } else {
                        loadView.setVisibility(View.GONE);
                        loadView.stop();
                    }
                    break;
            }
        }
    };
    /**
     * Tapping the add tile in the grid opens the picker through showAlbum.
     */
    private UploadImgAdapter.onAddPicClickListener onAddPicClickListener =
            () -> showAlbum();

    /**
     * 初始化图片选择和上传
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap on total tiles, video included; showAlbum asks the picker only for the free slots, e.g.
     * 6 minus 2 existing tiles allows 4 more.
     */
    private int maxSelectNum = 6;

    /**
     * Sets up a four-column grid whose adapter shows selectList with an add tile capped at
     * maxSelectNum, plus preview and delete handlers.
     */
    private void initWidget() {
        returnRefundPhotoRec.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        uploadImgAdapter = new UploadImgAdapter(this, onAddPicClickListener, 1);
        uploadImgAdapter.setSelectMax(maxSelectNum);
        returnRefundPhotoRec.setAdapter(uploadImgAdapter);
        uploadImgAdapter.setOnItemClickListener(new UploadImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a tile previews it by MIME type: a video opens the external player, and
                // an image opens the gallery preview over all of selectList starting at the tapped
                // position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(AfterSalesReturnRefundActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(AfterSalesReturnRefundActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        uploadImgAdapter.setOnDeleteClickListener(new UploadImgAdapter.OnDeleteClickListener() {

            @Override
            public void onClick(View v, int position) {
                // Keeps imgUrl in step with selectList: when a video is present, position 0 is the
                // video and position p maps to imgUrl[p-1], otherwise p maps directly, e.g. video
                // plus two images, deleting position 2 removes imgUrl[1].
                selectList.remove(position);
                if (video != null && !video.isEmpty()) {
                    if (position == 0) {
                        video = "";
                    } else {
                        imgUrl.remove(position - 1);
                    }
                } else {
                    imgUrl.remove(position);
                }
                // Only the removed row is animated out; the adapter's own list is expected to
                // share selectList's contents.
                uploadImgAdapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * 请求修改售后申请页面
     */

    private void getUpdatePageData() {
        // Loads an existing request for editing, keyed by return_id.
        GetRequest<String> getRequest = OkGo.<String>get("https://test.mallapi.example/api/v1/aftersale/update_page_data")
                .params("return_id", returnId);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d(TAG, "修改申请页面信息"+response.body());
                    // The form is filled only when status is true and data is present; otherwise
                    // the server message is shown.
                    afterSaleInfoBean = JSON.parseObject(response.body(), AfterSaleInfoBean.class);
                    if (afterSaleInfoBean.isStatus()&&afterSaleInfoBean.getData() != null) {
                        // initView runs first, then the stored reason, the item id and the three
                        // amounts from accept_money are restored so that submit can resend them
                        // unchanged.
                        initView();
                        cancelReasonId = afterSaleInfoBean.getData().getReturn_because_id();
                        detailsId = afterSaleInfoBean.getData().getDetails_id();
                        refundMoney = afterSaleInfoBean.getData().getAccept_money().getMoney();
                        priceReal = afterSaleInfoBean.getData().getAccept_money().getPrice_real();
                        totalFreight = afterSaleInfoBean.getData().getAccept_money().getTotal_freight();
                        returnRefundReason.setText(afterSaleInfoBean.getData().getReturn_reason());
                        returnRefundReasonData.setText(afterSaleInfoBean.getData().getReturn_note_returns());
                        List<String> list = new ArrayList<>();
                        // return_images is a comma-separated string, e.g. "a.jpg,b.jpg" yields two
                        // entries and an empty string yields none; each URL goes to imgUrl and to
                        // selectList in the same order.
                        if (!afterSaleInfoBean.getData().getReturn_images().isEmpty()) {
                            list = Arrays.asList(afterSaleInfoBean.getData().getReturn_images().split(","));
                        }
                        for (String url : list) {
                            imgUrl.add(url);
                            LocalMedia media = new LocalMedia(0, url, url, null, null, 0, 0, PictureMimeType.getImageMimeType(url), 0, 0, 0, 0, 0);
                            selectList.add(media);
                        }
                        // An existing video is inserted at index 0 of selectList, the position the
                        // delete listener treats as the video.
                        if (afterSaleInfoBean.getData().getReturn_video() != null && !afterSaleInfoBean.getData().getReturn_video().isEmpty()) {
                            video = afterSaleInfoBean.getData().getReturn_video();
                            long playTime = MyUtil.getPlayTime(video);
                            LocalMedia media = new LocalMedia(0, video, video, null, null, playTime, 0, "video/mp4", 0, 0, 0, 0, 0);
                            selectList.add(0, media);
                        }
                        // The adapter receives the rebuilt list and redraws all of its tiles.
                        uploadImgAdapter.setList(selectList);
                        uploadImgAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showShortToast(afterSaleInfoBean.getMsg());
                    }

                }

        });
    }


    /**
     * 请求商品数据
     */

    private void getGoodsData() {
        // Loads goods data for a new request from the item id and return type; the reason and
        // amounts stay unset until the user picks a reason.
        GetRequest<String> getRequest = OkGo.<String>get("https://test.mallapi.example/api/v1/aftersale/page_data")
                .params("details_id", detailsId)
                .params("return_type", returnType);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                afterSaleInfoBean = JSON.parseObject(response.body(), AfterSaleInfoBean.class);
                if (afterSaleInfoBean.isStatus()) {
                    initView();
                } else {
                    ToastUtil.showShortToast(afterSaleInfoBean.getMsg());
                }


            }
        });
    }


    /**
     * 选择售后原因
     */
    private void selectServiceReason() {
        // Shows the reason list for the current returnType, anchored under the reason view; a pick
        // stores its id and text.
        GetServiceListPopWindow getServiceListPopWindow = new GetServiceListPopWindow(this, returnType);
        getServiceListPopWindow.popShow(returnRefundReason);
        getServiceListPopWindow.setCheckedChangeListener((id, data) -> {
            cancelReasonId = id;
            returnRefundReason.setText(data);
            // For types other than 2 the refund amounts are fetched for this reason, item and
            // type; a null bean or data keeps the previous amounts.
            if (returnType != 2) {
                GetRequest<String> getRequest = OkGo.<String>get("https://test.mallapi.example/api/v1/aftersale/accept_money_from_because")
                        .params("because_id", id)
                        .params("details_id", detailsId)
                        .params("return_type", returnType);
                getRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AfterSaleMoneyBecauseBean afterSaleMoneyBecauseBean = JSON.parseObject(response.body(), AfterSaleMoneyBecauseBean.class);
                        if (afterSaleMoneyBecauseBean == null || afterSaleMoneyBecauseBean.getData() == null) {
                            return;
                        }
                        // The amount gets a ¥ prefix, and the hint is rebuilt in the same format
                        // as in initView.
                        returnRefundMoney.setText("¥" + afterSaleMoneyBecauseBean.getData().getMoney());
                        returnRefundMoneyData.setText("不可修改，最多¥" + afterSaleMoneyBecauseBean.getData().getPrice_real() + "，含发货邮费¥" + afterSaleMoneyBecauseBean.getData().getTotal_freight());
                        // These three values are what submitAfterSale and updateAfterSale send.
                        refundMoney = afterSaleMoneyBecauseBean.getData().getMoney();
                        priceReal = afterSaleMoneyBecauseBean.getData().getPrice_real();
                        totalFreight = afterSaleMoneyBecauseBean.getData().getTotal_freight();
                    }
                });
            }
        });
    }


    /**
     * Sends a new request with the reason, item, type, amounts, form text, joined image URLs and
     * video; on success it opens the details screen with the returned return_id and closes this
     * one.
     */
    private void submitAfterSale() {
        LogUtils.d("ReturnRefund提交参数", "because_id" + cancelReasonId +
                "details_id" + detailsId + "return_type" + returnType +
                "money" + refundMoney + "note" + returnRefundReasonData.getText().toString() +
                "phone" + returnRefundPersonTel.getText().toString() +
                "person" + returnRefundPersonName.getText().toString() + Joiner.on(",").join(imgUrl));
        // Images are joined with commas, e.g. ["u1","u2"] becomes "u1,u2", and video is sent as an
        // empty string when there is none.
        PostRequest<String> postRequest = OkGo.<String>post("https://test.mallapi.example/api/v1/aftersale/apply")
                .params("because_id", cancelReasonId)
                .params("details_id", detailsId)
                .params("return_type", returnType)
                .params("money", refundMoney)
                .params("price_real", priceReal)
                .params("total_freight", totalFreight)
                .params("note", returnRefundReasonData.getText().toString())
                .params("phone", returnRefundPersonTel.getText().toString())
                .params("person", returnRefundPersonName.getText().toString())
                .params("images", Joiner.on(",").join(imgUrl))
                .params("video", video);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AfterSaleSubmitBean afterSaleSubmitBean = JSON.parseObject(response.body(), AfterSaleSubmitBean.class);
                if (afterSaleSubmitBean.isStatus()) {
                    IntentUtil.get().goActivityPut(AfterSalesReturnRefundActivity.this, AfterSaleDetailsActivity.class,"returnId",afterSaleSubmitBean.getData().getReturn_id());
                    AfterSalesReturnRefundActivity.this.finish();
                    // Clears the picker's cache directory files after the screen is closed.
                    PictureFileUtils.deleteAllCacheDirFile(AfterSalesReturnRefundActivity.this);
                } else {
                    ToastUtil.showShortToast(afterSaleSubmitBean.getMsg());

                }
            }
        });
    }


    /**
     * Edits an existing request keyed by return_id; unlike submitAfterSale it sends no details_id
     * or return_type, and its success path is the same.
     */
    private void updateAfterSale() {
        PostRequest<String> postRequest = OkGo.<String>post("https://test.mallapi.example/api/v1/aftersale/change_apply")
                .params("return_id", returnId)
                .params("because_id", cancelReasonId)
                .params("money", refundMoney)
                .params("price_real", priceReal)
                .params("total_freight", totalFreight)
                .params("note", returnRefundReasonData.getText().toString())
                .params("phone", returnRefundPersonTel.getText().toString())
                .params("person", returnRefundPersonName.getText().toString())
                .params("images", Joiner.on(",").join(imgUrl))
                .params("video", video);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AfterSaleSubmitBean afterSaleSubmitBean = JSON.parseObject(response.body(), AfterSaleSubmitBean.class);
                if (afterSaleSubmitBean.isStatus()) {
                    IntentUtil.get().goActivityPut(AfterSalesReturnRefundActivity.this, AfterSaleDetailsActivity.class,"returnId",afterSaleSubmitBean.getData().getReturn_id());
                    AfterSalesReturnRefundActivity.this.finish();
                    PictureFileUtils.deleteAllCacheDirFile(AfterSalesReturnRefundActivity.this);
                } else {
                    ToastUtil.showShortToast(afterSaleSubmitBean.getMsg());
                }
            }
        });
    }

    /**
     * Routes the back, reason and submit clicks; OnClickUtil.isTooFast drops repeated taps before
     * any branch runs.
     */
    @OnClick({R.id.return_refund_back, R.id.return_refund_reason, R.id.return_refund_money_btn_submit})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.return_refund_back:
                finish();
                break;
            case R.id.return_refund_reason:
                selectServiceReason();
                break;
            case R.id.return_refund_money_btn_submit:
                // Submit follows the same priority as initData: a returnId means an edit, a
                // detailsId means a new request, and with neither nothing is sent.
                if (returnId != 0){
                    updateAfterSale();
                }else if (detailsId != 0){
                    submitAfterSale();
                }

                break;
        }
    }

    /**
     * 相册选择
     *
     */
    private void showAlbum() {
        // The picker will not open while an upload chain is running; imgList is null before the
        // first pick, and that also counts as idle.
        if (imgList != null && upLoadNum < imgList.size()) {
            ToastUtil.showShortToast("图片上传中，请稍候");
            return;
        }
        // After a video exists the picker offers images only, so at most one video is kept; the
        // result arrives in onActivityResult under request code 188.
        PictureSelector.create(AfterSalesReturnRefundActivity.this)
                .openGallery(video.isEmpty() ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isWithVideoImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .videoMaxSecond(60)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(3)// 显示多少秒以上的视频
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isOriginalImageControl(true)// 是否显示原图按钮
                .compress(true)// 是否压缩
                .isPreviewVideo(true)//是否可预览视频
                .isMaxSelectEnabledMask(true)// 选择数到了时，是否开启蒙层
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView是否自动回到顶部
                .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                .glideOverride(160, 160)// 列表缩略图宽高
                .withAspectRatio(1, 1)//固定裁剪比例 例如 16:9 3:2 3:4 1:1 可自己定义
                .previewEggs(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .forResult(188);// 结果回调请求码
    }

    /**
     * Handles only successful results for request 188, turns the chosen media into files and shows
     * the loader while they upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188:
                    // The loader is started after showSelectPic has queued message 1, but that
                    // message runs only after this method returns, so the loader is visible during
                    // the upload.
                    imagesCallback = PictureSelector.obtainMultipleResult(data);
                    showSelectPic(imagesCallback);
                    loadView.setVisibility(View.VISIBLE);
                    loadView.start();
                    break;
            }
        }
    }

    /**
     * 文件集合
     */

    List<File> imgList;

    /**
     * Picked items whose file is in imgList, at the same index.
     */
    List<LocalMedia> imgMedia;

    /**
     * Log tag used by the edit-mode page-data request.
     */
    String TAG = "AfterSalesReturnRefundActivity";

    /**
     * 展示图片
     */
    private void showSelectPic(List<LocalMedia> images) {
        // On Android 10 and later, JPEGs use getAndroidQToPath and other types use getRealPath,
        // while older versions use getPath; the lists are recreated for each batch, and items
        // uploaded earlier stay in selectList and imgUrl.
        String path;
        imgList = new ArrayList<>();
        imgMedia = new ArrayList<>();
        LogUtils.d("视频", JSON.toJSONString(images));
        for (int i = 0; i < images.size(); i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (images.get(i).getMimeType().equals("image/jpeg")) {
                    path = images.get(i).getAndroidQToPath();
                } else {
                    path = images.get(i).getRealPath();
                }

            } else {
                path = images.get(i).getPath();
            }
            // Items without a path are left out of both lists, so imgList[i] and imgMedia[i] still
            // pair up, and those items never become tiles.
            if (path != null) {
                imgList.add(new File(path));
                imgMedia.add(images.get(i));
            }
        }
        // Resets the index and sends the first message, which starts the upload chain in
        // postHandler.
        upLoadNum = 0;
        postHandler.sendEmptyMessage(1);

    }

    /**
     * Index in imgList of the next file to upload; it equals imgList.size() when no upload is
     * running.
     */
    int upLoadNum = 0;



}
