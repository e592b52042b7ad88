package com.appsflyer.share

/**
 * An <code>enum</code> that specifies the type of cipher to encrypt the user's email address.
 */
enum class EmailsCryptType(val value: Int) {
    /**
     * value is a fixed code, not the ordinal: SHA256 carries 3 though its ordinal is 1.
     */
    NONE(0),
    SHA256(3);
}
