/*
 * Helpers for view appearance: clipping a view to a rounded outline on API 21+, and building a
 * background drawable from a resource id. The three createGradientDrawable overloads share one
 * flow. Each loads the resource, and if it is a GradientDrawable it works on an unshared copy,
 * applying colors, corner radius and, in the config form, stroke and orientation. Other drawable
 * types are returned as loaded, and a null context, a zero id or any exception gives null. They
 * differ only in where colors come from: parsed strings, raw ints or a GradientConfig.
 */
package com.didi.sdk.tools.utils.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import com.didi.sdk.tools.utils.DensityUtils;
import com.didi.sdk.tools.utils.StringUtils;

public class ViewDrawables {

    private final View view;

    public ViewDrawables(View view) {
        this.view = view;
    }

    /**
     * 给View圆角
     */
    public void roundCorners(final float radius) {
        // Outline clipping needs API 21; on older versions the view is left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundCornerOutlineProvider(radius));
        }
    }

    public static void roundCorners(View view, float radius) {
        // Builds a short-lived wrapper for each call.
        new ViewDrawables(view).roundCorners(radius);
    }

    /**
     * 创建 GradientDrawable
     *
     * @param drawableResId 背景图资源
     * @param cornerRadius 圆角大小 dp
     * @param topColor 渐变色起始
     * @param bottomColor 渐变色结束
     */
    public static Drawable createGradientDrawable(Context context, int drawableResId,
                                                  int cornerRadius, String topColor, String bottomColor) {
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        Drawable gradientDrawable = null;
        // Id 0 is never a valid resource, so loading is skipped and null is returned.
        if (drawableResId != 0) {
            try {
                Drawable drawable = resources.getDrawable(drawableResId);
                if (drawable instanceof GradientDrawable) {
                    // newDrawable().mutate() gives an instance whose state is not shared with the
                    // cached resource, so the changes below don't spread to other drawables loaded
                    // from the same id.
                    GradientDrawable copy = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
                    // Colors are applied only when both strings parse to non-zero. For example,
                    // "#FF0000" with "" leaves the resource's own colors, because parseColor("")
                    // returns 0.
                    if (parseColor(topColor) != 0 && parseColor(bottomColor) != 0) {
                        copy.setColors(new int[] {parseColor(topColor),
                                parseColor(bottomColor)});
                    }
                    // cornerRadius is in dp; 8 becomes dp2px(8f) pixels. A value of 0 or less
                    // keeps the resource's radius.
                    if (cornerRadius > 0) {
                        copy.setCornerRadius(
                                DensityUtils.dp2px((float) cornerRadius));
                    }
                    return copy;
                }
                // A non-gradient drawable is returned as loaded, without copying or styling.
                gradientDrawable = drawable;
            } catch (Exception e) {
                // Any failure, such as a missing resource, is logged and leaves the result null.
                e.printStackTrace();
            }
        }
        return gradientDrawable;
    }

    /**
     * 创建 GradientDrawable
     *
     * @param drawableResId 背景图资源
     * @param cornerRadius 圆角大小 dp
     * @param topColor 渐变色起始
     * @param bottomColor 渐变色结束
     */
    public static Drawable createGradientDrawable(Context context, int drawableResId,
                                                  int cornerRadius, int topColor, int bottomColor) {
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        Drawable gradientDrawable = null;
        if (drawableResId != 0) {
            try {
                Drawable drawable = resources.getDrawable(drawableResId);
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable copy = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
                    // A color of 0 counts as unset, so the gradient changes only when both ints
                    // are non-zero.
                    if (topColor != 0 && bottomColor != 0) {
                        copy.setColors(new int[] {topColor, bottomColor});
                    }
                    if (cornerRadius > 0) {
                        copy.setCornerRadius(
                                DensityUtils.dp2px((float) cornerRadius));
                    }
                    return copy;
                }
                gradientDrawable = drawable;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gradientDrawable;
    }

    /**
     * 创建 GradientDrawable
     *
     * @param drawableResId 背景图资源
     * @param gradientConfig 配置GradientDrawable参数
     */
    public static Drawable createGradientDrawable(Context context, int drawableResId, GradientConfig gradientConfig) {
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        Drawable gradientDrawable = null;
        if (drawableResId != 0) {
            try {
                Drawable drawable = resources.getDrawable(drawableResId);
                if (drawable instanceof GradientDrawable) {
                    GradientDrawable copy = (GradientDrawable) drawable.getConstantState().newDrawable().mutate();
                    // gradientConfig is dereferenced without a check; a null config throws inside
                    // the try and yields null.
                    if (gradientConfig.getStartColor() != 0 && gradientConfig.getEndColor() != 0) {
                        copy.setColors(new int[] {gradientConfig.getStartColor(),
                                gradientConfig.getEndColor()});
                    }
                    if (gradientConfig.getCornerRadius() > 0) {
                        copy.setCornerRadius(
                                DensityUtils.dp2px((float) gradientConfig.getCornerRadius()));
                    }
                    // A stroke is added only with a non-zero width (dp, converted to px) and a
                    // non-zero color.
                    if (gradientConfig.getStrokeWidth() != 0 && gradientConfig.getStrokeColor() != 0) {
                        copy.setStroke(
                                DensityUtils.dp2px((float) gradientConfig.getStrokeWidth()),
                                gradientConfig.getStrokeColor());
                    }
                    // A null orientation keeps the one defined in the resource.
                    if (gradientConfig.getOrientation() != null) {
                        copy.setOrientation(gradientConfig.getOrientation());
                    }
                    return copy;
                }
                gradientDrawable = drawable;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gradientDrawable;
    }

    /**
     * Returns 0 for empty or unparseable input, which callers read as no color; the parse error is
     * logged, not rethrown.
     */
    private static int parseColor(String color) {
        int result = 0;
        if (!StringUtils.isEmpty(color)) {
            try {
                result = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
