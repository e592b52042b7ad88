/*
 * Adapts one video's episodes into rows whose holder kind depends on catalogueType. MOVIES gives
 * VideoEpisodeHolder, and any other type gives VideoSeriesHolder along with the live-broadcast
 * flag. The choice is fixed for each adapter instance, so viewType is never consulted and all rows
 * share one layout. The download repository, owner ids and lifecycle owner pass unchanged to every
 * holder.
 */
package com.belroro.lists.video.seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.belroro.databinding.LiVideoEpisodeBinding
import com.belroro.databinding.LiVideoSeriesBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.AbstractRecyclerAdapter
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.Episode
import com.belroro.repositories.source.network.api.CatalogueType
import java.util.UUID

class VideoSeriesAdapter(
    private val catalogueType: CatalogueType,
    onItemClickListener: OnItemClickListener<Episode>,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val owners: List<UUID>,
    private val lifecycleOwner: BaseFragment<*>,
    private val hasLiveBroadcast: Boolean

) : AbstractRecyclerAdapter<Episode, AbstractHolder<out Episode>>(
    ITEM_COMPARATOR,
    onItemClickListener = onItemClickListener
) {
    companion object {
        /**
         * Episodes match by id. Equality on the whole Episode decides whether a matched row is
         * rebound.
         */
        private val ITEM_COMPARATOR: DiffUtil.ItemCallback<Episode> =
            object : DiffUtil.ItemCallback<Episode>() {
                override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): AbstractHolder<out Episode> {
        // Example: VideoSeasonHolder passes MOVIES when model.isMovies is true, so a movie's
        // episodes become VideoEpisodeHolder rows and a series' episodes become VideoSeriesHolder
        // rows.
        return if (catalogueType == CatalogueType.MOVIES) {
            VideoEpisodeHolder(
                LiVideoEpisodeBinding.inflate(inflater, parent, false),
                downloadVideoRepository,
                owners,
                lifecycleOwner

            )
        } else {
            // hasLiveBroadcast becomes this holder's originalTitleHidden flag. VideoEpisodeHolder
            // does not receive it.
            VideoSeriesHolder(
                LiVideoSeriesBinding.inflate(inflater, parent, false),
                downloadVideoRepository,
                owners,
                lifecycleOwner,
                hasLiveBroadcast
            )
        }
    }
}
