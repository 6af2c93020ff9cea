package com.obraren.business.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obraren.business.R;

/**
 * The "more" window of a web page's action bar: refresh, open in browser and share.
 */
public class ActionBarMoreWindow extends PopupWindow {
    private static final int WIDTH_DP = 150;

    public interface OnMoreItemClickListener {
        void onFresh();

        void onOpenBrowser();

        void onShare();
    }

    OnMoreItemClickListener listener;

    public ActionBarMoreWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.action_bar_more_window, null),
                (int) (WIDTH_DP * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        content.findViewById(R.id.more_refresh).setOnClickListener(new ActionBarMoreWindow$1(this));
        content.findViewById(R.id.more_open_browser).setOnClickListener(new ActionBarMoreWindow$2(this));
        content.findViewById(R.id.more_share).setOnClickListener(new ActionBarMoreWindow$3(this));
    }

    public void setListener(OnMoreItemClickListener listener) {
        this.listener = listener;
    }
}
