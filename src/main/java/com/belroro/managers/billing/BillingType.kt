/*
 * Plain enum with three constants and no fields or logic.
 */
package com.belroro.managers.billing

enum class BillingType {
    GOOGLE,
    PAYTURE,
    SITE
    ;
}
