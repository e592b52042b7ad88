/*
 * Extension helpers that run XPath queries relative to a DOM node through one shared XPath
 * instance, and turn the matched nodes into Kotlin values. selectFirst is built on selectNodes,
 * and the value readers turn a node's value or text into a Boolean, Double or String, giving null
 * when it does not fit.
 */
package ru.valvoro.tvis.extensions

import javax.xml.xpath.XPath
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Created once and shared by every selectNodes call; a JAXP XPath object is not meant to be used
 * from several threads at the same time.
 */
val xPath: XPath = XPathFactory.newInstance().newXPath()

fun Node.selectFirst(xpath: String): Node? =
    selectNodes(xpath).firstOrNull()

fun Node.getBooleanValue(): Boolean? {
    // Reads nodeValue, which DOM gives for attribute and text nodes but not for elements, so call
    // this on nodes such as "@scalable". Matching is exact and case-sensitive: "True" or " 1"
    // gives null.
    return when (this.nodeValue) {
        null -> null
        "0", "no", "false" -> false
        "1", "yes", "true" -> true
        else -> null
    }
}

/**
 * For an attribute, textContent is its value, so "640.5" gives 640.5 and "auto" gives null.
 */
fun Node.getDoubleValue(): Double? = textContent?.toDoubleOrNull()
fun Node.getText(): String? = textContent

fun Node.selectNodes(xpath: String): List<Node> {
    // The expression resolves against this node, so "MediaFiles/MediaFile" finds descendants of
    // the receiver; a malformed expression makes evaluate throw XPathExpressionException.
    val nodeList = xPath.evaluate(xpath, this, XPathConstants.NODESET) as NodeList?
    return nodeList?.let {
        // Copies each item by index into a Kotlin list, so callers can use the usual collection
        // operations.
        Array(it.length) { idx -> it.item(idx) }.toList()
    } ?: emptyList()
}
