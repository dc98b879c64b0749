/*
 * Lets callers under the push package use the messaging package's DmcMsg.
 */
package com.didi.sdk.business.api.push.model

typealias DmcMsg<T> = com.didi.sdk.business.api.messaging.model.DmcMsg<T>
