/*
 * Declares a singleton object that has no members.
 */
package com.belroro.splitters

object AuthInterceptorSplitter {

}
