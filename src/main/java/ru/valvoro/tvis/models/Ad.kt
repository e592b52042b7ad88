package ru.valvoro.tvis.models

import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.getText
import ru.valvoro.tvis.extensions.selectFirst
import ru.valvoro.tvis.extensions.selectNodes

/**
 * One Ad element of a VAST response: an InLine ad with its creatives, or a Wrapper pointing at the
 * next VAST document. Both carry their impression and error URLs and their extensions.
 */
sealed class Ad(
    val adId: String?,
    val impressions: MutableList<String>,
    val errors: MutableList<String>,
    val creatives: MutableList<Creative>,
    val extensions: MutableList<Extension>,
) {
    class InLine(
        adId: String?,
        impressions: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative>,
        extensions: MutableList<Extension>,
    ) : Ad(adId, impressions, errors, creatives, extensions)

    class Wrapper(
        adId: String?,
        val vastUrl: String,
        impressions: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative>,
        extensions: MutableList<Extension>,
    ) : Ad(adId, impressions, errors, creatives, extensions)

    companion object {
        /**
         * Reads an Ad node. InLine wins over Wrapper; a node with neither gives null. Empty URLs are
         * skipped.
         */
        fun parse(adNode: Node): Ad? {
            val adId = adNode.attributes?.getNamedItem("id")?.nodeValue
            val body = adNode.selectFirst("InLine") ?: adNode.selectFirst("Wrapper") ?: return null
            val impressions = body.selectNodes("Impression").urls()
            val errors = body.selectNodes("Error").urls()
            val creatives = body.selectNodes("Creatives/Creative")
                .mapNotNull { Creative.parse(it) }.toMutableList()
            val extensions = body.selectNodes("Extensions/Extension")
                .mapNotNull { Extension.parseExtension(it) }.toMutableList()
            return if (body.nodeName == "InLine") {
                InLine(adId, impressions, errors, creatives, extensions)
            } else {
                val vastUrl = body.selectFirst("VASTAdTagURI")?.getText()?.trim().orEmpty()
                Wrapper(adId, vastUrl, impressions, errors, creatives, extensions)
            }
        }

        private fun List<Node>.urls(): MutableList<String> =
            mapNotNull { it.getText()?.trim()?.takeIf { url -> url.isNotEmpty() } }.toMutableList()
    }
}
