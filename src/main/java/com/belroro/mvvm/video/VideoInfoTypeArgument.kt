package com.belroro.mvvm.video

import androidx.fragment.app.Fragment
import com.belroro.repositories.source.network.api.CatalogueType
import kotlin.jvm.internal.Lambda

class VideoInfoTypeArgument(private val defaultType: CatalogueType) : Lambda<CatalogueType>(1), Function1<Fragment, CatalogueType> {
    override fun invoke(fragment: Fragment): CatalogueType {
        // A missing bundle, missing key or stored null all yield defaultType, which then passes
        // the type check below.
        val value = fragment.arguments?.get("BUNDLE_TYPE_KEY") ?: defaultType
        // A stored value of another type is an error, not a fallback to the default
        if (value !is CatalogueType) {
            throw ClassCastException("Property BUNDLE_TYPE_KEY has different class type")
        }
        return value
    }
}
