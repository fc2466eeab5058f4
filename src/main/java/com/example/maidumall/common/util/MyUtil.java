/*
 * Static helpers for an Android shop app: clipboard copy with a toast, two-decimal number text,
 * navigation-bar detection and height, enlarged touch areas, video duration lookup, moving videos
 * to the front of a picked-media list, starting a barcode scan, and a dialog that sends the user
 * to permission settings. The class has no fields, so no state is shared between calls. Three
 * internal calls link the methods: getNavigationBarHeight relies on checkNavigationBarShow,
 * refusePermission builds its message with checkIsGranted, and getPlayTime rethrows through
 * sneakyThrow.
 */
package com.example.maidumall.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.example.maidumall.zxing.CustomCaptureActivity;
import com.google.common.base.Joiner;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MyUtil {

    public static void copy(Context context, String string) {
        // Puts the text on the primary clip with no label, replacing whatever was there, then
        // shows the copied toast once setPrimaryClip returns.
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, string);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showShortToast("已复制到粘贴板");
    }

    /**
     * 保留浮点型的小数点后两位的有效数字
     */
    public static String getFloat(float f ){
        // The pattern keeps at least one integer digit and exactly two decimals, e.g. 0.5f gives
        // "0.50" and 12f gives "12.00"; rounding uses DecimalFormat's default half-even mode, and
        // the decimal mark follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String p = decimalFormat.format(f);//format 返回的是字符串
        return p;
    }


    /**
     * 初步判断是否有虚拟按键
     * 这个判断可以知道是否有虚拟按键，但是不知道虚拟按键是否有显示出来
     * 可能存在有虚拟按键但是并未显示出来的情况
     * */
    public static boolean checkDeviceHasNavigationBar2(Context context) {
        // 既没有实体菜单键也没有实体返回键时，认为存在虚拟按键
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A device with either a permanent menu key or a hardware back key counts as having no
        // virtual bar.
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * @param window 需要判断的 activity的window
     * @return 是否存在
     */
    public static boolean checkNavigationBarShow(Context context, Window window) {
        // Compares the display's real size, which includes system bars, with the space the window
        // actually gets, and treats any difference as a visible bar; call it after layout, because
        // the content width comes from the measured view.
        Display display = window.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        display.getRealSize(realSize);
        View decorView = window.getDecorView();
        int orientation = context.getResources().getConfiguration().orientation;
        // 2 is the landscape orientation value, where the bar narrows the content; in portrait the
        // bar lowers the visible frame's bottom, e.g. a real height of 2340 with a visible bottom
        // of 2214 returns true.
        if (2 == orientation) {
            // 横屏时比较ContentView宽度与屏幕真实宽度
            View contentView = decorView.findViewById(android.R.id.content);
            if (realSize.x != contentView.getWidth()) {
                return true;
            }
        } else {
            // 竖屏时比较可见区域底部与屏幕真实高度
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            if (rect.bottom != realSize.y) {
                return true;
            }
        }
        return false;
    }

    public static int getNavigationBarHeight(Context context, Window window) {
        // Stays 0 when the window is null, the bar is judged hidden, or the system dimension is
        // missing (identifier 0); otherwise it is the platform's navigation_bar_height in pixels,
        // not the measured gap.
        int navigationBarHeightActual = 0;
        if (window != null) {
            if (checkNavigationBarShow(context, window)) {
                Resources resources = context.getResources();
                //获取NavigationBar的高度
                int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (id > 0) {
                    navigationBarHeightActual = resources.getDimensionPixelSize(id);
                }
            }
        }
        LogUtils.d("NavigationBarHeight = ", navigationBarHeightActual + "");
        return navigationBarHeightActual;
    }

    /**
     * 扩大view的点击范围
     * 通过父布局的post在布局完成后计算点击区域并设置TouchDelegate
     */
    public static void setTouchDelegate(final View view, final int expandTouchWidth) {
        // The parent must be a View; the posted task runs after the current layout pass, so
        // getHitRect returns the child's measured bounds in parent coordinates.
        final View parentView = (View) view.getParent();
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // Every side grows by the same amount, e.g. a hit rect (0,0,40,40) expanded by 10
                // becomes (-10,-10,50,50).
                bounds.top -= expandTouchWidth;
                bounds.bottom += expandTouchWidth;
                bounds.left -= expandTouchWidth;
                bounds.right += expandTouchWidth;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                // A parent holds one delegate, so calling this for a second child of the same
                // parent replaces the first child's enlarged area.
                parentView.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * 获取视频时长
     */
    public static long getPlayTime(String videoPath) {
        try {
            // The result is the duration in milliseconds from the metadata, or 0 when the source
            // can't be set or read; e.g. parseLong of a missing duration throws, is caught and
            // logged.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            long playtime = 0;
            try {
                if (videoPath != null) {
                    Map<String, String> headers = new HashMap<>();
                    // These headers go with the request when the path is a network stream.
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    mmr.setDataSource(videoPath, headers);
                }
                playtime = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                LogUtils.d("tupian", "playtime:" + playtime + "w=" + mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) + "h=" + mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception ex) {
                LogUtils.d("TAG", "MediaMetadataRetriever exception " + ex);
            } finally {
                // Release runs on every path, so the native retriever is freed even after a
                // failure.
                mmr.release();
            }
            return playtime;
        } catch (Throwable t) {
            // release() 在新版本系统上声明了受检异常，这里原样抛出
            throw sneakyThrow(t);
        }
    }

    /**
     * 选择是视频或图片的排序操作
     *  mimeType 2代表视频，将视频移到列表最前面
     */
    public static void sortOfVideo(List<LocalMedia> localMedia) {
        // Moving the video at index i to the front shifts earlier items up by one, so the item now
        // at i was already checked and nothing is skipped. Videos end up first in reverse of their
        // original order: [imgA, vidB, vidC] becomes [vidB, imgA, vidC], then [vidC, vidB, imgA].
        for (int i = 0; i < localMedia.size(); i++) {
            if (PictureMimeType.getMimeType(localMedia.get(i).getMimeType()) == 2) {
                LocalMedia local = localMedia.get(i);
                localMedia.remove(local);
                localMedia.add(0, local);
            }
        }
    }


    /**
     * 二维码
     * 扫描物品 调用二维码 和扫描
     */
    public static void qrCode(Activity activity) {
        // A null activity does nothing; otherwise the scan opens CustomCaptureActivity, and its
        // result returns to this activity's onActivityResult, where
        // IntentIntegrator.parseActivityResult reads it.
        if (activity!=null) {
            IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
            intentIntegrator.setCaptureActivity(CustomCaptureActivity.class) // 指定自定义的捕获活动
                    .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)//设置要扫描的条码类型
                    .setOrientationLocked(true)//锁定方向
                    .setCameraId(0)//使用后置摄像头
                    .setBeepEnabled(true)//播放提示音
                    .setBarcodeImageEnabled(true);//生成包含条形码的Bitmap对象
            intentIntegrator.initiateScan();
        }
    }

    /**
     * 权限被拒绝时提示用户跳转到设置页面开启权限
     */
    public static void refusePermission(Activity activity, List<String> permissions) {
        WeakReference weakContext = new WeakReference<>(activity);
        if (weakContext.get() != null){
            // The message names only the permissions checkIsGranted recognises; if none match, the
            // name part is empty.
            new AlertDialog.Builder((Context) weakContext.get())
                    .setMessage("打开"+checkIsGranted(permissions)+"权限，获取更好体验")
                    .setPositiveButton("转至“设置”", (dialog, which) -> {
                        // Opens the app's permission settings for the same list, reading the
                        // activity again through the weak reference.
                        XXPermissions.startPermissionActivity((Activity) weakContext.get(), permissions);
                    })
                    .setNegativeButton("不了,谢谢", (dialog, which) -> dialog.cancel())
                    .show();
        }
    }

    //将权限列表转换为对应的权限名称，用逗号拼接
    public static String checkIsGranted(List<String> permissions){
        // A sorted set merges duplicates, so the read and write storage permissions yield a single
        // 文件读写 entry, and the joined order does not depend on the input order.
        Set <String> names = new TreeSet<>();
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    names.add("文件读写");
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    names.add("位置");
                    break;
                case "android.permission.READ_PHONE_STATE":
                    names.add("电话");
                    break;
                default:
                    // 对于其他权限，不进行处理
                    break;
            }
        }
        // An empty set, e.g. when only unrecognised permissions are passed, joins to an empty
        // string.
        return Joiner.on(",").join(names);
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown without
     * being declared; the RuntimeException return type lets callers write throw sneakyThrow(t), so
     * the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
