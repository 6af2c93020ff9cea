/*
 * Assigns the four views of a one-key-link list row to the holder's fields by id, failing if any
 * id is missing or has the wrong type. unbind sets those fields back to null and may run only
 * once; a second call throws IllegalStateException.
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

public class WiFiInfoAdapter$OneKeyLinkWiFiHolder_ViewBinding implements Unbinder {
  private WiFiInfoAdapter.OneKeyLinkWiFiHolder target;

  @UiThread
  public WiFiInfoAdapter$OneKeyLinkWiFiHolder_ViewBinding(WiFiInfoAdapter.OneKeyLinkWiFiHolder target,
      View source) {
    this.target = target;

    // The type argument makes the lookup check that the found view is a TextView before it is
    // assigned.
    target.mSsid = Utils.findRequiredViewAsType(source, R.id.wifi_ssid, "field 'mSsid'", TextView.class);
    target.mLinkTipTv = Utils.findRequiredViewAsType(source, R.id.tv_link_tip, "field 'mLinkTipTv'", TextView.class);
    target.mWiFiLinkChecked = Utils.findRequiredViewAsType(source, R.id.wifi_link_checked, "field 'mWiFiLinkChecked'", ImageView.class);
    target.mWiFiIcon = Utils.findRequiredViewAsType(source, R.id.wifi_icon, "field 'mWiFiIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WiFiInfoAdapter.OneKeyLinkWiFiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields means a repeated unbind fails at the check above.
    this.target = null;

    target.mSsid = null;
    target.mLinkTipTv = null;
    target.mWiFiLinkChecked = null;
    target.mWiFiIcon = null;
  }
}
