/*
 * List item for a showcase line that holds display fields and renders itself through Compose.
 * Render resolves a ShowcaseGovTvViewModel from the current ViewModelStoreOwner and starts a
 * launched effect keyed on it. It also remembers an item callback built from the view model and
 * the analytics context. It then passes this item, the callback and the modifier to
 * BlocksGovTv.render. Remembered values are rebuilt only when their key instances change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import com.npaw.analytics.app.AppUtils
import androidx.datastore.preferences.protobuf.ViewModelResolver
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

data class ShowcaseLineItemGovTv(
    override val id: Long = 0L,
    val type: ContentType = ContentType.UNKNOWN,
    val title: String = "",
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val slug: String = ""
) : ListItem {

    companion object {
        val EMPTY = ShowcaseLineItemGovTv()
    }

    override fun Render(
        viewModel: ListDetails,
        context: AnalyticsLineContext,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(453976393)
        // Context change flags are 32 when context changed and 16 when it did not, merged with the
        // caller's flags.
        val contextFlags = (if (composer.changedInstance(context)) 32 else 16) or changed
        // Bits 0x180 describe the modifier, and it is checked only when the caller left them unset
        // (256 changed, 128 not). 2048 and 1024 record whether this item itself changed.
        val flags = (if ((changed and 0x180) == 0) contextFlags or (if (composer.changed(modifier)) 256 else 128) else contextFlags) or
            (if (composer.changed(this)) 2048 else 1024)
        // The mask 0x491 keeps bit 1 plus the 16, 128 and 1024 bits. It equals 1168 only when
        // context, modifier and this item are all unchanged and bit 1 is clear, and only then may
        // the body be skipped.
        if (composer.shouldExecute((flags and 0x491) != 1168, flags and 1)) {
            val ownerStore = ViewModelOwnerLocal.current(composer)
            // Without an owner, the error is raised and nothing is rendered.
            if (ownerStore == null) {
                CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val scope = AppUtils.resolveScope(ViewModelOwnerUtils.ownerKey(ownerStore), composer)
            val extras = ViewModelOwnerUtils.creationExtras(ownerStore)
            val vm = ViewModelResolver.resolve(
                KClassLookup.factory.classFor(ShowcaseGovTvViewModel::class.java),
                ownerStore,
                null,
                scope,
                extras,
                composer
            ) as ShowcaseGovTvViewModel
            val host = composer.consume(AppLocals.host) as HostController
            val effectKeysChanged = composer.changedInstance(vm) or composer.changedInstance(host)
            var effect = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            // The remembered slot persists across recompositions. A new effect lambda is stored
            // only when vm or host changed or the slot is still empty.
            if (effectKeysChanged || effect === empty) {
                effect = GovTvEffectLambda(vm, host, null, 0)
                composer.updateRememberedValue(effect)
            }
            CoroutineHelpers.launchedEffect(vm, effect as Function2<*, *, *>, composer)
            // Bits 0x70 equal to 32 mean context was already marked changed, so the instance check
            // runs only otherwise.
            val callbackKeysChanged = composer.changedInstance(vm) or ((flags and 0x70) == 32 || composer.changedInstance(context))
            var callback = composer.rememberedValue()
            if (callbackKeysChanged || callback === empty) {
                callback = GovTvItemCallback(vm, context, 1)
                composer.updateRememberedValue(callback)
            }
            // The modifier bits (0x380) pass through unchanged. This item's bits shift down into
            // 0xe, so 2048 becomes 4 and 1024 becomes 2.
            BlocksGovTv.render(this, callback as Function1<*, *>, modifier, composer, (flags and 0x380) or ((flags shr 9) and 0xe))
        } else {
            composer.skipToGroupEnd()
        }
        // Re-run this item with the same arguments when the group is recomposed
        val restartScope = composer.endGroup()
        if (restartScope != null) {
            restartScope.block = RestartLambda(this, viewModel, context, modifier, changed, 25)
        }
    }
}
