/*
 * Binds a layout of player controls to a PlayerViewModel. Model LiveData fields are registered
 * under local ids 0 to 15 (13 is the included chromecast background binding), and a change sets
 * bit 1 << id in dirtyFlags. executeBindings takes and clears those bits under a lock, reads only
 * the LiveData whose bits are set, and writes visibility, text, image and card state. Some inputs
 * are read only after an earlier result sets an extra branch bit. The included binding is kept in
 * step by the lifecycle, invalidation and rebind methods, and five click listeners lead into
 * onClick.
 */
package com.belroro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.LottieAnimationView;
import com.belroro.entity.PlayBackEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.player.PlayerViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;
import com.belroro.widget.binding.BindingConverters;
import com.google.android.material.card.MaterialCardView;
import com.npaw.media3.exoplayer.R;

public class VMainPlayerControlsBindingImpl extends VMainPlayerControlsBinding implements OnClickListener.Listener {

    /**
     * Both tables are static, built once in the static block and handed to mapBindings by the
     * public constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The 24 slots hold every view mapBindings collects; the root at slot 0 includes one
        // layout, given by its layout resource id, whose binding lands in slot 14.
        includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        String[] includes = {"v_main_player_chromecast_background"};
        includedLayouts.setIncludes(0, includes, new int[]{14}, new int[]{2131558729});
        // Views mapped here by resource id fill slots 15 to 23; of these only 21 and 23 reach the
        // superclass, and the rest become locals in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.belroro.R.id.cnCastFadeSkip, 15);
        viewIdMap.put(com.belroro.R.id.imgCastState, 16);
        viewIdMap.put(com.belroro.R.id.layCastState, 17);
        viewIdMap.put(R.id.exo_rew, 18);
        viewIdMap.put(R.id.exo_play_pause, 19);
        viewIdMap.put(R.id.exo_ffwd, 20);
        viewIdMap.put(com.belroro.R.id.numberLabelLayout, 21);
        viewIdMap.put(R.id.exo_position, 22);
        viewIdMap.put(R.id.exo_progress, 23);
    }

    /**
     * Bits 0x1 to 0x8000 mark the sixteen observed fields, 0x10000 a new view model and 0x20000 a
     * full rebind. Bits from 0x40000 upward are set only inside executeBindings() to record branch outcomes for
     * its later steps.
     */
    public long dirtyFlags;
    /**
     * These views are bound only in this class, each taken from a fixed slot of the mapBindings
     * array and assigned once in the constructor.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView durationText2;
    @NonNull
    public final ConstraintLayout controlsContainer;
    @NonNull
    public final ConstraintLayout seekContainer;
    @NonNull
    public final AppCompatImageView playPauseButton;
    @NonNull
    public final TextView liveLabel;

    // OnClickListener Listeners
    @Nullable
    public final OnClickListener onPlayClickListener;
    @Nullable
    public final OnClickListener onRewindClickListener;
    @Nullable
    public final OnClickListener onFastForwardClickListener;
    @Nullable
    public final OnClickListener onMuteClickListener;
    @Nullable
    public final OnClickListener onFullscreenClickListener;

    /**
     * mapBindings fills a 24-slot array from the root using includedLayouts and viewIdMap, and the
     * private constructor casts each slot to its view type.
     */
    public VMainPlayerControlsBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 24, includedLayouts, viewIdMap));
    }

    private VMainPlayerControlsBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root, Object[] bindingComponents) {
        // Slot numbers must agree with the static tables: slot 14 is the included chromecast
        // background binding, and slots 21 and 23 come from viewIdMap. A mismatch fails here with
        // a ClassCastException.
        super(bindings, root, (AppCompatImageView) bindingComponents[6], (TextView) bindingComponents[12],
                (DefaultTimeBar) bindingComponents[23], (AppCompatImageView) bindingComponents[9],
                (AppCompatImageView) bindingComponents[4], (VMainPlayerChromecastBackgroundBinding) bindingComponents[14],
                (MaterialCardView) bindingComponents[8], (LinearLayout) bindingComponents[21], (TextView) bindingComponents[13],
                (FrameLayout) bindingComponents[11]);
        // views without an own field are only type-checked
        ConstraintLayout castFadeSkip = (ConstraintLayout) bindingComponents[15];
        AppCompatImageView fastForwardButton = (AppCompatImageView) bindingComponents[20];
        AppCompatImageView exoPlayPauseButton = (AppCompatImageView) bindingComponents[19];
        TextView exoPositionText = (TextView) bindingComponents[22];
        AppCompatImageView rewindButton = (AppCompatImageView) bindingComponents[18];
        LottieAnimationView castStateImage = (LottieAnimationView) bindingComponents[16];
        ConstraintLayout castStateLayout = (ConstraintLayout) bindingComponents[17];
        // -1 marks every bit, but invalidateAll() at the end overwrites it with 0x20000 alone.
        this.dirtyFlags = -1L;
        // Each bound view's tag is reset to null before setRootTag stores this binding on the
        // root.
        this.playButton.setTag(null);
        this.positionText.setTag(null);
        this.nextButton.setTag(null);
        ((ConstraintLayout) bindingComponents[0]).setTag(null);
        this.frameLayout = (FrameLayout) bindingComponents[1];
        this.frameLayout.setTag(null);
        this.durationText2 = (TextView) bindingComponents[10];
        this.durationText2.setTag(null);
        this.controlsContainer = (ConstraintLayout) bindingComponents[2];
        this.controlsContainer.setTag(null);
        this.seekContainer = (ConstraintLayout) bindingComponents[3];
        this.seekContainer.setTag(null);
        this.playPauseButton = (AppCompatImageView) bindingComponents[5];
        this.playPauseButton.setTag(null);
        this.liveLabel = (TextView) bindingComponents[7];
        this.liveLabel.setTag(null);
        this.previousButton.setTag(null);
        // The included binding is registered as contained in this one only when slot 14 held a
        // binding.
        ViewDataBinding background = this.chromecastBackground;
        if (background != null) {
            setContainedBinding(background);
        }
        this.cardContainer.setTag(null);
        this.durationText.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // OnClickListener Listeners
        this.onPlayClickListener = new OnClickListener(this, 3);
        this.onRewindClickListener = new OnClickListener(this, 4);
        this.onFastForwardClickListener = new OnClickListener(this, 5);
        this.onMuteClickListener = new OnClickListener(this, 1);
        this.onFullscreenClickListener = new OnClickListener(this, 2);
        // The first executeBindings after this runs every branch and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1 << n, so id 4 (liveOffset) sets 0x10. The ids match the first
        // argument of each updateLiveDataRegistration call, and any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x1L);
            }
            case 1: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x2L);
            }
            case 2: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x4L);
            }
            case 3: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x8L);
            }
            case 4: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x10L);
            }
            case 5: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x20L);
            }
            case 6: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x40L);
            }
            case 7: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x80L);
            }
            case 8: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x100L);
            }
            case 9: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x200L);
            }
            case 10: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x400L);
            }
            case 11: {
                // isAds is declared as plain LiveData in the view model, so this case casts to
                // LiveData rather than MutableSafeLiveData.
                return onChange((LiveData<?>) object, fieldId, 0x800L);
            }
            case 12: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x1000L);
            }
            case 13: {
                // No mask tested in executeBindings includes 0x2000, so this bit only shows in
                // hasPendingBindings until the next pass clears it.
                return onChange((VMainPlayerChromecastBackgroundBinding) object, fieldId, 0x2000L);
            }
            case 14: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x4000L);
            }
            case 15: {
                return onChange((MutableSafeLiveData<?>) object, fieldId, 0x8000L);
            }
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks anything; any other id returns false and leaves dirtyFlags alone. The
     * OR runs under the lock executeBindings uses to take and clear the flags, so a change cannot
     * be lost between the two.
     */
    private boolean onChange(Object object, int fieldId, long flag) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives while views are updated
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reading the model once into a local keeps one pass on one model even if setViewModel
        // runs meanwhile.
        PlayerViewModel mViewModel = this.mViewModel;
        // Every view write below is guarded by the same mask as the step that computes its value,
        // so these false and null defaults never reach a view whose inputs were not reread.
        boolean notMiniPlayer = false;
        Boolean miniPlayerValue = null;
        boolean playPauseVisible = false;
        boolean live = false;
        String progressText = null;
        boolean ads = false;
        String imageUrl = null;
        boolean notAds = false;
        boolean frameVisible = false;
        boolean positionVisible = false;
        String liveLabelText = null;
        boolean playButtonVisible = false;
        String timeText = null;
        boolean showDuration = false;
        boolean cardActive = false;
        boolean previousVisible = false;
        MutableSafeLiveData<Boolean> isMiniPlayer = null;

        // 0x3dfff covers the view model bit, the rebind bit and every field bit except 0x2000, the
        // included binding's bit.
        if ((dirtyFlags & 0x3dfffL) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                MutableSafeLiveData<Boolean> isCastConnected = null;
                if (mViewModel != null) {
                    isCastConnected = mViewModel.isCastConnected;
                }
                // Registering under id 0 routes later changes of isCastConnected to case 0 of
                // onFieldChange; with no view model, null is passed.
                updateLiveDataRegistration(0, isCastConnected);
                // safeUnbox turns a null LiveData or value into false, so previousButton gets a
                // false visible flag until isCastConnected holds true.
                previousVisible = safeUnbox(isCastConnected != null ? isCastConnected.getValue() : null);
            }
            // Mask 0x30006 joins playBackEntity (0x2) and contentCurrentTime (0x4), since the
            // progress text needs both.
            if ((dirtyFlags & 0x30006L) != 0L) {
                MutableSafeLiveData<PlayBackEntity> playBackEntity = null;
                MutableSafeLiveData<Double> contentCurrentTime = null;
                if (mViewModel != null) {
                    playBackEntity = mViewModel.playBackEntity;
                    contentCurrentTime = mViewModel.contentCurrentTime;
                }
                updateLiveDataRegistration(1, playBackEntity);
                updateLiveDataRegistration(2, contentCurrentTime);
                PlayBackEntity entity = null;
                if (playBackEntity != null) {
                    entity = playBackEntity.getValue();
                }
                Double currentTime = null;
                if (contentCurrentTime != null) {
                    currentTime = contentCurrentTime.getValue();
                }
                double contentDuration = entity != null ? entity.contentDuration : 0.0;
                // Only the duration is multiplied by 1000: a contentDuration of 90.0 goes in as
                // 90000.0, while the current time goes in unchanged. A missing entity or time
                // counts as 0.0.
                progressText = BindingConverters.formatProgress(currentTime != null ? currentTime.doubleValue() : 0.0, contentDuration * 1000.0);
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                MutableSafeLiveData<Boolean> isPlaybackVisible = null;
                if (mViewModel != null) {
                    isPlaybackVisible = mViewModel.isPlaybackVisible;
                }
                updateLiveDataRegistration(3, isPlaybackVisible);
                playButtonVisible = safeUnbox(isPlaybackVisible != null ? isPlaybackVisible.getValue() : null);
            }
            long liveOffsetDirty = dirtyFlags & 0x30010L;
            if (liveOffsetDirty != 0L) {
                MutableSafeLiveData<Integer> liveOffset = null;
                if (mViewModel != null) {
                    liveOffset = mViewModel.liveOffset;
                }
                updateLiveDataRegistration(4, liveOffset);
                // safeUnbox turns a null offset into 0, so no model or no value counts as a zero
                // offset.
                boolean offsetIsZero = safeUnbox(liveOffset != null ? liveOffset.getValue() : null) == 0;
                if (liveOffsetDirty != 0L) {
                    dirtyFlags |= offsetIsZero ? 0x80000L : 0x40000L;
                }
                // The text is one of two string resources, chosen by whether the offset is zero;
                // it is written whatever the label's visible flag is.
                liveLabelText = this.liveLabel.getResources().getString(offsetIsZero ? 2131886819 : 2131886818);
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                MutableSafeLiveData<String> imageUrlData = null;
                if (mViewModel != null) {
                    imageUrlData = mViewModel.imageUrl;
                }
                updateLiveDataRegistration(5, imageUrlData);
                if (imageUrlData != null) {
                    imageUrl = imageUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                MutableSafeLiveData<Boolean> showDurationData = null;
                if (mViewModel != null) {
                    showDurationData = mViewModel.showDuration;
                }
                updateLiveDataRegistration(6, showDurationData);
                showDuration = safeUnbox(showDurationData != null ? showDurationData.getValue() : null);
                // positionText and durationText always get opposite visible flags: showDuration
                // true gives durationText true and positionText false, and a null value does the
                // reverse.
                positionVisible = !showDuration;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                MutableSafeLiveData<Boolean> isCardActive = null;
                if (mViewModel != null) {
                    isCardActive = mViewModel.isCardActive;
                }
                updateLiveDataRegistration(7, isCardActive);
                cardActive = safeUnbox(isCardActive != null ? isCardActive.getValue() : null);
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                MutableSafeLiveData<Long> displayTime = null;
                if (mViewModel != null) {
                    displayTime = mViewModel.displayTime;
                }
                updateLiveDataRegistration(9, displayTime);
                Long timeValue = null;
                if (displayTime != null) {
                    timeValue = displayTime.getValue();
                }
                // A null displayTime or value is formatted as 0L.
                timeText = BindingConverters.formatTime(timeValue == null ? 0L : timeValue.longValue());
            }
            // 0x38c00 covers isCastControlsShown (0x400), isAds (0x800) and isMiniPlayer (0x8000),
            // all inputs of the cast-controls flag. A change to any of them rereads isAds and
            // resets the ads outcome bits.
            long adsDirty = dirtyFlags & 0x38c00L;
            if (adsDirty != 0L) {
                LiveData<Boolean> isAds = null;
                if (mViewModel != null) {
                    isAds = mViewModel.isAds;
                }
                updateLiveDataRegistration(11, isAds);
                ads = safeUnbox(isAds != null ? isAds.getValue() : null);
                // These outcome bits steer the later steps. 0x200000 (ads) makes executeBindings() read
                // isCastControlsShown, and 0x2000000 (no ads) makes it read isMiniPlayer for the
                // seek bar.
                if (adsDirty != 0L) {
                    if (ads) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // 0x38800 drops isCastControlsShown and keeps the two inputs of the seek bar flag,
                // isAds and isMiniPlayer.
                long seekDirty = dirtyFlags & 0x38800L;
                if (seekDirty != 0L) {
                    notAds = !ads;
                    if (seekDirty != 0L) {
                        if (!ads) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x31000L) != 0L) {
                MutableSafeLiveData<Boolean> isPlayPauseVisible = null;
                if (mViewModel != null) {
                    isPlayPauseVisible = mViewModel.isPlayPauseVisible;
                }
                updateLiveDataRegistration(12, isPlayPauseVisible);
                // A null model or value gives playPauseButton a false visible flag.
                playPauseVisible = safeUnbox(isPlayPauseVisible != null ? isPlayPauseVisible.getValue() : null);
            }
            // 0x3c100 covers hideLiveLabel (0x100), isLive (0x4000) and isMiniPlayer (0x8000), the
            // inputs of the live label's visible flag.
            long liveDirty = dirtyFlags & 0x3c100L;
            if (liveDirty != 0L) {
                MutableSafeLiveData<Boolean> isLive = null;
                if (mViewModel != null) {
                    isLive = mViewModel.isLive;
                }
                updateLiveDataRegistration(14, isLive);
                live = safeUnbox(isLive != null ? isLive.getValue() : null);
                if (liveDirty != 0L) {
                    // Only 0x8000000 (live) leads to hideLiveLabel being registered and read
                    // below; when not live it is skipped for this pass.
                    dirtyFlags |= live ? 0x8000000L : 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x38000L) != 0L) {
                if (mViewModel != null) {
                    isMiniPlayer = mViewModel.isMiniPlayer;
                }
                // isMiniPlayer (id 15) can be registered at three places in one pass, each time
                // with the same LiveData from mViewModel.
                updateLiveDataRegistration(15, isMiniPlayer);
                if (isMiniPlayer != null) {
                    miniPlayerValue = isMiniPlayer.getValue();
                }
                // A null value unboxes to false, so frameLayout's flag stays true unless
                // isMiniPlayer holds true.
                notMiniPlayer = !safeUnbox(miniPlayerValue);
                frameVisible = notMiniPlayer;
            }
        }

        // hideLiveLabel (id 8) and isCastControlsShown (id 10) have no step in the block above;
        // they are read only here, once isLive or isAds shows they can matter.
        boolean liveLabelShown = false;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            MutableSafeLiveData<Boolean> hideLiveLabel = null;
            if (mViewModel != null) {
                hideLiveLabel = mViewModel.hideLiveLabel;
            }
            updateLiveDataRegistration(8, hideLiveLabel);
            // A null hideLiveLabel counts as not hidden, giving liveLabelShown true.
            liveLabelShown = !safeUnbox(hideLiveLabel != null ? hideLiveLabel.getValue() : null);
        }

        boolean castControlsShown = false;
        if ((dirtyFlags & 0x200000L) != 0L) {
            MutableSafeLiveData<Boolean> isCastControlsShown = null;
            if (mViewModel != null) {
                isCastControlsShown = mViewModel.isCastControlsShown;
            }
            updateLiveDataRegistration(10, isCastControlsShown);
            castControlsShown = safeUnbox(isCastControlsShown != null ? isCastControlsShown.getValue() : null);
        }

        // When only isAds changed, the first block skipped isMiniPlayer and notMiniPlayer is still
        // false; this read supplies it for the seek bar.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (mViewModel != null) {
                isMiniPlayer = mViewModel.isMiniPlayer;
            }
            updateLiveDataRegistration(15, isMiniPlayer);
            if (isMiniPlayer != null) {
                miniPlayerValue = isMiniPlayer.getValue();
            }
            notMiniPlayer = !safeUnbox(miniPlayerValue);
        }

        // castControlsShown is forced false without ads, so the controls need both isAds and
        // isCastControlsShown. Bit 0x20000000 then marks a true result so isMiniPlayer is read
        // below.
        long adsDirty = dirtyFlags & 0x38c00L;
        if (adsDirty != 0L) {
            if (!ads) {
                castControlsShown = false;
            }
            if (adsDirty != 0L) {
                dirtyFlags |= castControlsShown ? 0x20000000L : 0x10000000L;
            }
        } else {
            castControlsShown = false;
        }

        // The seek bar flag is true only with no ads and no mini player: isAds false and
        // isMiniPlayer false give true, and isAds true gives false whatever isMiniPlayer holds.
        boolean seekVisible = ((dirtyFlags & 0x38800L) != 0L && notAds) ? notMiniPlayer : false;

        long liveDirty = dirtyFlags & 0x3c100L;
        if (liveDirty != 0L) {
            // isLive false forces the label flag off whatever hideLiveLabel holds; bit 0x800000
            // marks a shown label so isMiniPlayer is read for it.
            if (!live) {
                liveLabelShown = false;
            }
            if (liveDirty != 0L) {
                dirtyFlags |= liveLabelShown ? 0x800000L : 0x400000L;
            }
        } else {
            liveLabelShown = false;
        }

        // 0x20800000 joins the controls-shown bit 0x20000000 and the label-shown bit 0x800000, so
        // isMiniPlayer is read here only when one of those flags may turn true.
        if ((dirtyFlags & 0x20800000L) != 0L) {
            if (mViewModel != null) {
                isMiniPlayer = mViewModel.isMiniPlayer;
            }
            updateLiveDataRegistration(15, isMiniPlayer);
            if (isMiniPlayer != null) {
                miniPlayerValue = isMiniPlayer.getValue();
            }
            notMiniPlayer = !safeUnbox(miniPlayerValue);
        }

        long liveLabelDirty = dirtyFlags & 0x3c100L;
        // Worked case: isLive true, hideLiveLabel false and isMiniPlayer false give liveLabelShown
        // true and notMiniPlayer true, so the flag is true; isMiniPlayer true turns it false.
        boolean liveLabelVisible = (liveLabelDirty != 0L && liveLabelShown) ? notMiniPlayer : false;

        long controlsDirty = dirtyFlags & 0x38c00L;
        // The cast-controls flag is true only with ads, isCastControlsShown true and isMiniPlayer
        // not true; every other case gives false.
        boolean controlsVisible = controlsDirty != 0L ? (castControlsShown ? notMiniPlayer : false) : false;

        // Listeners are attached only on 0x20000, which invalidateAll() sets; setViewModel alone does not
        // reattach them. They read mViewModel at click time, so a new model needs no new
        // listeners.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // The onClick case each view reaches: playButton 3, playPauseButton 2, liveLabel 4,
            // previousButton 1 and contentFrame 5.
            this.playButton.setOnClickListener(this.onPlayClickListener);
            this.playPauseButton.setOnClickListener(this.onFullscreenClickListener);
            this.liveLabel.setOnClickListener(this.onRewindClickListener);
            this.previousButton.setOnClickListener(this.onMuteClickListener);
            this.contentFrame.setOnClickListener(this.onFastForwardClickListener);
        }

        if ((dirtyFlags & 0x30008L) != 0L) {
            BindingAdapters.setVisible(this.playButton, playButtonVisible);
        }

        if ((dirtyFlags & 0x30040L) != 0L) {
            BindingAdapters.setVisible(this.positionText, positionVisible);
            BindingAdapters.setVisible(this.durationText, showDuration);
        }

        if ((dirtyFlags & 0x30020L) != 0L) {
            AppCompatImageView nextButton = this.nextButton;
            // The URL goes to nextButton through loadImage together with a dimension resource; a
            // null URL is passed on unchanged.
            BindingAdapters.loadImage(nextButton, imageUrl, nextButton.getResources().getDimension(2131165339), null, false);
        }

        if ((dirtyFlags & 0x38000L) != 0L) {
            BindingAdapters.setVisible(this.frameLayout, frameVisible);
        }

        if ((dirtyFlags & 0x30200L) != 0L) {
            // durationText2 shows the formatted displayTime, while durationText below shows the
            // progress text.
            TextViewBindingAdapter.setText(this.durationText2, timeText);
        }

        if (controlsDirty != 0L) {
            BindingAdapters.setVisible(this.controlsContainer, controlsVisible);
        }

        if ((dirtyFlags & 0x38800L) != 0L) {
            BindingAdapters.setVisible(this.seekContainer, seekVisible);
        }

        if ((dirtyFlags & 0x31000L) != 0L) {
            BindingAdapters.setVisible(this.playPauseButton, playPauseVisible);
        }

        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.liveLabel, liveLabelText);
        }

        if (liveLabelDirty != 0L) {
            BindingAdapters.setVisible(this.liveLabel, liveLabelVisible);
        }

        if ((dirtyFlags & 0x30001L) != 0L) {
            BindingAdapters.setVisible(this.previousButton, previousVisible);
        }

        if ((dirtyFlags & 0x30000L) != 0L) {
            // 0x30000 means a new view model or a full rebind; the included binding gets the same
            // model, null included.
            this.chromecastBackground.setViewModel(mViewModel);
        }

        if ((dirtyFlags & 0x30080L) != 0L) {
            BindingAdapters.setCardActive(this.cardContainer, cardActive);
        }

        if ((dirtyFlags & 0x30006L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, progressText);
        }

        // Runs the included binding's pending work after this binding's views are set.
        executeBindingsOn(chromecastBackground);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending field bits are replaced by 0x20000, which
            // every value mask above includes, so the next pass recomputes everything. The
            // included binding is invalidated too, before the rebind request.
            dirtyFlags = 0x20000L;
        }
        this.chromecastBackground.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the included binding has any.
        if (chromecastBackground.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.chromecastBackground.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10000 is in every value mask, so the next pass rereads and re-registers each
            // LiveData from the new model.
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void onClick(View v, int viewId) {
        PlayerViewModel viewModel;
        switch (viewId) {
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayButtonClick();
                }
            }
            break;
            case 4: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onLiveLabelClick();
                }
            }
            break;
            case 5: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    MutableSafeLiveData<Boolean> isVisible = viewModel.showDuration;
                    // Passes the negation of the current showDuration value to its i method;
                    // showDuration is what picks between positionText and durationText in
                    // executeBindings.
                    boolean visible = isVisible.getValue();
                    isVisible.i(!visible);
                }
            }
            break;
            case 1: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    Boolean hidden = Boolean.FALSE;
                    // Passes Boolean.FALSE to k on isCastOverlayShown and isCastControlsShown,
                    // then calls startPlayback with the current entity's contentId and isLive.
                    viewModel.isCastOverlayShown.k(hidden);
                    viewModel.isCastControlsShown.k(hidden);
                    MutableSafeLiveData<PlayBackEntity> playBackEntity = viewModel.playBackEntity;
                    PlayBackEntity entity = playBackEntity.getValue();
                    boolean isLive = playBackEntity.getValue().isLive;
                    viewModel.playbackController.startPlayback(entity.contentId, isLive);
                }
            }
            break;
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onPlayPauseButtonClick();
                }
            }
            break;
        }
    }
}
