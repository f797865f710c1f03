/*
 * Holds the LiveData streams and shared selection state that drive a beauty filter panel: which
 * filter is chosen, its strength (alpha), the strength slider and hint, refresh flags and share
 * options. The panel calls selectFilter(Filter) and then applyFilter(Filter). The first updates
 * filterId, groupNumber and alphaValue and posts the hint, slider and selected filter. The second
 * decides whether a refresh is due, reloads the alpha, redraws the slider through refreshUi, saves
 * the choice with EnvPrefs and posts filterSelectData. Every getter creates its stream on first
 * use, and all updates go through postValue, which LiveData accepts from any thread. Filter id 0
 * is treated as the original filter, whose slider value is always posted as 0.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.elrovio.camera.group.model.GroupItem;
import com.elrovio.camera.group.model.GroupNode;
import com.elrovio.camera.filter.FilterThumbnailUtil;
import com.meitu.template.bean.Filter;
import com.meitu.template.bean.FilterGroup;
import com.meitu.template.bean.ShareOptions;
import com.meitu.template.bean.SliderParam;
import com.drarerix.came.util.TaskExecutor;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterParam;

import app.common.prefs.AppPrefs;
import framework.common.prefs.EnvPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyFilterViewModel extends AndroidViewModel implements LifecycleObserver,
        BeautyFilterEffectNewFragment.FilterController {
    private MutableLiveData<List<GroupItem<GroupNode<FilterGroup, Filter>>>> filterListData;
    private MutableLiveData<Filter> selectedFilterData;
    private MutableLiveData<Boolean> readyData;
    private MutableLiveData<Boolean> enabledData;
    private MutableLiveData<ShareOptions> shareStateData;
    private MutableLiveData<Boolean> selectionChangedData;
    private MutableLiveData<Filter> filterSelectData;
    private MutableLiveData<Integer> alphaLiveData;
    private MutableLiveData<Boolean> hintVisibleData;
    private MutableLiveData<Boolean> sliderVisibleData;
    private MutableLiveData<Boolean> sliderEnabledData;
    private MutableLiveData<SliderParam> filterParamData;

    /**
     * Filter id 0 marks the original filter: refreshUi, selectFilter and onAlphaChanged then post
     * a slider value of 0 and hide the hint.
     */
    int filterId; //美颜当前的filterId
    private int viewWidth;//美颜UI宽度
    boolean userSelecting;   //用户是否正在选择滤镜
    private boolean filterChanged;
    private boolean firstLoad = true; //美颜页是否首次加载
    /**
     * Reloaded from AppPrefs whenever a different filter is selected or any filter is applied, and
     * overwritten by onAlphaChanged while the user drags the slider.
     */
    int alphaValue = 0; //当前滤镜的透明度
    private boolean showTitle = false;
    private boolean showSubtitle = false;
    int groupNumber;
    private MutableLiveData<FilterParam> paramLiveData;
    private MutableLiveData<FilterData> filterData;
    List<FilterGroup> filterGroups; //滤镜数据
    public BeautyFilterViewModel(@NonNull Application application) {
        super(application);
    }


    //filterParamData
    public MutableLiveData<SliderParam> getFilterParamData() {
        if (filterParamData == null) {
            filterParamData = new MutableLiveData<>();
        }
        return filterParamData;
    }


    //sliderEnabledData
    public MutableLiveData<Boolean> getSliderEnabledData(){
        if (sliderEnabledData == null) {
            sliderEnabledData = new MutableLiveData<>();
        }
        return sliderEnabledData;
    }

    //filterListData
    public MutableLiveData<List<GroupItem<GroupNode<FilterGroup, Filter>>>> getFilterListData() {
        if (filterListData == null) {
            filterListData = new MutableLiveData<>();
        }
        return filterListData;
    }

     /**
      * When the user is not mid-selection and the alpha feature is on, posts a slider value;
      * otherwise it only disables the slider. The hint is posted in both cases. Example: filterId
      * 0 with alphaValue 70 posts slider value 0 and hint false, while filterId 15 (not
      * alpha-fixed) posts 70 and hint true.
      */
     public void refreshUi(){
        boolean isOriginFilter = filterId==0;
        if (!userSelecting && AppPrefs.isFilterAlphaEnabled(getApplication())) {
            getFilterParamData().postValue(new SliderParam(isOriginFilter
                    || FilterThumbnailUtil.isAlphaFixed(filterId) ?0:alphaValue, 0, false, true));
        } else {
            getSliderEnabledData().postValue(false);
        }
         MutableLiveData<Boolean> hintLiveData = getHintVisibleData();
         hintLiveData.postValue(!isOriginFilter
                 && !FilterThumbnailUtil.isAlphaFixed(filterId));
    }

    /**
     * Both branches store the caller's list by reference, so later changes to that list are seen
     * here.
     */
    public void setFilterGroups(List<FilterGroup> filterGroups) {
        if (this.filterGroups == null || this.filterGroups.isEmpty()) {
            this.filterGroups = filterGroups;
            if (!firstLoad) {
                firstLoad = false;
            }
        } else {
            this.filterGroups = filterGroups;
        }
    }

    //滤镜是否有更新
    private boolean needRefresh;
    /**
     * One-shot flag: the next applyFilter treats it like isForce and then clears it.
     */
    private boolean forceRefresh = false;

    private boolean showDirectly;

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Only marks a change when the checked filter is the current one. The flag makes the next
     * refreshing applyFilter post enabled=true, and that applyFilter clears it.
     */
    public void onFilterChecked(Filter filter){
        if (filter != null){
            if (filter.getFilterId() == getFilterId()) {
                filterChanged = true;
            }
        }
    }
    //filterId
    public int getFilterId() {
        return filterId;
    }

    //selectedFilterData
    public MutableLiveData<Filter> getSelectedFilterData() {
        if (selectedFilterData == null) {
            selectedFilterData = new MutableLiveData<>();
        }
        return selectedFilterData;
    }

    //readyData
    public MutableLiveData<Boolean> getReadyData() {
        if (readyData == null) {
            readyData = new MutableLiveData<>();
        }
        return readyData;
    }

    //groupNumber
    public int getGroupNumber() {
        return groupNumber;
    }


    /**
     * In-memory strength overrides keyed by filter id. saveFilterAlpha writes them, and
     * getFilterAlpha reads them before falling back to AppPrefs.
     */
    private Map<Integer, Integer> filterAlphaMap = new HashMap<>(16);

    public MutableLiveData<Boolean> getSelectionChangedData() {
        if (selectionChangedData == null) {
            selectionChangedData = new MutableLiveData<>();
        }
        return selectionChangedData;
    }

    public void setUserSelecting(boolean userSelecting) {
        this.userSelecting = userSelecting;
    }

    public MutableLiveData<ShareOptions> getShareStateData() {
        if (shareStateData == null) {
            shareStateData = new MutableLiveData<>();
        }
        return shareStateData;
    }
    /**
     * Re-tapping the current filter (not during init) only ends the user-selecting state and shows
     * the slider. Ids and alpha stay unchanged. Any other filter, or any init call, adopts its
     * group, id and stored alpha and reposts the hint and slider. Example: current id 12, tap 12
     * shows the slider only; tap 15 sets filterId to 15 and loads its alpha from AppPrefs.
     */
    private void selectFilter(Filter filter,boolean isInit) {
        int lastFilterId = filterId;
        boolean isSelectSameFilter = lastFilterId == filter.getFilterId();
        // 选中同一个滤镜时只显示调节条
        if (isSelectSameFilter && !isInit) {
            if (userSelecting) {
                userSelecting = false;
            }
            getSliderVisibleData().postValue(true);
        } else {
            groupNumber = filter.getGroupNumber();
            this.filterId = filter.getFilterId();
            alphaValue = AppPrefs.getFilterAlpha(filter);
            boolean isOriginFilter = this.filterId == 0;
            MutableLiveData<Boolean> hintLiveData = getHintVisibleData();
            hintLiveData.postValue(!isOriginFilter
                    && !FilterThumbnailUtil.isAlphaFixedFilter(filter));
            getFilterParamData().postValue(new SliderParam(isOriginFilter
                    || FilterThumbnailUtil.isAlphaFixedFilter(filter) ? 0 : alphaValue, 0, false, false));
        }
        // In both paths the posted Filter carries alphaValue. In the non-copy path the caller's
        // own Filter object is given that alpha before it is posted.
        Filter copyFilter = filter.clone();
        copyFilter.setAlpha(alphaValue);
        if (showDirectly) {
            getSelectedFilterData().postValue(copyFilter);
        } else {
            filter.setAlpha(alphaValue);
            getSelectedFilterData().postValue(filter);
        }
    }
    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    // 重置needrefresh
    public void resetNeedRefresh(boolean isModePresetEnable) {
        if (needRefresh && !isModePresetEnable) {
            getEnabledData().postValue(false);
            needRefresh = false;
        }
    }
    /**
     * A refresh is due when it is forced, or when the group, the id or the recorded view width
     * (compared to the screen width) differs. needRefresh may also already be true from
     * setFilterIds. Example: current group 2 / id 15, applying group 2 / id 15 with matching width
     * refreshes nothing, unless it was forced or flagged earlier.
     */
    private void applyFilter(Filter filter, boolean isForce, boolean showDirectly) {
        if (filter == null){
            return;
        }
        if (isForce || forceRefresh) { // isForce、forceRefresh：强制刷新
            needRefresh = true;
            forceRefresh = false;
        } else if (filter.getGroupNumber() != groupNumber
                || filter.getFilterId() != filterId || viewWidth != EnvPrefs.getScreenWidth(getApplication())
                ) { //groupNumber不一致，filterId不一致，viewWidth 不一致
            needRefresh = true;
        }
        // The ids are stored before refreshUi runs, because refreshUi reads filterId to choose the
        // slider value and the hint.
        filterId = filter.getFilterId();
        groupNumber = filter.getGroupNumber();

        if (needRefresh) {
            // enabled is true only for a forced apply or after onFilterChecked flagged the current
            // filter. A plain change of filter posts false.
            getEnabledData().postValue(isForce ||  filterChanged);
            getSelectionChangedData().postValue(true);
            needRefresh = false;
            filterChanged = false;
        }
        // The alpha is reloaded before refreshUi so the slider shows this filter's stored
        // strength. The same value is then saved with the ids.
        alphaValue = AppPrefs.getFilterAlpha(filter);
        refreshUi();
        EnvPrefs.setFilter(getApplication(), groupNumber, filterId, alphaValue);
    }
    /**
     * filterSelectData is posted on every call, whether or not applyFilter found a refresh was
     * due.
     */
    public void updateFilter(Filter filter, boolean isForce){
        applyFilter(filter,isForce,false);
        getFilterSelectData().postValue(filter);
    }

    public MutableLiveData<FilterData> getFilterData() {
        if (filterData == null) {
            filterData = new MutableLiveData<>();
        }
        return filterData;
    }

    public MutableLiveData<FilterParam> getParamLiveData() {
        if (paramLiveData == null) {
            paramLiveData = new MutableLiveData<>();
        }
        return paramLiveData;
    }
    public MutableLiveData<Integer> getAlphaLiveData() {
        if (alphaLiveData == null) {
            alphaLiveData = new MutableLiveData<>();
        }
        return alphaLiveData;
    }

    /**
     * isFirst reaches selectFilter as isInit, so true forces a full selection even when the id
     * matches the current one.
     */
    public void setSelectedFilter(Filter filter,boolean isFirst){
        selectFilter(filter,isFirst);
    }

    /** The filter list's tap: the filter becomes the selected one. */
    @Override
    public void selectFilter(Filter filter) {
        setSelectedFilter(filter, false);
    }

    /** Then it is applied: filterSelectData tells the panel's host. */
    @Override
    public void applyFilter(Filter filter) {
        updateFilter(filter, false);
    }
    /**
     * Stores the strength under the current filterId, replacing any earlier entry, and saves it
     * with the current group. alphaValue itself is not changed. Example: filterId 15,
     * saveFilterAlpha(40) makes getFilterAlpha of filter 15 return 40.
     */
    public void saveFilterAlpha(int varifyAlpha) {
        if (filterAlphaMap == null) {
            return;
        }
        if (filterAlphaMap.containsKey(filterId)) {
            filterAlphaMap.remove(filterId);
        }
        filterAlphaMap.put(filterId, varifyAlpha);
        EnvPrefs.setFilter(getApplication(), groupNumber, filterId, varifyAlpha);
    }

    //filterSelectData
    public MutableLiveData<Filter> getFilterSelectData() {
        if (filterSelectData == null) {
            filterSelectData = new MutableLiveData<>();
        }
        return filterSelectData;
    }
    //hintVisibleData
    public MutableLiveData<Boolean> getHintVisibleData() {
        if (hintVisibleData == null) {
            hintVisibleData = new MutableLiveData<>();
        }
        return hintVisibleData;
    }
    //sliderVisibleData
    public MutableLiveData<Boolean> getSliderVisibleData() {
        if (sliderVisibleData == null) {
            sliderVisibleData = new MutableLiveData<>();
        }
        return sliderVisibleData;
    }
    /**
     * Sets the ids without loading an alpha. needRefresh makes the next applyFilter refresh even
     * when it brings these same ids.
     */
    public void setFilterIds(int groupNum, int filterId) {
        needRefresh = true;
        this.groupNumber = groupNum;
        this.filterId = filterId;
        getReadyData().postValue(true);
    }

    public MutableLiveData<Boolean> getEnabledData() {
        if (enabledData == null) {
            enabledData = new MutableLiveData<>();
        }
        return enabledData;
    }
    /**
     * The flags are kept in fields, and a fresh ShareOptions carrying both is posted to observers
     * of the share state.
     */
    public void setShareOptions(boolean showTitle, boolean showSubtitle) {
        this.showSubtitle = showSubtitle;
        this.showTitle = showTitle;

        ShareOptions shopOptions = new ShareOptions();
        shopOptions.setTitleVisible(showTitle);
        shopOptions.setSubtitleVisible(showSubtitle);
        getShareStateData().postValue(shopOptions);
    }

    /**
     * Repeats refreshUi's slider and hint logic for the new alpha, but without the userSelecting
     * check. Example: filterId 15, alpha 55 with the feature on posts hint true and slider 55. For
     * filterId 0 it posts hint false and slider 0.
     */
    public void onAlphaChanged(int alpha,int groupNumber,boolean isShowHint){
        alphaValue = alpha;
        boolean isOriginFilter = filterId == 0;
        if (AppPrefs.isFilterAlphaEnabled(getApplication())) {
            getHintVisibleData().postValue(!isOriginFilter
                    && !FilterThumbnailUtil.isAlphaFixed(filterId));
            getFilterParamData().postValue(new SliderParam(isOriginFilter
                    || FilterThumbnailUtil.isAlphaFixed(filterId) ?0:alphaValue, 0, false, true));
        } else {
            getSliderEnabledData().postValue(false);
        }
    }
    /**
     * Share options are posted first. isFirst is passed on as isForce, so a first call always
     * marks a refresh and posts enabled=true.
     */
    public void updateShareOptionsAndFilter(boolean showTitle,boolean showSubtitle,Filter filter,boolean isFirst){
        setShareOptions(showTitle,showSubtitle);
        updateFilter(filter,isFirst);
    }
    // 获得filter透明度
    public int getFilterAlpha(Filter filter) {
        int alpha;
        if (filterAlphaMap != null && filterAlphaMap.containsKey(filter.getFilterId())) {
            alpha = filterAlphaMap.get(filter.getFilterId());
        } else {
            alpha = AppPrefs.getFilterAlpha(filter);
        }
        return alpha;
    }
    /**
     * Passes this ViewModel, the "initNodeIndex" label and isPre to a FilterDataLoadTask run
     * through TaskExecutor.
     */
    public void initNodeIndex(boolean isPre) {
        TaskExecutor.execute(new FilterDataLoadTask(BeautyFilterViewModel.this,"initNodeIndex",isPre));
    }
    public void onCleared() {
        
    }
}
