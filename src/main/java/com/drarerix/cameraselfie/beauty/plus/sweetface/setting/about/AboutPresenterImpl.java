/*
 * Looks up the running app's version name through PackageManager and hands it to the about view.
 * Both the context and the view come from the constructor, and the about screen passes itself as
 * each.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meitu.library.util.Debug.Debug;

public class AboutPresenterImpl implements AboutContract.AboutPresenter {
    private AboutContract.AboutView view;
    private Context context;

    public AboutPresenterImpl(Context context, AboutContract.AboutView view){
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadVersion() {
        // Without a context there is no PackageManager, so nothing is reported and the version
        // text keeps its layout value.
        if (null == context){
            return;
        }
        String versionName ;
        PackageManager manager = context.getPackageManager();
        //封装的应用信息类 PackageInfo
        PackageInfo info=null;
        // Any lookup failure, such as the app's own package not being found, is passed to Debug.c
        // and showVersion is not called.
        try {
            info=manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            if (view != null) {
                view.showVersion(versionName);
            }
        } catch (Exception e){
            Debug.c(e);
        }
    }
}
