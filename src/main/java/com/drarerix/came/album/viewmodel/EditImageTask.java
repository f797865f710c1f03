/*
 * Runs as a NamedTask and writes the photo's path into the shared ImageEditViewModel field before
 * calling firstTask.handle(), so the chain can already read the path when it starts.
 */
package com.drarerix.came.album.viewmodel;

import android.app.Application;

import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.came.album.provider.MediaStoreHelper;
import com.drarerix.came.util.task.NamedTask;

import framework.common.chain.ChainTask;

/**
 * Finds the file of the picked photo, then runs the chain of checks on it.
 */
class EditImageTask extends NamedTask {
    private final ImageEditViewModel viewModel;
    private final ImageInfo image;
    private final Application application;
    private final ChainTask firstTask;

    EditImageTask(ImageEditViewModel viewModel, String name, ImageInfo image, Application application,
                  ChainTask firstTask) {
        super(name);
        this.viewModel = viewModel;
        this.image = image;
        this.application = application;
        this.firstTask = firstTask;
    }

    @Override
    public void execute() {
        String path = image.getImagePath();
        // A photo stored without a path falls back to a media store lookup by content uri; the
        // path can still end up null, and the chain runs anyway.
        if (path == null) {
            path = MediaStoreHelper.queryImagePath(application, image.getImageUri());
        }
        viewModel.imagePath = path;
        firstTask.handle();
    }
}
