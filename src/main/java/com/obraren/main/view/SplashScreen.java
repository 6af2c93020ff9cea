package com.obraren.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the splash art and calls back once when it has been shown for DISPLAY_TIME.
 */
public class SplashScreen extends View {
    private static final long DISPLAY_TIME = 1500;

    public interface Callback {
        void onSplashFinish();
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        postDelayed(callback::onSplashFinish, DISPLAY_TIME);
    }
}
