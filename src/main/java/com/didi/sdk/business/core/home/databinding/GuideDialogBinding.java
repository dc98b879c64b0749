/*
 * Binds the guide dialog layout to its FrameLayout root, a container and the acknowledge button.
 * inflate with only an inflater creates the view detached and with no parent. The three-argument
 * form inflates detached, attaches to the parent itself when asked, then binds.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

public final class GuideDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout container;
    public final TextView ikKnowButton;

    private GuideDialogBinding(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws; child lookups are not checked, so a
        // missing id leaves its field null.
        this.rootView = (FrameLayout) rootView;
        this.container = rootView.findViewById(R.id.container);
        this.ikKnowButton = rootView.findViewById(R.id.ik_know_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_dialog, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideDialogBinding bind(@NonNull View rootView) {
        return new GuideDialogBinding(rootView);
    }
}
