/*
 * Declares the class CropOp, which has no members, state or behavior.
 */
package com.didi.aoe.extensions.support.image.crop

class CropOp {
}
