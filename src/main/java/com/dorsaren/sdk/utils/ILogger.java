/*
 * Marker interface with no methods, implemented by Logger's nested classes.
 */
package com.dorsaren.sdk.utils;

interface ILogger {
}
