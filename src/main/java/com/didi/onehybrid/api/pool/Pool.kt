/*
 * Generic object pool contract covering acquiring, releasing, shrinking and reporting size.
 */
package com.didi.onehybrid.api.pool

/**
 * Pool for [T].
 */
interface Pool<T> {
    fun acquire(): T?
    fun release(instance: T): Boolean
    fun destroy(size: Int)
    fun size(): Int
}
