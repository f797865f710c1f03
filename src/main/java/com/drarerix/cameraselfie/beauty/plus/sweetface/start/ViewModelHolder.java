package com.drarerix.cameraselfie.beauty.plus.sweetface.start;

/**
 * Gives the splash countdown access to the splash view model.
 */
final class ViewModelHolder {
    StartupAdvertViewModel viewModel;
}
