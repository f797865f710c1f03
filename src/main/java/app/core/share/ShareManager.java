package app.core.share;

import java.util.List;

/**
 * Sharing of the saved pictures.
 */
public class ShareManager {

    /**
     * What the share page hands to the link sharing: the pictures to share, and the album to pick
     * more from.
     */
    public interface ShareCallback {
        void openAlbum();

        List<String> getSharePaths();
    }
}
