/*
 * Binds CollectNew_Activity2's list, back area, header text and refresh layout from a root view,
 * and nulls those fields on unbind.
 */
package com.garnenor.suyunbang.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garnenor.suyunbang.R;

public class CollectNew_Activity2_ViewBinding implements Unbinder {
  private CollectNew_Activity2 target;

  @UiThread
  public CollectNew_Activity2_ViewBinding(CollectNew_Activity2 target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectNew_Activity2_ViewBinding(CollectNew_Activity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the layout and
    // the fields must match.
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.Rl_back, "field 'mRlBack'", RelativeLayout.class);
    target.mTxtHead = Utils.findRequiredViewAsType(source, R.id.Txt_head, "field 'mTxtHead'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectNew_Activity2 target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRefresh = null;
    target.mRlBack = null;
    target.mTxtHead = null;
    target.mRefresh = null;
  }
}
