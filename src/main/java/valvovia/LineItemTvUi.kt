/*
 * Shows a TV line item as a card. Inside a composable it gets a ViewModelHelper scoped to the
 * current LocalViewModelStoreOwner and copies its own fields into a ContentItem3. It then passes
 * that item and a remembered LineItemActionHandler to SharedComposables.CardContainer.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

data class LineItemTvUi(
    val id: Long,
    val title: String,
    val playbackUrl: String,
    val url: String,
    val webUrl: String,
    val noTrimLogo: String,
    val smallLogo: String,
    val slug: String
) : LineItemRenderable {

    @Composable
    override fun Render(type: LineType, actions: LineContext) {
        // Throws right away when no owner is provided, because both the factory and the extras
        // below are built from it.
        val localOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = co.K(gra.q(localOwner))
        val extras = gra.p(localOwner)
        val viewModel: ViewModelHelper = androidx.datastore.preferences.protobuf.n.t(
            ViewModelHelper::class,
            localOwner,
            null,
            factory,
            extras
        )
        viewModel.attachActivity(xxe.c.current as qk)
        val item = ContentItem3(
            2,
            id,
            title,
            playbackUrl,
            url,
            webUrl,
            noTrimLogo,
            smallLogo,
            slug
        )
        // Keyed on viewModel and actions, so the handler is rebuilt only when one of them changes
        // and not on every recomposition.
        val onAction = remember(viewModel, actions) { LineItemActionHandler(viewModel, actions, 0) }
        SharedComposables.CardContainer(item, onAction, Modifier)
    }

    companion object {
        /**
         * Placeholder instance whose id is 0 and whose string fields are all empty.
         */
        val EMPTY = LineItemTvUi(
            0L,
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
    }
}
