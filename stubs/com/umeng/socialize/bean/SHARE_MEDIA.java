// Stand-in for the Umeng share SDK (not served), a remote service that cannot run here.
package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's platforms (com.umeng.socialize.bean.SHARE_MEDIA): the ones the app
 * shares to.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
