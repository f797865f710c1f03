/*
 * Runs a drawing screen where the user paints over the current image with pens from three
 * XML-defined lists (live, fantasy, brush) or an eraser, then either keeps or discards the result.
 * onCreate builds the views, gives the MagicPenGLSurfaceView the image from ControllerRegistry,
 * and loads the pens and saved choices from MagicPenPrefs. Pens reach the surface only after its
 * ready callback a() sets penReady. A mode change starts in switchMode, which locks the mode
 * buttons and plays a dismiss animation; setMode swaps the active list, and showMode turns input
 * back on when its show animation ends. Surface callbacks post numbered messages to
 * MessageHandler, which then updates button animations, undo/redo state and pen size.
 */
package com.drarerix.came.beautymain.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.meitu.library.util.Debug.Debug;
import com.meitu.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;
import com.meitu.mtlab.beautyplus.system.MTlabLibraryConfig;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.util.DeviceInfo;
import com.drarerix.came.util.ChannelHelper;
import com.drarerix.came.util.AlertDialogHelper;
import com.drarerix.came.util.MainHandler;
import com.drarerix.came.util.common.ClickGuard;
import com.drarerix.came.util.common.PenIdParser;
import com.drarerix.came.widget.CommonProgressDialog;
import com.drarerix.came.widget.MTLinearLayoutManager;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.magic.EraseraChooseThumbView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.magic.MagicPenGLSurfaceView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.magic.PenItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.magic.PenListAdapter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.util.StoragePaths;

import app.common.prefs.BetaTipsPrefs;
import app.common.prefs.MagicPenPrefs;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every button on the screen, including mode, undo/redo, eraser, apply and cancel, is handled in
 * onClick. Pen surface events arrive through the overridden MtPenCallback methods.
 */
public class MagicActivity extends BaseActivity implements View.OnClickListener,
        com.meitu.mtlab.beautyplus.magicpen.MtPenCallback {
    /**
     * Eraser particle sizes for slider positions 0 to 4, rising in steps of 0.17;
     * getEraserParticleSize maps a position to one of them.
     */
    public static final float SIZE_XS = 0.34f;
    public static final float SIZE_S = 0.51f;
    public static final float SIZE_M = 0.68f;
    public static final float SIZE_L = 0.85f;
    public static final float SIZE_XL = 1.02f;


    /**
     * Brush stroke size at progress 0. getBrushPenSize adds 0.11 per progress step, so progress
     * 100 gives 3 + 11 = 14, equal to MAX_PEN_SIZE.
     */
    public final static float BASE_PEN_SIZE = 3F;
    public final static float MAX_PEN_SIZE = 14F;
    /**
     * Mode ids held in currentMode and previousMode and saved through MagicPenPrefs. savePenState
     * never writes MODE_ERASER: it falls back to previousMode or skips saving.
     */
    private static final int MODE_LIVE = 0;
    private static final int MODE_FANTASY = 1;
    private static final int MODE_BRUSH = 2;
    private static final int MODE_ERASER = 3;
    /**
     * What-codes read by handleMessage2. Codes 0 and 1 (hide and show the floating buttons) are
     * sent as literals from Z() and ia().
     */
    private static final int MSG_UPDATE_HISTORY = 4;
    private static final int MSG_UNUSED = 6;
    private static final int MSG_APPLY_PEN_SIZE = 7;

    static {
        MTlabLibraryConfig.c();
    }

    private View eraserLayout;
    private ImageButton eraserButton;
    private EraseraChooseThumbView eraseraThumbView;
    private Button liveButton;
    private Button fantasyButton;
    private Button brushButton;
    private SeekBar penSizeBar;
    private ImageButton undoButton;
    private ImageButton redoButton;
    /**
     * Eraser slider position from 0 to 4. It sets both the surface pen size (position / 4) and the
     * particle size from the SIZE table.
     */
    private int eraserSize;
    private Dialog loadingDialog;
    /**
     * Set on apply or cancel and cleared in onPause.
     */
    private boolean applying;
    private boolean firstResume = true;
    private RelativeLayout penListContainer;

    MagicPenGLSurfaceView penSurfaceView;
    RecyclerView penRecycler;
    /**
     * Id of the pen last set by initData or setMode; U() appends it to usedPenIds.
     */
    String currentPenId;
    MTLinearLayoutManager penLayoutManager;
    PenListAdapter penAdapter = null;
    /**
     * Each list keeps its own selected position, so switching modes brings back that list's
     * earlier choice. currentIndex copies the one for the active mode, or is 0 for the eraser.
     */
    int liveIndex;
    int fantasyIndex;
    int brushIndex;
    /**
     * SeekBar progress for the brush size; read from prefs in initData and stored again by
     * savePenState.
     */
    int penSize;
    int currentIndex;
    /**
     * 初始化4种资源池子
     */
    private ArrayList<PenItem> livePens = null;
    private ArrayList<PenItem> fantasyPens = null;
    private ArrayList<PenItem> brushPens = null;
    private ArrayList<PenItem> eraserPens = null;
    /**
     * Points at one of the four lists above. applyPen and setMode index into it, so it must be set
     * and contain currentIndex before use.
     */
    private ArrayList<PenItem> currentPens = null;
    int currentMode = 0;
    /**
     * The mode active before the last setMode. toggleEraser uses it to leave the eraser, and
     * savePenState saves it while the eraser is showing.
     */
    private int previousMode = 0;
    /**
     * Created lazily in initData; finish() drops its queued messages.
     */
    MessageHandler mHandler = null;
    /**
     * Becomes true only in the surface callback a(); until then applyPen and onApply do nothing.
     */
    private boolean penReady = false;
    /**
     * True between Z() and ia(); while set, clicks, undo and redo are ignored.
     */
    private boolean strokeBusy = false;
    /**
     * Stops switchMode and showMode from overlapping each other's animations; onClick also ignores
     * clicks while it is set.
     */
    boolean modeSwitching = false;
    /**
     * Comma-separated ids of the pens used, each added at most once by U().
     */
    private String usedPenIds = "";
    /**
     * 画笔大小progress监听
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // The listener is attached in initPenView, so the setProgress call in initData also passes
        // through here and applies the saved size whenever it changes the value.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            penSize = progress;
            applyPenSize();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Shows the draw point while the bar is dragged; onStopTrackingTouch hides it again
            // and redraws.
            penSurfaceView.setShowDrawPoint(true);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();
        }
    };
    /**
     * 画笔列表的View.OnClickListener
     */
    View.OnClickListener penClickListener = new PenItemClickListener(this);

    /**
     * Binds the views and the horizontal pen list. Must run before initPenView and initData, which
     * use these fields.
     */
    private void initViews() {
        penListContainer = (RelativeLayout) findViewById(R.id.rl_scrawl_pen_list);
        penRecycler = (RecyclerView) findViewById(R.id.rv_scrawl_pen_list);
        penLayoutManager = new MTLinearLayoutManager(this);
        penLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        penRecycler.setLayoutManager(penLayoutManager);
        undoButton = (ImageButton) findViewById(R.id.ibtn_scrawl_undo);
        redoButton = (ImageButton) findViewById(R.id.ibtn_scrawl_redo);
        penSizeBar = (SeekBar) findViewById(R.id.sb_scrawl_pen_size);
        eraseraThumbView = (EraseraChooseThumbView) findViewById(R.id.ctv_scrawl_erasera_size);
        eraserLayout = findViewById(R.id.rl_scrawl_erasera);
        liveButton = (Button) findViewById(R.id.btn_scrawl_live);
        liveButton.setOnClickListener(this);
        fantasyButton = (Button) findViewById(R.id.btn_scrawl_fantasy);
        fantasyButton.setOnClickListener(this);
        brushButton = (Button) findViewById(R.id.btn_scrawl_brush);
        brushButton.setOnClickListener(this);
        eraserButton = (ImageButton) findViewById(R.id.ibtn_scrawl_eraser);
        eraserButton.setOnClickListener(this);
    }

    /**
     * 画笔粒子大小
     * 画笔大小位置 0-4 5档
     * 0 1 2 3 4
     */
    private float getEraserParticleSize() {
        // A position outside 0 to 4 falls back to the middle size, so a stored position of 7 still
        // gives SIZE_M.
        float size;
        switch (eraserSize) {
            case 0:
                size = SIZE_XS;
                break;
            case 1:
                size = SIZE_S;
                break;
            case 2:
                size = SIZE_M;
                break;
            case 3:
                size = SIZE_L;
                break;
            case 4:
                size = SIZE_XL;
                break;
            default:
                size = SIZE_M;
                break;
        }
        return size;
    }

    /**
     * 画笔大小
     */
    final float getBrushPenSize() {
        // Linear map from progress to stroke width; for example, progress 50 gives 50 × 0.11 + 3 =
        // 8.5.
        return penSize * 0.11F + BASE_PEN_SIZE;
    }

    /**
     * Sets editor state 2 while the screen is open; finish and onApply set it back to 0.
     */
    private void initData() {
        BetaTipsPrefs.setEditorState(this, 2);
        if (mHandler == null) {
            mHandler = new MessageHandler(this);
        }
        // Each list is parsed from its own XML resource. Fantasy pens are filtered by region and
        // device right after loading, before the saved indices are matched against that list.
        livePens = loadPens(this, R.xml.plist_magic_live_pens);
        initEmptyPens();
        fantasyPens = loadPens(this, R.xml.plist_magic_fantasy_pens);
        filterPens();
        brushPens = loadPens(this, R.xml.plist_magic_color_pens);
        eraserPens = loadPens(this, R.xml.plist_magic_eraser);
        // Both mode fields start at the saved mode.
        previousMode = currentMode = MagicPenPrefs.getMode(this);
        eraserSize = MagicPenPrefs.getEraserSize(this);
        penSize = MagicPenPrefs.getPenSize(this);
        eraseraThumbView.setPosition(eraserSize);
        // Changing the progress fires seekBarListener, which calls applyPenSize on penSurfaceView,
        // so initPenView must already have created the surface.
        penSizeBar.setProgress(penSize);
        // Prefs store pen ids, not positions; findPenIndex turns each id back into a position in
        // its list.
        fantasyIndex = findPenIndex(fantasyPens, MagicPenPrefs.getFantasyPenId(this));
        if (fantasyIndex > fantasyPens.size()) {
            fantasyIndex = 0;
        }
        brushIndex = findPenIndex(brushPens, MagicPenPrefs.getBrushPenId(this));
        if (brushIndex > brushPens.size()) {
            brushIndex = 0;
        }
        liveIndex = findPenIndex(livePens, MagicPenPrefs.getLivePenId(this));
        if (liveIndex > livePens.size()) {
            liveIndex = 0;
        }
        // Only the three pen modes are set up here, and the size bar is visible only in brush
        // mode.
        switch (currentMode) {
            case MODE_LIVE: {
                penSizeBar.setVisibility(View.GONE);
                currentPens = livePens;
                currentIndex = liveIndex;
                currentPenId = currentPens.get(currentIndex).getId();
                liveButton.setSelected(true);
                getResourceIds(R.array.magic_live_pens);
            }
            break;
            case MODE_FANTASY: {
                penSizeBar.setVisibility(View.GONE);
                currentPens = fantasyPens;
                currentIndex = fantasyIndex;
                currentPenId = currentPens.get(currentIndex).getId();
                fantasyButton.setSelected(true);
                getResourceIds(R.array.magic_fantasy_pens);
            }
            break;
            case MODE_BRUSH: {
                penSizeBar.setVisibility(View.VISIBLE);
                currentPens = brushPens;
                currentIndex = brushIndex;
                currentPenId = currentPens.get(currentIndex).getId();
                brushButton.setSelected(true);
                getResourceIds(R.array.magic_brush_pens);
            }
            break;
            default:
                break;
        }
        setupPenList();
    }

    /**
     * Builds a new adapter from currentPens and currentIndex on every call, then sizes rows from
     * the screen width. With a 1080 px screen and 10 dp = 30 px, live and fantasy rows are (1080 −
     * 30) / 5.5 ≈ 190 px and brush rows (1080 − 30) / 6.5 ≈ 161 px, about 5.5 or 6.5 items across.
     */
    private void setupPenList() {
        penAdapter = new PenListAdapter(this, penClickListener, currentPens, currentIndex);
        penRecycler.setAdapter(penAdapter);
        switch (currentMode) {
            case MODE_FANTASY: {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) penRecycler.getLayoutParams();
                params.height =
                        (int) ((com.meitu.library.util.display.DisplayUtil.getScreenWidth() - com.meitu.library.util.display.DisplayUtil.dpToPx(10.0F)) / 5.5f);
                penRecycler.setLayoutParams(params);
                // Scrolls so the selected pen sits a couple of slots from the left edge: index 5
                // scrolls to position 3, and an index below 2 leaves the list at its start.
                if (fantasyIndex - 2 >= 0) {
                    penLayoutManager.scrollToPosition(fantasyIndex - 2);
                }
                penAdapter.setItemHeight(params.height);
            }
            break;
            case MODE_BRUSH: {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) penRecycler.getLayoutParams();
                params.height =
                        (int) ((com.meitu.library.util.display.DisplayUtil.getScreenWidth() - com.meitu.library.util.display.DisplayUtil.dpToPx(10.0F)) / 6.5f);
                penRecycler.setLayoutParams(params);
                // Brush rows are narrower, so the offset here is three slots.
                if (brushIndex - 3 >= 0) {
                    penLayoutManager.scrollToPosition(brushIndex - 3);
                }
                penAdapter.setItemHeight(params.height);
            }
            break;
            case MODE_LIVE: {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) penRecycler.getLayoutParams();
                params.height =
                        (int) ((com.meitu.library.util.display.DisplayUtil.getScreenWidth() - com.meitu.library.util.display.DisplayUtil.dpToPx(10.0F)) / 5.5f);
                penRecycler.setLayoutParams(params);
                if (liveIndex - 2 >= 0) {
                    penLayoutManager.scrollToPosition(liveIndex - 2);
                }
                penAdapter.setItemHeight(params.height);
            }
            break;
            default:
                break;
        }
    }

    private void initPenView() {
        // The root's children start out disabled.
        setChildrenEnabled(findViewById(R.id.rl_scrawl_root), false);
        findViewById(R.id.ibtn_beauty_cancel).setOnClickListener(this);
        findViewById(R.id.ibtn_beauty_apply).setOnClickListener(this);
        // Undo and redo start disabled; updateUndoRedo turns them on after a stroke ends.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        penSizeBar.setOnSeekBarChangeListener(seekBarListener);
        eraseraThumbView.setOnCheckedPositionListener(new ThumbListener());
        // Takes the height left below a 4:3 preview. On a 1920 × 1080 px screen, 1080 / 3 * 4 =
        // 1440 (integer division first), leaving 480 px minus the bottom bar. Short screens are
        // clamped up to beauty_pen_list_min_height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) penListContainer.getLayoutParams();
        //4:3的宽高比
        layoutParams.height = com.meitu.library.util.display.DisplayUtil.getScreenHeight() -
                com.meitu.library.util.display.DisplayUtil.getScreenWidth() / 3 * 4 - getResources()
                .getDimensionPixelSize(R.dimen.beauty_bottom_bar_height);
        int penMinHeight = getResources()
                .getDimensionPixelSize(R.dimen.beauty_pen_list_min_height);
        if (layoutParams.height < penMinHeight) {
            layoutParams.height = penMinHeight;
        }
        penListContainer.setLayoutParams(layoutParams);
        penSurfaceView = (MagicPenGLSurfaceView) findViewById(R.id.gl_surface_view);
        penSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        penSurfaceView.setCallback(this);
        // Sets the image from ControllerRegistry. The callback registered just above (this
        // activity) later signals readiness through a().
        penSurfaceView.setImage(ControllerRegistry.getInstance().getCurrentImage());
    }

    /**
     * Redo is refused during a stroke or when c() is false; RedoCallback handles the result.
     */
    private void redo() {
        if (strokeBusy) {
            return;
        }
        if (!penSurfaceView.c()) {
            return;
        }
        penSurfaceView.a(new RedoCallback(this));
    }

    /**
     * Stroke start: blocks clicks, undo and redo, and posts message 0 to hide the undo, redo and
     * eraser buttons.
     */
    @Override
    public void Z() {
        strokeBusy = true;
        sendMessageWhat(0);
    }

    /**
     * Stroke end: lifts the block, posts 1 to show the buttons again, and posts MSG_UPDATE_HISTORY
     * to refresh the undo/redo enabled state.
     */
    @Override
    public void ia() {
        strokeBusy = false;
        sendMessageWhat(1);
        sendMessageWhat(MSG_UPDATE_HISTORY);
    }

    /**
     * Undo is refused during a stroke or when d() is false; UndoCallback handles the result.
     */
    private void undo() {
        if (strokeBusy) {
            return;
        }
        if (!penSurfaceView.d()) {
            return;
        }
        penSurfaceView.a(new UndoCallback(this));
    }

    /**
     * Does the same end-of-stroke work as ia(), then records the active pen id; the contains check
     * keeps a repeated use from adding it again.
     */
    @Override
    public void U() {
        ia();
        if (!TextUtils.isEmpty(currentPenId) && !usedPenIds.contains(currentPenId)) {
            usedPenIds += currentPenId + ",";
        }
    }

    /**
     * Left empty; nothing on this screen responds to this callback.
     */
    @Override
    public void pa() {
    }

    /**
     * Back goes down the same path as the cancel button, including the discard confirmation.
     */
    @Override
    public void onBackPressed() {
        onCancel();
    }

    @Override
    public void onClick(View v) {
        // A click is dropped during a stroke, during a mode animation, or when
        // ClickGuard.isFastClick(300L) reports a repeat within its 300 ms window.
        if (strokeBusy || ClickGuard.isFastClick(300L) || modeSwitching) {
            return;
        }
        switch (v.getId()) {
            case R.id.ibtn_beauty_cancel:
                onCancel();
                break;
            case R.id.ibtn_beauty_apply:
                onApply();
                break;
            case R.id.btn_scrawl_live:
                switchMode(MODE_LIVE);
                break;
            case R.id.btn_scrawl_fantasy:
                switchMode(MODE_FANTASY);
                break;
            case R.id.btn_scrawl_brush:
                switchMode(MODE_BRUSH);
                break;
            case R.id.ibtn_scrawl_undo:
                undo();
                break;
            case R.id.ibtn_scrawl_redo:
                redo();
                break;
            case R.id.ibtn_scrawl_eraser:
                toggleEraser();
                break;
            default:
                break;
        }
    }

    private void toggleEraser() {
        // A second press of the eraser goes back to the mode used before it, e.g. brush → eraser →
        // brush.
        if (currentMode == MODE_ERASER) {
            switchMode(previousMode);
        } else {
            switchMode(MODE_ERASER);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The library is configured before super.onCreate. A failure is only printed, so the
        // screen still opens.
        try {
            MTlabLibraryConfig.a(this, StoragePaths.getLibraryPath(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_magic_new_fragment);
        disableSoftInputAdjust();
        // The order matters: views first, then the surface and listeners, then the data that
        // drives both.
        initViews();
        initPenView();
        initData();
    }

    @Override
    protected void onPause() {
        // The surface's b() is called only when the activity is really finishing, not on an
        // ordinary pause.
        if (isFinishing()) {
            if (penSurfaceView != null) {
                penSurfaceView.b();
            }
        }
        super.onPause();
        if (applying) {
            applying = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = !firstResume;
        }
    }

    /**
     * Turns a saved id into a list position. It first looks for a pen with that numeric id, then
     * treats the id as a position if it is in range, and otherwise returns 0. With ids "1001" and
     * "1002": 1002 → 1, 1 → 1, 99 → 0. A null or empty list, or any exception, also gives 0.
     */
    private int findPenIndex(List<PenItem> pens, int id) {
        if (pens == null || pens.isEmpty()) {
            return 0;
        }
        try {
            for (int i = 0; i < pens.size(); i++) {
                // Ids are strings in the XML; one that does not parse becomes 0, the default
                // passed here.
                int localId = PenIdParser.parseInt(pens.get(i).getId(), 0);
                if (localId == id) {
                    return i;
                }
            }
            if (id >= 0 && id < pens.size()) {
                return id;
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * A failure, such as a view that is not a ViewGroup, is logged through Debug instead of
     * thrown.
     */
    protected void setChildrenEnabled(View view, boolean b) {
        try {
            com.meitu.library.util.ui.ViewUtils.setChildrenEnabled((ViewGroup) view, b);
        } catch (Exception e) {
            Debug.c(e);
        }
    }

    /**
     * The surface is ready: applyPen may run from now on, and applying the pen chosen so far makes
     * any earlier selection take effect.
     */
    @Override
    public void a() {
        penReady = true;
        applyPen(currentIndex);
    }

    /**
     * Saves the mode and each list's pen id. While the eraser is active, the mode before it is
     * stored instead, so the screen reopens in a pen mode.
     */
    final void savePenState() {
        int fixMode = currentMode == MODE_ERASER ? previousMode : currentMode;
        if (fixMode == MODE_ERASER) {
            return;
        }
        MagicPenPrefs.setMode(this, fixMode);
        MagicPenPrefs.setLivePenId(this, getPenColorId(livePens, liveIndex));
        MagicPenPrefs.setFantasyPenId(this, getPenColorId(fantasyPens, fantasyIndex));
        MagicPenPrefs.setBrushPenId(this, getPenColorId(brushPens, brushIndex));
        MagicPenPrefs.setEraserSize(this, eraserSize);
        MagicPenPrefs.setPenSize(this, penSize);
    }

    /**
     * The reverse of findPenIndex: turns a position back into its numeric pen id, or 0 for an
     * empty list or a position out of range.
     */
    private int getPenColorId(List<PenItem> pens, int index) {
        if (pens == null || pens.isEmpty() || index < 0 || index >= pens.size()) {
            return 0;
        }
        return PenIdParser.parseInt(pens.get(index).getId(), 0);
    }

    /**
     * Called from the size bar and through MSG_APPLY_PEN_SIZE. Live and fantasy use a fixed -0.4;
     * brush maps progress 50 to 0.5; eraser maps position 2 to 0.5 and position 4 to 1.0.
     */
    private void applyPenSize() {
        switch (currentMode) {
            case MODE_LIVE:
            case MODE_FANTASY: {
                penSurfaceView.setPenSize(-0.4f);
            }
            break;
            case MODE_BRUSH: {
                penSurfaceView.setPenSize(penSize / 100f);
            }
            break;
            case MODE_ERASER: {
                penSurfaceView.setPenSize(eraserSize / 4f);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Undo is enabled exactly when d() is true and redo when c() is true, the same checks undo()
     * and redo() make before acting.
     */
    private void updateUndoRedo() {
        if (penSurfaceView.d()) {
            undoButton.setEnabled(true);
        } else {
            undoButton.setEnabled(false);
        }

        if (penSurfaceView.c()) {
            redoButton.setEnabled(true);
        } else {
            redoButton.setEnabled(false);
        }
    }

    /**
     * 改变相应模式按钮的选中状态
     */
    private void selectModeButton(int id) {
        // Clears all four selections and then selects one; an unknown id leaves none selected.
        eraserButton.setSelected(false);
        liveButton.setSelected(false);
        fantasyButton.setSelected(false);
        brushButton.setSelected(false);
        switch (id) {
            case MODE_ERASER: {
                eraserButton.setSelected(true);
            }
            break;
            case MODE_LIVE: {
                liveButton.setSelected(true);
            }
            break;
            case MODE_FANTASY: {
                fantasyButton.setSelected(true);
            }
            break;
            case MODE_BRUSH: {
                brushButton.setSelected(true);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Starts a mode change. It ignores a repeat of the current mode or a request made while a
     * switch is running, sets modeSwitching, disables the mode buttons and drawing, then animates
     * out the panel that is no longer needed. ModeDismissAnimationListener is given that panel and
     * the target id.
     */
    private void switchMode(final int id) {
        if (currentMode == id) {
            return;
        }
        //设置为true,在setMode结束后才允许切换
        if (modeSwitching) {
            return;
        }
        modeSwitching = true;
        setButtonsEnabled(false);
        //禁止画笔画线
        penSurfaceView.setFinishSetPen(false);
        selectModeButton(id);
        View dismissView;
        // Going to the eraser animates the pen list out and hides the eraser panel at once; any
        // other target animates the eraser panel out.
        if (id == MODE_ERASER) {
            dismissView = penListContainer;
            eraserLayout.setVisibility(View.GONE);
        } else {
            dismissView = eraserLayout;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.mode_pop_dismiss);
        animation.setAnimationListener(new ModeDismissAnimationListener(this, dismissView, id));
        dismissView.startAnimation(animation);
    }

    /**
     * Swaps the active list and index for the target mode and rebuilds the pen list for the pen
     * modes only, since the eraser shows no list. It then applies the pen. eraserPens must hold at
     * least one item, because index 0 is read.
     */
    final void setMode(int id) {
        int localPreviousMode = currentMode;
        // previousMode takes the mode being left, which toggleEraser returns to later.
        previousMode = localPreviousMode;
        currentMode = id;
        switch (currentMode) {
            case MODE_LIVE: {
                penSizeBar.setVisibility(View.GONE);
                currentPens = livePens;
                currentIndex = liveIndex;
                setupPenList();
            }
            break;
            case MODE_FANTASY: {
                penSizeBar.setVisibility(View.GONE);
                currentPens = fantasyPens;
                currentIndex = fantasyIndex;
                setupPenList();
            }
            break;
            case MODE_BRUSH: {
                penSizeBar.setVisibility(View.VISIBLE);
                currentPens = brushPens;
                currentIndex = brushIndex;
                setupPenList();
            }
            break;
            case MODE_ERASER: {
                currentPens = eraserPens;
                currentIndex = 0;
            }
            break;
            default:
                break;
        }
        currentPenId = currentPens.get(currentIndex).getId();
        applyPen(currentIndex);
    }

    /**
     * Animates in the eraser panel or the pen list. It runs only when modeSwitching is false, then
     * keeps it true until the animation ends, when drawing and the mode buttons are turned back
     * on.
     */
    final void showMode(int id) {
        if (modeSwitching) {
            return;
        }
        final View showView;
        if (id == MODE_ERASER) {
            showView = eraserLayout;
        } else {
            showView = penListContainer;
        }
        modeSwitching = true;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.mode_pop_show);
        //这里设置modeSwitching 为false时机是最晚的，已经是进入下一个状态后了
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (showView == penListContainer) {
                    penListContainer.setVisibility(View.VISIBLE);
                }else{
                    eraserLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                modeSwitching = false;
                penSurfaceView.setFinishSetPen(true);
                setButtonsEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        showView.startAnimation(animation);
    }

    /**
     * Covers only the four mode buttons; undo and redo are handled by updateUndoRedo and the
     * stroke messages.
     */
    private void setButtonsEnabled(boolean enabled) {
        liveButton.setEnabled(enabled);
        fantasyButton.setEnabled(enabled);
        brushButton.setEnabled(enabled);
        eraserButton.setEnabled(enabled);
    }

    /**
     * Reads a typed array of resource ids, with 0 for any entry that is not a resource, and
     * recycles the TypedArray afterwards.
     */
    private int[] getResourceIds(int attrId) {
        TypedArray ta = getResources().obtainTypedArray(attrId);
        int count = ta.length();
        int[] res = new int[count];
        for (int i = 0; i < res.length; i++) {
            res[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        return res;
    }

    /**
     * Does nothing before initData creates the handler. Messages are handled later from the
     * handler's queue, not inline.
     */
    final void sendMessageWhat(int what) {
        if (null != mHandler) {
            Message msg = mHandler.obtainMessage(what);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Runs only once penReady is true and the index lies inside currentPens. It loads the pen's
     * material, and its colour material only when isDoubleConfig is set. Brush mode also sends the
     * first three ints of the brush's colour array with 255, plus the brush size; eraser mode
     * sends the particle size and position.
     */
    final void applyPen(int index) {
        if (currentPens != null && !currentPens.isEmpty() &&
                index < currentPens.size() && penReady) {
            PenItem penItem = currentPens.get(index);
            penSurfaceView.b(penItem.getMaterialPath(), true, null, null);
            if (penItem.isDoubleConfig()) {
                penSurfaceView.a(penItem.getColorMaterialPath(), true, null, penCallback);
            } else {
                penSurfaceView.a(null, false, null, penCallback);
            }
            if (currentMode == MODE_BRUSH) {
                // Looks up the colour array for brushIndex, falling back to
                // magic_brush_color_default when that entry is not a resource.
                int[] colors = getIntArrayFromAttr(this,
                        R.array.magic_brush_colors, brushIndex,
                        R.array.magic_brush_color_default);
                float penShapeSize = getBrushPenSize();
                penSurfaceView.b(colors[0], colors[1], colors[2], 255);
                penSurfaceView.setMtPenSize(penShapeSize);
            } else if (currentMode == MODE_ERASER) {
                float penShapeSize = getEraserParticleSize();
                //设置当前的筆刷大小
                penSurfaceView.setCurrentEraserParticleSize(penShapeSize);
                penSurfaceView.setCurrentEraserParticleSizePosition(eraserSize);
                penSurfaceView.setMtPenSize(penShapeSize);
            }
            // The size is applied through the handler queue, after the material calls above.
            sendMessageWhat(MSG_APPLY_PEN_SIZE);
        }
    }

    /**
     * getResourceId returns index2 when the entry at index is not a resource, so index2 names the
     * fallback array.
     */
    public int[] getIntArrayFromAttr(Context context, int attr, int index, int index2) {
        Resources res = context.getResources();
        TypedArray colors = res.obtainTypedArray(attr);
        final int resourceId = colors.getResourceId(index, index2);
        int[] intArray = res.getIntArray(resourceId);
        colors.recycle();
        return intArray;
    }

    /**
     * Ignored until the surface is ready. Pen state is saved first, so the choices persist even if
     * no bitmap is produced.
     */
    protected void onApply() {
        if (!penReady) {
            return;
        }
        applying = true;
        BetaTipsPrefs.setEditorState(this, 0);
        savePenState();
        // When a() is true, the surface result is requested behind a dialog that cannot be
        // cancelled; otherwise the screen closes without setting a result.
        if (penSurfaceView.a()) {
            if (loadingDialog == null) {
                loadingDialog =
                        new CommonProgressDialog.ProgressDialogBuilder(this)
                                .setTheme(R.style.waitingDialog)
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .build();
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            // The bitmap is pushed to ControllerRegistry with edit type 33 and the label "Magic
            // Brush". Closing the dialog, setting the result and finishing go through
            // MainHandler.runOnMainThread because they touch the UI.
            penSurfaceView.a((MtPenGLSurfaceView.OnResultListener) bitmap -> {
                ImageStackModel model = new ImageStackModel("Magic Brush");
                model.setEditType(33);
                ControllerRegistry.getInstance().pushImage(bitmap, true, model);
                MainHandler.runOnMainThread(() -> {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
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
     * When a() is true the user must confirm the discard, and CancelConfirmListener handles the
     * answer; otherwise the choices are saved and the screen closes.
     */
    protected void onCancel() {
        applying = true;
        if (penSurfaceView.a()) {
            AlertDialogHelper.showConfirmDialog(this,
                    getString(R.string.beauty_discard_edits), getString(R.string.ok), getString(R.string.cancel),
                    new CancelConfirmListener(this));
        } else {
            savePenState();
            finish();
        }
    }

    /**
     * Dropping queued messages stops handleMessage2 from animating views after the activity has
     * gone; editor state is reset to 0, as on apply.
     */
    @Override
    public void finish() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        BetaTipsPrefs.setEditorState(this, 0);
        super.finish();
    }

    /**
     * Passed to every material load in applyPen.
     */
    MtPenGLSurfaceView.OnPenLoadedListener penCallback = new PenMaterialCallback(this);

    /**
     * Controls the eraser size. A position change repeats the eraser branch of applyPen directly,
     * so the new size takes effect without reapplying the pen. It also updates eraserSize, which
     * savePenState stores later.
     */
    private class ThumbListener implements EraseraChooseThumbView.OnThumbChangeListener {
        /**
         * Live preview while dragging: upX goes straight to setPenSize.
         */
        @Override
        public void onSizeChanged(float upX) {
            penSurfaceView.setShowDrawPoint(true);
            penSurfaceView.setPenSize(upX);
        }

        @Override
        public void onStop() {
            penSurfaceView.setShowDrawPoint(false);
            penSurfaceView.invalidate();

        }

        @Override
        public void onEraserPositionChanged(int position) {
            eraserSize = position;
            //修改画笔尺寸
            penSurfaceView.setShowDrawPoint(true);
            //橡皮擦大小变化
            penSurfaceView.setPenSize(eraserSize / 4f);
            //画笔粒子大小
            float penShapeSize = getEraserParticleSize();
            //设置当前的筆刷大小
            penSurfaceView.setCurrentEraserParticleSize(penShapeSize);
            //画笔的position
            penSurfaceView.setCurrentEraserParticleSizePosition(eraserSize);
            penSurfaceView.setMtPenSize(penShapeSize);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity reachable; a
     * message that arrives after the activity is collected is dropped.
     */
    static class MessageHandler extends Handler {
        private final WeakReference<MagicActivity> activityRef;

        public MessageHandler(MagicActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MagicActivity activity = activityRef.get();
            if (null != activityRef.get()) {
                activity.handleMessage2(msg);
            }
        }
    }

    private void initEmptyPens() {

    }

    /**
     * 过滤pens
     */
    private void filterPens() {
        // Fantasy pens 1080 to 1082 are kept only on a local channel or for country code "VN";
        // 1085 and 1086 are kept only on supported devices or special channels. Removal matches
        // list items by PenItem equality against items built from these ids.
        String country = DeviceInfo.getLocation(this).getCountry_code();
        if (!ChannelHelper.isLocalChannel(this) && !"VN".equals(country)) {
            fantasyPens.remove(new PenItem("1080"));
            fantasyPens.remove(new PenItem("1081"));
            fantasyPens.remove(new PenItem("1082"));
        }
        if (!DeviceInfo.isSupported(this) && !ChannelHelper.isSpecialChannel(this)) {
            fantasyPens.remove(new PenItem("1085"));
            fantasyPens.remove(new PenItem("1086"));
        }
    }

    /**
     * Handles the codes posted by sendMessageWhat: 0 hides and 1 shows the undo, redo and eraser
     * buttons, while MSG_UPDATE_HISTORY and MSG_APPLY_PEN_SIZE call updateUndoRedo and
     * applyPenSize.
     */
    private void handleMessage2(Message msg) {
        switch (msg.what) {
            case 0: {
                //开始绘制时隐藏按钮
                animateView(false, undoButton);
                animateView(false, redoButton);
                animateView(false, eraserButton);
            }
            break;
            case 1: {
                //绘制结束后显示按钮
                animateView(true, undoButton);
                animateView(true, redoButton);
                animateView(true, eraserButton);
            }
            break;
            case MSG_UPDATE_HISTORY: {
                updateUndoRedo();
            }
            break;
            case MSG_APPLY_PEN_SIZE: {
                applyPenSize();
            }
            break;
            default:
                break;
        }
    }

    /**
     * @param isShow true，渐变显示，false，渐变隐藏
     */
    private void animateView(final boolean isShow, final View view) {
        // A fade-in makes the view VISIBLE when the animation starts; a fade-out sets it GONE only
        // when the animation ends, so the view stays drawn while it fades. Only GONE and VISIBLE
        // are changed, so an INVISIBLE view is left alone.
        Animation animation;
        if (isShow) {
            animation = AnimationUtils.loadAnimation(this, R.anim.mode_pop_show);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.mode_pop_dismiss);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //在进行动画时显示
                if (isShow && view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //在动画结束后消失
                if (!isShow && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Walks the XML and builds one PenItem for each "pen" start tag from its attributes, with type
     * defaulting to 1 and isDoubleConfig to false. The thumb name is looked up as a drawable in
     * this package, giving 0 if it is not found. On a parse or I/O error the pens read so far are
     * returned, and the parser is closed in every case.
     */
    public static ArrayList<PenItem> loadPens(Context context, int xmlRes) {
        ArrayList<PenItem> pens = new ArrayList<>();
        PenItem pen;
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(xmlRes);
        try {
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if ("pen".equals(parser.getName())) {
                        pen = new PenItem();
                        pen.setId(parser.getAttributeValue(null, "id"));
                        pen.setType(parser.getAttributeIntValue(null, "type", 1));
                        pen.setThumbResId(res.getIdentifier(parser.getAttributeValue(null, "thumb"),
                                "drawable", context.getPackageName()));
                        pen.setMaterialPath(parser.getAttributeValue(null, "materialPath"));
                        pen.setDoubleConfig(parser.getAttributeBooleanValue(null,
                                "isDoubleConfig", false));
                        pen.setColorMaterialPath(parser.getAttributeValue(null, "colorMaterialPath"));
                        pens.add(pen);
                    }
                }
                parser.next();
            }
        } catch (XmlPullParserException e) {
            Debug.c(e);
        } catch (IOException e) {
            Debug.c(e);
        } finally {
            parser.close();
        }
        return pens;
    }
}
