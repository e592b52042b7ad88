/*
 * Binds the video-info screen's views to a VideoInfoViewModel: its LiveData values become text,
 * visibility, images, tints, padding and margins, and clicks and swipe-to-refresh are sent back to
 * the model. The constructor maps 61 view and include slots from the inflated layout. The init
 * block then keeps the slots this class uses, gives each click listener a numeric id and schedules
 * a first full pass through invalidateAll. setViewModel, onFieldChange, invalidateAll and
 * hasPendingBindings share a dirtyFlags mask guarded by synchronized(this). executeBindings takes
 * and clears that mask, reads only the LiveData whose bits are set (or all of them on a model
 * change or full rebind), then updates the matching views and finally runs the pending bindings of
 * the seven included layouts.
 */
package com.belroro.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belroro.entity.NetErrorEntity
import com.belroro.generated.callback.Function0
import com.belroro.generated.callback.OnClickListener
import com.belroro.mvvm.video.VideoInfoViewModel
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.Studio
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.WatchContext
import com.belroro.utils.OnForceRefreshListener
import com.belroro.widget.DownloadStateIconView
import com.belroro.widget.GeoErrorView
import com.belroro.widget.InternetProblemView
import com.belroro.widget.binding.BindingAdapters

/**
 * The private constructor takes the slot array from mapBindings and hands the base class its views
 * and includes by slot index. The value 16 is the count of local observable fields, matching ids 0
 * to 15 in onFieldChange. The class also implements both listener interfaces, so this one object
 * receives every click and refresh callback.
 */
open class FmtVideoInfoBindingSw600dpLandImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FmtVideoInfoBinding(component, view, 16, os[7] as AppCompatImageView?, os[52] as ComposeView?, os[9] as LinearLayout?, os[11] as TextView?, os[12] as TextView?, os[58] as FrameLayout?, os[57] as View?, os[59] as FrameLayout?, os[29] as TextView?, os[28] as FrameLayout?, os[6] as TextView?, os[5] as ConstraintLayout?, os[50] as ComposeView?, os[51] as View?, os[43] as VVideoInfoBannerGradientBinding?, os[13] as LinearLayout?, os[49] as NestedScrollView?, os[60] as FrameLayout?, os[30] as LinearLayout?, os[1] as SwipeRefreshLayout?, os[4] as FrameLayout?, os[36] as FrameLayout?, os[47] as VVideoTrailerBinding?, os[45] as VVideoInfoDescBinding?, os[48] as VVideoInfoVideosBinding?, os[8] as TextView?, os[41] as InternetProblemView?, null, null, os[53] as View?), OnClickListener.Listener, Function0.Listener {

  /**
   * mapBindings walks the inflated tree into 61 slots. Tagged views go to their tag's slot,
   * include tags follow sIncludes, and views found only by id follow sViewsWithIds.
   */
  constructor(component: DataBindingComponent?, view: View) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 61, sIncludes, sViewsWithIds))

  /**
   * Bits 0 to 15 mark single LiveData fields, 0x10000 marks a new view model and 0x20000 marks a
   * full rebind. The starting value of -1 is replaced by 0x20000 when init calls invalidateAll,
   * and every read or write happens inside synchronized(this).
   */
  @JvmField
  var dirtyFlags: Long = -1L

  @JvmField
  val contentFrame: FrameLayout

  @JvmField
  val ageIcon: AppCompatImageView

  @JvmField
  val ratingObverixText: TextView

  @JvmField
  val imdbIcon: AppCompatImageView

  @JvmField
  val imdbText: TextView

  @JvmField
  val kinopoiskIcon: AppCompatImageView

  @JvmField
  val kinopoiskText: TextView

  @JvmField
  val playFrame: FrameLayout

  @JvmField
  val watchIcon: AppCompatImageView

  /**
   * The type is nullable, yet setLifecycleOwner, executeBindings, invalidateAll and
   * hasPendingBindings dereference it with !!, so the layout must supply this include in slot 42.
   */
  @JvmField
  val skeletonInclude: FmtVideoInfoSkeletonBinding?

  @JvmField
  val subscribeFrame: FrameLayout

  @JvmField
  val favoriteIcon: AppCompatImageView

  @JvmField
  val shareFrame: FrameLayout

  @JvmField
  val menuIcon: AppCompatImageView

  @JvmField
  val downloadFrame: FrameLayout

  @JvmField
  val downloadIcon: DownloadStateIconView

  @JvmField
  val infoLayout: ConstraintLayout

  @JvmField
  val yearText: TextView

  @JvmField
  val genreText: TextView

  @JvmField
  val durationText: TextView

  @JvmField
  val trailersFrame: FrameLayout

  @JvmField
  val bannerFrame: FrameLayout

  /**
   * Gets the view model on every model change or full rebind; it carries the same non-null
   * requirement as skeletonInclude, in slot 46.
   */
  @JvmField
  val longDescInclude: VVideoInfoLongDescBinding?

  @JvmField
  val trailerFrame: FrameLayout

  @JvmField
  val videosFrame2: FrameLayout

  /**
   * Receives the video's assets and title whenever the video LiveData changes; it is dereferenced
   * with !! just like the other nullable includes.
   */
  @JvmField
  val bannerLogoInclude: VBannerLogoBinding?

  @JvmField
  val geoErrorView: GeoErrorView

  /**
   * These listener objects are built once in init and re-attached by each full rebind. Keeping
   * them as fields means no new listener is created on later passes.
   */
  @JvmField
  val primaryClickListener: OnClickListener

  @JvmField
  val menuClickListener: OnClickListener

  @JvmField
  val titleClickListener: OnClickListener

  @JvmField
  val secondaryClickListener: OnClickListener

  @JvmField
  val tertiaryClickListener: OnClickListener

  @JvmField
  val videosClickListener: OnClickListener

  /**
   * Given to the swipe-to-refresh adapter. It was built with this binding as its listener, so a
   * refresh reaches run and from there the model.
   */
  @JvmField
  val refreshCallback: Function0

  @JvmField
  val infoClickListener: OnClickListener

  @JvmField
  val trailerClickListener: OnClickListener

  /**
   * Clearing the tags that mapBindings used to find each view marks those views as already bound.
   * Included bindings are registered with setContainedBinding so they are tied to this binding.
   */
  init {
    posterImage.setTag(null)
    headerLayout.setTag(null)
    titleView.setTag(null)
    subtitleView.setTag(null)
    descTitleView.setTag(null)
    videosContainer.setTag(null)
    videosTitleView.setTag(null)
    contentLayout.setTag(null)
    val binding: ViewDataBinding? = bannerGradient
    if (binding != null) {
      setContainedBinding(binding)
    }
    bodyLayout.setTag(null)
    actionsLayout.setTag(null)
    refreshLayout.setTag(null)
    descFrame.setTag(null)
    videosFrame.setTag(null)
    val binding1: ViewDataBinding? = trailerBinding
    if (binding1 != null) {
      setContainedBinding(binding1)
    }
    val binding2: ViewDataBinding? = descBinding
    if (binding2 != null) {
      setContainedBinding(binding2)
    }
    val binding3: ViewDataBinding? = videosBinding
    if (binding3 != null) {
      setContainedBinding(binding3)
    }
    (os[0] as ConstraintLayout).setTag(null)
    contentFrame = os[10] as FrameLayout
    contentFrame.setTag(null)
    ageIcon = os[14] as AppCompatImageView
    ageIcon.setTag(null)
    ratingObverixText = os[15] as TextView
    ratingObverixText.setTag(null)
    imdbIcon = os[16] as AppCompatImageView
    imdbIcon.setTag(null)
    imdbText = os[17] as TextView
    imdbText.setTag(null)
    kinopoiskIcon = os[18] as AppCompatImageView
    kinopoiskIcon.setTag(null)
    kinopoiskText = os[19] as TextView
    kinopoiskText.setTag(null)
    (os[2] as FrameLayout).setTag(null)
    playFrame = os[20] as FrameLayout
    playFrame.setTag(null)
    watchIcon = os[21] as AppCompatImageView
    watchIcon.setTag(null)
    // The three includes held by this class go straight to setContainedBinding, without the null
    // check used for the base-class includes above.
    skeletonInclude = os[42] as FmtVideoInfoSkeletonBinding?
    setContainedBinding(skeletonInclude)
    subscribeFrame = os[22] as FrameLayout
    subscribeFrame.setTag(null)
    favoriteIcon = os[23] as AppCompatImageView
    favoriteIcon.setTag(null)
    shareFrame = os[24] as FrameLayout
    shareFrame.setTag(null)
    menuIcon = os[25] as AppCompatImageView
    menuIcon.setTag(null)
    downloadFrame = os[26] as FrameLayout
    downloadFrame.setTag(null)
    downloadIcon = os[27] as DownloadStateIconView
    downloadIcon.setTag(null)
    infoLayout = os[3] as ConstraintLayout
    infoLayout.setTag(null)
    yearText = os[31] as TextView
    yearText.setTag(null)
    genreText = os[32] as TextView
    genreText.setTag(null)
    durationText = os[33] as TextView
    durationText.setTag(null)
    trailersFrame = os[34] as FrameLayout
    trailersFrame.setTag(null)
    bannerFrame = os[35] as FrameLayout
    bannerFrame.setTag(null)
    longDescInclude = os[46] as VVideoInfoLongDescBinding?
    setContainedBinding(longDescInclude)
    (os[37] as FrameLayout).setTag(null)
    trailerFrame = os[38] as FrameLayout
    trailerFrame.setTag(null)
    videosFrame2 = os[39] as FrameLayout
    videosFrame2.setTag(null)
    bannerLogoInclude = os[44] as VBannerLogoBinding?
    setContainedBinding(bannerLogoInclude)
    geoErrorView = os[40] as GeoErrorView
    geoErrorView.setTag(null)
    errorTitleView.setTag(null)
    internetProblemView.setTag(null)
    // Stores this binding on the root view so that later binding lookups on that view return this
    // object.
    setRootTag(view)
    // Each id given here is read back by the when in onClick, so changing an id means changing its
    // branch there as well.
    primaryClickListener = OnClickListener(this, 5)
    menuClickListener = OnClickListener(this, 6)
    titleClickListener = OnClickListener(this, 2)
    secondaryClickListener = OnClickListener(this, 4)
    tertiaryClickListener = OnClickListener(this, 3)
    videosClickListener = OnClickListener(this, 9)
    refreshCallback = Function0(this)
    infoClickListener = OnClickListener(this, 7)
    trailerClickListener = OnClickListener(this, 8)
    // Must come after every field is assigned, because it invalidates each include and requests
    // the first rebind.
    invalidateAll()
  }

  /**
   * Only stores the model and sets bit 0x10000, then notifies property id 14 and asks for a
   * rebind. The views change only when executeBindings next runs, and that pass re-reads every
   * model-backed field.
   */
  public final override fun setViewModel(viewModel: VideoInfoViewModel?) {
    this.mViewModel = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x10000L
    }
    notifyPropertyChanged(14)
    requestRebind()
  }

  /**
   * Each include receives the same owner, so its LiveData observers follow one lifecycle. The
   * nullable includes are dereferenced with !! here.
   */
  public final override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    skeletonInclude!!.setLifecycleOwner(lifecycleOwner)
    bannerGradient.setLifecycleOwner(lifecycleOwner)
    bannerLogoInclude!!.setLifecycleOwner(lifecycleOwner)
    descBinding.setLifecycleOwner(lifecycleOwner)
    longDescInclude!!.setLifecycleOwner(lifecycleOwner)
    trailerBinding.setLifecycleOwner(lifecycleOwner)
    videosBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * The flags are copied and cleared under the lock. A change that arrives during this pass
   * therefore sets a bit for the next pass and is not lost.
   */
  public final override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    // The model may be null; every read below goes through ?. and leaves its local at the default
    // declared here, such as false, 0 or null.
    val model = viewModel
    var contentPaddingStart = 0.0f
    var canDownload = false
    var ratingImdbText: String? = null
    var netError: NetErrorEntity? = null
    var playContext: String? = null
    var hasObverixRating = false
    var noTrailers = false
    var hasLogo = false
    var label: String? = null
    var studioName: String? = null
    var threeUniqueGenre: String? = null
    var likeTint = 0
    var playName: String? = null
    var favoriteDrawable: Drawable? = null
    var downloadItem: DownloadItem? = null
    var hasLabel = false
    var ageText: String? = null
    var assets: VideoAssets? = null
    var ratingKinopoiskText: String? = null
    var notEmpty = false
    var noLiveBroadcast = false
    var empty = false
    var originalTitle: String? = null
    var likeIcon = 0
    var hasRootDownload = false
    var obverixRating: String? = null
    var title: String? = null
    var hasTrailers = false
    var year: String? = null
    var logo: String? = null
    var noStudioLogo = false
    var labelBackgroundColor = 0
    var infoExpanded = false
    var refreshing = false
    var hasImdbRating = false
    var labelTextColor = 0
    var maxLines = 0
    var actionsMarginTop = 0.0f
    var hasKinopoiskRating = false
    var forceRefreshListener: OnForceRefreshListener? = null

    // 0x3b3fb combines the model bit, the full-rebind bit and the bits of every field read below.
    // Every later mask is a subset of it, so when none of these bits is set, only the include
    // bindings run.
    if ((dirtyFlags and 0x3b3fbL) != 0L) {
      // Each field block tests its own bit together with 0x30000, so a new model or a full rebind
      // refreshes it as well. updateLiveDataRegistration observes the LiveData under the block's
      // field id, so a later value change reaches onFieldChange with that id.
      val likeInProgressFlags = dirtyFlags and 0x30001L
      if (likeInProgressFlags != 0L) {
        val data = model?.likeInProgress
        updateLiveDataRegistration(0, data)
        val likeInProgress = ViewDataBinding.safeUnbox(data?.value)
        if (likeInProgressFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (likeInProgress) 524288L else 262144L)
        }
        // likeInProgress picks one of two dimension resources for the content frame's start
        // padding; the padding is applied later under the same mask.
        contentPaddingStart = contentFrame.resources.getDimension(if (likeInProgress) 2131166009 else 2131165997)
      }

      // With a null video every value below keeps its default. For example, notEmpty and
      // noLiveBroadcast come out true and hasTrailers false, so the banner frame is shown and the
      // trailers frame is hidden.
      val videoFlags = dirtyFlags and 0x30002L
      if (videoFlags != 0L) {
        val data = model?.video
        updateLiveDataRegistration(1, data)
        val video: Video? = data?.value
        var hasLabelForMargin = false
        var ratingImdb = 0.0
        var ratingKinopoisk = 0.0
        var ageRestrictions: AgeMarkData? = null
        var studio: Studio? = null
        var hasLiveBroadCast = false
        var ratingObverix = 0.0
        if (video != null) {
          labelBackgroundColor = video.labelBackgroundColor
          hasLabelForMargin = video.hasLabel()
          assets = video.assets
          title = video.title
          ratingImdb = video.ratingImdb
          ratingKinopoisk = video.ratingKinopoisk
          ageRestrictions = video.ageRestrictions
          hasTrailers = video.hasTrailers()
          labelTextColor = video.labelTextColor
          year = video.year
          empty = video.isEmpty
          studio = video.studio
          hasLiveBroadCast = video.hasLiveBroadCast()
          label = video.capitalizeLabel()
          ratingObverix = video.ratingObverix
          originalTitle = video.originalTitle
          threeUniqueGenre = video.threeUniqueGenre
          hasLabel = video.hasLabel()
        }
        if (videoFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (hasLabelForMargin) 8388608L else 4194304L)
        }
        // Whether the video has a label picks one of two dimensions for the top margin of the
        // actions row.
        actionsMarginTop = actionsLayout.resources.getDimension(if (hasLabelForMargin) 2131166016 else 2131166001)
        // A rating is shown only when it is above zero. A rating of 7.5 sets the text "7.5" and
        // shows its icon and text; 0.0 still sets the text "0.0" but hides both.
        ratingImdbText = ratingImdb.toString()
        hasImdbRating = ratingImdb > 0.0
        hasKinopoiskRating = ratingKinopoisk > 0.0
        ratingKinopoiskText = ratingKinopoisk.toString()
        noTrailers = !hasTrailers
        notEmpty = !empty
        noLiveBroadcast = !hasLiveBroadCast
        hasObverixRating = ratingObverix > 0.0
        obverixRating = ratingObverix.toString()
        // A missing age mark becomes 0 before it is formatted into the age string shown in
        // durationText.
        val ageValue = if (ageRestrictions != null) ageRestrictions.value else 0
        // Without a studio, hasLogo stays false, so noStudioLogo is true and errorTitleView is
        // shown with a null studio name.
        if (studio != null) {
          hasLogo = studio.hasLogo()
          studioName = studio.name
          logo = studio.logo
        }
        ageText = durationText.resources.getString(2131886121, ageValue)
        noStudioLogo = !hasLogo
      }

      if ((dirtyFlags and 0x30008L) != 0L) {
        val data = model?.netError
        updateLiveDataRegistration(3, data)
        netError = data?.value
      }

      if ((dirtyFlags and 0x30010L) != 0L) {
        val data: LiveData<*>? = model?.hasRootDownload
        updateLiveDataRegistration(4, data)
        // This LiveData is read untyped, so its value is cast to Boolean?; safeUnbox turns a null
        // value into false.
        hasRootDownload = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }

      val infoExpandedFlags = dirtyFlags and 0x30020L
      if (infoExpandedFlags != 0L) {
        val data = model?.infoExpanded
        updateLiveDataRegistration(5, data)
        infoExpanded = ViewDataBinding.safeUnbox(data?.value)
        if (infoExpandedFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (infoExpanded) 33554432L else 16777216L)
        }
        // Expanded gives one line and collapsed gives 100; setSingleLine later receives the same
        // infoExpanded flag.
        maxLines = if (infoExpanded) 1 else 100
      }

      if ((dirtyFlags and 0x30040L) != 0L) {
        val data = model?.watchContext
        updateLiveDataRegistration(6, data)
        val context: WatchContext? = data?.value
        if (context != null) {
          playContext = context.playContext
          playName = context.playName
        }
      }

      val likeStatusFlags = dirtyFlags and 0x30080L
      if (likeStatusFlags != 0L) {
        val data = model?.likeStatus
        updateLiveDataRegistration(7, data)
        val liked = ViewDataBinding.safeUnbox(data?.value)
        if (likeStatusFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (liked) 134217728L else 67108864L)
        }
        // When liked, the favorite icon is tinted with a color resource, otherwise with white; the
        // tint is applied under mask 0x30080.
        likeTint = ViewDataBinding.getColorFromResource(favoriteIcon, if (liked) 2131099844 else android.R.color.white)
      }

      val favoritedFlags = dirtyFlags and 0x30100L
      if (favoritedFlags != 0L) {
        val data = model?.favorited
        updateLiveDataRegistration(8, data)
        val favorited = ViewDataBinding.safeUnbox(data?.value)
        if (favoritedFlags != 0L) {
          dirtyFlags = dirtyFlags or (if (favorited) 2097152L else 1048576L)
        }
        // favorited picks one of two drawables for watchIcon, loaded with that view's context.
        favoriteDrawable = AppCompatResources.getDrawable(watchIcon.context, if (favorited) 2131231256 else 2131231257)
      }

      if ((dirtyFlags and 0x30200L) != 0L) {
        val data = model?.refreshing
        updateLiveDataRegistration(9, data)
        refreshing = ViewDataBinding.safeUnbox(data?.value)
      }

      if ((dirtyFlags and 0x31000L) != 0L) {
        val data = model?.downloadItem
        updateLiveDataRegistration(12, data)
        downloadItem = data?.value
      }

      if ((dirtyFlags and 0x32000L) != 0L) {
        val data: LiveData<*>? = model?.hasAccount
        updateLiveDataRegistration(13, data)
        canDownload = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }

      // The force-refresh listener is read only on a model change or a full rebind. It stays null
      // when there is no model, and that null is then handed to both error views.
      if ((dirtyFlags and 0x30000L) != 0L && model != null) {
        forceRefreshListener = model.onForceRefresh
      }

      if ((dirtyFlags and 0x38000L) != 0L) {
        val data = model?.likeIcon
        updateLiveDataRegistration(15, data)
        likeIcon = ViewDataBinding.safeUnbox(data?.value)
      }
    }

    // Every view fed by the video LiveData updates together here. For example, a labelled video
    // shows videosContainer with the label text and color, tints its background with
    // labelBackgroundColor and moves actionsLayout to the chosen margin.
    if ((dirtyFlags and 0x30002L) != 0L) {
      BindingAdapters.setVisible(posterImage, hasLogo)
      BindingAdapters.loadImage(posterImage, logo, 0.0f, null, true, false)
      TextViewBindingAdapter.setText(descTitleView, label)
      descTitleView.setTextColor(labelTextColor)
      BindingAdapters.setVisible(videosContainer, hasLabel)
      TextViewBindingAdapter.setText(videosTitleView, originalTitle)
      BindingAdapters.setVisible(contentLayout, noLiveBroadcast)
      BindingAdapters.setVisible(bodyLayout, noLiveBroadcast)
      val view: View = actionsLayout
      // The layout params must be MarginLayoutParams; they are assigned back so the new top margin
      // leads to a layout request.
      val params = view.layoutParams as ViewGroup.MarginLayoutParams
      params.topMargin = actionsMarginTop.toInt()
      view.layoutParams = params
      BindingAdapters.setVisible(videosFrame, hasTrailers)
      BindingAdapters.setVisible(ageIcon, hasObverixRating)
      TextViewBindingAdapter.setText(ratingObverixText, obverixRating)
      BindingAdapters.setVisible(ratingObverixText, hasObverixRating)
      BindingAdapters.setVisible(imdbIcon, hasImdbRating)
      TextViewBindingAdapter.setText(imdbText, ratingImdbText)
      BindingAdapters.setVisible(imdbText, hasImdbRating)
      BindingAdapters.setVisible(kinopoiskIcon, hasKinopoiskRating)
      TextViewBindingAdapter.setText(kinopoiskText, ratingKinopoiskText)
      BindingAdapters.setVisible(kinopoiskText, hasKinopoiskRating)
      // The skeleton's loading state follows the video's empty flag, while infoLayout is shown
      // only when the video is not empty.
      skeletonInclude!!.setLoading(empty)
      BindingAdapters.setVisible(subscribeFrame, noLiveBroadcast)
      BindingAdapters.setVisible(infoLayout, notEmpty)
      TextViewBindingAdapter.setText(yearText, year)
      TextViewBindingAdapter.setText(genreText, threeUniqueGenre)
      TextViewBindingAdapter.setText(durationText, ageText)
      BindingAdapters.setVisible(trailersFrame, hasTrailers)
      BindingAdapters.setVisible(bannerFrame, noTrailers)
      bannerLogoInclude!!.setVideoAssets(assets)
      bannerLogoInclude.setLabel(title)
      TextViewBindingAdapter.setText(errorTitleView, studioName)
      BindingAdapters.setVisible(errorTitleView, noStudioLogo)
      // Background tint lists need API 21 or later, so on older devices videosContainer keeps its
      // background untinted.
      if (ViewDataBinding.SDK_INT >= 21) {
        videosContainer.setBackgroundTintList(ColorStateList.valueOf(labelBackgroundColor))
      }
    }

    // Bound once, on the first full rebind
    if ((dirtyFlags and 0x20000L) != 0L) {
      // invalidateAll sets 0x20000 again, so these listeners and the menu tint are applied again
      // after each call; no LiveData drives this block.
      headerLayout.setOnClickListener(titleClickListener)
      descTitleView.setOnClickListener(infoClickListener)
      // A swipe invokes refreshCallback, whose listener is this binding, so run asks the model to
      // refresh.
      BindingAdapters.setOnRefresh(refreshLayout) { refreshCallback.invoke() }
      descBinding.setIsPlaying(false)
      playFrame.setOnClickListener(tertiaryClickListener)
      subscribeFrame.setOnClickListener(secondaryClickListener)
      shareFrame.setOnClickListener(primaryClickListener)
      val icon = menuIcon
      // The menu icon's tint comes from a fixed color resource, which is why it is set only in
      // this block.
      ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(ViewDataBinding.getColorFromResource(icon, 2131100624)))
      downloadIcon.setOnMenuClick(menuClickListener)
      trailerFrame.setOnClickListener(trailerClickListener)
      videosFrame2.setOnClickListener(videosClickListener)
    }

    if ((dirtyFlags and 0x30040L) != 0L) {
      TextViewBindingAdapter.setText(titleView, playName)
      TextViewBindingAdapter.setText(subtitleView, playContext)
    }

    if ((dirtyFlags and 0x30020L) != 0L) {
      descTitleView.setMaxLines(maxLines)
      descTitleView.setSingleLine(infoExpanded)
    }

    if ((dirtyFlags and 0x30200L) != 0L) {
      BindingAdapters.setRefreshing(refreshLayout, refreshing)
    }

    if ((dirtyFlags and 0x30000L) != 0L) {
      // On a model change or full rebind, the model is passed to each include that takes it, and
      // the force-refresh listener is passed to both error views.
      trailerBinding.setVideoInfoViewModel(model)
      descBinding.setVideoDesc(model)
      videosBinding.setVideoInfoViewModel(model)
      longDescInclude!!.setViewModel(model)
      geoErrorView.onRefresh = forceRefreshListener
      internetProblemView.setOnRefresh(forceRefreshListener)
    }

    if ((dirtyFlags and 0x30001L) != 0L) {
      val view: View = contentFrame
      // Rounds to pixels, keeping at least one pixel for a non-zero size
      val pixels = (contentPaddingStart + 0.5f).toInt()
      // Example: a padding of 12.6 becomes 13, a padding of 0.3 rounds to 0 but is kept as 1, and
      // a padding of -0.3 becomes -1.
      view.setPaddingRelative(
          if (pixels != 0) pixels else if (contentPaddingStart == 0.0f) 0 else if (contentPaddingStart > 0.0f) 1 else -1,
          view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    if ((dirtyFlags and 0x30100L) != 0L) {
      watchIcon.setImageDrawable(favoriteDrawable)
    }

    if ((dirtyFlags and 0x38000L) != 0L) {
      BindingAdapters.setImageResource(favoriteIcon, likeIcon)
    }

    if ((dirtyFlags and 0x30080L) != 0L) {
      ImageViewCompat.setImageTintList(favoriteIcon, ColorStateList.valueOf(likeTint))
    }

    if ((dirtyFlags and 0x30010L) != 0L) {
      BindingAdapters.setVisible(downloadFrame, hasRootDownload)
    }

    if ((dirtyFlags and 0x32000L) != 0L) {
      downloadIcon.setCanDownload(canDownload)
    }

    if ((dirtyFlags and 0x31000L) != 0L) {
      // A null download item or network error skips the call, so the view keeps whatever state it
      // had before.
      downloadItem?.let { downloadIcon.setDownloadState(it) }
    }

    if ((dirtyFlags and 0x30008L) != 0L) {
      netError?.let { internetProblemView.setStyle(it) }
    }

    // Includes run last, so the dirty state set on them by the calls above is applied within this
    // same pass.
    executeBindingsOn(skeletonInclude)
    executeBindingsOn(bannerGradient)
    executeBindingsOn(bannerLogoInclude)
    executeBindingsOn(descBinding)
    executeBindingsOn(longDescInclude)
    executeBindingsOn(trailerBinding)
    executeBindingsOn(videosBinding)
  }

  public final override fun onClick(sourceView: View?, methodId: Int) {
    // Each id matches the one given to a listener in init: 2 is title, 3 is tertiary, 4 is
    // secondary, 5 is primary, 6 is menu, 7 is info, 8 is trailer and 9 is videos. Any other id
    // does nothing.
    // Every branch is a no-op when there is no model.
    when(methodId) {
      // Ids 2 and 9 both call onWatchClick, so the header and the second videos frame start the
      // same action.
      2 -> { val vi = viewModel
        vi?.onWatchClick()
      }
      3 -> { val vi = viewModel
        vi?.onAddToFavoriteClick()
      }
      4 -> { val vi = viewModel
        vi?.onLikeClick()
      }
      5 -> { val vi = viewModel
        vi?.onShareClick()
      }
      6 -> { val vi = viewModel
        // A download click also needs its source view, because onDownloadClick receives that
        // view's id; without a source view the click is dropped.
        if (vi != null && sourceView != null) {
          vi.onDownloadClick(sourceView.id)
        }
      }
      7 -> { val vi = viewModel
        vi?.toggleInfoExpanded()
      }
      8 -> { val vi = viewModel
        if (vi != null) {
          vi.onTrailerPreviewClick()
        }
      }
      9 -> { val vi = viewModel
        vi?.onWatchClick()
      }
    }
  }

  /**
   * This is the Function0.Listener method reached through refreshCallback; with no model, a swipe
   * does nothing.
   */
  public final override fun run() {
    viewModel?.refresh()
  }

  /**
   * Resets the flags to the full-rebind bit alone, dropping any pending field bits. Nothing is
   * lost, because every field mask includes 0x20000 and is read again. Each include is invalidated
   * before a single rebind request.
   */
  public final override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20000L
    }
    skeletonInclude!!.invalidateAll()
    bannerGradient.invalidateAll()
    bannerLogoInclude!!.invalidateAll()
    descBinding.invalidateAll()
    longDescInclude!!.invalidateAll()
    trailerBinding.invalidateAll()
    videosBinding.invalidateAll()
    requestRebind()
  }

  /**
   * Checks this binding's own flags under the lock first, then each include in turn, returning at
   * the first one with pending work.
   */
  public final override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (skeletonInclude!!.hasPendingBindings()) {
      return true
    }
    if (bannerGradient.hasPendingBindings()) {
      return true
    }
    if (bannerLogoInclude!!.hasPendingBindings()) {
      return true
    }
    if (descBinding.hasPendingBindings()) {
      return true
    }
    if (longDescInclude!!.hasPendingBindings()) {
      return true
    }
    if (trailerBinding.hasPendingBindings()) {
      return true
    }
    if (videosBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  // Each observed field marks its own dirty bit, only for a change of the whole value
  public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    // Field id n maps to bit 1 shl n. For example, refreshing has id 9 and gives 0x200, which the
    // next pass reads under mask 0x30200 to update the refresh indicator.
    val flag = when (localFieldId) {
      0 -> 0x1L
      1 -> 0x2L
      2 -> 0x4L
      3 -> 0x8L
      4 -> 0x10L
      5 -> 0x20L
      6 -> 0x40L
      7 -> 0x80L
      8 -> 0x100L
      9 -> 0x200L
      10 -> 0x400L
      11 -> 0x800L
      12 -> 0x1000L
      13 -> 0x2000L
      14 -> 0x4000L
      15 -> 0x8000L
      else -> return false
    }
    // An unknown field id has already returned false above; for a known id, a nonzero fieldId
    // returns false without setting any bit.
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      dirtyFlags = dirtyFlags or flag
    }
    return true
  }

  companion object {
    @JvmField
    val sIncludes: ViewDataBinding.IncludedLayouts?
    @JvmField
    val sViewsWithIds: SparseIntArray?
    init {
        // Each entry names the slot holding an include tag, the slot its binding is placed in and
        // its layout resource. For example, slot 2 sends the skeleton binding to slot 42, matching
        // the cast in init.
        sIncludes =
                ViewDataBinding.IncludedLayouts(61).apply {
                    setIncludes(2, arrayOf<String>("fmt_video_info_skeleton"), intArrayOf(42), intArrayOf(2131558500))
                    setIncludes(3, arrayOf<String>("v_video_info_banner_gradient"), intArrayOf(43), intArrayOf(2131558752))
                    setIncludes(4, arrayOf<String>("v_banner_logo"), intArrayOf(44), intArrayOf(2131558695))
                    setIncludes(34, arrayOf<String>("v_video_info_desc"), intArrayOf(45), intArrayOf(2131558753))
                    setIncludes(35, arrayOf<String>("v_video_info_long_desc"), intArrayOf(46), intArrayOf(2131558755))
                    setIncludes(36, arrayOf<String>("v_video_trailer"), intArrayOf(47), intArrayOf(2131558758))
                    setIncludes(37, arrayOf<String>("v_video_info_videos"), intArrayOf(48), intArrayOf(2131558756))
        }
        // Views that have ids but no binding tags are found by id and placed in slots 49 to 60,
        // which the constructor reads by index.
        sViewsWithIds =
                SparseIntArray().apply {
                    put(2131362300, 49)
                    put(2131362296, 50)
                    put(2131362297, 51)
                    put(2131362266, 52)
                    put(2131363209, 53)
                    put(2131362273, 54)
                    put(2131362274, 55)
                    put(2131362265, 56)
                    put(2131362272, 57)
                    put(2131362271, 58)
                    put(2131362275, 59)
                    put(2131362301, 60)
                }
    }

  }
}
