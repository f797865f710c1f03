package com.elrovio.camera.datas;

/**
 * The default beauty settings stored for one config key, as read from its JSON. Nothing reads
 * single settings from it yet; its presence tells that a default config exists.
 */
public class BeautyDefaultConfigVaule {
}
