/*
 * Decodes a search result object whose "type" string picks the item class of its "content" slice:
 * LineItem, VideoCollection or TvChannel. The loop walks the object's names and records the type
 * string. It then hands the content to a Moshi adapter built for a Slice of the chosen class and
 * maps the string onto SearchResultType.
 */
package com.belroro.di.moshi

import com.belroro.R
import com.belroro.repositories.models.AgeMarkData
import com.belroro.entity.ItemWithId
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.SearchResult
import com.belroro.repositories.models.SearchResultType
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.TvChannel
import com.belroro.repositories.models.VideoCollection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

class SearchResultConverter : JsonAdapter<SearchResult>() {

    companion object {
        /**
         * Shared by every call; dates are read as RFC 3339 strings, and any LineType name not in
         * the enum becomes LineType.UNKNOWN instead of failing. KotlinJsonAdapterFactory is added
         * last, so these adapters are consulted before it.
         */
        val moshi = Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(AgeMarkData::class.java, AgeMarkDataJsonAdapter())
            .add(DefaultIfNullFactory())
            .add(
                LineType::class.java,
                EnumJsonAdapter.create(LineType::class.java)
                    .withUnknownFallback(LineType.UNKNOWN),
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    override fun fromJson(reader: JsonReader): SearchResult? {

        // selectName returns the index of the matched name in this list, so the order here fixes
        // the branches of the when below; any other name gives -1 and is skipped.
        val searchResultOptions = JsonReader.Options.of(
            "type", // 0
            "content", )// 1

        // Stays UNKNOWN unless a recognised type string is followed by content.
        var type = SearchResultType.UNKNOWN
        var stringType: String? = null
        var slice: Slice<*>? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(searchResultOptions)) {

                0 -> stringType = reader.nextString()

                // The element class depends on the type string, so content is decoded only if
                // "type" came earlier in the object; for example, a CONTENTS type followed by
                // content yields a Slice of LineItem.
                1 -> {
                    val contentJavaType = when (stringType) {
                        SearchResultType.CONTENTS.originalName ->
                            Types.newParameterizedType(Slice::class.java, LineItem::class.java)
                        SearchResultType.COLLECTIONS.originalName ->
                            Types.newParameterizedType(Slice::class.java, VideoCollection::class.java)
                        SearchResultType.TV_CHANNELS.originalName ->
                            Types.newParameterizedType(Slice::class.java, TvChannel::class.java)
                        else -> null
                    }
                    slice = contentJavaType?.let {
                        moshi.adapter<Slice<*>>(it)
                            .fromJson(reader)
                    }

                    // An unrecognised string matches no branch here or above, which leaves type
                    // UNKNOWN and slice null.
                    type = when (stringType) {
                        SearchResultType.CONTENTS.originalName ->
                            SearchResultType.CONTENTS
                        SearchResultType.COLLECTIONS.originalName ->
                            SearchResultType.COLLECTIONS
                        SearchResultType.TV_CHANNELS.originalName ->
                            SearchResultType.TV_CHANNELS
                        else -> type
                    }
                }

                else -> reader.skipValue()
            }
        }

        // Pairs with beginObject and leaves the reader after the object's closing brace.
        reader.endObject()

        // The result is EMPTY unless both a type string and a decoded slice were seen, as with an
        // unrecognised type or no content.
        // Every decoded slice holds LineItem, VideoCollection or TvChannel items, all ItemWithId.
        @Suppress("UNCHECKED_CAST")
        return if (slice != null && stringType != null)
            SearchResult(type, slice as Slice<ItemWithId>) else SearchResult.EMPTY
    }

    override fun toJson(writer: JsonWriter, value: SearchResult?) {
        TODO("Not yet implemented")
    }
}
