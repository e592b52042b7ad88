package com.belroro.generated.callback;

/**
 * The click callback of the data-binding classes: each view gets one instance with its source id,
 * and a click hands that id and the view to the binding (the Listener).
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /**
     * The bindings name their click method in several ways (argument order and name differ); each
     * form is declared here, and each one that a binding does not override passes the click on to
     * the next, so the one the binding implements gets it.
     */
    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            _internalCallbackOnClick(callbackArg_0, sourceId);
        }

        default void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
            onClick(sourceId, callbackArg_0);
        }

        default void onClick(int sourceId, android.view.View callbackArg_0) {
            onClick(callbackArg_0, sourceId);
        }

        default void onClick(android.view.View callbackArg_0, int sourceId) {
            handleClick(callbackArg_0, sourceId);
        }

        default void handleClick(android.view.View callbackArg_0, int sourceId) {
            onCallbackClick(callbackArg_0, sourceId);
        }

        default void onCallbackClick(android.view.View callbackArg_0, int sourceId) {
        }
    }
}
