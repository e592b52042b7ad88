package com.belroro.utils.analytics.repository

/**
 * Describes abstraction of the possibility to handle functions of queue of the data
 */
interface Queue<T>
