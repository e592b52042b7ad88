package com.belroro.generated.callback;

import com.belroro.widget.binding.BindingAdapters;

public final class OnClickOnUnderlineTextListener implements BindingAdapters.OnClickOnUnderlineTextListener {
    public final Listener mListener;
    public OnClickOnUnderlineTextListener(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public final void onUnderlineTextClick(int id) {
        mListener.onClick(id);
    }
    /**
     * The bindings name their click method in two ways; a binding that does not override onClick
     * gets the click in _internalCallbackOnClick.
     */
    public interface Listener {
        default void onClick(int id) {
            _internalCallbackOnClick(id);
        }

        default void _internalCallbackOnClick(int id) {
        }
    }
}
