/*
 * Binds the unavailable fragment's layout: inflate builds the view tree, and bind finds the
 * content container and the included empty layout, wrapping the latter in its own binding. bind
 * checks each id in order and throws on the first one missing, so every binding it returns holds
 * both views.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

public final class HhSfcFragmentUnavailableBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout contentContainer;

    public final HhSfcLayoutEmptyBinding layoutEmpty;

    private HhSfcFragmentUnavailableBinding(FrameLayout rootView, FrameLayout contentContainer,
                                            HhSfcLayoutEmptyBinding layoutEmpty) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.layoutEmpty = layoutEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HhSfcFragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout parameters, and the view is attached once,
        // below, when asked.
        View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhSfcFragmentUnavailableBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before its check, so breaking out leaves id naming the missing
        // view.
        missingId:
        {
            id = R.id.content_container;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            View layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // The included layout gets its own binding, so its child views are reached through it.
            HhSfcLayoutEmptyBinding binding_layoutEmpty = HhSfcLayoutEmptyBinding.bind(layoutEmpty);

            return new HhSfcFragmentUnavailableBinding((FrameLayout) rootView, contentContainer,
                    binding_layoutEmpty);
        }
        // For example, with no content_container, the message ends with that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
