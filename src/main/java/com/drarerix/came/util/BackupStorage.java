package com.drarerix.came.util;

import android.os.Environment;

/**
 * Where copies of the original photos are kept while they are edited.
 */
public class BackupStorage {

    public static final String BACKUP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Android/data/com.drarerix.cameraselfie.beauty.plus.sweetface/backup";
}
