/*
 * Shows the page named by the "Url" extra in a WebView, with a back button that finishes the
 * screen. onDestroy tears the WebView down through destroyWebView.
 */
package com.example.maidumall.login.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.OnNoDoubleClickUtil;
import com.example.maidumall.common.util.StringUtils;

public class UserAgreementActivity extends BaseActivity {


    WebView userWebView;
    Button btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        userWebView = (WebView) findViewById(R.id.user_agreement_webview);
        btn = findViewById(R.id.user_agreement_btn_back);
        String url = getIntent().getStringExtra("Url");
        // When StringUtils.isEmpty reports the extra as empty, nothing is loaded and the WebView
        // stays blank.
        if (!StringUtils.isEmpty(url)) {
            userWebView.loadUrl(url);
        }
        initEvent();
    }

    private void initEvent() {

        // OnNoDoubleClickUtil routes the click to onOverClick, which only finishes the activity.
        btn.setOnClickListener(new OnNoDoubleClickUtil() {
            @Override
            public void onOverClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * Loads a blank page, pauses this WebView, then detaches and destroys it before the reference
     * is dropped. Other WebViews in the process are not affected.
     */
    public void destroyWebView(){
        userWebView.removeAllViews();

        if(userWebView != null) {

            userWebView .clearHistory();
            //清除缓存
            userWebView.clearCache(true);
            userWebView.loadUrl("about:blank");
            //释放内存
            userWebView.freeMemory();
            //暂停
            userWebView.onPause();
            // The WebView leaves its parent before destroy() because it should be destroyed only
            // after it is out of the view hierarchy; the field is set to null afterwards.
            ViewGroup parent = (ViewGroup) userWebView.getParent();
            if (parent != null) {
                parent.removeView(userWebView);
            }
            userWebView.destroy();
            userWebView = null;
        }
    }
}
