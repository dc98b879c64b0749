package com.didi.sdk.business.core.sfc.home.container

/**
 * Watches an ObservableContainer.
 */
interface ContainerObserver
