// Stand-in for the ad SDK's AdLoader; ads are not rebuilt here. A numeric position loads, any other
// fails, and show() opens a plain dialog naming the position.
package com.obraren.sceneadsdk.core;

import android.app.Activity;
import android.app.AlertDialog;

public class AdLoader {
    private final Activity mActivity;
    private final String mPosition;
    private IAdListener mListener;

    public AdLoader(Activity activity, String position) {
        mActivity = activity;
        mPosition = position;
    }

    public void setAdListener(IAdListener listener) {
        mListener = listener;
    }

    public void load() {
        if (mPosition.matches("\\d+")) {
            mListener.onAdLoaded();
        } else {
            mListener.onAdFailed("广告位不存在：" + mPosition);
        }
    }

    public void show() {
        new AlertDialog.Builder(mActivity).setTitle("广告").setMessage("广告位 " + mPosition)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
