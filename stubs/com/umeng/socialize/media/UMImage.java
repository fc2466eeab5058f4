// Stand-in for the Umeng share SDK (not served), a remote service that cannot run here.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media.UMImage): an image to share, here
 * from a drawable or mipmap resource.
 */
public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "UMImage(res=" + resId + ")";
    }
}
