/*
 * Connects a fragment's fields and click handlers to the views in its layout, and later
 * disconnects them. The constructor looks up each view by id under the given root, assigns it to
 * the matching field on the fragment, and sets debounced click listeners that call refreshWiFiList
 * and scan. unbind reverses this once: it clears the fields and removes both listeners. A second
 * call to unbind throws.
 */
package com.obraren.function_page.fragment.vest.firstpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obraren.function_page.R;
import com.obraren.function_page.view.state.WiFiInvalidStateView;

public class FirstPagerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here means the bindings were already cleared.
   */
  private FirstPagerFragment target;

  /**
   * Kept only so unbind can remove the scan click listener.
   */
  private View scanView;

  private View refreshBtnView;

  @UiThread
  public FirstPagerFragment_ViewBinding(final FirstPagerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is
    // missing under source, so a layout without this view fails at bind time instead of leaving
    // the field null.
    target.mTopSpaceView = Utils.findRequiredView(source, R.id.top_space, "field 'mTopSpaceView'");
    target.mFragmentTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mFragmentTitle'", TextView.class);
    target.mWiFiCurrentState = Utils.findRequiredViewAsType(source, R.id.wifi_state_title, "field 'mWiFiCurrentState'", TextView.class);
    target.mWiFiCurrentSSID = Utils.findRequiredViewAsType(source, R.id.wifi_SSID, "field 'mWiFiCurrentSSID'", TextView.class);
    target.mWiFiInvalidStateView = Utils.findRequiredViewAsType(source, R.id.no_open_wifi_state, "field 'mWiFiInvalidStateView'", WiFiInvalidStateView.class);
    target.mWiFiInfo = Utils.findRequiredViewAsType(source, R.id.wifi_list, "field 'mWiFiInfo'", RecyclerView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.wifi_refresh_btn, "field 'mRefreshBtn' and method 'refreshWiFiList'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.mRefreshBtn = Utils.castView(view, R.id.wifi_refresh_btn, "field 'mRefreshBtn'", ImageView.class);
    refreshBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap triggers one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refreshWiFiList();
      }
    });
    target.mWiFiStateImg = Utils.findRequiredViewAsType(source, R.id.wifi_state_img, "field 'mWiFiStateImg'", ImageView.class);
    // The scan view gets no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.wifi_scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.mTopSpaceView = null;
    target.mFragmentTitle = null;
    target.mWiFiCurrentState = null;
    target.mWiFiCurrentSSID = null;
    target.mWiFiInvalidStateView = null;
    target.mWiFiInfo = null;
    target.mRefreshBtn = null;
    target.mWiFiStateImg = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold a reference to it.
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
