/*
 * Declares the view references and the three nullable Boolean properties shared by bindings of the
 * activity_selfieconfirm layout, leaving the property setters to subclasses. The constructor only
 * stores what a subclass passes in. AiBeautyBinding, for one, pulls each view from its mapped slot
 * array, and its setters update these fields, mark them dirty and request a rebind. The static
 * inflate and bind overloads forward to ViewDataBinding with this layout's id. Because the class
 * is abstract, they hand back a concrete subclass.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovio.camera.beauty.WaterMarkImageView;
import com.drarerix.came.widget.AutoFitTextView;
import com.drarerix.came.widget.IconFrontView;
import com.drarerix.came.widget.PlanBSwitch;
import com.drarerix.came.widget.PressRelativeLayout;
import com.drarerix.came.widget.PressStrokeTextView;
import com.drarerix.came.widget.SaveLoadingView;

public abstract class SelfieConfirmBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout aiAdjustmentContainer;

  @NonNull
  public final SeekBar aiBeautySeekBar;

  @NonNull
  public final TextView aiBeautyText;

  @NonNull
  public final TextView aiTips;

  @NonNull
  public final IconFrontView backBtn;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final PressStrokeTextView backText;

  @NonNull
  public final ConstraintLayout bottomOptContainer;

  @NonNull
  public final View clickBarrier;

  @NonNull
  public final IconFrontView editBtn;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final PressStrokeTextView editText;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout fragmentSaveShare;

  @NonNull
  public final AutoFitTextView ibtnBeautyApply;

  @NonNull
  public final TextView ibtnBeautyCancel;

  @NonNull
  public final ImageView imageView2;

  /**
   * In AiBeautyBinding this view, like progressBar and beautyLabel, is shown only while progress
   * is true.
   */
  @NonNull
  public final ImageView tipImage;

  /**
   * In AiBeautyBinding this icon, with beautySwitch, is shown only while tipVisible is true, and
   * it is drawn at half alpha unless enabled is true.
   */
  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout llAiBeautyTips;

  @NonNull
  public final LinearLayout llAiBottomMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final SaveLoadingView saveLoadingView;

  /**
   * Root of the layout, taken from the first slot of the mapped bindings.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final IconFrontView shareBtn;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final View shareMask;

  @NonNull
  public final PressStrokeTextView shareText;

  @NonNull
  public final WaterMarkImageView sourceImageView;

  @NonNull
  public final PressRelativeLayout startAiBeauty;

  /**
   * Besides visibility and alpha, AiBeautyBinding sets this switch's enabled state: it stays
   * enabled unless the enabled property is false.
   */
  @NonNull
  public final PlanBSwitch beautySwitch;

  @NonNull
  public final TextView tvAiBeautyDebug;

  @NonNull
  public final TextView tvAiBeautyTips;

  @NonNull
  public final TextView tvBeautyTitle;

  @NonNull
  public final TextView beautyLabel;

  @NonNull
  public final TextView tvMontageTip;

  @NonNull
  public final LinearLayout tvMontageTipContainer;

  @NonNull
  public final TextView tvNatural;

  @NonNull
  public final TextView tvPerclein;

  @NonNull
  public final AutoFitTextView tvProgress;

  @NonNull
  public final TextView tvSmooth;

  @NonNull
  public final View vAiLogo;

  @NonNull
  public final View vsFilterExplain;

  /**
   * Wraps a ViewStub; the views inside it, and any binding for them, exist only after the stub is
   * inflated.
   */
  @NonNull
  public final ViewStubProxy waterTipsStub;

  /**
   * Bindable lets this property take part in change notification, under id 3 in AiBeautyBinding.
   * It stays null until set, and a null value hides the same views as false.
   */
  @Bindable
  protected Boolean progress;

  /**
   * Notified under id 9 in AiBeautyBinding; null hides the tip views as false does.
   */
  @Bindable
  protected Boolean tipVisible;

  /**
   * Notified under id 12 in AiBeautyBinding; null dims the views like false but leaves the switch
   * enabled.
   */
  @Bindable
  protected Boolean enabled;

  /**
   * A subclass must pass the views in exactly this parameter order. Many arguments share a type,
   * such as the TextView and LinearLayout ones, so a swap would still compile but wire the wrong
   * view to a field.
   */
  protected SelfieConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aiAdjustmentContainer, SeekBar aiBeautySeekBar, TextView aiBeautyText,
      TextView aiTips, IconFrontView backBtn, LinearLayout backContainer,
      PressStrokeTextView backText, ConstraintLayout bottomOptContainer, View clickBarrier,
      IconFrontView editBtn, LinearLayout editContainer, PressStrokeTextView editText,
      FrameLayout flContainer, FrameLayout fragmentSaveShare, AutoFitTextView ibtnBeautyApply,
      TextView ibtnBeautyCancel, ImageView imageView2, ImageView tipImage, ImageView tipIcon,
      LinearLayout llAiBeautyTips, LinearLayout llAiBottomMenu, ProgressBar progressBar,
      ImageView saveBtn, SaveLoadingView saveLoadingView, RelativeLayout rootLayout,
      IconFrontView shareBtn, LinearLayout shareContainer, View shareMask,
      PressStrokeTextView shareText, WaterMarkImageView sourceImageView,
      PressRelativeLayout startAiBeauty, PlanBSwitch beautySwitch, TextView tvAiBeautyDebug,
      TextView tvAiBeautyTips, TextView tvBeautyTitle, TextView beautyLabel, TextView tvMontageTip,
      LinearLayout tvMontageTipContainer, TextView tvNatural, TextView tvPerclein,
      AutoFitTextView tvProgress, TextView tvSmooth, View vAiLogo, View vsFilterExplain,
      ViewStubProxy waterTipsStub) {
    // _localFieldCount is the number of observable objects the subclass tracks; AiBeautyBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAdjustmentContainer = aiAdjustmentContainer;
    this.aiBeautySeekBar = aiBeautySeekBar;
    this.aiBeautyText = aiBeautyText;
    this.aiTips = aiTips;
    this.backBtn = backBtn;
    this.backContainer = backContainer;
    this.backText = backText;
    this.bottomOptContainer = bottomOptContainer;
    this.clickBarrier = clickBarrier;
    this.editBtn = editBtn;
    this.editContainer = editContainer;
    this.editText = editText;
    this.flContainer = flContainer;
    this.fragmentSaveShare = fragmentSaveShare;
    this.ibtnBeautyApply = ibtnBeautyApply;
    this.ibtnBeautyCancel = ibtnBeautyCancel;
    this.imageView2 = imageView2;
    this.tipImage = tipImage;
    this.tipIcon = tipIcon;
    this.llAiBeautyTips = llAiBeautyTips;
    this.llAiBottomMenu = llAiBottomMenu;
    this.progressBar = progressBar;
    this.saveBtn = saveBtn;
    this.saveLoadingView = saveLoadingView;
    this.rootLayout = rootLayout;
    this.shareBtn = shareBtn;
    this.shareContainer = shareContainer;
    this.shareMask = shareMask;
    this.shareText = shareText;
    this.sourceImageView = sourceImageView;
    this.startAiBeauty = startAiBeauty;
    this.beautySwitch = beautySwitch;
    this.tvAiBeautyDebug = tvAiBeautyDebug;
    this.tvAiBeautyTips = tvAiBeautyTips;
    this.tvBeautyTitle = tvBeautyTitle;
    this.beautyLabel = beautyLabel;
    this.tvMontageTip = tvMontageTip;
    this.tvMontageTipContainer = tvMontageTipContainer;
    this.tvNatural = tvNatural;
    this.tvPerclein = tvPerclein;
    this.tvProgress = tvProgress;
    this.tvSmooth = tvSmooth;
    this.vAiLogo = vAiLogo;
    this.vsFilterExplain = vsFilterExplain;
    this.waterTipsStub = waterTipsStub;
  }

  /**
   * Subclasses store the value, mark it dirty and request a rebind, so views change on the next
   * binding pass rather than at once.
   */
  public abstract void setProgress(@Nullable Boolean progress);

  @Nullable
  public Boolean getProgress() {
    return progress;
  }

  public abstract void setTipVisible(@Nullable Boolean tipVisible);

  @Nullable
  public Boolean getTipVisible() {
    return tipVisible;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    return enabled;
  }

  @NonNull
  public static SelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelfieConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelfieConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_selfieconfirm and returns its binding, cast to this
    // abstract type.
    return ViewDataBinding.<SelfieConfirmBinding>inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_selfieconfirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelfieConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelfieConfirmBinding>inflateInternal(inflater, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_selfieconfirm, null, false, component);
  }

  public static SelfieConfirmBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_selfieconfirm, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelfieConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelfieConfirmBinding)ViewDataBinding.bind(component, view, com.drarerix.cameraselfie.beauty.plus.sweetface.R.layout.activity_selfieconfirm);
  }
}
