package ru.valvoro.tvis.adstate

/**
 * Meta of an ad that shows no banner; AdViewer falls back to it when a provider gives no meta.
 */
object NoBannerMeta : AdMeta
