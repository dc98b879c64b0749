/*
 * Picks center cropping by setting the inherited type code to 0.
 */
package com.didi.nav.driving.glidewrapper.transformation

/**
 * 图片的中心裁剪
 */
class CenterCropTransformation : BitmapTransformationWrapper() {

    init {
        type = 0
    }
}
