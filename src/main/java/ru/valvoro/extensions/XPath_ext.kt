/*
 * Holds a single file-private XPath instance made from the default factory.
 */
package ru.valvoro.extensions

import javax.xml.xpath.XPathFactory

private val xPath = XPathFactory.newInstance().newXPath()
