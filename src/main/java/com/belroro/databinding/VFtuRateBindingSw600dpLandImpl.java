/*
 * Binds the landscape wide-screen rate step to an FtuViewModel through click handling only. The
 * three image views post Left, Right and Bottom swipes to the view model's swipe event. The rating
 * title, not a button row, sets the state to FINISH. Listeners are installed on a full rebind and
 * read viewModel when clicked, so a later setViewModel needs no view update.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.onboarding.ftu.FtuState;
import com.belroro.mvvm.onboarding.ftu.FtuViewModel;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;

public class VFtuRateBindingSw600dpLandImpl extends VFtuRateBinding implements OnClickListener.Listener {

    /**
     * Slots 5 to 7 are located by view id. There is no card container here, so eight slots are
     * used in all.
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
     * mCallback3 to mCallback6 carry ids 1 to 4 in that order.
     */
    @Nullable
    public final OnClickListener mCallback5;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback4;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.rating_description, 6);
        sViewsWithIds.put(R.id.card_stack, 7);
    }

    public VFtuRateBindingSw600dpLandImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed as in the layout
    private VFtuRateBindingSw600dpLandImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // This layout has no button row or card container, so both are null. Slot 4 is the rating
        // title, which takes the finish click.
        super(component, root, null, null, (TextView) bindings[4],
                (CardStackView) bindings[7]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        mboundView1 = (AppCompatImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (AppCompatImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatImageView) bindings[3];
        mboundView3.setTag(null);

        // Clears the tag that mapBindings used to locate the title.
        ratingTitle.setTag(null);

        root.setTag(2131362126, this);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 4);
        mCallback4 = new OnClickListener(this, 2);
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
            // Setting the flags to 2 discards any pending bit 1, which needed no view work anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Nothing observable is registered, so every field change is reported as unhandled.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable FtuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone leaves the views untouched in executeBindings.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(View view, int i) {
        FtuViewModel ftuViewModel;
        int viewModelPresent = 0;
        // Unlike the default layout, id 2 (second image) posts Right and id 3 (third image) posts
        // Bottom, while id 4 (title) sets FINISH. Each case does nothing when viewModel is null.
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
                    ftuViewModel.getSwipeEvent().setValue(Direction.Right);
                    break;
                }
                break;
            case 3:
                ftuViewModel = viewModel;
                if (ftuViewModel != null) {
                    viewModelPresent = 1;
                }
                if (viewModelPresent != 0) {
                    ftuViewModel.getSwipeEvent().setValue(Direction.Bottom);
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
        // Bit 2 comes from invalidateAll, so the listeners are wired on the first bind and on any
        // later full invalidation.
        if ((flags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback3);
            this.mboundView2.setOnClickListener(this.mCallback4);
            this.mboundView3.setOnClickListener(this.mCallback5);
            // Clicking the title ends the flow with FINISH.
            this.ratingTitle.setOnClickListener(this.mCallback6);
        }
    }
}
