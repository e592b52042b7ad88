/*
 * Implements MutableMap so that every overridden member, toString included, throws
 * NullPointerException. An instance therefore stores nothing, and any map call on it fails.
 */
package com.belroro.utils

class ObservableMap<K, V> : MutableMap<K, V> {

    override fun put(key: K, value: V): V? {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    override fun get(key: K): V? {
        throw NullPointerException()
    }

    override val size: Int
        get() {
            throw NullPointerException()
        }

    override val keys: MutableSet<K>
        get() {
            throw NullPointerException()
        }

    override val values: MutableCollection<V>
        get() {
            throw NullPointerException()
        }

    override fun containsKey(key: K): Boolean {
        throw NullPointerException()
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() {
            throw NullPointerException()
        }

    override fun clear() {
        throw NullPointerException()
    }

    override fun putAll(from: Map<out K, V>) {
        throw NullPointerException()
    }

    override fun remove(key: K): V? {
        throw NullPointerException()
    }

    override fun containsValue(value: V): Boolean {
        throw NullPointerException()
    }

    /**
     * Formats each key as {"key": value} and places the string of the mapped list inside braces,
     * so keys a and b would give {[{"a": 1}, {"b": 2}]}. Because it starts from keys, it throws
     * just as that getter does.
     */
    override fun toString(): String = "{" + keys.map { "{\"$it\": ${get(it).toString()}}" } + '}'
}
