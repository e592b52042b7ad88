/*
 * Binds one Video row by building a fresh VideoSeriesAdapter for its episodes on every bind, with
 * this holder as that adapter's click listener. The nested list runs vertically for movies and
 * horizontally otherwise. Episode clicks pass through this holder to episodeListener, which
 * VideoSeasonsAdapter assigns before each bind.
 */
package com.belroro.lists.video.seasons

import androidx.recyclerview.widget.LinearLayoutManager
import com.belroro.databinding.LiVideoSeasonBinding
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.Video
import com.belroro.repositories.source.network.api.CatalogueType
import java.util.UUID

class VideoSeasonHolder(
    private val binding: LiVideoSeasonBinding,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val owners: List<UUID>,
    private val lifecycleOwner: BaseFragment<*>
) : AbstractHolder<Video>(binding.root), OnItemClickListener<Episode> {
    /**
     * Null until the outer adapter sets it; while null, episode clicks are dropped.
     */
    var episodeListener: OnItemClickListener<Episode>? = null
    override fun bind(model: Video) {
        // isMovies decides both the nested holder kind, through the catalogue type, and the list
        // orientation below.
        val catalogueType = if (model.isMovies) {
            CatalogueType.MOVIES
        } else {
            CatalogueType.SERIES
        }
        // When the video has a live broadcast, each series row hides its original title.
        val originalTitleHidden = model.hasLiveBroadCast()
        val videoEpisodesAdapter = VideoSeriesAdapter(catalogueType,
            this,
            downloadVideoRepository,
            owners,
            lifecycleOwner,
            originalTitleHidden)
        binding.video = model
        binding.holder = this
        // A new adapter on each bind means no diffing against the previous video's episodes.
        videoEpisodesAdapter.submitList(model.episodes)
        with(binding.episodesList) {
            adapter = videoEpisodesAdapter
            layoutManager = if (model.isMovies) {
                LinearLayoutManager(
                    binding.root.context, LinearLayoutManager.VERTICAL,
                    false
                )
            } else {
                LinearLayoutManager(
                    binding.root.context, LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        }
        binding.video = model
        binding.executePendingBindings()
    }

    override fun onItemClick(group: Int, position: Int, model: Episode) {
        episodeListener?.onItemClick(group, position, model)
    }

    override fun onItemLongClick(group: Int, position: Int, item: Episode) {

    }
}
