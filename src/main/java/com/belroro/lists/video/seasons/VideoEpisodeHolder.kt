/*
 * Binds one Episode row and keeps it in sync with that episode's download state from
 * DownloadVideoRepository, observed with the fragment as lifecycle owner. On each bind the holder
 * drops its previous LiveData observer before observing the new episode's, and recycle detaches
 * it. A download-button toggle is remembered in a set shared by all holders, keyed by episode id.
 */
package com.belroro.lists.video.seasons

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belroro.R
import com.belroro.databinding.LiVideoEpisodeBinding
import com.belroro.lists.AbstractHolder
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.Episode
import java.util.UUID

class VideoEpisodeHolder(
    val binding: LiVideoEpisodeBinding,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val owners: List<UUID>,
    private val lifecycleOwner: BaseFragment<*>
) : AbstractHolder<Episode>(binding.root) {

    /**
     * Toggle state of the bound episode; it is kept per episode id so it does not carry over when
     * the holder is rebound to another episode.
     */
    private var selected: Boolean = false
    /**
     * A null emission resets the row to an empty DownloadItem instead of leaving the last state.
     */
    private val observer = Observer<DownloadVideoAndState?> { state ->
        binding.downloadItem = state?.state ?: DownloadItem()
        binding.executePendingBindings()
    }
    private var downloadLiveData: LiveData<DownloadVideoAndState>? = null

    override fun bind(model: Episode) {
        // Cleared first so a reused holder shows no download state from its previous episode until
        // the new LiveData emits.
        binding.downloadItem = DownloadItem()
        binding.episode = model
        binding.holder = this
        binding.playing = owners.isNotEmpty()
        selected = selectedIds.contains(model.id)
        binding.downloaded = selected
        binding.position = absoluteAdapterPosition

        // Without this, the old episode's LiveData would keep writing into this rebound row.
        downloadLiveData?.removeObserver(observer)
        downloadLiveData = downloadVideoRepository.getDownloadVideoAndState(model.id, owners).also {
            it.observe(lifecycleOwner,observer)
        }
    }

    override fun recycle() {
        downloadLiveData?.removeObserver(observer)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.download) {
            selected = !selected
            binding.episode?.let { if (selected) selectedIds.add(it.id) else selectedIds.remove(it.id) }
            binding.downloaded = selected
            binding.executePendingBindings()
        }
        super.onClick(view)
    }

    private companion object{
        const val NONE = 0
        val selectedIds = HashSet<Any?>()
    }
}
