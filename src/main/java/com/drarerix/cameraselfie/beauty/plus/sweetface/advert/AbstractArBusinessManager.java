/*
 * Fetches AR pop-up data from a remote URL, keeps it in storage that each subclass supplies, and
 * downloads the pop-up picture linked to a material number. load checks the read-storage
 * permission and builds a cache store and repository. It then tries the picture from already
 * cached data, and allows at most one remote request per hour, timed by the last request time in
 * seconds. The request task hands its response to handleResponse. There, an unchanged sync key
 * stops the work; otherwise unsupported pop-ups are dropped, their materials' show counts are
 * reset, the data is saved and the picture download is tried again. Subclasses supply the stored
 * time, sync key, cache text and URL.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elrovio.camera.ardata.ArRequestTask;
import com.meitu.grace.http.HttpRequest;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.io.FileUtils;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.PermissionUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data.ArBusinessData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.advert.data.ArBusinessResponse;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import common.config.prefs.AdvertPrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载AR运营商业数据
 */
public abstract class AbstractArBusinessManager implements ArBusinessLoader {

    //更新的时间间隔(s)
    private static final int CACHE_INTERVAL_SECONDS = 60 * 60;


    /**
     * The most recent request task; each requestRemote call replaces it with a new one.
     */
    private BusinessRequestTask businessData;
    //缓存接口
    private ArPopWindowRepositoryImpl popWindowRepository;
    /**
     * Created once in the constructor and shared by every picture download of this manager.
     */
    private ArImageDownloader downloader;

    public AbstractArBusinessManager() {
        downloader = new ArImageDownloader();
    }

    /**
     * Skips the permission and interval checks in load. The response path calls
     * downloadPopupImage, which uses popWindowRepository without a null check, so load must have
     * set the repository first.
     */
    public void loadFromBusinessUrl(Context context, int materialNumber) {
        requestRemote(context,materialNumber, getBusinessUrl());
    }


    /**
     * Steps run in a fixed order: permission, repository built from the cache, picture download
     * from cached data, interval check, then the remote request. Cached pictures are therefore
     * tried even when no request is sent.
     */
    @Override
    public void load(final Context context, int materialNumber) {
        //1.未授权则不做任何操作
      if (PermissionUtil.checkPermission(BaseApplication.getApplication(), Manifest
            .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        //如果没有授权，把上次请求时间至0
        setLastRequestTime(0);
        // With the time at 0, the next granted call passes the interval check, because now minus 0
        // is far above 3600.
        return;
        }
        //2.初始化缓存数据返回
        BusinessCacheStore cache = new BusinessCacheStore(context);
        // A new repository is built on every call and reads the stored cache at once, so lookups
        // see the latest saved data.
        this.popWindowRepository = new ArPopWindowRepositoryImpl(context,cache);

        //3.下载已有数据 没有不做任何操作
        downloadPopupImage(materialNumber);


        //4.判断是否在时间间隔内 进行版本更新
        if (System.currentTimeMillis() / 1000 - getLastRequestTime() < CACHE_INTERVAL_SECONDS) {
            // Example: last request at 1000 s and now 4000 s gives 3000 < 3600, so it returns; at
            // 4700 s the gap is 3700 and the request goes ahead.
            return;
        }
        // The time is stored before the request starts, so further load calls within the hour stop
        // at the interval check. onFailure sets it back to 0.
        setLastRequestTime(System.currentTimeMillis() / 1000);
        //5.下载任务
        loadFromBusinessUrl(context,materialNumber);
    }

    void requestRemote(Context context, int materialNumber, String url) {
        this.businessData = new BusinessRequestTask(context, url, materialNumber);
        this.businessData.execute();
    }

    /**
     * Only code 0 with non-null data is processed. materialNumber is used only for the picture
     * download at the end.
     */
    private void handleResponse(int materialNumber,ArBusinessResponse response) {
        if (response == null || response.getCode() != 0) {
            return;
        }
        //请求成功
        ArBusinessData data = response.getData();
        if (data == null) {
            return;
        } else {
            String syncKey = getSyncKey();
            boolean syncKeyEmpty = syncKey == null || syncKey.isEmpty();
            boolean syncKeyResponseEmpty = data.getSyncKey() == null || data.getSyncKey().isEmpty();
            // Counts as unchanged only when both keys are non-empty and equal. Example: stored ""
            // and received "k" counts as changed, and so does stored "k" with an empty received
            // key.
            boolean syncKeyNotChanged = !syncKeyResponseEmpty && !syncKeyEmpty && data.getSyncKey().equals(syncKey);
            if (syncKeyNotChanged) {
                return;
            }
        }
        // The new key is saved before filtering, so the same key is skipped next time even if the
        // filtered list ends up empty.
        setSyncKey(data.getSyncKey());
        //检查版本
        filterExpired(data);
        //弹窗数据不为空时才更新缓存
        if (data.getPopWindows() != null && !data.getPopWindows().isEmpty()) {
            //更新缓存
            if (popWindowRepository != null) {
                // An empty pop-up list after filtering leaves the earlier cached data in place.
                popWindowRepository.setBusinessData(data);
            }
        }
        //下载弹窗图片
        downloadPopupImage(materialNumber);

    }

    /**
     * Works on a copy of the list. Pop-ups that VersionChecker rejects are removed; each kept one
     * has its materials' show counts reset. The copy then replaces the list in data. Null entries
     * stay in the list untouched.
     */
    private void filterExpired(ArBusinessData data) {
        if (data.getPopWindows() == null) {
            return;
        }
        List<ArPopWindowBean> list = new ArrayList<>(data.getPopWindows());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ArPopWindowBean bean = (ArPopWindowBean) iterator.next();
            if (bean != null) {
                boolean valid = VersionChecker.isVersionSupported(bean.getVersionControl(), bean.getMinVersion());
                if (!valid) {
                    iterator.remove();
                    continue;
                }
                downloadMaterials(bean);
            }
        }
        data.setPopWindows(list);
    }


    /**
     * Looks up the pop-up for the material in the cached data. Nothing is downloaded when the
     * pop-up is missing, the URL or derived path is empty, or the file already exists at that
     * path.
     */
    private void downloadPopupImage(int  materialNumber) {
        //下载图片
        ArPopWindowBean bean = popWindowRepository.findPopWindowByMaterial(materialNumber);
        if (bean != null) {
            String url = bean.getPopupPicture();
            String path = StoragePaths.getFileDirForUrl(bean.getId(),url);
            if(TextUtils.isEmpty(path) || FileUtils.isFileExist(path) || TextUtils.isEmpty(url)){
                return;
            }
            downloader.downloadPicture(bean.getId(), url);
            Debug.b("ARBusiness", "开始下载弹窗ID为" + bean.getId() + "的图片");
        }
    }

    /**
     * 将弹窗关联素材的计数置0
     */
    private void downloadMaterials(ArPopWindowBean bean) {
        List<ArBusinessBean> materials = bean.getMaterialList();
        if (materials == null || materials.isEmpty()) {
            return;
        }
        // Null entries are skipped. A material number listed under several pop-ups is reset once
        // per listing.
        for (int i = 0; i < materials.size(); i++) {
            ArBusinessBean data = materials.get(i);
            if (data != null) {
              AdvertPrefs.setMaterialShowCount(data.getMaterialNumber(), 0);
            }
        }

    }

    /**
     * Seconds since the epoch, written by setLastRequestTime; 0 means no request is counted.
     */
    abstract int getLastRequestTime();

    abstract String readCache(Context context);

    abstract void setLastRequestTime(long time);

    abstract void writeCache(Context context,String text);

    abstract void setSyncKey(String syncKey);

    abstract String getSyncKey();

    abstract String getBusinessUrl();

    /**
     * requestType carries the material number given to requestRemote; it is passed on to
     * handleResponse.
     */
    class BusinessRequestTask extends ArRequestTask<ArBusinessResponse> {

        private int requestType;

        private String url;

        public BusinessRequestTask(Context context, String url, int requestType) {
            super(context);
            this.url = url;
            this.requestType = requestType;
        }

        @Override
        protected String getRequestUrl(Context context) {
            return url;
        }

        @Override
        protected void onResponse(Context context, @NonNull ArBusinessResponse response) {
            super.onResponse(context, response);
            // super.onResponse runs before the data is handled.
            handleResponse(requestType, response);
        }

        @Override
        protected void onFailure(HttpRequest request, Exception e) {
            super.onFailure(request, e);
            // Clearing the time lets the next load request again at once instead of waiting out
            // the hour.
            setLastRequestTime(0);
        }


        @Override
        @NonNull
        protected String getTaskName() {
            return "RequestArBusinessTask";
        }


    }



    /**
     * Sends cache reads and writes to the manager's abstract readCache and writeCache, so the
     * subclass decides where the text is kept.
     */
    class BusinessCacheStore extends ArCache<ArBusinessData> {

        public BusinessCacheStore(Context context) {
            super(context);
        }

        @Override
        String readCache(Context context) {
            return AbstractArBusinessManager.this.readCache(context);
        }

        @Override
        void writeCache(Context context, String text) {
            AbstractArBusinessManager.this.writeCache(context, text);
        }
    }


}
