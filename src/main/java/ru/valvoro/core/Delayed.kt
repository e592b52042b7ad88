/*
 * Nests an abstract Value type with empty Calculated and Lazy subclasses.
 */
package ru.valvoro.core

public class Delayed<T> {
    public abstract class Value<T> {
        public class Calculated<T> : Value<T>()

        public class Lazy<T> : Value<T>()
    }
}
