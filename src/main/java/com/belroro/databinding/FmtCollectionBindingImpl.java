/*
 * Binds a collection screen's views to a CollectionViewModel and an isRefreshing flag, and hosts
 * an included skeleton binding. The constructor captures the views, builds two callbacks that
 * route back into onClick and onRefresh, and calls invalidateAll. Setters and LiveData change
 * handlers OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears the flags, re-reads only the sources whose bits are set, moves its
 * LiveData observers, updates the views and finally runs the skeleton binding. Bits: 0x1 other
 * collections, 0x2 collection, 0x4 error, 0x8 loading, 0x10 not-found, 0x20 view model, 0x40
 * isRefreshing, 0x80 full rebind.
 */
package com.belroro.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.R;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.collection.CollectionViewModel;
import com.belroro.repositories.models.ContentAssets;
import com.belroro.repositories.models.VideoCollection;
import com.belroro.repositories.models.VideoCollectionAssets;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.ContentNotFoundView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

/**
 * The two listener interfaces let mCallback4 and mCallback5 call back into this binding, which
 * then acts on whatever view model is current at that moment.
 */
public class FmtCollectionBindingImpl extends FmtCollectionBinding implements OnClickListener.Listener, Function0.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots, the same count later given to mapBindings. The skeleton layout is
        // included inside the view in slot 2, and its binding object lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] includedLayouts0 = {"fmt_collection_skeleton"};
        sIncludes.setIncludes(2, includedLayouts0, new int[]{9}, new int[] { R.layout.fmt_collection_skeleton});
        // These views have ids but no bound expressions. They fill slots 10 to 13 so the
        // superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.recyclerOthers, 12);
        sViewsWithIds.put(R.id.contentFrame2, 13);
    }
    /**
     * Shares this binding's lifecycle owner, invalidation and execute pass, so the skeleton
     * updates in the same pass as this screen.
     */
    @Nullable
    public final FmtCollectionSkeletonBinding mboundView2;
    @NonNull
    public final FrameLayout mboundView6;
    @NonNull
    public final ContentNotFoundView mboundView7;
    /**
     * Handles clicks on mboundView6. The id 2 given here comes back to onClick as sourceId, and
     * onClick does not branch on it.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * Handles the refresh layout's pull gesture through onRefresh.
     */
    @Nullable
    public final Function0 mCallback5;

    public FmtCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by the slot numbers set up
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FmtCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, which stores these views as
        // the public fields used below, such as emptyText and refreshLayout.
        super(bindingComponent, root
            , (FrameLayout) bindings[13]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (NestedScrollView) bindings[10]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            , (InternetProblemView) bindings[8]
            );
        this.emptyText.setTag(null);
        this.emptyImage.setTag(null);
        this.refreshLayout.setTag(null);
        this.errorText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.mboundView2 = (FmtCollectionSkeletonBinding) bindings[9];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ContentNotFoundView) bindings[7];
        this.mboundView7.setTag(null);
        this.internetProblemView.setTag(null);
        // Stores this binding on the root view under a fixed tag key so the binding can be found
        // from the view later.
        root.setTag(2131362126, this);
        // The callbacks exist before invalidateAll runs, so the first pass (bit 0x80) can attach
        // them to their views.
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new Function0(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits instead of OR-ing, which loses nothing: 0x80 alone matches
                // every mask in executeBindings().
                mDirtyFlags = 0x80L;
        }
        // A full rebind of this screen also forces one in the skeleton, because its loading value
        // is pushed from here.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The skeleton is checked too, so a pending change there still counts as work left for
        // this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setIsRefreshing(@Nullable Boolean IsRefreshing) {
        // Bit 0x40 falls only in the 0xe2 mask. It re-picks the empty image drawable and reloads
        // the image, but leaves the title and skeleton untouched.
        this.mIsRefreshing = IsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CollectionViewModel ViewModel) {
        // Bit 0x20 falls in every view model mask. The next pass therefore re-reads all five
        // LiveData values and moves each observer to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The skeleton's observers need the same owner, or they would not follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings(). Each case number
        // must match that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherCollections((MutableSafeLiveData<List<VideoCollection>>) object, fieldId);
            case 1 :
                return onChangeViewModelCollection((MutableSafeLiveData<VideoCollection>) object, fieldId);
            case 2 :
                return onChangeViewModelError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNotFound((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, which marks a change of the whole LiveData
     * value. It sets that source's bit and returns true so a rebind is scheduled. Any other
     * fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelOtherCollections(MutableSafeLiveData<List<VideoCollection>> ViewModelOtherCollections, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the empty image, the errorText title and the skeleton's loading flag.
     */
    private boolean onChangeViewModelCollection(MutableSafeLiveData<VideoCollection> ViewModelCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only restyles internetProblemView.
     */
    private boolean onChangeViewModelError(MutableSafeLiveData<NetErrorEntity> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only drives the refresh layout's spinner.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only toggles mboundView7's visibility.
     */
    private boolean onChangeViewModelNotFound(MutableSafeLiveData<Boolean> ViewModelNotFound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass, and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass works with one view model and one refresh
        // value.
        CollectionViewModel viewModel = mViewModel;
        Boolean isRefreshing = mIsRefreshing;
        ContentAssets viewModelCollectionEGetAssetsGetContentAssets;
        OnForceRefreshListener dataViewModelForceRefreshListener;
        NetErrorEntity viewModelErrorE;
        boolean viewModelLoadingE;
        boolean viewModelNotFoundE;
        boolean viewModelCollectionEIsEmpty;
        boolean hasOtherCollections;
        String dataViewModelCollectionTitle;

        // 0xff covers all eight bits in use. Without any of them, every local keeps its neutral
        // default.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa1 is 0x80, 0x20 and 0x1 together.
            if ((dirtyFlags & 0xa1L) != 0) {
                MutableSafeLiveData<List<VideoCollection>> viewModelOtherCollections = null;
                if (viewModel != null) {
                    viewModelOtherCollections = viewModel.getOtherCollections();
                }
                // Registering slot 0 replaces any earlier observer in that slot. A null argument
                // leaves the slot with nothing to observe.
                updateLiveDataRegistration(0, viewModelOtherCollections);
                List<VideoCollection> viewModelOtherCollectionsE = null;
                if (viewModelOtherCollections != null) {
                    viewModelOtherCollectionsE = viewModelOtherCollections.getValue();
                }
                // A null list gives true, an empty list gives false, and a list with items gives
                // true.
                hasOtherCollections = !(viewModelOtherCollectionsE != null ? viewModelOtherCollectionsE.isEmpty() : false);
            } else {
                hasOtherCollections = false;
            }
            // 0xe2 adds 0x40 to the collection mask, because the drawable that depends on
            // isRefreshing is passed to the same loadAsset call.
            if ((dirtyFlags & 0xe2L) != 0) {
                MutableSafeLiveData<VideoCollection> viewModelCollection = null;
                if (viewModel != null) {
                    viewModelCollection = viewModel.getCollection();
                }
                updateLiveDataRegistration(1, viewModelCollection);
                VideoCollection viewModelCollectionE = null;
                if (viewModelCollection != null) {
                    viewModelCollectionE = viewModelCollection.getValue();
                }
                VideoCollectionAssets viewModelCollectionEGetAssets = null;
                viewModelCollectionEIsEmpty = false;
                if (viewModelCollectionE != null) {
                    viewModelCollectionEGetAssets = viewModelCollectionE.getAssets();
                    viewModelCollectionEIsEmpty = viewModelCollectionE.isEmpty();
                }
                viewModelCollectionEGetAssetsGetContentAssets = (viewModelCollectionEGetAssets != null) ? viewModelCollectionEGetAssets.getContentAssets() : null;
                // On a pass caused only by isRefreshing (0x40), 0x40 & 0xa2 is 0, so the title
                // stays null. The block that would apply it is skipped as well.
                dataViewModelCollectionTitle = ((dirtyFlags & 0xa2L) != 0 && viewModelCollectionE != null) ? viewModelCollectionE.getTitle() : null;
            } else {
                dataViewModelCollectionTitle = null;
                viewModelCollectionEGetAssetsGetContentAssets = null;
                viewModelCollectionEIsEmpty = false;
            }
            // The refresh listener is a plain getter, not LiveData. It is only re-read when the
            // view model is replaced or on a full pass.
            dataViewModelForceRefreshListener = ((dirtyFlags & 0xa0L) != 0 && viewModel != null) ? viewModel.getOnForceRefresh() : null;
            if ((dirtyFlags & 0xa4L) != 0) {
                MutableSafeLiveData<NetErrorEntity> viewModelError = null;
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                }
                updateLiveDataRegistration(2, viewModelError);
                viewModelErrorE = null;
                if (viewModelError != null) {
                    viewModelErrorE = viewModelError.getValue();
                }
            } else {
                viewModelErrorE = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                MutableSafeLiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // stops the spinner.
                viewModelLoadingE = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingE = false;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                MutableSafeLiveData<Boolean> viewModelNotFound = null;
                if (viewModel != null) {
                    viewModelNotFound = viewModel.getNotFound();
                }
                updateLiveDataRegistration(4, viewModelNotFound);
                viewModelNotFoundE = ViewDataBinding.safeUnbox(viewModelNotFound != null ? viewModelNotFound.getValue() : null);
            } else {
                viewModelNotFoundE = false;
            }
        } else {
            viewModelCollectionEIsEmpty = false;
            dataViewModelCollectionTitle = null;
            viewModelErrorE = null;
            viewModelLoadingE = false;
            dataViewModelForceRefreshListener = null;
            viewModelNotFoundE = false;
            hasOtherCollections = false;
            viewModelCollectionEGetAssetsGetContentAssets = null;
        }
        long collectionDirtyFlags = dirtyFlags & 0xe2L;
        Drawable emptyImageDrawable;
        // A drawable is only built when the image will be reloaded below, under the same 0xe2
        // mask.
        if (collectionDirtyFlags != 0) {
            boolean isRefreshingUnboxed = ViewDataBinding.safeUnbox(isRefreshing);
            if (collectionDirtyFlags != 0) {
                dirtyFlags |= isRefreshingUnboxed ? 0x200L : 0x100L;
            }
            Context context;
            int drawableRes;
            // One of two drawable resources is chosen by isRefreshing, with null counting as
            // false. Both are loaded with the emptyImage view's own context.
            if (isRefreshingUnboxed) {
                context = this.emptyImage.getContext();
                drawableRes = 2131230872;
            } else {
                context = this.emptyImage.getContext();
                drawableRes = 2131230873;
            }
            emptyImageDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            emptyImageDrawable = null;
        }
        // Visibility follows the hasOtherCollections rule traced above, so a null list also shows
        // the text.
        if ((dirtyFlags & 0xa1L) != 0) {
            BindingAdapters.setVisible(this.emptyText, hasOtherCollections);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            // The content assets, the drawable picked above and the collection's isEmpty flag all
            // go to the image view together.
            BindingAdapters.loadAsset(this.emptyImage, viewModelCollectionEGetAssetsGetContentAssets, emptyImageDrawable, viewModelCollectionEIsEmpty);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            BindingAdapters.setRefreshing(this.refreshLayout, viewModelLoadingE);
        }
        // Only a full pass sets these. The callbacks are fixed objects that read mViewModel when
        // they fire, so setViewModel has no need to attach them again.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnRefresh(this.refreshLayout, mCallback5);
            this.mboundView6.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The title goes to errorText. The collection's isEmpty value becomes the skeleton's
            // loading flag, and the skeleton applies it in its own pass.
            TextViewBindingAdapter.setText(this.errorText, dataViewModelCollectionTitle);
            this.mboundView2.setLoading(viewModelCollectionEIsEmpty);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // A null not-found value unboxes to false, so the view is hidden.
            BindingAdapters.setVisible(this.mboundView7, viewModelNotFoundE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null listener is passed on as is when there is no view model.
            this.internetProblemView.setOnRefresh(dataViewModelForceRefreshListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.internetProblemView.setStyle(viewModelErrorE);
        }
        // This runs after setLoading above, so a loading value pushed in this pass reaches the
        // skeleton's views in the same pass.
        executeBindingsOn(mboundView2);
    }
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        CollectionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getRouter().close();
        }
    }
    @Override
    public final void onRefresh() {
        CollectionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
