package com.example.maidumall.pushMessage.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores whether the user has agreed to the privacy policy (needed before push and analytics start).
 */
public class MyPreferences {

    private static final String FILE_NAME = "maidu_privacy";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";
    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 每次按传入的 Context 取同一个偏好文件 */
    public static MyPreferences getInstance(Context context) {
        return new MyPreferences(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        return preferences.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        preferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
