/*
 * Maps background to Dispatchers.Default and io to Dispatchers.IO.
 */
package com.dorsaren.core.utils

import kotlinx.coroutines.Dispatchers

class SchedulersProviderImpl : SchedulersProvider {
    override val background = Dispatchers.Default
    override val io = Dispatchers.IO
}
