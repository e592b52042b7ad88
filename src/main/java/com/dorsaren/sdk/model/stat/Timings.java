/*
 * Empty holder type; it declares no fields or methods.
 */
package com.dorsaren.sdk.model.stat;

public class Timings {
}
