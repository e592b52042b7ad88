/*
 * Binds a purchase-offer layout to a SuitableProductViewModel. setViewModel and changes to four
 * observed LiveData values (subtitle, feature list, header and footer) each set a bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits under
 * the object's lock and refreshes only the views whose mask matches. The feature list fills up to
 * four icon and title pairs, and each title's visibility follows whether its paired icon URL is
 * non-empty. Clicks on the two buttons go through generated listeners into
 * _internalCallbackOnClick, which calls close or onActionClick on the current view model.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.AdaptiveButtonsView;
import com.belroro.widget.binding.BindingAdapters;

import java.util.List;

import kotlin.Pair;

/**
 * Implements OnClickListener.Listener so the two click listeners built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class VSuitablePurchaseOfferSingleBindingImpl extends VSuitablePurchaseOfferSingleBinding implements OnClickListener.Listener {

    /**
     * Places the two guideline views into binding slots 12 and 13 by their ids. The remaining
     * slots, 0 to 11, are located by mapBindings without this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miv4, 12);
        sViewsWithIds.put(R.id.miv3, 13);
    }

    /**
     * Bits are 0x1 subtitle, 0x2 feature list, 0x4 header, 0x8 footer, 0x10 view model and 0x20
     * full rebind. The field starts with every bit set until invalidateAll() narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor and attached to the buttons only when the full-rebind bit 0x20
     * is set, so replacing the view model does not reattach them.
     */
    @Nullable
    public final OnClickListener mAndroidxDatabindingAdapterOnClickListener4;
    @Nullable
    public final OnClickListener mAndroidxDatabindingAdapterOnClickListener5;
    /**
     * Holds slot 10, the view that receives the subtitle text; the super constructor is not given
     * this slot, so the field lives here.
     */
    @NonNull
    public final TextView mboundView10;

    /**
     * Maps the inflated root into a 14-slot array before the private constructor runs, because
     * that constructor reads its views from the array.
     */
    public VSuitablePurchaseOfferSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private VSuitablePurchaseOfferSingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 9 and 11 go to the base class's view fields, slot 0 is the root
        // ConstraintLayout, slot 10 stays in this class, and slots 12 and 13 hold the guidelines
        // placed through sViewsWithIds.
        super(bindingComponent, root, (AdaptiveButtonsView) bindings[11], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[1]);
        Guideline miv3 = (Guideline) bindings[13];
        Guideline miv4 = (Guideline) bindings[12];
        // mapBindings has already put every view into its slot, so the views' tags are no longer
        // needed and are reset to null before any binding runs.
        this.buttons.setTag(null);
        this.titleOne.setTag(null);
        this.titleTwo.setTag(null);
        this.titleThree.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.titleFour.setTag(null);
        this.titleFive.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);

        // Stores this binding as a keyed tag on the root view, so code that holds only the root
        // can get the binding back through the same key.
        root.setTag(2131362126, this);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick branches on. A
        // listener with any other id would be ignored there.
        this.mAndroidxDatabindingAdapterOnClickListener4 = new OnClickListener(this, 1);
        this.mAndroidxDatabindingAdapterOnClickListener5 = new OnClickListener(this, 2);
        // Must come last, after every field is assigned. It sets the full-rebind bit and requests
        // a rebind, so the first pass registers all four LiveData observers and attaches both
        // click listeners.
        invalidateAll();
    }

    /**
     * The count of 14 covers slots 0 to 13 and must reach the highest slot used in sViewsWithIds.
     */
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds);
        return bindings;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a setter, a LiveData change or
        // invalidateAll. The read is locked because those writers update the field under the same
        // lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing, so only the full-rebind bit remains.
            // Every mask in executeBindings() includes 0x20, so all bindings run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // These cases must stay in step with the ids passed to z() in executeBindings(): 0 subtitle, 1 feature
        // list, 2 header, 3 footer.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitleText((MutableSafeLiveData<String>) variable, fieldId);
            case 1:
                return onChangeViewModelFeatureList((MutableSafeLiveData<List<Pair<String, String>>>) variable, fieldId);
            case 2:
                return onChangeViewModelHeaderText((MutableSafeLiveData<String>) variable, fieldId);
            case 3:
                return onChangeViewModelFooterText((MutableSafeLiveData<String>) variable, fieldId);
        }
        // An unknown local id reports no change, so no rebind is requested for it.
        return false;
    }

    // fieldId 0 means the whole observed value changed
    private boolean onChangeViewModelSubtitleText(MutableSafeLiveData<String> viewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change mattered, and it then requests a
            // rebind. Only bit 0x1 is added, so the next pass rewrites just mboundView10.
            return true;
        }
        // Any other fieldId on this LiveData is ignored and reported as unchanged.
        return false;
    }
    private boolean onChangeViewModelFeatureList(MutableSafeLiveData<List<Pair<String, String>>> viewModelFeatureList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 limits the next pass to the feature-list block, which rewrites all
                    // four icons and all four list titles together.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(MutableSafeLiveData<String> viewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 limits the next pass to reloading the header text for the buttons
                    // view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterText(MutableSafeLiveData<String> viewModelFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x8 limits the next pass to reloading the footer text into titleFive.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes every LiveData mask (0x31, 0x32, 0x34 and 0x38) match on the next
            // pass, so all four observers move to the new model's LiveData. The click listeners
            // are guarded by 0x20 alone and stay as they are. With a null model, the observers are
            // dropped and the texts become null.
            mDirtyFlags |= 0x10L;
        }
        // Notifies registered property-change callbacks that the bindable view-model property
        // changed, before the rebind is scheduled.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs then sets fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every block in this pass works with the
        // same instance.
        SuitableProductViewModel viewModel = mViewModel;
        String viewModelGetSubtitleTextE = null;
        String viewModelGetHeaderTextE = null;
        String viewModelGetFooterTextE = null;
        String viewModelFeatureListPosition0First = null;
        String viewModelFeatureListPosition0Second = null;
        String viewModelFeatureListPosition1First = null;
        String viewModelFeatureListPosition1Second = null;
        String viewModelFeatureListPosition2First = null;
        String viewModelFeatureListPosition2Second = null;
        String viewModelFeatureListPosition3First = null;
        String viewModelFeatureListPosition3Second = null;
        boolean iconOneVisible = false;
        boolean iconTwoVisible = false;
        boolean iconThreeVisible = false;
        boolean iconFourVisible = false;

        // 0x3f is the union of all six bits, so any set bit means at least one value may need
        // reloading.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Matches the subtitle, view-model or full-rebind bit. For example, a subtitle-only
            // change (0x1) passes here and at the final 0x31 check but fails 0x32, 0x34 and 0x38,
            // so only mboundView10 is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                MutableSafeLiveData<String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleText();
                }
                // Registering under local id 0 routes later changes of this LiveData to case 0 in
                // onFieldChange. Passing null, when there is no view model, drops any earlier
                // observer for that id.
                updateLiveDataRegistration(0, viewModelSubtitleText);

                if (viewModelSubtitleText != null) {
                    viewModelGetSubtitleTextE = viewModelSubtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableSafeLiveData<List<Pair<String, String>>> viewModelFeatureList1 = null;
                if (viewModel != null) {
                    viewModelFeatureList1 = viewModel.getFeatureList();
                }
                // Local id 1 must stay in step with case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelFeatureList1);

                List<Pair<String, String>> viewModelFeatureList = null;
                if (viewModelFeatureList1 != null) {
                    viewModelFeatureList = viewModelFeatureList1.getValue();
                }

                Pair<String, String> viewModelFeatureListPosition0 = null;
                Pair<String, String> viewModelFeatureListPosition1 = null;
                Pair<String, String> viewModelFeatureListPosition2 = null;
                Pair<String, String> viewModelFeatureListPosition3 = null;
                // getFromList returns null for an index past the end of the list. A list shorter
                // than four therefore leaves the extra positions null instead of throwing.
                if (viewModelFeatureList != null) {
                    viewModelFeatureListPosition2 = (Pair<String, String>) ViewDataBinding.getFromList(viewModelFeatureList, 2);
                    viewModelFeatureListPosition3 = (Pair<String, String>) ViewDataBinding.getFromList(viewModelFeatureList, 3);
                    viewModelFeatureListPosition0 = (Pair<String, String>) ViewDataBinding.getFromList(viewModelFeatureList, 0);
                    viewModelFeatureListPosition1 = (Pair<String, String>) ViewDataBinding.getFromList(viewModelFeatureList, 1);
                }
                // first is the icon url, second is the title text
                if (viewModelFeatureListPosition2 != null) {
                    viewModelFeatureListPosition2First = (String) viewModelFeatureListPosition2.getFirst();
                    viewModelFeatureListPosition2Second = (String) viewModelFeatureListPosition2.getSecond();
                }
                if (viewModelFeatureListPosition3 != null) {
                    viewModelFeatureListPosition3First = (String) viewModelFeatureListPosition3.getFirst();
                    viewModelFeatureListPosition3Second = (String) viewModelFeatureListPosition3.getSecond();
                }
                if (viewModelFeatureListPosition0 != null) {
                    viewModelFeatureListPosition0Second = (String) viewModelFeatureListPosition0.getSecond();
                    viewModelFeatureListPosition0First = (String) viewModelFeatureListPosition0.getFirst();
                }
                if (viewModelFeatureListPosition1 != null) {
                    viewModelFeatureListPosition1Second = (String) viewModelFeatureListPosition1.getSecond();
                    viewModelFeatureListPosition1First = (String) viewModelFeatureListPosition1.getFirst();
                }

                // A null or empty first element gives length 0, which later hides both the icon
                // and the title paired with that position.
                int viewModelFeatureListPosition2FirstLength = viewModelFeatureListPosition2First != null ? viewModelFeatureListPosition2First.length() : 0;
                int viewModelFeatureListPosition3FirstLength = viewModelFeatureListPosition3First != null ? viewModelFeatureListPosition3First.length() : 0;
                int viewModelFeatureListPosition0FirstLength = viewModelFeatureListPosition0First != null ? viewModelFeatureListPosition0First.length() : 0;
                int viewModelFeatureListPosition1FirstLength = viewModelFeatureListPosition1First != null ? viewModelFeatureListPosition1First.length() : 0;

                // For example, a list of ("u0", "Pro") and ("", "Ads") makes iconOneVisible true
                // and iconTwoVisible false, although the title text "Ads" is still set. The other
                // two flags are false because positions 2 and 3 are null.
                iconOneVisible = viewModelFeatureListPosition0FirstLength > 0;
                iconTwoVisible = viewModelFeatureListPosition1FirstLength > 0;
                iconFourVisible = viewModelFeatureListPosition3FirstLength > 0;
                iconThreeVisible = viewModelFeatureListPosition2FirstLength > 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableSafeLiveData<String> viewModelHeaderText = null;
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                // Local id 2 must stay in step with case 2 in onFieldChange.
                updateLiveDataRegistration(2, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    viewModelGetHeaderTextE = viewModelHeaderText.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableSafeLiveData<String> viewModelFooterText = null;
                if (viewModel != null) {
                    viewModelFooterText = viewModel.getFooterText();
                }
                // Local id 3 must stay in step with case 3 in onFieldChange.
                updateLiveDataRegistration(3, viewModelFooterText);

                if (viewModelFooterText != null) {
                    viewModelGetFooterTextE = viewModelFooterText.getValue();
                }
            }
        }

        // The listener objects never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttons.setOnNegativeClickListener(this.mAndroidxDatabindingAdapterOnClickListener4);
            this.buttons.setOnPositiveClickListener(this.mAndroidxDatabindingAdapterOnClickListener5);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // 0x34 covers the header, view-model and full-rebind bits. A missing view model or
            // LiveData passes null here.
            this.buttons.setPositiveText(viewModelGetHeaderTextE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Each title takes the second element of one list position and shares the visibility
            // flag of the icon at that position: titleOne uses position 2, titleTwo position 0,
            // titleThree position 3 and titleFour position 1.
            TextViewBindingAdapter.setText(this.titleOne, viewModelFeatureListPosition2Second);
            BindingAdapters.setVisible(this.titleOne, iconThreeVisible);
            TextViewBindingAdapter.setText(this.titleTwo, viewModelFeatureListPosition0Second);
            BindingAdapters.setVisible(this.titleTwo, iconOneVisible);
            TextViewBindingAdapter.setText(this.titleThree, viewModelFeatureListPosition3Second);
            BindingAdapters.setVisible(this.titleThree, iconFourVisible);
            BindingAdapters.setVisible(this.iconOne, iconOneVisible);
            // Each icon loads the first element of its position. A missing position still passes a
            // null URL to loadImage, while setVisible has already hidden the view.
            BindingAdapters.loadImage(this.iconOne, viewModelFeatureListPosition0First, 0.0f, null, null, false);
            BindingAdapters.setVisible(this.iconTwo, iconTwoVisible);
            BindingAdapters.loadImage(this.iconTwo, viewModelFeatureListPosition1First, 0.0f, null, null, false);
            BindingAdapters.setVisible(this.iconThree, iconThreeVisible);
            BindingAdapters.loadImage(this.iconThree, viewModelFeatureListPosition2First, 0.0f, null, null, false);
            BindingAdapters.setVisible(this.iconFour, iconFourVisible);
            BindingAdapters.loadImage(this.iconFour, viewModelFeatureListPosition3First, 0.0f, null, null, false);
            TextViewBindingAdapter.setText(this.titleFour, viewModelFeatureListPosition1Second);
            BindingAdapters.setVisible(this.titleFour, iconTwoVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The footer text is refreshed when the footer, view-model or full-rebind bit is set.
            TextViewBindingAdapter.setText(this.titleFive, viewModelGetFooterTextE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelGetSubtitleTextE);
        }
    }

    // sourceId 1 is the negative button, 2 the positive one
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        if (sourceId == 1) {
            // The view model is read at click time, so clicks follow the latest setViewModel. With
            // no view model set, the click does nothing.
            SuitableProductViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.close();
            }
        } else if (sourceId == 2) {
            SuitableProductViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onActionClick();
            }
        }
    }
}
