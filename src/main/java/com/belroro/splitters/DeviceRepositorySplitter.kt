/*
 * Declares a class with no members or constructor parameters.
 */
package com.belroro.splitters

class DeviceRepositorySplitter {
}
