/*
 * Close operation that the activity, auth, main and player routers inherit.
 */
package com.belroro.router

interface BaseRouter {
	fun close()
}
