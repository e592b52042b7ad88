/*
 * A FrameLayout that inflates a bar layout into itself and fills it from one DownloadStateAndVideo
 * through setDownload. The bar shows the state's description, the video's full title and a
 * progress value.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethods
import com.belroro.R
import com.belroro.databinding.VDownloadStateBarBinding
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.utils.ContextResReader

@BindingMethods(value = [])
class DownloadStateBarView : FrameLayout {
  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)


  private val resReader = ContextResReader(context)
  lateinit var binding: VDownloadStateBarBinding
    private set

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so the root is this view's
   * only child. Binding is also ready before any setDownload call.
   */
  init {
    // inflater
    val root = LayoutInflater.from(context)
      .inflate(R.layout.v_download_state_bar, this, false) as ConstraintLayout
    addView(root)

    binding = VDownloadStateBarBinding.bind(root)
  }



  /**
   * Overwrites all three views on each call, and takes the progress straight from intPercents.
   */
  fun setDownload(download: DownloadStateAndVideo) {
    binding.statusText.text = download.state.getDescText(resReader)
    binding.percentText.text = download.video.getFullTitle(context)
    binding.progressBar.progress = download.state.intPercents
  }

}
