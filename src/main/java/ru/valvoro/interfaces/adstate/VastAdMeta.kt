/*
 * Declares an empty class implementing AdMeta, with no state or behavior.
 */
package ru.valvoro.interfaces.adstate

class VastAdMeta() : AdMeta {

}
