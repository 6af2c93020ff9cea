/*
 * Shows a list of scanned networks in a RecyclerView using one row style chosen when the adapter
 * is built. refreshData swaps in a new list and redraws. onCreateViewHolder picks a layout and
 * holder from the fixed item type, and onBindViewHolder fills the SSID, icon and connection state.
 * Tapping an unconnected row opens a ConnectWiFiDialog, passing the stored password when one
 * exists. Every tap is reported to the Sensors Data click tracker.
 */
package com.obraren.function_page.fragment.vest.firstpager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.business.dialog.ConnectWiFiDialog;
import com.obraren.function_page.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.WiFiInfo;

public class WiFiInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row styles passed as layoutType. Any value other than 2 or 3, including 1, falls through to
     * the standard layout.
     */
    public static final int DEFAULT_TYPE = 1;
    public static final int FAST_ENJOY_TYPE = 2;
    public static final int ONE_KEY_LINK_TYPE = 3;
    /**
     * Starts empty so getItemCount returns 0 before the first refreshData.
     */
    private List<WiFiInfo> mWiFiList = new ArrayList<>();
    /**
     * Not used for inflation here; it is passed on to each ConnectWiFiDialog.
     */
    @LayoutRes
    private final int mLayoutId;
    private final int mItemType;

    public WiFiInfoAdapter(@LayoutRes int layoutId, int layoutType) {
        mLayoutId = layoutId;
        mItemType = layoutType;
    }

    public void refreshData(List<WiFiInfo> wiFiInfoList) {
        // Keeps the caller's list object rather than a copy, so later changes the caller makes to
        // it show up on the next redraw.
        mWiFiList = wiFiInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns the same type, so all rows share one layout. For example, an
        // adapter built with 3 reports 3 for every row and gets only OneKeyLinkWiFiHolder rows.
        return mItemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        // The fast-enjoy layout reuses WiFiViewHolder, so its layout must contain all four ids
        // that holder binds, including wifi_link_btn.
        if (viewType == FAST_ENJOY_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_fast_enjoy_wifi_info, parent, false);
            return new WiFiViewHolder(view);
        }
        if (viewType == ONE_KEY_LINK_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_one_key_link_wifi_info, parent, false);
            return new OneKeyLinkWiFiHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_wifi_info, parent, false);
        return new WiFiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds read from the same list entry; the holder's class decides which branch
        // fills it.
        final WiFiInfo wiFiInfo = mWiFiList.get(position);

        if (holder instanceof WiFiViewHolder) {
            final WiFiViewHolder wiFiViewHolder = (WiFiViewHolder) holder;
            wiFiViewHolder.mSsid.setText(wiFiInfo.getFrontEndScanResult().SSID);

            // A non-empty password selects ic_wifi_no_pwd and an empty or null one selects
            // ic_wifi. The same rule is used in the one-key branch.
            if (!TextUtils.isEmpty(wiFiInfo.getWiFiPwd())) {

                wiFiViewHolder.mWiFiIcon.setImageResource(R.drawable.ic_wifi_no_pwd);
            } else {
                wiFiViewHolder.mWiFiIcon.setImageResource(R.drawable.ic_wifi);
            }
            // Three states: connected shows only the check, a known password shows only the
            // connect button, and otherwise both are hidden. Each branch sets both views because
            // recycled rows keep the visibility from their last bind.
            if (wiFiInfo.getFrontEndScanResult().connected) {
                wiFiViewHolder.mWiFiLinkChecked.setVisibility(View.VISIBLE);
                wiFiViewHolder.mLinkWiFiBtn.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(wiFiInfo.getWiFiPwd())) {
                wiFiViewHolder.mLinkWiFiBtn.setVisibility(View.VISIBLE);
                wiFiViewHolder.mWiFiLinkChecked.setVisibility(View.GONE);
            }else {
                wiFiViewHolder.mLinkWiFiBtn.setVisibility(View.GONE);
                wiFiViewHolder.mWiFiLinkChecked.setVisibility(View.GONE);
            }
            // The listener is rebuilt on every bind and captures this row's wiFiInfo, so a
            // recycled view never acts on its old entry.
            holder.itemView.setOnClickListener((View view) -> {
                // Tapping a connected row opens no dialog; it is only tracked.
                if (wiFiInfo.getFrontEndScanResult().connected) {

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // 已知密码时将密码一并传给连接弹窗
                if (!TextUtils.isEmpty(wiFiInfo.getWiFiPwd())) {
                    new ConnectWiFiDialog(holder.itemView.getContext(), wiFiInfo.getFrontEndScanResult().BSSID, wiFiInfo.getFrontEndScanResult().SSID, wiFiInfo.getWiFiPwd(),mLayoutId).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // With no stored password, the dialog gets the BSSID and SSID only.
                new ConnectWiFiDialog(holder.itemView.getContext(), wiFiInfo.getFrontEndScanResult().BSSID, wiFiInfo.getFrontEndScanResult().SSID,mLayoutId).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            // Any holder that is not a WiFiViewHolder is assumed to be a OneKeyLinkWiFiHolder,
            // which holds because onCreateViewHolder creates only these two kinds.
            OneKeyLinkWiFiHolder oneKeyLinkWiFiHolder = (OneKeyLinkWiFiHolder) holder;
            oneKeyLinkWiFiHolder.mSsid.setText(wiFiInfo.getFrontEndScanResult().SSID);

            if (!TextUtils.isEmpty(wiFiInfo.getWiFiPwd())) {

                oneKeyLinkWiFiHolder.mWiFiIcon.setImageResource(R.drawable.ic_wifi_no_pwd);
            } else {
                oneKeyLinkWiFiHolder.mWiFiIcon.setImageResource(R.drawable.ic_wifi);
            }
            // Unlike the standard branch, the connected case does not hide the check in the other
            // cases by itself, so the later branches hide it.
            if (wiFiInfo.getFrontEndScanResult().connected) {
                oneKeyLinkWiFiHolder.mWiFiLinkChecked.setVisibility(View.VISIBLE);
                oneKeyLinkWiFiHolder.mLinkTipTv.setVisibility(View.VISIBLE);
                oneKeyLinkWiFiHolder.mLinkTipTv.setText("已连接");
            } else if (!TextUtils.isEmpty(wiFiInfo.getWiFiPwd())) {
                oneKeyLinkWiFiHolder.mLinkTipTv.setVisibility(View.VISIBLE);
                oneKeyLinkWiFiHolder.mLinkTipTv.setText("可直接连接");
                oneKeyLinkWiFiHolder.mWiFiLinkChecked.setVisibility(View.GONE);
            }else {
                oneKeyLinkWiFiHolder.mLinkTipTv.setVisibility(View.GONE);
                oneKeyLinkWiFiHolder.mWiFiLinkChecked.setVisibility(View.GONE);
            }
            // 点击时通过 tag 取回对应位置的数据
            oneKeyLinkWiFiHolder.itemView.setTag(position);
        }
    }


    @Override
    public int getItemCount() {
        return mWiFiList.size();
    }

    /**
     * Static, so it needs no adapter state. Its click listener is set per bind in
     * onBindViewHolder.
     */
    static class WiFiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wifi_ssid)
        protected TextView mSsid;

        @BindView(R.id.wifi_link_checked)
        protected ImageView mWiFiLinkChecked;

        @BindView(R.id.wifi_icon)
        protected ImageView mWiFiIcon;

        @BindView(R.id.wifi_link_btn)
        protected TextView mLinkWiFiBtn;

        public WiFiViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here runs once per created holder, not on each rebind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static, so its click listener can read the adapter's mWiFiList and mLayoutId.
     */
    class OneKeyLinkWiFiHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.wifi_ssid)
        protected TextView mSsid;

        @BindView(R.id.tv_link_tip)
        protected TextView mLinkTipTv;

        @BindView(R.id.wifi_link_checked)
        protected ImageView mWiFiLinkChecked;

        @BindView(R.id.wifi_icon)
        protected ImageView mWiFiIcon;

        public OneKeyLinkWiFiHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. The row it acts on comes from the tag set during binding, so
            // after rebinding to position 5 a tap reads mWiFiList.get(5).
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Looks the entry up in mWiFiList at tap time, so after refreshData the same
                    // index reads from the new list.
                    int tag = (Integer) v.getTag();
                    final WiFiInfo wiFiInfo = mWiFiList.get(tag);
                    if (wiFiInfo.getFrontEndScanResult().connected) {

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // 已知密码时将密码一并传给连接弹窗
                    if (!TextUtils.isEmpty(wiFiInfo.getWiFiPwd())) {
                        new ConnectWiFiDialog(itemView.getContext(), wiFiInfo.getFrontEndScanResult().BSSID, wiFiInfo.getFrontEndScanResult().SSID, wiFiInfo.getWiFiPwd(),mLayoutId).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Same dialog choice as the standard row: the password is passed only when it
                    // is non-empty.
                    new ConnectWiFiDialog(itemView.getContext(), wiFiInfo.getFrontEndScanResult().BSSID, wiFiInfo.getFrontEndScanResult().SSID,mLayoutId).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });
        }
    }
}
