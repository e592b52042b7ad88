/*
 * Lists the view kinds a general line item can take.
 */
package com.belroro.repositories.models

enum class GeneralLineItemViewType {
    ITEM, COVER, UNKNOWN
}
