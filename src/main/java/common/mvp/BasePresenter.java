package common.mvp;

/**
 * Base of the MVP presenters.
 */
public interface BasePresenter {
}
