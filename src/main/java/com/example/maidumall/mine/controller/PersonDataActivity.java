/*
 * Shows the user's profile from a UserInfoBean passed in the launching intent, and lets the user
 * change the nickname and the avatar. Nickname edits go through ReviseNameActivity, which is
 * started with request code 1 and read back in onActivityResult when it returns result code 101.
 * Avatar changes open a bottom popup and then PictureSelector with request code 188; the chosen
 * file goes to showSelectPic, which fetches storage credentials and builds ossUtil, and then to
 * OSSImag. OSSImag uploads the file, posts the returned path to set_userinfo, and only then shows
 * the new image. The pop and ossUtil fields carry state between these callbacks.
 */
package com.example.maidumall.mine.controller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.example.maidumall.Oss.OSSCallback;
import com.example.maidumall.Oss.OssKeyBean;
import com.example.maidumall.Oss.OssUtil;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.GlideEngine;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.mine.model.UserInfoBean;
import com.example.maidumall.view.CurrencyBean;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料
 */
public class PersonDataActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call, so no code may touch them earlier.
     */
    @BindView(R.id.person_data_header)
    ImageView personDataHeader;
    @BindView(R.id.person_data_name)
    TextView personDataName;
    @BindView(R.id.person_data_nickname)
    TextView personDataNickname;
    @BindView(R.id.person_data_sex)
    TextView personDataSex;
    @BindView(R.id.person_data_birthday)
    TextView personDataBirthday;

    /**
     * The current bottom popup: showPop sets it and closePopupWindow clears it to null after
     * dismissing it.
     */
    private PopupWindow pop;

    /**
     * A new instance is built in each successful credential response in showSelectPic. OSSImag
     * reads it, so OSSImag can only run after that response has arrived.
     */
    private OssUtil ossUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_data);
        // Binding must come before initData, because initData writes into the bound views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // This extra is the only source of profile data here; when it or its data part is missing,
        // every view keeps its layout default.
        UserInfoBean userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("UserInfoBean");
        if (userInfoBean != null && userInfoBean.getData() != null) {
            Glide.with(this).load(userInfoBean.getData().getImgpath()).into(personDataHeader);
            personDataName.setText(userInfoBean.getData().getPhone());
            personDataNickname.setText(userInfoBean.getData().getNickname());
            // A value of 0 shows 女, and any other value, for example 1 or 2, shows 男.
            personDataSex.setText(userInfoBean.getData().getSex() == 0 ? "女" : "男");
        }

    }

    @OnClick({R.id.person_data_back, R.id.person_data_line_header, R.id.person_data_line_name,
            R.id.person_data_line_nickname, R.id.person_data_line_sex, R.id.person_data_line_birthday})
    public void onViewClicked(View view) {
        // When OnClickUtil.isTooFast reports true, the click is dropped before any row action
        // runs.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.person_data_back:
                finish();
                break;
            case R.id.person_data_line_header:
                showPop();
                break;
            case R.id.person_data_line_name:
                break;
            case R.id.person_data_line_nickname:
                // The current label text is passed so ReviseNameActivity can prefill its edit box;
                // request code 1 is what onActivityResult matches when that screen returns.
                Intent intent1 = new Intent(this, ReviseNameActivity.class);
                intent1.putExtra("nickName", personDataNickname.getText().toString());
                startActivityForResult(intent1, 1);
                break;
            case R.id.person_data_line_sex:
                break;
            case R.id.person_data_line_birthday:
                break;
            default:
                break;
        }
    }

    private void showAlbum() {
        // Opens the gallery for a single image with a square crop. The result comes back to
        // onActivityResult under request code 188, the same code the camera path uses, so both
        // share one handler.
        PictureSelector.create(this)
                //参数很多，根据需求添加
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选或多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩
                .isMaxSelectEnabledMask(true)//设置列表选择有无蒙层
                .isAutomaticTitleRecyclerTop(true)// 点击标题栏时图片列表回到顶部
                .minimumCompressSize(1024)// 小于kb的图片不压缩
                .glideOverride(160, 160)// 长，宽
                .withAspectRatio(1, 1)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);//结果回调onActivityResult code
    }

    private void showPop() {
        // Each call inflates a new popup and replaces the reference held in pop.
        View bottomView = View.inflate(this, R.layout.layout_bottom_dialog, null);//加载视图布局
        TextView mAlbum = bottomView.findViewById(R.id.tv_album);//初始化控件
        TextView mCamera = bottomView.findViewById(R.id.tv_camera);
        TextView mCancel = bottomView.findViewById(R.id.tv_cancel);
        //创建window弹出框
        pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //底部弹出框的背景颜色为透明
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击其他区域消失
        pop.setOutsideTouchable(true);
        //获取焦点
        pop.setFocusable(true);
        // 背景变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity to half opacity while the popup is open. The dismiss listener
        // below restores alpha 1 however the popup closes, including by an outside touch, so the
        // screen does not stay dimmed.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //动画效果
        pop.setAnimationStyle(R.style.AnimUp);
        //在布局中的最下方，全屏
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closePopupWindow runs after the switch for every choice; for cancel, that second
                // call finds pop already null and returns.
                switch (v.getId()) {
                    case R.id.tv_album:
                        showAlbum();
                        break;
                    case R.id.tv_camera:
                        //拍照
                        PictureSelector.create(PersonDataActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .forResult(188);
                        break;
                    case R.id.tv_cancel:
                        //销毁弹出框
                        closePopupWindow();
                        break;
                }
                //关闭对话框
                closePopupWindow();
            }
        };
        mAlbum.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);
    }

    /**
     * 销毁弹出框
     */

    public void closePopupWindow() {
        // The isShowing guard means a repeated call, or a call after an outside-touch dismissal,
        // does nothing; pop is cleared only when this method itself dismisses it.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 101 means ReviseNameActivity saved the name and put it in the
        // nickName extra, so the label is updated without reloading the profile.
        if (requestCode == 1 && resultCode == 101) {
            String stringExtra = data.getStringExtra("nickName");
            LogUtils.d("修改名字回传得到的", stringExtra);
            personDataNickname.setText(stringExtra);
        }

        // Only a confirmed pick (RESULT_OK) under code 188 starts the upload; leaving the picker
        // or camera returns another result code, and nothing happens.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showSelectPic(selectList);
            }
        }
    }

    /**
     * Uses the cropped file when one exists, otherwise the original path. It then fetches
     * temporary storage credentials for the user of the UserInfoBean extra, builds OssUtil from
     * them and uploads only the first file.
     */
    private void showSelectPic(List<LocalMedia> selectList) {
        List<File> imgList = new ArrayList<>();
        // A cropped copy is preferred because the gallery path crops to 1:1; entries without a cut
        // path fall back to getPath.
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getCutPath() != null) {
                imgList.add(new File(selectList.get(i).getCutPath()));
            } else {
                imgList.add(new File(selectList.get(i).getPath()));
            }
        }
        Log.i("ceshi", "imgList == " + new Gson().toJson(imgList));

        //获取阿里云上传信息
        OkGo.<String>post("https://api.mall.example/api/v1/oss/authorize")
                .params("user_id", ((UserInfoBean) getIntent().getSerializableExtra("UserInfoBean")).getData().getId())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // fastjson maps the response onto OssKeyBean; its data part supplies every OssUtil
                // constructor argument except the empty string in the third position.
                OssKeyBean ossKeyBean = JSON.parseObject(response.body(), OssKeyBean.class);
                Log.i("ceshi", "getBucket ：" + ossKeyBean.getData().getBucket());
                Log.i("ceshi", "getEndpoint ：" + ossKeyBean.getData().getEndpoint());
                ossUtil = new OssUtil(PersonDataActivity.this, ossKeyBean.getData().getBucket_domain(), "",
                        ossKeyBean.getData().getSecurityToken(), ossKeyBean.getData().getAccessKeyId(),
                        ossKeyBean.getData().getAccessKeySecret(), ossKeyBean.getData().getEndpoint(),
                        ossKeyBean.getData().getBucket(), ossKeyBean.getData().getCallbackUrl(),
                        ossKeyBean.getData().getCallbackBody(), ossKeyBean.getData().getCallbackContentType());
                // OSSStas runs on the new instance before any upload starts.
                ossUtil.OSSStas();

                //上传图片
                OSSImag(imgList.get(0).toString());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed credential request ends the flow with a toast, and ossUtil keeps
                // whatever value it had before.
                ToastUtil.showShortToast("获取上传信息失败");
            }
        });
    }

    private void OSSImag(String imgList) {
        // The success callback delivers a list of stored paths, and only element 0 is used below.
        ossUtil.uploadImage(imgList, new OSSCallback() {
            @Override
            public void onSuccess(List<String> allPath) {
                // runOnUiThread moves the follow-up onto the main thread, so the request, the
                // Glide load and the toasts run there whatever thread OssUtil calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ceshi", "上传成功 " + new Gson().toJson(allPath));
                        OkGo.<String>post("https://api.mall.example/api/v1/user/set_userinfo")
                                .params("imgpath", allPath.get(0)).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.d("修改", response.body());
                                CurrencyBean currencyBean = JSON.parseObject(response.body(), CurrencyBean.class);
                                if (currencyBean.isStatus()) {
                                    Glide.with(PersonDataActivity.this).load(allPath.get(0)).into(personDataHeader);
                                    ToastUtil.showShortToast("修改成功");
                                    // After a confirmed save, the picker's cache files are deleted
                                    // because the upload no longer needs them.
                                    PictureFileUtils.deleteCacheDirFile(PersonDataActivity.this, 1);
                                    PictureFileUtils.deleteAllCacheDirFile(PersonDataActivity.this);
                                } else {
                                    ToastUtil.showShortToast(currencyBean.getMsg());
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                // An upload failure is only logged; the header keeps its old image and no toast is
                // shown.
                Log.e("ceshi", "上传失败");
            }
        });
    }

}
