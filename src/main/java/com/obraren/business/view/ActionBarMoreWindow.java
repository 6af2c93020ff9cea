/*
 * Inflates the action_bar_more_window layout into a focusable popup of fixed dp width and wires
 * its three item views to whichever OnMoreItemClickListener was last set. Each click listener
 * holds the window rather than the listener, so setListener can be called after construction, or
 * never, and each click reads the current value at that moment; with no listener set, a click only
 * reports to the Sensors tracker.
 */
package com.obraren.business.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obraren.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The "more" window of a web page's action bar: refresh, open in browser and share.
 */
public class ActionBarMoreWindow extends PopupWindow {
    /**
     * Width in dp, scaled by display density in the constructor: at density 2.0 the popup is 150 *
     * 2.0 = 300 px wide, and the int cast truncates, so 150 * 1.33 = 199.5 gives 199.
     */
    private static final int WIDTH_DP = 150;

    public interface OnMoreItemClickListener {
        void onFresh();

        void onOpenBrowser();

        void onShare();
    }

    /**
     * Package-private and null until setListener; each click listener reads it when clicked.
     */
    OnMoreItemClickListener listener;

    public ActionBarMoreWindow(Context context) {
        // The inflated view has no parent, the height wraps its content, and the last argument
        // makes the popup focusable, so it takes focus while it shows.
        super(LayoutInflater.from(context).inflate(R.layout.action_bar_more_window, null),
                (int) (WIDTH_DP * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        // All three ids must be in action_bar_more_window; a missing one makes findViewById return
        // null and the constructor throw.
        content.findViewById(R.id.more_refresh).setOnClickListener(new RefreshClickListener(this));
        content.findViewById(R.id.more_open_browser).setOnClickListener(new OpenBrowserClickListener(this));
        content.findViewById(R.id.more_share).setOnClickListener(new ShareClickListener(this));
    }

    public void setListener(OnMoreItemClickListener listener) {
        this.listener = listener;
    }

    static class RefreshClickListener implements View.OnClickListener {
        final ActionBarMoreWindow window;

        RefreshClickListener(ActionBarMoreWindow moreWindow) {
            window = moreWindow;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The tracking call runs after the listener, so it is skipped if the listener throws.
            if (window.listener != null) {
                window.listener.onFresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    static class OpenBrowserClickListener implements View.OnClickListener {
        final ActionBarMoreWindow window;

        OpenBrowserClickListener(ActionBarMoreWindow moreWindow) {
            window = moreWindow;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (window.listener != null) {
                window.listener.onOpenBrowser();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    static class ShareClickListener implements View.OnClickListener {
        final ActionBarMoreWindow window;

        ShareClickListener(ActionBarMoreWindow moreWindow) {
            window = moreWindow;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (window.listener != null) {
                window.listener.onShare();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
