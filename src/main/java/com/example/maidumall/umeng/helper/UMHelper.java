/*
 * Wraps the Umeng SDK in static calls that share only the key, secret and channel constants. init
 * performs the full setup with the message secret, then registers for push and writes the outcome
 * to the log, tagged with the caller's label. isMainProcess lets a caller limit this setup to the
 * main process: it finds this pid among the running processes and compares that process's name
 * with the package name.
 */
package com.example.maidumall.umeng.helper;

import android.app.ActivityManager;
import android.content.Context;

import com.example.maidumall.common.util.LogUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.List;

/**
 * Starts Umeng analytics and push: pre-init before consent, full init and push registration after it.
 */
public class UMHelper {

    private static final String TAG = "UMHelper";
    // 本项目自己的占位 AppKey/Secret/渠道，接入友盟后台时替换
    public static final String APP_KEY = "5ff5d3df7a41e5646802a54e";
    public static final String MESSAGE_SECRET = "0dc2945c9d9e25c0c04e068d717bc09e";
    public static final String CHANNEL = "MaiduMall";

    /**
     * Only static members exist, so the class is never instantiated.
     */
    private UMHelper() {
    }

    /** 同意隐私政策之前的预初始化，不采集信息 */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    /**
     * 正式初始化并注册推送；tag 标明这次初始化的来源（启动时 ""/"1"，登录后为用户 id 的 MD5），随注册结果写入日志
     */
    public static void init(Context context, final String tag) {
        // Uses the same key and channel constants as preInit, so a change to either constant
        // affects both steps.
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        // Registration completes asynchronously through this callback. The device token is only
        // logged, never stored, so nothing here keeps it for later use.
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.d(TAG, "push register ok [" + tag + "] deviceToken=" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.d(TAG, "push register failed [" + tag + "] " + s + " " + s1);
            }
        });
    }

    /** 当前进程是否为主进程（进程名等于包名） */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list skips the loop and ends in false.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the entry for this pid is compared. For a package com.example.maidumall, a
                // process named com.example.maidumall:push returns false.
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // Also reached when no running process matches this pid.
        return false;
    }
}
