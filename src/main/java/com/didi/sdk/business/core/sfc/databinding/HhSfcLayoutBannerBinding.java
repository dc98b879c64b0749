/*
 * Binds the banner layout, whose root is an HhBannerView, exposing it both as the binding's root
 * and as banner; inflate creates the view and bind wraps it.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.business.view.banner.HhBannerView;

public final class HhSfcLayoutBannerBinding implements ViewBinding {
    private final HhBannerView rootView;

    public final HhBannerView banner;

    private HhSfcLayoutBannerBinding(HhBannerView rootView, HhBannerView banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public HhBannerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HhSfcLayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout parameters, then added below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.hh_sfc_layout_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhSfcLayoutBannerBinding bind(@NonNull View rootView) {
        // The banner is the layout's root.
        HhBannerView banner = (HhBannerView) rootView;
        // The same view fills both fields, so there is no lookup and no missing-id error; a root
        // of another type fails at the cast.
        return new HhSfcLayoutBannerBinding(banner, banner);
    }
}
