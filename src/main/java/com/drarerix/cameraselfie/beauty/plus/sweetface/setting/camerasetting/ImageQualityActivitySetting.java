/*
 * Image-quality picker. Tapping a row writes the level (0 lower, 1 normal, 2 higher, 3 ultra) to
 * DevicePrefs at once and redraws the selection marks, so there is no save step. The settings
 * screen picks up the new value in its onResume. The device's maximum quality decides which of two
 * alternative rows is hidden.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.camerasetting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.ImageQualityActivityBinding;

import app.common.prefs.DevicePrefs;

public class ImageQualityActivitySetting extends BaseActivity implements View.OnClickListener {

  /** xml布局对象 */
  private ImageQualityActivityBinding binding = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_image_quality);
    int maxQuality = DevicePrefs.getMaxImageQuality();
    // When the maximum is 3 or 2, layout3 and its divider view1 are hidden. For any other maximum,
    // layout5 and view4 are hidden instead, so only one of the two rows is shown.
    if (maxQuality == 3 || maxQuality == 2) {
      binding.layout3.setVisibility(View.GONE);
      binding.view1.setVisibility(View.GONE);
    } else {
      binding.layout5.setVisibility(View.GONE);
      binding.view4.setVisibility(View.GONE);
    }
    binding.layout3.setOnClickListener(this);
    binding.layout4.setOnClickListener(this);
    binding.layout2.setOnClickListener(this);
    binding.layout5.setOnClickListener(this);
    binding.button.setOnClickListener(this);
    // Shows the stored level on entry, before any tap.
    int quality = DevicePrefs.getImageQuality(this);
    updateQualitySelection(quality);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_quality_lower:
        DevicePrefs.setImageQuality(this, 0);
        updateQualitySelection(0);
        break;
      case R.id.rl_quality_normal:
        DevicePrefs.setImageQuality(this, 1);
        updateQualitySelection(1);
        break;
      case R.id.rl_quality_higher:
        DevicePrefs.setImageQuality(this, 2);
        updateQualitySelection(2);
        break;
      case R.id.rl_quality_ultra:
        DevicePrefs.setImageQuality(this, 3);
        updateQualitySelection(3);
        break;
      // Back-button id, shared with the settings screen.
      case R.id.ibtn_camera_setting_go_back:
        onBackPressed();
        break;
      default:
        break;
    }
  }

  /** 刷新页面状态（0 低、1 普通、2 高、3 超高） */
  private void updateQualitySelection(int quality) {
    // Each level owns one check icon and one label. Only the matching pair is shown and coloured,
    // for example quality 2 shows imageView1 and colours textView1 while the rest turn black. A
    // value outside 0-3 selects no row.
    binding.imageView2.setVisibility(
        (quality == 0) ? View.VISIBLE : View.GONE);
    binding.textView2.setTextColor(
        quality == 0
            ? getResources().getColor(R.color.color_fb5986)
            : getResources().getColor(R.color.black));
    binding.imageView3.setVisibility(
        (quality == 1) ? View.VISIBLE : View.GONE);
    binding.textView3.setTextColor(
        quality == 1
            ? getResources().getColor(R.color.color_fb5986)
            : getResources().getColor(R.color.black));
    binding.imageView1.setVisibility(
        (quality == 2) ? View.VISIBLE : View.GONE);
    binding.textView1.setTextColor(
        quality == 2
            ? getResources().getColor(R.color.color_fb5986)
            : getResources().getColor(R.color.black));
    binding.imageView4.setVisibility(
        (quality == 3) ? View.VISIBLE : View.GONE);
    binding.textView4.setTextColor(
        quality == 3
            ? getResources().getColor(R.color.color_fb5986)
            : getResources().getColor(R.color.black));
  }
}
