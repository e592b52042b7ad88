package ru.obverix.core.network.api.models.common

/**
 * A content tag `{id, name}` as the API sends it. The model is the one in valvovia; this name is
 * the one the models of this package use.
 */
typealias TagApi = valvovia.TagApi
