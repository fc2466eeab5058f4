/*
 * A view animation that spins its target about the vertical axis through the target's own centre.
 * A Camera turns each frame's rotation into a 3D matrix. initialize records the centre from the
 * target's size and sets a one-second duration with linear timing.
 */
package com.example.maidumall.redBag.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class MyAnimation extends Animation {

    private int centerX , centerY;
    private Camera camera = new Camera ( );

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize ( width, height, parentWidth, parentHeight);
        centerX = width/2;
        centerY = height/2;
        this.setDuration ( 1000 );
        this.setInterpolator ( new LinearInterpolator ( ) );
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix ();
        //开始camera操作
        camera.save ();
        //操作Y轴,让其生成动画
        camera.rotateY ( ( float ) (interpolatedTime*380.0) );
        //把操作完的东西放到matrix中
        camera.getMatrix ( matrix );
        //以中心为旋转点定位
        matrix.preTranslate ( -centerX,-centerY );
        // preTranslate moves the centre to the origin before the rotation and postTranslate moves
        // it back, so the view turns about its middle rather than its left edge.
        matrix.postTranslate ( centerX,centerY );
        //结束camera操作
        camera.restore ();
    }
}
