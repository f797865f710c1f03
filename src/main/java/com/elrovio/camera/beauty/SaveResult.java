package com.elrovio.camera.beauty;

/**
 * The outcome of saving the edited photo: the file, or null when the save failed.
 */
public class SaveResult {

    private final String path;

    SaveResult(String path) {
        this.path = path;
    }

    public boolean isSuccess() {
        return path != null;
    }

    public String getPath() {
        return path;
    }
}
