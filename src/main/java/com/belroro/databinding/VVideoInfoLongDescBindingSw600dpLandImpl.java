/*
 * Keeps the long video description views in step with a view model whose video LiveData can
 * change. The constructor maps the inflated views and requests a first full bind. setViewModel and
 * LiveData emissions set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, reads the current Video and pushes text and visibility into
 * each view. A live broadcast switches the status and date strings, swaps which people lists are
 * shown and hides the country and bullet views.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belroro.R;
import com.belroro.mvvm.video.VideoDescBinding;
import com.belroro.repositories.models.Video;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Concrete binding for the layout whose views include an extra subtitle text view at slot 11, held
 * here because the base class has no field for it.
 */
public class VVideoInfoLongDescBindingSw600dpLandImpl extends VVideoInfoLongDescBinding  {

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array, so
     * mapBindings can place them; slots 12 to 14 receive the guideline, the barrier and the
     * description container.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.countries, 12);
        sViewsWithIds.put(R.id.audio_layout, 13);
        sViewsWithIds.put(R.id.description_container, 14);
    }
    // views
    @NonNull
    public final TextView mboundView11;
    // dirty flags: bit 0 video data, bit 1 view model, bit 2 full rebind, higher bits pick live or on-demand values
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 15-slot array, indices 0 to 14, which the
     * private constructor then casts to typed views.
     */
    public VVideoInfoLongDescBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    /**
     * The slots passed to super must follow the base class constructor's parameter order; slot 14
     * is a plain View, the others are TextViews.
     */
    private VVideoInfoLongDescBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (View) bindings[14], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9]
            );
        Barrier barrier = (Barrier) bindings[13];
        Guideline guideline = (Guideline) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        // The tags only served to let mapBindings find these views, so they are cleared once each
        // view is held in a field.
        this.mboundView11.setTag(null);
        this.statusView.setTag(null);
        this.commentatorsView.setTag(null);
        this.bulletView.setTag(null);
        this.countriesView.setTag(null);
        this.descriptionView.setTag(null);
        this.dateView.setTag(null);
        this.directorsView.setTag(null);
        this.subtitlesView.setTag(null);
        this.voicesLabelView.setTag(null);
        this.audioView.setTag(null);
        // Links the root view to this binding object so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view even if no view
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable VideoDescBinding ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes executeBindings call getVideo() on the new model and move the LiveData
            // observer to the LiveData it returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoDescBinding viewModel = mViewModel;
        // Any of bits 0 to 2 (new video value, new view model, full rebind) requires the video to
        // be read again.
        long videoDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelHasLiveBroadCast = false;
        Video viewModelLiveVideoMainGetValue;
        String viewModelAudioInfo;
        String viewModelDescription;
        String viewModelSubsInfo;
        boolean viewModelHasVoices;
        String txtMainPresenterCountry;
        boolean viewModelNoLiveBroadCast;
        String releaseDateView2;
        String txtStatusViewValue2;
        boolean viewModelHasSubtitles;
        if (videoDirtyFlags != 0) {
            LiveData<Video> viewModelLiveVideoMain;
            if (viewModel != null) {
                viewModelLiveVideoMain = viewModel.getVideo();
            } else {
                viewModelLiveVideoMain = null;
            }
            // Registration under id 0 replaces any previous observer, so emissions from the new
            // LiveData reach onFieldChange; with a null LiveData nothing stays observed.
            updateLiveDataRegistration(0, viewModelLiveVideoMain);
            if (viewModelLiveVideoMain != null) {
                viewModelLiveVideoMainGetValue = viewModelLiveVideoMain.getValue();
            } else {
                viewModelLiveVideoMainGetValue = null;
            }
            // With no video, all texts become null and both flags false, so the subtitle and voice
            // views are hidden and their texts cleared.
            if (viewModelLiveVideoMainGetValue != null) {
                txtMainPresenterCountry = viewModelLiveVideoMainGetValue.getCountriesString();
                viewModelHasLiveBroadCast = viewModelLiveVideoMainGetValue.hasLiveBroadCast();
                viewModelAudioInfo = viewModelLiveVideoMainGetValue.getAudioInfo();
                viewModelDescription = viewModelLiveVideoMainGetValue.getDescription();
                viewModelSubsInfo = viewModelLiveVideoMainGetValue.getSubsInfo();
                // An empty audio string hides the voices label and the audio view, and a non-empty
                // one shows them; subtitles follow the same rule.
                viewModelHasVoices = !viewModelAudioInfo.isEmpty();
                viewModelHasSubtitles = !viewModelSubsInfo.isEmpty();
            } else {
                viewModelHasVoices = false;
                viewModelHasSubtitles = false;
                txtMainPresenterCountry = null;
                viewModelAudioInfo = null;
                viewModelDescription = null;
                viewModelSubsInfo = null;
            }
            if (videoDirtyFlags != 0) {
                // Worked example: for a live video, 1360 is 0x550, bits 4, 6, 8 and 10, so
                // athletes (0x100) and commentators (0x400) are fetched below. Otherwise 680 is
                // 0x2A8, bits 3, 5, 7 and 9, which selects directors (0x80) and actors (0x200).
                // Only the two getters the chosen branch needs are ever called.
                dirtyFlags |= viewModelHasLiveBroadCast ? 1360L : 680L;
            }
            // The country and bullet views are shown only for a video that is not live.
            viewModelNoLiveBroadCast = !viewModelHasLiveBroadCast;
            // The date label and the status text each pick one of two string resources by live
            // state, read through the resources of the view that shows them.
            releaseDateView2 = viewModelHasLiveBroadCast ? dateView.getResources().getString(2131887272) : dateView.getResources().getString(2131887275);
            txtStatusViewValue2 = statusView.getResources().getString(viewModelHasLiveBroadCast ? 2131887273 : 2131887271);
        } else {
            viewModelNoLiveBroadCast = false;
            viewModelHasSubtitles = false;
            viewModelHasVoices = false;
            viewModelLiveVideoMainGetValue = null;
            releaseDateView2 = null;
            txtStatusViewValue2 = null;
            txtMainPresenterCountry = null;
            viewModelAudioInfo = null;
            viewModelDescription = null;
            viewModelSubsInfo = null;
        }
        // Each getter runs only when its selection bit was set above and a video exists; the other
        // two strings stay null.
        String actorsAsString = (dirtyFlags & 0x200L) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getActors() : null;
        String athletesAsString = (dirtyFlags & 0x100L) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getAthletes() : null;
        String commentatorsAsString = (dirtyFlags & 0x400L) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getCommentators() : null;
        String directorsAsString = (dirtyFlags & 0x80L) != 0 && viewModelLiveVideoMainGetValue != null ? viewModelLiveVideoMainGetValue.getDirectors() : null;
        long bindDirtyFlags = dirtyFlags & 0x7L;
        String athletesOrDirectors;
        String commentatorsOrActors;
        if (bindDirtyFlags != 0) {
            // directorsView shows athletes for live video and directors otherwise. commentatorsView
            // shows commentators for live video and actors otherwise.
            athletesOrDirectors = viewModelHasLiveBroadCast ? athletesAsString : directorsAsString;
            commentatorsOrActors = viewModelHasLiveBroadCast ? commentatorsAsString : actorsAsString;
        } else {
            commentatorsOrActors = null;
            athletesOrDirectors = null;
        }
        if (bindDirtyFlags != 0) {
            // The subtitle text and the subtitles label share one visibility flag, and the audio
            // text and the voices label share another, so each pair always shows or hides
            // together.
            TextViewBindingAdapter.setText(this.mboundView11, viewModelSubsInfo);
            BindingAdapters.setVisible(this.mboundView11, viewModelHasSubtitles);
            TextViewBindingAdapter.setText(this.statusView, txtStatusViewValue2);
            TextViewBindingAdapter.setText(this.commentatorsView, commentatorsOrActors);
            BindingAdapters.setVisible(this.bulletView, viewModelNoLiveBroadCast);
            BindingAdapters.setVisible(this.countriesView, viewModelNoLiveBroadCast);
            TextViewBindingAdapter.setText(this.countriesView, txtMainPresenterCountry);
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
            TextViewBindingAdapter.setText(this.dateView, releaseDateView2);
            TextViewBindingAdapter.setText(this.directorsView, athletesOrDirectors);
            BindingAdapters.setVisible(this.subtitlesView, viewModelHasSubtitles);
            BindingAdapters.setVisible(this.voicesLabelView, viewModelHasVoices);
            TextViewBindingAdapter.setText(this.audioView, viewModelAudioInfo);
            BindingAdapters.setVisible(this.audioView, viewModelHasVoices);
        }
    }
}
