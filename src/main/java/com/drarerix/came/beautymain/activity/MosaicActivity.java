/*
 * Hosts the mosaic editing screen, with a horizontal list of mosaic materials above a pen surface
 * that paints onto the image taken from ControllerRegistry. onCreate binds the layout, then
 * initViews creates the view model, handler and listeners before bindObservers starts loading
 * materials, because the observers rely on viewModel, adapter and the binding. Taps and the
 * intent's default id go to viewModel.select, and the getSelectedMosaic observer marks the adapter
 * item and applies that item's config to the pen view. Pen undo and redo callbacks post messages
 * to a weakly held handler, which recomputes the toolbar buttons on the main thread. Applying
 * renders the result, pushes it onto the image stack and finishes with RESULT_OK, while paid
 * materials go through a purchase dialog whose outcome returns in onActivityResult.
 */
package com.drarerix.came.beautymain.activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.RequestOptions;
import com.meitu.library.util.Debug.Debug;
import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;
import com.meitu.mtlab.beautyplus.system.MTlabLibraryConfig;
import com.drarerix.came.beautymain.data.MosaicItem;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.viewmodel.MosaicViewModel;
import com.drarerix.came.beautymain.widget.AimingChooseView;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.ResUtil;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.widget.CircleDownloadProgressView;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.dialog.PurchaseDialog2;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.Glides;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MosaicActivityBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import app.common.prefs.AppPrefs;
import common.data.prefs.BillingPrefs;
import framework.common.prefs.MosaicPrefs;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *  desc :  马赛克编辑页
 * </pre>
 */

public class MosaicActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Message codes for handleStateMessage, whose switch acts on MSG_RESET, MSG_SYNC_BUTTONS and
     * MSG_UNDO_REDO_CHANGED and does nothing for any other code.
     */
    private static final int MSG_RESET = 0;//重置
    private static final int MSG_SYNC_BUTTONS = 1;
    private static final int MSG_PENDING = 2;
    private static final int MSG_CLEAR = 3;
    private static final int MSG_UNDO_REDO_CHANGED = 4;
    private static final int MSG_SAVE_DONE = 6;
    private static final int MSG_FINISH = 7;

    /**
     * Request code matched in onActivityResult; results with any other code are handed to
     * purchaseDialog when it exists.
     */
    private static final int REQUEST_PURCHASE = 0x49;
    /**
     * Intent extra naming the material id to preselect; when it is missing or empty, selectDefault
     * selects the first item instead.
     */
    public static final String EXTRA_DEFAULT_SELECT_ID = "DEFAULT_SELECT_ID";

    MosaicViewModel viewModel;
    MosaicActivityBinding binding;
    MosaicAdapter adapter;
    /**
     * Kept in a field so one dialog instance is updated and reused across purchase requests.
     */
    PurchaseDialog2 purchaseDialog;

    private Dialog waitingDialog;

    /**
     * Holds the activity through a WeakReference so queued messages do not keep it alive, and
     * drops any message that arrives after the activity is collected or finishing.
     */
    private static class MosaicHandler extends Handler {

        private final WeakReference<MosaicActivity> activityRef;

        public MosaicHandler(MosaicActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MosaicActivity editActivity = activityRef.get();
            if (editActivity == null || editActivity.isFinishing()) {
                return;
            }
            editActivity.handleStateMessage(msg);
        }
    }

    private MosaicHandler mHandler = null;

    /**
     * Starts loading materials from the plist_mosaic XML resource and subscribes every view-model
     * stream to the UI; it must run after initViews, because each observer uses viewModel and
     * several use adapter.
     */
    private void bindObservers() {
        viewModel.loadMosaics(this, R.xml.plist_mosaic);

        viewModel.getMosaicList().observe(this, mosaicItems -> {
            // Each emitted list rebuilds the adapter and reconfigures the RecyclerView. The
            // decoration is removed before it is added, so repeated emissions do not stack extra
            // spacing.
            adapter = new MosaicAdapter(mosaicItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);
            // Without change animations, the frequent notifyItemChanged calls from download
            // updates redraw rows in place instead of cross-fading them.
            if (binding.recyclerView.getItemAnimator() != null && binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.removeItemDecoration(itemDecoration);
            binding.recyclerView.addItemDecoration(itemDecoration);
            binding.recyclerView.setAdapter(adapter);
            // Runs after setAdapter because selectDefault marks items through the new adapter.
            selectDefault(mosaicItems);
        });
        viewModel.getSelectedMosaic().observe(this, configItem -> {
            if (configItem != null) {
                Debug.b("mosaic", "----getConfigPath--->" + configItem.getConfigPath());
                // Applying a material unchecks iconRadioButton, whose listener is
                // MosaicPenModeListener.
                binding.iconRadioButton.setChecked(false);
                adapter.setSelectedItem(configItem);
                applyConfig(configItem);
            }
        });
        viewModel.getDownloadResult().observe(this, result -> {
            if (result != null) {
                // A status-1 result for the position that is currently selected is selected again,
                // so its config gets applied, and the whole list is redrawn. Any other result
                // redraws only its own row.
                if (result.getStatus() == 1 && result.getPosition() == viewModel.getSelectedPosition()) {
                    viewModel.select(result.getPosition(), result);
                    adapter.setSelectedItem(result);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemChanged(result.getPosition());
                }
            }
        });

        viewModel.getItemUpdate().observe(this, downloadStatus -> {
            if (downloadStatus != null) {
                adapter.refreshItem(downloadStatus);
            }
        });

        viewModel.getPurchaseRequest().observe(this, mosaicItem -> {
            if (mosaicItem != null) {
                // Each request builds fresh confirm and cancel listeners bound to that specific
                // item, and showPurchaseDialog installs them.
                showPurchaseDialog(mosaicItem, new MosaicPurchaseConfirmListener(this, mosaicItem),
                        new MosaicPurchaseCancelListener(this));
            }
        });

        viewModel.getShowAlert().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                AlertDialogHelper.showNoNetwork(this);
            }
        });
    }

    /**
     * Sets the native library cache path, then creates the view model and handler and wires click,
     * touch and pen listeners. buttonFifth and buttonFourth start disabled until
     * handleStateMessage enables them.
     */
    private void initViews() {
        try {
            String externalCachePath = StoragePaths.getExternalCachePath(this);
            // A failure here is only printed, so the screen still opens.
            MTlabLibraryConfig.a(this, externalCachePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取VM
        viewModel = ViewModelProviders.of(this).get(MosaicViewModel.class);
        // Must exist before any pen callback fires; until then postMessage sends nothing.
        mHandler = new MosaicHandler(this);

        binding.buttonSecond.setOnClickListener(this);
        binding.buttonFirst.setOnClickListener(this);
        binding.buttonFifth.setEnabled(false);
        binding.buttonFourth.setEnabled(false);
        binding.buttonFifth.setOnClickListener(this);
        binding.buttonFourth.setOnClickListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // The panel gets the screen height left after a width*4/3 area and the bottom bar. Integer
        // division runs first: on a 1080x2160 screen with a 150 px bar, 1080/3 = 360, 360*4 =
        // 1440, and 2160 - 1440 - 150 = 570 px.
        layoutParams.height = com.meitu.library.util.display.DisplayUtil.getScreenHeight() - com.meitu.library.util.display.DisplayUtil.getScreenWidth() / 3 * 4 - getResources().getDimensionPixelSize(R.dimen.beauty_bottom_bar_height);
        int dim = getResources().getDimensionPixelSize(R.dimen.beauty_pen_list_min_height);
        // Short or wide screens can give a tiny or negative height, so it is clamped up to
        // beauty_pen_list_min_height.
        if (layoutParams.height < dim) {
            layoutParams.height = dim;
        }
        binding.contentLayout.setLayoutParams(layoutParams);

        // Color 0 is fully transparent, so the surface shows no background fill of its own.
        binding.magicPenView.setBackgroundColor(0);
        binding.magicPenView.setCallback(penCallback);
        binding.magicPenView.setImage(ControllerRegistry.getInstance().getCurrentImage());

        // Initial aiming position only; applyConfig replaces it with viewModel.getCheckPosition()
        // once a material is applied.
        binding.aimingChooseView.setCheckPosition(2);
        binding.aimingChooseView.setOnAimingChooseListener(aimingListener);

        binding.iconRadioButton.setOnCheckedChangeListener(checkedListener);
        binding.buttonThird.setOnTouchListener(touchListener);

        binding.magicPenView.setOnScrawlStartListener(() -> {
                    // Usage is recorded only when the item at the selected position exists and
                    // erase mode is off, so erasing strokes never count as using a material.
                    if (viewModel.getItems().size() > 0 && viewModel.getItems().get(viewModel.getSelectedPosition()) != null && !viewModel.isEraseMode()) {
                        viewModel.recordUsed(viewModel.getItems().get(viewModel.getSelectedPosition()).getId());
                        viewModel.markScrawled();
                    }
                }
        );
    }

    /**
     * Acts only when magicPenView.c() is true. The cast picks the OnRedoListener overload of a,
     * and its callback posts MSG_UNDO_REDO_CHANGED so the buttons are recomputed through the
     * handler.
     */
    private void redo() {
        if (binding.magicPenView.c()) {
            binding.magicPenView.a((MtPenGLSurfaceView.OnRedoListener) () -> postMessage(MSG_UNDO_REDO_CHANGED));
        }
    }

    /**
     * Same pattern as redo, gated on magicPenView.d(), using the OnUndoListener overload.
     */
    private void undo() {
        if (binding.magicPenView.d()) {
            binding.magicPenView.a((MtPenGLSurfaceView.OnUndoListener) () -> postMessage(MSG_UNDO_REDO_CHANGED));
        }
    }

    /**
     * Called by touchListener on ACTION_DOWN on buttonThird; stopScrawl is its counterpart on
     * release.
     */
    private void startScrawl() {
        binding.magicPenView.a(true);
    }

    private void stopScrawl() {
        binding.magicPenView.a(false);
    }

    /**
     * A null selection gives the literal 无. The result becomes the mosaic name on the pushed
     * image-stack entry.
     */
    private String getMosaicName(MosaicItem mosaic) {
        if (mosaic != null) {
            return mosaic.getId();
        }
        return "无";
    }


    /**
     * Passes the item's material and config paths, its pen parameters and option, a flag that is
     * true only for status 0, and penSizeListener. The aiming position and pen size are then
     * restored from the view model, so they carry over when the user switches materials.
     */
    final void applyConfig(MosaicItem item) {
        binding.magicPenView.a(item.getMaterialPath(), item.getConfigPath(), item.getStatus() == 0, item.getPenParams(), item.getPenOption(), penSizeListener);
        binding.aimingChooseView.setCheckPosition(viewModel.getCheckPosition());
        binding.magicPenView.setPenSize(viewModel.getPenSize());
    }

    /**
     * Routes callbacks through the handler instead of touching views directly; the handler was
     * created on the main thread in onCreate, so handleStateMessage runs there.
     */
    final void postMessage(final int message) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(message);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * When magicPenView.a() is true, this saves usage and purchase records to MosaicPrefs, shows a
     * blocking progress dialog and requests the rendered bitmap. Otherwise it finishes without
     * setting a result.
     */
    protected void applyMosaic() {
        viewModel.onEditFinish();
        // The selection is read now, before the asynchronous render, so the pushed entry names the
        // material that was selected when Apply was pressed.
        MosaicItem config = viewModel.getSelectedMosaic().getValue();
        if (binding.magicPenView.a()) {

            MosaicPrefs.record(viewModel.getUsedIds());
            MosaicPrefs.recordPurchase(viewModel.getPurchaseStates());
            MosaicPrefs.record(viewModel.getUsageRecord());
            HashMap<String, String> eventValue = new HashMap<>(16);
            StringBuilder ids = new StringBuilder();
            StringBuilder flows = new StringBuilder();
            List<String> idsList = MosaicPrefs.getMaterialIds();
            List<String> flowsList = MosaicPrefs.getPurchasedFlags();

            for (String string : idsList) {
                ids.append(string).append(",");
            }

            for (String string : flowsList) {
                flows.append(string).append("+");
            }

            // Each builder ends with one extra separator, which is trimmed only when both lists
            // produced text. For example, ids a and b give "a,b" and flags x and y give "x+y".
            if (ids.length() > 0 && flows.length() > 0) {
                eventValue.put("马赛克素材id", ids.delete(ids.length() - 1, ids.length()).toString());
                eventValue.put("是否已购买", flows.delete(flows.length() - 1, flows.length()).toString());
            }
            //初始化弹窗
            if (waitingDialog == null) {
                // Built once and reused. It cannot be cancelled, so the user cannot back out while
                // the render is pending.
                waitingDialog = new CommonProgressDialog.ProgressDialogBuilder(this)
                        .setTheme(R.style.waitingDialog)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .build();
            }
            if (!waitingDialog.isShowing()) {
                waitingDialog.show();
            }

            // The bitmap arrives in a callback. Only the stack push happens there; dismissing the
            // dialog and finishing are posted through MainHandler.
            binding.magicPenView.a((MtPenGLSurfaceView.OnResultListener) nativeBitmap -> {
                ImageStackModel model = new ImageStackModel("MOSAIC");
                // The stack entry is labelled MOSAIC with edit type 44 and the material id (or 无)
                // as its mosaic name.
                model.setEditType(44);
                model.setMosaicName(getMosaicName(config));
                ControllerRegistry.getInstance().pushImage(nativeBitmap, true, model);
                MainHandler.post(() -> {
                    if (waitingDialog != null && waitingDialog.isShowing()) {
                        waitingDialog.dismiss();
                    }
                    setResult(RESULT_OK);
                    finish();
                });
            });

        } else {
            finish();
        }
    }


    /**
     * Shared by the cancel button and the back key. It asks for confirmation only when
     * magicPenView.a() is true and otherwise finishes at once.
     */
    protected void cancelEdit() {
        viewModel.onEditFinish();
        if (binding.magicPenView.a()) {
            AlertDialogHelper.showConfirm(this, getString(R.string.beauty_discard_edits),
                    getString(R.string.ok), getString(R.string.cancel), new MosaicDiscardListener(this));
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A successful purchase closes the dialog and re-selects the current position so the
        // now-owned material is applied. The adapter mark moves only if that item's status is 1.
        if (requestCode == REQUEST_PURCHASE && resultCode == RESULT_OK) {
            if (viewModel.getMosaicList().getValue() != null) {
                if (purchaseDialog != null) {
                    purchaseDialog.dismissAllowingStateLoss();
                }
                List<MosaicItem> items = viewModel.getMosaicList().getValue();
                //更新recycleview
                viewModel.select(viewModel.getSelectedPosition(), items.get(viewModel.getSelectedPosition()));
                if (adapter != null && items.get(viewModel.getSelectedPosition()).getStatus() == 1) {
                    adapter.setSelectedItem(items.get(viewModel.getSelectedPosition()));
                }
            }
        } else if (purchaseDialog != null) {
            purchaseDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        cancelEdit();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard.isFastClick(300L) flags are dropped before the switch; ids not
        // listed do nothing.
        if (ClickGuard.isFastClick(300L)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_beauty_cancel://取消编辑
                cancelEdit();
                break;
            case R.id.ibtn_beauty_apply:
                applyMosaic();
                break;
            case R.id.ibtn_undo:
                undo();
                break;
            case R.id.ibtn_redo:
                redo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, and initViews must run before bindObservers.
        binding = DataBindingUtil.setContentView(this, R.layout.mosaic_activity);
        initViews();
        bindObservers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending message so none is handled after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        // magicPenView.b() is called only when the activity is really finishing, not on an
        // ordinary pause, and it runs before super.onPause.
        if (isFinishing() && binding.magicPenView != null) {
            binding.magicPenView.b();
            super.onPause();
        } else {
            super.onPause();
        }
    }

    /**
     * Binds each material to a row with its thumbnail, paid badge, download state and selection
     * mark. It reads the same list object the view model emitted, and positions serve as stable
     * item ids.
     */
    class MosaicAdapter extends RecyclerView.Adapter<MosaicAdapter.MosaicViewHolder> {

        private List<MosaicItem> items;

        /**
         * Redraws the row at the position stored on the item, which the row click and
         * selectDefault set.
         */
        public void refreshItem(MosaicItem downloadStatus) {
            if (downloadStatus != null) {
                notifyItemChanged(downloadStatus.getPosition());
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return items == null ? 0 : items.size();
        }

        private MosaicAdapter(List<MosaicItem> items) {
            this.items = items;
            setHasStableIds(true);
        }

        @Override
        public void onBindViewHolder(@NonNull MosaicViewHolder holder, int position) {
            holder.bindThumbnail();
            holder.updatePaidIcon();
            holder.updateDownloadState();
            holder.updateSelectIcon();
        }

        @NonNull
        @Override
        public MosaicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mosaic, parent, false);
            return new MosaicViewHolder(view);
        }


        /**
         * Marks every item whose id equals the given item's id and clears all others; passing null
         * clears every mark. The whole list is then redrawn.
         */
        public void setSelectedItem(MosaicItem item) {
            for (MosaicItem i : items) {
                i.setSelected(i.getId().equals(item != null ? item.getId() : null));
            }
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class MosaicViewHolder extends RecyclerView.ViewHolder {

            private ImageView paidIcon;

            private ImageView selectIcon;
            private ImageView thumbnail;
            //下载图标
            private ImageView downloadIcon;
            //下载进度
            private CircleDownloadProgressView downloadProgress;

            /**
             * Remote thumbnails are cropped to 27 dp rounded corners and sized to 53 dp, with
             * radius_28_ffe4e4 shown until loading completes.
             */
            private RequestOptions requestOptions = new RequestOptions()
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(com.meitu.library.util.display.DisplayUtil.dpToPx(27.0F))))
                    .placeholder(R.drawable.radius_28_ffe4e4)
                    .override(com.meitu.library.util.display.DisplayUtil.dpToPx(53.0F));

            public MosaicViewHolder(View itemView) {
                super(itemView);
                paidIcon = itemView.findViewById(R.id.paid_icon);
                thumbnail = itemView.findViewById(R.id.iv_thumbnail);
                selectIcon = itemView.findViewById(R.id.iv_select);
                downloadIcon = itemView.findViewById(R.id.download_iv);
                downloadProgress = itemView.findViewById(R.id.download_progress);
                // getAdapterPosition returns -1 while a row is pending layout or removal, so such
                // taps are ignored. The position is stored on the item before selecting, so later
                // row refreshes can find it.
                itemView.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        items.get(position).setPosition(position);
                        viewModel.select(position, items.get(position));
                    }
                });
            }

            /**
             * Status 2 shows the progress ring at the item's progress, status 3 shows the download
             * icon, and every other status hides both.
             */
            void updateDownloadState() {
                int position = getAdapterPosition();
                if (position >= 0) {
                    if (items.get(position).getStatus() == 2) {
                        downloadIcon.setVisibility(View.GONE);
                        downloadProgress.setVisibility(View.VISIBLE);
                        downloadProgress.setProgress(items.get(position).getDownloadProgress());
                    } else if (items.get(position).getStatus() == 3) {
                        downloadIcon.setVisibility(View.VISIBLE);
                        downloadProgress.setVisibility(View.GONE);
                    } else {
                        downloadIcon.setVisibility(View.GONE);
                        downloadProgress.setVisibility(View.GONE);
                    }
                }

            }

            /**
             * The badge appears only for pay type 1. With subscriptions enabled it loads the
             * BillingPrefs subscribe icon; otherwise it shows ic_vip_circle and hides it again
             * once AppPrefs reports the product purchased.
             */
            void updatePaidIcon() {
                if (getAdapterPosition() >= 0) {
                    paidIcon.setVisibility(items.get(getAdapterPosition()).getPayType() == 1 ? View.VISIBLE : View.GONE);
                    if (items.get(getAdapterPosition()).getPayType() == 1) {
                        if (BillingPrefs.isSubscriptionEnabled()) {
                            ImageLoaderProxy.getInstance().loadImageWithPlaceholder(itemView.getContext(), paidIcon, BillingPrefs.getSubscribeIcon(),
                                    R.drawable.ic_sub_mark);
                        } else {
                            paidIcon.setImageResource(R.drawable.ic_vip_circle);
                            paidIcon.setVisibility(AppPrefs.isPurchased(items.get(getAdapterPosition()).getProductId()) ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            }

            /**
             * In erase mode the mark is hidden even on the selected item. INVISIBLE keeps the
             * row's layout size unchanged.
             */
            void updateSelectIcon() {
                int position = getAdapterPosition();
                if (position >= 0) {
                    boolean show = !viewModel.isEraseMode() && items.get(position).isSelected();
                    selectIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                }
            }

            /**
             * The item id is stored as the row tag. Status 0 items use a bundled drawable, and
             * every other status loads thumbnailUrl through Glide.
             */
            void bindThumbnail() {
                int position = getAdapterPosition();
                if (position >= 0) {
                    itemView.setTag(items.get(position).getId());
                    if (items.get(position).getStatus() == 0) {
                        thumbnail.setImageResource(items.get(position).getThumbnailRes());
                    } else {
                        Glides.getGlideRequests(itemView.getContext()).load(items.get(position).getThumbnailUrl()).apply(requestOptions).into(thumbnail);
                    }
                }
            }
        }
    }

    private RecyclerView.ItemDecoration itemDecoration = new MosaicItemDecoration(this);

    /**
     * Scrawling lasts only while buttonThird is held: down starts it, and up or cancel stops it.
     * Returning true consumes the gesture, so this listener receives the release.
     */
    private View.OnTouchListener touchListener = (v, event) -> {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startScrawl();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                stopScrawl();
                break;
        }
        return true;
    };
    /**
     * With no id it selects item 0. With an id it selects every item that matches, but skips the
     * adapter mark for statuses 2 and 3 while still calling viewModel.select. An id that matches
     * nothing selects nothing.
     */
    private void selectDefault(List<MosaicItem> mosaics) {
        if (getIntent() != null && mosaics != null) {
            String id = getIntent().getStringExtra(EXTRA_DEFAULT_SELECT_ID);
            if (TextUtils.isEmpty(id)) {
                adapter.setSelectedItem(mosaics.get(0));
                viewModel.select(0, mosaics.get(0));
            } else {
                for (int i = 0; i < mosaics.size(); i++) {
                    if (mosaics.get(i).getId().equals(id)) {
                        mosaics.get(i).setPosition(i);
                        if (mosaics.get(i).getStatus()!=3 && mosaics.get(i).getStatus()!=2) {
                            adapter.setSelectedItem(mosaics.get(i));
                        }
                        viewModel.select(i, mosaics.get(i));
                    }
                }
            }
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedListener = new MosaicPenModeListener(this);


    private AimingChooseView.OnAimingChooseListener aimingListener = new MosaicAimingListener(this);

    /**
     * buttonFifth and buttonFourth are shown when any of a(), c() or d() is true, and are enabled
     * by d() and c() respectively. buttonThird is shown and enabled only by a(). For example, with
     * a() and d() true and c() false, both first buttons show, buttonFifth is enabled and
     * buttonFourth is disabled.
     */
    private void handleStateMessage(Message message) {
        switch (message.what) {
            case MSG_SYNC_BUTTONS:
            case MSG_UNDO_REDO_CHANGED:
                boolean canUndo = binding.magicPenView.d();
                boolean canRedo = binding.magicPenView.c();
                boolean canSave = binding.magicPenView.a();
                boolean hasOperates = canSave || canUndo || canRedo;
                updateButton(hasOperates, canUndo, binding.buttonFifth);
                updateButton(hasOperates, canRedo, binding.buttonFourth);
                updateButton(canSave, canSave, binding.buttonThird);
                break;
            case MSG_RESET:
                updateButton(false, false, binding.buttonFifth);
                updateButton(false, false, binding.buttonFourth);
                updateButton(false, false, binding.buttonThird);
                break;
        }
    }

    /**
     * Hidden buttons use GONE, so they take no space in the bar.
     */
    private void updateButton(boolean canShow, boolean canEnable, View v) {
        v.setEnabled(canEnable);
        v.setVisibility(canShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the view model's pen size again through setMtPenSize whenever the pen view invokes this
     * listener.
     */
    private MtPenGLSurfaceView.OnPenLoadedListener penSizeListener = () -> binding.magicPenView.setMtPenSize(viewModel.getPenSize());

    private com.meitu.mtlab.beautyplus.magicpen.MtPenCallback penCallback = new MosaicPenCallback(this);

    /**
     * Reuses one dialog, first checking the fragment manager for one already attached under the
     * tag and building a new one only if none is found. An existing field instance gets the new
     * item data and listeners instead. Showing is skipped while the dialog is added or visible, or
     * once state is saved, because committing a fragment after state save throws.
     */
    private void showPurchaseDialog(MosaicItem mosaicItem, PurchaseDialog2.OnConfirmListener listener, PurchaseDialog2.OnCancelListener cancelListener) {
        final int theme = R.style.purchaseDialog;
        String tag = "MOSAIC-PURCHASE-DIALOG";
        if (purchaseDialog == null) {
            purchaseDialog = (PurchaseDialog2) getSupportFragmentManager().findFragmentByTag(tag);
            if (purchaseDialog == null) {
                purchaseDialog = new PurchaseDialog2.Builder()
                        .setProductId(mosaicItem.getProductId())
                        .setTheme(theme)
                        .setCancelable(true)
                        .setMaterialId(mosaicItem.getId())
                        .setPurchaseInfo(mosaicItem.getPurchaseInfo())
                        .setButtonText(BillingPrefs.isSubscriptionEnabled() ? ResUtil.getString(R.string.mosaic_to_subcribe) : ResUtil.getString(R.string.mosaic_to_buy))
                        .setCancelListener(cancelListener)
                        .setConfirmListener(listener)
                        .build();
            }
        } else {
            purchaseDialog.update(mosaicItem.getPurchaseInfo(), mosaicItem.getProductId(), theme, mosaicItem.getId());
            purchaseDialog.setConfirmListener(listener);
            purchaseDialog.setCancelListener(cancelListener);
        }
        if (!purchaseDialog.isAdded() && !purchaseDialog.isVisible() && !purchaseDialog.isStateSaved()) {
            purchaseDialog.show(getSupportFragmentManager(), tag);
        }
    }

}
