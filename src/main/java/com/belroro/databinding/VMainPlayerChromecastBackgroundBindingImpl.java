/*
 * Binds the cast background layout to a PlayerViewModel. The root shows only while the player
 * helper's castActive value is true, and the background image loads the playback entity's
 * thumbnail URL. The title is one of two resource strings, chosen by whether the cast device name
 * is empty. Three LiveData slots and setViewModel feed bits into mDirtyFlags, and executeBindings
 * recomputes only the groups whose bits are set. A click on subtitleText ends the current cast
 * session through the helper's CastContext.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.PlayBackEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

public class VMainPlayerChromecastBackgroundBindingImpl extends VMainPlayerChromecastBackgroundBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids are looked up into slots 4 to 6 of the bindings array; the constructor reads
        // them into locals only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cast_thumbnail, 4);
        sViewsWithIds.put(R.id.close_view, 5);
        sViewsWithIds.put(R.id.info_text, 6);
    }
    /**
     * Bits: 0x1 is the playback entity, 0x2 the device name, 0x4 castActive, 0x8 a new view model
     * and 0x10 a full invalidate. Bits 0x20 and 0x40 are set only on the local copy in
     * executeBindings, to record whether the device name is empty.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final OnClickListener mCallback5;

    public VMainPlayerChromecastBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views go into slots 0 to 6: 0 is the root, 1 to 3 are the views passed to the
        // superclass, and 4 to 6 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VMainPlayerChromecastBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed to the superclass is 2 for titleText, 1 for backgroundImage and 3
        // for subtitleText.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            );
        AppCompatImageView closeView = (AppCompatImageView) bindings[5];
        FrameLayout castThumbnail = (FrameLayout) bindings[4];
        TextView infoText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.backgroundImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1. The listener is attached to subtitleText only when 0x10 is set, which only
        // invalidateAll does.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every group mask, so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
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
    public final void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three group masks, so swapping models rereads every LiveData value and
            // re-registers each slot.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is the entity, 1 the device name and
        // 2 castActive.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((MutableSafeLiveData<PlayBackEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableSafeLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCastConnected((MutableSafeLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableSafeLiveData<PlayBackEntity> ViewModelImageUrl, int fieldId) {
        // Only fieldId 0, the whole-value change, dirties the slot and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableSafeLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCastConnected(MutableSafeLiveData<Boolean> ViewModelCastConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes made during binding are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitleGetValue = null;
        MutableSafeLiveData<Boolean> viewModelCastConnected = null;
        String java_lang_String_isEmpty_viewModelSubtitleGetValue = null;
        String javaLangStringViewModelSubtitleGetValue = null;
        String viewModelImageUrlGetValue = null;
        boolean viewModelSubtitleGetValue_isEmpty = false;
        MutableSafeLiveData<PlayBackEntity> viewModelImageUrl1 = null;
        MutableSafeLiveData<String> viewModelSubtitle1 = null;
        Boolean viewModelCastConnectedGetValue = null;
        boolean viewModelCastConnectedBoolean = false;
        PlayerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playBackEntity: its thumbnail is the cast background, as in
                        // the live player's cast state
                        viewModelImageUrl1 = viewModel.getPlayBackEntity();
                    }
                    updateLiveDataRegistration(0, viewModelImageUrl1);


                    // getThumbUrl is called directly on the value, so this path requires the
                    // LiveData to hold an entity; with a null model the URL stays null.
                    if (viewModelImageUrl1 != null) {
                        // read viewModel.playBackEntity.getValue().thumbUrl
                        viewModelImageUrlGetValue = viewModelImageUrl1.getValue().getThumbUrl();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerHelper.castDeviceName
                        viewModelSubtitle1 = viewModel.getPlayerHelper().getCastDeviceName();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle1);


                    if (viewModelSubtitle1 != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle1.getValue();
                    }


                    // A null name leaves isEmpty false, so it takes the formatted branch below
                    // with a null argument.
                    if (viewModelSubtitleGetValue != null) {
                        // read viewModel.subtitle.getValue().isEmpty()
                        viewModelSubtitleGetValue_isEmpty = viewModelSubtitleGetValue.isEmpty();
                    }
                // The choice is recorded in local bits, 0x40 for an empty name and 0x20 otherwise;
                // only 0x20 is tested later.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSubtitleGetValue_isEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4. A null model or a null value unboxes to false, which hides
            // the root.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerHelper.castActive
                        viewModelCastConnected = viewModel.getPlayerHelper().getCastActive();
                    }
                    updateLiveDataRegistration(2, viewModelCastConnected);


                    if (viewModelCastConnected != null) {
                        // read viewModel.castConnected.getValue()
                        viewModelCastConnectedGetValue = viewModelCastConnected.getValue();
                    }


                    // read safeUnbox(viewModel.castConnected.getValue())
                    viewModelCastConnectedBoolean = ViewDataBinding.safeUnbox(viewModelCastConnectedGetValue);
            }
        }
        // Example: a non-empty name sets 0x20, so the name becomes the format argument of the
        // first resource. An empty name skips this step, and the fixed resource is used below.
        if ((dirtyFlags & 0x20L) != 0) {

                // text with the subtitle filled in
                javaLangStringViewModelSubtitleGetValue = titleText.getResources().getString(2131886276, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // read viewModel.subtitle.getValue().isEmpty() ? text without subtitle : text with subtitle
            java_lang_String_isEmpty_viewModelSubtitleGetValue = viewModelSubtitleGetValue_isEmpty ? titleText.getResources().getString(2131886277) : javaLangStringViewModelSubtitleGetValue;

            TextViewBindingAdapter.setText(this.titleText, java_lang_String_isEmpty_viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The URL is null when the model is null; the remaining arguments are fixed.
            BindingAdapters.loadImage(this.backgroundImage, viewModelImageUrlGetValue, 0.0f, null, null, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setVisible(this.mboundView0, viewModelCastConnectedBoolean);
        }
        // The click listener is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.subtitleText.setOnClickListener(mCallback5);
        }
    }

    /**
     * Does nothing when the model, its CastContext or the SessionManager is null. Otherwise
     * endCurrentSession(true) ends the session, and the true argument also stops casting on the
     * receiver.
     */
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        PlayerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.playerHelper.castContext
            CastContext viewModelPlayerHelperCastContext = viewModel.getPlayerHelper().getCastContext();
            if (viewModelPlayerHelperCastContext != null) {
                SessionManager viewModelPlayerHelperCastContextSessionManager = viewModelPlayerHelperCastContext.getSessionManager();
                if (viewModelPlayerHelperCastContextSessionManager != null) {
                    viewModelPlayerHelperCastContextSessionManager.endCurrentSession(true);
                }
            }
        }
    }
}
