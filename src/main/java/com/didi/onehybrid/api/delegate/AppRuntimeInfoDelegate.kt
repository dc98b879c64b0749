package com.didi.onehybrid.api.delegate

/**
 * What the app tells the web container about itself at run time; the container asks nothing of
 * it here, so the default delegate adds nothing.
 */
interface AppRuntimeInfoDelegate
