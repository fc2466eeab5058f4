// Stand-in for the Umeng push SDK, a remote service that cannot run here.
package com.umeng.message;

/**
 * Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message.IUmengRegisterCallback): the
 * outcome of registering the device for push.
 */
public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
