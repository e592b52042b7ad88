package com.belroro.repositories.galvenor

interface GalveNorRepository {

    fun trackCustomerSuccessAuth(accountId: String)
    fun trackAuthorizedCustomerOpenApp(accountId: String)

    companion object {
        // Passed as the operation name to Galvenor.executeAsyncOperation, so renaming a value
        // changes which operation gets reported.
        const val CUSTOMER_SUCCESS_AUTH = "Mobile.CustomerSuccessAuth"
        const val AUTHORIZED_CUSTOMER_OPEN_APP = "Mobile.AuthorizedCustomerOpenApp"
    }
}
