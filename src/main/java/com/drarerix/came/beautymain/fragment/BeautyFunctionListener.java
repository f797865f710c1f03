package com.drarerix.came.beautymain.fragment;

/**
 * The beauty editor, as its tool tabs and tool pages see it: a tap on a tool opens it, and an
 * open tool reports when it is cancelled, applied or when editing stops.
 */
public interface BeautyFunctionListener {
    void onSmoothClick();

    void onMagicPenClick();

    void onEyeEnlargeClick();

    void onHighlightClick();

    void onShadowsClick();

    void onSlimClick();

    void onEnhanceClick();

    void onTonesClick();

    void onBrightnessClick();

    void onAcneClick();

    void onAdjustClick();

    void onWrinkleClick();

    void onContrastClick();

    void onDarkCircleClick();

    void onFillLightClick();

    void onCropClick();

    void onFadeClick();

    void onDefinitionClick();

    void onDispersionClick();

    void onSoftFocusClick();

    void onContouringClick();

    void onCropRotateClick();

    void onColorTempClick();

    void onEyesBrightenClick();

    void onOneKeyBeautyClick();

    void onHalationClick();

    void onRotateClick();

    void onEliminationPenClick();

    void onSaturationClick();

    void onParticleClick();

    void onTeethWhitenClick();

    void onReshapeClick();

    void onRelightClick();

    void onAiBeautyClick();

    void onNarrowNoseClick();

    void onMosaicClick(String materialId);

    void onFrameClick(String frameId);

    void openHelpPage(int fromPage);

    void jumpToMeituPic(int xiuxiuIndex);

    /**
     * Back from the tool tabs to the photo.
     */
    void onBackClick();

    /**
     * A tool started working on the photo.
     */
    void onStopEdit();

    /**
     * The open tool was left without applying it.
     */
    void onEditCanceled();

    /**
     * The open tool applied its result, which the editor shows now.
     */
    void onRevertEdit();
}
