package com.didi.sdk.tools.utils.drawable;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The view's own bounds with its corners rounded by the radius in pixels.
 */
public class RoundCornerOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public RoundCornerOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
