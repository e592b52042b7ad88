/*
 * Binds the default rate-step layout to an FtuViewModel through click handling only. Three image
 * views post a swipe Direction (Left, Bottom, Right) to the view model's swipe event. The button
 * row's neutral action sets the view model's state to FINISH. executeBindings installs these
 * listeners on a full rebind, and each handler reads viewModel when clicked, so setting or
 * replacing the view model needs no further view work.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.onboarding.ftu.FtuState;
import com.belroro.mvvm.onboarding.ftu.FtuViewModel;
import com.belroro.widget.AdaptiveButtonsView;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;

public class VFtuRateBindingImpl extends VFtuRateBinding implements OnClickListener.Listener {

    /**
     * Slots 5 to 8 are located by view id: content, rating description, card stack and card
     * container.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final AppCompatImageView mboundView3;
    /**
     * Field names do not match callback ids: mCallback2 has id 1, mCallback3 id 2, mCallback4 id 3
     * and mCallback5 id 4. onCallbackClick switches on the id.
     */
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback2;
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback3;
    /**
     * Bit 1 marks a view model change and bit 2 a full rebind.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.rating_description, 6);
        sViewsWithIds.put(R.id.card_stack, 7);
        sViewsWithIds.put(R.id.card_container, 8);
    }

    public VFtuRateBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed as in the layout
    private VFtuRateBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot 4 becomes buttonsView, which is later cast to AdaptiveButtonsView. This layout has
        // no rating title, so null is passed for it.
        super(component, root, (View) bindings[4], (FrameLayout) bindings[8],
                null, (CardStackView) bindings[7]);
        // invalidateAll at the end of the constructor overwrites this, leaving only bit 2 set.
        mDirtyFlags = -1L;
        buttonsView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        mboundView1 = (AppCompatImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (AppCompatImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatImageView) bindings[3];
        mboundView3.setTag(null);

        root.setTag(2131362126, this);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable is registered, so no field change is handled and none triggers a rebind.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable FtuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings does not act on it; the listeners already
            // read viewModel at click time.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(View view, int i) {
        FtuViewModel ftuViewModel;
        int viewModelPresent = 0;
        // Id 1 is the first image (Left), 2 the second (Bottom), 3 the third (Right) and 4 the
        // neutral button (FINISH). A null view model or an unknown id does nothing.
        switch (i) {
            case 1:
                ftuViewModel = viewModel;
                if (ftuViewModel != null) {
                    viewModelPresent = 1;
                }
                if (viewModelPresent != 0) {
                    ftuViewModel.getSwipeEvent().setValue(Direction.Left);
                    break;
                }
                break;
            case 2:
                ftuViewModel = viewModel;
                if (ftuViewModel != null) {
                    viewModelPresent = 1;
                }
                if (viewModelPresent != 0) {
                    ftuViewModel.getSwipeEvent().setValue(Direction.Bottom);
                    break;
                }
                break;
            case 3:
                ftuViewModel = viewModel;
                if (ftuViewModel != null) {
                    ftuViewModel.getSwipeEvent().setValue(Direction.Right);
                    break;
                }
                break;
            case 4:
                ftuViewModel = viewModel;
                if (ftuViewModel != null) {
                    ftuViewModel.getState().setValue(FtuState.FINISH);
                    break;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full rebind touches the views. A pass with flags = 1 from setViewModel clears the
        // flags and changes nothing.
        if ((flags & 2) != 0) {
            ((AdaptiveButtonsView) this.buttonsView).setOnNeutralClickListener(this.mCallback5);
            this.mboundView1.setOnClickListener(this.mCallback2);
            this.mboundView2.setOnClickListener(this.mCallback3);
            this.mboundView3.setOnClickListener(this.mCallback4);
        }
    }
}
