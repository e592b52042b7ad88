/*
 * Shows a mixed list of video screen items, where each item becomes one of fifteen row layouts
 * chosen from its class and, for lines, its line type. getItemViewType reads the item from the
 * differ's current list and returns a view type. createItemHolder turns that view type into an
 * inflated binding and its holder. onBindViewHolder then gives the holder the callbacks it needs
 * and hands it to the base class to bind. Every type that getItemViewType can return needs a
 * matching branch in createItemHolder, or creation throws.
 */
package com.belroro.lists.general.lines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiGeneralBannerBinding
import com.belroro.databinding.LiGeneralPromoEditorsBinding
import com.belroro.databinding.LiGeneralPromoEpisodesBinding
import com.belroro.databinding.LiGeneralPromoExternalBinding
import com.belroro.databinding.LiGeneralPromoPlaybackBinding
import com.belroro.databinding.LiGeneralPromoProductBinding
import com.belroro.databinding.LiGeneralPromoSeasonsBinding
import com.belroro.databinding.LiGeneralPromoSubjectBinding
import com.belroro.databinding.LiGeneralTrailersBinding
import com.belroro.databinding.LiGeneralVideoBannerBinding
import com.belroro.databinding.LiGeneralVideoCommonBinding
import com.belroro.databinding.LiGeneralVideoPartnerBinding
import com.belroro.databinding.LiGeneralVideoRatingBinding
import com.belroro.databinding.LiGenresBinding
import com.belroro.databinding.LiKidsBannerBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.general.lines.common.GeneralVideoCommonHolder
import com.belroro.lists.general.lines.genres.GenresHolder
import com.belroro.lists.general.lines.partner.GeneralVideoPartnerHolder
import com.belroro.lists.general.lines.promo.editors.GeneralPromoEditorsHolder
import com.belroro.lists.general.lines.promo.episodes.GeneralPromoEpisodesHolder
import com.belroro.lists.general.lines.promo.external.GeneralPromoExternalHolder
import com.belroro.lists.general.lines.promo.playback.GeneralPromoPlaybackHolder
import com.belroro.lists.general.lines.promo.product.GeneralPromoProductHolder
import com.belroro.lists.general.lines.promo.seasons.GeneralPromoSeasonsHolder
import com.belroro.lists.general.lines.promo.subject.GeneralPromoSubjectHolder
import com.belroro.lists.general.lines.trailers.GeneralTrailersHolder
import com.belroro.lists.general.lines.trailers.OnNextPageListener
import com.belroro.mvvm.general.GeneralBannerAction
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralRating
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

/**
 * The item click listener goes to the base adapter along with ITEM_COMPARATOR, while the other
 * three callbacks are kept here for onBindViewHolder to pass to individual holders.
 */
class GeneralVideoAdapter(
    onLineItemDataClickListener: OnItemClickListener<LineItemData>,
    onItemClickListener: OnItemClickListener<GeneralVideoListItem>,
    onGeneralBannerAction: (GeneralBannerAction) -> Unit,
    onNextPageListener: OnNextPageListener,
) :
    AbstractRecyclerAdapter<GeneralVideoListItem, AbstractHolder<out GeneralVideoListItem>>(ITEM_COMPARATOR, onItemClickListener = onItemClickListener) {

    /**
     * Click callback for the entries inside a line, as opposed to the base class listener, which
     * receives the whole GeneralVideoListItem; most line holders get this one.
     */
    private val lineItemClickListener = onLineItemDataClickListener
    /**
     * Only GeneralBannerHolder receives this banner action callback.
     */
    private val generalBannerAction = onGeneralBannerAction
    /**
     * Only GeneralTrailersHolder receives this, together with the line item listener.
     */
    private val nextPageListener = onNextPageListener


    /**
     * The inflater argument is not used, since each branch builds its own from parent.context.
     * Every binding is inflated with attachToRoot false, so the RecyclerView can attach the row
     * itself.
     */
    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): AbstractHolder<out GeneralVideoListItem> {
        // Any view type without a branch here reaches the else branch and throws
        // IllegalArgumentException, so a new type added in getItemViewType needs a branch here
        // too.
        return when (viewType) {
            GeneralVideoBinding.VideoCommonHolder.viewType -> GeneralVideoCommonHolder(
                LiGeneralVideoCommonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoBannerHolder.viewType -> GeneralVideoBannerHolder(
                LiGeneralVideoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoRatingHolder.viewType -> GeneralVideoRatingHolder(
                LiGeneralVideoRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoPartnerHolder.viewType -> GeneralVideoPartnerHolder(
                LiGeneralVideoPartnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoEditorsPromoHolder.viewType -> GeneralPromoEditorsHolder(
                LiGeneralPromoEditorsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoProductPromoHolder.viewType -> GeneralPromoProductHolder(
                LiGeneralPromoProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoEpisodesPromoHolder.viewType -> GeneralPromoEpisodesHolder(
                LiGeneralPromoEpisodesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            GeneralVideoBinding.VideoSubjectPromoHolder.viewType -> GeneralPromoSubjectHolder(
                LiGeneralPromoSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GeneralVideoBinding.VideoSeasonsPromoHolder.viewType -> GeneralPromoSeasonsHolder(
                LiGeneralPromoSeasonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // This holder, GeneralBannerHolder, GeneralTrailersHolder and KidsBannerHolder get the
            // ViewModelStoreOwner found by walking up the view tree from parent; it is null when
            // no ancestor has one set.
            GeneralVideoBinding.VideoPlaybackPromoHolder.viewType -> GeneralPromoPlaybackHolder(
                LiGeneralPromoPlaybackBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.findViewTreeViewModelStoreOwner(),
            )
            GeneralVideoBinding.VideoExternalPromoHolder.viewType -> GeneralPromoExternalHolder(
                LiGeneralPromoExternalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // GenresHolder and GeneralBannerHolder bind Any, so they are cast to the adapter's
            // holder type; the base adapter hands them this adapter's items.
            GeneralVideoBinding.VideoGenresHolder.viewType -> GenresHolder(
                LiGenresBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ) as AbstractHolder<out GeneralVideoListItem>
            GeneralVideoBinding.GeneralBannerHolder.viewType -> GeneralBannerHolder(
                LiGeneralBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.findViewTreeViewModelStoreOwner(),
            ) as AbstractHolder<out GeneralVideoListItem>
            GeneralVideoBinding.GeneralTrailersHolder.viewType -> GeneralTrailersHolder(
                LiGeneralTrailersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.findViewTreeViewModelStoreOwner(),
            )
            GeneralVideoBinding.KidsBannerHolder.viewType -> KidsBannerHolder(
                LiKidsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.findViewTreeViewModelStoreOwner(),
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * DiffUtil.ItemCallback<GeneralVideoListItem> used for comparing old and new lists.
     */
    companion object {
        val ITEM_COMPARATOR = object : DiffUtil.ItemCallback<GeneralVideoListItem>() {
            override fun areItemsTheSame(
                oldItem: GeneralVideoListItem,
                newItem: GeneralVideoListItem,
            ) =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: GeneralVideoListItem,
                newItem: GeneralVideoListItem,
            ) =
                oldItem.id == newItem.id
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the id of the model at this position in the differ's current list, so an index
        // outside that list throws.
        return differ.newList[position].id
    }

    /**
     * Picks the row layout in two stages. Common line types return at once, then a when chain
     * checks the item's class and line type in order, and the first matching branch wins. For
     * example, a Line of type TRAILER skips the early return and gets GeneralTrailersHolder's view
     * type. A Line of type EDITORS gets the common layout, not the editors promo one.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = differ.newList[position]
        // isLine is computed once and guards each later cast to GeneralLines.Line, so the casts
        // below only run for Line items.
        val isLine = item is GeneralLines.Line
        var viewType = 0

        if (isLine) {
            val lineType = (item as GeneralLines.Line).type
            // These four line types share GeneralVideoCommonHolder, and returning here keeps them
            // out of the when chain below.
            if (lineType == LineType.NOW_WATCHING ||
                lineType == LineType.CONTINUE_WATCHING ||
                lineType == LineType.EDITORS ||
                lineType == LineType.UNKNOWN
            ) {
                return GeneralVideoBinding.VideoCommonHolder.viewType
            }
        }

        viewType = when {
            // Banner and rating items are matched by class alone, so their line type never
            // matters.
            item is GeneralLines.Banner -> GeneralVideoBinding.VideoBannerHolder.viewType
            item is GeneralRating -> GeneralVideoBinding.VideoRatingHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PARTNER -> GeneralVideoBinding.VideoPartnerHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_EDITORS -> GeneralVideoBinding.VideoEditorsPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_PRODUCT -> GeneralVideoBinding.VideoProductPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_EPISODES -> GeneralVideoBinding.VideoEpisodesPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_SUBJECT -> GeneralVideoBinding.VideoSubjectPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_SEASONS -> GeneralVideoBinding.VideoSeasonsPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_PLAYBACK -> GeneralVideoBinding.VideoPlaybackPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.PROMO_EXTERNAL -> GeneralVideoBinding.VideoExternalPromoHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.GENRES -> GeneralVideoBinding.VideoGenresHolder.viewType
            // GeneralBannerLine is matched by class, unlike the Line branches around it, which are
            // matched by type.
            item is GeneralLines.GeneralBannerLine -> GeneralVideoBinding.GeneralBannerHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.TRAILER -> GeneralVideoBinding.GeneralTrailersHolder.viewType
            isLine && (item as GeneralLines.Line).type == LineType.KIDS_BANNER -> GeneralVideoBinding.KidsBannerHolder.viewType
            else -> {
                // Reached by an item that is not a Banner, GeneralRating or GeneralBannerLine, and
                // by a Line whose type has no branch; the list cannot be shown with such an item
                // in it.
                throw IllegalArgumentException("Unknown view type")
            }
        }
        return viewType
    }

    /**
     * Callbacks are set again on every bind, because a recycled holder may come back for any
     * position. Holders not matched below, such as banner, rating, playback, external and kids
     * banner, get no callback from this method.
     */
    override fun onBindViewHolder(holder: AbstractHolder<out GeneralVideoListItem>, position: Int) {
        if (holder is GeneralVideoCommonHolder) {
            // The common holder takes the line item listener through its listener2 property; the
            // other holders use properties with different names.
            holder.listener2 = lineItemClickListener
        }
        if (holder is GeneralVideoPartnerHolder) {
            holder.clickListener = lineItemClickListener
        }
        if (holder is GeneralPromoEditorsHolder) {
            holder.clickListener = lineItemClickListener
        }
        if (holder is GeneralPromoProductHolder) {
            holder.lineItemClickListener = lineItemClickListener
        }
        if (holder is GeneralPromoEpisodesHolder) {
            holder.clickListener = lineItemClickListener
        }
        if (holder is GeneralPromoSubjectHolder) {
            holder.clickListener = lineItemClickListener
        }
        if (holder is GeneralPromoSeasonsHolder) {
            holder.clickListener = lineItemClickListener
        }
        // GeneralBannerHolder gets the banner action rather than the line item listener.
        if (holder is GeneralBannerHolder) {
            holder.generalBannerAction = generalBannerAction
        }
        if (holder is GenresHolder) {
            holder.itemClickListener = lineItemClickListener
        }
        // Trailers need the next page listener as well as the item listener.
        if (holder is GeneralTrailersHolder) {
            holder.itemClickListener = lineItemClickListener
            holder.nextPageListener = nextPageListener
        }
        // Called last, so the callbacks above are already in place when the base class's binding
        // for this position runs.
        super.onBindViewHolder(holder, position)
    }
}
