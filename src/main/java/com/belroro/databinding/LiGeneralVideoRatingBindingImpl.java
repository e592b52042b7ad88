package com.belroro.databinding;

import android.view.View;

public class LiGeneralVideoRatingBindingImpl extends LiGeneralVideoRatingBinding {
    public long dirtyFlags;

    public LiGeneralVideoRatingBindingImpl(Object obj, View view, int i) {
        super(obj, view, i);
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // A single bit is enough for l() to report pending work until g() clears it.
            this.dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean p(int i, int j, Object obj) {
        return false;
    }
}
