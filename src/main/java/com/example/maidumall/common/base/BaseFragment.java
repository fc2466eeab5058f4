/*
 * Base for fragments: subclasses give a layout id and may override initView, initData and
 * initEvent. initView runs on every view creation, while initData and initEvent run on the first
 * onResume after it, because onDestroyView resets the first-load flag. getContext falls back to
 * the application context from GlobalApp before the fragment is attached. The loading-dialog
 * helpers work as in the base activity, keeping one MDLoading in a field.
 */
package com.example.maidumall.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.maidumall.GlobalApp;
import com.example.maidumall.view.MDLoading;

public abstract class BaseFragment extends Fragment {

    private Context mContext;
    private boolean isFirstLoad = true; // 首次加载的标识
    private MDLoading mdLoading;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity captured here is the context used to inflate the layout in onCreateView.
        mContext = getActivity();
    }

    @Override
    public Context getContext() {
        // Before onAttach the activity field is null, so callers get the global context instead of
        // null.
        return activity == null ? GlobalApp.getInstance().getContext() : activity;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes of the layout's root element
        // are not applied.
        View rootView = LayoutInflater.from(mContext).inflate(getContentViewId(), null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flag makes data and events load again when the fragment returns with a new
        // view, e.g. from the back stack.
        isFirstLoad = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first resume runs initData and initEvent and clears the flag, so resuming again on
        // the same view does not reload.
        if (isFirstLoad) {
            initData();
            initEvent();
            isFirstLoad = false;
        }
    }

    protected abstract int getContentViewId();

    protected void initView(View view) {

    }

    protected void initData() {

    }

    protected void initEvent() {

    }


    /**
     * Any dialog already held is dismissed and rebuilt on the host activity, so at most one is
     * kept.
     */
    protected void showLoading() {
        if (mdLoading == null) {
            mdLoading = new MDLoading.Builder(getActivity()).setMessage("加载中...").setCancelable(false).setCancelOutside(true).create();
        } else {
            mdLoading.dismiss();
            mdLoading = new MDLoading.Builder(getActivity()).setMessage("加载中...").setCancelable(false).setCancelOutside(true).create();
        }
        mdLoading.show();
    }

    protected void showLoading(String msg) {
        if (mdLoading == null) {
            mdLoading = new MDLoading.Builder(getActivity()).setMessage(msg).setCancelable(false).setCancelOutside(true).create();
        } else {
            mdLoading.dismiss();
            mdLoading = new MDLoading.Builder(getActivity()).setMessage(msg).setCancelable(false).setCancelOutside(false).create();
        }
        mdLoading.show();
    }

    protected void hideLoading() {
        if (mdLoading != null && mdLoading.isShowing()) {
            mdLoading.dismiss();
        }
    }
}
