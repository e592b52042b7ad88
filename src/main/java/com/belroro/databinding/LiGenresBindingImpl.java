/*
 * Binds a genres line to its row. The title view shows the line's title and is visible only for a
 * non-empty line. The text switch gets fixed checked and unchecked labels from string resources.
 * Bit 1 marks a new line and bit 2 a full rebind. The labels are written only on a full rebind
 * because they do not depend on the line.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belroro.R;
import com.belroro.repositories.models.GeneralLines;
import com.belroro.widget.TextSwitchView;
import com.belroro.widget.binding.BindingAdapters;

public class LiGenresBindingImpl extends LiGenresBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Records the recycler's id at slot 3 for view mapping; no binding expression touches it.
        sparseIntArray.put(R.id.recycler, 3);
    }

    /**
     * This constructor does not call invalidateAll(), so flags start at 0 and nothing is bound until a setter
     * or invalidateAll() runs.
     */
    public LiGenresBindingImpl(DataBindingComponent dataBindingComponent, View view, TextSwitchView textSwitchView, RecyclerView recyclerView, TextView textView) {
        super(dataBindingComponent, view, textSwitchView, recyclerView, textView);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeneralLines.Line line = this.line;
        // After invalidateAll dirty is 2, and 2 & 3 = 2, so both the title and the labels are
        // written. After setLine alone dirty is 1, so only the title is rewritten.
        long lineDirty = dirty & 3;
        String titleText = null;
        boolean visible = false;
        if (lineDirty != 0) {
            if (line != null) {
                titleText = line.getTitle();
                visible = line.isEmpty();
            }
            // visible first holds isEmpty and is then inverted. A null line leaves it false before
            // the flip, so the title is shown with null text.
            visible = !visible;
        }
        // Only a full rebind rewrites the labels; a line change leaves them as they are.
        if ((dirty & 2) != 0) {
            TextSwitchView textSwitchView = this.switchView;
            textSwitchView.setCheckedText(textSwitchView.getResources().getString(2131886493));
            TextSwitchView uncheckedSwitchView = this.switchView;
            uncheckedSwitchView.setUncheckedText(uncheckedSwitchView.getResources().getString(2131886494));
        }
        if (lineDirty != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
            BindingAdapters.setVisible(this.title, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both the title mask 3 and the label mask 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void setLine(@Nullable GeneralLines.Line line) {
        this.line = line;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
