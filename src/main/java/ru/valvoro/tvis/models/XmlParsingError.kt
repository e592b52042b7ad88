/*
 * Error case with code 100 for VAST XML that could not be parsed.
 */
package ru.valvoro.tvis.models

class XmlParsingError : ErrorTracking() {
    override val message: String
        get() = "VAST XML parsing error"

    override val errorCode: Int
        get() = 100
}
