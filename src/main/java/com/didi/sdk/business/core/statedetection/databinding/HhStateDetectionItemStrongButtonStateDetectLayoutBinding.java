/*
 * Gives typed access to the strong-block layout: a title, a subtitle and a button. inflate builds
 * the layout and hands it to bind, which looks up the three views once. getRoot returns the outer
 * LinearLayout.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final TextView tvSubTitle;
    /**
     * btnStrong is typed as a TextView, so any TextView subclass in the layout fits.
     */
    public final TextView btnStrong;

    private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        this.btnStrong = rootView.findViewById(R.id.btn_strong);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching. The view is added below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(@NonNull View rootView) {
        return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding(rootView);
    }
}
