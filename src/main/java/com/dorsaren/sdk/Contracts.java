/*
 * Holder class whose only member is an empty inner class named Interfaces.
 */
package com.dorsaren.sdk;

public class Contracts {
    public final class Interfaces {}
}
