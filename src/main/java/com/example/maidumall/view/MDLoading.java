/*
 * A Dialog with a private constructor, so the only way to get one is Builder.create. create
 * applies the dialog style, sets the loading layout, fills or hides the message and applies the
 * two cancel flags. The Builder only keeps settings; each create call returns a new dialog that is
 * not yet shown.
 */
package com.example.maidumall.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.maidumall.R;

/**
 * The loading dialog (spinner and message) that BaseActivity and BaseFragment show while a request runs.
 */
public class MDLoading extends Dialog {

    private MDLoading(Context context) {
        // Every instance uses R.style.dialog; no other theme can be chosen through the Builder.
        super(context, R.style.dialog);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * By default the back key closes the dialog, and taps outside it do not, since
         * cancelOutside starts false.
         */
        private boolean cancelable = true;
        private boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 返回键能否关闭 */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** 点击弹窗外能否关闭 */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MDLoading create() {
            MDLoading dialog = new MDLoading(context);
            dialog.setContentView(R.layout.dialog_md_loading);
            // This lookup works only after setContentView; before it, the view would not exist.
            TextView tvMessage = dialog.findViewById(R.id.md_loading_message);
            tvMessage.setText(message);
            // A null or empty message hides the text view as GONE, so only the spinner shows and
            // no space is left for the text.
            tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
