/*
 * Runs an AR material search panel that queries an AR material view model and a Giphy view model
 * for the same keyword and shows the combined results in one grid. SearchRunnable runs on a worker
 * HandlerThread: it posts a reset of the load flags and responseKey to the main thread, then
 * starts both searches. The LiveData observers registered in initData keep only entries keyed by
 * the current search and merge them into displayList for ArMaterialAdapter. While results load,
 * the panel's top margin, hot-word strip alpha and empty-layout height are animated together.
 * initView must run before initData, because the observers use the adapter and views it creates;
 * onCreate must run before both, because they need giphyViewModel and workerHandler.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrovio.camera.ActivityCamera;
import com.elrovio.camera.ardata.ArSearchResponse;
import com.giphy.sdk.core.models.Media;
import com.meitu.library.application.BaseApplication;
import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.materialmanager.ArMaterialManager;
import com.drarerix.came.util.ResUtil;
import com.drarerix.came.widget.PressImageView;
import com.drarerix.cameraselfie.beauty.plus.sweetface.ArMaterialAdapter;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.base.BaseVMFragment;

import data.ar.material.local.ArMaterialRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from SearchRunnable's search calls on the worker thread, every field here is read and
 * written on the main thread; other callbacks reach the UI by posting through getMainHandler.
 */
public class ArSearchMaterialFragment extends BaseVMFragment<ArSearchMaterialViewModel>
        implements View.OnClickListener {
    public static final String TAG = "ArSearchMaterialFragment";

    /**
     * These are not final: STATE_NO_NETWORK starts at 0 by default, so the chain gives FAILED 1,
     * SUCCESS_EMPTY 2 and SUCCESS 3, the values the search-state maps are compared against in
     * reportSearchResult.
     */
    public static int STATE_NO_NETWORK;
    public static int STATE_FAILED = STATE_NO_NETWORK + 1;
    public static int STATE_SUCCESS_EMPTY = STATE_FAILED + 1;
    public static int STATE_SUCCESS = STATE_SUCCESS_EMPTY + 1;
    private static final int SEARCH_DELAY = 800;
    RecyclerView resultRecyclerView;
    private LinearLayout emptyLayout;
    EditText searchEditText;
    private TextView dismissTextView;
    private View bottomBackground;
    private View bottomBackground2;
    private View searchBarBackground;
    private View searchBarBackground2;
    private PressImageView cancelButton;
    private ARSearchListener searchListener;
    private ArMaterialSelectListener materialListener;
    private SearchCallback modelListener;
    private Handler mainHandler;
    Handler workerHandler;
    private HandlerThread workerThread;
    ArMaterialAdapter resultAdapter;
    GridLayoutManager resultLayoutManager;
    boolean listScrolling;
    //服务端请求是否已结束
    boolean arLoaded;
    /**
     * Set once the Giphy results for responseKey arrive; refreshCombinedResults only rebuilds the
     * list when both this flag and arLoaded are true.
     */
    boolean giphyLoaded;
    List<Media> giphyResults;
    /**
     * The keyword the latest search was issued with; both result observers look up only this key,
     * so map entries for older keywords are ignored.
     */
    String responseKey;
    ArGiphyMaterialViewModel giphyViewModel;
    /**
     * Materials from the hot-search response, looked up locally by id; remoteArMaterials below
     * holds the converted keyword-search results, which take priority when merging.
     */
    List<ArMaterial> arResults;
    private List<ArMaterial> remoteArMaterials;

    private ArMaterialRepository materialConverter = ArMaterialRepository.getInstance(BaseApplication.getApplication());

    /**
     * searchText is read on the worker thread by SearchRunnable and written on the main thread;
     * each StringBuffer call is synchronized, but a read and a later write are not atomic
     * together.
     */
    SearchRunnable searchRunnable = new SearchRunnable();
    StringBuffer searchText = new StringBuffer();

    private boolean keyboardShown = false;
    ProgressBar loadingProgressBar;
    private TextView tipTextView;
    private LinearLayout arSearchLayout;
    /**
     * Runs a fraction from 0 to 1; marginUpdateListener maps it onto marginRange, savedAlpha and
     * savedHeight, which animateTopMargin captures before each start.
     */
    private ValueAnimator marginAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float savedAlpha;
    private int savedHeight;
    /**
     * Index 0 is the top margin when the animation starts and index 1 is the target; the listener
     * also checks index 1 to decide how alpha and the empty layout change.
     */
    private int[] marginRange = new int[2];

    List<String> hotWords = new ArrayList<>();
    private HotWordAdapter hotWordAdapter;
    private RecyclerView hotSearchRecycler;
    private ArGiphyMaterialViewModel.GiphyModelListener giphyModelListener = new GiphySearchCallback(this);
    /**
     * Raw list holding ArMaterial items, the "giphy_title" string marker and Giphy Media items in
     * display order; the adapter must handle all three kinds.
     */
    List displayList = new ArrayList<Object>();

    /**
     * Reset to 1 when a search starts and set to 2 after the Giphy results for that search have
     * been merged.
     */
    int loadStage = 1;
    private boolean hotWordClicked;

    private ArMaterialListener arResultListener;
    //-1表示尚未收到请求状态
    int arServerState = -1;
    int giphyServerState = -1;

    /**
     * -1 is the "no selection" number, which selectCurrentArMaterial also uses when no AR material
     * is active.
     */
    public void clearSelection() {
        if (resultAdapter != null) {
            resultAdapter.setSelectedNumber(-1);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Arguments are an empty Bundle; all setup goes through the setters and setPendingSearch.
     */
    public static ArSearchMaterialFragment newInstance() {
        ArSearchMaterialFragment fragment = new ArSearchMaterialFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    private SearchCallback getModelListener() {
        if (modelListener == null) {
            modelListener = new SearchCallback();
        }
        return modelListener;
    }

    private ArMaterialSelectListener getMaterialListener() {
        if (materialListener == null) {
            materialListener = new MaterialSelectListener();
        }
        return materialListener;
    }

    /**
     * Created lazily and cleared in onDestroy, so a call after destruction builds a new handler on
     * the main looper.
     */
    final Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }


    /**
     * Shows only the hot-search materials, replacing whatever was listed before, and hides the
     * spinner; a null arResults gives an empty list.
     */
    final void refreshArResults() {
        displayList.clear();
        if(arResults != null){
            displayList.addAll(arResults);
        }
        resultAdapter.setItems(displayList);
        resultAdapter.notifyDataSetChanged();
        loadingProgressBar.setVisibility(View.INVISIBLE);
    }

    // 结果合并，都有结果优先显示ar的，只有Giphy的就单独显示Giphy的
    final void refreshCombinedResults() {
        // Until both searches have finished, the list is cleared and the adapter receives an empty
        // list while the spinner keeps spinning. Example with both done: 4 remote materials and 3
        // Giphy items give 4 + marker + 3 = 8 rows and a margin of 0. A non-null but empty
        // remoteArMaterials still takes the first branch. With no remote list and no Giphy items,
        // the hot-search materials reappear at 70dp, or nothing at 34dp.
        displayList.clear();
        if (arLoaded && giphyLoaded) {
            if (remoteArMaterials != null) {
                displayList.addAll(remoteArMaterials);
                if (giphyResults != null && giphyResults.size() > 0) {
                    displayList.add("giphy_title");
                    displayList.addAll(giphyResults);
                }
                animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(0f));
            } else if (giphyResults != null && giphyResults.size() > 0) {
                displayList.add("giphy_title");
                displayList.addAll(giphyResults);
                animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(0f));
            } else {
                if (arResults != null) {
                    displayList.addAll(arResults);
                    animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(70f));
                } else {
                    animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(34f));
                }
            }
            loadingProgressBar.setVisibility(View.INVISIBLE);
        }
        resultAdapter.setItems(displayList);
        resultAdapter.notifyDataSetChanged();
    }

    private void reportSearchResult() {
        // Runs only once both states for the current keyword have arrived; whichever observer
        // delivers second does the work.
        if (arServerState < 0 || giphyServerState < 0) {
            return;
        }
        String searchResult = null;
        String requestResult = null;
        // The sixteen branches cover every pairing of the four state values 0 to 3; any other
        // value leaves both strings null.
        if (arServerState == STATE_SUCCESS && giphyServerState == STATE_SUCCESS) {
            searchResult = "返回了AR和Giphy结果";
            requestResult = "服务端1Giphy1";
        } else if (arServerState == STATE_SUCCESS && giphyServerState == STATE_SUCCESS_EMPTY) {
            searchResult = "只返回AR结果";
            requestResult = "服务端1Giphy1";
        } else if (arServerState == STATE_SUCCESS && giphyServerState == STATE_FAILED) {
            searchResult = "只返回AR结果";
            requestResult = "服务端1Giphy0";
        } else if (arServerState == STATE_SUCCESS_EMPTY && giphyServerState == STATE_SUCCESS) {
            searchResult = "只返回Giphy结果";
            requestResult = "服务端1Giphy1";
        } else if (arServerState == STATE_SUCCESS_EMPTY && giphyServerState == STATE_SUCCESS_EMPTY) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "服务端1Giphy1";
        } else if (arServerState == STATE_SUCCESS_EMPTY && giphyServerState == STATE_FAILED) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "服务端1Giphy0";
        } else if (arServerState == STATE_FAILED && giphyServerState == STATE_SUCCESS) {
            searchResult = "只返回Giphy结果";
            requestResult = "服务端0Giphy1";
        } else if (arServerState == STATE_FAILED && giphyServerState == STATE_SUCCESS_EMPTY) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "服务端0Giphy1";
        } else if (arServerState == STATE_FAILED && giphyServerState == STATE_FAILED) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "服务端0Giphy0";
        } else if (arServerState == STATE_NO_NETWORK && giphyServerState == STATE_NO_NETWORK) {
            searchResult = "无网络";
            requestResult = "";
        } else if (arServerState == STATE_NO_NETWORK && giphyServerState == STATE_SUCCESS) {
            searchResult = "只返回Giphy结果";
            requestResult = "Giphy1";
        } else if (arServerState == STATE_NO_NETWORK && giphyServerState == STATE_SUCCESS_EMPTY) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "Giphy1";
        } else if (arServerState == STATE_NO_NETWORK && giphyServerState == STATE_FAILED) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "Giphy0";
        } else if (arServerState == STATE_SUCCESS && giphyServerState == STATE_NO_NETWORK) {
            searchResult = "只返回AR结果";
            requestResult = "服务端1";
        } else if (arServerState == STATE_SUCCESS_EMPTY && giphyServerState == STATE_NO_NETWORK) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "服务端1";
        } else if (arServerState == STATE_FAILED && giphyServerState == STATE_NO_NETWORK) {
            searchResult = "AR和Giphy都没返回结果";
            requestResult = "服务端0";
        }
        Map<String, String> params = new HashMap<>(1);
        params.put("搜索内容", searchText.toString());
        params.put("搜索结果", searchResult);
        params.put("请求结果", requestResult);
        // The "hot word" type needs both a click on the hot-word strip and a keyword that is still
        // in hotWords, so typing a hot word by hand counts as "other".
        params.put("搜索词类型", (hotWords != null && hotWords.contains(searchText.toString())) && hotWordClicked ? "热门搜索词" : "其他");
        // Resetting the flag and both states to -1 makes the next search wait for two fresh states
        // instead of pairing one with a stale value.
        hotWordClicked = false;
        arServerState = -1;
        giphyServerState = -1;
    }

    @Override
    protected void initData() {
        resultRecyclerView.addItemDecoration(viewModel.getItemDecoration());
        // Marks the AR search done and registers the converted materials with ArMaterialManager,
        // but does not rebuild the list itself; the rebuild happens when the Giphy observer or an
        // error or empty callback calls refreshCombinedResults.
        viewModel.getSearchResults().observe(this, map -> {
            if (map.get(responseKey) != null) {
                arLoaded = true;
                remoteArMaterials = materialConverter.toArMaterials(map.get(responseKey));
                ArMaterialManager.getInstance(mActivity).addMaterials(remoteArMaterials);
            }
        });
        viewModel.getDataChanged().observe(this, o -> {
            resultAdapter.notifyDataSetChanged();
        });

        viewModel.getMaterialsChanged().observe(this, aBoolean -> {
            if (arResultListener != null) {
                arResultListener.onMaterialsChanged();
            }
        });

        viewModel.getItemChanged().observe(this, resultAdapter::notifyItemChanged);
        viewModel.getPlayingMaterial().observe(this, material -> {
            if (resultAdapter != null && material != null) {
                resultAdapter.updateMaterial(material);
            }
        });
        // A null response, a response without a search result, or an empty hot-word list each show
        // the error tip, hide the spinner and move the panel to 34dp. For a null response the
        // target is 70dp instead if hot-search materials are already listed.
        viewModel.getHotSearch().observe(this, result -> {
            if (result == null) {
                tipTextView.setText(ResUtil.getString(R.string.ar_search_error));
                if(arResults != null){
                    animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(70));
                }else{
                    animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(34));
                }
                loadingProgressBar.setVisibility(View.INVISIBLE);
                return;
            }
            ArSearchResponse.Data.SearchResult arSearchResult = result.getSearchResult();
            if (arSearchResult == null) {
                tipTextView.setText(ResUtil.getString(R.string.ar_search_error));
                animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(34));
                loadingProgressBar.setVisibility(View.INVISIBLE);
                return;
            }
            List<String> hots = arSearchResult.getHotWords();
            if (hots == null || hots.size() <= 0) {
                tipTextView.setText(ResUtil.getString(R.string.ar_search_error));
                animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(34));
                loadingProgressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // hotWords is the same list object handed to HotWordAdapter in initView, so it is
            // cleared and refilled rather than replaced.
            hotWords.clear();
            hotWords.addAll(result.getSearchResult().getHotWords());

            hotWordAdapter.notifyDataSetChanged();

            if (result.getSearchResult() != null && result.getSearchResult().getMaterialIds().size() > 0) {
                List<ArMaterial> materials = new ArrayList<>();
                // Ids are parsed as decimal integers and looked up in the local repository; ids
                // with no local material are skipped, so arResults can be shorter than the id
                // list.
                for (String id : result.getSearchResult().getMaterialIds()) {
                    ArMaterial m = materialConverter.getByNumber(Integer.valueOf(id));
                    if (m != null) {
                        materials.add(m);
                    }
                }
                arResults = materials;
                ArMaterialManager.getInstance(mActivity).addMaterials(arResults);
                refreshArResults();
            } else {
                tipTextView.setText(ResUtil.getString(R.string.ar_search_error));
                animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(34));
                loadingProgressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // This runs only after the branch above that found material ids; the else branch
            // returns and keeps its dpToPx(34) target.
            animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(36));
        });

        // Giphy results only count for the current responseKey; loadStage moves to 2 after the
        // merge, so it still reads 1 while refreshCombinedResults runs.
        giphyViewModel.getGiphyResults().observe(this, map -> {
            if (map.get(responseKey) != null) {
                giphyLoaded = true;
                giphyResults = map.get(responseKey);
                refreshCombinedResults();
                loadStage = 2;
            }
        });

        resultAdapter.setItemListener(new MaterialItemListener(this));
        resultAdapter.setDismissCallback(dismissCallback);

        // Unlike the result observers, the state observers key on the live searchText, so a state
        // reported for a keyword that has since changed is dropped.
        viewModel.getSearchStates().observe(this, map -> {
            if (map.get(searchText.toString()) != null) {
                arServerState = map.get(searchText.toString());
                reportSearchResult();
            }
        });
        giphyViewModel.getSearchStates().observe(this, map -> {
            if (map.get(searchText.toString()) != null) {
                giphyServerState = map.get(searchText.toString());
                reportSearchResult();
            }
        });
    }

    public boolean isGiphyLoading() {
        return giphyViewModel.isLoading();
    }

    /**
     * Requires the host activity to be ActivityCamera, since the cast would fail otherwise; the
     * adapter selects by material number, not by list position.
     */
    public void selectCurrentArMaterial() {
        if (resultAdapter != null) {
            ArMaterial m = ((ActivityCamera) getActivity()).getCameraController().getArEffectInfo().getArMaterialEntity();
            if (m != null) {
                resultAdapter.setSelectedNumber(m.getNumber());
            } else {
                resultAdapter.setSelectedNumber(-1);
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No scroll happens when the adapter reports -1, meaning the selected material is not in the
     * current list.
     */
    public void scrollToSelected() {
        if (resultRecyclerView != null && resultAdapter != null) {
            int position = resultAdapter.getSelectedPosition();
            if (position != -1) {
                resultRecyclerView.scrollToPosition(position);
            }
        }
    }

    public void clearSearchFocus() {
        if (searchEditText != null) {
            searchEditText.clearFocus();
            hideKeyboard(mActivity);
        }
    }

    /**
     * Called at the end of initView and possibly again from outside. A pending request with a
     * keyword fills the field, copies it into searchText and replaces any queued search with one
     * new post, so only one search runs. A pending request without a keyword loads hot search
     * instead. The pending flag is then cleared, so this happens once. Otherwise hot search loads
     * only when no keyword exists yet, and the keyboard is shown.
     */
    public void applySearchState() {
        if (searchEditText != null) {
            searchEditText.requestFocus();
            giphyViewModel.setPendingSearch(pendingFocusRequest);
            if (pendingFocusRequest) {
                if (!TextUtils.isEmpty(pendingKeyword)) {
                    loadStage = 1;
                    searchEditText.setText(pendingKeyword);
                    searchEditText.setSelection(pendingKeyword.length());
                    if (searchText == null) {
                        searchText = new StringBuffer();
                    }
                    searchText.setLength(0);
                    searchText.append(searchEditText.getText().toString());
                    workerHandler.removeCallbacks(searchRunnable);
                    workerHandler.post(searchRunnable);
                } else {
                    viewModel.loadHotSearch();
                }
                pendingFocusRequest = false;
            } else {
                if (TextUtils.isEmpty(searchText.toString())) {
                    viewModel.loadHotSearch();
                }
                searchEditText.setSelection(searchEditText.getText().length());
                showKeyboard(mActivity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel notifies both listeners; either may be null and is then skipped.
            case R.id.ar_search_cancel_iv:
                if (searchListener != null) {
                    searchListener.onCancel();
                }
                if (arResultListener != null) {
                    arResultListener.onCancel();
                }
                break;
            case R.id.ar_search_dismiss:
                if (searchListener != null) {
                    searchListener.onDismiss();
                }
                if (dismissCallback != null) {
                    // The value 2 is passed as the dismiss reason to whatever DismissCallback was
                    // set.
                    dismissCallback.onDismiss(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The worker thread lives from onCreate to onDestroy; workerHandler posts SearchRunnable
        // onto its looper.
        workerThread = new HandlerThread(TAG);
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // Scoped to this fragment, so the Giphy model and its listener survive configuration
        // changes together with the fragment's ViewModel store.
        giphyViewModel = ViewModelProviders.of(this).get(ArGiphyMaterialViewModel.class);
        giphyViewModel.setListener(giphyModelListener);
        giphyViewModel.setSearchEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workerThread != null) {
            // quit stops the looper, so searches still queued on workerHandler are dropped;
            // nulling mainHandler lets getMainHandler build a new one if called again.
            workerThread.quit();
            workerThread = null;
            mainHandler = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ar_search_material;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (searchListener != null && hidden) {
            searchListener.onHidden();
        }
        // The adapter's visibility follows the fragment's hidden state in both directions.
        if (resultAdapter != null) {
            resultAdapter.setVisible(!hidden);
        }

        if (!hidden) {
            if (arResultListener != null && arResultListener.isActive()) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only hides the adapter; in the shown code the adapter is made visible again through
        // onHiddenChanged or setAdapterVisible.
        if (resultAdapter != null) {
            resultAdapter.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            if (arResultListener != null && arResultListener.isActive()) {
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the invisible case reaches the adapter; becoming visible leaves it unchanged.
        if (!isVisibleToUser) {
            if (resultAdapter != null) {
                resultAdapter.setVisible(isVisibleToUser);
            }
        }
    }

    /**
     * Does nothing until initView has bound the views, which is why setPanelMode stores the mode
     * and initView reapplies it. Mode 1 tints only the lower background, mode 2 also colours the
     * search bar, and mode 3 clears all four views.
     */
    private void updateBackground(int mode) {
        if (resultRecyclerView != null && bottomBackground != null) {
            Activity activity = getActivity();
            // A container height of dpToPx(490) clears every background whatever the mode. Mode values
            // other than 1 to 3 leave the backgrounds unchanged.
            if (activity != null && activity.findViewById(R.id.rl_ar_search_fragment_container) != null
                && activity.findViewById(R.id.rl_ar_search_fragment_container)
                .getLayoutParams().height == com.meitu.library.util.display.DisplayUtil.dpToPx(490)) {
                searchBarBackground.setBackground(null);
                searchBarBackground2.setBackground(null);
                bottomBackground2.setBackgroundColor(0);
                bottomBackground.setBackgroundColor(0);
            } else {
                // color_66000000 is used for the second layer of each area, while the first layer
                // becomes white.
                int color = ResUtil.getColor(R.color.color_66000000);
                switch (mode) {
                    case 1:
                        searchBarBackground.setBackground(null);
                        searchBarBackground2.setBackground(null);
                        bottomBackground2.setBackgroundColor(color);
                        bottomBackground.setBackgroundColor(Color.WHITE);
                        break;
                    case 2:
                        searchBarBackground.setBackgroundColor(Color.WHITE);
                        searchBarBackground2.setBackgroundColor(color);
                        bottomBackground2.setBackgroundColor(color);
                        bottomBackground.setBackgroundColor(Color.WHITE);
                        break;
                    case 3:
                        searchBarBackground.setBackground(null);
                        searchBarBackground2.setBackground(null);
                        bottomBackground2.setBackgroundColor(0);
                        bottomBackground.setBackgroundColor(0);
                        break;
                }
            }
        }
    }

    /**
     * The top margin moves linearly between marginRange values; for example, from 100 px to 0 at
     * fraction 0.25 the margin is 100 + (0 - 100) * 0.25 = 75 px.
     */
    private ValueAnimator.AnimatorUpdateListener marginUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float fraction = (float) animation.getAnimatedValue();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arSearchLayout.getLayoutParams();
            layoutParams.topMargin = (int) (marginRange[0] + (marginRange[1] - marginRange[0]) * fraction);
            arSearchLayout.setLayoutParams(layoutParams);
            // Toward margin 0 the hot-word strip fades from its saved alpha down to 0. Toward any
            // other margin it follows the fraction up to fully opaque, but only if it started
            // below 1, so a strip that is already opaque does not flicker.
            if (marginRange[1] == 0) {
                hotSearchRecycler.setAlpha((1 - fraction) * savedAlpha);
            } else {
                if (savedAlpha < 1f) {
                    hotSearchRecycler.setAlpha(fraction);
                }
            }

            // Toward dpToPx(70) or dpToPx(34) the empty layout grows by |savedHeight - dpToPx(34)|, so a start
            // height at or below dpToPx(34) ends at exactly dpToPx(34). Toward any other target it shrinks
            // to 0.
            if (marginRange[1] == com.meitu.library.util.display.DisplayUtil.dpToPx(70) || marginRange[1] == com.meitu.library.util.display.DisplayUtil.dpToPx(34)) {
                ViewGroup.LayoutParams layoutParams2 = emptyLayout.getLayoutParams();
                layoutParams2.height = (int) (savedHeight + (Math.abs(savedHeight - com.meitu.library.util.display.DisplayUtil.dpToPx(34)) * fraction));
                emptyLayout.setLayoutParams(layoutParams2);
            } else {
                ViewGroup.LayoutParams layoutParams2 = emptyLayout.getLayoutParams();
                layoutParams2.height = (int) (savedHeight * (1 - fraction));
                emptyLayout.setLayoutParams(layoutParams2);
            }
        }
    };

    //动画调整hotSearch距离顶部距离
    final void animateTopMargin(int margin) {
        // A running animation to the same target is left alone; a new target cancels it and
        // restarts from wherever the margin has reached.
        if (marginAnimator.isRunning()) {
            if (margin == marginRange[1]) {
                return;
            } else {
                marginAnimator.cancel();
            }
        }
        // No animation starts when the margin already equals the target, so alpha and the
        // empty-layout height are also left as they are in that case.
        int currentMargin = ((RelativeLayout.LayoutParams) arSearchLayout.getLayoutParams()).topMargin;
        if (currentMargin == margin) {
            return;
        }
        marginRange[0] = currentMargin;
        marginRange[1] = margin;
        // The start alpha and height are captured here, so the listener scales from the state at
        // the moment of each new start rather than from the previous animation's start.
        savedAlpha = hotSearchRecycler.getAlpha();
        savedHeight = emptyLayout.getHeight();
        // Duration scales with the distance moved: a move equal to dpToPx(70) takes 500 ms, half that
        // distance 250 ms, and the float result is truncated to whole milliseconds.
        marginAnimator.setDuration((long) ((float) Math.abs(currentMargin - margin) / com.meitu.library.util.display.DisplayUtil.dpToPx(70) * 500f));
        marginAnimator.start();
    }

    /**
     * Stored so initView can apply the mode once the background views exist.
     */
    private int panelMode;

    public void setPanelMode(int type) {
        this.panelMode = type;
        updateBackground(type);
    }

    private void showKeyboard(Context context) {
        // toggleSoftInput flips the keyboard state, so the flag prevents a second call from hiding
        // a keyboard that is already shown.
        if (keyboardShown) {
            return;
        }
        keyboardShown = true;
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard(Context context) {
        // The flag is reset only when the edit text exists, since its window token is needed to
        // hide the keyboard.
        if (searchEditText != null) {
            keyboardShown = false;
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * Handed to the adapter in initData, so a callback set after initData reaches only onClick,
     * not the adapter.
     */
    DismissCallback dismissCallback;

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    protected void initView(View view) {
        cancelButton = view.findViewById(R.id.ar_search_cancel_iv);
        cancelButton.setOnClickListener(this);
        searchEditText = view.findViewById(R.id.ar_search_content_tv);
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus moves the panel listener from state 2 back to 1 before
                // onSearchFocused is called; the delayed requestFocus reclaims focus 200 ms later
                // in case something else took it.
                if (hasFocus) {
                    if (searchListener != null) {
                        if (searchListener.getState() == 2) {
                            searchListener.setState(1);
                        }
                        searchListener.onSearchFocused();
                    }
                    searchEditText.postDelayed(() -> {
                        searchEditText.requestFocus();
                    }, 200);
                }
            }
        });
        loadingProgressBar = view.findViewById(R.id.ar_search_loading);
        loadingProgressBar.setVisibility(View.VISIBLE);
        tipTextView = view.findViewById(R.id.ar_search_tip_tv);
        emptyLayout = view.findViewById(R.id.ll_empty);
        resultRecyclerView = view.findViewById(R.id.ar_search_recycler);
        dismissTextView = view.findViewById(R.id.ar_search_dismiss);
        dismissTextView.setOnClickListener(this);
        bottomBackground = view.findViewById(R.id.v_bottom_background);
        bottomBackground2 = view.findViewById(R.id.v_bottom_background2);
        searchBarBackground = view.findViewById(R.id.v_search_bar_background);
        searchBarBackground2 = view.findViewById(R.id.v_search_bar_background2);
        hotSearchRecycler = view.findViewById(R.id.rv_hot_search);
        arSearchLayout = view.findViewById(R.id.ll_ar_search);

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // Enter hides the keyboard and rewrites the field with searchText, moving the
                    // cursor to the end; returning false lets the key event continue to other
                    // handlers.
                    case KeyEvent.KEYCODE_ENTER:
                        hideKeyboard(getContext());
                        searchEditText.setText(searchText.toString());
                        searchEditText.setSelection(searchText.toString().length());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        resultAdapter = new ArMaterialAdapter(mActivity);
        // A vertical grid with 15 spans; the adapter receives the same manager.
        resultLayoutManager = new GridLayoutManager(mActivity, 15, 1, false);
        // The listener reaches the adapter only if setArResultListener was called before initView.
        if(arResultListener != null){
            resultAdapter.setArMaterialListener(arResultListener);
        }
        resultAdapter.setLayoutManager(resultLayoutManager);
        resultAdapter.setMaterialSelectListener(getMaterialListener());
        resultRecyclerView.setLayoutManager(resultLayoutManager);
        resultRecyclerView.addOnScrollListener(new ResultScrollListener(this));
        resultRecyclerView.setAdapter(resultAdapter);
        // With no item animator, the frequent full notifyDataSetChanged calls redraw without
        // change animations.
        resultRecyclerView.setItemAnimator(null);
        resultRecyclerView.setHasFixedSize(true);
        viewModel.setSearchCallback(getModelListener());
        updateBackground(panelMode);

        hotSearchRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hotWordAdapter = new HotWordAdapter(getContext(), hotWords);
        hotSearchRecycler.setAdapter(hotWordAdapter);
        // Clicking a hot word moves the panel up at once and sets the field text; the flag tells
        // reportSearchResult that this search came from the hot-word strip.
        hotWordAdapter.setOnItemClickListener((itemView, holder, viewType, position) -> {
            animateTopMargin(com.meitu.library.util.display.DisplayUtil.dpToPx(0f));
            searchEditText.setText(hotWords.get(position));
            searchEditText.setSelection(hotWords.get(position).length());
            hotWordClicked = true;
        });

        marginAnimator.addUpdateListener(marginUpdateListener);
        resultRecyclerView.addOnScrollListener(new HotSearchScrollListener(this));
        // Runs last because it needs the edit text, workerHandler and both view models to be
        // ready.
        applySearchState();
    }

    public void setAdapterVisible(boolean isVisible) {
        if (resultAdapter != null) {
            resultAdapter.setVisible(isVisible);
        }
    }

    public void setSearchPanelListener(ARSearchListener listener) {
        this.searchListener = listener;
    }

    public void setArResultListener(ArMaterialListener listener) {
        this.arResultListener = listener;
    }


    class SearchRunnable implements Runnable {
        @Override
        public void run() {
            // Takes a snapshot of the keyword before starting the searches, so responseKey and
            // both requests use the same string even if searchText changes meanwhile.
            final String key = searchText.toString();
            // The flag reset is posted to the main thread, where the observers read these fields;
            // the two search calls below are issued from the worker thread.
            getMainHandler().post(() -> {
                arLoaded = false;
                giphyLoaded = false;
                responseKey = key;
                loadStage = 1;
            });
            viewModel.search(key);
            giphyViewModel.search(1, key);
        }
    }

    class MaterialSelectListener implements ArMaterialSelectListener {
        @Override
        public void onMaterialSelected(ArMaterial material) {
            // Records the keyword, material number and source; a keyword made only of digits gets
            // an empty type when it is not a hot word.
            if (analyticsParams == null) {
                analyticsParams = new HashMap<>(4);
            }
            analyticsParams.put("搜索内容", searchText.toString());
            analyticsParams.put("AR素材ID", String.valueOf(material.getNumber()));
            analyticsParams.put("AR素材来源", "AR");
            analyticsParams.put("搜索词类型", (hotWords != null && hotWords.contains(searchText.toString())) ? "热门搜索词"
                    : TextUtils.isDigitsOnly(searchText.toString()) ? "" : "其他");

            if (searchListener != null) {
                // Selecting a material switches the panel to state 2 and drops focus and the
                // keyboard, but only on the first selection while the panel is in another state.
                if (searchListener.getState() != 2) {
                    searchListener.setState(2);
                    clearSearchFocus();
                }
            }
        }
    }

    /**
     * Each callback posts to the main thread, since the view model may call them from another
     * thread.
     */
    private class SearchCallback implements SearchResultCallback {
        @Override
        public void onLoading() {
            getMainHandler().post(() -> {
                if (searchListener != null) {
                    searchListener.setState(1);
                }
            });
        }

        @Override
        public void onError() {
            getMainHandler().post(() -> {
                // A null tip view means initView has not run, so the result is not applied.
                if (tipTextView == null) {
                    return;
                }
                tipTextView.setText(ResUtil.getString(R.string.ar_search_error));
                // An AR error or empty result still marks the AR side done with no remote list, so
                // refreshCombinedResults can show Giphy or hot-search items once Giphy finishes.
                remoteArMaterials = null;
                arLoaded = true;
                refreshCombinedResults();
            });
        }

        @Override
        public void onEmpty() {
            getMainHandler().post(() -> {
                if (tipTextView == null) {
                    return;
                }
                tipTextView.setText(ResUtil.getString(R.string.ar_search_empty));
                remoteArMaterials = null;
                arLoaded = true;
                refreshCombinedResults();
            });
        }

        @Override
        public void onResultIds(List<Integer> ids) {
            // The ids are not used here; only the panel listener is told that results exist.
            getMainHandler().post(() -> {
                if (searchListener != null) {
                    searchListener.onSearchResult();
                }
            });
        }
    }

    private boolean pendingFocusRequest = false;
    private String pendingKeyword;

    /**
     * May be called before onCreate, when giphyViewModel is still null; applySearchState forwards
     * the flag again later.
     */
    public void setPendingSearch(boolean pending, String keyword) {
        this.pendingFocusRequest = pending;
        this.pendingKeyword = keyword;
        if (giphyViewModel != null) {
            giphyViewModel.setPendingSearch(pendingFocusRequest);
        }
    }

    /**
     * Created on the first material selection and reused afterwards, with its entries overwritten
     * each time.
     */
    private Map<String, String> analyticsParams;
}
