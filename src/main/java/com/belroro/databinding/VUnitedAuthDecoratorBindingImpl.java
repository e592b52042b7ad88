/*
 * Binds the title row's text. setText stores the string, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings then copies mText into mTitleView. Nothing is observed, so setText and
 * invalidateAll are the only paths to a refresh.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;

public class VUnitedAuthDecoratorBindingImpl extends VUnitedAuthDecoratorBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerTop, 2);
        // Places the two dividers into slots 2 and 3 by id. Slot 1, the title, and slot 0, the
        // root, are found without this table, for four slots in all.
        sViewsWithIds.put(R.id.dividerBottom, 3);
    }

    /**
     * Bit 0x1 is the text and 0x2 is the full rebind set by invalidateAll(). The field starts with all bits
     * set.
     */
    public long mDirtyFlags = -1L;

    public VUnitedAuthDecoratorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private VUnitedAuthDecoratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[2], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mTitleView.setTag(null);

        // Stores this binding as a keyed tag on the root view, so code that holds only the root
        // can get the binding back.
        root.setTag(2131362126, this);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 still passes the 0x3 mask in executeBindings, so the
            // title is rewritten even if setText was never called, in which case it gets null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No LiveData or observable is registered, so no field change can apply.
        return false;
    }

    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks that the bindable text changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setText that arrives during
            // this pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // For example, right after construction the flags are 0x2, so the first pass sets a null
        // title. A later setText("Sign in") sets 0x1, and the next pass writes "Sign in".
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, text);
        }
    }
}
