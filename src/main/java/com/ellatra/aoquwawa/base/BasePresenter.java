package com.ellatra.aoquwawa.base;

/**
 * Keeps the view until it detaches.
 */
public class BasePresenter<V> {
    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * The view, or null once it has detached.
     */
    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }
}
