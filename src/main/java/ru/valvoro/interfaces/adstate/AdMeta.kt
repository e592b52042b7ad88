/*
 * Declares a member-less interface that the other meta types here implement.
 */
package ru.valvoro.interfaces.adstate

interface AdMeta {

}
