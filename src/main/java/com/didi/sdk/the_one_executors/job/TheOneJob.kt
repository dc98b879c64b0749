/*
 * Marker type: a Runnable that adds no members of its own.
 */
package com.didi.sdk.the_one_executors.job

interface TheOneJob : Runnable
