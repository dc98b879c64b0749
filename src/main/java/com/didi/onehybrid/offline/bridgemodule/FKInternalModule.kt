package com.didi.onehybrid.offline.bridgemodule

/**
 * The offline packages' bridge module, which the engine exports to web pages as
 * "FKInternalModule"; no page here calls a method of it.
 */
class FKInternalModule
