package com.drarerix.cameraselfie.beauty.plus.sweetface.data;

/**
 * Parameters of the filter being applied, published by the beauty filter view model.
 */
public class FilterParam {
}
