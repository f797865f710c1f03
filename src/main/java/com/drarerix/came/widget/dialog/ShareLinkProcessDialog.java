/*
 * Builds a confirmation dialog from the image paths and the share type in its arguments. On OK it
 * turns each path into a URI with MediaStoreUtil and opens a chooser for ACTION_SEND_MULTIPLE. The
 * title shows how many images there are, and Cancel only closes the dialog. The share type is used
 * for nothing but the analytics event logged just before the chooser opens.
 */
package com.drarerix.came.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.MediaStoreUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;

/**
 * Confirms sharing the chosen photos in full quality, then hands them to the system share sheet.
 * Kept as a fragment so it survives rotation.
 */
public class ShareLinkProcessDialog extends DialogFragment {

    private static final String KEY_IMAGE_PATHS = "image_paths";
    private static final String KEY_SHARE_TYPE = "share_type";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builder always stores a list, empty by default, so with no images the title ends in (0).
        ArrayList<String> paths = getArguments().getStringArrayList(KEY_IMAGE_PATHS);
        int shareType = getArguments().getInt(KEY_SHARE_TYPE);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.hd_share) + " (" + paths.size() + ")")
                .setPositiveButton(R.string.ok, (dialog, which) -> share(paths, shareType))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void share(ArrayList<String> paths, int shareType) {
        // One URI per path, in the same order, each resolved against the fragment's activity.
        ArrayList<Uri> uris = new ArrayList<>(paths.size());
        for (String path : paths) {
            uris.add(MediaStoreUtil.getUri(path, getActivity()));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard image type lists apps that accept any image format.
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Gives the receiving app read access to the content URIs in the stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Analytics.logEvent("hd_share", "share_type", String.valueOf(shareType));
        // The chooser lets the user pick the target each time and uses the same title string as
        // the dialog.
        startActivity(Intent.createChooser(intent, getString(R.string.hd_share)));
    }

    public static class Builder {
        /**
         * Starts empty, so build() without setImagePaths still hands the dialog a list.
         */
        private ArrayList<String> imagePaths = new ArrayList<>();
        private int shareType;

        public Builder setImagePaths(ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
            return this;
        }

        /**
         * Where the share was started from; it goes into the statistics.
         */
        public Builder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareLinkProcessDialog build() {
            Bundle args = new Bundle();
            args.putStringArrayList(KEY_IMAGE_PATHS, imagePaths);
            args.putInt(KEY_SHARE_TYPE, shareType);
            ShareLinkProcessDialog dialog = new ShareLinkProcessDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
