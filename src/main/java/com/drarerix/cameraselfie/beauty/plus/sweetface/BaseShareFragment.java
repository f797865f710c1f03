package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elrovio.camera.beauty.ShareResultCallback;
import com.drarerix.came.util.MediaStoreUtil;
import com.drarerix.came.widget.ShareChannels;

import java.util.List;

/**
 * Base of the share page shown after a picture is saved. It reads the picture and the page's kind
 * from its arguments, lists the share channels, shares the picture to the chosen app and tells its
 * host when it is closed.
 */
public abstract class BaseShareFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by a host activity that removes the share page itself when it is closed.
     */
    public interface AlbumPreviewListener {
        void onShareDismiss();
    }

    /**
     * One share channel: its name, the app it shares to (null for the system chooser) and its
     * button background.
     */
    public static class ShareItem {
        final String name;
        final String packageName;
        final int backgroundRes;

        public ShareItem(String name, String packageName, int backgroundRes) {
            this.name = name;
            this.packageName = packageName;
            this.backgroundRes = backgroundRes;
        }
    }

    protected Activity mActivity;
    /**
     * The page that saved the picture (EXTRA_SHARE_PIC_FROM): 3 the beauty editor, 5 and 9 the
     * pages that close without an exit animation of the fragment, 16 the puzzle.
     */
    protected int shareType;
    /**
     * Where the beauty editor was opened from (EXTRA_BEAUTY_MAIN_FROM), passed on to the album.
     */
    public int extraFrom;
    public String imagePath;
    protected boolean saved;
    protected boolean showGuide;
    /**
     * The app has no ad network, so the ad icon is never shown.
     */
    protected boolean showAdIcon = false;
    /**
     * When set, dismiss plays exitAnimId on this container.
     */
    protected RelativeLayout animContainer;
    protected int exitAnimId;
    boolean animating;
    ShareResultCallback shareCallback;
    private Uri imageUri;

    protected abstract void initData();

    public abstract void gotoBilling(String from);

    protected boolean isFullScreen() {
        return false;
    }

    public void setShareCallback(ShareResultCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            shareType = args.getInt("EXTRA_SHARE_PIC_FROM");
            extraFrom = args.getInt("EXTRA_BEAUTY_MAIN_FROM");
            imagePath = args.getString("EXTRA_SAVE_PIC_PATH");
            imageUri = args.getParcelable("EXTRA_SAVE_PIC_PATH_URI");
            saved = args.getBoolean("EXTRA_SAVE_PIC_SUCCESSFUL");
            showGuide = args.getBoolean("EXTRA_NEED_SAVE_PIC");
        }
        if (isFullScreen() && mActivity != null) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onShareLinkVisible(saved);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Shows or hides the share-link panel; the base page has none.
     */
    public void onShareLinkVisible(boolean show) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void release() {
        shareCallback = null;
    }

    /**
     * Lists the share channels of the device's country as buttons.
     */
    protected void setupView(RecyclerView recyclerView) {
        List<ShareItem> items = ShareChannels.getShareTargets(mActivity, false, ShareChannels.MODE_ALL);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, Math.max(1, Math.min(items.size(), 5))));
        recyclerView.setAdapter(new ShareItemAdapter(items));
    }

    /**
     * Shows the app's own offer in place of an ad; a tap opens the subscription page.
     */
    protected void setupView(RelativeLayout defaultAdLayout) {
        defaultAdLayout.setVisibility(View.VISIBLE);
        defaultAdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_default_ad) {
            gotoBilling("share_default_ad");
        }
    }

    /**
     * Closes the page: plays the exit animation when one is set, and once it ends lets the host
     * remove the page, or removes it here.
     */
    public void dismiss() {
        if (animContainer != null && exitAnimId != 0 && mActivity != null) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, exitAnimId);
            animation.setAnimationListener(new ShareAnimationListener(this));
            animating = true;
            animContainer.startAnimation(animation);
            return;
        }
        removePage();
    }

    void removePage() {
        if (mActivity instanceof AlbumPreviewListener) {
            ((AlbumPreviewListener) mActivity).onShareDismiss();
        } else if (isAdded() && getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Goes on editing: the share page closes.
     */
    protected void goNext() {
        dismiss();
    }

    /**
     * Back to the home screen, reusing the one already open.
     */
    protected void goHome() {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        mActivity.finish();
    }

    /**
     * Whether the picture was saved from the beauty editor.
     */
    boolean isEditMode() {
        return shareType == 3;
    }

    /**
     * Shares the picture through the system chooser.
     */
    void onShareClick() {
        sharePicture(null);
    }

    void openAirbrushApp() {
        openApp("com.magicv.airbrush");
    }

    void openMakeupApp() {
        openApp("com.meitu.makeup");
    }

    private void openApp(String packageName) {
        if (mActivity == null) {
            return;
        }
        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void sharePicture(String packageName) {
        if (mActivity == null) {
            return;
        }
        // The saved file is shared: the editor's URI argument is its original's.
        Uri uri = TextUtils.isEmpty(imagePath) ? imageUri : MediaStoreUtil.getUri(imagePath, mActivity);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            if (packageName != null && mActivity.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                intent.setPackage(packageName);
                startActivity(intent);
            } else {
                startActivity(Intent.createChooser(intent, null));
            }
        } catch (ActivityNotFoundException e) {
            // no app takes the picture
        }
    }

    private class ShareItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ShareItem> items;

        ShareItemAdapter(List<ShareItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView button = new ImageView(parent.getContext());
            int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
            button.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(button) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShareItem item = items.get(position);
            holder.itemView.setBackgroundResource(item.backgroundRes);
            holder.itemView.setContentDescription(item.name);
            holder.itemView.setOnClickListener(v -> sharePicture(item.packageName));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
