/*
 * Defines the fixed set of catalogue tabs as a sealed hierarchy of singleton objects, each
 * implementing CatalogueTabItem by supplying a position, a title string resource, a composable
 * label and a composable body. A host reads sortOrder to place a tab, label or titleResId to
 * caption it, and calls render with a Bundle to draw its content. Five tabs read a genre id from
 * that bundle and show CatalogueVideoScreen for a CatalogueType, two show a broadcast screen keyed
 * by a fixed string, and three show screens that take no arguments. label and render are
 * composable, so they can only be called during composition.
 */
package com.belroro.compose.catalogue

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.media3.common.util.UnstableApi

import com.belroro.R
import com.belroro.compose.catalogue.broadcast.CatalogueBroadcastScreen
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreen
import com.belroro.compose.catalogue.trailers.CatalogueTrailersScreen
import com.belroro.compose.catalogue.tv.CatalogueTvScreen
import com.belroro.compose.catalogue.video.CatalogueVideoScreen
import com.belroro.repositories.source.network.api.CatalogueType

/**
 * Sealed, so a when over CatalogueTabItems can be exhaustive without an else branch; adding a tab
 * means adding an object here and giving it an order value no other object uses.
 */
internal sealed class CatalogueTabItems : CatalogueTabItem {
    /**
     * Has no members; its presence lets extension functions be declared on
     * CatalogueTabItems.Companion.
     */
    companion object {}

    data object Series : CatalogueTabItems() {

        /**
         * Position among the tabs; across the objects these values run 0 through 9 with no
         * repeats, and sortOrder returns this value unchanged.
         */
        private const val order = 0

        @Composable
        override fun render(bundle: Bundle) {
            // Bundle.getInt returns 0 when the key is missing or holds a non-int value, so a
            // bundle without a genre still renders, passing genreId 0 straight to the screen.
            val genreId: Int = bundle.getInt("BUNDLE_GENRE_ID_KEY")
            // The same video screen is reused by Movies, StudioXXX, ForKids and Kino1Tv; only the
            // CatalogueType argument differs between them.
            CatalogueVideoScreen(CatalogueType.SERIES, genreId)
        }
        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_series_item_label
        }

        /**
         * stringResource resolves against the current configuration, so the label follows locale
         * changes on recomposition, while titleResId gives the raw id to callers outside
         * composition.
         */
        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object Movies : CatalogueTabItems() {

        private const val order = 1

        @Composable
        override fun render(bundle: Bundle) {
            val genreId: Int = bundle.getInt("BUNDLE_GENRE_ID_KEY")
            CatalogueVideoScreen(CatalogueType.MOVIES, genreId)
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_movies_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object HBOMax : CatalogueTabItems() {

        private const val order = 2

        /**
         * Marking render with the media3 opt-in annotation means any caller of this override must
         * also opt in to UnstableApi.
         */
        @UnstableApi
        @Composable
        override fun render(bundle: Bundle) {
            // Ignores the bundle; the fixed key is the only input the broadcast screen receives,
            // so a genre id passed in has no effect on this tab.
            CatalogueBroadcastScreen("hbo-max")
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_hbomax_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object StudioXXX : CatalogueTabItems() {

        private const val order = 3

        @Composable
        override fun render(bundle: Bundle) {
            // Reads the genre exactly as Series does, so the same default of 0 applies when the
            // key is absent.
            val genreId: Int = bundle.getInt("BUNDLE_GENRE_ID_KEY")
            CatalogueVideoScreen(CatalogueType.STUDIO_XXX, genreId)
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_studioxxx_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object ForKids : CatalogueTabItems() {

        private const val order = 4

        @Composable
        override fun render(bundle: Bundle) {
            val genreId: Int = bundle.getInt("BUNDLE_GENRE_ID_KEY")
            CatalogueVideoScreen(CatalogueType.KIDS, genreId)
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_forkids_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object DaznBroadcast : CatalogueTabItems() {

        private const val order = 5

        @UnstableApi
        @Composable
        override fun render(bundle: Bundle) {
            // Same broadcast screen as HBOMax with a different key; the bundle is likewise unused.
            CatalogueBroadcastScreen("dazn")
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_daznbroadcast_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object Collections : CatalogueTabItems() {

        private const val order = 6

        @Composable
        override fun render(bundle: Bundle) {
            // Takes no arguments, so whatever the bundle holds is ignored.
            CatalogueCollectionsScreen()
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_collections_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object TvCatalogue : CatalogueTabItems() {

        private const val order = 7

        @Composable
        override fun render(bundle: Bundle) {
            // Like Collections, draws its screen without consulting the bundle.
            CatalogueTvScreen()
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_tv_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object Trailers : CatalogueTabItems() {

        private const val order = 8

        /**
         * Carries the media3 opt-in annotation like the two broadcast tabs, so callers of this
         * render must opt in as well.
         */
        @UnstableApi
        @Composable
        override fun render(bundle: Bundle) {
            CatalogueTrailersScreen()
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_trailers_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }

    data object Kino1Tv : CatalogueTabItems() {

        /**
         * Highest order value of all the objects, so this tab is placed after every other one
         * under any ordering by sortOrder.
         */
        private const val order = 9

        @Composable
        override fun render(bundle: Bundle) {
            val genreId: Int = bundle.getInt("BUNDLE_GENRE_ID_KEY")
            // Reads the genre the same way as the other video tabs; a missing key again yields 0.
            CatalogueVideoScreen(CatalogueType.KINO_1_TV, genreId)
        }

        override fun sortOrder(): Int {
            return order
        }

        override fun titleResId(): Int {
            return R.string.cat_kino1_item_label
        }

        @Composable
        override fun label(): String {
            return stringResource(
                id = titleResId()
            )
        }

    }
}
