/*
 * Binds the help FAQ screen's views to a SettingsHelpFaqViewModel. The view model's loading
 * LiveData drives the swipe-refresh spinner, while the click handlers, the pull-to-refresh handler
 * and a hint text from a string resource are set up once. Changes are batched in mDirtyFlags:
 * setViewModel and LiveData notifications set bits, and executeBindings takes and clears them
 * under the lock, then updates only the views whose bits are set. Click and refresh events come
 * back through _internalCallbackOnClick and _internalCallbackOnRefresh, which forward to the
 * current view model and do nothing when none is set.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.help.faq.SettingsHelpFaqViewModel;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;

public class FmtSettingsHelpFaqBindingImpl extends FmtSettingsHelpFaqBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids without bound expressions and their indices in the bindings array
    static {
        // The 8 given to mapBindings is the array length: slots 0–4 hold the bound views and these
        // three entries fill slots 5–7.
        sViewsWithIds.put(2131363218, 5);
        sViewsWithIds.put(2131363221, 6);
        sViewsWithIds.put(2131363217, 7);
    }

    /**
     * Attached to titleText; reports source id 3 to _internalCallbackOnClick, which asks the view
     * model's app launcher to open a link.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Set as the header's back action; source id 1 closes the view model's router.
     */
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Pull-to-refresh callback; it arrives in _internalCallbackOnRefresh, which does not check the
     * source id.
     */
    @Nullable
    public final Function0 mCallback3;

    public FmtSettingsHelpFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FmtSettingsHelpFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (View) bindings[7]
            , (SwipeRefreshLayout) bindings[2]
            , (SettingsHeaderView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.headerView.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        root.setTag(2131362126, this);
        // Listeners are built once here and attached only under the one-time bit, so they stay the
        // same objects across view-model swaps.
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new Function0(this, 2);
        // Field initialisers run before this body, so this call replaces the all-ones start value
        // of mDirtyFlags with just 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the one-time bit is set, yet the 0x7 mask in executeBindings also matches
                // it, so a full invalidate re-reads loading as well as reattaching listeners.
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
    public final void setViewModel(@Nullable SettingsHelpFaqViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask but not 0x4, so a new view model re-reads loading
            // without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is where executeBindings registers loading; any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id counts as no change.
        if (fieldId == 0) {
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
        // Copying and zeroing the flags in one locked step means a change during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelLoading = null;
        SettingsHelpFaqViewModel viewModel = mViewModel;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Runs even when viewModelLoading is null, so after a swap the old view model's
                // LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // safeUnbox turns a null into false, e.g. no view model → loading null → false, so
                // the spinner is stopped.
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setRefreshing(this.swipeRefresh, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnRefresh(this.swipeRefresh, mCallback3);
            this.headerView.setOnBackClick(mCallback2);
            this.titleText.setOnClickListener(mCallback4);
            BindingAdapters.setFormattedText(this.hintText, this.hintText.getResources().getString(2131952450), null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // The view model is read at click time, so clicks after setViewModel(null) are dropped;
        // ids 1 and 3 are the two click listeners.
        SettingsHelpFaqViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {

                viewModel.getRouter().close();
            }
        } else if (sourceId == 3) {
            if (viewModelJavaLangObjectNull) {

                viewModel.getAppLauncher().openUrl(2131952449, "https://www.video-service.example");
            }
        }
    }

    @Override
    public final void _internalCallbackOnRefresh() {
        SettingsHelpFaqViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }

    /**
     * Zero means nothing pending for hasPendingBindings; 0x7 covers all three mapped bits.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): one-time bindings
    flag mapping end*/
}
