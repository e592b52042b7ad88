package ru.valvoro.tvis.adstate

/**
 * Unrelated to ru.valvoro.interfaces.adstate.AdMeta; implementing one does not imply the other.
 */
interface AdMeta {

}
