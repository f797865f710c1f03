package com.drarerix.came.beautymain.fragment;

/**
 * Crop and rotate on one page, as the crop page offers them.
 */
public class CropRotateFragment extends CropFragment {
}
