/*
 * Builds the file and directory paths the app reads and writes. These are fixed locations under
 * external storage, app-specific external files and cache directories taken from a Context with
 * hard-coded fallbacks, and timestamped or random file names. Many paths are static strings set
 * when the class loads. The two static blocks run after the field initialisers: the first sets
 * cacheDir and the AR directories, and the second moves the video directories when an external
 * cache path is found. Some getters create directories along the way and others only return
 * strings, so callers writing under a non-creating path must create the parent themselves.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.elrovio.camera.param.CameraParams;
import com.meitu.library.application.BaseApplication;
import com.meitu.countrylocation.util.SignUtil;
import com.meitu.library.utils.res.ResourcesUtils;
import com.meitu.library.util.io.FileUtils;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.util.BackupStorage;
import com.drarerix.came.util.TimeFormatUtil;

import java.io.File;
import java.util.UUID;

/**
 * 文件存储路径
 * 其中路径名/文件名是否避免改动，影响图片读取
 */
public class StoragePaths {

    public static final String EMPTY = "";
    public static final String VIDEO_PREFIX = "BeautyPlus_video_";


    private static final String appName = "BeautyPlus"; // SD卡根目录
    private static final String jpgSuffix = ".jpg";

    private static final String filterTmpSuffix = ".FilterTmp";


    //cameraDir
    public static final String cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    /**
     * Same DCIM/Camera path as cameraDir, but without the trailing slash.
     */
    public static final String cameraDirNoSlash = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
    //appExternalDir
    private static final String appExternalDir = Environment.getExternalStorageDirectory() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface";
    //BeautyPlusDir
    private static final String beautyPlusDir = Environment.getExternalStorageDirectory() + "/" + appName;
    //captureDir
    public static final String captureDir = beautyPlusDir + "/.capture";
    //videoCacheDir
    private static String videoCacheDir = beautyPlusDir + "/videocache";
    //videoSucaiDir
    private static String videoSucaiDir = appExternalDir + "/videosucai";
    /**
     * The video directory values declared here last only if the second static block does not
     * replace them.
     */
    private static String videosCacheDir = videoCacheDir + File.separator + "videosCache";
    //adapterDir
    private static String adapterDir = videoCacheDir + File.separator + ".adpater";
    //puzzleDir
    private static String puzzleDir = videoCacheDir + File.separator + ".puzzle";

    //广告缓存目录
    public static final String advertCacheDir = appExternalDir + "/.AdvertCache";
    //启动广告缓存目录
    public static final String startupAdvertDir = advertCacheDir + "/.StartupAdvert";
    //分享广告缓存目录
    public static final String shareAdvertDir = advertCacheDir + "/.ShareAdvert";
    //图片缓存文件夹
    public static final String cameraCacheDir = beautyPlusDir + "/CameraCache";

    public static final String filesDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/files";
    /**
     * These finals are assigned in the first static block at the end of the class, which runs
     * before the second one.
     */
    public static final String cacheDir;
    public static final String arBusinessDir;

    public static final String arPopwindowDir;
    public static final String arSerialDir;


    /**
     * The filter tmp directory already ends in "/", so getTmpDirFor("x") creates and returns
     * ".../.cache/.camerabeauty/.FilterTmp/x/".
     */
    public static String getTmpDirFor(String fileName) {
        String path = getFilterTmpDir() + fileName;
        FileUtils.createDir(path);
        return path + "/";
    }

    public static String getExternalCachePath(Context context) {
        if (context == null) {
            return null;
        }

        // Prefers the app's external cache directory and falls back to the internal cache
        // directory when external storage offers none; the second static block relies on the
        // result.
        File file = context.getExternalCacheDir();
        if (file != null) {
            return file.getAbsolutePath();
        } else {
            file = context.getCacheDir();
            return file.getAbsolutePath();
        }
    }

    public static String getExternalCacheDirPath(Context context) {
        if (context == null) {
            return null;
        }

        File file = context.getExternalCacheDir();
        // Unlike getExternalCachePath, this has no internal fallback: it returns null when
        // external storage has no cache directory.
        return file != null ? file.getPath() : null;
    }

    public static String getExternalFilesPath(Context context) {
        // context is not null-checked here; the fallback is the same path as filesDir.
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/files");
            return file.getAbsolutePath();
        }
        return file.getAbsolutePath();
    }


    public static String getFoodFilterPath(Context context) {
        if (context == null) {
            return "";
        }

        // The context is only checked for null; the returned path is fixed.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/food_filter/food_material";
    }

    public static String getArSerialPath() {
        // createDir returns null when the directory cannot be made, and getPushDir passes that
        // null on.
        File file = FileUtils.createDir(arSerialDir);
        if (file == null) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String getCameraMakeupPath(Context context) {
        // Uses the app's "camera_makeup" external files directory, or else a hard-coded path of
        // the same name; context is not null-checked.
        File file = context.getExternalFilesDir("camera_makeup");
        if (file == null) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/camera_makeup");
        }

        return file.getAbsolutePath();
    }

    public static String getCameraCacheDir() {
        return cameraCacheDir;
    }

    public static String getBackupImagePath() {
        // Creates the backup directory first, then returns a path there such as
        // BeautyPlus_<time>_backup.jpg; the file itself is not created.
        File file = new File(BackupStorage.BACKUP_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return BackupStorage.BACKUP_DIR + "/" + createImageFileName() + "_backup" + jpgSuffix;
    }

    public static String getBeautyDir() {
        return cacheDir + ".beauty/";
    }

    public static String getCameraCacheSubDir() {
        // cacheDir ends in "/", so this returns ".../BeautyPlus/.cache/.camerabeauty/" after
        // creating that directory.
        String cameraBeautyDir = getCameraBeautyDir();
        FileUtils.createDir(cameraBeautyDir);
        return cameraBeautyDir + "/";
    }

    public static String getCameraBeautyDir() {
        return cacheDir + ".camerabeauty";
    }

    /**
     * 获取video输出文件路径
     *
     * @return 文件路径
     */

    public static String getOutputVideoPath() {
        // The file name is fixed, so every call returns the same output.mp4 path in the makeup
        // material directory.
        return getMakeupMaterialDir(BaseApplication.getApplication()) + File.separator + "output.mp4";
    }

    public static String getFastImagePath() {
        // cameraDir ends with "/" and is not created here; the file name takes the form
        // BeautyPlus_<time>_fast.jpg.
        return cameraDir + createImageFileName() + "_fast" + jpgSuffix;
    }

    public static String getFilterTmpDir() {
        // Creates the .camerabeauty directory and its .FilterTmp child, then returns the child
        // with a trailing slash.
        String s = getCameraCacheSubDir() + filterTmpSuffix;
        FileUtils.createDir(s);
        return s + "/";
    }


    public static String getBeautyPath() {
        return getBeautyDir() + "";
    }

    public static File getUilImageCacheDir() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/cache" + File.separator + "uil-images");
    }

    public static String createVideoFileName() {
        // Builds a name only, with no extension, such as BeautyPlus_video_<time>.
        return VIDEO_PREFIX + TimeFormatUtil.format(System.currentTimeMillis()) + "";
    }

    public static String getVideoCacheDir() {
        // Creates the directory if it is missing; the returned value depends on whether the second
        // static block replaced videosCacheDir.
        File directory = new File(videosCacheDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return videosCacheDir;
    }

    public static String createImageFileName() {
        return appName + "_" + TimeFormatUtil.format(System.currentTimeMillis());
    }

    public static String getOrgImagePath() {
        return cameraDir + createImageFileName() + "_org" + jpgSuffix;
    }

    public static String getSaveImagePath() {
        return cameraDir + createImageFileName() + "_save" + jpgSuffix;
    }

    public static String getPuzzleDir() {
        return puzzleDir;
    }

    public static String createCaptureFilePath() {
        FileUtils.createDir(captureDir);
        // Returns a path made of a random UUID with no extension, inside .capture, which is
        // created first.
        return captureDir + "/" + UUID.randomUUID().toString();
    }

    public static String getAdapterDir() {

        File directory = new File(adapterDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return adapterDir;
    }

    public static String getOrgGifPath(Context context) {
        // context is unused; the naming matches getOrgImagePath but ends in .gif.
        return cameraDir + createImageFileName() + "_org.gif";
    }

    public static String createTempName() {
        return "temp_" + System.currentTimeMillis() + "";
    }

    /**
     * Returns a file path ending in BeautyPlus_<time>_org.jpg, not a directory, or EMPTY when the
     * context is null.
     */
    public static String getPicturesDir(Context context) {
        if (context == null) {
            return EMPTY;
        }

        File file = context.getExternalFilesDir("DIRECTORY_PICTURES");
        if (file == null) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/upload_image");
        }
        return file.getPath() + "/" + createImageFileName() + "_org.jpg";
    }

    public static StringBuilder buildParamKey(CameraParams.Config param) {
        StringBuilder sb = new StringBuilder("");
        if (param == null) {
            return sb;
        }

        // Example: type T, enabled, level 2 and value V give "T_1_2_V", and a disabled config
        // writes "0" in the second field. A null config yields an empty builder.
        return sb.append(param.getType()).append("_").append(param.isEnabled() ? "1" : "0").append("_").append(param.getLevel()).append("_").append(param.getValue());
    }

    public static String getPopDir(int serialId) {
        // getArDir appends the id straight onto arPopwindowDir, so id 7 gives
        // ".../.ar_business/ar_popwindow7/pop_7". The result is null when that directory cannot be
        // created.
        String serialPath = getArDir(serialId);
        if (serialPath == null) {
            return null;
        }
        return serialPath + "/pop_" + serialId;
    }

    public static String getVideoCacheDirectory() {
        return getMakeupMaterialDir(BaseApplication.getApplication());
    }

    public static String createVideoPath() {
        // The local videoCacheDir shadows the static field of that name. The path points into
        // cameraDir, which is created here, and the file name gets no extension.
        String videoCacheDir = StoragePaths.cameraDir;
        FileUtils.createDir(videoCacheDir);
        return videoCacheDir + createVideoFileName();
    }

    public static String getVideoCoverPath() {
        // Calls getVideoCacheDir so the parent directory exists; the cover file name is fixed.
        String path = getVideoCacheDir() + File.separator + "Video_Cover.jpg";
        Debug.b("", "TempVideoCoverPath = " + path);
        return path;
    }



    public static String getResourceUri(@DrawableRes int resId) {
        Resources resources = ResourcesUtils.getResources();
        String uriPath = "android.resource" + "://" +
                resources.getResourcePackageName(resId) + '/' +
                resources.getResourceTypeName(resId) + '/' +
                resources.getResourceEntryName(resId);
        return uriPath;
    }


    public static String getMakeupMaterialDir(Context context) {
        if (context == null) {
            return EMPTY;
        }

        // Uses the "videoCache" external files directory when one is available, otherwise the
        // hard-coded makeup_material path.
        File file = context.getExternalFilesDir("videoCache");
        if (file == null) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/makeup_material");
        }
        return file.getPath();
    }

    public static String getPushDir(int pushId) {
        // id 5 gives ".../.ar_business/ar_serial/push_5"; the result is null when ar_serial cannot
        // be created.
        String serialPath = getArSerialPath();
        if (serialPath == null) {
            return null;
        }
        return serialPath + "/push_" + pushId;
    }

    public static String getArDir(int serialId) {
        File file = FileUtils.createDir(arPopwindowDir + "" + serialId);
        return file == null ? null : file.getAbsolutePath();
    }

    public static String getImageDir(int serialId) {
        String serialPath = getArDir(serialId);
        if (serialPath == null) {
            return null;
        }
        return serialPath + "/image_" + serialId;
    }

    public static String getFileDirForUrl(int serialId, String url) {
        String serialPath = getArDir(serialId);
        if (serialPath == null) {
            return null;
        }
        // The last path segment is whatever SignUtil.sign returns for url, so the entry name is
        // derived from the URL.
        return serialPath + "/" + SignUtil.sign(url);
    }


    public static String getDefaultPicturesDir() {
        return getPicturesDir(BaseApplication.getApplication());
    }

    /**
     * The folder that the MTlab image library loads its native parts and models from.
     */
    public static String getLibraryPath(Context context) {
        // Context.getDir creates the directory if needed, inside the app's private data directory
        // and with an "app_" prefix on its name.
        return context.getDir("mtlab", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static String getAvatarPath(Context context) {
        if (context == null) {
            return EMPTY;
        }

        File file = context.getExternalFilesDir("avatar_cache");
        if (file == null) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/avatar_cache");
        }
        // The file name is fixed, so every call returns the same avatar.jpg path.
        return file.getPath() + "/" + "avatar" + jpgSuffix;
    }

    static {
        // cacheDir keeps a trailing slash, which getBeautyDir and getCameraBeautyDir rely on when
        // they append to it.
        cacheDir = Environment.getExternalStorageDirectory().getPath() + "/" + appName + "/.cache/";

        arBusinessDir = beautyPlusDir + "/.ar_business";
        arPopwindowDir = arBusinessDir + "/ar_popwindow";
        arSerialDir = arBusinessDir + "/ar_serial";
    }

    static {
        try {
            // Runs at class load. A null application gives a null path and leaves the declared
            // defaults in place, and any exception is swallowed with the same effect.
            String tmpPath = getExternalCachePath(BaseApplication.getApplication());
            if (!TextUtils.isEmpty(tmpPath)) {
                // Only these four fields are reassigned: videoSucaiDir moves under the external
                // cache path, and the others move under the hidden .videocache directory.
                videoCacheDir = beautyPlusDir + File.separator + ".videocache";
                videosCacheDir = videoCacheDir + File.separator + ".myvideos";
                adapterDir = videoCacheDir + File.separator + ".adpater";
                videoSucaiDir = tmpPath + File.separator + "videosucai";
            }
        } catch (Exception e) {
        }
    }
}
