/*
 * Fills StartUpActivity's viewSplash field when constructed and clears it on unbind, holding the
 * target only until then.
 */
package com.obraren.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obraren.main.view.SplashScreen;

/**
 * Fills StartUpActivity's splash view from its layout; the lookup throws if the id is missing.
 */
public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  @UiThread
  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    target.viewSplash = Utils.findRequiredViewAsType(source, R.id.view_splash, "field 'viewSplash'", SplashScreen.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartUpActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds the activity once unbind
    // returns.
    this.target = null;

    target.viewSplash = null;
  }
}
