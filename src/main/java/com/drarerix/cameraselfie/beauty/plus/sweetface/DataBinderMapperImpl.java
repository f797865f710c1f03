/*
 * Turns an inflated Android view and its layout resource id into the matching data-binding object,
 * and answers the reverse lookups that a DataBinderMapper must provide. A call to getDataBinder
 * first converts the R.layout id into a dense local number from 1 to 69 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the view's tag and hands both to one of two switch
 * methods, chosen by which block of 50 the number falls in. Each switch case accepts only the one
 * tag string written for its layout and builds the binding class paired with it; any other tag
 * throws. getLayoutId goes the other way, from a tag string to a layout id, and
 * convertBrIdToString turns a small property number into a name; all tables are static, filled
 * once during class initialization and only read afterwards, so calls need no order.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityAccountInfoContentBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AccountLoginGoogleFacebookBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AdjustPanelBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AiBeautyBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AiBeautyContainerBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AiBeautyGuideBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AlbumBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.AlbumPreviewBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ArMakeupFragmentBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ArTextEditBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityLocationSearchBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ActivityMyPageAlbumBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyBlurBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyBodyFaceFragmentBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyBottomBarBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyCropRotateBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyEffectNewFragmentBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyMagicPenBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyMakeupItemBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.BeautyMakeupMultiFaceBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraBeautyFragmentBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraFragmentBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraModeTabBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraMovieBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraSettingQualityBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.CameraTopBarBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DateYearBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogArShareBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogComparePhotoShowBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogFilterRecommendBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogGdprEuroBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogModifyInfoSexBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogNewFeatureTestBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogSkinToneBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogTipBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ExperienceTipBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.FilterTabBarBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.FragmentMontageAdjustBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.HomeActivityGroupBBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ItemAlbumPhotoBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ItemBigPhotoBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ItemMakeupGroupIconBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ItemMaterialBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ItemPhotoCountBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ItemThumbBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.LayoutBatchEditBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MakeupBarBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MontageMaterialBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MontageMultipleFaceDialogBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MontageProgressBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MovieEffectBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MovieResultBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MovingAverageBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MultipleFaceSelectBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MyPageAlbumItemBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.NameLineItemBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.NearbyItemBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ProgressBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.PuzzleActivityBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.PurchaseBannerBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.PurchaseSubscribeBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ScoreDialogBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.SelectPhotoAlbumBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ShareButtonsBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ShareListBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ShareNewFragmentAdBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.SubscribeLayoutBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ViewProcessShareLinkBindingImpl;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.WebShareOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data-binding library's DataBinderMapper. It declares no instance fields, so
 * every instance gives the same answers, and all lookups rest on the static tables declared in
 * this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder treats 0 as an unknown layout. A constant of 0 would make its layout
     * look exactly like a miss, and getDataBinder would return null for it.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;

    private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 2;

    private static final int LAYOUT_ACTIVITYALBUMPREVIEW = 3;

    /**
     * Paired with the layout activity_image_quality, yet its case builds
     * CameraSettingQualityBindingImpl. The constant names follow layout file names, not binding
     * class names, so search by layout name when tracing a binding back to its constant.
     */
    private static final int LAYOUT_ACTIVITYIMAGEQUALITY = 4;

    private static final int LAYOUT_ACTIVITYLOCATIONSEARCH = 5;

    private static final int LAYOUT_ACTIVITYMYPAGEALBUM = 6;

    private static final int LAYOUT_ACTIVITYSELECTPHOTO = 7;

    /**
     * Number 8 belongs to activity_selfieconfirm, whose case constructs AiBeautyBinding. A search
     * for a constant named after that binding class will therefore find nothing.
     */
    private static final int LAYOUT_ACTIVITYSELFIECONFIRM = 8;

    private static final int LAYOUT_ACTIVITYSUBSCRIBE = 9;

    private static final int LAYOUT_AIBEAUTYCONTAINERLAYOUT = 10;

    /**
     * Number 11 is the layout ar_sanrio_purchase_layout, and its case returns a
     * PurchaseSubscribeBinding.
     */
    private static final int LAYOUT_ARSANRIOPURCHASELAYOUT = 11;

    private static final int LAYOUT_BEAUTYAREFFECTSFRAGMENT = 12;

    private static final int LAYOUT_BEAUTYCROPROTATEFRAGMENT = 13;

    private static final int LAYOUT_BEAUTYEFFECTNEWFRAGMENT = 14;

    private static final int LAYOUT_BEAUTYMAKEUPITEM = 15;

    private static final int LAYOUT_BEAUTYMAKEUPTABITEM = 16;

    private static final int LAYOUT_CAMERABEAUTYACTIVITY = 17;

    private static final int LAYOUT_CAMERAFRAGMENTTOP = 18;

    private static final int LAYOUT_CAMERAMOVIEACTIVITY = 19;

    private static final int LAYOUT_CAMERAMVPACTIVITY = 20;

    private static final int LAYOUT_CAMERASWITCHTAB = 21;

    private static final int LAYOUT_DIALOGAIBEAUTYGUIDE = 22;

    private static final int LAYOUT_DIALOGARSHARE = 23;

    private static final int LAYOUT_DIALOGCOMPAREPHOTOSHOW = 24;

    private static final int LAYOUT_DIALOGFILTERRECOMMEND = 25;

    private static final int LAYOUT_DIALOGFRMODIFYINFO = 26;

    private static final int LAYOUT_DIALOGGDPR = 27;

    private static final int LAYOUT_DIALOGMONTAGEMATERIALLOADING = 28;

    private static final int LAYOUT_DIALOGMONTAGEMULTIPLEFACE = 29;

    private static final int LAYOUT_DIALOGNEWFEATURETEST = 30;

    private static final int LAYOUT_DIALOGPHOTOPROGRESS = 31;

    /**
     * Number 32 is dialog_referral1, and its case returns ShareButtonsBindingImpl. The digit 1 is
     * part of the layout name, so it also appears in the tag string "layout/dialog_referral1_0"
     * before the _0 suffix.
     */
    private static final int LAYOUT_DIALOGREFERRAL1 = 32;

    private static final int LAYOUT_DIALOGSHARE = 33;

    private static final int LAYOUT_DIALOGSKINTONE = 34;

    private static final int LAYOUT_DIALOGTIP = 35;

    private static final int LAYOUT_DIALOGWEBSHARE = 36;

    /**
     * The constant, the R.layout field and both tag strings all carry the same letters,
     * feature_dialog_scrore. Tag matching is exact, so renaming one of them without the others
     * breaks both getDataBinder and getLayoutId for this layout.
     */
    private static final int LAYOUT_FEATUREDIALOGSCRORE = 37;

    private static final int LAYOUT_FILTERIAPDIALOG = 38;

    private static final int LAYOUT_FRAGMENTAIBEAUTY = 39;

    private static final int LAYOUT_FRAGMENTARTEXTEDIT = 40;

    private static final int LAYOUT_FRAGMENTBEAUTYBODYFACE = 41;

    private static final int LAYOUT_FRAGMENTBEAUTYMAKEUP = 42;

    private static final int LAYOUT_FRAGMENTBIGPHOTO = 43;

    private static final int LAYOUT_FRAGMENTMAKEUP = 44;

    private static final int LAYOUT_FRAGMENTMONTAGEADJUST = 45;

    private static final int LAYOUT_FRAGMENTMONTAGEMATERIAL = 46;

    private static final int LAYOUT_FRAGMENTMOVIEEFFECT = 47;

    private static final int LAYOUT_FRAGMENTMOVINGAVERAGE = 48;

    private static final int LAYOUT_HOMEACTIVITYGROUPB = 49;

    /**
     * Number 50 is the last one handled by getBindingInFirstBlock, because (50 - 1) / 50 is 0
     * under integer division.
     */
    private static final int LAYOUT_ITEMALBUMPHOTO = 50;

    /**
     * Number 51 starts the second block, because (51 - 1) / 50 is 1. This constant and every later
     * one must have its case in getBindingInSecondBlock; a case placed in the first block would
     * never be reached.
     */
    private static final int LAYOUT_ITEMBIGPHOTO = 51;

    private static final int LAYOUT_ITEMMAKEUPGROUP = 52;

    private static final int LAYOUT_ITEMMAKEUPITEM = 53;

    private static final int LAYOUT_ITEMMONTAGEADJUSTPAGE = 54;

    private static final int LAYOUT_ITEMMYPAGEALBUM = 55;

    private static final int LAYOUT_ITEMPHOTOCOUNT = 56;

    private static final int LAYOUT_ITEMPHOTODATE = 57;

    private static final int LAYOUT_ITEMPREVIEWPHOTO = 58;

    private static final int LAYOUT_LAYOUTBATCHEDIT = 59;

    private static final int LAYOUT_LAYOUTBATCHEDITSWITCHTAB = 60;

    private static final int LAYOUT_LAYOUTCAMERAMOVIEGUIDE = 61;

    private static final int LAYOUT_LAYOUTMULTIFACE = 62;

    private static final int LAYOUT_MOSAICACTIVITY = 63;

    private static final int LAYOUT_MOVIEBLURLISTFRAGMENT = 64;

    private static final int LAYOUT_MOVIEIAPDIALOG = 65;

    private static final int LAYOUT_NEARBYITEM = 66;

    private static final int LAYOUT_PUZZLEACTIVITY = 67;

    private static final int LAYOUT_SHARENEWFRAGMENT = 68;

    /**
     * Highest local number, 69, and (69 - 1) / 50 is 1. Constants added after it stay in the
     * second block up to 100, since (100 - 1) / 50 is still 1. Number 101 would give 2, which
     * getDataBinder has no case for, so the lookup would return null.
     */
    private static final int LAYOUT_VIEWPROCESSSHARELINK = 69;

    /**
     * Translates R.layout ids, which are arbitrary resource integers, into the dense local numbers
     * above, so the switches can dispatch on small constants. The capacity of 69 equals the number
     * of puts in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

    static {
        // Runs once, when the class is initialized. Static initializers execute in text order, so
        // the array above already exists when these puts run. Each constant from 1 to 69 is put
        // exactly once, in ascending order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_preview, LAYOUT_ACTIVITYALBUMPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_quality, LAYOUT_ACTIVITYIMAGEQUALITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_search, LAYOUT_ACTIVITYLOCATIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_page_album, LAYOUT_ACTIVITYMYPAGEALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_photo, LAYOUT_ACTIVITYSELECTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selfieconfirm, LAYOUT_ACTIVITYSELFIECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscribe, LAYOUT_ACTIVITYSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_beauty_container_layout, LAYOUT_AIBEAUTYCONTAINERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ar_sanrio_purchase_layout, LAYOUT_ARSANRIOPURCHASELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_ar_effects_fragment, LAYOUT_BEAUTYAREFFECTSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_crop_rotate_fragment, LAYOUT_BEAUTYCROPROTATEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_effect_new_fragment, LAYOUT_BEAUTYEFFECTNEWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_makeup_item, LAYOUT_BEAUTYMAKEUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_makeup_tab_item, LAYOUT_BEAUTYMAKEUPTABITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_beauty_activity, LAYOUT_CAMERABEAUTYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_top, LAYOUT_CAMERAFRAGMENTTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_movie_activity, LAYOUT_CAMERAMOVIEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_mvp_activity, LAYOUT_CAMERAMVPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_switch_tab, LAYOUT_CAMERASWITCHTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_beauty_guide, LAYOUT_DIALOGAIBEAUTYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ar_share, LAYOUT_DIALOGARSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compare_photo_show, LAYOUT_DIALOGCOMPAREPHOTOSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_recommend, LAYOUT_DIALOGFILTERRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fr_modify_info, LAYOUT_DIALOGFRMODIFYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gdpr, LAYOUT_DIALOGGDPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_montage_material_loading, LAYOUT_DIALOGMONTAGEMATERIALLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_montage_multiple_face, LAYOUT_DIALOGMONTAGEMULTIPLEFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_feature_test, LAYOUT_DIALOGNEWFEATURETEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_progress, LAYOUT_DIALOGPHOTOPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_referral1, LAYOUT_DIALOGREFERRAL1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_skin_tone, LAYOUT_DIALOGSKINTONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_share, LAYOUT_DIALOGWEBSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feature_dialog_scrore, LAYOUT_FEATUREDIALOGSCRORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_iap_dialog, LAYOUT_FILTERIAPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_beauty, LAYOUT_FRAGMENTAIBEAUTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ar_text_edit, LAYOUT_FRAGMENTARTEXTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beauty_body_face, LAYOUT_FRAGMENTBEAUTYBODYFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beauty_makeup, LAYOUT_FRAGMENTBEAUTYMAKEUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_photo, LAYOUT_FRAGMENTBIGPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_makeup, LAYOUT_FRAGMENTMAKEUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_montage_adjust, LAYOUT_FRAGMENTMONTAGEADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_montage_material, LAYOUT_FRAGMENTMONTAGEMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_effect, LAYOUT_FRAGMENTMOVIEEFFECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moving_average, LAYOUT_FRAGMENTMOVINGAVERAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_group_b, LAYOUT_HOMEACTIVITYGROUPB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo, LAYOUT_ITEMALBUMPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_photo, LAYOUT_ITEMBIGPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_makeup_group, LAYOUT_ITEMMAKEUPGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_makeup_item, LAYOUT_ITEMMAKEUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_montage_adjust_page, LAYOUT_ITEMMONTAGEADJUSTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_page_album, LAYOUT_ITEMMYPAGEALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_count, LAYOUT_ITEMPHOTOCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_date, LAYOUT_ITEMPHOTODATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preview_photo, LAYOUT_ITEMPREVIEWPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_batch_edit, LAYOUT_LAYOUTBATCHEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_batch_edit_switch_tab, LAYOUT_LAYOUTBATCHEDITSWITCHTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_movie_guide, LAYOUT_LAYOUTCAMERAMOVIEGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_face, LAYOUT_LAYOUTMULTIFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mosaic_activity, LAYOUT_MOSAICACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_blur_list_fragment, LAYOUT_MOVIEBLURLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_iap_dialog, LAYOUT_MOVIEIAPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_item, LAYOUT_NEARBYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.puzzle_activity, LAYOUT_PUZZLEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_new_fragment, LAYOUT_SHARENEWFRAGMENT);
        // Adding a layout takes four matching edits: a constant, a put here, a case in the block
        // that its number selects, and a tag entry in InnerLayoutIdLookup. Without the put,
        // getDataBinder returns null for that layout without checking the tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_process_share_link, LAYOUT_VIEWPROCESSSHARELINK);
    }

    /**
     * Handles local numbers 1 to 50. For a number it recognizes, it either returns a new binding
     * over the given view or throws IllegalArgumentException when the tag does not match. The tag
     * is never null here, because getDataBinder rejects a null tag before calling.
     */
    private final ViewDataBinding getBindingInFirstBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        // Each case calls equals on the string literal, not on the tag. A tag that is not a
        // String, or a String meant for another layout, therefore just fails the test and falls to
        // the throw, without a ClassCastException or NullPointerException.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYACCOUNTINFO: {
                // The tag must be exactly "layout/activity_account_info_0". The same string is the
                // key under which getLayoutId finds this layout in InnerLayoutIdLookup, so the two
                // tables must change together.
                if ("layout/activity_account_info_0".equals(tag)) {
                    // Each successful case returns a new object, so calling getDataBinder twice
                    // for one view yields two distinct bindings. Every class built here must be a
                    // ViewDataBinding subtype for the return to compile, whether or not its name
                    // ends in Impl.
                    return new ActivityAccountInfoContentBinding(bindingComponent, view);
                }
                // Reached when a view looked up under this layout id carries any other tag, for
                // example "layout/activity_account_login_0". The message includes the received tag
                // so the mismatch can be seen.
                throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
                if ("layout/activity_account_login_0".equals(tag)) {
                    return new AccountLoginGoogleFacebookBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYALBUMPREVIEW: {
                if ("layout/activity_album_preview_0".equals(tag)) {
                    return new AlbumPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_album_preview is invalid. Received: " + tag);
            }
            // Number 4 gives (4 - 1) / 50 = 0, so dispatch lands in this block. The tag names
            // activity_image_quality, while the object built is a CameraSettingQualityBindingImpl.
            case  LAYOUT_ACTIVITYIMAGEQUALITY: {
                if ("layout/activity_image_quality_0".equals(tag)) {
                    return new CameraSettingQualityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_quality is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONSEARCH: {
                if ("layout/activity_location_search_0".equals(tag)) {
                    return new ActivityLocationSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYPAGEALBUM: {
                if ("layout/activity_my_page_album_0".equals(tag)) {
                    return new ActivityMyPageAlbumBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_page_album is invalid. Received: " + tag);
            }
            // Number 7, activity_select_photo, builds SelectPhotoAlbumBinding. Because the name
            // differs from the layout, the layout name in the tag literal is what ties this case
            // to its constant.
            case  LAYOUT_ACTIVITYSELECTPHOTO: {
                if ("layout/activity_select_photo_0".equals(tag)) {
                    return new SelectPhotoAlbumBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_select_photo is invalid. Received: " + tag);
            }
            // Number 8 gives (8 - 1) / 50 = 0. The accepted tag is
            // "layout/activity_selfieconfirm_0", and the returned object is an AiBeautyBinding
            // rather than a class named after the layout.
            case  LAYOUT_ACTIVITYSELFIECONFIRM: {
                if ("layout/activity_selfieconfirm_0".equals(tag)) {
                    return new AiBeautyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_selfieconfirm is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUBSCRIBE: {
                if ("layout/activity_subscribe_0".equals(tag)) {
                    return new SubscribeLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
            }
            case  LAYOUT_AIBEAUTYCONTAINERLAYOUT: {
                if ("layout/ai_beauty_container_layout_0".equals(tag)) {
                    return new AiBeautyContainerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ai_beauty_container_layout is invalid. Received: " + tag);
            }
            // Number 11, ar_sanrio_purchase_layout, builds a PurchaseSubscribeBinding. The error
            // text names the layout, not the class, so a thrown message points back to this case
            // by layout name.
            case  LAYOUT_ARSANRIOPURCHASELAYOUT: {
                if ("layout/ar_sanrio_purchase_layout_0".equals(tag)) {
                    return new PurchaseSubscribeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ar_sanrio_purchase_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BEAUTYAREFFECTSFRAGMENT: {
                if ("layout/beauty_ar_effects_fragment_0".equals(tag)) {
                    return new ArMakeupFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for beauty_ar_effects_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_BEAUTYCROPROTATEFRAGMENT: {
                if ("layout/beauty_crop_rotate_fragment_0".equals(tag)) {
                    return new BeautyCropRotateBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for beauty_crop_rotate_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_BEAUTYEFFECTNEWFRAGMENT: {
                if ("layout/beauty_effect_new_fragment_0".equals(tag)) {
                    return new BeautyEffectNewFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for beauty_effect_new_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_BEAUTYMAKEUPITEM: {
                if ("layout/beauty_makeup_item_0".equals(tag)) {
                    return new BeautyMakeupItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for beauty_makeup_item is invalid. Received: " + tag);
            }
            // Number 16, beauty_makeup_tab_item, builds NameLineItemBinding, whereas number 15,
            // beauty_makeup_item just above, builds a class named after its layout.
            case  LAYOUT_BEAUTYMAKEUPTABITEM: {
                if ("layout/beauty_makeup_tab_item_0".equals(tag)) {
                    return new NameLineItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for beauty_makeup_tab_item is invalid. Received: " + tag);
            }
            // Number 17 is camera_beauty_activity, yet the class it builds is
            // CameraBeautyFragmentBinding; the words "activity" and "fragment" in the two names do
            // not have to agree.
            case  LAYOUT_CAMERABEAUTYACTIVITY: {
                if ("layout/camera_beauty_activity_0".equals(tag)) {
                    return new CameraBeautyFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for camera_beauty_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CAMERAFRAGMENTTOP: {
                if ("layout/camera_fragment_top_0".equals(tag)) {
                    return new CameraTopBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for camera_fragment_top is invalid. Received: " + tag);
            }
            case  LAYOUT_CAMERAMOVIEACTIVITY: {
                if ("layout/camera_movie_activity_0".equals(tag)) {
                    return new CameraMovieBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for camera_movie_activity is invalid. Received: " + tag);
            }
            // Number 20, camera_mvp_activity, builds CameraFragmentBinding. Do not confuse it with
            // number 18, camera_fragment_top, which builds CameraTopBarBinding.
            case  LAYOUT_CAMERAMVPACTIVITY: {
                if ("layout/camera_mvp_activity_0".equals(tag)) {
                    return new CameraFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for camera_mvp_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CAMERASWITCHTAB: {
                if ("layout/camera_switch_tab_0".equals(tag)) {
                    return new CameraModeTabBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for camera_switch_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGAIBEAUTYGUIDE: {
                if ("layout/dialog_ai_beauty_guide_0".equals(tag)) {
                    return new AiBeautyGuideBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ai_beauty_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGARSHARE: {
                if ("layout/dialog_ar_share_0".equals(tag)) {
                    return new DialogArShareBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_ar_share is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCOMPAREPHOTOSHOW: {
                if ("layout/dialog_compare_photo_show_0".equals(tag)) {
                    return new DialogComparePhotoShowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_compare_photo_show is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFILTERRECOMMEND: {
                if ("layout/dialog_filter_recommend_0".equals(tag)) {
                    return new DialogFilterRecommendBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_filter_recommend is invalid. Received: " + tag);
            }
            // Number 26, dialog_fr_modify_info, builds DialogModifyInfoSexBinding. The tag literal
            // keeps the fr segment of the layout name, and it must match the view's tag character
            // for character.
            case  LAYOUT_DIALOGFRMODIFYINFO: {
                if ("layout/dialog_fr_modify_info_0".equals(tag)) {
                    return new DialogModifyInfoSexBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fr_modify_info is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGGDPR: {
                if ("layout/dialog_gdpr_0".equals(tag)) {
                    return new DialogGdprEuroBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gdpr is invalid. Received: " + tag);
            }
            // Number 28, dialog_montage_material_loading, builds MontageProgressBindingImpl, while
            // number 31, dialog_photo_progress, builds the separate class ProgressBindingImpl; the
            // two are not interchangeable.
            case  LAYOUT_DIALOGMONTAGEMATERIALLOADING: {
                if ("layout/dialog_montage_material_loading_0".equals(tag)) {
                    return new MontageProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_montage_material_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGMONTAGEMULTIPLEFACE: {
                if ("layout/dialog_montage_multiple_face_0".equals(tag)) {
                    return new MontageMultipleFaceDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_montage_multiple_face is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGNEWFEATURETEST: {
                if ("layout/dialog_new_feature_test_0".equals(tag)) {
                    return new DialogNewFeatureTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_feature_test is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPHOTOPROGRESS: {
                if ("layout/dialog_photo_progress_0".equals(tag)) {
                    return new ProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_photo_progress is invalid. Received: " + tag);
            }
            // Number 32, dialog_referral1, returns ShareButtonsBindingImpl. Number 33,
            // dialog_share, in the next case, returns ShareListBinding.
            case  LAYOUT_DIALOGREFERRAL1: {
                if ("layout/dialog_referral1_0".equals(tag)) {
                    return new ShareButtonsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_referral1 is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSHARE: {
                if ("layout/dialog_share_0".equals(tag)) {
                    return new ShareListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSKINTONE: {
                if ("layout/dialog_skin_tone_0".equals(tag)) {
                    return new DialogSkinToneBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_skin_tone is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGTIP: {
                if ("layout/dialog_tip_0".equals(tag)) {
                    return new DialogTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGWEBSHARE: {
                if ("layout/dialog_web_share_0".equals(tag)) {
                    return new WebShareOptionsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_web_share is invalid. Received: " + tag);
            }
            case  LAYOUT_FEATUREDIALOGSCRORE: {
                if ("layout/feature_dialog_scrore_0".equals(tag)) {
                    return new ScoreDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feature_dialog_scrore is invalid. Received: " + tag);
            }
            // Number 38, filter_iap_dialog, builds PurchaseBannerBinding. Its counterpart
            // movie_iap_dialog, number 65, is in the second block and builds MovieResultBinding.
            case  LAYOUT_FILTERIAPDIALOG: {
                if ("layout/filter_iap_dialog_0".equals(tag)) {
                    return new PurchaseBannerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for filter_iap_dialog is invalid. Received: " + tag);
            }
            // Number 39, fragment_ai_beauty, builds BeautyBottomBarBindingImpl. Number 10,
            // ai_beauty_container_layout, builds AiBeautyContainerBindingImpl, and number 22,
            // dialog_ai_beauty_guide, builds AiBeautyGuideBindingImpl.
            case  LAYOUT_FRAGMENTAIBEAUTY: {
                if ("layout/fragment_ai_beauty_0".equals(tag)) {
                    return new BeautyBottomBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ai_beauty is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTARTEXTEDIT: {
                if ("layout/fragment_ar_text_edit_0".equals(tag)) {
                    return new ArTextEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ar_text_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBEAUTYBODYFACE: {
                if ("layout/fragment_beauty_body_face_0".equals(tag)) {
                    return new BeautyBodyFaceFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_beauty_body_face is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBEAUTYMAKEUP: {
                if ("layout/fragment_beauty_makeup_0".equals(tag)) {
                    return new BeautyMakeupMultiFaceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_beauty_makeup is invalid. Received: " + tag);
            }
            // Number 43, fragment_big_photo, builds AlbumBinding. The similarly named
            // item_big_photo is number 51 and sits in the second block, building
            // ItemBigPhotoBindingImpl.
            case  LAYOUT_FRAGMENTBIGPHOTO: {
                if ("layout/fragment_big_photo_0".equals(tag)) {
                    return new AlbumBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_big_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAKEUP: {
                if ("layout/fragment_makeup_0".equals(tag)) {
                    return new MakeupBarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_makeup is invalid. Received: " + tag);
            }
            // Number 45, fragment_montage_adjust, builds FragmentMontageAdjustBinding. The layout
            // item_montage_adjust_page, number 54 in the second block, builds
            // AdjustPanelBindingImpl instead.
            case  LAYOUT_FRAGMENTMONTAGEADJUST: {
                if ("layout/fragment_montage_adjust_0".equals(tag)) {
                    return new FragmentMontageAdjustBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_montage_adjust is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMONTAGEMATERIAL: {
                if ("layout/fragment_montage_material_0".equals(tag)) {
                    return new MontageMaterialBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_montage_material is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMOVIEEFFECT: {
                if ("layout/fragment_movie_effect_0".equals(tag)) {
                    return new MovieEffectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_movie_effect is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMOVINGAVERAGE: {
                if ("layout/fragment_moving_average_0".equals(tag)) {
                    return new MovingAverageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_moving_average is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMEACTIVITYGROUPB: {
                if ("layout/home_activity_group_b_0".equals(tag)) {
                    return new HomeActivityGroupBBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for home_activity_group_b is invalid. Received: " + tag);
            }
            // Number 50 is the last case of this block: (50 - 1) / 50 is 0. Moving this case into
            // the second block would leave item_album_photo without a handler.
            case  LAYOUT_ITEMALBUMPHOTO: {
                if ("layout/item_album_photo_0".equals(tag)) {
                    return new ItemAlbumPhotoBindingImpl(bindingComponent, view);
                }
                // As with every throw in this switch, execution never continues to the shared
                // return below once a number matches a case. A recognized number ends either in a
                // new binding or in this exception.
                throw new IllegalArgumentException("The tag for item_album_photo is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case in this switch. All numbers 1 to 50 have cases,
        // and getDataBinder routes only those numbers here, so this path is not reached from
        // getDataBinder.
        return null;
    }

    /**
     * Handles local numbers 51 to 69, using the same pattern as the first block: match the exact
     * tag, then build the binding or throw. Like the first block, it receives only non-null tags
     * from getDataBinder.
     */
    private final ViewDataBinding getBindingInSecondBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 51 gives (51 - 1) / 50 = 1, which makes this the first case routed to this
            // method.
            case  LAYOUT_ITEMBIGPHOTO: {
                if ("layout/item_big_photo_0".equals(tag)) {
                    return new ItemBigPhotoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_big_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAKEUPGROUP: {
                if ("layout/item_makeup_group_0".equals(tag)) {
                    return new ItemMakeupGroupIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_makeup_group is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMAKEUPITEM: {
                if ("layout/item_makeup_item_0".equals(tag)) {
                    return new ItemMaterialBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_makeup_item is invalid. Received: " + tag);
            }
            // Number 54, item_montage_adjust_page, builds AdjustPanelBindingImpl, which is not the
            // class built for fragment_montage_adjust in the first block.
            case  LAYOUT_ITEMMONTAGEADJUSTPAGE: {
                if ("layout/item_montage_adjust_page_0".equals(tag)) {
                    return new AdjustPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_montage_adjust_page is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMMYPAGEALBUM: {
                if ("layout/item_my_page_album_0".equals(tag)) {
                    return new MyPageAlbumItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_my_page_album is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPHOTOCOUNT: {
                if ("layout/item_photo_count_0".equals(tag)) {
                    return new ItemPhotoCountBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_photo_count is invalid. Received: " + tag);
            }
            // Number 57, item_photo_date, builds DateYearBindingImpl. Its neighbour
            // item_photo_count, number 56, builds a class named after its layout.
            case  LAYOUT_ITEMPHOTODATE: {
                if ("layout/item_photo_date_0".equals(tag)) {
                    return new DateYearBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_photo_date is invalid. Received: " + tag);
            }
            // Number 58, item_preview_photo, builds ItemThumbBinding. The tag must still name
            // item_preview_photo, not the class.
            case  LAYOUT_ITEMPREVIEWPHOTO: {
                if ("layout/item_preview_photo_0".equals(tag)) {
                    return new ItemThumbBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_preview_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBATCHEDIT: {
                if ("layout/layout_batch_edit_0".equals(tag)) {
                    return new LayoutBatchEditBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_batch_edit is invalid. Received: " + tag);
            }
            // Number 60, layout_batch_edit_switch_tab, builds FilterTabBarBindingImpl, while
            // number 59, layout_batch_edit, builds LayoutBatchEditBindingImpl.
            case  LAYOUT_LAYOUTBATCHEDITSWITCHTAB: {
                if ("layout/layout_batch_edit_switch_tab_0".equals(tag)) {
                    return new FilterTabBarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_batch_edit_switch_tab is invalid. Received: " + tag);
            }
            // Number 61, layout_camera_movie_guide, builds ExperienceTipBindingImpl.
            case  LAYOUT_LAYOUTCAMERAMOVIEGUIDE: {
                if ("layout/layout_camera_movie_guide_0".equals(tag)) {
                    return new ExperienceTipBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_camera_movie_guide is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMULTIFACE: {
                if ("layout/layout_multi_face_0".equals(tag)) {
                    return new MultipleFaceSelectBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_multi_face is invalid. Received: " + tag);
            }
            // Number 63, mosaic_activity, builds BeautyMagicPenBinding. Number 64,
            // movie_blur_list_fragment, in the next case, builds BeautyBlurBinding.
            case  LAYOUT_MOSAICACTIVITY: {
                if ("layout/mosaic_activity_0".equals(tag)) {
                    return new BeautyMagicPenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mosaic_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MOVIEBLURLISTFRAGMENT: {
                if ("layout/movie_blur_list_fragment_0".equals(tag)) {
                    return new BeautyBlurBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for movie_blur_list_fragment is invalid. Received: " + tag);
            }
            // Number 65, movie_iap_dialog, builds MovieResultBinding. The tag check works the same
            // way as for filter_iap_dialog in the first block.
            case  LAYOUT_MOVIEIAPDIALOG: {
                if ("layout/movie_iap_dialog_0".equals(tag)) {
                    return new MovieResultBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for movie_iap_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_NEARBYITEM: {
                if ("layout/nearby_item_0".equals(tag)) {
                    return new NearbyItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for nearby_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PUZZLEACTIVITY: {
                if ("layout/puzzle_activity_0".equals(tag)) {
                    return new PuzzleActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for puzzle_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_SHARENEWFRAGMENT: {
                if ("layout/share_new_fragment_0".equals(tag)) {
                    return new ShareNewFragmentAdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for share_new_fragment is invalid. Received: " + tag);
            }
            // Number 69 is the highest local number: (69 - 1) / 50 is 1.
            case  LAYOUT_VIEWPROCESSSHARELINK: {
                if ("layout/view_process_share_link_0".equals(tag)) {
                    return new ViewProcessShareLinkBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_process_share_link is invalid. Received: " + tag);
            }
        }
        // Reached only for a number from 70 to 100 that would have a put in
        // INTERNAL_LAYOUT_ID_LOOKUP but no case here. None of the current constants lands here.
        return null;
    }

    /**
     * Single-view entry point: resource id to local number, then a tag check, then block dispatch.
     * It returns null for an unknown layout and throws for a known layout whose view lacks a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any id that is not among the 69 puts yields 0, the SparseIntArray default. That value
        // fails the test below and ends in the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so a view with an unknown layout id
            // returns null even when it has no tag at all.
            Object tag = view.getTag();
            // Throws RuntimeException rather than returning null, so a known layout whose root
            // view has lost its tag fails loudly. A mismatched but non-null tag instead fails
            // later, in the block method, with IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout ids are handled in blocks of 50 per lookup method.
            switch ((localizedLayoutId - 1) / 50) {
                // Worked example: activity_subscribe has number 9, and (9 - 1) / 50 is 0, so this
                // case sends it to the first block. Subtracting 1 keeps number 50 in block 0
                // instead of block 1.
                case 0: {
                    return getBindingInFirstBlock(bindingComponent, view, localizedLayoutId, tag);
                }
                // Worked example: puzzle_activity has number 67, and (67 - 1) / 50 is 1. A
                // quotient of 2 or more matches neither case and drops through to the return null
                // below.
                case 1: {
                    return getBindingInSecondBlock(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, or for block numbers without a
        // case. No tag check happens on this path.
        return null;
    }

    /**
     * Overload that takes an array of root views instead of one view. It does the same id lookup
     * and null-tag check as the single-view form.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the id lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and a null tag throws the same RuntimeException
            // as the single-view form.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in the switch methods. Given a tag such as "layout/dialog_tip_0",
     * it returns R.layout.dialog_tip. It returns 0 for null or for any string that is not one of
     * the 69 keys.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return for null happens before InnerLayoutIdLookup is touched, so a null tag
        // neither reads the map nor triggers that nested class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static block. Its
        // 69 entries are therefore built on the first call here, not when the outer class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test, because unboxing a null would throw
        // NullPointerException; a missing key becomes 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a property number to its name through InnerBrLookup. Numbers 0 to 12 have names; any
     * other number, negative ones included, returns null because SparseArray.get yields null for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Creates a new list on every call, so callers can modify it without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The single element is a new mapper from the data-binding library's baseAdapters package,
        // built afresh each time this method runs.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the number-to-name table read by convertBrIdToString. As a static nested class it is
     * initialized only on the first read of sKeys, so the table is not built until a name is
     * requested.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            // Key 0 maps to "_all", and keys 1 to 12 each map to one property name such as "title"
            // or "enabled". The keys are consecutive, so a name exists for every number in that
            // range.
            sKeys.put(0, "_all");
            sKeys.put(1, "negativeText");
            sKeys.put(2, "negativeListener");
            sKeys.put(3, "showColorPlusLoading");
            sKeys.put(4, "isA");
            sKeys.put(5, "cancelClickListener");
            sKeys.put(6, "referralClickListener");
            sKeys.put(7, "title");
            sKeys.put(8, "positiveText");
            sKeys.put(9, "showColorPlusSwitch");
            sKeys.put(10, "positiveListener");
            sKeys.put(11, "content");
            sKeys.put(12, "enabled");
        }
    }

    /**
     * Tag-string-to-layout-id table behind getLayoutId, initialized lazily like InnerBrLookup. Its
     * 69 keys are the same literals that the switch cases compare against. Each value is the
     * R.layout id that also serves as a key in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

        static {
            // Keys are matched by exact string equality, so the layout/ prefix and the _0 suffix
            // are part of each key. Looking up "activity_account_info" alone would miss, and
            // getLayoutId would return 0.
            sKeys.put("layout/activity_account_info_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_account_info);
            sKeys.put("layout/activity_account_login_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_account_login);
            sKeys.put("layout/activity_album_preview_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_album_preview);
            sKeys.put("layout/activity_image_quality_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_image_quality);
            sKeys.put("layout/activity_location_search_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_location_search);
            sKeys.put("layout/activity_my_page_album_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_my_page_album);
            sKeys.put("layout/activity_select_photo_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_select_photo);
            sKeys.put("layout/activity_selfieconfirm_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_selfieconfirm);
            sKeys.put("layout/activity_subscribe_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_subscribe);
            sKeys.put("layout/ai_beauty_container_layout_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.ai_beauty_container_layout);
            sKeys.put("layout/ar_sanrio_purchase_layout_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.ar_sanrio_purchase_layout);
            sKeys.put("layout/beauty_ar_effects_fragment_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_ar_effects_fragment);
            sKeys.put("layout/beauty_crop_rotate_fragment_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_crop_rotate_fragment);
            sKeys.put("layout/beauty_effect_new_fragment_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_effect_new_fragment);
            sKeys.put("layout/beauty_makeup_item_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_makeup_item);
            sKeys.put("layout/beauty_makeup_tab_item_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.beauty_makeup_tab_item);
            sKeys.put("layout/camera_beauty_activity_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.camera_beauty_activity);
            sKeys.put("layout/camera_fragment_top_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.camera_fragment_top);
            sKeys.put("layout/camera_movie_activity_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.camera_movie_activity);
            sKeys.put("layout/camera_mvp_activity_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.camera_mvp_activity);
            sKeys.put("layout/camera_switch_tab_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.camera_switch_tab);
            sKeys.put("layout/dialog_ai_beauty_guide_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_ai_beauty_guide);
            sKeys.put("layout/dialog_ar_share_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_ar_share);
            sKeys.put("layout/dialog_compare_photo_show_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_compare_photo_show);
            sKeys.put("layout/dialog_filter_recommend_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_filter_recommend);
            sKeys.put("layout/dialog_fr_modify_info_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_fr_modify_info);
            sKeys.put("layout/dialog_gdpr_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_gdpr);
            sKeys.put("layout/dialog_montage_material_loading_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_montage_material_loading);
            sKeys.put("layout/dialog_montage_multiple_face_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_montage_multiple_face);
            sKeys.put("layout/dialog_new_feature_test_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_new_feature_test);
            sKeys.put("layout/dialog_photo_progress_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_photo_progress);
            sKeys.put("layout/dialog_referral1_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_referral1);
            sKeys.put("layout/dialog_share_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_share);
            sKeys.put("layout/dialog_skin_tone_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_skin_tone);
            sKeys.put("layout/dialog_tip_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_tip);
            sKeys.put("layout/dialog_web_share_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.dialog_web_share);
            sKeys.put("layout/feature_dialog_scrore_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.feature_dialog_scrore);
            sKeys.put("layout/filter_iap_dialog_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.filter_iap_dialog);
            sKeys.put("layout/fragment_ai_beauty_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_ai_beauty);
            sKeys.put("layout/fragment_ar_text_edit_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_ar_text_edit);
            sKeys.put("layout/fragment_beauty_body_face_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_beauty_body_face);
            sKeys.put("layout/fragment_beauty_makeup_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_beauty_makeup);
            sKeys.put("layout/fragment_big_photo_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_big_photo);
            sKeys.put("layout/fragment_makeup_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_makeup);
            sKeys.put("layout/fragment_montage_adjust_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_montage_adjust);
            sKeys.put("layout/fragment_montage_material_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_montage_material);
            sKeys.put("layout/fragment_movie_effect_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_movie_effect);
            sKeys.put("layout/fragment_moving_average_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.fragment_moving_average);
            sKeys.put("layout/home_activity_group_b_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.home_activity_group_b);
            sKeys.put("layout/item_album_photo_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_album_photo);
            sKeys.put("layout/item_big_photo_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_big_photo);
            sKeys.put("layout/item_makeup_group_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_makeup_group);
            sKeys.put("layout/item_makeup_item_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_makeup_item);
            sKeys.put("layout/item_montage_adjust_page_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_montage_adjust_page);
            sKeys.put("layout/item_my_page_album_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_my_page_album);
            sKeys.put("layout/item_photo_count_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_photo_count);
            sKeys.put("layout/item_photo_date_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_photo_date);
            sKeys.put("layout/item_preview_photo_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.item_preview_photo);
            sKeys.put("layout/layout_batch_edit_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_batch_edit);
            sKeys.put("layout/layout_batch_edit_switch_tab_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_batch_edit_switch_tab);
            sKeys.put("layout/layout_camera_movie_guide_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_camera_movie_guide);
            sKeys.put("layout/layout_multi_face_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.layout_multi_face);
            sKeys.put("layout/mosaic_activity_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.mosaic_activity);
            sKeys.put("layout/movie_blur_list_fragment_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.movie_blur_list_fragment);
            sKeys.put("layout/movie_iap_dialog_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.movie_iap_dialog);
            sKeys.put("layout/nearby_item_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.nearby_item);
            sKeys.put("layout/puzzle_activity_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.puzzle_activity);
            sKeys.put("layout/share_new_fragment_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.share_new_fragment);
            // Last of the 69 entries. Insertion order here only mirrors the constants, since a
            // HashMap keeps no order and lookups do not depend on it.
            sKeys.put("layout/view_process_share_link_0", com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.view_process_share_link);
        }
    }
}
