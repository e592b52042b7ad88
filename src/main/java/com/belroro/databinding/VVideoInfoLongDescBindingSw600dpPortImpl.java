/*
 * Binds the same video description to a layout variant that receives its views through the
 * constructor instead of mapping them itself. It follows the same scheme as the other variant:
 * setViewModel and LiveData emissions set bits in mDirtyFlags, and executeBindings reads the video
 * and updates the views. Here only the status, date, country, bullet and the two people-list views
 * are updated; the description, subtitle and audio views keep whatever text they already have.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.mvvm.video.VideoDescBinding;
import com.belroro.repositories.models.Video;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Subclass of the shared long-description binding whose views are all supplied by the caller.
 */
public class VVideoInfoLongDescBindingSw600dpPortImpl extends VVideoInfoLongDescBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Records ids for views that carry no binding expression, in slots 7 to 9.
        sViewsWithIds.put(2131363177, 7);
        sViewsWithIds.put(R.id.audio_layout, 8);
        sViewsWithIds.put(R.id.description_container, 9);
    }
    // dirty flags: bit 0 video data, bit 1 view model, bit 2 full rebind, higher bits pick live or on-demand values
    public long mDirtyFlags;

    /**
     * The caller supplies the views already resolved, in the base class constructor's parameter
     * order, and they are passed on unchanged.
     */
    public VVideoInfoLongDescBindingSw600dpPortImpl(DataBindingComponent bindingComponent, View root, TextView statusView,
            TextView txtActors, TextView txtAthletes, TextView txtCountries, TextView txtDescription, View descriptionContainer,
            TextView txtReleaseDate, TextView txtReleaseYear, TextView txtSubtitles, TextView txtVoices, TextView txtVoicesLanguage) {
        super(bindingComponent, root, statusView, txtActors, txtAthletes, txtCountries, txtDescription, descriptionContainer,
                txtReleaseDate, txtReleaseYear, txtSubtitles, txtVoices, txtVoicesLanguage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes the 0x7 mask, so the next executeBindings recomputes every
                // bound value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable VideoDescBinding ViewModel) {
        // Bit 1 makes the next pass fetch getVideo() from the new model and move the observer to
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the video LiveData, local field 0, is watched; an emission sets bit 0 and returns
        // true so a rebind follows.
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change arriving while binding runs
        // sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoDescBinding viewModel = mViewModel;
        long videoDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelHasLiveBroadCast = false;
        String commentatorsOrActors = null;
        Video viewModelLiveVideoMainGetValue;
        String txtMainPresenterCountry;
        boolean viewModelNoLiveBroadCast;
        String releaseDateView2;
        String txtStatusViewValue2;
        if (videoDirtyFlags != 0) {
            LiveData<Video> viewModelLiveVideoMain;
            if (viewModel != null) {
                viewModelLiveVideoMain = viewModel.getVideo();
            } else {
                viewModelLiveVideoMain = null;
            }
            // Registering under id 0 moves the observer to this LiveData, or leaves nothing
            // observed when it is null.
            updateLiveDataRegistration(0, viewModelLiveVideoMain);
            if (viewModelLiveVideoMain != null) {
                viewModelLiveVideoMainGetValue = viewModelLiveVideoMain.getValue();
            } else {
                viewModelLiveVideoMainGetValue = null;
            }
            // Only the country string and the live flag are read from the video here. Without a
            // video the live flag stays false, so the non-live strings are chosen and the country
            // view is shown with null text.
            if (viewModelLiveVideoMainGetValue != null) {
                txtMainPresenterCountry = viewModelLiveVideoMainGetValue.getCountriesString();
                viewModelHasLiveBroadCast = viewModelLiveVideoMainGetValue.hasLiveBroadCast();
            } else {
                txtMainPresenterCountry = null;
            }
            if (videoDirtyFlags != 0) {
                // Live ORs in bits 4, 6, 8 and 10, enabling the athletes (0x100) and commentators
                // (0x400) reads; non-live ORs in bits 3, 5, 7 and 9, enabling directors (0x80) and
                // actors (0x200).
                dirtyFlags |= viewModelHasLiveBroadCast ? 1360L : 680L;
            }
            viewModelNoLiveBroadCast = !viewModelHasLiveBroadCast;
            // Both strings come from one of two resources chosen by the live flag, looked up
            // through the resources of the target view.
            releaseDateView2 = dateView.getResources().getString(viewModelHasLiveBroadCast ? 2131887272 : 2131887275);
            txtStatusViewValue2 = statusView.getResources().getString(viewModelHasLiveBroadCast ? 2131887273 : 2131887271);
        } else {
            viewModelNoLiveBroadCast = false;
            viewModelLiveVideoMainGetValue = null;
            txtMainPresenterCountry = null;
            releaseDateView2 = null;
            txtStatusViewValue2 = null;
        }
        // A getter runs only when its bit was set above and a video is present, so the branch not
        // chosen costs nothing.
        String actorsAsString = (0x200L & dirtyFlags) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getActors() : null;
        String athletesAsString = (0x100L & dirtyFlags) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getAthletes() : null;
        String commentatorsAsString = (dirtyFlags & 0x400L) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getCommentators() : null;
        String directorsAsString = (dirtyFlags & 0x80L) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getDirectors() : null;
        long bindDirtyFlags = dirtyFlags & 0x7L;
        String athletesOrDirectors;
        if (bindDirtyFlags != 0) {
            // Same choice as in the other layout: athletes and commentators when live, directors
            // and actors otherwise. The second line is simply written with the condition negated.
            athletesOrDirectors = viewModelHasLiveBroadCast ? athletesAsString : directorsAsString;
            commentatorsOrActors = !viewModelHasLiveBroadCast ? actorsAsString : commentatorsAsString;
        } else {
            athletesOrDirectors = null;
        }
        if (bindDirtyFlags != 0) {
            // Views are touched only when bits 0 to 2 were dirty.
            TextViewBindingAdapter.setText(this.statusView, txtStatusViewValue2);
            TextViewBindingAdapter.setText(this.commentatorsView, commentatorsOrActors);
            BindingAdapters.setVisible(this.bulletView, viewModelNoLiveBroadCast);
            TextViewBindingAdapter.setText(this.countriesView, txtMainPresenterCountry);
            BindingAdapters.setVisible(this.countriesView, viewModelNoLiveBroadCast);
            TextViewBindingAdapter.setText(this.dateView, releaseDateView2);
            TextViewBindingAdapter.setText(this.directorsView, athletesOrDirectors);
        }
    }
}
