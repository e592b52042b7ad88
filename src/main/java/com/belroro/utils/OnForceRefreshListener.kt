package com.belroro.utils

/**
 * This interface declares no members; implementing it only marks the type.
 */
interface OnForceRefreshListener
