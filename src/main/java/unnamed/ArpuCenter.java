/*
 * Tracks the day's accumulated ad eCPM and an ARPU value derived from it, and stores both in MMKV
 * so they survive restarts. Callers report each ad display through effectiveECPM. A background
 * task then resolves the eCPM: the SDK value first, else the cached per-code or per-ad-type
 * config, else a network fetch. updateArpu then adds that eCPM under the write lock, zeroes the
 * totals on a new day, and reports a changed ARPU only on the first tracked day. loadAdIdEcpmList
 * can fill the config maps ahead of time, getAccumulativeARPU reads the total under the read lock,
 * and getInstance shares one instance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.controller.AdController;
import com.obraren.sceneadsdk.adcore.ad.data.EcpmListBean;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.base.net.RequestCallback;
import com.obraren.sceneadsdk.base.utils.MmkvUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益接入层
 *
 */
public class ArpuCenter {
    private static final String LOG_TAG = "ARPU_CENTER";
    /**
     * Config eCPM strings keyed by ad platform, then by code id. requestEcpmList fills this map
     * and fetchEcpm reads it; a later response overwrites the value stored for a code.
     */
    private final Map<String, Map<String, String>> adPlatformEcpmMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Fallback config eCPM per ad type, used when no code-level value exists. The first value
     * stored for a type is kept across later responses.
     */
    private final Map<Integer, String> seriesEcpmMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * 读写锁，保证多线程读写ARPU统计数据安全
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Produces the yyyy-MM-dd day keys; a new day is detected by comparing these strings. It is
     * used only inside updateArpu's write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * ARPU数据缓存
     */
    private final MMKV prefs;
    private static final String MMKV_CACHE_ID = "ARPU_CENTER_CACHE";
    private static final String FIRST_DAY_KEY = "KEY_FIRST_DAY";
    private static final String ARPU_CACHE_KEY = "ARPU_CACHE";
    /**
     * Holds the last successful eCPM config response as JSON, which is read back when a later
     * request fails.
     */
    private static final String ECPM_LIST_KEY = "REVEAL_ALL_THE_DETAILS_ECPM";
    /**
     * 广告变现能力行为类型
     */
    private static final int ARPU_BEHAVIOR_TYPE = 10;

    /**
     * 广告任务播放次数
     */
    private int showCount = 0;
    /**
     * 累计eCpm
     */
    private BigDecimal accumulativeEcpm;
    /**
     * Day (yyyy-MM-dd) of the last update. When it is not today, the counters are zeroed before
     * the next display is added.
     */
    private String cacheDayArpu;
    /**
     * Last computed ARPU, kept so a new computation can be checked for a change before it is
     * reported.
     */
    private BigDecimal accumulativeArpu;

    /**
     * Restores the count, the totals and the cache day from the JSON entry that updateArpu writes.
     * Anything not restored starts at zero; a stale cache day is dealt with at the next update,
     * not here.
     */
    private ArpuCenter() {
        prefs = MmkvUtils.mmkvWithID(MMKV_CACHE_ID);
        // 重启恢复缓存数据
        String data = prefs.getString(ARPU_CACHE_KEY, null);
        if (!TextUtils.isEmpty(data)) {
            ArpuEntry entry = JSON.parseObject(data, ArpuEntry.class);
            if (entry != null) {
                showCount = entry.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(entry.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(entry.accumulativeARPU);
                cacheDayArpu = entry.cacheDayARPU;
            }
        }
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }

        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * 计算真实ECPM
     */
    public void effectiveECPM(int adType, String adPlatform, String codeId, double ecpm) {
        // Returns at once because the resolution and accumulation are handed to
        // ThreadUtils.runInThread, so the caller never waits on the network fallback in fetchEcpm.
        ThreadUtils.runInThread(() -> accumulateEcpm(adType, adPlatform, codeId, ecpm));
    }

    /**
     * 累计ECPM
     */
    private void accumulateEcpm(int adType, String adPlatform, String codeId, double ecpm) {
        // The callback may run straight away from the cached maps or later from the network
        // callback; updateArpu takes its own lock either way. A resolved value of 0 still counts
        // as a display.
        fetchEcpm(adType, adPlatform, codeId, ecpm, new ResultCallback() {
            @Override
            public void result(BigDecimal ecpm) {
                updateArpu(codeId, ecpm);
            }
        });
    }

    private interface ResultCallback {
        void result(BigDecimal ecpm);
    }

    /**
     * 更新ARPU值
     */
    private void updateArpu(String codeId, BigDecimal ecpm) {
        lock.writeLock().lock();
        try {
            LogUtils.logd(LOG_TAG, "此次广告展示的代码位：" + codeId);
            LogUtils.logd(LOG_TAG, "此次广告展示的ECPM：" + ecpm);
            // 判断缓存的是否跨天，跨天的要清零
            if (!isToday(cacheDayArpu)) {
                showCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }

            LogUtils.logd(LOG_TAG, "当前累计的广告展示次数：" + showCount);
            LogUtils.logd(LOG_TAG, "当前累计的ECPM：" + accumulativeEcpm.toString());
            LogUtils.logd(LOG_TAG, "当前ARPU值：" + accumulativeArpu.toString());

            // 广告任务完成次数累计 +1
            showCount = showCount + 1;

            // eCpm累计
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            LogUtils.logd(LOG_TAG, "操作后累计的广告展示次数：" + showCount);
            LogUtils.logd(LOG_TAG, "操作后累计的ECPM：" + accumulativeEcpm.toString());


            // ARPU值计算
            BigDecimal newArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            LogUtils.logd(LOG_TAG, "操作后累计的ARPU值：" + newArpu.toString());

            // 首日只上传有效ARPU的值
            if (isFirstDay()) {
                LogUtils.logd(LOG_TAG, "首日访问");
                // compareTo ignores scale, so 0.550 and 0.55 count as equal. A zero eCPM on a
                // fresh day gives 0.000 against 0 and is not reported.
                if (newArpu.compareTo(accumulativeArpu) != 0) {
                    LogUtils.logd(LOG_TAG, "ARPU值发生改变，上传");
                    // ARPU发生改变重新上传此次计算的ARPU值
                    DeviceActivateManager.getInstance()
                            .requestCommonBehavior(ARPU_BEHAVIOR_TYPE, newArpu.toString());
                }
            } else {
                LogUtils.logd(LOG_TAG, "非首日访问");
            }

            LogUtils.logd(LOG_TAG, "-----分隔线-----");

            // Saved after the comparison so the next display compares against this value. The
            // cached entry holds all four fields for the constructor to restore.
            accumulativeArpu = newArpu;
            // 缓存当天的ARPU值
            cacheDayArpu = dateFormat.format(System.currentTimeMillis());
            // 本地缓存防止应用重启导致数据重置
            String arpuEntry = ArpuEntry.newARPUEntry(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDayArpu);
            prefs.putString(ARPU_CACHE_KEY, arpuEntry);

        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 获取适合的ECPM值
     *
     * @param originEcpm SDK回调ECPM
     */
    private void fetchEcpm(int adType, String adPlatform, String codeId, double originEcpm, ResultCallback callback) {
        // This is an exact comparison: only a reported value of exactly 0 triggers the config
        // lookup, and any other value, even a negative one, is used as given.
        if (originEcpm == 0) {
            // SDK提供的ECPM值为0则使用云端配置的ECPM
            // 分平台的代码位ECPM优先于平台平均ECPM值
            if (!adPlatformEcpmMap.isEmpty() && adPlatformEcpmMap.containsKey(adPlatform)) {
                Map<String, String> codeEcpmMap = adPlatformEcpmMap.get(adPlatform);
                if (codeEcpmMap != null) {
                    String ecpmStg = codeEcpmMap.get(codeId);
                    if (ecpmStg != null) {
                        callback.result(new BigDecimal(ecpmStg));
                        return;
                    }
                }
            }
            if (!seriesEcpmMap.isEmpty() && seriesEcpmMap.containsKey(adType)) {
                String ecpmStg = seriesEcpmMap.get(adType);
                if (ecpmStg != null) {
                    callback.result(new BigDecimal(ecpmStg));
                    return;
                }
            }
            // 缓存中拿不到数据就重新请求网络
            requestEcpmList(new RequestCallback<Integer>() {

                @Override
                public void onSuccess(Integer data) {
                    // 查找该广告ECPM值，网络请求中的数据
                    if (!adPlatformEcpmMap.isEmpty() && adPlatformEcpmMap.containsKey(adPlatform)) {
                        Map<String, String> codeEcpmMap = adPlatformEcpmMap.get(adPlatform);
                        if (codeEcpmMap != null) {
                            String ecpmStg = codeEcpmMap.get(codeId);
                            if (ecpmStg != null) {
                                callback.result(new BigDecimal(ecpmStg));
                                return;
                            }
                        }
                    }
                    if (!seriesEcpmMap.isEmpty() && seriesEcpmMap.containsKey(adType)) {
                        String ecpmStg = seriesEcpmMap.get(adType);
                        if (ecpmStg != null) {
                            callback.result(new BigDecimal(ecpmStg));
                            return;
                        }
                    }
                    callback.result(BigDecimal.valueOf(0));
                }

                @Override
                public void onFail(String msg) {
                    callback.result(BigDecimal.valueOf(0));
                }
            });
        } else {
            // 使用SDK回调ECPM值
            callback.result(BigDecimal.valueOf(originEcpm));
        }
    }

    /**
     * 获取累计ARPU
     */
    public BigDecimal getAccumulativeARPU() {
        // The day reset happens only in updateArpu, so before the day's first display this still
        // returns the previous day's total.
        lock.readLock().lock();
        try {
            return accumulativeArpu;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 是否为首日
     */
    private boolean isFirstDay() {
        // The stored first day is written the first time this runs and is never changed here. So
        // "first day" is the day of the first ARPU update, and every later day returns false.
        String date = prefs.getString(FIRST_DAY_KEY, null);
        boolean isFirstDay;
        if (TextUtils.isEmpty(date)) {
            prefs.putString(FIRST_DAY_KEY, dateFormat.format(System.currentTimeMillis()));
            isFirstDay = true;
        } else {
            isFirstDay = date.equals(dateFormat.format(System.currentTimeMillis()));
        }
        return isFirstDay;
    }

    /**
     * dateStr是否在当前天
     */
    private boolean isToday(String dateStr) {
        // A missing date counts as not today, which forces the reset in updateArpu.
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        }
        return dateStr.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * 获取实例
     */
    public static ArpuCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the instance, together with its MMKV restore, is created on the first
     * getInstance call, and class initialization runs the constructor once.
     */
    private static class SingletonHolder {
        private static final ArpuCenter INSTANCE = new ArpuCenter();
    }

    /**
     * ARPU收益计算Entry
     */
    private static class ArpuEntry {
        /**
         * These names fix the JSON keys that the constructor reads back. The numbers are kept as
         * strings so the BigDecimal values survive the round trip exactly.
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeARPU;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayARPU;

        public static String newARPUEntry(int currentAdShowCount, String accumulativeEcpm, String accumulativeARPU, String cacheDayARPU) {
            ArpuEntry arpuEntry = new ArpuEntry();
            arpuEntry.currentAdShowCount = currentAdShowCount;
            arpuEntry.accumulativeEcpm = accumulativeEcpm;
            arpuEntry.accumulativeARPU = accumulativeARPU;
            arpuEntry.cacheDayARPU = cacheDayARPU;
            return JSON.toJSONString(arpuEntry);
        }
    }

    /**
     * Prefetches the eCPM config so that fetchEcpm can answer from the maps without a network
     * call; no result is reported to the caller.
     */
    public void loadAdIdEcpmList() {
        requestEcpmList(null);
    }

    /**
     * 请求ECPM列表
     */
    private void requestEcpmList(RequestCallback<Integer> callback) {
        // Results merge into the shared maps and are never cleared here. Values from earlier
        // responses stay unless a code-level entry is overwritten.
        AdController.getInstance(SceneAdSdk.getApplication()).adIdEcpmList(new RequestCallback<EcpmListBean>() {

            @Override
            public void onSuccess(EcpmListBean data) {
                handleEcpmList(data);
                // Stored after merging, as the fallback for a later failed request.
                prefs.putString(ECPM_LIST_KEY, JSON.toJSONString(data));
            }

            @Override
            public void onFail(String msg) {
                // 请求失败使用上次缓存的数据，如果上次没请求成功过就回调失败
                String lastEcpmList = prefs.getString(ECPM_LIST_KEY, null);
                if (!TextUtils.isEmpty(lastEcpmList)) {
                    EcpmListBean data = JSON.parseObject(lastEcpmList, EcpmListBean.class);
                    if (data != null) {
                        handleEcpmList(data);
                        return;
                    }
                }
                handleEcpmList(null);
            }

            // Used by both outcomes. A null means there is no data from the network or the cache
            // and is reported as a failure; any other value is merged and then reported as a
            // success.
            private void handleEcpmList(EcpmListBean data) {
                if (data == null) {
                    if (callback != null) {
                        callback.onFail("请求失败");
                    }
                    return;
                }

                if (data.adIdEcpmList != null) {
                    // Copying into a ConcurrentSkipListSet iterates in the elements' natural order
                    // and keeps one of any elements that compare equal. Because code entries
                    // overwrite, the last entry in that order wins.
                    ConcurrentSkipListSet<EcpmListBean.AdIdEcpm> sortedSet = new ConcurrentSkipListSet<>(data.adIdEcpmList);
                    for (EcpmListBean.AdIdEcpm itemEcpm : sortedSet) {
                        if (itemEcpm == null) {
                            continue;
                        }
                        if (itemEcpm.adPlatform == null) {
                            continue;
                        }
                        Map<String, String> codeEcpmMap;

                        // The first entry for a platform creates that platform's synchronized code
                        // map.
                        if (!adPlatformEcpmMap.containsKey(itemEcpm.adPlatform)) {
                            codeEcpmMap = Collections.synchronizedMap(new HashMap<>());
                            adPlatformEcpmMap.put(itemEcpm.adPlatform, codeEcpmMap);
                            codeEcpmMap.put(itemEcpm.codeId, itemEcpm.ecpm);
                            continue;
                        }

                        codeEcpmMap = adPlatformEcpmMap.get(itemEcpm.adPlatform);
                        if (codeEcpmMap == null) {
                            codeEcpmMap = Collections.synchronizedMap(new HashMap<>());
                            adPlatformEcpmMap.put(itemEcpm.adPlatform, codeEcpmMap);
                        }

                        if (!codeEcpmMap.containsKey(itemEcpm.codeId)) {
                            codeEcpmMap.put(itemEcpm.codeId, itemEcpm.ecpm);
                        }
                        codeEcpmMap.put(itemEcpm.codeId, itemEcpm.ecpm);
                    }
                }

                if (data.seriesEcpmList != null) {
                    ConcurrentSkipListSet<EcpmListBean.SeriesEcpm> seriesSet = new ConcurrentSkipListSet<>(data.seriesEcpmList);
                    for (EcpmListBean.SeriesEcpm itemEcpm : seriesSet) {
                        // An ad type already present keeps its earlier value.
                        if (!seriesEcpmMap.containsKey(itemEcpm.adType)) {
                            seriesEcpmMap.put(itemEcpm.adType, itemEcpm.ecpm);
                        }
                    }
                }
                // 成功
                if (callback != null) {
                    callback.onSuccess(200);
                }
            }
        });
    }
}
