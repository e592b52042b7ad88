/*
 * Binds a screen made of an auth header, an internet-problem view, two backgrounds and six section
 * frames to a SuitableProductViewModel and a showBackground flag. The constructor unpacks 17
 * mapped views and includes. Setters and LiveData callbacks OR bits into mDirtyFlags under a lock,
 * and executeBindings consumes those bits to read only the changed view-model values and push them
 * onto the header, error view and includes. Page state and page style decide which frame is
 * visible, through extra bits derived during each pass. Includes share the view model and
 * lifecycle owner and run their own bindings after this one.
 */
package com.belroro.databinding;

import com.belroro.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belroro.entity.NetErrorEntity;
import com.belroro.mvvm.purchase.OfferPageStyle;
import com.belroro.mvvm.purchase.SuitableProductState;
import com.belroro.mvvm.purchase.SuitableProductViewModel;
import com.belroro.compose.settings.help.support.OpenSupportSubject;
import com.belroro.router.SettingsRouter;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.utils.OnOpenSupportListener;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.headers.flow.AuthFlowItem;
import com.belroro.widget.headers.flow.AuthHeaderWithFlowView;
import com.belroro.widget.headers.flow.OnHeaderClickListener;

import java.util.List;

public class FmtSuitableProductBindingImpl extends FmtSuitableProductBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seventeen slots match the size of the array mapBindings returns. Each setIncludes call
        // names a host view index and where its included layouts land: host 2 gets the multi-subs
        // layout at index 11, which is why the constructor casts bindings[2] to subsFrame and
        // bindings[11] to offerMultiSubs.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root at index 0 hosts two includes, the default and auth backgrounds, at indices 9
        // and 10; hosts 2 to 7 each hold exactly one include, at 11 to 16 in the same order.
        sIncludes.setIncludes(0, new String[] {"v_suitable_product_background_default", "v_suitable_product_background_auth"}, new int[] {9, 10}, new int[] {com.belroro.R.layout.v_suitable_product_background_default, com.belroro.R.layout.v_suitable_product_background_auth});
        sIncludes.setIncludes(2, new String[] {"v_suitable_purchase_offer_multi_subs"}, new int[] {11}, new int[] {com.belroro.R.layout.v_suitable_purchase_offer_multi_subs});
        sIncludes.setIncludes(3, new String[] {"v_suitable_purchase_offer_multi"}, new int[] {12}, new int[] {com.belroro.R.layout.v_suitable_purchase_offer_multi});
        sIncludes.setIncludes(4, new String[] {"v_suitable_purchase_offer_single"}, new int[] {13}, new int[] {com.belroro.R.layout.v_suitable_purchase_offer_single});
        sIncludes.setIncludes(5, new String[] {"v_suitable_purchase_proceed"}, new int[] {14}, new int[] {com.belroro.R.layout.v_suitable_purchase_proceed});
        sIncludes.setIncludes(6, new String[] {"v_suitable_purchase_congrats"}, new int[] {15}, new int[] {com.belroro.R.layout.v_suitable_purchase_congrats});
        sIncludes.setIncludes(7, new String[] {"v_suitable_purchase_failed"}, new int[] {16}, new int[] {com.belroro.R.layout.v_suitable_purchase_failed});
    }
    // views
    @Nullable
    public final com.belroro.databinding.VSuitableProductBackgroundAuthBinding authBackground;
    /**
     * Frames at binding indices 2 to 7; executeBindings toggles their visibility from page state
     * and page style, so each one shows or hides the include it hosts.
     */
    @NonNull
    public final FrameLayout subsFrame;
    @NonNull
    public final FrameLayout multiFrame;
    @NonNull
    public final FrameLayout singleFrame;
    @Nullable
    public final com.belroro.databinding.VSuitablePurchaseOfferSingleBinding offerSingle;
    @NonNull
    public final FrameLayout proceedFrame;
    @Nullable
    public final com.belroro.databinding.VSuitablePurchaseProceedBinding proceed;
    @NonNull
    public final FrameLayout congratsFrame;
    @Nullable
    public final com.belroro.databinding.VSuitablePurchaseCongratsBinding congrats;
    @NonNull
    public final FrameLayout failedFrame;
    @Nullable
    public final com.belroro.databinding.VSuitablePurchaseFailedBinding failed;
    /**
     * Created on the first pass that sees a non-null view model and then reused; each pass that
     * processes the view model bit points its value at the current view model.
     */
    public OnOpenSupportListenerImpl openSupportListener;

    public FmtSuitableProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of 17 entries, indexed as in
        // sIncludes, that the private constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, null));
    }
    private FmtSuitableProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, 1 the header and 8 the internet problem view;
        // includes 9, 11 and 12 are passed up to the base class, while the other includes are kept
        // in this class.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (com.belroro.databinding.VSuitableProductBackgroundDefaultBinding) bindings[9]
            , (InternetProblemView) bindings[8]
            , (AuthHeaderWithFlowView) bindings[1]
            , (com.belroro.databinding.VSuitablePurchaseOfferMultiBinding) bindings[12]
            , (com.belroro.databinding.VSuitablePurchaseOfferMultiSubsBinding) bindings[11]
            );
        // Each tag served only to locate its view while mapping and is cleared once the reference
        // is stored.
        this.rootLayout.setTag(null);
        if (this.backgroundDefault != null) {
            // setContainedBinding makes the include a child of this binding; the null check skips
            // registration when mapping left that slot empty.
            setContainedBinding(this.backgroundDefault);
        }
        this.authBackground = (com.belroro.databinding.VSuitableProductBackgroundAuthBinding) bindings[10];
        if (this.authBackground != null) {
            setContainedBinding(this.authBackground);
        }
        this.subsFrame = (android.widget.FrameLayout) bindings[2];
        this.subsFrame.setTag(null);
        this.multiFrame = (android.widget.FrameLayout) bindings[3];
        this.multiFrame.setTag(null);
        this.singleFrame = (android.widget.FrameLayout) bindings[4];
        this.singleFrame.setTag(null);
        this.offerSingle = (com.belroro.databinding.VSuitablePurchaseOfferSingleBinding) bindings[13];
        if (this.offerSingle != null) {
            setContainedBinding(this.offerSingle);
        }
        this.proceedFrame = (android.widget.FrameLayout) bindings[5];
        this.proceedFrame.setTag(null);
        this.proceed = (com.belroro.databinding.VSuitablePurchaseProceedBinding) bindings[14];
        if (this.proceed != null) {
            setContainedBinding(this.proceed);
        }
        this.congratsFrame = (android.widget.FrameLayout) bindings[6];
        this.congratsFrame.setTag(null);
        this.congrats = (com.belroro.databinding.VSuitablePurchaseCongratsBinding) bindings[15];
        if (this.congrats != null) {
            setContainedBinding(this.congrats);
        }
        this.failedFrame = (android.widget.FrameLayout) bindings[7];
        this.failedFrame.setTag(null);
        this.failed = (com.belroro.databinding.VSuitablePurchaseFailedBinding) bindings[16];
        if (this.failed != null) {
            setContainedBinding(this.failed);
        }
        this.internetProblem.setTag(null);
        this.authHeader.setTag(null);
        if (this.offerMulti != null) {
            setContainedBinding(this.offerMulti);
        }
        if (this.offerMultiSubs != null) {
            setContainedBinding(this.offerMultiSubs);
        }
        // Storing this binding under the dataBinding tag lets it be looked up from the root view
        // later.
        root.setTag(com.belroro.R.id.dataBinding, this);
        // Starts with everything dirty. invalidateAll() sets the invalidate-all bit 0x2000, which is part of
        // every mask tested in executeBindings(), so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Each mask below is a source bit plus 0x800 (view model replaced) and 0x2000 (invalidate
     * all): 0x2801 reads headerVisible, 0x2804 the error, 0x2c00 the selected step. So a new view
     * model re-reads every source, while one LiveData change re-reads only the values built from
     * it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals; a setter that runs during the pass marks a bit
        // that the next pass picks up.
        SuitableProductViewModel viewModel = mViewModel;
        Boolean showBackground = mShowBackground;
        LiveData<Boolean> viewModelHeaderVisible = null;
        boolean viewModelHeaderVisibleBoolean = false;
        MutableSafeLiveData<List<AuthFlowItem>> viewModelFlowItemsLiveData = null;
        List<AuthFlowItem> viewModelFlowItemsLiveDataGet = null;
        MutableSafeLiveData<NetErrorEntity> viewModelErrorLiveData = null;
        NetErrorEntity viewModelErrorLiveDataGet = null;
        OnHeaderClickListener viewModelHeaderClickListener = null;
        OnForceRefreshListener viewModelForceRefreshListener = null;
        OnOpenSupportListenerImpl viewModelOpenSupportListener = null;
        MutableSafeLiveData<SuitableProductState> viewModelPageState = null;
        SuitableProductState viewModelPageStateGet = null;
        boolean viewModelPageStatePROCEED = false;
        boolean viewModelPageStateFAIL = false;
        boolean viewModelPageStateCONGRATS = false;
        boolean viewModelPageStateOFFER = false;
        MutableSafeLiveData<Boolean> viewModelProgressVisible = null;
        boolean viewModelProgressVisibleBoolean = false;
        LiveData<Boolean> viewModelCloseVisible = null;
        boolean viewModelCloseVisibleBoolean = false;
        MutableSafeLiveData<AuthFlowItem> viewModelSelectedFlowItem = null;
        AuthFlowItem viewModelSelectedFlowItemGet = null;
        boolean viewModelPageStateOFFERorOFFERSECOND = false;
        MutableSafeLiveData<OfferPageStyle> viewModelPageStyle = null;
        OfferPageStyle viewModelPageStyleGet = null;
        boolean viewModelPageStatePageStyleTARIFFSINGLE = false;
        boolean viewModelPageStatePageStyleTARIFFMULTUSUBS = false;
        boolean viewModelPageStatePageStyleTARIFFMULTI = false;

        // A null view model leaves the LiveData null, registration then drops any earlier observer
        // for id 0, and safeUnbox turns the missing value into false, so the header is hidden.
        if ((dirtyFlags & 0x2801) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisible = viewModel.get_headerIsVisible();
                }
                // Id 0 must match case 0 in onFieldChange(). The same holds for every id passed to z() below.
                updateLiveDataRegistration(0, viewModelHeaderVisible);

                // read viewModel.headerVisible.getValue()
                viewModelHeaderVisibleBoolean = ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? viewModelHeaderVisible.getValue() : null);
        }

        if ((dirtyFlags & 0x2802) != 0) {

                if (viewModel != null) {
                    // read viewModel.flowItemsLiveData
                    viewModelFlowItemsLiveData = viewModel.getFlowItemsLiveData();
                }
                // Registering under id 1 makes a later change of this LiveData call
                // onFieldChange(1, ...), which sets bit 0x2 and re-runs only the 0x2802 parts.
                updateLiveDataRegistration(1, viewModelFlowItemsLiveData);

                if (viewModelFlowItemsLiveData != null) {
                    // read viewModel.flowItemsLiveData.getValue()
                    viewModelFlowItemsLiveDataGet = viewModelFlowItemsLiveData.getValue();
                }
        }

        if ((dirtyFlags & 0x2804) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorLiveData
                    viewModelErrorLiveData = viewModel.getErrorLiveData();
                }
                updateLiveDataRegistration(2, viewModelErrorLiveData);

                if (viewModelErrorLiveData != null) {
                    // read viewModel.errorLiveData.getValue()
                    viewModelErrorLiveDataGet = viewModelErrorLiveData.getValue();
                }
        }

        // 0x2800 has no LiveData bit: the two listeners and the support listener depend only on
        // which view model is bound, so nothing is registered here.
        if ((dirtyFlags & 0x2800) != 0) {

                if (viewModel != null) {
                    // read viewModel.headerClickListener
                    viewModelHeaderClickListener = viewModel.getOnHeaderClickListener();
                    // read viewModel.forceRefreshListener
                    viewModelForceRefreshListener = viewModel.getOnForceRefresh();


                    // reuse the cached support listener, bound to the current view model
                    if (openSupportListener == null) {
                        openSupportListener = new OnOpenSupportListenerImpl();
                    }
                    // Rebinding the reused instance to the current view model means a click after
                    // a view model swap acts on the new one.
                    openSupportListener.value = viewModel;
                    viewModelOpenSupportListener = openSupportListener;
                }
        }

        // Runs on page state bit 0x80 or page style bit 0x10, so a style change also re-reads page
        // state and recomputes all six frame visibilities.
        if ((dirtyFlags & 0x2890) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.getPageState();
                }
                updateLiveDataRegistration(7, viewModelPageState);

                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGet = viewModelPageState.getValue();
                }
                // 0x2880 omits the style bit: the proceed, fail and congrats flags depend on page
                // state alone.
                if ((dirtyFlags & 0x2880) != 0) {

                    viewModelPageStatePROCEED = viewModelPageStateGet == SuitableProductState.PROCEED;
                    viewModelPageStateFAIL = viewModelPageStateGet == SuitableProductState.FAIL;
                    viewModelPageStateCONGRATS = viewModelPageStateGet == SuitableProductState.CONGRATS;
                }
                // OFFER is computed on every run of this block because the derived bits below
                // branch on it.
                viewModelPageStateOFFER = viewModelPageStateGet == SuitableProductState.OFFER;
            if ((dirtyFlags & 0x2890) != 0) {
                // Derived bits exist only in the local dirtyFlags for this pass. OFFER sets
                // 0x20000 and 0x200000, which make a later block read page style for the single
                // and multi-subs checks; any other state sets 0x40000, which tests for
                // OFFER_SECOND instead.
                if (viewModelPageStateOFFER) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        if ((dirtyFlags & 0x2900) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.getProgressVisible();
                }
                updateLiveDataRegistration(8, viewModelProgressVisible);

                // read viewModel.progressVisible.getValue()
                viewModelProgressVisibleBoolean = ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.getValue() : null);
        }

        if ((dirtyFlags & 0x2a00) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeVisible
                    viewModelCloseVisible = viewModel.get_isCloseVisible();
                }
                updateLiveDataRegistration(9, viewModelCloseVisible);

                // read viewModel.closeVisible.getValue()
                viewModelCloseVisibleBoolean = ViewDataBinding.safeUnbox(viewModelCloseVisible != null ? viewModelCloseVisible.getValue() : null);
        }

        if ((dirtyFlags & 0x2c00) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedFlowItem
                    viewModelSelectedFlowItem = viewModel.getSelectedFlowItem();
                }
                updateLiveDataRegistration(10, viewModelSelectedFlowItem);

                if (viewModelSelectedFlowItem != null) {
                    // read viewModel.selectedFlowItem.getValue()
                    viewModelSelectedFlowItemGet = viewModelSelectedFlowItem.getValue();
                }
        }
        // Only reached when the state is not OFFER. Example: OFFER_SECOND sets this flag to true
        // here, and the combining block keeps it, because that block forces true only for OFFER.
        if ((dirtyFlags & 0x40000) != 0) {

                viewModelPageStateOFFERorOFFERSECOND = viewModelPageStateGet == SuitableProductState.OFFER_SECOND;
        }
        // Page style is read here only for the OFFER state; 0x20000 gates the single check and
        // 0x200000 the multi-subs check, and a null style makes both false.
        if ((dirtyFlags & 0x220000) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageStyle
                    viewModelPageStyle = viewModel.getPageStyle();
                }
                updateLiveDataRegistration(4, viewModelPageStyle);

                if (viewModelPageStyle != null) {
                    // read viewModel.pageStyle.getValue()
                    viewModelPageStyleGet = viewModelPageStyle.getValue();
                }
                if ((dirtyFlags & 0x20000) != 0) {

                        viewModelPageStatePageStyleTARIFFSINGLE = viewModelPageStyleGet == OfferPageStyle.TARIFF_SINGLE;
                }
                if ((dirtyFlags & 0x200000) != 0) {

                        viewModelPageStatePageStyleTARIFFMULTUSUBS = viewModelPageStyleGet == OfferPageStyle.TARIFF_MULTUSUBS;
                }
        }
        // Combines the state and style results. Outside OFFER the single and multi-subs flags are
        // cleared even if the style matched, and OFFER forces the OFFER-or-OFFER_SECOND flag true.
        // When neither state, style nor view model changed, all three fall back to false, and they
        // go unused because the frame updates share this mask.
        if ((dirtyFlags & 0x2890) != 0) {

            // single and multi-subs offers are only shown on the first offer page
            if (!viewModelPageStateOFFER) {
                viewModelPageStatePageStyleTARIFFSINGLE = false;
            }
            if (viewModelPageStateOFFER) {
                viewModelPageStateOFFERorOFFERSECOND = true;
            }
            if (!viewModelPageStateOFFER) {
                viewModelPageStatePageStyleTARIFFMULTUSUBS = false;
            }
            if ((dirtyFlags & 0x2890) != 0) {
                // 0x8000 is set for OFFER or OFFER_SECOND and makes the next block read page style
                // again for the multi check; any other state sets 0x4000, leaving that check
                // false.
                if (viewModelPageStateOFFERorOFFERSECOND) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
        } else {
            viewModelPageStatePageStyleTARIFFMULTUSUBS = false;
            viewModelPageStatePageStyleTARIFFSINGLE = false;
            viewModelPageStateOFFERorOFFERSECOND = false;
        }
        // Example: state OFFER_SECOND with style TARIFF_MULTI reaches here with single and
        // multi-subs already false, sets the multi flag true, and only multiFrame becomes visible
        // among the three offer frames.
        if ((dirtyFlags & 0x8000) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageStyle
                    viewModelPageStyle = viewModel.getPageStyle();
                }
                updateLiveDataRegistration(4, viewModelPageStyle);

                if (viewModelPageStyle != null) {
                    // read viewModel.pageStyle.getValue()
                    viewModelPageStyleGet = viewModelPageStyle.getValue();
                }
                viewModelPageStatePageStyleTARIFFMULTI = viewModelPageStyleGet == OfferPageStyle.TARIFF_MULTI;
        }

        // the multi offer is shown on both offer pages
        boolean multiFrameVisible = (dirtyFlags & 0x2890) != 0 && viewModelPageStateOFFERorOFFERSECOND && viewModelPageStatePageStyleTARIFFMULTI;

        // 0x3000 is the showBackground bit 0x1000 plus invalidate all; the same value goes to both
        // background includes.
        if ((dirtyFlags & 0x3000) != 0) {

            this.backgroundDefault.setSelected(showBackground);
            this.authBackground.setSelected(showBackground);
        }
        // Every include receives the same view model; proceed takes it through setModel rather
        // than setViewModel.
        if ((dirtyFlags & 0x2800) != 0) {

            this.backgroundDefault.setViewModel(viewModel);
            this.authBackground.setViewModel(viewModel);
            this.offerSingle.setViewModel(viewModel);
            this.proceed.setModel(viewModel);
            this.congrats.setViewModel(viewModel);
            this.failed.setViewModel(viewModel);
            // With a null view model these three listeners are null, so the error view and header
            // get null callbacks, while the cached openSupportListener keeps its old value.
            this.internetProblem.setOnOpenSupport(viewModelOpenSupportListener);
            this.internetProblem.setOnRefresh(viewModelForceRefreshListener);
            this.authHeader.setHeaderClickListener(viewModelHeaderClickListener);
            this.offerMulti.setViewModel(viewModel);
            this.offerMultiSubs.setViewModel(viewModel);
        }
        // Example: state OFFER with style TARIFF_SINGLE shows only singleFrame, since multi-subs
        // needs TARIFF_MULTUSUBS and the multi check finds a style other than TARIFF_MULTI.
        if ((dirtyFlags & 0x2890) != 0) {

            BindingAdapters.setVisible(this.subsFrame, viewModelPageStatePageStyleTARIFFMULTUSUBS);
            BindingAdapters.setVisible(this.multiFrame, multiFrameVisible);
            BindingAdapters.setVisible(this.singleFrame, viewModelPageStatePageStyleTARIFFSINGLE);
        }
        // At most one of these three is visible, since page state holds one value; in OFFER or
        // OFFER_SECOND all three are hidden.
        if ((dirtyFlags & 0x2880) != 0) {

            BindingAdapters.setVisible(this.proceedFrame, viewModelPageStatePROCEED);
            BindingAdapters.setVisible(this.congratsFrame, viewModelPageStateCONGRATS);
            BindingAdapters.setVisible(this.failedFrame, viewModelPageStateFAIL);
        }
        if ((dirtyFlags & 0x2804) != 0) {

            // The current error value, possibly null, is handed to the error view on every error
            // or view model change.
            this.internetProblem.setStyle(viewModelErrorLiveDataGet);
        }
        if ((dirtyFlags & 0x2c00) != 0) {

            this.authHeader.setCurrentStep(viewModelSelectedFlowItemGet);
        }
        // 0x2000 alone: the back control is set hidden on each full invalidation and is not
        // touched by any other change.
        if ((dirtyFlags & 0x2000) != 0) {

            this.authHeader.setIsBackVisible(false);
        }
        if ((dirtyFlags & 0x2a00) != 0) {

            this.authHeader.setIsCloseVisible(viewModelCloseVisibleBoolean);
        }
        if ((dirtyFlags & 0x2900) != 0) {

            // The header's logo visibility follows progressVisible, with null read as false.
            this.authHeader.setIsLogoVisible(viewModelProgressVisibleBoolean);
        }
        if ((dirtyFlags & 0x2802) != 0) {

            this.authHeader.setSetupFlow(viewModelFlowItemsLiveDataGet);
        }
        if ((dirtyFlags & 0x2801) != 0) {

            BindingAdapters.setVisible(this.authHeader, viewModelHeaderVisibleBoolean);
        }
        // Included bindings run after this binding has handed them the view model and background
        // flag, so their own pass sees the new values.
        executeBindingsOn(backgroundDefault);
        executeBindingsOn(authBackground);
        executeBindingsOn(offerMultiSubs);
        executeBindingsOn(offerMulti);
        executeBindingsOn(offerSingle);
        executeBindingsOn(proceed);
        executeBindingsOn(congrats);
        executeBindingsOn(failed);
    }
    /**
     * True when this binding has any dirty bit or any of the eight includes reports pending work;
     * the checks stop at the first hit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundDefault.hasPendingBindings()) {
            return true;
        }
        if (authBackground.hasPendingBindings()) {
            return true;
        }
        if (offerMultiSubs.hasPendingBindings()) {
            return true;
        }
        if (offerMulti.hasPendingBindings()) {
            return true;
        }
        if (offerSingle.hasPendingBindings()) {
            return true;
        }
        if (proceed.hasPendingBindings()) {
            return true;
        }
        if (congrats.hasPendingBindings()) {
            return true;
        }
        if (failed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bits, which loses nothing because 0x2000 alone
            // already triggers each view update; the eight includes are invalidated too, then one
            // rebind is requested.
            mDirtyFlags = 0x2000L;
        }
        backgroundDefault.invalidateAll();
        authBackground.invalidateAll();
        offerMultiSubs.invalidateAll();
        offerMulti.invalidateAll();
        offerSingle.invalidateAll();
        proceed.invalidateAll();
        congrats.invalidateAll();
        failed.invalidateAll();
        requestRebind();
    }

    // marks the observed field as dirty when all of its properties changed (field id 0)
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to z() in executeBindings(). An unknown id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return TheHeaderVisible((LiveData<Boolean>) object, fieldId);
            case 1 :
                return TheFlowItemsLiveData((MutableSafeLiveData<List<AuthFlowItem>>) object, fieldId);
            case 2 :
                return TheErrorLiveData((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 3 :
                return offerMultiSubs((VSuitablePurchaseOfferMultiSubsBinding) object, fieldId);
            case 4 :
                return ThePageStyle((MutableSafeLiveData<OfferPageStyle>) object, fieldId);
            case 5 :
                return offerMulti((VSuitablePurchaseOfferMultiBinding) object, fieldId);
            case 6 :
                return backgroundDefault((VSuitableProductBackgroundDefaultBinding) object, fieldId);
            case 7 :
                // Example: a new page state value calls this with id 7, ThePageState sets 0x80,
                // and the next pass re-runs the 0x2890 and 0x2880 blocks, updating all six frame
                // visibilities.
                return ThePageState((MutableSafeLiveData<SuitableProductState>) object, fieldId);
            case 8 :
                return progressVisible((MutableSafeLiveData<Boolean>) object, fieldId);
            case 9 :
                return CloseVisible((LiveData<Boolean>) object, fieldId);
            case 10 :
                return SelectedFlowItem((MutableSafeLiveData<AuthFlowItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler has the same shape: field id 0 ORs its own bit under the lock and returns true
     * so a rebind is requested, and any other field id returns false without marking anything.
     */
    private boolean TheHeaderVisible(LiveData<Boolean> TheHeaderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean TheFlowItemsLiveData(MutableSafeLiveData<List<AuthFlowItem>> TheFlowItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean TheErrorLiveData(MutableSafeLiveData<NetErrorEntity> TheErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean offerMultiSubs(VSuitablePurchaseOfferMultiSubsBinding offerMultiSubs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean ThePageStyle(MutableSafeLiveData<OfferPageStyle> ThePageStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean offerMulti(VSuitablePurchaseOfferMultiBinding offerMulti, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean backgroundDefault(VSuitableProductBackgroundDefaultBinding backgroundDefault, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean ThePageState(MutableSafeLiveData<SuitableProductState> ThePageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean progressVisible(MutableSafeLiveData<Boolean> progressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean CloseVisible(LiveData<Boolean> CloseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean SelectedFlowItem(MutableSafeLiveData<AuthFlowItem> SelectedFlowItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Calls the base first so this binding's LiveData registrations use the owner, then passes
        // the same owner to all eight includes so their observers follow it too.
        super.setLifecycleOwner(lifecycleOwner);
        this.backgroundDefault.setLifecycleOwner(lifecycleOwner);
        this.authBackground.setLifecycleOwner(lifecycleOwner);
        this.offerMultiSubs.setLifecycleOwner(lifecycleOwner);
        this.offerMulti.setLifecycleOwner(lifecycleOwner);
        this.offerSingle.setLifecycleOwner(lifecycleOwner);
        this.proceed.setLifecycleOwner(lifecycleOwner);
        this.congrats.setLifecycleOwner(lifecycleOwner);
        this.failed.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setViewModel(@Nullable SuitableProductViewModel ViewModel) {
        // Sets bit 0x800, which each view-model-dependent mask contains, so the next pass re-reads
        // every LiveData from the new model and re-registers each id.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies property listeners with this property's id, then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setShowBackground(@Nullable Boolean showBackground) {
        this.mShowBackground = showBackground;
        synchronized(this) {
            // Bit 0x1000 appears only in the 0x3000 mask, so changing this flag updates the two
            // background includes and nothing else.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    // Listener Stub Implementations
    public static class OnOpenSupportListenerImpl implements OnOpenSupportListener {
        /**
         * Set in executeBindings right after creation, always from a non-null view model.
         */
        public SuitableProductViewModel value;

        @Override
        public final void onOpenSupport() {
            SuitableProductViewModel value = this.value;
            // The view model is closed first, then its settings router opens support with the
            // PAYMENT subject; reading the field into a local makes both calls use the same
            // instance.
            value.close();
            value.getSettingsRouter().showSupportWithDefaults(OpenSupportSubject.PAYMENT);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerVisible
        flag 1 (0x2L): viewModel.getFlowItemsLiveData()
        flag 2 (0x4L): viewModel.errorLiveData
        flag 3 (0x8L): offerMultiSubs
        flag 4 (0x10L): viewModel.getPageStyle()
        flag 5 (0x20L): offerMulti
        flag 6 (0x40L): backgroundDefault
        flag 7 (0x80L): viewModel.getPageState()
        flag 8 (0x100L): viewModel.getProgressVisible()
        flag 9 (0x200L): viewModel.closeVisible
        flag 10 (0x400L): viewModel.getSelectedFlowItem()
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): showBackground
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): pageState is neither OFFER nor OFFER_SECOND
        flag 15 (0x8000L): pageState is OFFER or OFFER_SECOND, multi offer depends on pageStyle == TARIFF_MULTI
        flag 16 (0x10000L): pageState != OFFER
        flag 17 (0x20000L): pageState == OFFER, single offer depends on pageStyle == TARIFF_SINGLE
        flag 18 (0x40000L): pageState != OFFER, checked against OFFER_SECOND
        flag 19 (0x80000L): pageState == OFFER
        flag 20 (0x100000L): pageState != OFFER
        flag 21 (0x200000L): pageState == OFFER, multi-subs offer depends on pageStyle == TARIFF_MULTUSUBS
    flag mapping end*/
}
