/*
 * Shows a bottom share sheet and sends a web link to a social platform through the Umeng
 * ShareAction API. setSharePop builds the popup with a CommonPopWindow builder. Once the inflated
 * view is handed back, popView wires each button, and the platform buttons call shareUrl and then
 * cancelPop to close the sheet. The builder field is the shared state that lets the cancel button
 * and cancelPop dismiss the sheet later.
 */
package com.example.maidumall.goods.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.maidumall.R;
import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.MyUtil;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.ToastUtil;
import com.example.maidumall.view.CommonPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class SharePop {
    Activity activity;
    CommonPopWindow.Builder builder;
    int redBagId = 0;

    public SharePop(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        this.activity = activityWeakReference.get();
    }

    /**
     * Does nothing when no activity is held. The link, title, description, icon and listener are
     * captured by the view callback so popView can pass them on to each platform button.
     */
    public void setSharePop(View rootView, final String shareUrl, final String shareTitle, final String shareDesc, final UMImage shareIcon, final UMShareListener shareListener) {
        if (activity == null) {
            return;
        }
        //显示底部弹窗
        builder = CommonPopWindow.newBuilder();
        builder.setView(R.layout.pop_goods_share)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        // Receives the inflated share layout; in this class this is the only place
                        // the sheet's buttons get their listeners.
                        popView(view, shareUrl, shareTitle, shareDesc, shareIcon, shareListener);
                    }
                })
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this.activity)
                .showAsBottom(rootView);
    }

    //具体显示内容的地方
    private void popView(View view, final String shareUrl, final String shareTitle, final String shareDesc, final UMImage shareIcon, final UMShareListener shareListener) {
        // All seven IDs must exist in the sheet layout, since each lookup result is used without a
        // null check.
        TextView textCancel = view.findViewById(R.id.share_cancel);
        LinearLayout qqFriendLayout = view.findViewById(R.id.share_qq_friend);
        LinearLayout wxFriendLayout = view.findViewById(R.id.share_wechat_friend);
        LinearLayout wxCircleLayout = view.findViewById(R.id.share_wechat_moments);
        LinearLayout wbLayout = view.findViewById(R.id.share_weibo);
        LinearLayout copyUrlLayout = view.findViewById(R.id.share_copy_url);
        LinearLayout createBillLayout = view.findViewById(R.id.share_create_bill);

        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the builder, so it relies on builder having been set by
                // setSharePop.
                builder.onDismiss();
            }
        });

        qqFriendLayout.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                ToastUtil.showShortToast("分享到QQ");
                // QQ is the only platform here that also shows a toast before sharing.
                shareUrl(SHARE_MEDIA.QQ, shareUrl, shareTitle, shareDesc, shareIcon, shareListener);
                // The sheet closes right after the share is started; the outcome arrives later
                // through shareListener.
                cancelPop();
            }
        });
        wxFriendLayout.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                shareUrl(SHARE_MEDIA.WEIXIN, shareUrl, shareTitle, shareDesc, shareIcon, shareListener);
                cancelPop();
            }
        });
        wxCircleLayout.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareTitle, shareDesc, shareIcon, shareListener);
                cancelPop();
            }
        });
        wbLayout.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                shareUrl(SHARE_MEDIA.SINA, shareUrl, shareTitle, shareDesc, shareIcon, shareListener);
                cancelPop();
            }
        });
        // Copy link puts the link on the clipboard, poster only shows a toast; both leave the sheet open.
        copyUrlLayout.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                // Copies the link held for this sheet, using the activity as context.
                MyUtil.copy(activity, shareUrl);
            }
        });
        createBillLayout.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                ToastUtil.showShortToast("商品已生成海报");
            }
        });
    }

    /**
     * Does nothing until setSharePop has built a sheet, because builder is still null before then.
     */
    public void cancelPop() {
        if (builder != null) {
            builder.onDismiss();
        }
    }

    /**
     * Shares plain text only, with no link card; popView never calls it, so callers use it
     * directly.
     */
    public void shareText(SHARE_MEDIA shareMedia, String shareTxt, UMShareListener shareListener) {
        new ShareAction(this.activity).withText(shareTxt).setPlatform(shareMedia)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Wraps the link in a UMWeb card with title, thumbnail and description, then shares it to the
     * chosen platform; the listener receives the result.
     */
    public void shareUrl(SHARE_MEDIA shareMedia, final String shareUrl, final String shareTitle, final String shareDesc, final UMImage shareIcon, final UMShareListener shareListener) {
        LogUtils.d("分享链接", shareUrl);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(shareIcon);
        web.setDescription(shareDesc);
        // Uses the activity stored at construction as the share context.
        new ShareAction(this.activity).withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)//回调监听器
                .share();
    }

}
