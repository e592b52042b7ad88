/*
 * Builds collection paths: id 42 with slug "abc" gives "/collections/_abc_42", and a blank slug
 * gives "/collections/_42".
 */
@file:JvmName("CollectionFragmentKt")

package com.belroro.compose.video.collection

fun buildCollectionPath(collectionId: Long, collectionSlug: String) =
    "/collections/${collectionSlug.takeIf { it.isNotBlank() }?.let { "_$it" } ?: ""}_$collectionId"
