package com.didi.nav.driving.glidewrapper.transformation

/**
 * A bitmap transformation; type tells which (0 center crop, 1 round rect).
 */
abstract class BitmapTransformationWrapper {
    var type = 0
}
