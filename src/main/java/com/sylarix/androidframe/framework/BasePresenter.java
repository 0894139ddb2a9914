package com.sylarix.androidframe.framework;

/**
 * Marker for the framework's presenters (see {@link PageControlPresenter}).
 */
public interface BasePresenter {
}
