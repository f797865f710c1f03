/*
 * Holds the mosaic page's pen state. loadMosaics reads the pens from an XML resource and marks
 * each downloadable pen as present on disk or not. select sends a tapped pen to a download, a
 * purchase request or the selection, and the LiveData fields carry the outcomes to observers.
 * Download progress and results are posted with postValue, so they may come from another thread.
 * Pen use counts keep first-use order and are dropped at onEditFinish unless markScrawled was
 * called.
 */
package com.drarerix.came.beautymain.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.annotation.NonNull;

import com.meitu.library.util.net.NetworkUtil;
import com.drarerix.came.beautymain.data.MosaicItem;
import com.drarerix.came.materialmanager.DownloadTask;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;

/**
 * The mosaic page's pens: read from a property list (an array of dicts with Id, Config,
 * Material, Thumbnail (a drawable name), ThumbnailUrl, DownloadUrl, PayType, ProductId,
 * PurchaseInfo, PenOption and PenParams (floats separated by commas)), the one selected, their
 * downloads and purchases, and which pens were used.
 */
public class MosaicViewModel extends AndroidViewModel {

    /**
     * checkPosition indexes this array, so the default position 2 gives a pen size of 0.5.
     */
    private static final float[] PEN_SIZES = {0.2f, 0.35f, 0.5f, 0.7f, 0.9f};

    private final MutableLiveData<List<MosaicItem>> mosaicList = new MutableLiveData<>();
    private final MutableLiveData<MosaicItem> selectedMosaic = new MutableLiveData<>();
    private final MutableLiveData<MosaicItem> downloadResult = new MutableLiveData<>();
    private final MutableLiveData<MosaicItem> itemUpdate = new MutableLiveData<>();
    private final MutableLiveData<MosaicItem> purchaseRequest = new MutableLiveData<>();
    private final MutableLiveData<Boolean> showAlert = new MutableLiveData<>();
    /**
     * select, find and the purchase check read this backing list; mosaicList only ever gets a copy
     * of it.
     */
    private final List<MosaicItem> items = new ArrayList<>();
    /**
     * A LinkedHashMap, so getUsedIds, getPurchaseStates and getUsageRecord all list pens in
     * first-use order and line up index by index.
     */
    private final Map<String, Integer> usage = new LinkedHashMap<>();
    private int selectedPosition;
    private int checkPosition = 2;
    private boolean eraseMode;
    private boolean scrawled;

    public MosaicViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<MosaicItem>> getMosaicList() {
        return mosaicList;
    }

    public MutableLiveData<MosaicItem> getSelectedMosaic() {
        return selectedMosaic;
    }

    /**
     * A download that ended: status 1 done, 3 failed.
     */
    public MutableLiveData<MosaicItem> getDownloadResult() {
        return downloadResult;
    }

    /**
     * A pen whose row must be drawn again, e.g. for download progress.
     */
    public MutableLiveData<MosaicItem> getItemUpdate() {
        return itemUpdate;
    }

    /**
     * A sold pen picked that is not bought yet.
     */
    public MutableLiveData<MosaicItem> getPurchaseRequest() {
        return purchaseRequest;
    }

    /**
     * A download was asked for without a network.
     */
    public MutableLiveData<Boolean> getShowAlert() {
        return showAlert;
    }

    public List<MosaicItem> getItems() {
        return items;
    }

    public void loadMosaics(Context context, int xmlRes) {
        // Cleared first, so a second load replaces the pens instead of adding to them.
        items.clear();
        // Downloaded pens live as files named by their Id under files/mosaic, the same place
        // download writes to.
        File dir = new File(context.getFilesDir(), "mosaic");
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            MosaicItem item = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("dict".equals(parser.getName())) {
                        item = new MosaicItem();
                    } else if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else if (item != null && key != null) {
                        set(context, item, key, parser.nextText());
                        key = null;
                    }
                } else if (event == XmlPullParser.END_TAG && "dict".equals(parser.getName()) && item != null) {
                    // Only pens with a DownloadUrl get a status here: 1 when their file exists, 3
                    // (to be downloaded) when it doesn't. A pen with a DownloadUrl but no Id makes
                    // new File throw, and the catch below empties the list.
                    if (item.getDownloadUrl() != null) {
                        File material = new File(dir, item.getId());
                        item.setStatus(material.exists() ? 1 : 3);
                        if (material.exists()) {
                            item.setMaterialPath(material.getPath());
                        }
                    }
                    // The position is the index in items at load time.
                    item.setPosition(items.size());
                    items.add(item);
                    item = null;
                }
            }
        } catch (XmlPullParserException | IOException | RuntimeException e) {
            // Any error, including a bad number in set, leaves no pens rather than a partial list.
            items.clear();
        }
        // A copy is published, so a later load that clears items can't change what observers
        // already hold.
        mosaicList.setValue(new ArrayList<>(items));
    }

    /**
     * Picks the pen at position: one to be downloaded starts downloading, a sold one not bought
     * asks for the purchase, any other becomes the selected pen.
     */
    public void select(int position, MosaicItem item) {
        if (item == null) {
            return;
        }
        // The position is recorded even when the tap only starts a download or a purchase request.
        selectedPosition = position;
        item.setPosition(position);
        // Status 3 starts a download. Status 2, a download already running, returns early, so a
        // second tap starts no second task. A sold pen that is already on disk but not bought
        // still goes to purchaseRequest.
        if (item.getStatus() == 3) {
            download(item);
        } else if (item.getStatus() == 2) {
            return;
        } else if (item.getPayType() == 1 && !isBought(item)) {
            purchaseRequest.setValue(item);
        } else {
            selectedMosaic.setValue(item);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isEraseMode() {
        return eraseMode;
    }

    public void setEraseMode(boolean eraseMode) {
        this.eraseMode = eraseMode;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        // Clamped to 0..4; for example 7 becomes 4 and -1 becomes 0, so getPenSize stays inside
        // PEN_SIZES.
        this.checkPosition = Math.max(0, Math.min(PEN_SIZES.length - 1, checkPosition));
    }

    /**
     * The pen size of the size chosen, 0..1.
     */
    public float getPenSize() {
        return PEN_SIZES[checkPosition];
    }

    public void recordUsed(String id) {
        Integer count = usage.get(id);
        // The first use counts as 1 and also fixes the pen's place in every report.
        usage.put(id, count == null ? 1 : count + 1);
    }

    /**
     * The user painted with a pen.
     */
    public void markScrawled() {
        scrawled = true;
    }

    /**
     * Editing ends: pens counted only when the user painted.
     */
    public void onEditFinish() {
        if (!scrawled) {
            // When nothing was painted, all recorded uses are dropped, so the reports come out
            // empty.
            usage.clear();
        }
    }

    public List<String> getUsedIds() {
        return new ArrayList<>(usage.keySet());
    }

    /**
     * For each pen used, "1" when it is bought (or free), else "0".
     */
    public List<String> getPurchaseStates() {
        List<String> states = new ArrayList<>();
        for (String id : usage.keySet()) {
            MosaicItem item = find(id);
            // An id no longer found in items counts as bought, as does any pen whose PayType isn't
            // 1.
            states.add(item == null || item.getPayType() != 1 || isBought(item) ? "1" : "0");
        }
        return states;
    }

    /**
     * Each pen used with how often, e.g. "1001:3".
     */
    public List<String> getUsageRecord() {
        List<String> record = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : usage.entrySet()) {
            record.add(entry.getKey() + ":" + entry.getValue());
        }
        return record;
    }

    private MosaicItem find(String id) {
        for (MosaicItem item : items) {
            // Pens without an Id never match.
            if (item.getId() != null && item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private boolean isBought(MosaicItem item) {
        // A subscription unlocks every sold pen; without one, the pen's own product must have been
        // purchased.
        return BillingPrefs.isSubscribed() || (item.getProductId() != null && AppPrefs.isPurchased(item.getProductId()));
    }

    private void download(MosaicItem item) {
        // Without a network the item is left unchanged and only the alert is raised.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            showAlert.setValue(true);
            return;
        }
        File target = new File(new File(getApplication().getFilesDir(), "mosaic"), item.getId());
        target.getParentFile().mkdirs();
        // Status 2 is set and shown before the task starts, which makes select ignore further taps
        // on this pen.
        item.setStatus(2);
        itemUpdate.setValue(item);
        DownloadTask task = DownloadTask.create(item.getDownloadUrl(), target.getPath());
        task.setOnProgressListener((t, downloaded, total) -> {
            // Percent done: 300 of 1200 bytes gives 300*100/1200 = 25. A total of 0 or less shows
            // 0.
            item.setDownloadProgress(total > 0 ? (int) (downloaded * 100 / total) : 0);
            itemUpdate.postValue(item);
        });
        task.setOnSuccessListener((t, output) -> {
            // The path stored is the file the task reports, and status 1 makes later taps select
            // the pen.
            item.setMaterialPath(output.getPath());
            item.setStatus(1);
            downloadResult.postValue(item);
        });
        task.setOnFailureListener(t -> {
            // Set back to 3, so another tap retries the download.
            item.setStatus(3);
            downloadResult.postValue(item);
        });
        task.start();
    }

    /**
     * Maps one dict key onto the item; unknown keys are ignored, and integer values are trimmed
     * before parsing.
     */
    private static void set(Context context, MosaicItem item, String key, String value) {
        switch (key) {
            case "Id":
                item.setId(value);
                break;
            case "Config":
                item.setConfigPath(value);
                break;
            case "Material":
                item.setMaterialPath(value);
                break;
            case "Thumbnail":
                // getIdentifier returns 0 when no drawable has that name.
                item.setThumbnailRes(context.getResources().getIdentifier(value, "drawable", context.getPackageName()));
                break;
            case "ThumbnailUrl":
                item.setThumbnailUrl(value);
                break;
            case "DownloadUrl":
                item.setDownloadUrl(value);
                break;
            case "PayType":
                item.setPayType(Integer.parseInt(value.trim()));
                break;
            case "ProductId":
                item.setProductId(value);
                break;
            case "PurchaseInfo":
                item.setPurchaseInfo(value);
                break;
            case "PenOption":
                item.setPenOption(Integer.parseInt(value.trim()));
                break;
            case "PenParams":
                // For example "0.5, 1,2" gives {0.5, 1.0, 2.0}. Any part that isn't a float
                // throws, and loadMosaics then empties the whole list.
                String[] parts = value.split(",");
                float[] params = new float[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    params[i] = Float.parseFloat(parts[i].trim());
                }
                item.setPenParams(params);
                break;
            default:
                break;
        }
    }
}
