/*
 * File predicate that accepts every file, and directories only when includeDirectories is true.
 */
package com.microsoft.clarity.io

import java.io.File

internal class DirectoryFilter(private val includeDirectories: Boolean) : (File) -> Boolean {
    override fun invoke(file: File): Boolean = includeDirectories || !file.isDirectory
}
