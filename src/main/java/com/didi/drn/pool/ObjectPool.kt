package com.didi.drn.pool

/**
 * input: none
 * output: none
 * function: describing the functional interface for the instance pool
 */
interface ObjectPool<T> {
    /**
     *  Acquire an object, and return the object. If there is no available object in the pool, null is returned.
     *  @return T
     */
    fun acquire(): T?

    /**
     * Clear all instance inside the pool
     * @param size The number of remaining instances in the pool
     */
    fun destroy(size: Int)

    /**
     *  Release an object, It is added to the pool after the release. Returns false if it fails to release.
     *  @return the release status
     */
    fun release(instance: T): Boolean

    /**
     * Return the size of the pool
     * @return size of the pool
     */
    fun size(): Int
}
