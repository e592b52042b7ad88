/*
 * Shows a catalogue filter bar with a genre picker, an ordering switch and a list-size switch, and
 * reports changes through listeners. Tapping the genre area opens DialogGenresFilter with the
 * current genre name and genre list in its arguments. The dialog calls back onGenreSelected,
 * which, like reset, setGenreList and setSelectedGenre, goes through setGenreValue. Every filter
 * callback sends the current genre together with the current ordering, and the dialog only opens
 * once a FragmentManager has been set.
 */
package com.belroro.widget.filters

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethods
import androidx.fragment.app.FragmentManager
import com.belroro.R
import com.belroro.databinding.VCatalogueVideoFiltersBinding
import com.belroro.extensions.setVisible
import com.belroro.repositories.models.Genre
import com.belroro.repositories.source.network.api.VideoOrdering
import java.lang.ref.WeakReference

@BindingMethods(
    value = [
    ]
)
class CatalogueVideoFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnGenreSelectListener {

    private val binding: VCatalogueVideoFiltersBinding

    private val activeColor = ContextCompat.getColor(context, android.R.color.white)
    private val inactiveColor = ContextCompat.getColor(context, R.color.coloDisabled)

    private var filterChangeListener: OnFilterChangeListener? = null
    private var listTypeChangeListener: OnListTypeChangeListener? = null

    /**
     * Held weakly so this view does not keep the FragmentManager alive; once it is cleared,
     * tapping the genre area does nothing.
     */
    var fragmentManagerRef: WeakReference<FragmentManager>? = null

    private var selectedGenre: Genre = Genre.EMPTY
    private var videoOrdering: VideoOrdering = VideoOrdering.RELEASE
    private var genres: List<Genre> = listOf(Genre.EMPTY)

    private var listType: ListType = ListType.SMALL

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.v_catalogue_video_filters,
            this,
            false
        )
        addView(view)

        binding = VCatalogueVideoFiltersBinding.bind(view)

        binding.filterTitle.setTextColor(inactiveColor)
        binding.categoryIconThree.setColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN)

        binding.filterContainer.setOnClickListener { view: View ->
            if (view == binding.filterContainer) {

                // Both the reference and its target must be present. The genre list is copied into
                // an ArrayList because Bundle stores Parcelable lists only in that type.
                if (fragmentManagerRef != null && fragmentManagerRef?.get() != null) {
                    val dialog = DialogGenresFilter()
                    val args = Bundle()

                    args.putString(
                        DialogGenresFilter.DIALOG_FILTERS_GENRES_SELECTED_KEY,
                        selectedGenre.name
                    )

                    args.putParcelableArrayList(
                        DialogGenresFilter.DIALOG_FILTERS_GENRES_KEY,
                        ArrayList<Genre>(genres)
                    )
                    dialog.arguments = args
                    dialog.show(
                        fragmentManagerRef?.get()!!,
                        DialogGenresFilter.TAG
                    )

                    // The listener lives on the dialog instance, not in its arguments; the chosen
                    // genre comes back through onGenreSelected.
                    dialog.setOnGenreSelectListener(this)
                }
            }
        }

        binding.vCatalogueVideoFilterResetGenre.setOnClickListener {
            resetGenre()
        }

        // Checked means RATING and unchecked means RELEASE; the unchanged genre is sent again with
        // the new ordering.
        binding.filterSwitcher.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->

            videoOrdering = if (isChecked) {
                VideoOrdering.RATING
            } else {
                VideoOrdering.RELEASE
            }
            filterChangeListener?.onFilterChanged(selectedGenre, videoOrdering)
        }

        // Flips between SMALL and BIG on every check change, based on the stored type and without
        // reading isChecked, then reports the new type.
        binding.listTypeSwitcher.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->

            listType = if (listType == ListType.SMALL) {
                ListType.BIG
            }else {
                ListType.SMALL
            }

            listTypeChangeListener?.onListTypeChanged(listType)
        }


        setGenreValue(DEFAULT_POSITION)
    }

    private fun resetGenre() {
        setGenreValue(DEFAULT_POSITION)
        this.filterChangeListener?.onFilterChanged(selectedGenre, videoOrdering)
    }

    /**
     * Only positions from 0 to genres.size - 1 are applied; any other, such as -1 from a failed
     * lookup, leaves the selection, title and reset button as they were. The range ends at no less
     * than 1, so an empty list still accepts 0 and falls back to Genre.EMPTY. A genre counts as
     * active when its id is not 0. For example, with genres [any (id 0), a genre with id 5],
     * position 1 selects the second genre, shows the reset button and turns the title white.
     */
    private fun setGenreValue(position: Int) {

        if (position in DEFAULT_POSITION until genres.size.coerceAtLeast(1)
        ) {

            binding.filterTitle.text = if (genres.isEmpty()) {
                selectedGenre = Genre.EMPTY
                selectedGenre.name
            } else {
                selectedGenre = genres[position]
                selectedGenre.name
            }

            val active = selectedGenre.id != DEFAULT_POSITION

            binding.vCatalogueVideoFilterResetGenre.setVisible(active)
            binding.filterTitle.setTextColor(if (active) activeColor else inactiveColor)
        }

    }


    /**
     * The genre argument is not used. The selection is read from this view's genres at that
     * position, which matches the dialog's list unless setGenreList has run since the dialog
     * opened.
     */
    override fun onGenreSelected(position: Int, genre: Genre) {
        setGenreValue(position)
        filterChangeListener?.onFilterChanged(selectedGenre, videoOrdering)
    }

    fun setFragmentManager(
        fragmentManager: FragmentManager
    ) {
        fragmentManagerRef = WeakReference<FragmentManager>(fragmentManager)
    }

    fun setGenreList(
        list: List<Genre>
    ) {

        // Only the element that is the same instance as Genre.EMPTY gets the localized any-genre
        // label; an equal but separate instance keeps its own name.
        genres = list.map {
            if (it === Genre.EMPTY) {
                it.copy(
                    name = context.getString(R.string.moviesByAnyGenreFilters)
                )
            } else {
                it
            }
        }

        // Keeps the current selection in the new list by matching its id. If it is absent, the -1
        // makes setGenreValue do nothing, so the title keeps its old text.
        val selectedItemPosition =
            genres.indexOfFirst { genre -> genre.id == selectedGenre.id }

        setGenreValue(selectedItemPosition)
    }

    fun setOnFilterChangeListener(
        listener: OnFilterChangeListener
    ) {
        this.filterChangeListener = listener
    }

    fun setOnListTypeChangeListener(
        listener: OnListTypeChangeListener
    ) {
        this.listTypeChangeListener = listener
    }

    fun setSelectedGenre(
        genre: Genre
    ) {
        selectedGenre = genre

        val selectedItemPosition =
            genres.indexOfFirst { genre -> genre.id == selectedGenre.id }

        // A genre that is missing falls back to position 0, as one already at position 0 does; no
        // listener is notified.
        setGenreValue(if (selectedItemPosition > DEFAULT_POSITION) selectedItemPosition else DEFAULT_POSITION)

    }
}
