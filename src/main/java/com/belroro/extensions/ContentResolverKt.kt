/*
 * Reads one metadata column for a content URI by querying only that column and taking the first
 * row; use closes the cursor.
 */
package com.belroro.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import kotlin.io.use

fun ContentResolver.queryDisplayName(uri: Uri): String? =
    queryString(uri, MediaStore.MediaColumns.DISPLAY_NAME)

fun ContentResolver.querySize(uri: Uri): Long =
    queryLong(uri, MediaStore.MediaColumns.SIZE)

private fun ContentResolver.queryString(uri: Uri, column: String): String? =
    query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(column)
            // getColumnIndex gives -1 when the provider lacks the column.
            if (index != -1) cursor.getString(index) else null
        } else null
    }

private fun ContentResolver.queryLong(uri: Uri, column: String): Long =
    query(uri, arrayOf(column), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(column)
            // -1L means unknown: a null cursor, no rows or a missing column each give -1L, where
            // queryString gives null.
            if (index != -1) cursor.getLong(index) else -1L
        } else -1L
    } ?: -1L
