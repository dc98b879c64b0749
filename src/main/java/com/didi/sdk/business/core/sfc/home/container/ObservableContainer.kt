/*
 * Interface for a container that returns a nullable owner and registers or unregisters
 * ContainerObserver instances.
 */
package com.didi.sdk.business.core.sfc.home.container

interface ObservableContainer<T> {

    fun getOwnerContainer(): T?
    fun addObserver(observer: ContainerObserver)

    fun removeObserver(observer: ContainerObserver)
}
