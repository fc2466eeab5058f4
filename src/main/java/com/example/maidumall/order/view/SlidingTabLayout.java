/*
 * TabLayout that draws a bitmap indicator under the tabs and gives every tab an equal share of the
 * screen width. The attrs constructor loads the icon and the visible-tab count, then posts
 * resetTabParams so it runs after layout. That method reaches the inner tab strip by reflection,
 * resizes each tab and computes the icon's starting offset. Callers pass page-scroll progress into
 * redrawIndicator. dispatchDraw then paints the icon at the starting offset plus that scroll
 * distance, underneath the tabs.
 */
package com.example.maidumall.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.maidumall.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class SlidingTabLayout extends TabLayout {

  //默认展示的Tab数量
  private static final int COUNT_DEFAULT_VISIBLE_TAB = 4;
  //TabLayout指示器条形Bitmap
  private Bitmap mSlideIcon;
  //计算指示器的偏移位置x坐标
  private int tabWidth;
  //初始偏移设置
  private int mInitTranslationX, mInitTranslationY;
  //移动的距离
  private int mTranslationX;
  //滚动是tab个数
  private int mTabVisibleCount = COUNT_DEFAULT_VISIBLE_TAB;
  //屏幕的宽度
  private int mScreenWidth;

  public SlidingTabLayout(Context context) {
    // Without attrs no icon is loaded, the screen width stays 0 and no resize is posted, so the
    // tabs keep TabLayout's own sizing.
    super(context);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    //获取指定的指示器的图片
    mSlideIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_indicator);
    //获取屏幕的宽度
    mScreenWidth = getResources().getDisplayMetrics().widthPixels;
    //获取在xml文件中配置的动态属性值
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutLine);
    // Reads index 0 of the TabLayoutLine styleable, falling back to 2, which replaces the field
    // default of 4. The value must be positive because it divides the screen width here and in
    // resetTabParams.
    mTabVisibleCount = a.getInteger(0, 2);
    a.recycle();
    //延时操作，避免获取LinearLayout的宽为0
    post(new Runnable() {
      @Override
      public void run() {
        resetTabParams();
      }
    });
  }

  /**
   * 绘制指示器
   *
   * @param position       当前页位置
   * @param positionOffset 滑动偏移比例
   */
  public void redrawIndicator(int position, float positionOffset) {
    // Example: a 1080 px screen with 4 visible tabs gives tabWidth 270. Page 1 scrolled halfway
    // (offset 0.5) gives mTranslationX 405, and invalidate makes dispatchDraw repaint the icon at
    // that offset.
    tabWidth = mScreenWidth / mTabVisibleCount;
    mTranslationX = (int) (tabWidth * (position + positionOffset));
    invalidate();
  }

  /**
   * 设置指示器的图片
   *
   * @param mSlideIcon 图片的Bitmap
   */
  public void setmSlideIcon(Bitmap mSlideIcon) {
    this.mSlideIcon = mSlideIcon;
  }

  /**
   * 反射获取TableLayout中的LinearLayout
   * 该LinearLayout是要操作的对象
   * 关键项目不同版本，反射获取的字段名不同需要修改
   */
  public LinearLayout getTabStrip() {
    Field field = null;
    try {
      field = TabLayout.class.getDeclaredField("slidingTabIndicator");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    try {
      if (field == null) {
        field = TabLayout.class.getDeclaredField("mTabStrip");
      }
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    field.setAccessible(true);
    LinearLayout linearLayout;
    try {
      linearLayout = (LinearLayout) field.get(this);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      linearLayout = null;
    }
    linearLayout.setClipChildren(false);
    return linearLayout;
  }

  /**
   * 重写绘制方法
   * 指示器(TabLayout中默认提供的指示器经过设置后一般为高度为指示器线条，如果要改成指示器为一个实心的头部则不能用原始方式)
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    // While mSlideIcon is null only the tabs are drawn, with no indicator.
    if (mSlideIcon == null) {
      super.dispatchDraw(canvas);
      return;
    }
    canvas.save();
    // The icon is drawn before super.dispatchDraw, so the tabs are painted over it. save and
    // restore keep the translation from shifting the tabs.
    canvas.translate(mInitTranslationX + mTranslationX, mInitTranslationY);
    canvas.drawBitmap(mSlideIcon, 0, 0, null);
    canvas.restore();
    super.dispatchDraw(canvas);
  }

  /**
   * 重新设置Tab的每个item的宽
   */
  private void resetTabParams() {
    LinearLayout tabStrip = getTabStrip();
    if (tabStrip == null) {
      return;
    }
    for (int i = 0; i < tabStrip.getChildCount(); i++) {
      LinearLayout linearLayoutTab = (LinearLayout) tabStrip.getChildAt(i);
      // Each tab gets mScreenWidth / mTabVisibleCount px whatever the TabLayout's own width is.
      // With more tabs than the visible count, the strip becomes wider than the screen and
      // scrolls.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth / mTabVisibleCount, ViewGroup.LayoutParams.WRAP_CONTENT);
      linearLayoutTab.setLayoutParams(layoutParams);
      linearLayoutTab.setClipChildren(false);
      linearLayoutTab.setClipToPadding(false);
      // The padding is in raw pixels, so its visual size changes with screen density.
      linearLayoutTab.setPadding(0, 25, 0, 25);
    }
    // Called after the resize so the indicator uses the same tab width as the tabs.
    initTranslationParams(tabStrip, mScreenWidth);
  }

  /**
   * 设置指示器的属性
   *
   * @param linearLayout Tab的容器
   * @param screenWidth  屏幕的宽度
   */
  private void initTranslationParams(LinearLayout linearLayout, int screenWidth) {
    if (mSlideIcon == null) {
      return;
    }
    tabWidth = screenWidth / mTabVisibleCount;
    View tabFirst = linearLayout.getChildAt(0); // 第一个
    int iconWidth = mSlideIcon.getWidth();
    int iconHeight = mSlideIcon.getHeight();
    if (tabFirst != null) {
      // Centres the icon under the first tab and aligns its bottom with this view's bottom.
      // Example: left 0, tabWidth 270 and a 40x10 icon in a view 120 px tall give an offset of
      // (115, 110).
      mInitTranslationX = tabFirst.getLeft() + tabWidth / 2 - iconWidth / 2;
      mInitTranslationY = getBottom() - getTop() - iconHeight;
    }
  }
}
