/*
 * Collects dialog settings through chained setters, and build turns them into a Dialog: it
 * inflates the layout, fills four text views and wires the two buttons. Each build call makes a
 * fresh Dialog from the current settings, so the builder can be built again. The dialog is
 * returned without being shown.
 */
package com.example.maidumall.common.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.maidumall.R;

/**
 * Builder of the app's centred confirm dialog: optional title, a message, a cancel button that closes it and a sure
 * button that calls the listener with the dialog.
 */
public class CustomDialogBuilder {

    public interface CustomDialogClickListener {
        void onClick(View v, Dialog dialog);
    }

    private final Context context;
    private String title;
    private String message;
    /**
     * These are the default button labels, used unless cancelText or sureText replaces them.
     */
    private String cancelText = "取消";
    private String sureText = "确定";
    private boolean cancelable = true;
    private CustomDialogClickListener sureListener;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public CustomDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder message(String message) {
        this.message = message;
        return this;
    }

    public CustomDialogBuilder cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomDialogBuilder sureText(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialogBuilder setSureOnClickListener(CustomDialogClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        // 按布局自身的宽度放进弹窗
        dialog.setContentView(R.layout.dialog_custom_builder);
        TextView tvTitle = dialog.findViewById(R.id.custom_dialog_title);
        TextView tvMessage = dialog.findViewById(R.id.custom_dialog_message);
        TextView tvCancel = dialog.findViewById(R.id.custom_dialog_cancel);
        TextView tvSure = dialog.findViewById(R.id.custom_dialog_sure);
        // A null or empty title hides the title view, so a dialog built without a title shows only
        // the message.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvCancel.setText(cancelText);
        tvSure.setText(sureText);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        // With a listener set, the sure button does not close the dialog itself; the listener
        // receives the dialog and must dismiss it. Without a listener, the button just closes it.
        tvSure.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClick(v, dialog);
            } else {
                dialog.dismiss();
            }
        });
        // One flag governs both the back key and taps outside. With cancelable false, only the two
        // buttons can close the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
