/*
 * Extends AdControllerDelegate and adds only an empty companion object, which companion extension
 * functions can target.
 */
package ru.valvoro.tvis.interfaces

interface Player : AdControllerDelegate {
    companion object
}
