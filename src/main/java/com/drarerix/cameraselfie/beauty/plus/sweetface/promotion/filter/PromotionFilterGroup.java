/*
 * Declares an empty class with no fields or methods.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.promotion.filter;

public class PromotionFilterGroup {
}
