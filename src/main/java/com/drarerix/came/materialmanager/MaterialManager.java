package com.drarerix.came.materialmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.meitu.template.bean.FilterRecommendGroup;
import com.drarerix.came.backend.bean.FilterCenterAd;
import com.drarerix.came.billing.BillingManager;
import com.drarerix.came.billing.PurchaseRecord;
import com.drarerix.came.util.DialogUtil;

import framework.common.prefs.EnvPrefs;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The material (filter and sticker) config: kept in one file under the app's files, fetched from
 * the config server until it has been loaded once. Its filter groups, filter center banners, the
 * recommended group and the movie materials are read from that file when first asked for, and
 * kept until clearCache.
 */
public class MaterialManager {

    private static final int PAGE_SIZE = 10;

    private static MaterialManager instance;

    private final Context context;
    private DownloadTask downloadTask;
    private Config config;
    private final Map<MaterialListener<FilterGroup>, String> listeners = new HashMap<>();
    private final List<MaterialCallback> callbacks = new ArrayList<>();

    /**
     * The material config file as the server sends it.
     */
    private static class Config {
        List<FilterGroup> filterGroups;
        List<FilterCenterAd> filterCenterAds;
        FilterRecommendGroup recommendGroup;
        List<Filter> movieMaterials;
    }

    private MaterialManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MaterialManager getInstance(Context context) {
        if (instance == null) {
            instance = new MaterialManager(context);
        }
        return instance;
    }

    /**
     * Makes the material folder and forgets a fetch in progress, as after a change of server.
     */
    public synchronized void init() {
        materialDir().mkdirs();
        downloadTask = null;
    }

    /**
     * Fetches the config unless it is loaded or being fetched.
     */
    public synchronized void update(Context context) {
        if (downloadTask != null || EnvPrefs.isMaterialLoaded(context)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        final DownloadTask task = DownloadTask.create(DialogUtil.getServerHost(appContext) + "/materials/config",
                configFile().getPath());
        task.setOnSuccessListener((t, output) -> {
            EnvPrefs.setMaterialConfigLoaded(appContext, true);
            clearCache();
            done(t);
            notifyOnlineDataLoaded(1);
        });
        task.setOnFailureListener(t -> {
            done(t);
            notifyOnlineDataLoaded(2);
        });
        downloadTask = task;
        task.start();
    }

    /**
     * Fetches the config again, whatever was loaded before.
     */
    public void reload(Context context) {
        EnvPrefs.setMaterialConfigLoaded(context, false);
        init();
        update(context);
    }

    /**
     * Asks the server for the materials; the listeners hear 1 when new ones came, else 2.
     */
    public void requestOnlineMaterials() {
        if (EnvPrefs.isMaterialLoaded(context)) {
            notifyOnlineDataLoaded(2);
        } else {
            update(context);
        }
    }

    /**
     * Asks the server again after a failed fetch, unless a fetch is already running.
     */
    public void retry(Activity activity) {
        update(activity);
    }

    public synchronized void registerListener(MaterialListener<FilterGroup> listener, String tag) {
        listeners.put(listener, tag);
    }

    public synchronized void removeListener(MaterialListener<FilterGroup> listener) {
        listeners.remove(listener);
    }

    public synchronized void registerCallback(MaterialCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Drops every listener and callback and the materials read.
     */
    public synchronized void release() {
        listeners.clear();
        callbacks.clear();
        config = null;
    }

    /**
     * Forgets the materials read, so they are read from the config file again.
     */
    public synchronized void clearCache() {
        config = null;
    }

    /**
     * Asks the store which items were bought. Nothing bought gives 24, items bought 23, and a
     * store that cannot answer 25.
     */
    public void restorePurchases(Activity activity) {
        BillingManager billingManager = BillingManager.getInstance();
        billingManager.init(activity);
        billingManager.queryPurchases(new BillingManager.QueryListener() {
            @Override
            public void onSuccess(List<String> discountItems, List<String> purchases, PurchaseRecord record) {
                notifyPurchaseResult(discountItems == null || discountItems.isEmpty() ? 24 : 23,
                        discountItems == null ? null : TextUtils.join(",", discountItems));
            }

            @Override
            public void onFailure(int responseCode) {
                notifyPurchaseResult(25, null);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BillingManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The banners as read, one list until clearCache: the filter center sorts it for its pages
     * and finds a tapped page's banner in it.
     */
    public List<FilterCenterAd> getFilterCenterAds() {
        return config().filterCenterAds;
    }

    /**
     * pageCount pages of groups from page pageIndex (counted from 1). Every entry of the filter
     * center lists the same groups.
     */
    public List<FilterGroup> getFilterGroups(int pageIndex, int pageCount, boolean fromThirdEntry) {
        List<FilterGroup> groups = filterGroups();
        int from = Math.min(groups.size(), Math.max(0, (pageIndex - 1) * PAGE_SIZE));
        int to = Math.min(groups.size(), from + pageCount * PAGE_SIZE);
        return new ArrayList<>(groups.subList(from, to));
    }

    public FilterGroup getFilterGroup(int number) {
        for (FilterGroup group : filterGroups()) {
            if (group.getNumber() == number) {
                return group;
            }
        }
        return null;
    }

    /**
     * The groups with these numbers, in a list the caller may change.
     */
    public List<FilterGroup> queryFilterGroups(Set<Integer> numbers) {
        List<FilterGroup> groups = new ArrayList<>();
        for (FilterGroup group : filterGroups()) {
            if (numbers.contains(group.getNumber())) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The store product ids of the groups that are sold.
     */
    public Collection<String> getProductIds(List<FilterGroup> groups) {
        List<String> productIds = new ArrayList<>();
        for (FilterGroup group : groups) {
            if (!TextUtils.isEmpty(group.getPaidInfo())) {
                productIds.add(group.getPaidInfo());
            }
        }
        return productIds;
    }

    /**
     * Every filter group with its filters.
     */
    public List<FilterGroup> getFilters() {
        return new ArrayList<>(filterGroups());
    }

    public FilterRecommendGroup getRecommendGroup() {
        return config().recommendGroup;
    }

    public List<Filter> getMovieMaterials(Context context) {
        List<Filter> materials = config().movieMaterials;
        return materials == null ? new ArrayList<>() : new ArrayList<>(materials);
    }

    private List<FilterGroup> filterGroups() {
        List<FilterGroup> groups = config().filterGroups;
        return groups == null ? new ArrayList<>() : groups;
    }

    /**
     * Reads the config file once; a missing or broken file gives no materials.
     */
    private synchronized Config config() {
        if (config == null) {
            config = new Config();
            File file = configFile();
            if (file.exists()) {
                try (Reader reader = new FileReader(file)) {
                    Config read = new Gson().fromJson(reader, Config.class);
                    if (read != null) {
                        config = read;
                    }
                } catch (IOException | JsonParseException e) {
                    config = new Config();
                }
            }
        }
        return config;
    }

    private void notifyOnlineDataLoaded(int result) {
        List<MaterialListener<FilterGroup>> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners.keySet());
        }
        for (MaterialListener<FilterGroup> listener : targets) {
            listener.onOnlineDataLoaded(result);
        }
    }

    private void notifyPurchaseResult(int code, String result) {
        List<MaterialCallback> targets;
        synchronized (this) {
            targets = new ArrayList<>(callbacks);
        }
        for (MaterialCallback callback : targets) {
            callback.onPurchaseResult(code, result);
        }
    }

    private synchronized void done(DownloadTask task) {
        if (downloadTask == task) {
            downloadTask = null;
        }
    }

    private File materialDir() {
        return new File(context.getFilesDir(), "material");
    }

    private File configFile() {
        return new File(materialDir(), "config.json");
    }
}
