/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.effectsetting;

class EffectSettingPlaceholder {
}
