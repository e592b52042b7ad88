/*
 * Holds the state of a premieres calendar that switches between a list of seasons and a list of
 * episodes, grouped by day. refresh() shows placeholder rows at once, then on an IO coroutine
 * loads episodes, seasons and the user's favourites, builds both lists and picks the day to scroll
 * to. calendarTypeLiveData decides which of items and episodeItems is pushed to itemsLiveData, and
 * findSelectedIndex turns the chosen day into a scroll position in that list. Taps on a season's
 * favourite button update the row at once, call the favourites repository, and then confirm or
 * roll back the change through setItemToList.
 */
package com.belroro.mvvm.catalogue.calendar

import android.annotation.SuppressLint
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.entity.CalendarEpisodeEntity
import com.belroro.entity.CalendarSeasonEntity
import com.belroro.entity.CalendarSeasonEntity2d
import com.belroro.entity.CatalogCalendarItem
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.id
import com.belroro.extensions.formatDate
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.CalendarEpisodes
import com.belroro.repositories.models.CalendarSeason
import com.belroro.repositories.models.CalendarSeason.SeasonInfo
import com.belroro.repositories.onError
import com.belroro.repositories.premieres.PremieresRepository
import com.belroro.router.MainRouter
import com.belroro.utils.DeviceType
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the click listener for calendar rows, so list adapters pass taps straight to
 * onItemClick.
 */
class CatalogueCalendarViewModel @Inject constructor(
    deviceRepository: DeviceRepository,
    val accountManager: AccountManager,
    private val showCasesRepository: ShowCasesRepository,
    private val favoritesRepository: FavoritesRepository,
    private val premieresRepository: PremieresRepository,
    val router: MainRouter,
    private val geoErrorConsumer: GeoErrorConsumer,
    private val resReader: ResourceReader
) : BaseViewModel(), OnItemClickListener<CatalogCalendarItem>  {

    companion object {
        /**
         * The default locale is read once, when the companion is initialised, so month names keep
         * that locale for the life of the process.
         */
        @SuppressLint("ConstantLocale")
        val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

        /**
         * Placeholders shown before data arrives: two days, with one empty season per day on a
         * phone and four per day on a tablet.
         */
        val emptySeasonsPhone = listOf(
            CalendarSeason(Date(), listOf(SeasonInfo.EMPTY)),
            CalendarSeason(Date(), listOf(SeasonInfo.EMPTY)),
        )

        val emptySeasonsTablet = listOf(
            CalendarSeason(Date(), listOf(
                SeasonInfo.EMPTY,
                SeasonInfo.EMPTY,
                SeasonInfo.EMPTY,
                SeasonInfo.EMPTY,
            )),
            CalendarSeason(Date(), listOf(
                SeasonInfo.EMPTY,
                SeasonInfo.EMPTY,
                SeasonInfo.EMPTY,
                SeasonInfo.EMPTY,
            )))

        /**
         * Episode placeholders: two days on a phone and three on a tablet.
         */
        val emptyEpisodesPhone = listOf(
            CalendarEpisodes.EMPTY,
            CalendarEpisodes.EMPTY,
        )

        val emptyEpisodesTablet = listOf(
            CalendarEpisodes.EMPTY,
            CalendarEpisodes.EMPTY,
            CalendarEpisodes.EMPTY,
        )

        /**
         * Takes the first entry of the selected day and finds the matching row in the list for the
         * current mode, giving -1 if there is none. In episode mode only rows with isRoot are
         * matched, so the scroll lands on the first row of that day.
         */
        private fun findSelectedIndex(model: CatalogueCalendarViewModel) = if (model.calendarTypeLiveData.value == CalendarType.SEASONS) {
            val id = model.selectedSeason.seasons.firstOrNull()?.id ?: -1
            model.items.indexOfFirst { it.id == id }
        } else {
            val id = model.selectedEpisodes.episodes.firstOrNull()?.id ?: -1
            model.episodeItems.indexOfFirst { it.id == id && it.isRoot }
        }
    }

    /**
     * The device type is read once per ViewModel, so it fixes both the placeholder sizes and
     * whether refresh builds flat rows or one row per day.
     */
    private val isPhone = deviceRepository.getDeviceType() == DeviceType.PHONE
    private val seasonSource = if (isPhone) emptySeasonsPhone else emptySeasonsTablet
    private val episodeSource = if (isPhone) emptyEpisodesPhone else emptyEpisodesTablet
    /**
     * Starts as flattened placeholders. On a tablet these are eight flat empty entities, not
     * per-day rows, until the first load replaces them.
     */
    var items: List<CatalogCalendarItem> = seasonSource.toSeasonEntities()
    var episodeItems = episodeSource.toEpisodeEntities()

    val itemsLiveData = MutableLiveData<List<CatalogCalendarItem>>()
    /**
     * Starts true so a loading state shows before refresh's IO coroutine posts anything.
     */
    val isLoading = MutableSafeLiveData(true)
    val errorLiveData = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    private var selectedEpisodes = CalendarEpisodes.EMPTY
    var selectedSeason: CalendarSeason = CalendarSeason.EMPTY

    val scrollPosition = MutableSafeLiveData(0)

    /**
     * Any geo error event triggers a full reload. Registered in init and removed in onCleared.
     */
    val geoErrorObserver = Observer<Any?> { refresh() }

    val onForceRefresh = OnForceRefreshListener { refresh() }

    val calendarTypeLiveData = MutableSafeLiveData(CalendarType.SEASONS)

    val favoriteEvent = SingleLiveEvent<CalendarSeasonEntity>()

    /**
     * Setting this to true reloads the list; false does nothing.
     */
    val refreshRequest = MutableSafeLiveData(false)

    // Video ids with a favourite request still running; read and written on Main only.
    private val favoriteRequests = mutableSetOf<Long>()

    /**
     * refresh() runs before the observers below are registered. The calendar type observer then
     * pushes the list for the current mode and recomputes the scroll position each time it fires.
     */
    init {
        refresh()

        geoErrorConsumer.observeGeoErrorEvent().observeForever(geoErrorObserver)

        calendarTypeLiveData.observeForever {
            itemsLiveData.value = if (calendarTypeLiveData.value == CalendarType.SEASONS) items else episodeItems
            scrollPosition.value = findSelectedIndex(this)
        }

        refreshRequest.observeForever { twice ->
            if (twice) {
                refresh()
            }
        }
    }

    /**
     * The undo of the snackbar that favoriteEvent shows: the season's favourite mark is toggled
     * again, as a tap on its favourite button does; nothing while the list is reloading.
     */
    fun favourite(model: CalendarSeasonEntity, position: Int, isRefreshing: Boolean) {
        // Passing R.id.favoriteImageView sends the tap down the favourite branch of onItemClick,
        // so the inProgress check, the profile check and the per-series request guard all apply.
        if (!isRefreshing) onItemClick(position, R.id.favoriteImageView, model)
    }

    /**
     * Only the geo observer is removed here.
     */
    override fun onCleared() {
        geoErrorConsumer.observeGeoErrorEvent().removeObserver(geoErrorObserver)
    }

    /**
     * Runs on Main so that items and itemsLiveData.value are written on one thread, even when
     * called from the IO coroutine. In episodes mode only items is updated and the visible list
     * is left as it is.
     */
    private suspend fun setItemToList(
        oldItem: CalendarSeasonEntity,
        newItem: CalendarSeasonEntity,
    ) = withContext(Dispatchers.Main) {
        run {
            // The type of the first row tells the layout apart: per-day rows on a tablet after a
            // load, and flat season entities otherwise. For any other content, including an empty
            // list, items is kept as it is.
            val list = when (items.getOrNull(0)) {
                is CalendarSeasonEntity2d -> {
                    @Suppress("UNCHECKED_CAST")
                    (items as MutableList<CalendarSeasonEntity2d>).map { parentItem ->
                        if (parentItem.seasons.map { it.id }.contains(newItem.id)) {
                            // The row is found by newItem.id and the entry inside it by
                            // oldItem.id. This works because callers always pass a copy of the
                            // same entity, so the two ids are equal.
                            parentItem.copy(seasons = parentItem.seasons.replaceSeasonEntry(oldItem, newItem))
                        } else {
                            parentItem
                        }
                    }
                }
                is CalendarSeasonEntity -> {
                    @Suppress("UNCHECKED_CAST")
                    (items as MutableList<CalendarSeasonEntity>).replaceSeasonEntry(oldItem, newItem)
                }
                else -> items
            }
            // items is always replaced by a new list, so observers of itemsLiveData receive a
            // different instance.
            items = list
            if (calendarTypeLiveData.value == CalendarType.SEASONS) itemsLiveData.value = list
        }
    }

    private fun <T : CatalogCalendarItem> List<T>.replaceSeasonEntry(
        oldItem: CalendarSeasonEntity,
        newItem: CalendarSeasonEntity
    ) = let {
        // Each element is cast to CalendarSeasonEntity, so the receiver list must hold season
        // entities. Only the first element with a matching id is replaced.
        val index = firstOrNull { (it as CalendarSeasonEntity).id == oldItem.id }?.let { indexOf(it) } ?: -1
        if (index > -1) {
            // Returns a changed copy and leaves the receiver untouched. When no id matches, the
            // same list comes back.
            toMutableList().apply {
                @Suppress("UNCHECKED_CAST")
                this[index] = newItem as T
            }
        } else {
            this
        }
    }

    /**
     * Flattens every day's episodes into one list. For example, two days with three and two
     * episodes give five rows.
     */
    private fun List<CalendarEpisodes>.toEpisodeEntities() =
        flatMap { episodeCalendar ->
            episodeCalendar.episodes.mapIndexed { index, episodesEntity ->
                if (episodesEntity.isEmpty) {
                    CalendarEpisodeEntity.EMPTY
                } else {
                    // Only the first episode of each day gets isRoot. airing is true when that day
                    // is today. Each call clones the shared date format because SimpleDateFormat
                    // is not thread-safe and this also runs on the IO coroutine.
                    CalendarEpisodeEntity(
                        id = episodesEntity.id,
                        videoId = episodesEntity.episode.season.series.id,
                        date = formatDate(
                            episodeCalendar.date,
                            resReader,
                            dateFormat.clone() as SimpleDateFormat
                        ),
                        isRoot = index == 0,
                        title = episodesEntity.episode.season.series.title,
                        season = episodesEntity.episode.season.seasonNumber,
                        series = episodesEntity.minEpisodeNumber,
                        airing = DateUtils.isToday(episodeCalendar.date.time),
                    )
                }
            }
        }

    /**
     * favorites holds series ids. Its default is empty, so placeholders and callers without
     * favourites get isFavorite false on every row.
     */
    private fun List<CalendarSeason>.toSeasonEntities(favorites: List<Long> = emptyList()) =
        flatMap { calendarSeason ->
            calendarSeason.seasons.mapIndexed { index, seasonInfo ->
                if (seasonInfo.isEmpty) {
                    CalendarSeasonEntity.EMPTY
                } else {
                    // A row is marked favourite when its series id appears in favorites, so all
                    // seasons of one series share that mark.
                    CalendarSeasonEntity(
                        id = seasonInfo.id,
                        videoId = seasonInfo.season.series.id,
                        season = seasonInfo.season.seasonNumber,
                        date = formatDate(
                            calendarSeason.date,
                            resReader,
                            dateFormat.clone() as SimpleDateFormat
                        ),
                        isRoot = index == 0,
                        isFavorite = favorites.contains(seasonInfo.season.series.id),
                        backgroundImg = seasonInfo.season.assets.hProductBackground,
                        logoImg = seasonInfo.season.assets.productLogo,
                        seasonTitle = seasonInfo.season.originalTitle,
                        title = seasonInfo.season.series.title,
                        assets = seasonInfo.season.assets,
                    )
                }
            }.toMutableList()
        }.toMutableList()

    /**
     * Must be called on the Main thread: the outer launch sets itemsLiveData.value directly, while
     * the IO part only posts values.
     */
    fun refresh() {
        // Clears any earlier error before the new load starts.
        errorLiveData.postValue(NetErrorEntity.DEFAULT)
        viewModelScope.launch {
            // Placeholders are rebuilt for the current mode only, while items and episodeItems
            // keep their old content until the load finishes.
            itemsLiveData.value = if (calendarTypeLiveData.value == CalendarType.SEASONS) seasonSource.toSeasonEntities() else episodeSource.toEpisodeEntities()

            // The three requests run one after another. Each error is posted, so the last failure
            // overwrites earlier ones, but the result's data is still used to build the lists.
            launch(Dispatchers.IO) {
                isLoading.postValue(true)

                val episodesResult = premieresRepository.getEpisodes()
                episodesResult.onError { errorLiveData.postValue(NetErrorEntity.from(it)) }
                val episodes = episodesResult.data

                val seasonsResult = premieresRepository.getSeasons()
                seasonsResult.onError { errorLiveData.postValue(NetErrorEntity.from(it)) }
                val seasons = seasonsResult.data

                // Favourites are checked in one call for the series of every season on every day.
                val seasonsInfo = arrayListOf<SeasonInfo>()
                seasons.forEach {
                    seasonsInfo.addAll(it.seasons)
                }
                val favoritesResult = favoritesRepository.idsInFavorites(ArrayList(seasonsInfo.map { it.season.series.id }))
                favoritesResult.onError { errorLiveData.postValue(NetErrorEntity.from(it)) }
                val favorites = favoritesResult.data

                // A phone gets flat season rows. A tablet gets one CalendarSeasonEntity2d per day,
                // whose inner entities carry no date and no root mark because the day row holds
                // the date.
                val newItems: List<CatalogCalendarItem> = if (isPhone) {
                    seasons.toSeasonEntities(favorites)
                } else {
                    // One row per day, holding all seasons of that day
                    seasons.mapIndexed { _, calendarSeason ->
                        val entities = calendarSeason.seasons.map { seasonInfo ->
                            if (seasonInfo.isEmpty) {
                                CalendarSeasonEntity.EMPTY
                            } else {
                                CalendarSeasonEntity(
                                    id = seasonInfo.id,
                                    videoId = seasonInfo.season.series.id,
                                    season = seasonInfo.season.seasonNumber,
                                    date = "",
                                    isRoot = false,
                                    isFavorite = favorites.contains(seasonInfo.season.series.id),
                                    backgroundImg = seasonInfo.season.assets.hProductBackground,
                                    logoImg = seasonInfo.season.assets.productLogo,
                                    seasonTitle = seasonInfo.season.originalTitle,
                                    title = seasonInfo.season.series.title,
                                    assets = seasonInfo.season.assets,
                                )
                            }
                        }.toMutableList()
                        // The row id is the id of the day's first season, or -1 for an empty day.
                        // findSelectedIndex relies on this to find the selected day.
                        CalendarSeasonEntity2d(
                            id = entities.map { it.id }.firstOrNull() ?: -1,
                            date = formatDate(
                                calendarSeason.date,
                                resReader,
                                dateFormat.clone() as SimpleDateFormat
                            ),
                            seasons = entities,
                        )
                    }.toMutableList()
                }
                // Both lists are assigned on Main, the same thread setItemToList uses, so a
                // favourite update cannot interleave with this write.
                withContext(Dispatchers.Main) {
                    items = newItems
                    episodeItems = episodes.toEpisodeEntities()
                }

                // Uses the mode as it is now, which may differ from the mode when the placeholders
                // were shown.
                itemsLiveData.postValue(if (calendarTypeLiveData.value == CalendarType.SEASONS) items else episodeItems)

                // Midnight today in the default time zone, so any day dated today counts as today
                // or later.
                val nowCal = Calendar.getInstance().apply {
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MILLISECOND, 0)
                }

                // Picks the first day in list order dated today or later. For example, with days
                // two before, one before and three after today, it picks the day three after; if
                // all days are past, it picks the last one.
                selectedSeason =
                    seasons.firstOrNull{ it.date == nowCal.time || it.date.after(nowCal.time)} // Get future and today
                        ?: seasons.lastOrNull() // If arent, get past
                        ?: CalendarSeason.EMPTY

                // Same choice, applied to the episode days.
                selectedEpisodes =
                    episodes.firstOrNull{ it.date == nowCal.time || it.date.after(nowCal.time) }
                        ?: episodes.lastOrNull()
                        ?: CalendarEpisodes.EMPTY

                // Computed after items and episodeItems hold the new rows, so the index refers to
                // the list that was just posted.
                scrollPosition.postValue(findSelectedIndex(this@CatalogueCalendarViewModel))
                isLoading.postValue(false)
            }
        }
    }

    override fun onItemLongClick(position: Int, viewId: Int, model: CatalogCalendarItem) = Unit

    override fun onItemClick(position: Int, viewId: Int, model: CatalogCalendarItem) {
        when {
            model is CalendarSeasonEntity && viewId == R.id.favoriteImageView -> {
                // Taps are ignored while a request for this row is still running.
                if (!model.inProgress) {
                    // With no profiles there is no request; the row goes out through favoriteEvent
                    // instead.
                    if (accountManager.profiles.value.isEmpty()) {
                        favoriteEvent.value = model
                    } else if (favoriteRequests.add(model.videoId)) {
                        viewModelScope.launch(Dispatchers.IO) {
                            // Optimistic update: the mark is flipped and inProgress is set before
                            // the network call, so the row changes at once and blocks further
                            // taps.
                            val newItem = model.copy(
                                isFavorite = !model.isFavorite,
                                inProgress = true
                            )
                            setItemToList(oldItem = model, newItem = newItem)
                            // The call is chosen from the state before the tap: a favourite is
                            // deleted and anything else is added.
                            val result = if (model.isFavorite) {
                                favoritesRepository.deleteFavorite(model.videoId)
                            } else {
                                favoritesRepository.addToFavorite(model.videoId)
                            }
                            // On error the mark is flipped back; on success only inProgress is
                            // cleared. Either way oldItem is newItem, because that is the entity
                            // now in the list.
                            if (result.error != null) {
                                val restoredItem = newItem.copy(
                                    isFavorite = !newItem.isFavorite,
                                    inProgress = false
                                )
                                setItemToList(oldItem = newItem, newItem = restoredItem)
                            } else {
                                val updatedItem = newItem.copy(
                                    inProgress = false
                                )
                                setItemToList(oldItem = newItem, newItem = updatedItem)
                            }
                            // Removed on Main because the set is only touched on that thread,
                            // which frees the series for new taps.
                            withContext(Dispatchers.Main) { favoriteRequests.remove(model.videoId) }
                        }
                    }
                }
            }
            // A season or an episode opens its series' page at that season.
            model is CalendarSeasonEntity -> router.openItemAt(model.season, model.videoId)
            // Taps on anything other than season or episode rows are ignored.
            model is CalendarEpisodeEntity -> router.openItemAt(model.season, model.videoId)
            else -> Unit
        }
    }
}
