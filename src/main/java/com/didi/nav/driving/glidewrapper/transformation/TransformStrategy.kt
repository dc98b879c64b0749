package com.didi.nav.driving.glidewrapper.transformation

/**
 * 图片转换策略
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class TransformStrategy {
    /**
     * Retention is SOURCE, so this only documents allowed Int values; nothing checks them at
     * runtime.
     */
    companion object {
        /**
         * Center crop is -1, not 0; no constant here uses 0.
         */
        const val CENTER_CROP = -1               //仅有Glide构造此图片转换方式, 对应 CenterCrop
        const val OPTIONAL_CENTER_INSIDE = 1     //仅有Glide构造此图片转换方式, 对应 OptionalCenterInside
        const val CENTER_INSIDE = 2              //仅有Glide构造此图片转换方式, 对应 CenterInside
        const val OPTIONAL_CENTER_CROP = 3       //仅有Glide构造此图片转换方式, 对应 OptionalCenterCrop
        const val CIRCLE_SHAPE = 4               //仅有Glide构造此图片转换方式, 对应 CircleCrop
        const val CIRCLE_CROP = 5                //仅有Glide构造此图片转换方式, 对应 CircleCrop, 包含 CenterCrop
        const val OPTIONAL_FIT_CENTER = 6        //仅有Glide构造此图片转换方式, 对应 OptionalFitCenter
        const val FIT_CENTER = 7                 //仅有Glide构造此图片转换方式, 对应 FitCenter
        const val NONE = 8                       //仅有Glide构造此图片转换方式, 无Transformation效果
        const val OPTIONAL_CIRCLE_CROP = 9       //仅有Glide构造此图片转换方式, 对应 OptionalCircleCrop, 加入判断条件的CircleCrop
    }
}
