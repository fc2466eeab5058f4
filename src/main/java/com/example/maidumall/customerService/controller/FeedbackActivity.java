/*
 * Collects a text complaint, an optional phone number and up to three pictures, then posts them as
 * one feedback message. Picked pictures are uploaded one at a time before they appear. The upload
 * is a chain: onActivityResult hands the picker result to showSelectPic, which builds a file list
 * and sends message 1 to postHandler. Each successful upload adds that picture to selectList and
 * its returned value to imgUrl, then sends message 1 again for the next file. submit joins imgUrl
 * into the request. selectList and imgUrl are kept index-aligned, so the delete listener can
 * remove the same position from both.
 */
package com.example.maidumall.customerService.controller;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.GlideEngine;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.customerService.model.FeedbackImgAdapter;
import com.example.maidumall.remark.model.UpLoadImgBean;
import com.example.maidumall.view.CurrencyBean;
import com.google.common.base.Joiner;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.feedback_text_num)
    TextView feedbackTextNum;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.feedback_picture_num)
    TextView feedbackPictureNum;
    @BindView(R.id.feedback_rec)
    RecyclerView feedbackRec;
    @BindView(R.id.feedback_tel)
    EditText feedbackTel;
    FeedbackImgAdapter feedbackImgAdapter;
    /**
     * Values returned by the upload endpoint, one per uploaded picture, in the same order as
     * selectList; submit sends them comma-joined.
     */
    List<String> imgUrl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before initWidget, because initWidget dereferences the bound views.
        ButterKnife.bind(this);
        initWidget();
        // Pan mode moves the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    private void initWidget() {

        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count: after typing 12 characters the label reads "12/200". No
                // limit is enforced here.
                feedbackTextNum.setText(s.toString().length()+"/200");
            }
        });
        // maxSelectNum is passed so the adapter can cap its slots at three.
        feedbackImgAdapter = new FeedbackImgAdapter(FeedbackActivity.this, onAddPicClickListener, maxSelectNum);
        feedbackRec.setAdapter(feedbackImgAdapter);
        feedbackRec.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this,LinearLayoutManager.HORIZONTAL,false));

        feedbackImgAdapter.setOnItemClickListener(new FeedbackImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // The size check guards against a click before any picture has been uploaded;
                // position indexes selectList, which backs the adapter's list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedbackActivity.this)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedbackActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }
        });
        feedbackImgAdapter.setOnDeleteClickListener(new FeedbackImgAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Removing the same index from both lists keeps them aligned, because each
                // successful upload appends to both together.
                selectList.remove(position);
                imgUrl.remove(position);
                feedbackImgAdapter.notifyItemRemoved(position);
                feedbackPictureNum.setText(imgUrl.size()+"/3");
            }
        });
    }

    /**
     * The adapter calls this when its add slot is tapped.
     */
    private FeedbackImgAdapter.onAddPicClickListener onAddPicClickListener = () -> showAlbum();
    /**
     * Media whose upload succeeded; it also feeds the adapter and the preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    final int maxSelectNum = 3;

    @OnClick({R.id.feedback_back, R.id.feedback_submit})
    public void onViewClicked(View view) {
        // Returns early when OnClickUtil.isTooFast() reports true, so rapid repeated taps are
        // dropped.
        if (OnClickUtil.isTooFast()) return;
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_submit:
                submit();
                break;
        }

    }

    private void submit() {

        // Only the message is required. The phone may be empty, and with no pictures the joined
        // images value is an empty string; two pictures "a" and "b" become "a,b".
        if (feedbackEdit.length()>0){
            OkGo.<String>post("https://test.mall.example/api/v1/leave_messages/store")
                    .params("message", feedbackEdit.getText().toString())
                    .params("phone", feedbackTel.getText().toString())
                    .params("images", Joiner.on(",").join(imgUrl))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("意见反馈",response.body());
                            CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                            // On a true status the screen closes before the toast shows. Otherwise
                            // the server's own message is shown and the form stays open.
                            if (currencyBean.isStatus()){
                                finish();
                                ToastUtil.showShortToast("提交成功");

                            }else {
                                ToastUtil.showShortToast(currencyBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.showShortToast("提交失败，请重试");
                        }
                    });
        }else {
            ToastUtil.showShortToast("反馈内容不能为空");
        }
    }

    private void showAlbum() {
        // imgList is null until the first pick, and upLoadNum stays below its size while a chain
        // is running; opening the picker mid-chain would replace the lists the handler is reading.
        if (imgList != null && upLoadNum < imgList.size()) {
            ToastUtil.showShortToast("图片上传中，请稍候");
            return;
        }
        PictureSelector.create(FeedbackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isWithVideoImage(true)// 视频和图片可以同时选择
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isOriginalImageControl(true)// 是否显示原图按钮
                .compress(true)// 是否压缩
                .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView自动回到顶部
                .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                .glideOverride(160, 160)// Glide加载宽高
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isWeChatStyle(true)
                .forResult(188);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // Stored in a field because the upload callbacks read
                // imagesCallback.get(upLoadNum) to add each picture after it succeeds.
                imagesCallback = PictureSelector.obtainMultipleResult(data);
                showSelectPic(imagesCallback);
            }
        }
    }

    /**
     * The latest picker result; its indices line up with imgList.
     */
    List<LocalMedia> imagesCallback;
    List<File> imgList;
    /**
     * Index of the next file to upload. It equals imgList.size() once the chain has finished or
     * stopped on a failure, which also lets showAlbum open the picker again.
     */
    int upLoadNum ;
    private void showSelectPic(List<LocalMedia> imagesCallback) {
        imgList = new ArrayList<>();
        for (int i = 0; i < imagesCallback.size(); i++) {
            String upLoadPath = "";
            // From Android Q the path is taken from getAndroidQToPath instead of getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                upLoadPath = imagesCallback.get(i).getAndroidQToPath();
            } else {
                upLoadPath = imagesCallback.get(i).getPath();
            }
            File file = new File(upLoadPath);
            imgList.add(file);

        }
        // Resetting to 0 before the first message makes the handler start at the first new file.
        // An empty result just ends the chain, since 0 < 0 is false.
        upLoadNum = 0;
        postHandler.sendEmptyMessage(1);

    }

    /**
     * A no-argument Handler is tied to the thread that creates it, here the activity's main
     * thread, so the callbacks below can touch views.
     */
    private Handler postHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                // With two files picked, messages run for indices 0 and 1; the third message finds
                // 2 < 2 false and stops.
                if (upLoadNum < imgList.size()) {
                    //添加之前先上传图片
                    OkGo.<String>post("https://test.mall.example/api/v1/upload")
                            .params("file", imgList.get(upLoadNum))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    UpLoadImgBean upLoadImgBean = JSON.parseObject(response.body(), UpLoadImgBean.class);
                                    if (upLoadImgBean.isStatus()) {

                                        selectList.add(imagesCallback.get(upLoadNum));
                                        feedbackImgAdapter.setList(selectList);
                                        feedbackImgAdapter.notifyDataSetChanged();
                                        // The index must be advanced before the next message is
                                        // sent, so that message uploads the following file.
                                        upLoadNum++;
                                        postHandler.sendEmptyMessage(1);


                                        imgUrl.add(upLoadImgBean.getData());
                                        feedbackPictureNum.setText(imgUrl.size()+"/3");

                                    } else {
                                        // Setting the index to the list size stops the chain;
                                        // files after the failed one are not uploaded.
                                        upLoadNum = imgList.size();
                                        ToastUtil.showShortToast("上传失败，请重试");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    upLoadNum = imgList.size();
                                    ToastUtil.showShortToast("上传失败，请重试");
                                }
                            });
                }

            }

        }
    };
}
