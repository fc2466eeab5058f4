/*
 * Displays one image full screen in a zoomable PhotoView, loaded with Glide from the URL that
 * newInstance puts into the arguments. A long press opens a bottom popup that can save the visible
 * image to the gallery. initView finds the views; initData reads the URL and starts the load, and
 * initEvent wires the clicks, and both of these rely on the views that initView found. A tap
 * closes the host, and when the host is PhotoViewActivity it first returns the current page index
 * as a result. The open popup is kept in pop until closePopupWindow dismisses it.
 */
package com.example.maidumall.goods.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseFragment;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.ActivityLoadView;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoFragment extends BaseFragment {

    private PhotoView mPhotoView;
    private String url;
    /**
     * The popup that is currently showing, or null when none is; closePopupWindow resets it, so
     * repeated closes do nothing.
     */
    private PopupWindow pop;
    private ImageView btnBack;
    private ActivityLoadView loadView;

    /**
     * The URL is stored under the "url" argument key, which initData reads back; arguments are
     * kept when the fragment is recreated, unlike a constructor parameter.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment videoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPhotoView = view.findViewById(R.id.photo_view);
        loadView = view.findViewById(R.id.photo_load_view);
        btnBack = view.findViewById(R.id.photo_back_btn);
    }

    @Override
    protected void initData() {
        super.initData();
        url = getArguments().getString("url");
        // Keeps both original and transformed results in the disk cache and decodes at the
        // source's full size rather than the view's. It also prefers RGB_565, which uses two bytes
        // per pixel instead of four.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565);
        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(url)
                .fitCenter()
                .into(new ImageViewTarget<Drawable>(mPhotoView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        loadView.start();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loadView.stop();
                        loadView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        loadView.stop();
                        loadView.setVisibility(View.GONE);
                        mPhotoView.setImageDrawable(resource);
                    }

                    // Left empty, so the base class's resource updates do nothing and the loaded
                    // drawable reaches the view only through onResourceReady.
                    @Override
                    protected void setResource(@Nullable Drawable resource) {

                    }
                });
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The cast throws ClassCastException when the host is any other activity; the catch then
        // installs a listener that simply finishes the host.
        try {
            final PhotoViewActivity activity = (PhotoViewActivity) getActivity();
            mPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The host's current ViewPager index is read at click time, so it reflects any
                    // swipes. It goes back to the caller with result code 101 under the key
                    // "pagePosition".
                    bundle.putInt("pagePosition", activity.getPosition());
                    intent.putExtras(bundle);
                    activity.setResult(101, intent);
                    activity.finish();
                }
            });
        } catch (Exception e) {
            mPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        mPhotoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {

            }
        });
        //长按图片
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPop();
                return true;
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against the fragment being detached, when getActivity returns null.
                if (getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 保存图片到相册
     */
    public void saveMyBitmap(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "MaiDUMall");
        // Creates the MaiDUMall folder under external DCIM on the first save; later saves reuse
        // it.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current epoch milliseconds give each save a distinct name of the form MaiDUMall,
        // then the number, then .jpg.
        String fileName = "MaiDUMall" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, so the file keeps as much detail as JPEG
            // allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write failure the method returns before the scan broadcast and the success
            // toast, so the user sees no message.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The media scanner broadcast asks the system to index the new file so it shows up in the
        // gallery.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
        ToastUtil.showShortToast("图片保存成功");
    }

    private void showPop() {
        View popupView = View.inflate(getContext(), R.layout.layout_bottom_dialog, null);
        TextView tv_album = popupView.findViewById(R.id.tv_album);
        TextView tv_camera = popupView.findViewById(R.id.tv_camera);

        TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
        // The shared bottom-dialog layout is reused: its album entry becomes the save action, and
        // its camera entry is relabelled to view the original, which here only closes the popup.
        tv_album.setText("保存图片到相册");
        tv_camera.setText("查看原图");
        // 设置好参数之后再show
        pop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体的背景
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Outside touches plus focus let a tap outside or the back key dismiss the popup, and that
        // runs the dismiss listener.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        //================给弹窗出现的时候activity设置背景颜色==================//
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup shows; the dismiss
        // listener sets it back to 1, so every path that closes the popup restores it.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 弹窗关闭时恢复activity背景
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // 设置弹出窗体动画效果
        pop.setAnimationStyle(R.style.AnimUp);

        // Anchored to the decor view at the bottom edge, with no offset.
        pop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored and leave the popup open.
                if (OnClickUtil.isTooFast()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_album:
                        // The drawing cache is enabled just long enough to copy what PhotoView
                        // currently renders, zoom included, into a bitmap. The saved image is
                        // therefore the on-screen view, not the downloaded file.
                        mPhotoView.setDrawingCacheEnabled(true );
                        Bitmap bitmap = Bitmap.createBitmap(mPhotoView.getDrawingCache());
                        mPhotoView.setDrawingCacheEnabled( false);
                        saveMyBitmap(getActivity(), bitmap);
                        break;
                    case R.id.tv_camera:
                        closePopupWindow();
                        break;
                    case R.id.tv_cancel:
                        closePopupWindow();
                        break;
                    default:
                        break;
                }
                // Runs after every branch, including the save. For the camera and cancel branches
                // the popup is already closed and pop is null, so this second call does nothing.
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(clickListener);
        tv_camera.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
    }


    /**
     * 关闭popupWindow
     */
    public void closePopupWindow() {
        // Dismissing fires the listener that restores window opacity; clearing pop afterwards
        // turns later calls into no-ops.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_img;
    }
}
