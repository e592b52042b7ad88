/*
 * Shows one episode and keeps its download state current by observing repository LiveData for the
 * episode id and owner ids. Each bind detaches the observer from the previous episode's LiveData
 * before attaching it to the new one, and recycle also detaches it. This keeps a reused row from
 * showing another episode's progress.
 */
package com.belroro.lists.video.seasons

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belroro.databinding.LiVideoSeriesBinding
import com.belroro.lists.AbstractHolder
import com.belroro.mvvm.BaseFragment
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.Episode
import java.util.UUID

class VideoSeriesHolder(
    private val binding: LiVideoSeriesBinding,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val owners: List<UUID>,
    private val lifecycleOwner: BaseFragment<*>,
    private val originalTitleHidden: Boolean,
) : AbstractHolder<Episode>(binding.root) {

    /**
     * Kept so the next bind or recycle can remove the observer from it.
     */
    private var downloadLiveData: LiveData<DownloadVideoAndState>? = null

    override fun bind(model: Episode) {
        // Reset to an empty item so a reused row shows no stale state until LiveData emits.
        binding.downloadItem = DownloadItem()
        binding.episode = model
        // With no profile ids, this row offers no download.
        binding.canDownload = owners.isNotEmpty()
        binding.holder = this
        binding.originalTitleHidden = originalTitleHidden

        downloadLiveData?.removeObserver(observer)

        val liveData = downloadVideoRepository.getDownloadVideoAndState(model.id, owners)

        liveData.observe(
            lifecycleOwner,
            observer
        )

        downloadLiveData = liveData
    }

    override fun recycle() {
        downloadLiveData?.removeObserver(observer)
    }

    /**
     * There is one observer per holder. A null emission or a null state falls back to an empty
     * DownloadItem.
     */
    private val observer = Observer<DownloadVideoAndState?> { downloadVideoAndState ->
        binding.downloadItem = downloadVideoAndState?.state ?: DownloadItem()
    }
}
