/*
 * Binds a player view model to a controls frame whose visibility follows the model's
 * controlsVisible LiveData and whose click closes the screen through the model's router. Setters
 * and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits and updates only what they cover. Bit 0x1 stands for the LiveData, 0x2 for the
 * view model and 0x4 for the first pass.
 */
package com.belroro.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belroro.BR;
import com.belroro.R;

public class VValvoroPlayerControlBindingImpl extends VValvoroPlayerControlBinding implements com.belroro.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.controls_frame, 2);
        sViewsWithIds.put(R.id.media_route_button, 3);
    }
    // variables
    @Nullable
    public final com.belroro.generated.callback.OnClickListener mCallback14;

    public VValvoroPlayerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and returns four slots filled from layout tags and
        // from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VValvoroPlayerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            );
        this.controlsFrame.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.belroro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than ORing it. In executeBindings 0x4 passes both the
                // 0x7 mask and the 0x4 check, so every binding reruns.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 mask but not the 0x4 check. A new model therefore re-reads
            // controlsVisible and the visibility, but the click listener is not reinstalled; it
            // reads this.viewModel at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelControlsVisible((com.belroro.utils.MutableSafeLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelControlsVisible(com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> ViewModelControlsVisible, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true. Any other field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel viewModel = this.viewModel;
        com.belroro.utils.MutableSafeLiveData<java.lang.Boolean> viewModelControlsVisible = null;
        boolean viewModelControlsVisibleTrue = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.controlsVisible
                    viewModelControlsVisible = viewModel.getControlsVisible();
                }
            // Registering at slot 0 replaces any earlier LiveData there, and null drops it, so a
            // swapped or cleared model stops sending updates. A null LiveData or null value
            // unboxes to false, which hides the frame.
            updateLiveDataRegistration(0, viewModelControlsVisible);


                // read viewModel.controlsVisible.true
                viewModelControlsVisibleTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelControlsVisible != null ? viewModelControlsVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on the first pass; the listener object is created once in the
            // constructor.
            this.controlsFrame.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.belroro.widget.binding.BindingAdapters.setVisible(this.controlsFrame, viewModelControlsVisibleTrue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound the click does nothing. Otherwise the router closes the screen.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.getRouter().close();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.controlsVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
