/*
 * Wraps one promotion config and decides, from counters kept in PromotionPrefs, whether its
 * dialogs may show. tryShow gates the promotion dialog and counts entries until the threshold is
 * reached. canShow and showDialog serve the rating dialog, whose display count ConfirmDialogTask
 * and DialogCallback update. Counter keys come from the config and, when a flag is true, get
 * BEAUTY_SUFFIX so the two variants count separately. The item also listens to the promotion
 * dialog and uses startTime, set by DialogShowTask, to time clicks.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.drarerix.came.util.MainHandler;
import com.drarerix.came.widget.dialog.PromotionDialog;
import com.drarerix.came.widget.dialog.RatingDialog;
import com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.storage.PromotionPrefs;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.AbTestHelper;

import java.util.HashMap;
import java.util.Map;

public class PromotionItem implements PromotionDialog.OnActionListener {
    /**
     * Appended to the score and show-count keys when a flag argument is true; for example, key "K"
     * becomes "K_BEAUTY".
     */
    private static final String BEAUTY_SUFFIX = "_BEAUTY";
    PromotionConfig config;
    boolean requiresNetwork;
    /**
     * Milliseconds at which the promotion dialog was last shown; it stays 0 until DialogShowTask
     * sets it.
     */
    long startTime;
    private boolean allowed;
    /**
     * When true, isAllowedToShow returns allowed instead of asking AbTestHelper for group
     * membership.
     */
    private boolean useAllowedFlag;

    public PromotionItem(@NonNull PromotionConfig config) {
        this.requiresNetwork = false;
        this.startTime = 0L;
        this.allowed = false;
        this.useAllowedFlag = false;
        this.config = config;
    }

    /**
     * True only when the config has a non-empty save-time key and the boolean stored under it is
     * true; once saveShownFlag has set it, tryShow refuses to show.
     */
    private boolean hasCachedData(Context context) {
        return config != null &&
                config.getSaveTimeKey() != null &&
                !config.getSaveTimeKey().isEmpty() &&
                PromotionPrefs.getBoolean(context, config.getSaveTimeKey());
    }

    private void saveShownFlag(Context context, boolean flag) {
        if (config != null &&
                config.getSaveTimeKey() != null &&
                !config.getSaveTimeKey().isEmpty()) {
            PromotionPrefs.putBoolean(context, config.getSaveTimeKey(), flag);
        }
    }

    /**
     * Reads the int under the config's enter-count key, or 0 when that key is null or empty;
     * tryShow uses this as its entry counter.
     */
    private int readShowCount(Context context) {
        if (config != null &&
                config.getEnterCountKey() != null &&
                !config.getEnterCountKey().isEmpty()) {
            return PromotionPrefs.getInt(context, config.getEnterCountKey());
        }

        return 0;
    }

    /**
     * Writes under the score key, adding the suffix when flag is true; does nothing when the
     * config has no score key.
     */
    void writeDisplayCount(Context context, int count, boolean flag) {
        if (config != null &&
                config.getScoreKey() != null &&
                !config.getScoreKey().isEmpty()) {
            final String key = flag ? config.getScoreKey() + BEAUTY_SUFFIX : config.getScoreKey();
            PromotionPrefs.putInt(context, key, count);
        }
    }

    final int getDisplayCount(Context context, boolean flag) {
        if (config != null &&
                config.getScoreKey() != null &&
                !config.getScoreKey().isEmpty()) {
            final String key = flag ? config.getScoreKey() + BEAUTY_SUFFIX : config.getScoreKey();
            return PromotionPrefs.getInt(context, key);
        }

        return 0;
    }

    public void setUseAllowedFlag(boolean flag) {
        this.useAllowedFlag = flag;
    }

    /**
     * Reads the int under the show-count key, suffixed when flag is true; tryShow compares it
     * against 1 for both variants.
     */
    private int readEnterCount(Context context, boolean flag) {
        if (config != null &&
                config.getShowCountKey() != null &&
                !config.getShowCountKey().isEmpty()) {
            final String key = flag ? config.getShowCountKey() + BEAUTY_SUFFIX : config.getShowCountKey();
            return PromotionPrefs.getInt(context, key);
        }

        return 0;
    }

    public boolean tryShow(Activity context, boolean flag) {
        // True when either variant's show-count value is above 1; it only blocks the dialog
        // together with isReadyToShow below.
        final boolean isOverMaxShowCount = readEnterCount(context, false) > 1 || readEnterCount(context, true) > 1;
        // The network check runs only for items with requiresNetwork. addMatchedItem sets that on
        // experiment variants.
        final boolean networkError = requiresNetwork && !com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(context);

        // Any one of these blocks the dialog: no config, the over-count case with isReadyToShow
        // true, a beauty-variant display count of at least 1, no network when one is needed, or
        // the shown flag already saved.
        if (config == null ||
                (isOverMaxShowCount && config.isReadyToShow(context)) ||
                getDisplayCount(context, true) >= PromotionConfig.minShowCount ||
                networkError ||
                hasCachedData(context)) {
            return false;
        }

        // The dialog is only shown from the second counted entry on.
        final int showCount = readShowCount(context);
        // Trace: on the first call the counter reads 0, so 1 is written and false is returned; on
        // the next call it reads 1, which is at least 1, so the dialog may be posted.
        if (showCount >= PromotionConfig.minShowCount) {
            // If shouldShow fails or flag is true, the counter is left unchanged and false is
            // returned, so a later call can try again.
            if (config.shouldShow(context) && !flag) {
                // The dialog is built on the main thread, so this method returns before the dialog
                // appears.
                MainHandler.post(new DialogShowTask(this, context));
                // Saving the flag makes hasCachedData true, which makes later tryShow calls return
                // false.
                saveShownFlag(context, true);
                return true;
            }
        } else {
            writeShowCount(context, showCount + 1);
        }

        return false;
    }

    private void writeEnterCount(Context context, int count, boolean flag) {
        if (config != null &&
                config.getShowCountKey() != null &&
                !config.getShowCountKey().isEmpty()) {
            final String key = flag ? config.getShowCountKey() + BEAUTY_SUFFIX : config.getShowCountKey();
            PromotionPrefs.putInt(context, key, count);
        }

    }

    /**
     * PromotionManager keys its active items by this id; 0 is returned when there is no config.
     */
    public int getId() {
        if (config != null) {
            return config.getExperimentCode();
        }

        return 0;
    }

    public void setRequiresNetwork(boolean requires) {
        requiresNetwork = requires;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    /**
     * Posts the rating dialog to the main thread; the return value is false on every call.
     */
    public boolean showDialog(Context context, RatingDialog.OnRateListener callback, boolean flag) {
        MainHandler.post(new ConfirmDialogTask(this, context, flag, callback));
        return false;
    }

    /**
     * True only with a config, the network available if required, a display count below 1 for the
     * chosen variant, and isReadyToShow true. So one shown rating dialog (count 1) or one rating
     * (count 2) stops it.
     */
    public boolean canShow(Context context, boolean flag) {
        if (config != null) {
            final boolean networkError = requiresNetwork && !com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(context);
            if (!networkError &&
                    getDisplayCount(context, flag) < PromotionConfig.minShowCount) {
                return config.isReadyToShow(context);
            }
        }

        return false;
    }

    /**
     * Writes the entry counter under the same enter-count key that readShowCount reads.
     */
    private void writeShowCount(Context context, int count) {
        if (config != null &&
                config.getEnterCountKey() != null &&
                !config.getEnterCountKey().isEmpty()) {
            PromotionPrefs.putInt(context, config.getEnterCountKey(), count);
        }

    }

    public boolean isAllowedToShow(Context context) {
        return useAllowedFlag ? allowed : AbTestHelper.isInGroup(context, getId());
    }

    @Override
    public void onPositiveClick() {
        final long stayTime = System.currentTimeMillis() - startTime;

        Map<String, String> configParams = new HashMap<>(4);
        configParams.put("弹窗展示时长", formatDuration(stayTime));
        configParams.put("实验abcode", "" + config.getExperimentCode());
    }

    @Override
    public void onClose(boolean isLearnMorePage) {
        Map<String, String> configParams = new HashMap<>(4);
        configParams.put("实验abcode", "" + config.getExperimentCode());
        configParams.put("位置", isLearnMorePage ? "learnmore页关闭" : "弹窗首页关闭");
    }

    @Override
    public void onNegativeClick() {
        final long stayTime = System.currentTimeMillis() - startTime;

        Map<String, String> configParams = new HashMap<>(4);
        configParams.put("弹窗展示时长", formatDuration(stayTime));
        configParams.put("实验abcode", "" + config.getExperimentCode());
    }

    /**
     * Buckets a duration into a one-second range. For example, 2300 ms gives 2.3 s, whose ceiling
     * is 3, so the result is "2-3s". 10000 ms gives "9-10s", and anything above 10 s gives the
     * over-10 label.
     */
    private String formatDuration(long duration) {
        final float seconds = duration / 1000.0f;
        final int max = (int) Math.ceil(seconds);
        final int min = max - 1;
        return seconds > 10.0f ? "10s以上" : min + "-" + max + "s";
    }
}
