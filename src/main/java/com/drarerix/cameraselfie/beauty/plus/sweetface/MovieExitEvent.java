package com.drarerix.cameraselfie.beauty.plus.sweetface;

/**
 * EventBus event: the movie editing screen is to close.
 */
public class MovieExitEvent {
}
