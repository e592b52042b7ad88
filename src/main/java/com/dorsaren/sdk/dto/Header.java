/*
 * Declares a header type with no fields or methods.
 */
package com.dorsaren.sdk.dto;

public class Header {
}
