/*
 * Collects a product review (a 1–5 product score, optional speed and delivery scores, text, an
 * anonymous flag and up to six photos or videos) for one order item and posts it to the server.
 * Picked media are uploaded one file at a time through postHandler: showSelectPic fills imgList
 * and resets upLoadNum, and each successful upload stores the returned URL and queues the next
 * file. The URLs gathered in imgUrl and video are later read by submitRemark. selectList, imgUrl
 * and video are shared between the upload chain, the delete listener and the picker limits, so
 * changes to one must be kept in step with the others.
 */
package com.example.maidumall.remark.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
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
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.GlideEngine;
import com.example.maidumall.common.util.IntentUtil;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.remark.model.SubmitEvaluationBean;
import com.example.maidumall.remark.model.UpLoadImgBean;
import com.example.maidumall.remark.model.UploadImgAdapter;
import com.example.maidumall.remark.view.FullyGridLayoutManager;
import com.example.maidumall.view.ActivityLoadView;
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

public class SubmitEvaluationActivity extends BaseActivity {

    @BindView(R.id.evaluation_details_back)
    ImageView evaluationDetailsBack;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_five_star)
    ImageView goodsFiveStar;
    @BindView(R.id.goods_four_star)
    ImageView goodsFourStar;
    @BindView(R.id.goods_three_star)
    ImageView goodsThreeStar;
    @BindView(R.id.goods_two_star)
    ImageView goodsTwoStar;
    @BindView(R.id.goods_one_star)
    ImageView goodsOneStar;
    @BindView(R.id.goods_star_text)
    TextView goodsStarText;
    @BindView(R.id.speed_five_star)
    ImageView speedFiveStar;
    @BindView(R.id.speed_four_star)
    ImageView speedFourStar;
    @BindView(R.id.speed_three_star)
    ImageView speedThreeStar;
    @BindView(R.id.speed_two_star)
    ImageView speedTwoStar;
    @BindView(R.id.speed_one_star)
    ImageView speedOneStar;
    @BindView(R.id.speed_star_text)
    TextView speedStarText;
    @BindView(R.id.express_five_star)
    ImageView expressFiveStar;
    @BindView(R.id.express_four_star)
    ImageView expressFourStar;
    @BindView(R.id.express_three_star)
    ImageView expressThreeStar;
    @BindView(R.id.express_two_star)
    ImageView expressTwoStar;
    @BindView(R.id.express_one_star)
    ImageView expressOneStar;
    @BindView(R.id.express_star_text)
    TextView expressStarText;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.add_photo)
    LinearLayout addPhoto;
    @BindView(R.id.remark_img_rec)
    RecyclerView remarkImgRec;
    @BindView(R.id.is_anonymous)
    CheckBox isAnonymous;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.line_edit)
    LinearLayout lineEdit;
    @BindView(R.id.submit_remark_indicator)
    ActivityLoadView loadView;

    /**
     * Star scores sent on submit; the product score starts at 5, while the speed (scorePace) and
     * delivery (scoreDeliver) scores stay 0 and are sent as 0 unless the user taps a star.
     */
    int scoreProduct = 5;
    int scoreDeliver = 0;
    int scorePace = 0;
    /**
     * Order item id from the "details_id" extra; it falls back to 0 when the extra is absent.
     */
    int detailsId = 0;
    String TAG = SubmitEvaluationActivity.class.getSimpleName();
    /**
     * Files of the latest picker batch, indexed in step with imagesCallback; null until the first
     * pick, which showAlbum checks before comparing sizes.
     */
    List<File> imgList;
    /**
     * Server URLs of uploaded images in upload order; submitRemark joins them with commas, e.g.
     * ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" and an empty list gives "".
     */
    List<String> imgUrl = new ArrayList<>();
    /**
     * URL of the single uploaded video, or "" when none; while it is non-empty the picker offers
     * images only, and the delete listener treats adapter position 0 as the video.
     */
    String video = "";


    UploadImgAdapter uploadImgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_evaluation);
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadView.stop();
        // Cancels any upload in flight and drops any queued upload message, so the chain does
        // not go on after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
        // Uploads are tagged with this activity, so cancelTag stops only those; the submit request
        // is not tagged.
        postHandler.removeCallbacksAndMessages(null);
    }

    private void initData() {
        MyUtil.setTouchDelegate(evaluationDetailsBack, 20);
        // The product image URL from the intent is shown in goodsImg as the header of the review.
        detailsId = getIntent().getIntExtra("details_id", 0);
        String goods_img = getIntent().getStringExtra("goods_img");
        Glide.with(this).load(goods_img).into(goodsImg);
    }

    private void submitRemark() {
        // Uses non-short-circuit |, so both sides are always evaluated; submission is blocked when
        // the product score is 0 or the remark text is empty.
        if (scoreProduct == 0 | remarkEdit.getText().length() <= 0) {
            ToastUtil.showShortToast("快给商品一个评价吧!");
            return;
        }
        // anonymous is sent as 1 or 0 from the checkbox, imgs as the comma-joined imgUrl, and
        // video as "" when no video was uploaded.
        OkGo.<String>post("https://test.shop.example/api/v1/order/remark_store")
                .params("details_id", detailsId)
                .params("score_product", scoreProduct)
                .params("score_note", remarkEdit.getText().toString())
                .params("score_deliver", scoreDeliver)
                .params("score_pace", scorePace)
                .params("anonymous", isAnonymous.isChecked() ? 1 : 0)
                .params("imgs", Joiner.on(",").join(imgUrl))
                .params("video", video)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(TAG, response.body());
                        LogUtils.d(TAG, "detailsId" + detailsId);
                        SubmitEvaluationBean bean = JSON.parseObject(response.body(), SubmitEvaluationBean.class);
                        // On a true status it opens EvaluateFinishActivity and finishes this
                        // screen; otherwise it shows the server message and the user stays to
                        // retry.
                        if (bean.isStatus()) {
                            IntentUtil.get().goActivity(SubmitEvaluationActivity.this, EvaluateFinishActivity.class);
                            finish();
                        } else {
                            ToastUtil.showShortToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 调用系统的输入法
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The EditText is made focusable and given focus first, because the input method shows the
        // keyboard for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }


    private void initWidget() {
        // Uses a three-column vertical grid; the add-picture callback and the cap of maxSelectNum
        // (6) are handed to the adapter so it can offer its own add slot.
        remarkImgRec.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        uploadImgAdapter = new UploadImgAdapter(this, onAddPicClickListener, 2);
        uploadImgAdapter.setSelectMax(maxSelectNum);
        remarkImgRec.setAdapter(uploadImgAdapter);

        /**
         * 点击预览 或者删除图片
         */
        uploadImgAdapter.setOnItemClickListener(new UploadImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Positions index selectList, so preview works only after at least one upload has
                // succeeded and been appended there.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String mimeType = media.getMimeType();
                    int type = PictureMimeType.getMimeType(mimeType);
                    LogUtils.d("tupian", "点击的类型" + type);
                    // PictureMimeType.getMimeType maps the MIME string to the library's media
                    // type: type 1 opens the image gallery preview over all of selectList, type 2
                    // plays that one video by path, and any other type does nothing.
                    switch (type) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SubmitEvaluationActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .isNotPreviewDownload(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SubmitEvaluationActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }

        });

        // Removes the item from selectList and the matching URL; with a video held, image URLs are
        // shifted by one. Example: selectList [video, imgA, imgB] and imgUrl [A, B], deleting
        // position 2 removes imgUrl index 1, leaving [A]; deleting position 0 clears video.
        uploadImgAdapter.setOnDeleteClickListener(new UploadImgAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(View v, int position) {
                selectList.remove(position);
                if (video != null && !video.isEmpty()) {
                    if (position == 0) {
                        video = "";
                    } else {
                        imgUrl.remove((position - 1));
                    }
                } else {
                    imgUrl.remove(position);
                }

                uploadImgAdapter.notifyItemRemoved(position);
            }
        });


    }

    /**
     * Tapping the adapter's add slot goes through the same showAlbum guard as the add_photo view.
     */
    private UploadImgAdapter.onAddPicClickListener onAddPicClickListener = () -> showAlbum();    // 选择相册


    private void showAlbum() {
        // While upLoadNum is below the batch size an upload chain is still running, so a second
        // batch is refused until it finishes or fails.
        if (imgList != null && upLoadNum < imgList.size()) {
            ToastUtil.showShortToast("图片上传中，请稍候");
            return;
        }
        // Offers images and videos only while no video is stored, so at most one video is kept;
        // the selection limit is what is left of the six slots, e.g. 4 uploaded allows 2 more.
        // Request code 188 is the one onActivityResult matches.
        PictureSelector.create(this)
                .openGallery(video.isEmpty() ? PictureMimeType.ofAll() : PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isWithVideoImage(true)// 视频和图片混合选择
                .isCamera(true)// 是否显示拍照按钮
                .videoMaxSecond(60)
                .videoMinSecond(3)//显示多少秒以内的视频
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isOriginalImageControl(true)
                .compress(true)// 是否压缩
                .isPreviewVideo(true)// 是否可预览视频
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView是否自动回到顶部,默认true
                .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .forResult(188);
    }

    /**
     * The picker's last result; the upload chain reads the item at upLoadNum from it to record
     * each success in selectList.
     */
    List<LocalMedia> imagesCallback;
    /**
     * Media whose upload succeeded, in the order the adapter shows them; its size drives the
     * picker's remaining quota.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 6;


    /**
     * Only an OK result for request 188 starts uploading; cancelled picks leave all state
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    imagesCallback = PictureSelector.obtainMultipleResult(data);
                    showSelectPic(imagesCallback);
                    break;
            }
        }
    }

    /**
     * Turns each picked item into a File, then starts the upload chain at index 0; the previous
     * imgList is replaced, while selectList and imgUrl keep earlier uploads.
     */
    private void showSelectPic(List<LocalMedia> imagesCallback) {
        imgList = new ArrayList<>();
        for (int i = 0; i < imagesCallback.size(); i++) {
            String imgPath;
            // On Android 10 and later, JPEGs are read from the picker's app-accessible copy
            // (getAndroidQToPath) and other types from the real path; older versions use getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (imagesCallback.get(i).getMimeType().equals("image/jpeg")) {
                    imgPath = imagesCallback.get(i).getAndroidQToPath();
                } else {
                    imgPath = imagesCallback.get(i).getRealPath();
                }
            } else {
                imgPath = imagesCallback.get(i).getPath();
            }
            File file = new File(imgPath);
            imgList.add(file);
        }
        // Resetting to 0 marks the batch as in progress for showAlbum, and message 1 uploads the
        // first file.
        upLoadNum = 0;
        postHandler.sendEmptyMessage(1);
    }

    //上传图片index
    int upLoadNum = 0;

    //上传图片
    private Handler postHandler = new Handler() {
        // Created with the no-argument constructor on the main thread, so messages and the UI
        // updates they trigger run on the main looper. Each message 1 uploads at most one file,
        // imgList[upLoadNum], and a success queues the next. Example: three files upload at 0, 1
        // and 2; after the third success upLoadNum is 3, and the final message finds 3 < 3 false
        // and stops.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtils.d("tupian当前", upLoadNum + "" + imgList.size());
                //上传图片
                if (upLoadNum < imgList.size()) {
                    loadView.setVisibility(View.VISIBLE);
                    loadView.start();
                    // The request is tagged with the activity so onDestroy can cancel it.
                    OkGo.<String>post("https://test.shop.example/api/v1/upload")
                            .tag(SubmitEvaluationActivity.this)
                            .params("file", imgList.get(upLoadNum))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtils.d("tupian上传", response.body());
                                    UpLoadImgBean upLoadImgBean = JSON.parseObject(response.body(), UpLoadImgBean.class);
                                    loadView.stop();
                                    loadView.setVisibility(View.GONE);
                                    // Only a true status records the item; the add_photo view is
                                    // swapped for the grid once anything has been uploaded.
                                    if (upLoadImgBean.isStatus()) {
                                        addPhoto.setVisibility(View.GONE);
                                        remarkImgRec.setVisibility(View.VISIBLE);

                                        //上传记录
                                        selectList.add(imagesCallback.get(upLoadNum));
                                        // selectList is passed through MyUtil.sortOfVideo before
                                        // the adapter refresh, and the delete listener relies on
                                        // any video being at position 0.
                                        MyUtil.sortOfVideo(selectList);
                                        uploadImgAdapter.setList(selectList);
                                        uploadImgAdapter.notifyDataSetChanged();

                                        // The index is advanced before the next message is sent;
                                        // the handler runs later on the same thread, so it sees
                                        // the new value.
                                        upLoadNum++;
                                        postHandler.sendEmptyMessage(1);
                                        // The returned URL is stored as the video if it looks like
                                        // a video URL, and otherwise appended to imgUrl, keeping
                                        // imgUrl in the same order as the image items in
                                        // selectList.
                                        if (PictureMimeType.isUrlHasVideo(upLoadImgBean.getData())) {
                                            video = upLoadImgBean.getData();
                                        } else {
                                            imgUrl.add(upLoadImgBean.getData());
                                        }
                                    } else {
                                        // Setting the index to the batch size ends the chain, so
                                        // the remaining files of this batch are not uploaded;
                                        // earlier successes stay. It also lets showAlbum open
                                        // again.
                                        upLoadNum = imgList.size();
                                        ToastUtil.showShortToast("上传失败，请重试");
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // The same stop as a false status: the chain ends, and what
                                    // was uploaded before the failure is kept.
                                    upLoadNum = imgList.size();
                                    loadView.stop();
                                    loadView.setVisibility(View.GONE);
                                    ToastUtil.showShortToast("上传失败，请重试");
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    loadView.stop();
                                    loadView.setVisibility(View.GONE);
                                }
                            });
                }
            }
        }
    };


    @OnClick({R.id.evaluation_details_back, R.id.goods_five_star, R.id.goods_four_star, R.id.goods_three_star,
            R.id.goods_two_star, R.id.goods_one_star, R.id.speed_five_star, R.id.speed_four_star,
            R.id.speed_three_star, R.id.speed_two_star, R.id.speed_one_star, R.id.express_five_star,
            R.id.express_four_star, R.id.express_three_star, R.id.express_two_star, R.id.express_one_star,
            R.id.add_photo, R.id.submit, R.id.line_edit})
    public void onViewClicked(View view) {
        if (OnClickUtil.isTooFast(500)) return;
        switch (view.getId()) {
            case R.id.evaluation_details_back:
                finish();
                break;
            // Each star handler lights stars one through n with their own images, sets the rest to
            // no_star, sets the label and stores n as the score, e.g. four stars gives stars 1–4
            // lit, star 5 empty, and scoreProduct 4.
            case R.id.goods_five_star:
                goodsOneStar.setImageResource(R.mipmap.one_star);
                goodsTwoStar.setImageResource(R.mipmap.two_star);
                goodsThreeStar.setImageResource(R.mipmap.three_star);
                goodsFourStar.setImageResource(R.mipmap.four_star);
                goodsFiveStar.setImageResource(R.mipmap.five_star);
                goodsStarText.setText("非常好");
                scoreProduct = 5;
                break;
            case R.id.goods_four_star:
                goodsOneStar.setImageResource(R.mipmap.one_star);
                goodsTwoStar.setImageResource(R.mipmap.two_star);
                goodsThreeStar.setImageResource(R.mipmap.three_star);
                goodsFourStar.setImageResource(R.mipmap.four_star);
                goodsFiveStar.setImageResource(R.mipmap.no_star);
                goodsStarText.setText("好");
                scoreProduct = 4;
                break;
            case R.id.goods_three_star:
                goodsOneStar.setImageResource(R.mipmap.one_star);
                goodsTwoStar.setImageResource(R.mipmap.two_star);
                goodsThreeStar.setImageResource(R.mipmap.three_star);
                goodsFourStar.setImageResource(R.mipmap.no_star);
                goodsFiveStar.setImageResource(R.mipmap.no_star);
                goodsStarText.setText("一般");
                scoreProduct = 3;
                break;
            case R.id.goods_two_star:
                goodsOneStar.setImageResource(R.mipmap.one_star);
                goodsTwoStar.setImageResource(R.mipmap.two_star);
                goodsThreeStar.setImageResource(R.mipmap.no_star);
                goodsFourStar.setImageResource(R.mipmap.no_star);
                goodsFiveStar.setImageResource(R.mipmap.no_star);
                goodsStarText.setText("差");
                scoreProduct = 2;
                break;
            case R.id.goods_one_star:
                goodsOneStar.setImageResource(R.mipmap.one_star);
                goodsTwoStar.setImageResource(R.mipmap.no_star);
                goodsThreeStar.setImageResource(R.mipmap.no_star);
                goodsFourStar.setImageResource(R.mipmap.no_star);
                goodsFiveStar.setImageResource(R.mipmap.no_star);
                goodsStarText.setText("非常差");
                scoreProduct = 1;
                break;
            // Speed stars set scorePace and also make speedStarText visible; the goods label is
            // only set, never toggled.
            case R.id.speed_five_star:
                speedOneStar.setImageResource(R.mipmap.one_star);
                speedTwoStar.setImageResource(R.mipmap.two_star);
                speedThreeStar.setImageResource(R.mipmap.three_star);
                speedFourStar.setImageResource(R.mipmap.four_star);
                speedFiveStar.setImageResource(R.mipmap.five_star);
                speedStarText.setText("非常好");
                speedStarText.setVisibility(View.VISIBLE);
                scorePace = 5;
                break;
            case R.id.speed_four_star:
                speedOneStar.setImageResource(R.mipmap.one_star);
                speedTwoStar.setImageResource(R.mipmap.two_star);
                speedThreeStar.setImageResource(R.mipmap.three_star);
                speedFourStar.setImageResource(R.mipmap.four_star);
                speedFiveStar.setImageResource(R.mipmap.no_star);
                speedStarText.setText("好");
                speedStarText.setVisibility(View.VISIBLE);
                scorePace = 4;
                break;
            case R.id.speed_three_star:
                speedOneStar.setImageResource(R.mipmap.one_star);
                speedTwoStar.setImageResource(R.mipmap.two_star);
                speedThreeStar.setImageResource(R.mipmap.three_star);
                speedFourStar.setImageResource(R.mipmap.no_star);
                speedFiveStar.setImageResource(R.mipmap.no_star);
                speedStarText.setText("一般");
                speedStarText.setVisibility(View.VISIBLE);
                scorePace = 3;
                break;
            case R.id.speed_two_star:
                speedOneStar.setImageResource(R.mipmap.one_star);
                speedTwoStar.setImageResource(R.mipmap.two_star);
                speedThreeStar.setImageResource(R.mipmap.no_star);
                speedFourStar.setImageResource(R.mipmap.no_star);
                speedFiveStar.setImageResource(R.mipmap.no_star);
                speedStarText.setText("差");
                speedStarText.setVisibility(View.VISIBLE);
                scorePace = 2;
                break;
            case R.id.speed_one_star:
                speedOneStar.setImageResource(R.mipmap.one_star);
                speedTwoStar.setImageResource(R.mipmap.no_star);
                speedThreeStar.setImageResource(R.mipmap.no_star);
                speedFourStar.setImageResource(R.mipmap.no_star);
                speedFiveStar.setImageResource(R.mipmap.no_star);
                speedStarText.setText("非常差");
                speedStarText.setVisibility(View.VISIBLE);
                scorePace = 1;
                break;
            // Express stars set scoreDeliver, which is sent as the delivery score, and make
            // expressStarText visible.
            case R.id.express_five_star:
                expressOneStar.setImageResource(R.mipmap.one_star);
                expressTwoStar.setImageResource(R.mipmap.two_star);
                expressThreeStar.setImageResource(R.mipmap.three_star);
                expressFourStar.setImageResource(R.mipmap.four_star);
                expressFiveStar.setImageResource(R.mipmap.five_star);
                expressStarText.setText("非常好");
                expressStarText.setVisibility(View.VISIBLE);
                scoreDeliver = 5;
                break;
            case R.id.express_four_star:
                expressOneStar.setImageResource(R.mipmap.one_star);
                expressTwoStar.setImageResource(R.mipmap.two_star);
                expressThreeStar.setImageResource(R.mipmap.three_star);
                expressFourStar.setImageResource(R.mipmap.four_star);
                expressFiveStar.setImageResource(R.mipmap.no_star);
                expressStarText.setText("好");
                expressStarText.setVisibility(View.VISIBLE);
                scoreDeliver = 4;
                break;
            case R.id.express_three_star:
                expressOneStar.setImageResource(R.mipmap.one_star);
                expressTwoStar.setImageResource(R.mipmap.two_star);
                expressThreeStar.setImageResource(R.mipmap.three_star);
                expressFourStar.setImageResource(R.mipmap.no_star);
                expressFiveStar.setImageResource(R.mipmap.no_star);
                expressStarText.setText("一般");
                expressStarText.setVisibility(View.VISIBLE);
                scoreDeliver = 3;
                break;
            case R.id.express_two_star:
                expressOneStar.setImageResource(R.mipmap.one_star);
                expressTwoStar.setImageResource(R.mipmap.two_star);
                expressThreeStar.setImageResource(R.mipmap.no_star);
                expressFourStar.setImageResource(R.mipmap.no_star);
                expressFiveStar.setImageResource(R.mipmap.no_star);
                expressStarText.setText("差");
                expressStarText.setVisibility(View.VISIBLE);
                scoreDeliver = 2;
                break;
            case R.id.express_one_star:
                expressOneStar.setImageResource(R.mipmap.one_star);
                expressTwoStar.setImageResource(R.mipmap.no_star);
                expressThreeStar.setImageResource(R.mipmap.no_star);
                expressFourStar.setImageResource(R.mipmap.no_star);
                expressFiveStar.setImageResource(R.mipmap.no_star);
                expressStarText.setText("非常差");
                expressStarText.setVisibility(View.VISIBLE);
                scoreDeliver = 1;
                break;
            case R.id.submit:
                submitRemark();
                break;
            case R.id.add_photo:
                showAlbum();
                break;
            // Tapping anywhere in the text area focuses remarkEdit and asks for the keyboard.
            case R.id.line_edit:
                SubmitEvaluationActivity.showSoftInputFromWindow(this, remarkEdit);
                break;
        }
    }
}
