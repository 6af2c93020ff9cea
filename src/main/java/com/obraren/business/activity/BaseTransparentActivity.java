/*
 * Base for pages that set their layout from layoutResID() and then run initView() inside onCreate,
 * and that share one loading dialog built lazily.
 */
package com.obraren.business.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A page over a translucent theme: shows layoutResID(), then initView(), and has a loading dialog.
 */
public abstract class BaseTransparentActivity extends Activity {
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID());
        initView();
    }

    protected abstract int layoutResID();

    protected abstract void initView();

    /**
     * Builds the dialog on the first call and reuses it afterwards. It can't be cancelled by the
     * user, so hideLoadingDialog has to be called to close it.
     */
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never shown.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
