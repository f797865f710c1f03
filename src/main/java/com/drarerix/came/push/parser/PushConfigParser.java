package com.drarerix.came.push.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meitu.library.helper.app.AppInfo;
import com.drarerix.came.push.bean.IconSwitchBean;
import com.drarerix.came.push.bean.PushBean;
import com.drarerix.came.push.bean.PushDataBean;
import com.drarerix.came.push.bean.PushInfoGroup;
import com.drarerix.came.push.manager.PushPopupManager;
import com.drarerix.came.util.DialogUtil;

import java.util.Iterator;

/**
 * Reads the parts of the push config that need checking before use: the popups, and whether a
 * switch applies to this app version.
 */
public final class PushConfigParser {

    private PushConfigParser() {
    }

    /**
     * Keeps the popups that are inside their time window and were not shown before. Null when the
     * config has none or does not parse.
     */
    public static PushInfoGroup parsePushInfo(Context context, JsonElement pushInfo) {
        if (pushInfo == null || pushInfo.isJsonNull()) {
            return null;
        }
        PushInfoGroup group;
        try {
            group = new Gson().fromJson(pushInfo, PushInfoGroup.class);
        } catch (JsonParseException e) {
            return null;
        }
        if (group == null || group.items == null) {
            return group;
        }
        long nowSeconds = System.currentTimeMillis() / 1000;
        Iterator<PushBean> iterator = group.items.iterator();
        while (iterator.hasNext()) {
            PushBean item = iterator.next();
            boolean early = item.startTime > 0 && nowSeconds < item.startTime;
            boolean late = item.endTime > 0 && nowSeconds > item.endTime;
            if (early || late || PushPopupManager.isShown(context, item)) {
                iterator.remove();
            }
        }
        return group;
    }

    public static boolean isSwitchValid(PushDataBean.SwitchBean switchBean) {
        return isVersionMatched(switchBean.versionRule, switchBean.minVersion, switchBean.maxVersion);
    }

    public static boolean isIconValid(IconSwitchBean iconSwitch) {
        return isVersionMatched(iconSwitch.versionRule, iconSwitch.minVersion, iconSwitch.maxVersion);
    }

    private static boolean isVersionMatched(int versionRule, String minVersion, String maxVersion) {
        return DialogUtil.isVersionMatched(versionRule, AppInfo.getVersionName(), minVersion, maxVersion);
    }
}
