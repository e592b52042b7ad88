/*
 * Declares an empty singleton object with no members.
 */
package com.dorsaren.core.webview

object JsMethods
