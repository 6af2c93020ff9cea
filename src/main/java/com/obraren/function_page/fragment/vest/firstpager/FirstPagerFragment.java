/*
 * Shows whether WiFi is on, which network is connected and which networks were scanned, and
 * redraws all of it through refreshWiFiList. That method runs when the view is created, when the
 * refresh button is tapped, after a scan is requested, and each time the system broadcasts new
 * scan results to the receiver. The receiver and the ButterKnife binding last from onCreateView to
 * onDestroyView. The helper and the adapter must exist before the first refresh.
 */
package com.obraren.function_page.fragment.vest.firstpager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obraren.business.wifi.WiFiManagerHelper;
import com.obraren.function_page.R;
import com.obraren.function_page.view.state.WiFiInvalidStateView;

import java.util.ArrayList;

/**
 * The WiFi page: WiFi's state, the connected network and the networks around.
 */
public class FirstPagerFragment extends Fragment {
    @BindView(R.id.top_space)
    View mTopSpaceView;
    @BindView(R.id.pager_title)
    TextView mFragmentTitle;
    @BindView(R.id.wifi_state_title)
    TextView mWiFiCurrentState;
    @BindView(R.id.wifi_SSID)
    TextView mWiFiCurrentSSID;
    @BindView(R.id.no_open_wifi_state)
    WiFiInvalidStateView mWiFiInvalidStateView;
    @BindView(R.id.wifi_list)
    RecyclerView mWiFiInfo;
    @BindView(R.id.wifi_refresh_btn)
    ImageView mRefreshBtn;
    @BindView(R.id.wifi_state_img)
    ImageView mWiFiStateImg;

    private Unbinder mUnbinder;
    private WiFiManagerHelper mWiFiManagerHelper;
    private WiFiInfoAdapter mAdapter;
    /**
     * Shows a scan's results when they arrive.
     */
    private final BroadcastReceiver mScanResultsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshWiFiList();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_pager, container, false);
        // Binding has to come before any refresh, because refreshWiFiList writes to the bound
        // views.
        mUnbinder = ButterKnife.bind(this, view);
        mWiFiManagerHelper = new WiFiManagerHelper();
        mAdapter = new WiFiInfoAdapter(R.layout.dialog_connect_wifi, WiFiInfoAdapter.DEFAULT_TYPE);
        mWiFiInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        mWiFiInfo.setAdapter(mAdapter);
        // Registered for the life of the view and unregistered in onDestroyView. Broadcasts run
        // refreshWiFiList on the main thread.
        requireContext().registerReceiver(mScanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        refreshWiFiList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps a late broadcast from writing to views that were
        // already released.
        requireContext().unregisterReceiver(mScanResultsReceiver);
        mUnbinder.unbind();
    }

    @OnClick(R.id.wifi_refresh_btn)
    void refreshWiFiList() {
        // With WiFi off, the page shows WiFiInvalidStateView instead of the list, shows no SSID
        // and gives the adapter an empty list, without querying WifiManager.
        boolean enabled = mWiFiManagerHelper.isWiFiEnabled();
        mWiFiCurrentState.setText(enabled ? "WiFi已开启" : "WiFi未开启");
        mWiFiStateImg.setEnabled(enabled);
        mWiFiInvalidStateView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        mWiFiInfo.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // With no connected network this is null, which is shown as the not-connected text.
        String ssid = enabled ? mWiFiManagerHelper.getConnectedSSID() : null;
        mWiFiCurrentSSID.setText(ssid == null ? "未连接" : ssid);
        mAdapter.refreshData(enabled ? mWiFiManagerHelper.getWiFiList() : new ArrayList<>());
    }

    @OnClick(R.id.wifi_scan)
    void scan() {
        // The result of startScan is ignored. The refresh shows the results held right now, and
        // new ones arrive later through mScanResultsReceiver.
        mWiFiManagerHelper.startScan();
        refreshWiFiList();
    }
}
