/*
 * Binds a video catalogue screen to a CatalogueVideoViewModel. setViewModel, invalidateAll and
 * three LiveData observers record changes as bits in dirtyFlags: 0x1 error, 0x2 genre, 0x4
 * isLoading, 0x8 view model, 0x10 full rebind. executeBindings takes those bits under the lock,
 * re-registers the LiveData it reads and updates only the affected views. Swipe-to-refresh goes
 * through the fixed clickCallback to onRefresh, which calls reload on whichever view model is
 * bound at that moment. The view model also serves as the filter view's filter and list-type
 * listener.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.BR;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.mvvm.catalogue.video.CatalogueVideoViewModel;
import com.belroro.repositories.models.Genre;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.filters.CatalogueVideoFiltersView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class FmtCatalogueVideoBindingImpl extends FmtCatalogueVideoBinding implements Function0.Listener {

    /**
     * Two views are found by id: the toolbar layout at index 4 and the list at 5. The others are
     * located by their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = buildSparseIntArray();
    /**
     * The initial all-ones value is replaced with 0x10 by the constructor. Every access in this
     * class holds the object lock.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final Function0 clickCallback;

    public FmtCatalogueVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private FmtCatalogueVideoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] raw) {
        // Indexes: 0 root, 1 filters, 2 swipe layout, 3 problem view, 4 toolbar layout, 5 list.
        // They must stay in step with viewIdMap.
        super(bindingComponent, view, (RecyclerView) raw[5], (SwipeRefreshLayout) raw[2],
                (CatalogueVideoFiltersView) raw[1], (InternetProblemView) raw[3]);
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) raw[4];
        ConstraintLayout rootView = (ConstraintLayout) raw[0];
        this.refreshLayout.setTag(null);
        this.filtersView.setTag(null);
        rootView.setTag(null);
        this.internetProblemView.setTag(null);
        view.setTag(2131362126, this);
        // listeners
        clickCallback = new Function0(this, 1);
        // Runs after clickCallback is assigned, so the first pass, which binds it under 0x10,
        // finds it set.
        invalidateAll();
    }

    private static SparseIntArray buildSparseIntArray() {
        SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362089, 4);
        viewIdMap.put(2131362033, 5);
        return viewIdMap;
    }

    /**
     * Reads the field at call time rather than a captured value. A refresh after
     * setViewModel(null) therefore does nothing, and one after a swap reaches the new view model.
     */
    @Override
    public final void onRefresh() {
        // viewModel
        CatalogueVideoViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reload();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        CatalogueVideoViewModel viewModel = this.viewModel;
        MutableSafeLiveData<Boolean> viewModelIsLoading = null;
        NetErrorEntity viewModelErrorGetValue = null;
        Genre viewModelGenreGetValue = null;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        MutableSafeLiveData<Genre> viewModelGenre = null;
        MutableSafeLiveData<NetErrorEntity> viewModelError = null;
        Boolean viewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;

        // 0x1f: any set bit means there is something to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means view model or full rebind. With no view model, the problem view's refresh
            // listener stays null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.forceRefreshListener
                    viewModelForceRefreshListener = viewModel.getOnForceRefresh();
                }
            }

            // 0x19 is error, view model or full rebind. Slot 0 must match case 0 in onFieldChange().
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(0, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.error.getValue()
                    viewModelErrorGetValue = viewModelError.getValue();
                }
            }

            // 0x1a is genre, view model or full rebind. Slot 1 must match case 1 in onFieldChange().
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.genre
                    viewModelGenre = viewModel.getGenre();
                }
                updateLiveDataRegistration(1, viewModelGenre);

                if (viewModelGenre != null) {
                    // read viewModel.genre.getValue()
                    viewModelGenreGetValue = viewModelGenre.getValue();
                }
            }

            // 0x1c is isLoading, view model or full rebind. Slot 2 must match case 2 in onFieldChange().
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(2, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // A missing LiveData or a null value unboxes to false, which stops the refresh
            // indicator.
            BindingAdapters.setRefreshing(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        // Runs only on a full rebind: clickCallback is final, so a view-model change does not
        // require rebinding it.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnRefresh(this.refreshLayout, this.clickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The view model itself listens for filter and list-type changes; a null view model is
            // passed on as null.
            this.filtersView.setOnFilterChangeListener(viewModel);
            this.filtersView.setOnListTypeChangeListener(viewModel);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        }
        // Example: a genre change sets 0x2. 0x2 & 0x1a is nonzero, while 0x2 & 0x19, 0x2 & 0x1c
        // and 0x2 & 0x18 are zero, so only setSelectedGenre runs. A missing genre is passed as
        // null.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.filtersView.setSelectedGenre(viewModelGenreGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.internetProblemView.setStyle(viewModelErrorGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone is enough, because every mask tested in executeBindings contains it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateLiveDataRegistration calls. Returning true from a handler
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGenre((LiveData<Genre>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
        // Only BR._all, a whole-value change, sets the error bit; other field ids are ignored. The
        // genre and loading handlers follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenre(LiveData<Genre> ViewModelGenre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable CatalogueVideoViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Setting 0x8 makes the next pass re-read all three LiveData from the new view model
            // and move the observers off the old one.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
