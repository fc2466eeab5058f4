/*
 * Butter Knife binding for MainActivity. The constructor looks up R.id.easy_bars under the
 * window's decor view, or under a given root view, and assigns it to easyBars. unbind clears the
 * field and the target, so a second unbind throws IllegalStateException.
 */
package com.example.maidumall;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.easyBars = Utils.findRequiredViewAsType(source, R.id.easy_bars, "field 'easyBars'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyBars = null;
  }
}
