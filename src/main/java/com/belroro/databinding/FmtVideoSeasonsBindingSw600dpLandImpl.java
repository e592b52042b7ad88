/*
 * Binds a video seasons screen layout to a VideoSeasonsViewModel. The model's LiveData values
 * drive texts, images, visibility, pull-to-refresh state and the checked season, and click and
 * refresh callbacks route back into the model. Setters and LiveData observers only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits, updates only
 * the views whose bits are set, and then runs the seven included bindings. The constructor builds
 * view references from the mapped bindings array and ends with invalidateAll, so the first pass
 * binds everything.
 */
package com.belroro.databinding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belroro.entity.NetErrorEntity;
import com.belroro.entity.SeasonsEntity;
import com.belroro.generated.callback.Function0;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.video.seasons.VideoSeasonsViewModel;
import com.belroro.repositories.models.AgeMarkData;
import com.belroro.repositories.models.LineItem;
import com.belroro.repositories.models.Video;
import com.belroro.repositories.models.VideoAssets;
import com.belroro.repositories.models.WatchContext;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.utils.OnForceRefreshListener;
import com.belroro.widget.CheckableButtonGroupView;
import com.belroro.widget.GeoErrorView;
import com.belroro.widget.InternetProblemView;
import com.belroro.widget.binding.BindingAdapters;

/**
 * Implements both generated callback listeners so that the Function0 and OnClickListener instances
 * built in the constructor dispatch back to run() and onClick() here.
 */
public class FmtVideoSeasonsBindingSw600dpLandImpl extends FmtVideoSeasonsBinding 
implements Function0.Listener, OnClickListener.Listener {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   public static final SparseIntArray viewsWithIds;
   /**
    * Bit mask of pending work. Bit n (1 << n) marks local field n from onFieldChange() as changed. 0x1000
    * (4096) marks a view-model swap and 0x2000 (8192) a full invalidation. Guard it with
    * synchronized(this).
    */
   public long dirtyFlags;
   @NonNull
   public final FrameLayout prevSeasonButton;
   @NonNull
   public final AppCompatImageView prevSeasonIcon;
   @NonNull
   public final FrameLayout nextSeasonButton;
   @NonNull
   public final AppCompatImageView nextSeasonIcon;
   @NonNull
   public final TextView yearText;
   @NonNull
   public final TextView genreText;
   @NonNull
   public final TextView ageRatingText;
   @NonNull
   public final FrameLayout primaryLineItemContainer;
   @NonNull
   public final FrameLayout secondaryLineItemContainer;
   @Nullable
   public final VVideoInfoLongDescBinding longDescBinding;
   @Nullable
   public final FmtVideoInfoSkeletonBinding infoSkeletonBinding;
   @NonNull
   public final FrameLayout watchButtonContainer;
   @NonNull
   public final FrameLayout favoriteButtonContainer;
   @NonNull
   public final GeoErrorView geoErrorView;
   @NonNull
   public final FrameLayout contentContainer;
   @NonNull
   public final ConstraintLayout bannerContainer;
   @Nullable
   public final VBannerLogoBinding bannerLogoBinding;
   /**
    * Wraps this binding as a Function0 whose invocation calls run(). executeBindings hands it to
    * BindingAdapters.setOnRefresh for swipeRefresh.
    */
   @Nullable
   public final Function0 refreshCallback;
   /**
    * Built with source id 5, so its clicks reach case 5 of onClick.
    */
   @Nullable
   public final OnClickListener onWatchClickListener;
   /**
    * Built with source id 2 and attached to seasonsContainer, so its clicks reach case 2 of
    * onClick.
    */
   @Nullable
   public final OnClickListener onTabClickListener;
   @Nullable
   public final OnClickListener onPrevClickListener;
   @Nullable
   public final OnClickListener onFavoriteClickListener;
   /**
    * Built with source id 4, so its clicks reach case 4 of onClick.
    */
   @Nullable
   public final OnClickListener onNextClickListener;


   public FmtVideoSeasonsBindingSw600dpLandImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // mapBindings walks the view tree and fills an array of 43 slots, indexes 0 to 42, which the
      // private constructor casts into typed fields.
      this(component, view, ViewDataBinding.mapBindings(component, view, 43, includedLayouts, viewsWithIds));
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs, because the 0x2000 bit appears in every guard in
         // executeBindings and so already covers any earlier bits.
         this.dirtyFlags = 8192L;
      }

      // Included bindings keep their own dirty state, so each must be invalidated separately or
      // its views would keep stale values.
      this.infoSkeletonBinding.invalidateAll();
      this.bannerGradient.invalidateAll();
      this.bannerLogoBinding.invalidateAll();
      this.infoDesc.invalidateAll();
      this.longDescBinding.invalidateAll();
      this.trailerView.invalidateAll();
      this.seasonsList.invalidateAll();
      // Schedules executeBindings instead of running it inline, so several changes in a row end in
      // one binding pass.
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      // The lock is held only to read the flags. The nested checks run outside it so no other
      // binding's lock is taken while holding this one.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Reports pending work if this binding or any of the seven included bindings has unbound
      // changes.
      if(this.infoSkeletonBinding.hasPendingBindings()) {
         return true;
      } else if(this.bannerGradient.hasPendingBindings()) {
         return true;
      } else if(this.bannerLogoBinding.hasPendingBindings()) {
         return true;
      } else if(this.infoDesc.hasPendingBindings()) {
         return true;
      } else if(this.longDescBinding.hasPendingBindings()) {
         return true;
      } else if(this.trailerView.hasPendingBindings()) {
         return true;
      } else {
         return this.seasonsList.hasPendingBindings()?true:false;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean seasonsChanged = false;
      boolean infoDescChanged = false;
      boolean netErrorChanged = false;
      boolean seasonsListChanged = false;
      boolean checkedPositionChanged = false;
      boolean watchContextChanged = false;
      boolean lineItemChanged = false;
      boolean refreshingChanged = false;
      boolean trailerChanged = false;
      boolean bannerGradientChanged = false;
      boolean contentVisibleChanged = false;
      // localFieldId is the id given to updateLiveDataRegistration. Ids 0, 2, 4, 5, 6, 7, 10 and
      // 11 are model LiveData, and ids 1, 3, 8 and 9 are included bindings. Each case sets bit 1
      // << id only when fieldId is 0, the id for a change to the whole object, and returns true so
      // the library requests a rebind. Any other fieldId returns false and changes nothing.
      switch(localFieldId) {
      case 0:
         MutableSafeLiveData seasonsData = (MutableSafeLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
            seasonsChanged = true;
         }

         return seasonsChanged;
      case 1:
         VVideoInfoDescBinding infoDescBinding = (VVideoInfoDescBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
            infoDescChanged = true;
         }

         return infoDescChanged;
      case 2:
         MutableSafeLiveData netErrorData = (MutableSafeLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
            netErrorChanged = true;
         }

         return netErrorChanged;
      case 3:
         VVideoSeasonsBinding seasonsListBinding = (VVideoSeasonsBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
            seasonsListChanged = true;
         }

         return seasonsListChanged;
      case 4:
         MutableSafeLiveData checkedPositionData = (MutableSafeLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }
            checkedPositionChanged = true;
         }

         return checkedPositionChanged;
      case 5:
         LiveData watchContextData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
            watchContextChanged = true;
         }

         return watchContextChanged;
      case 6:
         LiveData lineItemData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }
            lineItemChanged = true;
         }

         return lineItemChanged;
      case 7:
         LiveData refreshingData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
            }
            refreshingChanged = true;
         }

         return refreshingChanged;
      case 8:
         VSeasonTrailerBinding trailerBinding = (VSeasonTrailerBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
            }
            trailerChanged = true;
         }

         return trailerChanged;
      case 9:
         VVideoInfoBannerGradientBinding gradientBinding = (VVideoInfoBannerGradientBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 512L;
            }
            bannerGradientChanged = true;
         }

         return bannerGradientChanged;
      case 10:
         MutableSafeLiveData contentVisibleData = (MutableSafeLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1024L;
            }
            contentVisibleChanged = true;
         }

         return contentVisibleChanged;
      // Id 11 is the video LiveData registered in executeBindings. Its bit 2048 drives the year,
      // genre, age, banner and background bindings.
      case 11:
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2048L;
            }
            return true;
         }

         return false;
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      // Included bindings observe their own LiveData, so each needs the same owner. Otherwise
      // their observers would never become active.
      super.setLifecycleOwner(owner);
      this.infoSkeletonBinding.setLifecycleOwner(owner);
      this.bannerGradient.setLifecycleOwner(owner);
      this.bannerLogoBinding.setLifecycleOwner(owner);
      this.infoDesc.setLifecycleOwner(owner);
      this.longDescBinding.setLifecycleOwner(owner);
      this.trailerView.setLifecycleOwner(owner);
      this.seasonsList.setLifecycleOwner(owner);
   }

   @Override
   public final void setViewModel(@Nullable VideoSeasonsViewModel model) {
      // The field is assigned before the flag is set, so the rebind that follows reads the new
      // model.
      this.mViewModel = model;
      synchronized(this) {
         // Bit 4096 is in every model-dependent guard (all of them include 0x3000), so a new model
         // re-reads every LiveData and re-registers every observer.
         this.dirtyFlags |= 4096L;
      }

      // Notifies observers of bindable property id 14, then schedules the rebind.
      this.notifyPropertyChanged(14);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock in one step. A change that lands while the views
      // are being bound sets fresh bits and causes another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      VideoSeasonsViewModel model = this.mViewModel;
      String playName;
      String playContext;
      String threeUniqueGenre;
      boolean yearVisible;
      NetErrorEntity netError;
      int checkedPosition;
      VideoAssets assets;
      OnForceRefreshListener refreshListener;
      boolean videoNotEmpty;
      String title;
      boolean empty;
      boolean hasLineItem;
      boolean refreshing;
      String background;
      boolean genreEmpty;
      String year;
      String seasonsTitle;
      String ageText;
      boolean contentVisible;
      boolean lineItemEmpty;
      // 0x3cf5 is bits 0, 2, 4, 5, 6, 7, 10 and 11 plus the model-swap and full-invalidation bits.
      // Bits 1, 3, 8 and 9, the included bindings, are left out, because those changes only need
      // the executeBindingsOn calls at the end. For example, flags of 0x100 skip this whole block.
      if((dirtyFlags & 0x3cf5L) != 0L) {
         // Each guard pairs one field bit with 0x3000. For flags of 0x40, only the current-trailer
         // branch below re-reads its LiveData, and the other values keep their defaults, whose
         // setters are skipped by the same guards further down.
         if((dirtyFlags & 0x3001L) != 0L) {
            MutableSafeLiveData<SeasonsEntity> seasonsData;
            if(model != null) {
               seasonsData = model.getSeasons();
            } else {
               seasonsData = null;
            }
            // Moves the observer for local field 0 to the current LiveData, dropping any earlier
            // one, so a later value change comes back through onFieldChange case 0.
            this.updateLiveDataRegistration(0, seasonsData);
            SeasonsEntity seasons;
            if(seasonsData != null) {
               seasons = seasonsData.getValue();
            } else {
               seasons = null;
            }
            if(seasons != null) {
               seasonsTitle = seasons.getTitle();
            } else {
               seasonsTitle = null;
            }
         } else {
            seasonsTitle = null;
         }
         if((dirtyFlags & 0x3004L) != 0L) {
            MutableSafeLiveData<NetErrorEntity> netErrorData;
            if(model != null) {
               netErrorData = model.getError();
            } else {
               netErrorData = null;
            }
            this.updateLiveDataRegistration(2, netErrorData);
            if(netErrorData != null) {
               netError = netErrorData.getValue();
            } else {
               netError = null;
            }
         } else {
            netError = null;
         }
         if((dirtyFlags & 0x3010L) != 0L) {
            MutableSafeLiveData<Integer> checkedPositionData;
            if(model != null) {
               checkedPositionData = model.getSelectedSeasonIndex();
            } else {
               checkedPositionData = null;
            }
            this.updateLiveDataRegistration(4, checkedPositionData);
            // safeUnbox turns a missing or null Integer into 0, so with no model the button group
            // is checked at position 0.
            checkedPosition = ViewDataBinding.safeUnbox(checkedPositionData != null ? checkedPositionData.getValue() : null);
         } else {
            checkedPosition = 0;
         }
         if((dirtyFlags & 0x3020L) != 0L) {
            LiveData watchContextData;
            if(model != null) {
               watchContextData = model.getWatchData();
            } else {
               watchContextData = null;
            }
            this.updateLiveDataRegistration(5, watchContextData);
            WatchContext watchContext;
            if(watchContextData != null) {
               watchContext = (WatchContext)watchContextData.getValue();
            } else {
               watchContext = null;
            }
            if(watchContext != null) {
               playName = watchContext.getPlayName();
               playContext = watchContext.getPlayContext();
            } else {
               playContext = null;
               playName = null;
            }
         } else {
            playContext = null;
            playName = null;
         }
         if((dirtyFlags & 0x3040L) != 0L) {
            LiveData lineItemData;
            if(model != null) {
               lineItemData = model.getCurrentTrailer();
            } else {
               lineItemData = null;
            }
            this.updateLiveDataRegistration(6, lineItemData);
            LineItem lineItem;
            if(lineItemData != null) {
               lineItem = (LineItem)lineItemData.getValue();
            } else {
               lineItem = null;
            }
            // A null LineItem gives lineItemEmpty false and hasLineItem true. Later this shows
            // progressFrame and the primary container and hides the secondary one.
            if(lineItem != null) {
               lineItemEmpty = lineItem.isEmpty();
            } else {
               lineItemEmpty = false;
            }
            hasLineItem = !lineItemEmpty;
         } else {
            lineItemEmpty = false;
            hasLineItem = false;
         }
         // The refresh listener has no LiveData of its own, so it is read only when the model is
         // swapped or everything is invalidated.
         if((dirtyFlags & 0x3000L) != 0L && model != null) {
            refreshListener = model.getOnForceRefresh();
         } else {
            refreshListener = null;
         }
         if((dirtyFlags & 0x3080L) != 0L) {
            MutableSafeLiveData<Boolean> refreshingData;
            if(model != null) {
               refreshingData = model.isLoading();
            } else {
               refreshingData = null;
            }
            this.updateLiveDataRegistration(7, refreshingData);
            refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
         } else {
            refreshing = false;
         }
         if((dirtyFlags & 0x3400L) != 0L) {
            MutableSafeLiveData<Boolean> contentVisibleData;
            if(model != null) {
               contentVisibleData = model.isEmpty();
            } else {
               contentVisibleData = null;
            }
            this.updateLiveDataRegistration(10, contentVisibleData);
            // Inverts the model's empty flag. A null value unboxes to false, which makes
            // contentVisible true.
            contentVisible = !ViewDataBinding.safeUnbox(contentVisibleData != null ? contentVisibleData.getValue() : null);
         } else {
            contentVisible = false;
         }
         if((dirtyFlags & 0x3800L) != 0L) {
            LiveData videoData;
            if(model != null) {
               videoData = model.getVideo();
            } else {
               videoData = null;
            }
            this.updateLiveDataRegistration(11, videoData);
            Video video;
            if(videoData != null) {
               video = (Video)videoData.getValue();
            } else {
               video = null;
            }
            AgeMarkData ageRestrictions;
            if(video != null) {
               assets = video.getAssets();
               ageRestrictions = video.getAgeRestrictions();
               title = video.getTitle();
               empty = video.isEmpty();
               threeUniqueGenre = video.getThreeUniqueGenre();
               year = video.getYear();
            } else {
               year = null;
               assets = null;
               ageRestrictions = null;
               title = null;
               empty = false;
               threeUniqueGenre = null;
            }
            background = assets != null ? assets.getHProductBackground() : null;
            // With no age restriction data the age is 0, and 0 is still formatted into the text
            // below, so ageRatingText is never left empty by this branch.
            int age = ageRestrictions != null ? ageRestrictions.getValue() : 0;
            videoNotEmpty = !empty;
            genreEmpty = TextUtils.isEmpty(threeUniqueGenre);
            boolean yearEmpty = TextUtils.isEmpty(year);
            // Formats a string resource with the age. The resources come from ageRatingText
            // because the binding has no context of its own.
            ageText = this.ageRatingText.getResources().getString(2131886121, Integer.valueOf(age));
            yearVisible = !yearEmpty;
         } else {
            genreEmpty = false;
            yearVisible = false;
            videoNotEmpty = false;
            empty = false;
            year = null;
            threeUniqueGenre = null;
            assets = null;
            title = null;
            ageText = null;
            background = null;
         }
      } else {
         genreEmpty = false;
         yearVisible = false;
         videoNotEmpty = false;
         checkedPosition = 0;
         refreshListener = null;
         playContext = null;
         playName = null;
         seasonsTitle = null;
         ageText = null;
         lineItemEmpty = false;
         refreshing = false;
         hasLineItem = false;
         background = null;
         empty = false;
         year = null;
         threeUniqueGenre = null;
         contentVisible = false;
         assets = null;
         title = null;
         netError = null;
      }
      // Model-wide hand-offs: the model goes to the button group and the included bindings, and
      // the refresh listener goes to both error views.
      if((dirtyFlags & 0x3000L) != 0L) {
         this.buttonGroup.setOnCheckedChangeCallback(model);
         this.infoDesc.setVideoDesc(model);
         this.seasonsList.setVideoSeasonsViewModel(model);
         this.trailerView.setViewModel(model);
         this.longDescBinding.setViewModel(model);
         this.geoErrorView.setOnRefresh(refreshListener);
         this.internetProblem.setOnRefresh(refreshListener);
      }
      // Applied after setOnCheckedChangeCallback in the block above whenever both run in the same
      // pass.
      if((dirtyFlags & 0x3010L) != 0L) {
         this.buttonGroup.setCheckedByPos(checkedPosition);
      }
      // Bindings that do not depend on the view model, set once after invalidateAll()
      if((dirtyFlags & 0x2000L) != 0L) {
         this.seasonsContainer.setOnClickListener(this.onTabClickListener);
         BindingAdapters.setOnRefresh(this.swipeRefresh, this.refreshCallback);
         this.infoDesc.setIsSeasons(Boolean.TRUE);
         this.prevSeasonButton.setOnClickListener(this.onPrevClickListener);
         AppCompatImageView prevIcon = this.prevSeasonIcon;
         // Both season arrows are tinted with the same color resource, resolved through the view's
         // own context.
         ImageViewCompat.setImageTintList(prevIcon, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(prevIcon, 2131100624)));
         this.nextSeasonButton.setOnClickListener(this.onNextClickListener);
         AppCompatImageView nextIcon = this.nextSeasonIcon;
         ImageViewCompat.setImageTintList(nextIcon, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(nextIcon, 2131100624)));
         this.watchButtonContainer.setOnClickListener(this.onWatchClickListener);
         this.favoriteButtonContainer.setOnClickListener(this.onFavoriteClickListener);
      }
      if((dirtyFlags & 0x3020L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, playName);
         TextViewBindingAdapter.setText(this.subtitleView, playContext);
      }
      if((dirtyFlags & 0x3001L) != 0L) {
         TextViewBindingAdapter.setText(this.headerText, seasonsTitle);
      }
      if((dirtyFlags & 0x3800L) != 0L) {
         AppCompatImageView backImage = this.backImage;
         // Passes the empty flag together with the background URL, so a video that reports itself
         // empty is also treated as empty when loading. The drawable resource is passed as the
         // image's fallback.
         BindingAdapters.loadImage(backImage, background, 0.0F, AppCompatResources.getDrawable(backImage.getContext(), 2131230873), null, empty);
         TextViewBindingAdapter.setText(this.yearText, year);
         BindingAdapters.setVisible(this.yearText, yearVisible);
         TextViewBindingAdapter.setText(this.genreText, threeUniqueGenre);
         BindingAdapters.setVisible(this.genreText, !genreEmpty);
         TextViewBindingAdapter.setText(this.ageRatingText, ageText);
         // The same empty flag drives the skeleton's loading state, and its inverse,
         // videoNotEmpty, shows the banner.
         this.infoSkeletonBinding.setLoading(empty);
         BindingAdapters.setVisible(this.bannerContainer, videoNotEmpty);
         this.bannerLogoBinding.setVideoAssets(assets);
         this.bannerLogoBinding.setLabel(title);
      }
      if((dirtyFlags & 0x3080L) != 0L) {
         BindingAdapters.setRefreshing(this.swipeRefresh, refreshing);
      }
      // Exactly one line item container is shown: the primary one when hasLineItem is true and the
      // secondary one when lineItemEmpty is true.
      if((dirtyFlags & 0x3040L) != 0L) {
         BindingAdapters.setVisible(this.progressFrame, hasLineItem);
         BindingAdapters.setVisible(this.primaryLineItemContainer, hasLineItem);
         BindingAdapters.setVisible(this.secondaryLineItemContainer, lineItemEmpty);
      }
      if((dirtyFlags & 0x3400L) != 0L) {
         BindingAdapters.setVisible(this.contentContainer, contentVisible);
      }
      if((dirtyFlags & 0x3004L) != 0L) {
         this.internetProblem.setStyle(netError);
      }
      // Runs after this binding has pushed the model into the included bindings, so they bind with
      // the values set above in the same pass.
      executeBindingsOn(infoSkeletonBinding);
      executeBindingsOn(bannerGradient);
      executeBindingsOn(bannerLogoBinding);
      executeBindingsOn(infoDesc);
      executeBindingsOn(longDescBinding);
      executeBindingsOn(trailerView);
      executeBindingsOn(seasonsList);
   }

   static {
      // 43 matches the bindings array size used by mapBindings.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(43);
      includedLayouts = layouts;
      // For example, the skeleton layout is included inside view 2, and its binding is stored in
      // slot 27 of the array.
      layouts.setIncludes(2, new String[]{"fmt_video_info_skeleton"}, new int[]{27}, new int[]{2131558500});
      includedLayouts.setIncludes(3, new String[]{"v_video_info_banner_gradient"}, new int[]{28}, new int[]{2131558752});
      includedLayouts.setIncludes(5, new String[]{"v_banner_logo"}, new int[]{29}, new int[]{2131558695});
      includedLayouts.setIncludes(18, new String[]{"v_video_info_desc"}, new int[]{30}, new int[]{2131558753});
      includedLayouts.setIncludes(19, new String[]{"v_video_info_long_desc"}, new int[]{31}, new int[]{2131558755});
      includedLayouts.setIncludes(20, new String[]{"v_season_trailer"}, new int[]{32}, new int[]{2131558748});
      includedLayouts.setIncludes(21, new String[]{"v_video_seasons"}, new int[]{33}, new int[]{2131558757});
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(2131362318, 34);
      viewsWithIds.put(2131362319, 35);
      viewsWithIds.put(2131362312, 36);
      viewsWithIds.put(2131362308, 37);
      viewsWithIds.put(2131362592, 38);
      viewsWithIds.put(2131362313, 39);
      viewsWithIds.put(2131362314, 40);
      viewsWithIds.put(2131362320, 41);
      viewsWithIds.put(2131362315, 42);
   }

   /**
    * 12 is the number of observable local fields; ids 0 to 11 are handled in onFieldChange().
    */
   private FmtVideoSeasonsBindingSw600dpLandImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 12, (VVideoInfoBannerGradientBinding)bindings[28], (CheckableButtonGroupView)bindings[10], (LinearLayout)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (FrameLayout)bindings[39], (FrameLayout)bindings[40], (ComposeView)bindings[42], (TextView)bindings[6], (AppCompatImageView)bindings[4], (NestedScrollView)bindings[34], (FrameLayout)bindings[41], (SwipeRefreshLayout)bindings[1], (FrameLayout)bindings[5], (FrameLayout)bindings[20], null, (VVideoInfoDescBinding)bindings[30], (VVideoSeasonsBinding)bindings[33], (VSeasonTrailerBinding)bindings[32], (InternetProblemView)bindings[25], null, null, null);
      // All bits set marks everything dirty. invalidateAll at the end of this constructor then
      // replaces this with 0x2000.
      this.dirtyFlags = -1L;
      // setContainedBinding ties an included binding to this one so that lifecycle and rebinding
      // requests reach it. The null check covers a binding slot that mapBindings left empty.
      if(this.bannerGradient != null) {
         ViewDataBinding gradient = this.bannerGradient;
         setContainedBinding(gradient);
      }

      // Clears the tags that data binding placed on these views to find them during mapping, so
      // the tags are free for other use.
      this.buttonGroup.setTag((Object)null);
      this.seasonsContainer.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.headerText.setTag((Object)null);
      this.backImage.setTag((Object)null);
      this.swipeRefresh.setTag((Object)null);
      this.errorFrame.setTag((Object)null);
      this.progressFrame.setTag((Object)null);
      if(this.infoDesc != null) {
         ViewDataBinding desc = this.infoDesc;
         setContainedBinding(desc);
      }

      if(this.seasonsList != null) {
         ViewDataBinding seasons = this.seasonsList;
         setContainedBinding(seasons);
      }

      if(this.trailerView != null) {
         ViewDataBinding trailer = this.trailerView;
         setContainedBinding(trailer);
      }

      // The root is kept only as a local, since its tag just needs clearing.
      ConstraintLayout root = (ConstraintLayout)bindings[0];
      root.setTag((Object)null);
      FrameLayout prevButton = (FrameLayout)bindings[11];
      this.prevSeasonButton = prevButton;
      prevButton.setTag((Object)null);
      AppCompatImageView prevIcon = (AppCompatImageView)bindings[12];
      this.prevSeasonIcon = prevIcon;
      prevIcon.setTag((Object)null);
      FrameLayout nextButton = (FrameLayout)bindings[13];
      this.nextSeasonButton = nextButton;
      nextButton.setTag((Object)null);
      AppCompatImageView nextIcon = (AppCompatImageView)bindings[14];
      this.nextSeasonIcon = nextIcon;
      nextIcon.setTag((Object)null);
      TextView year = (TextView)bindings[15];
      this.yearText = year;
      year.setTag((Object)null);
      TextView genre = (TextView)bindings[16];
      this.genreText = genre;
      genre.setTag((Object)null);
      TextView ageRating = (TextView)bindings[17];
      this.ageRatingText = ageRating;
      ageRating.setTag((Object)null);
      FrameLayout primaryContainer = (FrameLayout)bindings[18];
      this.primaryLineItemContainer = primaryContainer;
      primaryContainer.setTag((Object)null);
      FrameLayout secondaryContainer = (FrameLayout)bindings[19];
      this.secondaryLineItemContainer = secondaryContainer;
      secondaryContainer.setTag((Object)null);
      VVideoInfoLongDescBinding longDesc = (VVideoInfoLongDescBinding)bindings[31];
      this.longDescBinding = longDesc;
      if(longDesc != null) {
         VVideoInfoLongDescBinding longDescInclude = this.longDescBinding;
         setContainedBinding(longDescInclude);
      }

      FrameLayout skeletonFrame = (FrameLayout)bindings[2];
      skeletonFrame.setTag((Object)null);
      FmtVideoInfoSkeletonBinding skeleton = (FmtVideoInfoSkeletonBinding)bindings[27];
      this.infoSkeletonBinding = skeleton;
      if(this.infoSkeletonBinding != null) {
         FmtVideoInfoSkeletonBinding skeletonInclude = this.infoSkeletonBinding;
         setContainedBinding(skeletonInclude);
      }

      FrameLayout seasonsFrame = (FrameLayout)bindings[21];
      seasonsFrame.setTag((Object)null);
      FrameLayout watchContainer = (FrameLayout)bindings[22];
      this.watchButtonContainer = watchContainer;
      watchContainer.setTag((Object)null);
      FrameLayout favoriteContainer = (FrameLayout)bindings[23];
      this.favoriteButtonContainer = favoriteContainer;
      favoriteContainer.setTag((Object)null);
      GeoErrorView geoError = (GeoErrorView)bindings[24];
      this.geoErrorView = geoError;
      geoError.setTag((Object)null);
      FrameLayout content = (FrameLayout)bindings[26];
      this.contentContainer = content;
      content.setTag((Object)null);
      ConstraintLayout banner = (ConstraintLayout)bindings[3];
      this.bannerContainer = banner;
      banner.setTag((Object)null);
      VBannerLogoBinding bannerLogo = (VBannerLogoBinding)bindings[29];
      this.bannerLogoBinding = bannerLogo;
      if(this.bannerLogoBinding != null) {
         VBannerLogoBinding bannerLogoInclude = this.bannerLogoBinding;
         setContainedBinding(bannerLogoInclude);
      }

      this.internetProblem.setTag((Object)null);
      // Tags the root view with this binding so that the library can look the binding up again
      // from the view.
      this.setRootTag(view);
      // The callbacks are created before invalidateAll so the first binding pass attaches real
      // listeners rather than nulls.
      this.refreshCallback = new Function0(this);
      this.onWatchClickListener = new OnClickListener(this, 5);
      this.onTabClickListener = new OnClickListener(this, 2);
      this.onPrevClickListener = new OnClickListener(this, 3);
      this.onFavoriteClickListener = new OnClickListener(this, 6);
      this.onNextClickListener = new OnClickListener(this, 4);
      // Must come last: it needs the included bindings and listener fields assigned, because it
      // invalidates each included binding and triggers the first full bind.
      this.invalidateAll();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      // sourceId is the id passed when each OnClickListener was built. Id 2 calls onWatchClick, id
      // 4 calls onShareClick, and id 5 closes the model's router. Other ids do nothing. Each
      // branch reads mViewModel at click time and does nothing when no model is set.
      switch(sourceId) {
      case 2:
         VideoSeasonsViewModel watchModel = this.mViewModel;
         if(watchModel != null) {
            watchModel.onWatchClick();
         }
         break;
      case 4:
         VideoSeasonsViewModel shareModel = this.mViewModel;
         if(shareModel != null) {
            shareModel.onShareClick();
         }
         break;
      case 5:
         VideoSeasonsViewModel routerModel = this.mViewModel;
         if(routerModel != null) {
            routerModel.getRouter().close();
         }
         break;
      default:
         break;
      }

   }

   @Override
   public final void run() {
      // Called through refreshCallback. It reads the model at call time, so a refresh before
      // setViewModel does nothing.
      VideoSeasonsViewModel model = this.mViewModel;
      if(model != null) {
         model.refreshSeasons();
      }
   }
}
