/*
 * Buckets angles in degrees into four orientation ranges with two separate helpers: getQuadrant,
 * with inclusive bounds, backs isSameOrientation, and getRotationQuadrant, with exclusive bounds,
 * backs getOrientationName. The numbers the two return mean different things and must not be
 * compared with each other.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

/**
 * 屏幕方向旋转的工具类
 */

public class ScreenOrientationUtil {
	public final static int ANGLE_45 = 45;
	public final static int ANGLE_135 = 135;
	public final static int ANGLE_225 = 225;
	public final static int ANGLE_315 = 315;

	/**
	 * @param orientation1
	 * @param orientation2
	 * @return true表示屏幕方向没有变化
	 */
	public static boolean isSameOrientation(float orientation1, float orientation2) {
		// Two angles count as the same when they fall in the same bucket, e.g. 50 and 130 both
		// give 1 and 30 and 350 both give 3, while 44 and 46 differ.
		int value1 = getQuadrant(orientation1);
		int value2 = getQuadrant(orientation2);

		return value1 == value2;
	}

	private static final int getRotationQuadrant(int orientation) {
		// Exact boundaries other than 0 fall through to 2 (Left). For example, 45 returns Left and 90
		// returns Right.
		if (orientation >= 0 && orientation < 45 || orientation > 315 && orientation < 360) {
			return 1;
		} else if (orientation > 45 && orientation < 135) {
			return 4;
		} else if (orientation > 135 && orientation < 225) {
			return 3;
		} else {
			return 2;
		}
	}

	private static final String ORIENTATION_NORMAL = "Normal";
	private static final String ORIENTATION_LEFT = "Left";
	private static final String ORIENTATION_RIGHT = "Right";
	private static final String ORIENTATION_UPSIDE_DOWN = "Upsidedown";

	public static final String getOrientationName(int orientation) {
		// For example 10 and 350 give Normal, 100 gives Right, 180 gives Upsidedown and 270 gives
		// Left.
		int value = getRotationQuadrant(orientation);
		switch (value) {
			case 1:
				return ORIENTATION_NORMAL;
			case 2:
				return ORIENTATION_LEFT;
			case 3:
				return ORIENTATION_UPSIDE_DOWN;
			case 4:
				return ORIENTATION_RIGHT;
		}

		return ORIENTATION_RIGHT;
	}

	/**
	 * 根据角度确定象限，不在前三个范围内的都当成第三象限
	 * 
	 * @param orientation
	 * @return
	 */
	private static int getQuadrant(float orientation) {
		// The bounds 45, 135, 225 and 315 belong to buckets 1 and 2; anything below 45, above 315,
		// negative, or 360 and over returns 3.
		if (orientation >= 45 && orientation <= 135) {
			return 1;
		} else if (orientation >= 225 && orientation <= 315) {
			return 2;
		} else if (orientation > 135 && orientation < 225) {
			return 4;
		}

		return 3;
	}
}
