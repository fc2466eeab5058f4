/*
 * Shows a fixed web page in a WebView, with a button that closes the screen.
 */
package com.example.maidumall.mine.controller;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;

public class BusinessActivity extends BaseActivity {
    WebView businessWebView;
    String url = "https://test.shop.example/items/cooperation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        businessWebView = findViewById(R.id.business_webview);
        Button back=findViewById(R.id.business_btn_back);
        businessWebView.loadUrl(url);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView after the activity's own teardown releases its page and resources
        // once the screen is gone.
        businessWebView.destroy();
    }


}
