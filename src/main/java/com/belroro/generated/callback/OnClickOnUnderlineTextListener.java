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
    public interface Listener {
        void onClick(int id);
    }
}
