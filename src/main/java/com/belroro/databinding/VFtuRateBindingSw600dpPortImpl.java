/*
 * Binds the portrait wide-screen rate step to an FtuViewModel through click handling only. Its
 * three image views post Left, Bottom and Right swipes to the view model's swipe event, the same
 * order as the default layout. The rating title sets the state to FINISH. The button row and card
 * container are only located by id and get no listener here. As in the other variants, listeners
 * are set on a full rebind and read viewModel when clicked.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class VFtuRateBindingSw600dpPortImpl extends VFtuRateBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatImageView mboundView2;
    @NonNull
    public final AppCompatImageView mboundView3;
    /**
     * By field, mCallback3 is id 1, mCallback4 id 2, mCallback5 id 3 and mCallback6 id 4.
     */
    @Nullable
    public final OnClickListener mCallback6;
    @Nullable
    public final OnClickListener mCallback3;
    @Nullable
    public final OnClickListener mCallback4;
    @Nullable
    public final OnClickListener mCallback5;
    public long mDirtyFlags;

    static {
        // Slots 5 to 9 are located by view id, including the card container at 8 and the button
        // row at 9, giving ten slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.rating_description, 6);
        sViewsWithIds.put(R.id.card_stack, 7);
        sViewsWithIds.put(R.id.card_container, 8);
        sViewsWithIds.put(R.id.buttons_view, 9);
    }

    public VFtuRateBindingSw600dpPortImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed as in the layout
    private VFtuRateBindingSw600dpPortImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // This variant supplies every base-class view: button row from slot 9, card container from
        // 8, rating title from 4 and card stack from 7.
        super(component, root, (View) bindings[9], (FrameLayout) bindings[8],
                (TextView) bindings[4], (CardStackView) bindings[7]);
        // invalidateAll replaces this with 2 when it runs at the end of the constructor.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        mboundView1 = (AppCompatImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (AppCompatImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatImageView) bindings[3];
        mboundView3.setTag(null);

        ratingTitle.setTag(null);

        // Attaches this binding to the root view under that tag key.
        root.setTag(2131362126, this);
        mCallback6 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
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
        // Nothing is observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    public final void setViewModel(@Nullable FtuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 1, because the handlers read viewModel at click
            // time.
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
        // title (FINISH). Each is a no-op when viewModel is null.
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
                    viewModelPresent = 1;
                }
                if (viewModelPresent != 0) {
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
        // Listeners are bound only when bit 2 is set, for example flags = 2 after invalidateAll;
        // flags = 1 does nothing.
        if ((flags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback3);
            this.mboundView2.setOnClickListener(this.mCallback4);
            this.mboundView3.setOnClickListener(this.mCallback5);
            // In this layout the title, not buttonsView, carries the finish action.
            this.ratingTitle.setOnClickListener(this.mCallback6);
        }
    }
}
