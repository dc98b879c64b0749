package com.didi.drn.container

/** A container that passes messages between native code and its page's JS. */
interface DRNMessenger
