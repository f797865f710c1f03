package common.mvp;

/**
 * Base of the MVP views.
 */
public interface BaseView {
}
