/*
 * Binds the unsigned fragment's layout, giving typed access to six of its views. inflate builds
 * the tree and hands it to bind, which looks the views up in a fixed order and throws on the first
 * one missing. Every binding it returns therefore has all six fields set.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HhSfcFragmentUnsignedBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout bannerView;

    public final ImageView ivCheck;

    public final NetImageView nivImg;

    public final ScrollView scrollView;

    public final TextView tvSubmit;

    public final TextView tvTitle;

    private HhSfcFragmentUnsignedBinding(FrameLayout rootView, FrameLayout bannerView, ImageView ivCheck,
                                         NetImageView nivImg, ScrollView scrollView, TextView tvSubmit,
                                         TextView tvTitle) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.ivCheck = ivCheck;
        this.nivImg = nivImg;
        this.scrollView = scrollView;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhSfcFragmentUnsignedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HhSfcFragmentUnsignedBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout parameters here; the addView below is the single
        // attach.
        View root = inflater.inflate(R.layout.hh_sfc_fragment_unsigned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhSfcFragmentUnsignedBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error and skip the rest.
        missingId:
        {
            // id is set before each lookup, so after a break it holds the id of the missing view.
            id = R.id.banner_view;
            FrameLayout bannerView = rootView.findViewById(id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.niv_img;
            // If the layout holds another view type under this id, the assignment throws
            // ClassCastException instead of breaking out.
            NetImageView nivImg = rootView.findViewById(id);
            if (nivImg == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a FrameLayout, or the
            // cast throws.
            return new HhSfcFragmentUnsignedBinding((FrameLayout) rootView, bannerView, ivCheck, nivImg,
                    scrollView, tvSubmit, tvTitle);
        }
        // For example, with tv_submit missing but the first four views present, id is
        // R.id.tv_submit and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
