/*
 * Full-screen, see-through dialog that lists the genres passed in its arguments and marks the ones
 * whose name matches the selected name. A tap reports the position and genre to the
 * OnGenreSelectListener, then closes the dialog. onViewCreated fills the adapter, fades the bottom
 * gradient as the list nears its end and lets the user drag the panel down to dismiss. The genres
 * list is the lookup table for tap positions, so it must stay in the same order as the adapter
 * items.
 */
package com.belroro.widget.filters

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belroro.R
import com.belroro.databinding.VCatalogueVideoFiltersGenreBinding
import com.belroro.entity.VideoFilterItem
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.filters.VideoFilterAdapter
import com.belroro.repositories.models.Genre

class DialogGenresFilter : DialogFragment(),
		OnItemClickListener<VideoFilterItem> {

	companion object {
		const val DIALOG_FILTERS_GENRES_KEY = "DIALOG_FILTERS_GENRES_KEY"
		const val DIALOG_FILTERS_GENRES_SELECTED_KEY = "DIALOG_FILTERS_GENRES_SELECTED_KEY"
		val TAG: String? = DialogGenresFilter::class.simpleName
	}

	private var genreSelectListener: OnGenreSelectListener? = null

	private lateinit var binding: VCatalogueVideoFiltersGenreBinding
	private val adapter = VideoFilterAdapter(this)
	private var genres: List<Genre> = emptyList()
	private var selectedGenreName: String = ""
	private var fadeStartPosition: Int = -1
	private var dragStartY: Float = 0f
	private var dragLastY: Float = 0f

	/***
	 *
	 * on item clicked
	 */
	override
	fun onItemClick(
		clickedPosition: Int,
		action: Int,
		model: VideoFilterItem
	) {
		// clickedPosition indexes genres directly, which holds because the adapter items were
		// built from genres in the same order.
		genreSelectListener?.onGenreSelected(
			clickedPosition, genres[clickedPosition]
		)
		dismiss()
	}

	override
	fun onItemLongClick(
		clickedPosition: Int,
		action: Int,
		model: VideoFilterItem
	) {
		//empty
	}

    override fun onCreate(
		savedInstanceState: Bundle?
	) {
		super.onCreate(
			savedInstanceState
		)

		// Kept across configuration changes, with its listener and genre list.
		retainInstance = true
    }

    public override fun onStart() {
        super.onStart()
		// Done in onStart, when the dialog is shown, so the full-screen size applies to its
		// window.
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
    }

	override
	fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		val view = inflater.inflate(
			R.layout.v_catalogue_video_filters_genre,
			container,
			false
		)

		binding = VCatalogueVideoFiltersGenreBinding.bind(
			view
		)

		return view
	}

    override
	fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {

        val layoutManager = LinearLayoutManager(
			context,
			LinearLayoutManager.VERTICAL,
			false
		)

        binding.genreRecycler.layoutManager = layoutManager
        binding.genreRecycler.adapter = adapter

		// Missing arguments leave an empty list and an empty selected name.
		arguments?.getParcelableArrayList<Genre>(
			DIALOG_FILTERS_GENRES_KEY,
        ).also { genresData ->
            genres = genresData ?: emptyList()
        }

        arguments?.getString(
			DIALOG_FILTERS_GENRES_SELECTED_KEY,
        ).also { selectedGenre ->
            selectedGenreName = selectedGenre ?: ""
        }

		val color = ContextCompat.getColor(
			requireContext(),
			android.R.color.transparent
		)

		val drawableTransparent = ColorDrawable(
			color
		)

		// A transparent background and no dimming let the screen behind show around the panel.
		dialog!!.window!!.setBackgroundDrawable(
			drawableTransparent
		)

		requireDialog().window?.clearFlags(
			WindowManager.LayoutParams.FLAG_DIM_BEHIND
		)

		val data = arrayListOf<VideoFilterItem>()

		genres.forEach {
			// An empty selected name marks every genre as selected; otherwise each genre whose
			// name matches exactly is marked.
			val selected = it.name == selectedGenreName || selectedGenreName.isEmpty()

			data.add(
				VideoFilterItem(
					value = it.name,
					isSelected = selected
				)
			)
		}

		adapter.submitList(data)

		binding.genreRecycler.addOnScrollListener(
			object : RecyclerView.OnScrollListener() {
				override
				fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					val bottomGradient = binding.vFiltersGenreListBottomGradient
					val layoutManager = binding.genreRecycler.layoutManager as LinearLayoutManager
					val visibleItemCount = layoutManager.findLastVisibleItemPosition()
					// itemCount here is the last index, or 1 when there is no adapter, and the
					// ratio compares the last visible position with it.
					val itemCount = binding.genreRecycler.adapter?.itemCount?.minus(1) ?: 1
					val relation = visibleItemCount.toFloat() / itemCount
					// Fading begins past 0.85 and counts from the position where that was first
					// crossed; dropping back under it resets the start and restores full opacity.
					// For 21 items the last index is 20: a last visible position of 18 gives 0.9,
					// so fading starts at 18 with alpha 1, 19 gives 1 - 1/2 = 0.5 and 20 gives 0.
					// A negative result, or NaN from a zero denominator, fails the > 0 check and
					// becomes 0.
					val startFade = relation > 0.85f
					if (startFade && fadeStartPosition < 0)
						fadeStartPosition = visibleItemCount
					else if (!startFade)
						fadeStartPosition = -1
					val opacity = if (startFade)
										(1f - (visibleItemCount - fadeStartPosition).toFloat() /
											(itemCount - fadeStartPosition)).takeIf { it > 0f } ?: 0f
									else
										1f
					bottomGradient.alpha = opacity
				}
			}
		)

		val display = requireDialog().window?.windowManager?.defaultDisplay
		val size = Point()
		display?.getSize(
			size
		)
		// The dismiss threshold is a third of the display height, measured once when the view is
		// created.
		val height = size.y / 3

		// Every touch on the panel first hides the soft keyboard. Down records the panel's y and
		// the raw pointer y, and returning true on down is what makes the later move and up events
		// arrive here.
		binding.genreContainer.setOnTouchListener { v, event ->

			lateinit var imm: InputMethodManager
			imm = context?.getSystemService(
				Context.INPUT_METHOD_SERVICE
			) as InputMethodManager

			imm.hideSoftInputFromWindow(
				requireView().windowToken,
				0
			)

			when (event.actionMasked) {
				MotionEvent.ACTION_DOWN -> {
					dragStartY = binding.genreContainer.y
					dragLastY = event.rawY

					val view = view.findViewById<LinearLayout>(R.id.genre_container)

					android.util.Log.v("TouchTest","Touch down, let's drag:")

					return@setOnTouchListener true
				}

				MotionEvent.ACTION_MOVE -> {

					// The panel follows the finger: its new y is its starting y plus how far the
					// pointer has moved since down.
					val topMargin = event.rawY - dragLastY + dragStartY

					binding.genreContainer.y = topMargin

					return@setOnTouchListener true
				}

				MotionEvent.ACTION_UP -> {

					// For example, with the panel starting at y 0 on a display 1800 px tall, the
					// threshold is 600. Releasing 700 px lower closes the dialog, while 300 px
					// snaps the panel back to y 0.
					val topMargin = event.rawY - dragLastY + dragStartY

					// dragged further than a third of the screen: close the dialog
					if (topMargin > height) {
						dismiss()
						return@setOnTouchListener false
					}else {
						binding.genreContainer.y = 0f

						return@setOnTouchListener true
					}
				}

				MotionEvent.ACTION_CANCEL -> {
					return@setOnTouchListener true
				}
			}

			false
		}
	}

	/**
	 * Sets the listener to be invoked when a genre is selected.
	 */
	fun setOnGenreSelectListener(
		listener: OnGenreSelectListener
	) {
		// With no listener set, a tap still closes the dialog but reports nothing.
		this.genreSelectListener = listener
	}
}
