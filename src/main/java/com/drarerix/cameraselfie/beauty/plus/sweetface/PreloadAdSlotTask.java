/*
 * Reads AR material groups from the database on the background thread, then on the main thread
 * visits at most the first three groups and reads the ad slot id of each one that is an IP group
 * or has number 6.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.meitu.library.application.BaseApplication;
import com.meitu.room.database.DBHelper;
import com.meitu.template.bean.ArMaterialGroup;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.task.NamedTask;

import java.util.List;

class PreloadAdSlotTask extends NamedTask {
    final HomeViewModel viewModel;

    PreloadAdSlotTask(HomeViewModel homeViewModel, String name) {
        super(name);
        viewModel = homeViewModel;
    }

    @Override
    public void execute() {
        // The database read happens here, off the main thread; only the loop over its result is
        // posted to the main handler.
        List<ArMaterialGroup> materialGroups = DBHelper.getArMaterialGroups(BaseApplication.getApplication());
        MainHandler.post(() -> {
            if (materialGroups != null && !materialGroups.isEmpty()) {
                for (int i = 0; i < materialGroups.size(); i++) {
                    // Only indices 0, 1 and 2 are examined and index 3 breaks the loop: with five
                    // groups, groups 0 to 2 are checked and groups 3 and 4 are never visited.
                    if (i <= 2) {
                        ArMaterialGroup materialGroup = materialGroups.get(i);
                        // A group qualifies if getIsIp is 1 or getNumber is 6; for example, isIp 0
                        // with number 6 qualifies.
                        if (materialGroup.getIsIp() == 1 || materialGroup.getNumber() == 6) {
                            materialGroup.getAdSlotId();
                        }
                    } else {
                        break;
                    }
                }
            }
        });
    }
}
