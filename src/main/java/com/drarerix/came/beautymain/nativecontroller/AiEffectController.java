package com.drarerix.came.beautymain.nativecontroller;

/**
 * The controller of the AI beauty tool, whose result comes from the AI renderer.
 */
public class AiEffectController extends NativeController {
}
