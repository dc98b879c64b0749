package com.sdk.address.commute

/**
 * The commute page's parts.
 */
interface ICommuteItemContract {
    /**
     * The activity that hosts the commute containers.
     */
    interface ICommuteActivity
}
