/*
 * Binds a legal-info settings screen to its SettingsLegalViewModel. It observes four live-data
 * fields (network error, title, loading, legal info) and pushes their values into a text view, a
 * swipe-refresh layout, a header and an internet-problem view. A change only sets a bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes a snapshot of the bits and
 * updates only the views those bits select. This binding is also the listener for the back-click
 * and pull-to-refresh callbacks, which look up the current view model only when the event fires.
 */
package com.belroro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.BR;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.settings.legal.SettingsLegalViewModel;
import com.belroro.repositories.models.LegalInfo;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.SettingsHeaderView;
import com.belroro.widget.binding.BindingAdapters;

public class FmtSettingsLegalBindingImpl extends FmtSettingsLegalBinding implements Function0.Listener, OnClickListener.Listener {

    /**
     * Refresh callback handed to the swipe layout, with this binding as its listener; it is
     * created once here, so rebinding never replaces it.
     */
    @Nullable
    public final Function0 mCallback19;
    /**
     * Back-click callback for the header, with this binding as its listener, created once like the
     * refresh callback.
     */
    @Nullable
    public final OnClickListener mCallback20;
    /**
     * Dirty bits: 0x1 netError, 0x2 title, 0x4 loading, 0x8 legal info, 0x10 view model replaced,
     * 0x20 full invalidate. The starting -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    /**
     * Target for the legal text; unlike the other views, it is held in this class rather than in
     * the base class.
     */
    @NonNull
    public final TextView textView;

    public FmtSettingsLegalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves five view slots, and the casts in the next constructor rely on the
        // layout putting root 0, header 1, swipe 2, text 3 and problem view 4 in those slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FmtSettingsLegalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0],
                (SwipeRefreshLayout) bindings[2], (SettingsHeaderView) bindings[1], (InternetProblemView) bindings[4]);
        this.textView = (TextView) bindings[3];
        // Clears the view tags once the views have been resolved into fields.
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.headerView.setTag(null);
        this.internetProblemView.setTag(null);
        // Tags the root view with this binding object under a fixed key.
        root.setTag(2131362126, this);
        this.mCallback19 = new Function0(this, 2);
        this.mCallback20 = new OnClickListener(this, 1);
        // Forces a first full pass, so the callbacks and all observed values are bound before
        // anything changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because every view-update mask in
                // executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 netError, 1 title,
        // 2 loading, 3 legal info. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                {
                    return onChangeViewModelNetError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
                }
            case 1:
                {
                    return onChangeViewModelTitle((MutableSafeLiveData<String>) object, fieldId);
                }
            case 2:
                {
                    return onChangeViewModelLoading((MutableSafeLiveData<Boolean>) object, fieldId);
                }
            case 3:
                {
                    return onChangeViewModelModel((MutableSafeLiveData<LegalInfo>) object, fieldId);
                }
        }
        return false;
    }
    private boolean onChangeViewModelNetError(MutableSafeLiveData<NetErrorEntity> viewModelNetError, int fieldId) {
        // Only a whole-object change (BR._all) counts. A true result reports the change as
        // relevant after the bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableSafeLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableSafeLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(MutableSafeLiveData<LegalInfo> viewModelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them under the same lock means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsLegalViewModel viewModel = this.mViewModel;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        NetErrorEntity viewModelNetErrorGetValue = null;
        String viewModelTitleGetValue = null;
        boolean viewModelLoadingGetValue = false;
        String viewModelModelGetText = null;

        // 0x3f covers all six bits, so values are read only when something is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                // The force-refresh listener is read again only when the view model is replaced or
                // after a full invalidate, never when a live-data value changes.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.forceRefreshListener
                            viewModelForceRefreshListener = viewModel.getOnForceRefresh();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.netError
                        MutableSafeLiveData<NetErrorEntity> viewModelNetError = viewModel != null ? viewModel.getNetError() : null;
                        // Registering again under id 0 moves the observer to the current view
                        // model's live data; a null view model passes null.
                        updateLiveDataRegistration(0, viewModelNetError);

                        if (viewModelNetError != null) {
                            // read viewModel.netError.getValue()
                            viewModelNetErrorGetValue = viewModelNetError.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read viewModel.title
                        MutableSafeLiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                        updateLiveDataRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.loading
                        MutableSafeLiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                        // safeUnbox on the next line turns a missing or null value into false, so
                        // the spinner is switched off rather than left running.
                        updateLiveDataRegistration(2, viewModelLoading);

                        // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.model
                        MutableSafeLiveData<LegalInfo> viewModelModel = viewModel != null ? viewModel.getLegalInfo() : null;
                        updateLiveDataRegistration(3, viewModelModel);

                        LegalInfo viewModelModelGetValue = null;
                        if (viewModelModel != null) {
                            // read viewModel.model.getValue()
                            viewModelModelGetValue = viewModelModel.getValue();
                        }

                        // A null LegalInfo leaves the text null, and that null is passed on to
                        // setFormattedText.
                        if (viewModelModelGetValue != null) {
                            // read viewModel.model.getValue().getText()
                            viewModelModelGetText = viewModelModelGetValue.getText();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setFormattedText(this.textView, viewModelModelGetText, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setRefreshing(this.swipeRefresh, viewModelLoadingGetValue);
        }
        // The callbacks are final and only need attaching on a full invalidate. setViewModel sets
        // 0x10, which does not match this mask, and the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setOnRefresh(this.swipeRefresh, this.mCallback19);
            this.headerView.setOnBackClick(this.mCallback20);
        }
        // Example: the title live data emits, onChangeViewModelTitle sets 0x2, and of the update
        // masks only 0x32 matches, so just the header title is set again.
        if ((dirtyFlags & 0x32L) != 0) {

            this.headerView.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model the listener stays null and is passed on as null.
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.internetProblemView.setStyle(viewModelNetErrorGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(View callbackArg, int callbackArg0) {
        // localize variables for thread safety
        SettingsLegalViewModel viewModel = this.mViewModel;

        // With no view model bound, a back click does nothing.
        if (viewModel != null) {

            viewModel.getRouter().close();
        }
    }
    @Override
    public final void onRefresh() {
        // localize variables for thread safety
        SettingsLegalViewModel viewModel = this.mViewModel;

        // With no view model bound, a pull to refresh does nothing.
        if (viewModel != null) {

            viewModel.refresh();
        }
    }

    @Override
    public final void setViewModel(@Nullable SettingsLegalViewModel Viewmodel) {
        // The field is written before the bit is set, so the rebind it requests reads the new view
        // model.
        this.mViewModel = Viewmodel;
        synchronized(this) {
            // 0x10 matches every update mask except the 0x20-only callback mask, so all observed
            // values and the force-refresh listener are read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

}
