package com.drarerix.came.beautymain.nativecontroller;

/**
 * The controller of a beauty tool that works on the photo's pixels.
 */
public class BeautyController2 extends NativeController {
}
