/*
 * Holds one showcase line of TV items as a value object with an event stream, and renders it in
 * Compose through ShowcaseLineContent. Equality and hashing cover all thirteen constructor
 * properties but not eventFlow. copy rebuilds the line with new items or analytics. isEmpty
 * compares against EMPTY, a line built from all defaults, so any line whose values all match the
 * defaults counts as empty.
 */
package valvovia

import androidx.compose.runtime.Composer
import com.belroro.repositories.models.showcases.ShowcaseLineContent


class ShowcaseLine(
    override val id: Long = 0L,
    @JvmField val collectionId: Long = 0L,
    override val type: LineType = LineType.UNKNOWN,
    override val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val text: String = "",
    @JvmField val lineIndex: Int = -1,
    @JvmField val contentUrl: String = "",
    @JvmField val webUrl: String = "",
    @JvmField val description: String = "",
    @JvmField val items: List<ShowcaseTvItem> = placeholderItems,
    @JvmField val countItems: Int = 0,
    @JvmField val analytics: ListMetadata = EmptyListMetadata,
) : SectionItem, Sized {

    /**
     * eventFlow is created by co.a(1, 4, DROP_LATEST) each time a line is constructed, including
     * by copy, and takes no part in equals or hashCode.
     */
    @JvmField
    val eventFlow: x51 = co.a(1, 4, m51.DROP_LATEST)

    /**
     * Only items and analytics can change; every other property passes through unchanged.
     */
    fun copy(items: List<ShowcaseTvItem> = this.items, analytics: ListMetadata = this.analytics): ShowcaseLine {
        return ShowcaseLine(id, collectionId, type, title, subtitle, text, lineIndex, contentUrl, webUrl, description,
                items, countItems, analytics)
    }

    override fun getEvents(): x51 {
        return eventFlow
    }

    override fun render(scope: oxd, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1548914864)
        // The dirty bits add a flag for whether this line changed since the last composition to
        // the caller's bits; when neither requires work, the body is skipped.
        val dirty = (if (composer.changed(this)) 256 else 128) or changed
        if (composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
            val invalid = (dirty and 0x380) == 256
            var action = composer.rememberedValue()
            // The action ThunkGroup(24, this) is remembered across compositions and rebuilt only
            // when this line changed or nothing was remembered yet.
            if (invalid || action === f62.a) {
                action = ThunkGroup(24, this)
                composer.updateRememberedValue(action)
            }
            e13.e(0L, action as Function0<*>, t8h.D(-1700697262, ShowcaseLineContent(this), composer), composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        // The restart scope keeps a RestartGroup with the same arguments, so this composable can
        // recompose by itself.
        if (restartScope != null) {
            restartScope.d = RestartGroup(this, scope, changed, 7)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ShowcaseLine) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (collectionId != other.collectionId) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (lineIndex != other.lineIndex) {
            return false
        }
        if (contentUrl != other.contentUrl) {
            return false
        }
        if (webUrl != other.webUrl) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (items != other.items) {
            return false
        }
        if (countItems != other.countItems) {
            return false
        }
        if (analytics != other.analytics) {
            return false
        }
        return true
    }

    override fun getCount(): Int {
        return lineIndex
    }

    /**
     * Uses the same properties as equals, combined by multiplying by 31, so equal lines always
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + collectionId.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + text.hashCode()
        result = result * 31 + lineIndex.hashCode()
        result = result * 31 + contentUrl.hashCode()
        result = result * 31 + webUrl.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + items.hashCode()
        result = result * 31 + countItems.hashCode()
        result = result * 31 + analytics.hashCode()
        return result
    }

    /**
     * True for any line whose thirteen properties all equal the defaults, including the four
     * placeholder items, not only for the EMPTY instance itself.
     */
    override fun isEmpty(): Boolean {
        return equals(EMPTY)
    }

    override fun toString(): String {
        return "ShowcaseLineObverixTv(id=$id, collectionId=$collectionId, type=$type, title=$title, subtitle=$subtitle, text=$text, lineIndex=$lineIndex, contentUrl=$contentUrl, webUrl=$webUrl, description=$description, items=$items, countItems=$countItems, analytics=$analytics)"
    }

    companion object {
        // Default items: four placeholders.
        @JvmField
        val placeholderItems: List<ShowcaseTvItem> = listOf(
                ShowcaseTvItem.PLACEHOLDER,
                ShowcaseTvItem.PLACEHOLDER,
                ShowcaseTvItem.PLACEHOLDER,
                ShowcaseTvItem.PLACEHOLDER,
        )

        /**
         * EMPTY needs placeholderItems already set; declaration order in the companion ensures
         * that.
         */
        @JvmField
        val EMPTY = ShowcaseLine()

        /**
         * Names of the four listed channels in this order, collected into a list sized to the
         * channel count.
         */
        @JvmField
        val amediaNames = listOf(AmediaChannel.AmediaPremium, AmediaChannel.Amedia1, AmediaChannel.Amedia2,
                AmediaChannel.AmediaHit).let { channels ->
            channels.mapTo(ArrayList(channels.size)) { it.channelName }
        }
    }
}
