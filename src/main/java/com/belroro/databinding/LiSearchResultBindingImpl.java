/*
 * Binds a search result header to a line, a search state, a click listener and a visible flag.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings copies
 * and clears those bits and uses masks to touch only the affected views. The line sets the title
 * text, and together with the search state it decides whether the title shows. The visible flag
 * shows or hides the more button, which also receives the listener through a reused
 * OnClickListenerImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.lists.OnItemClickListenerBinding;
import com.belroro.mvvm.search.SearchState;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.binding.BindingAdapters;

public class LiSearchResultBindingImpl extends LiSearchResultBinding {

    /**
     * Only the result list is found by id; the root, the title and the more button are found by
     * their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363141, 3);
    }
    public LiSearchResultBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public LiSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LiSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.moreView.setTag(null);
        this.titleView.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362126, this);
        invalidateAll();
    }

    @Override
    public final void setListener(@Nullable OnItemClickListenerBinding listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.mLine = line;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setSearchState(@Nullable SearchState searchState) {
        this.mSearchState = searchState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GeneralLines.Line line = mLine;
        OnItemClickListenerBinding listener = mListener;
        SearchState searchState = mSearchState;
        Boolean visible = mVisible;
        // Mask 0x15 is line, searchState and invalidate-all, because title visibility depends on
        // both the line and the state.
        long lineDirty = dirtyFlags & 0x15L;
        boolean lineNotEmpty;
        String lineTitle;
        if (lineDirty != 0L) {
            // The title text is read only when the line itself or invalidate-all changed; a search
            // state change on its own leaves it null, and the text setter below is skipped in that
            // case.
            lineTitle = (dirtyFlags & 0x11L) != 0L && line != null ? line.getTitle() : null;
            // A null line counts as not empty, so it can still show a title, with null text.
            lineNotEmpty = !(line != null ? line.isEmpty() : false);
            if (lineDirty != 0L) {
                if (lineNotEmpty) {
                    // Bits 0x40 and 0x20 go into the local copy only; they record which branch was
                    // taken for the state check below.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            lineTitle = null;
            lineNotEmpty = false;
        }
        long listenerDirty = dirtyFlags & 0x12L;
        OnClickListenerImpl clickListener;
        if (listenerDirty != 0L && listener != null) {
            clickListener = mListenerOnClickAndroidViewViewOnClickListener;
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
                mListenerOnClickAndroidViewViewOnClickListener = clickListener;
            }
            clickListener.value = listener;
        } else {
            clickListener = null;
        }
        long visibleDirty = dirtyFlags & 0x18L;
        // safeUnbox turns a null Boolean into false, so an unset visible flag hides the more
        // button.
        boolean moreVisible = visibleDirty != 0L ? ViewDataBinding.safeUnbox(visible) : false;
        // Example: a non-empty line with searchState NOT_FOUND sets 0x40 but gives false here, so
        // the title is hidden; any other state, including null, gives true.
        boolean searchFound = (0x40L & dirtyFlags) != 0L && searchState != SearchState.NOT_FOUND;
        long titleDirty = 0x15L & dirtyFlags;
        // the title shows only for a non-empty line while the search has results
        boolean titleVisible = titleDirty != 0L && lineNotEmpty ? searchFound : false;
        // A null listener attaches a null click listener, which clears any earlier handler on the
        // more button.
        if (listenerDirty != 0L) {
            this.moreView.setOnClickListener(clickListener);
        }
        if (visibleDirty != 0L) {
            BindingAdapters.setVisible(this.moreView, moreVisible);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, lineTitle);
        }
        if (titleDirty != 0L) {
            BindingAdapters.setVisible(this.titleView, titleVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in every mask that executeBindings uses (0x15, 0x11, 0x12, 0x18), so a
            // full pass refreshes all four outputs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public OnItemClickListenerBinding value;

        @Override
        public final void onClick(View view) {
            value.onClick(view);
        }
    }

    /* flag mapping
        0x1L: line
        0x2L: listener
        0x4L: searchState
        0x8L: visible
        0x10L: invalidate all
        0x20L: line empty
        0x40L: line not empty
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
