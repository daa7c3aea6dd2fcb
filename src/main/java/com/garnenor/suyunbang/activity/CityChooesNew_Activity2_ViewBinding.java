/*
 * Binds CityChooesNew_Activity2's RecyclerView from a root view and clears it again on unbind.
 */
package com.garnenor.suyunbang.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnenor.suyunbang.R;

public class CityChooesNew_Activity2_ViewBinding implements Unbinder {
  private CityChooesNew_Activity2 target;

  @UiThread
  public CityChooesNew_Activity2_ViewBinding(CityChooesNew_Activity2 target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChooesNew_Activity2_ViewBinding(CityChooesNew_Activity2 target, View source) {
    this.target = target;

    // Throws if the layout lacks Rv_refresh or the view is not a RecyclerView.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChooesNew_Activity2 target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefresh = null;
  }
}
