package app.base;

/**
 * Base of the presenters' action interfaces.
 */
public interface AlbumPreviewListener {
}
