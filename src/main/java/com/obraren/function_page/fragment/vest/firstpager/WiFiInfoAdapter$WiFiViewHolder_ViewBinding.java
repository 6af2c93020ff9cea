/*
 * Assigns the SSID text, the connected check, the icon and the connect button of a standard list
 * row to the holder's fields by id. Each lookup fails if the view is missing or has another type.
 * unbind clears the fields once and throws on a repeated call.
 */
package com.obraren.function_page.fragment.vest.firstpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.function_page.R;

public class WiFiInfoAdapter$WiFiViewHolder_ViewBinding implements Unbinder {
  private WiFiInfoAdapter.WiFiViewHolder target;

  @UiThread
  public WiFiInfoAdapter$WiFiViewHolder_ViewBinding(WiFiInfoAdapter.WiFiViewHolder target,
      View source) {
    this.target = target;

    target.mSsid = Utils.findRequiredViewAsType(source, R.id.wifi_ssid, "field 'mSsid'", TextView.class);
    target.mWiFiLinkChecked = Utils.findRequiredViewAsType(source, R.id.wifi_link_checked, "field 'mWiFiLinkChecked'", ImageView.class);
    target.mWiFiIcon = Utils.findRequiredViewAsType(source, R.id.wifi_icon, "field 'mWiFiIcon'", ImageView.class);
    // The connect button is bound as a TextView, so the layout may use any TextView subclass for
    // it.
    target.mLinkWiFiBtn = Utils.findRequiredViewAsType(source, R.id.wifi_link_btn, "field 'mLinkWiFiBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WiFiInfoAdapter.WiFiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above reject a second unbind.
    this.target = null;

    target.mSsid = null;
    target.mWiFiLinkChecked = null;
    target.mWiFiIcon = null;
    target.mLinkWiFiBtn = null;
  }
}
