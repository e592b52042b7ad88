package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import com.belroro.R
import com.belroro.repositories.source.network.exceptions.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Deletes watch history for the id given by itemId(item) via the repository, then publishes a
 * watching list: the caller-supplied items on ApiSuccess2, or the unchanged
 * currentLine.watchingList on ApiError2, so a failed call leaves the visible list as it was.
 */
internal class WatchingPurchasesLoader(
    private val stateViewModel: StateViewModel2,
    private val item: WatchingItem,
    private val forceRefresh: Boolean,
    private val items: ArrayList<WatchingItem>,
) {

    suspend fun load() {
        val result = stateViewModel.experienceRepository.deleteWatchHistory(itemId(item), forceRefresh)
        val newItems = when (result) {
            is ApiError2 -> stateViewModel.currentLine.watchingList
            is ApiSuccess2 -> items
        }
        // The lambda also assigns currentLine so the cached line and the published state carry the
        // same list; update may rerun the lambda on contention, which is harmless because the
        // assignment uses the same newItems each time.
        stateViewModel.mutableState.update { state ->
            stateViewModel.currentLine = stateViewModel.currentLine.copy(watchingList = newItems)
            state.copy(line = state.line.copy(watchingList = newItems))
        }
    }
}

/**
 * Animates alpha-like values to 1.0 when visible and 0.0 otherwise, calling onFinished only after
 * animateTo returns normally.
 */
internal class FadeAnimation2(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onFinished: () -> Unit,
) {

    suspend fun run() {
        // If the coroutine is cancelled or another animation interrupts this one, animateTo throws
        // and onFinished is skipped.
        animatable.animateTo(if (visible) 1.0f else 0.0f, animationSpec)
        onFinished()
    }
}

/**
 * Ends a press that was recorded earlier in pressInteraction, pairing the emitted event with that
 * same Press object.
 */
internal class PressInteractionRelease(
    private val pressInteraction: MutableState<PressInteraction.Press?>,
    private val success: Boolean,
    private val interactionSource: MutableInteractionSource?,
) {

    suspend fun finish() {
        val press = pressInteraction.value
        // With no pending press nothing is emitted, so a second finish call after the value is
        // cleared does nothing.
        if (press != null) {
            val interaction: Interaction =
                if (success) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            // A null interactionSource skips the emit, but the stored press is still cleared
            // below.
            interactionSource?.emit(interaction)
            pressInteraction.value = null
        }
    }
}

internal class PurchasesSectionsLoader(
    private val viewModel: PurchasesViewModel,
) {

    /**
     * Declared as a CoroutineScope extension so isActive below reads the caller's scope.
     */
    suspend fun CoroutineScope.load() {
        val resources = viewModel.resources
        val isFirstLoad = viewModel.firstLoadChecker.isFirstLoad().data
        // The loading state is shown only on the first load; later reloads keep the current screen
        // until sections arrive.
        if (isFirstLoad) {
            viewModel.mutableState.update { PurchasesLoadingState(false) }
        }
        // An already unauthorized session skips both network requests.
        if (viewModel.accountRepository.session.authStatus.value == AuthStatus.UNAUTHORIZED) {
            viewModel.mutableState.update { PurchasesUnauthorizedState(false) }
            return
        }
        val purchasesResult = viewModel.purchasesRepository.getPurchases()
        purchasesResult.onFailure { viewModel.showError(it) }
        // Every failure is reported through showError, but only an ApiException with code 401
        // switches to the unauthorized state; other failures fall through and read
        // purchasesResult.data.
        if (purchasesResult.isFailure()) {
            val error = purchasesResult.error
            if (error is ApiException && error.code == 401) {
                viewModel.mutableState.update { PurchasesUnauthorizedState(false) }
                return
            }
        }
        // Stops without publishing if the scope was cancelled while purchases were fetched.
        if (!isActive) {
            return
        }
        val purchases = purchasesResult.data
        // Only Forever and Rent purchases are requested; their content ids form one
        // comma-separated argument, for example "12,34".
        val ids = purchases
            .filter { it.product.type == PurchaseType.Forever || it.product.type == PurchaseType.Rent }
            .map { it.product.content.id }
            .joinToString(",")
        // With no matching purchases the second request is skipped and an empty section list is
        // published.
        val sections = if (ids.isEmpty()) {
            emptyList<PurchaseSection>()
        } else {
            val itemsResult = viewModel.purchasedItemsRepository.getPurchasedItems(ids)
            // Keys of the returned map are parsed as Long and matched to a purchase by content id;
            // first throws if no purchase has that id.
            itemsResult.data
                .mapValues { (key, items) ->
                    items.map { item ->
                        item.copy(purchase = purchases.first { it.product.content.id == key.toLong() })
                    }
                }
                .values
                .flatten()
                .groupBy { it.purchase.product.type }
                .mapValues { (_, items) -> items.groupBy { it.contentId } }
                .entries
                .sortedBy { it.key }
                .map { entry ->
                    val title = if (entry.key == PurchaseType.Rent) {
                        resources.getString(R.string.watching_purchases_rent)
                    } else {
                        resources.getString(R.string.watching_purchases_forever)
                    }
                    val cards = entry.value.entries.map { (contentId, items) ->
                        val seasons = items.map { it.seasons }.flatten().distinct().sorted()
                        val mainItem = if (seasons.isNotEmpty()) {
                            items.firstOrNull { it.seasons.contains(seasons.last()) }
                        } else {
                            items.first()
                        } ?: items.first()
                        // Rent cards show time left until the main item's expiresAt; Forever cards
                        // use a fixed string.
                        val duration = if (entry.key == PurchaseType.Forever) {
                            resources.getString(R.string.watching_purchases_forever_duration)
                        } else {
                            formatRemainingTime(
                                mainItem.purchase.product.expiresAt,
                                resources,
                                R.plurals.watching_purchases_remaining_days,
                                R.plurals.watching_purchases_remaining_hours,
                                R.plurals.watching_purchases_remaining_minutes,
                            )
                        }
                        val content = purchases
                            .map { it.product.content }
                            .firstOrNull { it.id == mainItem.purchase.product.content.id }
                        // Series content gets a fixed description even when season numbers exist.
                        val description = if (content?.type == ContentType.SERIES) {
                            resources.getString(R.string.watching_purchases_content_type_serial)
                        } else if (seasons.isNotEmpty()) {
                            val seasonArray = seasons.toLongArray()
                            val ranges = ArrayList<SeasonRange>()
                            var rangeStart = seasonArray[0]
                            // Collapses consecutive season numbers into ranges; the last element closes the final range.
                            for (i in 0 until seasonArray.size) {
                                try {
                                    val season = seasonArray[i]
                                    // Tracing seasons 1, 2, 3, 5: the gap after 3 adds range 1–3
                                    // and starts 5; reading index 4 then throws, and the catch
                                    // adds 5–5. A single season 4 yields just 4–4.
                                    if (season + 1L != seasonArray[i + 1]) {
                                        ranges.add(SeasonRange(rangeStart, season))
                                        rangeStart = seasonArray[i + 1]
                                    }
                                } catch (e: ArrayIndexOutOfBoundsException) {
                                    ranges.add(SeasonRange(rangeStart, seasonArray[seasonArray.size - 1]))
                                }
                            }
                            // The plural quantity is the number of seasons, not the number of
                            // ranges.
                            resources.getQuantityString(
                                R.plurals.watching_purchases_some_seasons,
                                seasons.size,
                                ranges.joinToString(",") { viewModel.formatSeasonRange(it) },
                            )
                        } else {
                            val contentType = mainItem.contentType
                            // Non-movie content without seasons gets an empty description.
                            if (contentType != ContentType.MOVIE && contentType != ContentType.TV_MOVIE) {
                                ""
                            } else {
                                resources.getString(R.string.watching_purchases_content_type_movie)
                            }
                        }
                        // The card lists the content ids of every purchase grouped under this
                        // contentId.
                        PurchaseCard(
                            mainItem.title,
                            description,
                            mainItem.poster.url,
                            duration,
                            contentId,
                            mainItem.contentType,
                            mainItem.rating,
                            items.map { it.purchase.product.content.id },
                        )
                    }
                    PurchaseSection(title, cards)
                }
        }
        // Sections are handed to the view model on the Main dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.onSectionsLoaded(sections)
        }
    }
}
