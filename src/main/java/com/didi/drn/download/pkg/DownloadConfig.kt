/*
 * Declares a top-level constant tag string for this download package.
 */
package com.didi.drn.download.pkg

const val TAG = "DRN-Bundle-Download"
