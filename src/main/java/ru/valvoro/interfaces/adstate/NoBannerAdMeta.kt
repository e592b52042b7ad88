/*
 * Declares a member-less interface that narrows AdMeta without adding any requirements.
 */
package ru.valvoro.interfaces.adstate

interface NoBannerAdMeta : AdMeta {

}
