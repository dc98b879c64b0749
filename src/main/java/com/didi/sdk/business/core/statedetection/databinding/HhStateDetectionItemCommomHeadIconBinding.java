/*
 * Gives typed access to the head-icon item layout. inflate builds the layout and passes it to
 * bind, which looks up the image once. getRoot returns the top view, which is itself a
 * NetImageView.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.didi.sdk.tools.widgets.NetImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

public final class HhStateDetectionItemCommomHeadIconBinding implements ViewBinding {
    private final NetImageView rootView;

    public final NetImageView ivHeadIcon;

    private HhStateDetectionItemCommomHeadIconBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's top view is a NetImageView.
        this.rootView = (NetImageView) rootView;
        // This is null if no view with this id is found.
        this.ivHeadIcon = rootView.findViewById(R.id.iv_head_icon);
    }

    @Override
    @NonNull
    public NetImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemCommomHeadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root gets layout params suited to it. It is never
        // attached here, so that attaching stays under attachToParent.
        View root = inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhStateDetectionItemCommomHeadIconBinding bind(@NonNull View rootView) {
        return new HhStateDetectionItemCommomHeadIconBinding(rootView);
    }
}
