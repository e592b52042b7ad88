/*
 * Orders products by the natural order of their content type; a null value sorts first.
 */
package com.belroro.mvvm.purchase

import com.belroro.repositories.models.Product

class ContentTypeComparator : Comparator<Product> {

    override fun compare(o1: Product, o2: Product): Int = compareValues(o1.contentType, o2.contentType)
}
