/*
 * Empty implementation of every OssUtil.OSSUploadHelperCallback method, so a caller can extend it
 * and override only the upload events it handles.
 */
package com.example.maidumall.Oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.List;
import java.util.Map;

public class OSSCallback implements OssUtil.OSSUploadHelperCallback {
    @Override
    public void onSuccess(List<String> listStr) {

    }

    @Override
    public void onSuccessben(List<OssAddBean> ossBeans) {

    }

    @Override
    public void onSuccess(Map<String, String> map) {

    }

    /**
     * Either argument may be null; OssUtil passes on whatever the SDK reported for the failed
     * file.
     */
    @Override
    public void onFailure(ClientException clientExcepion,
                          ServiceException serviceException) {

    }

    @Override
    public void onProgres(int progress) {
    }
}
