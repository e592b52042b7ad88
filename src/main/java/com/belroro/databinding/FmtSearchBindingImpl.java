/*
 * Binds the search screen's views to a SearchViewModel. Five LiveData sources each own one bit of
 * mDirtyFlags: edit-is-speech 0x1, query 0x2, search state 0x4, net error 0x8 and loading 0x10.
 * Bit 0x20 marks a new view model and 0x40 a full refresh. Observers reach onFieldChange, which
 * sets the matching bit, while setViewModel and invalidateAll set theirs and request a rebind;
 * executeBindings then snapshots and clears the bits and updates only the views whose masks are
 * hit. Edits flow back through searchInputandroidTextAttrChanged into the query, and the clear
 * button either starts voice input or empties the query.
 */
package com.belroro.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.BR;
import com.belroro.R;
import com.belroro.entity.NetErrorEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.search.SearchState;
import com.belroro.mvvm.search.SearchViewModel;
import com.belroro.utils.AppLauncher;
import com.belroro.utils.CurrentActivityHelper;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;


import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("unchecked")
public class FmtSearchBindingImpl extends FmtSearchBinding implements OnClickListener.Listener {

    /**
     * Views that have ids but no binding expressions, mapped to their slots in the array
     * mapBindings fills: slots 9 to 11, after the root at 0 and the bound views at 1 to 8, which
     * is why the array has 12 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestions_refresh, 9);
        sViewsWithIds.put(R.id.suggestions_recycler, 10);
        sViewsWithIds.put(R.id.results_recycler, 11);
    }
    // views
    @NonNull
    public final GeoErrorView geoErrorView;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Created on the first rebind that has a non-null view model and reused afterwards; later
     * rebinds only retarget its value field, so both refresh layouts keep the same instance.
     */
    public Function0Impl mViewModelOnRefresh;

    public FmtSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, which the private constructor then
        // casts slot by slot to the view types the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FmtSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (TextInputEditText) bindings[1]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (InternetProblemView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 7 is kept here rather than in the superclass; it and the other bound views get
        // their tags cleared below because those tags were only needed to locate the views while
        // mapping.
        this.geoErrorView = (GeoErrorView) bindings[7];
        this.geoErrorView.setTag(null);
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        this.resultsRefresh.setTag(null);
        this.suggestionsRefresh.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.internetProblemView.setTag(null);
        // Attaches this binding to the root view as a keyed tag.
        root.setTag(2131362126, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last because the first binding pass hands mCallback1 to the clear button, so the
        // callback must already exist.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing the all-ones initial value. Every update mask in
     * executeBindings contains 0x40, so this single bit makes the next pass recompute every view
     * and also installs the one-time listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change notification, setViewModel or invalidateAll until the next
     * executeBindings zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the model and marks 0x20. Observers move to the new model's LiveData during the
     * next executeBindings, because every source mask (0x61, 0x62, 0x64, 0x68, 0x70) includes
     * 0x20.
     */
    @Override
    public final void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings. For
     * example, a loading change arrives as (4, BR._all) and sets 0x10, so only the two refresh
     * spinners are updated on the next pass. Returning true signals that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintText((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchText((MutableSafeLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchState((LiveData<SearchState>) object, fieldId);
            case 3 :
                return onChangeViewModelNetError((MutableSafeLiveData<NetErrorEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks its bit only for BR._all; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelHintText(LiveData<Boolean> ViewModelHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(MutableSafeLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchState(LiveData<SearchState> ViewModelSearchState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetError(MutableSafeLiveData<NetErrorEntity> ViewModelNetError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it reads every dirty source from the view model and re-registers its
     * observer, then pushes the values to views. Each value is computed and applied under the same
     * mask, so the defaults in the outer else branch never reach a view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed under the lock, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.mViewModel;
        boolean viewModelHasTextSpeech;
        Function0Impl viewModelOnRefresh;
        Drawable clearButtonDrawable;
        String viewModelSearchTextGet;
        boolean viewModelSearchStateNotResultMore;
        boolean viewModelSearchStateResultMore;
        boolean viewModelSearchStateNotResult;
        boolean viewModelLoadingGet;
        NetErrorEntity viewModelNetErrorGet;
        boolean viewModelSearchStateNotFound;
        OnForceRefreshListener viewModelForceRefreshListener;

        if ((dirtyFlags & 0x7fL) != 0) {
            // These are plain getters rather than LiveData, so they are re-read only for a new
            // model (0x20) or a full refresh (0x40). With a null model the speech flag becomes
            // false and the refresh listeners null, and those values are still applied below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelHasTextSpeech = viewModel.getHasTextSpeech();
                viewModelForceRefreshListener = viewModel.getOnForceRefresh();
                viewModelOnRefresh = mViewModelOnRefresh;
                if (viewModelOnRefresh == null) {
                    viewModelOnRefresh = new Function0Impl();
                    mViewModelOnRefresh = viewModelOnRefresh;
                }
                // Retargeting the shared wrapper means layouts already holding it call refresh on
                // the current view model.
                viewModelOnRefresh.value = viewModel;
            } else {
                viewModelHasTextSpeech = false;
                viewModelForceRefreshListener = null;
                viewModelOnRefresh = null;
            }
            // For example, an edit-is-speech change sets only 0x1; 0x1 & 0x61 is non-zero, so this
            // block and the drawable update below run, and nothing else does.
            long hintTextFlags = dirtyFlags & 0x61L;
            if (hintTextFlags != 0) {
                LiveData<Boolean> viewModelHintText;
                if (viewModel != null) {
                    viewModelHintText = viewModel.getEditIsSpeech();
                } else {
                    viewModelHintText = null;
                }
                // Points observer slot 0, which is case 0 of onFieldChange, at the current source.
                updateLiveDataRegistration(0, viewModelHintText);
                // safeUnbox turns a missing source or a null value into false.
                boolean viewModelHintTextValue = safeUnbox(viewModelHintText != null ? viewModelHintText.getValue() : null);
                if (hintTextFlags != 0) {
                    dirtyFlags |= viewModelHintTextValue ? 0x100L : 0x80L;
                }
                // true selects the first drawable, false or null the second.
                clearButtonDrawable = AppCompatResources.getDrawable(clearButton.getContext(), viewModelHintTextValue ? 2131231282 : 2131231192);
            } else {
                clearButtonDrawable = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableSafeLiveData<String> viewModelSearchText;
                if (viewModel != null) {
                    viewModelSearchText = viewModel.getQuery();
                } else {
                    viewModelSearchText = null;
                }
                // Observer slot 1 handles query changes, including those written back by the
                // inverse listener.
                updateLiveDataRegistration(1, viewModelSearchText);
                if (viewModelSearchText != null) {
                    viewModelSearchTextGet = viewModelSearchText.getValue();
                } else {
                    viewModelSearchTextGet = null;
                }
            } else {
                viewModelSearchTextGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableSafeLiveData<SearchState> viewModelSearchState;
                if (viewModel != null) {
                    viewModelSearchState = viewModel.getSearchState();
                } else {
                    viewModelSearchState = null;
                }
                updateLiveDataRegistration(2, viewModelSearchState);
                SearchState viewModelSearchStateGet;
                if (viewModelSearchState != null) {
                    viewModelSearchStateGet = viewModelSearchState.getValue();
                } else {
                    viewModelSearchStateGet = null;
                }
                // For example, RESULT_MORE shows suggestionsRefresh and hides resultsRefresh,
                // emptyText stays hidden and hintText shows. NOT_FOUND shows resultsRefresh,
                // emptyText and hintText. RESULT shows only resultsRefresh. A null state (no
                // model) shows resultsRefresh and hintText.
                SearchState resultMore = SearchState.RESULT_MORE;
                viewModelSearchStateNotResultMore = viewModelSearchStateGet != resultMore;
                viewModelSearchStateResultMore = viewModelSearchStateGet == resultMore;
                viewModelSearchStateNotResult = viewModelSearchStateGet != SearchState.RESULT;
                viewModelSearchStateNotFound = viewModelSearchStateGet == SearchState.NOT_FOUND;
            } else {
                viewModelSearchStateNotResult = false;
                viewModelSearchStateNotFound = false;
                viewModelSearchStateResultMore = false;
                viewModelSearchStateNotResultMore = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableSafeLiveData<NetErrorEntity> viewModelNetError;
                if (viewModel != null) {
                    viewModelNetError = viewModel.getNetError();
                } else {
                    viewModelNetError = null;
                }
                updateLiveDataRegistration(3, viewModelNetError);
                if (viewModelNetError != null) {
                    viewModelNetErrorGet = viewModelNetError.getValue();
                } else {
                    viewModelNetErrorGet = null;
                }
            } else {
                viewModelNetErrorGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                MutableSafeLiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(4, viewModelLoading);
                // A missing source or null value counts as not loading.
                viewModelLoadingGet = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            viewModelLoadingGet = false;
            viewModelSearchStateNotFound = false;
            viewModelNetErrorGet = null;
            viewModelHasTextSpeech = false;
            viewModelOnRefresh = null;
            viewModelSearchStateNotResult = false;
            viewModelForceRefreshListener = null;
            clearButtonDrawable = null;
            viewModelSearchTextGet = null;
            viewModelSearchStateResultMore = false;
            viewModelSearchStateNotResultMore = false;
        }

        // One listener instance goes to both error views, and the one Function0Impl to both
        // refresh layouts.
        if ((dirtyFlags & 0x60L) != 0) {
            this.geoErrorView.setOnRefresh(viewModelForceRefreshListener);
            BindingAdapters.setVisible(this.clearButton, viewModelHasTextSpeech);
            BindingAdapters.setOnRefresh(this.resultsRefresh, viewModelOnRefresh);
            BindingAdapters.setOnRefresh(this.suggestionsRefresh, viewModelOnRefresh);
            this.internetProblemView.setOnRefresh(viewModelForceRefreshListener);
        }
        // Only the full-refresh bit installs these, so they are attached once per invalidateAll,
        // not on each model change. The text watcher routes user edits into the inverse listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.clearButton.setOnClickListener(mCallback1);
            BindingAdapters.applySystemBarInsets(this.searchInput, false, true, false);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.clearButton.setImageDrawable(clearButtonDrawable);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With no view model or query source, null is passed to setText.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        // Both refresh layouts share the single loading flag.
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setRefreshing(this.resultsRefresh, viewModelLoadingGet);
            BindingAdapters.setRefreshing(this.suggestionsRefresh, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setVisible(this.resultsRefresh, viewModelSearchStateNotResultMore);
            BindingAdapters.setVisible(this.suggestionsRefresh, viewModelSearchStateResultMore);
            BindingAdapters.setVisible(this.emptyText, viewModelSearchStateNotFound);
            BindingAdapters.setVisible(this.hintText, viewModelSearchStateNotResult);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null error, including when there is no view model, is passed to setStyle
            // unchanged.
            this.internetProblemView.setStyle(viewModelNetErrorGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Handles clicks on the clear button (mCallback1); sourceId is not consulted, and nothing
        // happens without a view model.
        SearchViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            MutableSafeLiveData<String> viewModelSearchText = viewModel.getQuery();
            // An empty query starts voice input, otherwise the query is cleared
            if (viewModelSearchText.getValue().length() == 0) {
                AppLauncher appLauncher = viewModel.getAppLauncher();
                // Asks for speech recognition with the web-search language model in the device's
                // default locale, given as a BCP 47 tag.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
                intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
                CurrentActivityHelper currentActivityHelper = appLauncher.getCurrentActivityHelper();
                Context context = currentActivityHelper.getCurrentActivity();
                // Continues only when some activity can handle the intent. The request is then
                // started from the last fragment in the current activity's support FragmentManager
                // with request code 4930, and any missing link in that chain silently skips the
                // launch.
                if (context != null && intent.resolveActivity(context.getPackageManager()) != null) {
                    FragmentActivity activity = currentActivityHelper.getCurrentActivity();
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            List<Fragment> fragments = fragmentManager.getFragments();
                            if (fragments != null) {
                                Fragment fragment = CollectionsKt.lastOrNull(fragments);
                                if (fragment != null) {
                                    fragment.startActivityForResult(intent, 4930);
                                }
                            }
                        }
                    }
                }
            } else {
                // Setting an empty query fires observer slot 1, which marks 0x2, so searchInput is
                // cleared on the next pass.
                viewModelSearchText.setValue("");
            }
        }
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.searchText.getValue()
            //         is viewModel.searchText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // Copies the edited text into the query; with no view model or query source the edit
            // is dropped.
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableSafeLiveData<String> viewModelSearchText = viewModel.getQuery();
                boolean viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    viewModelSearchText.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getHintText()
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel.searchState
        flag 3 (0x8L): viewModel.netError
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    public static class Function0Impl implements Function0 {
        /**
         * Holds the view model of the latest rebind that had one; invoke calls refresh on
         * whichever model it holds when the user pulls to refresh.
         */
        public SearchViewModel value;

        @Override
        public final Object invoke() {
            value.refresh();
            return null;
        }
    }
}
