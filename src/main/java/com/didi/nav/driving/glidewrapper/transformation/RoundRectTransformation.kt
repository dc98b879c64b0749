/*
 * Asks for rounded corners of the given radius, marked by inherited type code 1.
 */
package com.didi.nav.driving.glidewrapper.transformation

/**
 * 圆角图片的转换
 */
class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper() {

    init {
        type = 1
    }
}
