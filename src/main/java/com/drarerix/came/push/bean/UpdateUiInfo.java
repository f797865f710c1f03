package com.drarerix.came.push.bean;

/**
 * How the update dialog presents an update. The update check hands it on with the update; no page
 * reads anything from it yet.
 */
public class UpdateUiInfo {
}
