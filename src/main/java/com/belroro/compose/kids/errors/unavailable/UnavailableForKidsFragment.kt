/*
 * Shows a Compose screen in a fragment, telling the user that a piece of content is not available
 * on the current profile and offering to switch profile. Optional navigation arguments are read
 * lazily from the fragment's arguments bundle. Each argument that is present sets a destination on
 * a ChangeProfileViewModel and sends an OnInit action with a content type to the screen's own view
 * model. When a profile is picked, the click goes to ChangeProfileViewModel with an error string
 * chosen from the state's content type. Other screen actions go straight to the screen's view
 * model.
 */
package com.belroro.compose.kids.errors.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.compose.content
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belroro.R
import com.belroro.compose.kids.errors.unavailable.composable.UnavailableForKidsScreenContent
import com.belroro.compose.purchase.states.PurchaseProductInitState
import com.belroro.compose.settings.kids.ChangeProfileScreenActions
import com.belroro.compose.settings.kids.ChangeProfileViewModel
import com.belroro.compose.settings.kids.Destination
import com.belroro.extensions.BundleExtractorDelegate
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.analytics.models.AnalyticsErrorType
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.compose.theme.Theme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class UnavailableForKidsFragment : Hilt_UnavailableForKidsFragment<UnavailableForKidsViewModel>() {

    // Each argument fails with ClassCastException when the bundle holds a value of another type
    private val videoId: Long? by BundleExtractorDelegate {
        // The value is null when the fragment has no arguments bundle or the key is absent, and
        // the property is then null.
        val value = it.arguments?.get("BUNDLE_KEY_VIDEO_ID")
        if (value != null && value !is Long) throw ClassCastException("Property BUNDLE_KEY_VIDEO_ID has different class type")
        value as Long?
    }
    private val collectionId: Long? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_COLLECTION_ID")
        if (value != null && value !is Long) throw ClassCastException("Property BUNDLE_KEY_COLLECTION_ID has different class type")
        value as Long?
    }
    /**
     * This is only read when videoId is present, and there it is required to be non-null.
     */
    private val catalogueType: CatalogueType? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_CATALOG_TYPE")
        if (value != null && value !is CatalogueType) throw ClassCastException("Property BUNDLE_KEY_CATALOG_TYPE has different class type")
        value as CatalogueType?
    }
    private val cataloguePage: Int? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_CATALOGUE_PAGE")
        if (value != null && value !is Int) throw ClassCastException("Property BUNDLE_KEY_CATALOGUE_PAGE has different class type")
        value as Int?
    }
    private val channelId: Long? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_CHANNEL_ID")
        if (value != null && value !is Long) throw ClassCastException("Property BUNDLE_KEY_CHANNEL_ID has different class type")
        value as Long?
    }
    private val broadcastSlug: String? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_BROADCAST_SLUG")
        if (value != null && value !is String) throw ClassCastException("Property BUNDLE_KEY_BROADCAST_SLUG has different class type")
        value as String?
    }
    private val purchaseInit: PurchaseProductInitState? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_PURCHASE_INIT")
        if (value != null && value !is PurchaseProductInitState) throw ClassCastException("Property BUNDLE_KEY_PURCHASE_INIT has different class type")
        value as PurchaseProductInitState?
    }
    private val imWatchingPage: Int? by BundleExtractorDelegate {
        val value = it.arguments?.get("BUNDLE_KEY_IM_WATCHING_PAGE")
        if (value != null && value !is Int) throw ClassCastException("Property BUNDLE_KEY_IM_WATCHING_PAGE has different class type")
        value as Int?
    }
    private val genreId: Int by BundleExtractorDelegate {
        // Unlike the other arguments, this one is non-null: a missing key or a missing bundle
        // gives -1. For example, a catalogue page of 3 with no genre key gives CataloguePage(3,
        // -1).
        val value = it.arguments?.get("BUNDLE_KEY_GENRE_ID") ?: -1
        if (value !is Int) throw ClassCastException("Property BUNDLE_KEY_GENRE_ID has different class type")
        value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val analyticsContext = SimpleScreenContext(simpleName)
        setAnalyticsContext(analyticsContext)

        // Back navigation is swallowed while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            }
        )
        // Collection runs against the view lifecycle, not the fragment's own lifecycle, so it
        // follows the view being created and destroyed.
        val state = viewModel.state.collectAsStateWithLifecycle(viewLifecycleOwner)
        // The screen context is set on the view model instance that hiltViewModel returns, before
        // any destination is assigned.
        val changeProfileModel: ChangeProfileViewModel = hiltViewModel<ChangeProfileViewModel>().apply {
            this.screenContext = SimpleScreenContext(simpleName)
        }

        // The checks run in a fixed order, and none of them exits early. If several arguments are
        // present, each later one overwrites the destination and sends another OnInit. For
        // example, videoId and imWatchingPage together leave Destination.ImWatchingPage and a last
        // OnInit of CONTENT_SECTION. A videoId without a catalogue type throws
        // NullPointerException at the !! on catalogueType.
        videoId?.let {
            changeProfileModel.destination = Destination.ProductPage(it, catalogueType!!)
            viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_ITEM))
        }
        collectionId?.let {
            changeProfileModel.destination = Destination.CollectionPage(it)
            viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_ITEM))
        }
        cataloguePage?.let {
            // genreId may be the -1 default here.
            changeProfileModel.destination = Destination.CataloguePage(it, genreId)
            viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_SECTION))
        }
        channelId?.let {
            changeProfileModel.destination = Destination.ChannelTv(it)
            viewModel.onAction(UnavailableForKidsScreenActions.OnInit(ContentType.CONTENT_SECTION))
        }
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

        Theme(false) {
            UnavailableForKidsScreenContent(
                state = state.value,
                onChangeProfile = { profile, position ->
                    val errorRes = when (state.value.contentType) {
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
                actions = { viewModel.onAction(it) }
            )
        }

    }


    private companion object {
        /**
         * This name is computed once and used as the screen context for both the fragment's
         * analytics and the ChangeProfileViewModel.
         */
        private val simpleName = UnavailableForKidsFragment::class.java.simpleName
    }
}
