/*
 * Runs the soft-focus editing screen. It loads the built-in effects from a plist into a horizontal
 * list, then previews or applies the chosen effect through a SoftFocusController, using a mask
 * read from a DefocusImageView. In auto mode the effect strength comes from the seek bar. In hand
 * mode the user draws or erases the mask with a pen sized by a ChooseThumbView. Preview, apply,
 * undo and mask-confirm work is handed to tasks run by TaskExecutor; the static call* helpers
 * expose private methods such as refreshPreview to code outside the class. onPrepareState loads
 * data, onViewCreated binds views, and onReady starts auto mode and applies the effect id saved in
 * preferences.
 */
package com.drarerix.came.beautymain.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.application.BaseApplication;
import com.meitu.library.util.Debug.Debug;
import com.drarerix.came.beautymain.data.SoftFocusEntity;
import com.drarerix.came.beautymain.nativecontroller.BeautyController2;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.SoftFocusController;
import com.drarerix.came.beautymain.utils.EffectListLoader;
import com.drarerix.came.beautymain.widget.gesturewidget.DefocusImageView;
import com.drarerix.came.materialmanager.ImageSegmentExecutor;
import com.drarerix.came.materialmanager.DownloadListener;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.came.widget.ChooseThumbView;
import com.drarerix.came.widget.CircleDownloadProgressView;
import com.drarerix.came.widget.IconFrontLayout;
import com.drarerix.came.widget.MTLinearLayoutManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.NetworkErrorHelper;

import foundation.common.prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 柔焦界面
 */
public class SoftFocusFragment extends BaseAutoHandModuleFragment
        implements DefocusImageView.DefocusListener, SeekBar.OnSeekBarChangeListener {
    static final String TAG = "SoftFocusFragment";
    /**
     * Fallback id used by getSavedEffectType when no effect id has been stored yet.
     */
    private static final int DEFAULT_EFFECT_ID = 101;
    // 标记是否已经加载完数据
    private boolean dataLoaded = false;

    // 当前柔焦效果
    SoftFocusEntity currentEntity;

    // 是否锁死背景虚化中的画笔/橡皮选项按钮
    private boolean controlsLocked = false;

    // 柔焦数据
    List<SoftFocusEntity> effects;

    // 列表
    private RecyclerView effectList;

    /**
     * Shows the image, holds the editable mask, and reports confirmed edits back through
     * onConfirmDefocus.
     */
    DefocusImageView focusView;

    // 正在处理和加载的标记
    volatile boolean busy = false;

    // 底部栏
    private View bottomBar;

    // 取消应用虚化按钮
    private View cancelLayout;

    // 虚化名称
    TextView defocusNameText;

    // 手动绘制/删除按钮
    private RadioButton drawRadio, eraserRadio;
    private IconFrontLayout effectsButton;

    // 绘图/镂空选择器
    private RadioGroup handModeGroup;

    /**
     * 遮罩
     */
    View transMask;

    // 资源下载监听器
    private DownloadListener downloadListener;

    // 橡皮/画笔尺寸选择
    private ChooseThumbView thumbView;

    /**
     * Created once by createController and reused afterwards; every preview, apply and mask call
     * in this class goes through it.
     */
    SoftFocusController controller;

    // 是否处于自动模式
    boolean autoMode;

    // 是否需要重置自动模式的强度
    boolean pendingReset;

    // 自动模式下隐藏的布局
    View autoLayout;

    /**
     * Non-static inner class, so it reads and writes the fragment's currentEntity, adapter,
     * strengthBar and downloadListener directly.
     */
    class DefocusViewHolder extends RecyclerView.ViewHolder {
        // 封面
        private ImageView thumbImage;
        CircleDownloadProgressView downloadProgress;
        ImageView downloadSign;
        private TextView nameText;
        private RelativeLayout selectedLayout;

        DefocusViewHolder(View itemView) {
            super(itemView);
            thumbImage = (ImageView) itemView.findViewById(R.id.civ_thumbnail);
            selectedLayout = (RelativeLayout) itemView.findViewById(R.id.rl_beauty_defocus_selected);
            downloadProgress = (CircleDownloadProgressView) itemView.findViewById(R.id.download_progress);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            downloadSign = (ImageView) itemView.findViewById(R.id.download_sign);
        }

        /**
         * 素材是否正在下载或等待下载
         */
        private boolean isResourceReady() {
            // True while the download with id 9 is running or queued. Callers use it to avoid
            // starting the download twice and to show the progress view instead.
            return ImageSegmentExecutor.getInstance().isDownloading(9)
                    || ImageSegmentExecutor.getInstance().isWaitingDownload(9);
        }

        /**
         * 选择这一项
         */
        final void selectEntity(SoftFocusEntity entity) {
            // The previously selected row is refreshed before currentEntity changes, so its rebind
            // sees it as unselected. Doing this after the assignment would refresh the new row
            // instead and leave the old highlight in place.
            refreshItem(currentEntity);
            selectedLayout.setVisibility(View.VISIBLE);
            nameText.setTextColor(Color.parseColor("#a945fd"));
            currentEntity = entity;
            // A programmatic setProgress reaches onProgressChanged with fromUser false, which does
            // nothing, so the preview is started explicitly here with cached set to false.
            strengthBar.setProgress(currentEntity.mEffectIntensity);
            previewIntensity(currentEntity.mEffectIntensity, false);
        }

        private void refreshItem(SoftFocusEntity entity) {
            // Does nothing when there is no selection or the list is empty. Rows are matched by
            // mEffectId, and only the first match is refreshed.
            if (entity == null || effects == null || effects.size() <= 0) {
                return;
            }

            for (int i = 0; i < effects.size(); i++) {
                if (entity.mEffectId == effects.get(i).mEffectId) {
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }

        /**
         * 渲染这一项的样式和交互
         */
        void bindEntity(SoftFocusEntity entity) {
            // Selection is decided by id rather than by object identity, so an equal id in a
            // different instance still shows as selected.
            final boolean selected = (currentEntity != null && entity != null && currentEntity.mEffectId == entity.mEffectId);
            selectedLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
            nameText.setTextColor(Color.parseColor(selected ? "#a945fd" : "#333333"));
            // Both download views are reset first because holders are recycled. Without this, a
            // row could keep the progress ring or sign left by a different entity.
            downloadProgress.setVisibility(View.GONE);
            downloadSign.setVisibility(View.GONE);
            if (entity != null) {
                //只有特效103 需要下载 并显示下载标记
                if (entity.mEffectId == 103) {
                    // While the download is in progress, the listener is re-attached so this row's
                    // progress view receives updates. Otherwise the download sign appears only
                    // when the model is not yet on disk.
                    boolean res = isResourceReady();
                    if (res) {
                        registerDownloadListener();
                        downloadProgress.setVisibility(View.VISIBLE);
                        downloadSign.setVisibility(View.GONE);
                    } else {
                        if (!ImageSegmentExecutor.isModelDownloaded()) {
                            downloadSign.setVisibility(View.VISIBLE);
                        }
                    }
                }

                nameText.setText(entity.getEffectName());
            }

            itemView.setOnClickListener(v -> {
                if (entity == null) {
                    return;
                }

                // 点中的项就是当前项，直接返回
                if (currentEntity.mEffectId == entity.mEffectId) {
                    return;
                }

                // 统计
                Map<String, String> statistical = new HashMap<>(4);
                statistical.put("柔焦效果", entity.getStatisticsEffectName());
                statistical.put("柔焦模式", SoftFocusFragment.this.autoMode ? "自动" : "手动");

                // Recorded before the download check, so it holds the tapped row even when the
                // selection is not made on this click.
                lastClickPosition = getAdapterPosition();
                // For effect 103, selection continues only when checkNetworkAndDownload returns
                // true, which happens only when the model is already downloaded. Otherwise a
                // download or a prompt may start, and the click ends with the old selection kept.
                if (entity.mEffectId == 103) {
                    // 下载检测
                    if (!checkNetworkAndDownload(getContext())) {
                        return;
                    }
                }

                showEffectName(entity.getEffectName());
                selectEntity(entity);
            });

        }

        /**
         * 开始下载
         */
        final void startDownload() {
            // Starts the download only when it is neither running nor queued; the listener is
            // registered in both cases.
            if (!isResourceReady()) {
                ImageSegmentExecutor.getInstance().download(9, TAG);
            }

            registerDownloadListener();
        }

        /**
         * 设置下载监听
         */
        private void registerDownloadListener() {
            // One listener is shared by every row. It is created for the first holder that needs
            // it and reused after that.
            if (downloadListener == null) {
                downloadListener = new DownloadProgressListener(this);
            }

            // 下载部件时，设置下载监听器
            if (!ImageSegmentExecutor.getInstance().hasListener(downloadListener)) {
                ImageSegmentExecutor.getInstance().setDownloadListener(downloadListener);
            }
        }

        /**
         * 检测网络是否正常
         */
        private boolean checkNetworkAndDownload(Context context) {
            // 资源已就绪时无需下载
            if (ImageSegmentExecutor.isModelDownloaded()) {
                return true;
            }

            // 检查网络是否正常
            if (!com.meitu.library.util.net.NetworkUtil.isNetworkAvailable(BaseApplication.getApplication())) {
                AlertDialogHelper.showNoNetwork(context);
            } else {
                // On Wi-Fi the download starts at once and this row switches to the progress view.
                // On other networks a confirm dialog is shown, but only if no download is already
                // running or queued.
                boolean wifiConnected = NetworkErrorHelper.isWifiConnected(BaseApplication.getApplication());
                if (wifiConnected) {
                    // wifi有网络，那么继续下载
                    startDownload();
                    downloadProgress.setVisibility(View.VISIBLE);
                    downloadSign.setVisibility(View.GONE);
                } else {
                    boolean resReady = isResourceReady();
                    if (!resReady) {
                        // 提示是否下载
                        AlertDialogHelper.showConfirmDialog(context,
                                getString(R.string.cloud_album_dialog_wifi_tips_download), getString(R.string.ok), getString(R.string.cancel),
                                new DownloadConfirmListener(this));

                    }
                }
            }
            // Also reached after a download has started, so the tapped effect is not selected
            // until the model exists.
            return false;
        }
    }

    /**
     * Reads the fragment's effects list directly, so changing that list requires a notify call on
     * this adapter.
     */
    private class DefocusAdapter extends RecyclerView.Adapter<DefocusViewHolder> {
        /**
         * Thumbnails are scaled to 54 dp, center-cropped and given 4 dp rounded corners. The
         * memory cache stays on and the disk cache is off.
         */
        private RequestOptions options = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).override(com.meitu.library.util.display.DisplayUtil.dpToPx(54.0F)).centerCrop()
                .transform(new RoundedCorners(com.meitu.library.util.display.DisplayUtil.dpToPx(4.0F)));

        DefocusAdapter() {}

        private SoftFocusEntity getItem(int position) {
            // Positions outside 0..size-1, or a null list, give null; onBindViewHolder then leaves
            // the row unbound.
            if (effects != null && position >= 0 && position <= effects.size() - 1) {
                return effects.get(position);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            if (effects != null && !effects.isEmpty()) {
                return effects.size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(DefocusViewHolder holder, int position) {
            SoftFocusEntity item = getItem(position);
            if (item == null) {
                return;
            }
            ImageLoaderProxy.getInstance().loadImage(SoftFocusFragment.this, holder.thumbImage,
                    "file:///android_asset/" + item.mPreviewRes, options);
            holder.bindEntity(item);
        }

        @Override
        public DefocusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beauty_defocus_item, parent, false);
            return new DefocusViewHolder(view);
        }

        private int indexOfEntity(SoftFocusEntity entity) {
            if (effects != null && entity != null) {
                // Uses List.indexOf, so the match follows SoftFocusEntity.equals. It returns -1
                // when either the list or the entity is null.
                return effects.indexOf(entity);
            }
            return -1;
        }
    }

    // 记录上次选中的位置
    int lastClickPosition;

    private DefocusAdapter adapter;

    private boolean firstShow = true;      //标记是否首次显示

    /**
     * 创建实例
     */
    public static SoftFocusFragment newInstance() {
        return new SoftFocusFragment();
    }

    /**
     * 获取保存的效果
     */
    private int getSavedEffectType() {
        // Shares its preference key with saveEffectType. Returns DEFAULT_EFFECT_ID when nothing
        // has been saved.
        int effectId = PrefsUtil.getInt(activity, "KEY_SOFT_FOCUS_TYPE", DEFAULT_EFFECT_ID);

        return effectId;
    }

    /**
     * 保存当前效果
     */
    final void saveEffectType(int effectType) {
        PrefsUtil.putInt(activity, "KEY_SOFT_FOCUS_TYPE", effectType);
    }

    /**
     * Requires currentEntity to be set. It forces auto mode, moves the slider to the entity's
     * intensity, and previews with cached set to true. With that flag, the temp bitmap is kept,
     * and a strength of 0 calls onPreviewApplied.
     */
    private void applySavedEffect() {
        autoMode = true;
        strengthBar.setProgress(getDefaultProgress());
        showEffectName(currentEntity.getEffectName());
        previewIntensity(strengthBar.getProgress(), true);
        setUndoEnabled(false);
        pendingReset = false;
        autoOperateBar.setVisibility(View.VISIBLE);
        handOperateBar.setVisibility(View.GONE);
    }

    private void initAdapter() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(() -> {
            // Builds the adapter at most once, and only after the list and strength bar exist.
            // Both onPrepareState and onViewCreated call this, so whichever of the two runs last does
            // the work.
            if (adapter == null && effectList != null && strengthBar != null) {
                // The slider is set before the adapter exists, so the first bind already sees the
                // current entity's intensity.
                strengthBar.setProgress(getDefaultProgress());
                adapter = new DefocusAdapter();
                adapter.notifyDataSetChanged();
                effectList.setAdapter(adapter);
            }
        });
    }

    private void scrollToSelected() {
        // Posting defers the scroll until the list has been laid out. An index of -1, meaning no
        // current entity or one not in the list, skips the scroll.
        loadingView.setVisibility(View.VISIBLE);
        effectList.post(() -> {
            if (adapter == null) {
                return;
            }

            final int index = adapter.indexOfEntity(currentEntity);
            if (index >= 0) {
                effectList.smoothScrollToPosition(index);
            }
        });
    }

    final boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * 应用特效
     */
    final void applyEffect() {
        // Effects 101 and 103–106 use the kernel and LUT filter path, with strength scaled as
        // progress × 0.104 / max; for example, 50 of 100 gives 0.052. Effects 102 and 107–109 pass
        // the raw progress together with the entity's min and max. Any other id does nothing.
        Bitmap bitmap = focusView.getMaskBitmap(autoMode);
        switch (currentEntity.mEffectId) {
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
                SoftFocusController beautyController = controller;
                beautyController.applyFilterEffect(beautyController.getSourceBitmap(), bitmap,
                        currentEntity.getKernelPath(), currentEntity.getLutPath(),
                        mapEffectToMode(currentEntity.mEffectId), strengthBar.getProgress() * 0.104F / strengthBar.getMax(),
                        currentEntity.gamma);
                break;
            case 102:
                controller.applyBlurEffect(bitmap, strengthBar.getProgress(), currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            case 107:
                controller.applyGlowEffect(bitmap, strengthBar.getProgress(), currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            case 108:
                controller.applyHazeEffect(bitmap, strengthBar.getProgress(), currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            case 109:
                controller.applyMistEffect(bitmap, strengthBar.getProgress(), currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            default:
                break;
        }
    }

    /**
     * A checked position p becomes p / 4. Position 2, set in onViewCreated, gives 0.5, the same
     * value applied there, so the thumb and the pen agree from the start.
     */
    private class ThumbListener implements ChooseThumbView.ThumbPositionListener {

        @Override
        public void onPositionChanged(float value) {
            applyStrength(value, true);
        }

        @Override
        public void onStop() {
            focusView.setShowFocusChangeAnim(false);
        }

        @Override
        public void onPositionChecked(int position) {
            applyStrength(position / 4f, true);
        }

    }

    /**
     * 选中绘制模式
     */
    private void selectDrawOption() {
        Debug.b(TAG, "Choose draw option.");
        // Always shows the size picker. The edited image and DRAW mode are set only once a segment
        // mask exists. Compare is turned off while drawing, and undo follows the controller's
        // history.
        if (thumbView.getVisibility() != View.VISIBLE) {
            thumbView.setVisibility(View.VISIBLE);
        }

        if (controller.hasSegmentMask()) {
            if (controller.getImageData() != null) {
                focusView.showBitmap(controller.getImageData().getImage(), true);
            }
            focusView.setMode(DefocusImageView.Mode.DRAW);
            setUndoEnabled(controller.canUndo());
            setCompareEnabled(false);
        }
    }

    /**
     * 选中擦除模式
     */
    private void selectEraseOption() {
        // Works like selectDrawOption but sets ERASE mode, so the same segment-mask precondition
        // applies.
        Debug.b(TAG, "Choose erase option.");
        if (thumbView.getVisibility() != View.VISIBLE) {
            thumbView.setVisibility(View.VISIBLE);
        }

        if (controller.hasSegmentMask()) {
            if (controller.getImageData() != null) {
                focusView.showBitmap(controller.getImageData().getImage(), true);
            }
            focusView.setMode(DefocusImageView.Mode.ERASE);
            setUndoEnabled(controller.canUndo());
            setCompareEnabled(false);
        }
    }

    /**
     * Returns the screen to hand editing by showing the hand bar and bottom bar and hiding the
     * auto bar and the cancel row. Each visibility check skips a call when the state already
     * matches.
     */
    private void hideEditPanel() {
        if (handOperateBar != null && handOperateBar.getVisibility() != View.VISIBLE) {
            handOperateBar.setVisibility(View.VISIBLE);
        }

        if (autoOperateBar != null && autoOperateBar.getVisibility() != View.GONE) {
            autoOperateBar.setVisibility(View.GONE);
        }

        if (cancelLayout.getVisibility() != View.GONE) {
            cancelLayout.setVisibility(View.GONE);
        }

        if (bottomBar.getVisibility() != View.VISIBLE) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to effect picking. The mask overlay and the pen picker are hidden, the draw/erase
     * choice is cleared, undo is turned off, and the current entity is previewed again with a
     * fresh temp bitmap.
     */
    private void showEditPanel() {
        if (handOperateBar != null && handOperateBar.getVisibility() != View.GONE) {
            handOperateBar.setVisibility(View.GONE);
        }
        if (autoOperateBar != null && autoOperateBar.getVisibility() != View.VISIBLE) {
            autoOperateBar.setVisibility(View.VISIBLE);
        }

        if (cancelLayout.getVisibility() != View.VISIBLE) {
            cancelLayout.setVisibility(View.VISIBLE);
        }

        if (bottomBar.getVisibility() != View.GONE) {
            bottomBar.setVisibility(View.GONE);
        }

        // 取消手动绘制模式的时候，需要取消遮罩显示
        focusView.setShowMask(false);
        // RadioGroup.clearCheck reports id -1 to onCheckedChanged, which passes it to the base
        // class unless ignoreCheckChange is set.
        handModeGroup.clearCheck();
        thumbView.setVisibility(View.INVISIBLE);
        setUndoEnabled(false);
        showEffectName(currentEntity.getEffectName());
        previewIntensity(currentEntity.mEffectIntensity, false);
    }

    /**
     * The mask view is also routed here, but its id matches neither branch, so only the base class
     * handles its clicks.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.tv_effects) {
            showEditPanel();
        } else if (id == R.id.iv_cancel) {
            hideEditPanel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.beauty_soft_focus_fragment, container, false);
    }

    /**
     * commitAllowingStateLoss keeps the add from throwing if the activity has already saved its
     * state. The tag is empty, so the dialog cannot be looked up by tag later.
     */
    private void showDefocusTips() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // 弹出提示框
        DefocusTipsFragment defocusTipsFragment = new DefocusTipsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(defocusTipsFragment, "");
        transaction.commitAllowingStateLoss();

        // 设置成已经展示过了
        PrefsUtil.putBoolean(BaseApplication.getApplication(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO", false);
    }

    /**
     * The mask is made visible before the animator starts, and both listeners receive this
     * fragment. The value runs from 0 to 1.8 over 1800 ms.
     */
    private void animateMaskFade() {
        transMask.setVisibility(View.VISIBLE);
        final ValueAnimator action = ValueAnimator.ofFloat(0, 1.8F);
        action.setDuration(1800);
        action.addUpdateListener(new MaskAlphaUpdateListener(this));
        action.addListener(new MaskFadeEndListener(this));
        action.start();
    }

    /**
     * An empty mask leaves nothing to erase and no effect to change, so the eraser and the effects
     * button are disabled. If eraser mode was active, draw is re-checked when the mask is empty.
     * Undo is offered only in hand mode.
     */
    final void refreshControls() {
        final boolean empty = controller.isMaskEmpty();
        controlsLocked = !empty;
        setUndoEnabled(!autoMode && controller.canUndo());
        eraserRadio.setEnabled(!empty);
        effectsButton.setEnabled(!empty);
        if (!drawRadio.isChecked()) {//如果此时是橡皮模式
            drawRadio.setChecked(empty);
        }
    }

    /**
     * Skipped while ignoreCheckChange is set, which stops programmatic check changes from
     * reopening a mode. Ids other than draw and eraser go to the base class.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        if (ignoreCheckChange) {
            return;
        }

        switch (id) {
            case R.id.rbtn_draw:
                selectDrawOption();
                break;
            case R.id.rbtn_eraser:
                selectEraseOption();
                break;
            default:
                super.onCheckedChanged(group, id);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated runs, so auto mode is already chosen during base setup.
        autoModeSelected = true;
        super.onViewCreated(view, savedInstanceState);
        // 效果列表
        effectList = (RecyclerView) view.findViewById(R.id.rv_defocus_list);
        LinearLayoutManager lm = new MTLinearLayoutManager(activity);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        effectList.setLayoutManager(lm);
        effectList.setItemAnimator(null);
        // strengthBar must exist before initAdapter can build the adapter, which is why the
        // dataLoaded check comes after this line.
        strengthBar = (SeekBar) view.findViewById(R.id.sb_beauty_auto);
        strengthBar.setOnSeekBarChangeListener(this);

        // If onPrepareState has already loaded the effects, the adapter is built now; otherwise
        // onPrepareState builds it once loading finishes.
        if (dataLoaded) {
            initAdapter();
        }

        // 橡皮/画笔 尺寸选择
        thumbView = (ChooseThumbView) view.findViewById(R.id.ctv_beauty_aiming_size);
        thumbView.setOnCheckedPositionListener(new ThumbListener());
        // Position 2 maps to 0.5, matching the applyStrength(0.5f, false) call below, so thumb and
        // pen size start in step.
        thumbView.setmPosition(2);


        drawRadio = (RadioButton) view.findViewById(R.id.rbtn_draw);
        drawRadio.setChecked(true);

        eraserRadio = (RadioButton) view.findViewById(R.id.rbtn_eraser);

        // 更换背景虚化效果
        effectsButton = (IconFrontLayout) view.findViewById(R.id.tv_effects);
        effectsButton.setOnClickListener(this);

        handModeGroup = (RadioGroup) view.findViewById(R.id.rg_hand_mode);
        handModeGroup.setOnCheckedChangeListener(this);


        focusView = (DefocusImageView) view.findViewById(R.id.iv_beauty_focus_view);
        // Shows the current edited image only when the controller already holds image data.
        if (controller.getImageData() != null) {
            focusView.setImageBitmap(controller.getImageData().getImage());
        }
        focusView.setOnDefocusListener(this);

        // 调整笔头尺寸
        applyStrength(0.5f, false);

        // 底部栏
        bottomBar = view.findViewById(R.id.rl_beauty_bottom_bar);

        // 取消柔焦按钮
        cancelLayout = view.findViewById(R.id.ll_cancel);

        // 柔焦名称
        defocusNameText = (TextView) view.findViewById(R.id.tv_beauty_defocus_name);

        // 点击取消更换背景效果按钮
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);

        // 遮罩
        transMask = view.findViewById(R.id.view_trans_mask);
        // Clicks on the mask view go through onClick, where no branch matches its id, so only the
        // base handler reacts.
        transMask.setOnClickListener(this::onClick);

        // Hidden in auto mode and shown in hand mode by setAutoModeVisible.
        autoLayout = view.findViewById(R.id.ll_beauty_hand_mode);
    }

    @Override
    protected void onCompareEnd() {
        // Ending a compare restores the edited image.
        if (controller.getImageData() != null) {
            focusView.showBitmap(controller.getImageData().getImage(), false);
        }
    }

    @Override
    protected void onCompareStart() {
        // Starting a compare shows the source image, passing false in place of the true the draw
        // and erase options pass.
        if (controller.getSourceBitmap() != null) {
            focusView.showBitmap(controller.getSourceBitmap().getImage(), false);
        }
    }

    @Override
    protected void showTutorial() {
        showDefocusTips();
    }

    @Override
    protected void onStartAuto() {
        // Shows loading and hands the work to a save task. The base onStartAuto is reached only
        // through callSuperStartAuto, because this override does not call super.
        if (isActivityAlive() && controller != null) {
            showLoading();
            TaskExecutor.execute(new SaveSoftFocusImageTask(this, "SaveSoftFocusImage"));
        }
    }

    /**
     * Static bridge that lets code outside the class reach the base onStartAuto through
     * superStartAuto.
     */
    static void callSuperStartAuto(SoftFocusFragment fragment) {
        fragment.superStartAuto();
    }

    private void superStartAuto() {
        super.onStartAuto();
    }

    @Override
    protected void onStopAuto() {
        super.onStopAuto();
    }

    @Override
    protected int getDefaultProgress() {
        // Gives 0 when no entity is selected yet, for example before onPrepareState has run.
        return currentEntity != null ? currentEntity.mEffectIntensity : 0;
    }

    @Override
    protected void showAutoMode() {
        // autoMode is set even when the auto bar is already visible, though in that case nothing
        // else changes. If the controller is missing, the method returns before switching any
        // layout.
        autoMode = true;
        if (!isAutoBarVisible()) {
            if (controller == null) {
                return;
            }

            // When a reset is pending, the re-preview of the current entity is skipped.
            if (!pendingReset) {
                showEffectName(currentEntity.getEffectName());
                previewIntensity(currentEntity.mEffectIntensity, false);
            }
            setAutoModeVisible(true, pendingReset);
        }
    }

    @Override
    protected void showHandMode() {
        // Clears autoMode before the layout switch, so mask reads from getMaskBitmap use hand
        // mode.
        autoMode = false;
        setAutoModeVisible(false, false);
    }

    @Override
    protected void refreshOnUiThread() {
        super.refreshOnUiThread();
    }

    @Override
    protected void undoLast() {
        // Loading is shown first, and the undo itself runs off the UI thread.
        showLoading();
        TaskExecutor.execute(new SoftFocusUndoTask(this, "SoftFocus Undo"));
    }

    @Override
    protected void updateAutoState() {
        setUndoEnabled(controller.canUndo());
    }

    @Override
    protected void onPrepareState() {
        // 加载所有内置的效果
        effects = EffectListLoader.parse("defocus/beauty_defocus_effects.plist");
        // Set even when parsing gives an empty list or null, so onViewCreated still calls
        // initAdapter.
        dataLoaded = true;
        if (effects == null || effects.isEmpty()) {
            return;
        }

        // 如果有上次保存的状态，那么就提前设置一下
        int savedEffectType = getSavedEffectType();
        // There is no break, so if ids repeat the last match wins. If nothing matches,
        // currentEntity keeps its earlier value, which is null on the first run.
        for (int i = 0; i < effects.size(); i++) {
            if (savedEffectType == effects.get(i).mEffectId) {
                currentEntity = effects.get(i);
            }
        }

        initAdapter();
    }

    @Override
    protected void onReady() {
        super.onReady();
        // Set before the full-size task starts, which takes the subject's mask only in auto mode.
        autoMode = true;
        // Auto start runs first, then the list scrolls to the saved entity, and finally
        // applySavedEffect previews it.
        startAuto();
        scrollToSelected();
        applySavedEffect();
    }

    @Override
    protected int getFeatureType() {
        return 2;
    }

    /**
     * The step keeps the effect chosen and its strength.
     */
    @Override
    public void applyToModel(ImageStackModel model) {
        // The effect name is recorded only when an entity is selected, but the progress is always
        // taken from the slider.
        super.applyToModel(model);
        if (currentEntity != null) {
            model.setItemName(currentEntity.getStatisticsEffectName());
        }
        model.setProgress(strengthBar.getProgress());
    }

    @Override
    protected BeautyController2 createController() {
        // The controller is built once with a 24 dp radius converted to pixels; later calls return
        // the same instance.
        if (controller == null) {
            int radius = (int) com.meitu.library.util.display.DisplayUtil.dpToPx(24.0F);
            controller = new SoftFocusController(radius);
        }
        return controller;
    }

    @Override
    public boolean canInteract() {
        // Interaction is blocked while busy is true. The field is volatile so a write from another
        // thread is seen here.
        return !busy;
    }

    @Override
    protected void onFlowStart() {
        showTutorial();
    }

    /**
     * 生成蒙层-确认虚化效果，刷新Bitmap
     */
    @Override
    public void onConfirmDefocus(ArrayList<PointF> history, boolean empty, boolean modified, Bitmap original, Bitmap current) {
        // Hands the stroke history, the empty and modified flags and both bitmaps to a task,
        // keeping the mask work off the UI thread.
        TaskExecutor.execute(new ConfirmDefocusTask(this, "Confirm Defocus", history, empty, modified, original, current));
    }


    /**
     * 调整遮罩和刷新操作
     */
    final void applyMaskBitmap(Bitmap mask, boolean empty, boolean save, boolean undo) {
        // Skips the whole update when the view is gone or the mask fails the BitmapUtils.isAvailableBitmap check.
        if (focusView == null || !com.meitu.library.util.bitmap.BitmapUtils.isAvailableBitmap(mask)) {
            return;
        }

        // When saving, the view is not switched to the result. A mask update in the view happens
        // only for undo.
        boolean showResult = !save;
        focusView.setShowMask(!empty);
        if (undo) {
            focusView.updateMask(mask, empty, showResult);
        }

        if (save) {
            // The controller takes the view's mask for the current mode. After refreshControls,
            // controlsLocked is forced to true, overriding the !empty value it just set.
            controller.setMask(focusView.getMaskBitmap(autoMode));
            // 恢复按钮
            MainHandler.post(() -> {
                refreshControls();
                controlsLocked = true;
            });
        }
    }

    /**
     * 设置背景虚化下的画笔/橡皮擦尺寸
     */
    private void applyStrength(float value, boolean preview) {
        // Maps the slider value to a pen size before conversion by DisplayUtil.dpToPx. For example, 0.5 gives
        // (30 + 18) / 2 = 24, 0 gives 9 and 1 gives 39.
        float p = com.meitu.library.util.display.DisplayUtil.dpToPx((value * 60 + 18) / 2f);
        // The view gets the float size while the controller gets it truncated to int; for example,
        // 24.6 px becomes 24.
        focusView.setPenSize(p, preview);
        controller.setPenSize((int) p);
    }

    /**
     * 渲染预览和当前保存图片
     */
    private void refreshPreview(boolean show, boolean animate) {
        // If the activity is gone, the method returns without queuing the UI update, so
        // hideLoading is not reached in that case.
        if (!isActivityAlive()) {
            return;
        }
        // Everything here touches views, so it runs on the UI thread. hideLoading always runs,
        // even without a controller, so the spinner started by showLoading is cleared.
        activity.runOnUiThread(() -> {
            if (controller != null) {
                if (controller.getSourceBitmap() != null && controller.getImageData() != null) {
                    focusView.setShowMask(false);
                    // show selects the source image; otherwise the edited image is shown, always
                    // with the mask overlay off.
                    focusView.setImageBitmap(show ? controller.getSourceBitmap().getImage() : controller.getImageData()
                            .getImage());
                }
                focusView.setMode(DefocusImageView.Mode.NONE);
                // Compare is offered only once the controller reports an applied effect.
                setCompareEnabled(controller.hasEffect());
                // The mask fade runs only when the caller asks for it and the controller needs it,
                // and the mask is reset first so the fade starts from a clean state.
                if (animate && controller.needMaskAnimation()) {
                    focusView.resetMask();
                    animateMaskFade();
                }
            }

            // 停止“处理中”动画
            hideLoading();
        });
    }

    /**
     * Static bridge to applyEffectPreview.
     */
    static void callApplyEffectPreview(SoftFocusFragment fragment, int effectId, int progress) {
        fragment.applyEffectPreview(effectId, progress);
    }

    /**
     * Static bridge to refreshPreview.
     */
    static void callRefreshPreview(SoftFocusFragment fragment, boolean show, boolean animate) {
        fragment.refreshPreview(show, animate);
    }


    /**
     * 展示特效名
     */
    private void showEffectName(String name) {
        if (activity == null) {
            return;
        }
        // The name is set and shown before the alpha-out animation starts, and the listener
        // receives this fragment so it can act when the animation ends.
        final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.filter_name_alpha_out);
        animation.setAnimationListener(new EffectNameAnimationListener(this));

        defocusNameText.setText(name);
        defocusNameText.setVisibility(View.VISIBLE);
        defocusNameText.startAnimation(animation);
    }

    /**
     * 背景虚化特效强度
     */
    protected void previewIntensity(int progress, boolean cached) {
        // Only a cached preview keeps the temp bitmap; any other call clears it before rendering.
        if (!cached) {
            focusView.clearTempBitmap();
        }

        // A strength of 0 shows the source image without running a task, so no loading state is
        // started. A cached call also reports completion through onPreviewApplied.
        if (progress == 0) {
            // 柔焦强度设置为0的时候，默认显示原图
            if (controller.getSourceBitmap() != null) {
                focusView.showBitmap(controller.getSourceBitmap().getImage(), false);
            }
            focusView.setMode(DefocusImageView.Mode.NONE);
            setCompareEnabled(false);
            if (cached) {
                onPreviewApplied();
            }
            return;
        }


        // Loading is shown before the task starts, and the task receives the cached flag.
        if (controller != null) {
            showLoading();
            TaskExecutor.execute(new SoftFocusPreviewTask(this, "SoftFocusPreview", cached));
        }
    }

    @Override
    protected void setAutoModeVisible(boolean show, boolean modified) {
        // The controller's auto flag changes first, then the hand-mode layout, shown only outside
        // auto mode.
        if (controller != null) {
            controller.setAutoMode(show);
        }

        // 不显示自动模式布局的时候需要隐藏底部操作栏
        autoLayout.setVisibility(show ? View.GONE : View.VISIBLE);

        // 切换选中显示的工具栏
        if (show) {
            setUndoEnabled(false);
            pendingReset = false;
            autoOperateBar.setVisibility(View.VISIBLE);
            handOperateBar.setVisibility(View.GONE);
        } else {
            autoOperateBar.setVisibility(View.GONE);
            handOperateBar.setVisibility(View.VISIBLE);
            // 进入手动模式的时候渲染背景虚化的遮罩和按钮效果
            if (controller != null && !controller.isHandModeInitialized()) {
                if (firstShow) {
                    if (focusView != null) {
                        focusView.resetMask();
                    }
                }
                updateAutoState();

                // 编辑界面初始化的时候默认选中橡皮模式
                if (handModeGroup.getCheckedRadioButtonId() != R.id.rbtn_eraser) {
                    handModeGroup.check(R.id.rbtn_eraser);
                } else {
                    selectEraseOption();
                }

                // refreshControls runs only for an empty mask, so the eraser and effects button
                // start disabled.
                if (controller.isMaskEmpty()) {
                    // 刷新按钮
                    refreshControls();
                }
            }

            // The tutorial appears while this flag is true; showDefocusTips sets it to false, so
            // it is shown once.
            if (PrefsUtil.getBoolean(BaseApplication.getApplication(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO")) {
                // 展示引导
                showTutorial();
            }
            firstShow = false;
        }
    }

    /**
     * 特效对应的渲染模式
     */
    public int mapEffectToMode(int effectType) {
        // Unlisted ids keep mode 2, the same mode as 101.
        int mode = 2;
        switch (effectType) {
            case 101:
                mode = 2;
                break;
            case 103:
                mode = 6;
                break;
            case 104:
                mode = 4;
                break;
            case 105:
                mode = 7;
                break;
            case 106:
                mode = 12;
                break;
            default:
                break;

        }

        return mode;
    }

    /**
     * 滑动条自动调节强度
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags show the tip. A positive value gets a "+ " prefix, so 35 shows "+ 35",
        // while 0 shows "0".
        if (!fromUser) {
            return;
        }

        if (progress > 0) {
            showValueTip(getString(R.string.beauty_intensity), "+ " + progress);
        } else {
            showValueTip(getString(R.string.beauty_intensity), String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The preview runs only on release, and only if the value changed. The new intensity is
        // stored on the entity, so selecting it again restores that strength.
        hideValueTip();
        // 记录强度
        if (currentEntity.mEffectIntensity != seekBar.getProgress()) {
            currentEntity.mEffectIntensity = seekBar.getProgress();
            previewIntensity(seekBar.getProgress(), false);
        }
    }

    /**
     * 应用背景虚化预览
     */
    private void applyEffectPreview(int effectId, int progress) {
        // Without a segment mask no preview is made. The filter path reads strength from the
        // slider, while the other paths use the progress argument; all paths read their paths and
        // limits from currentEntity rather than from effectId.
        if (!controller.hasSegmentMask()) {
            return;
        }

        Bitmap bitmap = focusView.getMaskBitmap(autoMode);
        switch (effectId) {
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
                SoftFocusController beautyController = controller;
                beautyController.previewFilterEffect(beautyController.getSourceBitmap(), bitmap,
                        currentEntity.getKernelPath(), currentEntity.getLutPath(),
                        mapEffectToMode(currentEntity.mEffectId), strengthBar.getProgress() * 0.104F / strengthBar.getMax(),
                        currentEntity.gamma);
                break;
            case 102:
                controller.previewBlurEffect(bitmap, progress, currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            case 107:
                controller.previewGlowEffect(bitmap, progress, currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            case 108:
                controller.previewHazeEffect(bitmap, progress, currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            case 109:
                controller.previewMistEffect(bitmap, progress, currentEntity.mMinIntensity, currentEntity.mMaxIntensity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {

    }

}
