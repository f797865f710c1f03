package com.elrovio.camera.mvp;

import java.io.Serializable;

/**
 * The camera's filter settings that travel with a photo request.
 */
public class FilterParamsModel implements Serializable {
}
