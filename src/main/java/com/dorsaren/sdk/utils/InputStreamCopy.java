/*
 * Empty public class that declares no fields or methods.
 */
package com.dorsaren.sdk.utils;

public class InputStreamCopy {
}
