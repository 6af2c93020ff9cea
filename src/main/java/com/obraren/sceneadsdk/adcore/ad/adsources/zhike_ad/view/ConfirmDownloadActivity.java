/*
 * Shows a built-in confirm page for one advertised app. The launching intent must carry a
 * `CommonAdDownloadInfo` under "key_data", because the app name is read from it at once. "下载"
 * hands the URL, name, package and notify flag to `AppDownloadManager` and then closes. "取消" only
 * closes.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;

import unnamed.AppDownloadManager;

/**
 * Asks before downloading the app in the "key_data" extra.
 */
public class ConfirmDownloadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonAdDownloadInfo info = (CommonAdDownloadInfo) getIntent().getSerializableExtra("key_data");
        // The layout is built in code as a vertical stack: the question, then the download button,
        // then the cancel button.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText("是否下载 " + info.getAppName() + "？");
        layout.addView(message);
        Button confirm = new Button(this);
        confirm.setText("下载");
        confirm.setOnClickListener(v -> {
            // `AppDownloadManager` keeps only the application context, so passing this activity
            // does not tie the download to the page.
            AppDownloadManager.getInstance(this).download(info.getDownloadUrl(), info.getAppName(), info.getPackageName(), info.isNeedNotify());
            finish();
        });
        layout.addView(confirm);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        layout.addView(cancel);
        setContentView(layout);
    }
}
