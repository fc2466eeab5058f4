/*
 * Barcode scanning screen built on a DecoratedBarcodeView driven by a CaptureManager, which reads
 * scan settings from the launching intent and starts decoding at once. Each lifecycle callback is
 * forwarded to the manager so the camera preview pauses, resumes and is released with the
 * activity. Camera permission is checked when the user comes back to the screen and after a
 * permission request result. If permission is missing, a dialog offers to close the scanner or
 * open the app's settings page. Toolbar clicks pass a rate check, and only the back button acts.
 */
package com.example.maidumall.zxing;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.maidumall.R;
import com.example.maidumall.common.base.BaseActivity;
import com.example.maidumall.common.util.OnClickUtil;
import com.example.maidumall.daoManager.PermissionPageManagement;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomCaptureActivity extends BaseActivity {

    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    private TextView tv_cancel;
    private TextView tv_go_to_setting;
    private TextView tv_please_go_to_setting;
    /**
     * Every entry must be granted, or examinationPermission shows the settings dialog.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_capture);
        // Wires the five toolbar views to onViewClicked; must run after setContentView so the
        // views exist.
        ButterKnife.bind(this);

        barcodeScannerView = (DecoratedBarcodeView) findViewById(R.id.dbv_custom);
        capture = new CaptureManager(this, barcodeScannerView);
        // savedInstanceState lets the manager restore its own state after recreation; decode then
        // arms the scanner so results go to the manager.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the camera preview; paired with capture.onPause below.
        capture.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The check runs on return from another screen, such as the settings page, not on first
        // launch.
        examinationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code and results are ignored; the current permission state is read again
        // instead.
        examinationPermission();
    }

    private void examinationPermission() {
        if (!XXPermissions.isGranted(this, needPermissions)) {
            setPermissionDialog();
        }
    }

    private void setPermissionDialog() {
        // Each call builds a new dialog and overwrites the three TextView fields with its views.
        Dialog dialogConnect = new Dialog(this, R.style.dialog);
        View dialogConnectView = View.inflate(this, R.layout.dialog_prompted_view, null);
        tv_please_go_to_setting = dialogConnectView.findViewById(R.id.tv_please_go_to_setting);
        tv_cancel = dialogConnectView.findViewById(R.id.tv_cancel);
        tv_go_to_setting = dialogConnectView.findViewById(R.id.tv_go_to_setting);
        dialogConnect.setContentView(dialogConnectView);
        // Outside taps do not dismiss it, so the user must pick cancel or settings.
        dialogConnect.setCanceledOnTouchOutside(false);
        Window window = dialogConnect.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        tv_please_go_to_setting.setText(R.string.un_authorized_use_of_camera);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConnect.dismiss();
                // Cancel leaves the scanner, since it cannot scan without the camera.
                finish();
            }
        });
        tv_go_to_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConnect.dismiss();
                // After the user returns from settings, onRestart checks again and shows a new
                // dialog if access is still denied.
                PermissionPageManagement.ApplicationInfo(CustomCaptureActivity.this);
            }
        });
        dialogConnect.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees the key first; only keys it does not consume reach default
        // handling, such as back.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.qr_code_back, R.id.qr_code_question, R.id.qr_code_album, R.id.qr_code_ok, R.id.qr_code_history})
    public void onViewClicked(View view) {
        // Clicks arriving too soon after the previous one are dropped, on top of the listener's
        // own debouncing.
        if (OnClickUtil.isTooFast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.qr_code_back:
                finish();
                break;
            case R.id.qr_code_question:
                break;
            case R.id.qr_code_album:
                break;
            case R.id.qr_code_ok:
                break;
            case R.id.qr_code_history:
                break;
        }
    }
}
