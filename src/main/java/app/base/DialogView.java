package app.base;

/**
 * Base of the views that presenters drive.
 */
public interface DialogView {
}
