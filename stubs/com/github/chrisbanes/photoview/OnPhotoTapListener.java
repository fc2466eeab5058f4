// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView), which the registry does not serve.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView 2.x's OnPhotoTapListener: a tap on the photo, with x and y as fractions
 * (0 to 1) of the shown photo's width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
