package com.didi.drn.router.callback

/**
 * input: none
 * output: none
 * function: describing the functional interface for the router callback
 */
interface DRNRouterCallback {
    /**
     * Implementers receive the routing result through this single method.
     */
    fun onResult(result: Result)
}
