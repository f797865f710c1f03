package com.drarerix.came.materialmanager;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.util.DialogUtil;

import app.common.prefs.StickerPrefs;
import store.material.db.dao.ArMaterialDao;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The AR sticker material list: fetched from the config server into the app's files; a sold
 * material's purchase record comes with it and is stored by ArMaterialDao. A fetch that
 * failed is tried again when a page resumes. The materials of the list, and those found by a
 * search, are known by number once loaded.
 */
public class ArMaterialManager {

    private static ArMaterialManager instance;

    private final Context context;
    private DownloadTask downloadTask;
    private boolean retryPending;
    private final Map<Integer, ArMaterial> materials = new LinkedHashMap<>();

    private ArMaterialManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ArMaterialManager getInstance(Context context) {
        if (instance == null) {
            instance = new ArMaterialManager(context);
        }
        return instance;
    }

    /**
     * Makes the AR material folder and forgets any fetch in progress or due, as after a change of
     * server.
     */
    public synchronized void init() {
        arDir().mkdirs();
        downloadTask = null;
        retryPending = false;
    }

    public synchronized void update(Context context) {
        if (downloadTask != null) {
            return;
        }
        retryPending = false;
        final DownloadTask task = DownloadTask.create(DialogUtil.getServerHost(context) + "/ar/materials",
                new File(arDir(), "materials.json").getPath());
        task.setOnSuccessListener((t, output) -> {
            StickerPrefs.setArMaterialLoaded(this.context, true);
            done(t, false);
        });
        task.setOnFailureListener(t -> done(t, true));
        downloadTask = task;
        task.start();
    }

    /**
     * Reads the fetched list into the known materials, or fetches it when it is not there yet.
     */
    public void loadMaterials(Activity activity) {
        File file = new File(arDir(), "materials.json");
        if (!file.exists()) {
            update(activity);
            return;
        }
        try (Reader reader = new FileReader(file)) {
            List<ArMaterial> list = new Gson().fromJson(reader, new TypeToken<List<ArMaterial>>() {
            }.getType());
            if (list != null) {
                addMaterials(list);
                ArMaterialDao dao = ArMaterialDao.getInstance(context);
                for (ArMaterial material : list) {
                    // A sold material's purchase record, unpaid until the store's purchase marks it
                    // paid; one stored earlier keeps its paid state.
                    if (material.getArMaterialPaidInfo() != null && dao.loadPaidInfo(material.getArMaterialPaidInfo().getNumber()) == null) {
                        material.getArMaterialPaidInfo().setIsPaid(1);
                        dao.save(material.getArMaterialPaidInfo());
                    }
                }
            }
        } catch (IOException | JsonParseException e) {
            update(activity);
        }
    }

    /**
     * Materials found elsewhere, e.g. by a search, become known.
     */
    public synchronized void addMaterials(List<ArMaterial> found) {
        for (ArMaterial material : found) {
            if (material != null) {
                materials.put(material.getNumber(), material);
            }
        }
    }

    /**
     * The known material of this number, or null.
     */
    public synchronized ArMaterial getMaterial(int number) {
        return materials.get(number);
    }

    /**
     * The known materials, in the list's order.
     */
    public synchronized List<ArMaterial> getMaterials() {
        return new ArrayList<>(materials.values());
    }

    /**
     * The known materials of the group, in the list's order.
     */
    public synchronized List<ArMaterial> getGroupMaterials(int groupNumber) {
        List<ArMaterial> found = new ArrayList<>();
        for (ArMaterial material : materials.values()) {
            if (material.getGroupNumber() == groupNumber) {
                found.add(material);
            }
        }
        return found;
    }

    /**
     * 0 for a free material, 1 for one that is sold (it has paid info).
     */
    public synchronized int getPaidType(int number) {
        ArMaterial material = materials.get(number);
        return material != null && material.getArMaterialPaidInfoNumber() != 0 ? 1 : 0;
    }

    public void resume() {
        boolean retry;
        synchronized (this) {
            retry = retryPending;
        }
        if (retry) {
            update(context);
        }
    }

    private synchronized void done(DownloadTask task, boolean failed) {
        if (downloadTask == task) {
            downloadTask = null;
            retryPending = failed;
        }
    }

    private File arDir() {
        return new File(context.getFilesDir(), "ar");
    }
}
