/*
 * Builds the screen a kid profile sees for content it may not open, using two view models.
 * UnavailableForKidsViewModel holds the state that UnavailableForKidsScreenContent draws, and
 * ChangeProfileViewModel performs the profile switch. On first composition the launched effect
 * sets a shared analytics context, activates the screen, then checks the arguments in order. Each
 * non-null argument overwrites the ChangeProfileViewModel destination and sends OnInit with a
 * content kind. A profile tap later hands ChangeProfileViewModel the tapped profile and an error
 * text chosen from the state's content kind.
 */
package com.belroro.compose.kids.errors.unavailable

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belroro.R
import com.belroro.compose.kids.errors.unavailable.composable.UnavailableForKidsScreenContent
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.settings.kids.ChangeProfileScreenActions
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.kids.Destination
import com.belroro.navigation.BaseScreen
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.SimpleScreenContext
import kotlinx.parcelize.Parcelize

/**
 * Shown when a kid profile opens content it may not see. The user picks an adult profile, and
 * after the switch the app goes on to the content that was asked for.
 *
 * The arguments are those of [UnavailableForKidsFragment]: the last one that is set picks the
 * destination, and the genre id is read only with the catalogue page (null stands for none).
 */
@Parcelize
class UnavailableForKidsScreen(
    private val videoId: Long? = null,
    private val collectionId: Long? = null,
    private val catalogueType: CatalogueType? = null,
    private val cataloguePage: Int? = null,
    private val channelId: Long? = null,
    private val broadcastSlug: String? = null,
    private val purchaseInit: PurchaseProductInitState? = null,
    private val imWatchingPage: Int? = null,
    private val genreId: Int? = null,
) : BaseScreen(UnavailableForKidsScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
        val viewModel = hiltViewModel<UnavailableForKidsViewModel>()
        val changeProfileModel = hiltViewModel<ChangeProfileViewModel>()

        // Back is swallowed while this screen is shown, as in the fragment.
        BackHandler { }

        // Keyed on Unit, so the setup runs once per entry into composition rather than on every
        // recomposition.
        LaunchedEffect(Unit) {
            val analyticsContext = SimpleScreenContext(SCREEN_NAME)
            viewModel.updateScreenContext(analyticsContext)
            // Both view models report under the same screen name, so their analytics events share
            // one context.
            changeProfileModel.screenContext = analyticsContext
            viewModel.activateScreen(screenKey.value)

            // The checks run top to bottom, and each later match overwrites destination and sends
            // another OnInit. For example, with videoId and channelId both set, the destination
            // ends as ChannelTv and the last OnInit carries CONTENT_SECTION.
            videoId?.let {
                // A video id comes with its catalogue type.
                changeProfileModel.destination = Destination.ProductPage(it, catalogueType!!)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_ITEM))
            }
            collectionId?.let {
                changeProfileModel.destination = Destination.CollectionPage(it)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_ITEM))
            }
            cataloguePage?.let {
                // A missing genre id becomes -1, so cataloguePage 3 with no genre gives
                // CataloguePage(3, -1).
                changeProfileModel.destination = Destination.CataloguePage(it, genreId ?: -1)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_SECTION))
            }
            channelId?.let {
                changeProfileModel.destination = Destination.ChannelTv(it)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_SECTION))
            }
            // A broadcast slug counts as a single item, unlike the channel above it, which counts
            // as a section.
            broadcastSlug?.let {
                changeProfileModel.destination = Destination.BroadcastCategory(it)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_ITEM))
            }
            purchaseInit?.let {
                changeProfileModel.destination = Destination.Purchase(it)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_SECTION))
            }
            imWatchingPage?.let {
                changeProfileModel.destination = Destination.ImWatchingPage(it)
                viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_SECTION))
            }
        }

        // Read as Compose state, so each new state the view model emits recomposes the content
        // below.
        val state by viewModel.state.collectAsState()

        UnavailableForKidsScreenContent(
            state = state,
            onChangeProfile = { profile, position ->
                val errorRes = when (state.contentType) {
                    // Only CONTENT_ITEM gets the item message; any other kind falls to the section
                    // message.
                    ContentType.CONTENT_ITEM -> R.string.kid_profile_content_unavailable_content_item
                    else -> R.string.kid_profile_content_unavailable_content_section
                }
                changeProfileModel.handleAction(
                    ChangeProfileScreenActions.ProfileClick.WithError(
                        profile = profile,
                        index = position,
                        errorResId = errorRes,
                        type = AnalyticsErrorType.FullScreen
                    )
                )
            },
            actions = viewModel::onAction,
            modifier = modifier,
        )
    }

    /**
     * SCREEN_NAME is the analytics name given to both view models' context.
     */
    private companion object {
        const val SCREEN_NAME = "UnavailableForKidsScreen"
    }
}
