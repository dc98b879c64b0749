/*
 * Gives typed access to the hot-map card layout. inflate builds the layout and passes it to bind,
 * which finds the icon, the title, the card root and the place list once. getRoot returns the
 * outer LinearLayout, while cardRoot is a separate inner view.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.didi.sdk.tools.widgets.NetImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NetImageView ivHeadIcon;
    public final TextView tvTitle;
    public final LinearLayout cardRoot;
    public final RecyclerView rvCards;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Each field is looked up once. A missing id leaves that field null.
        this.ivHeadIcon = rootView.findViewById(R.id.iv_head_icon);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.cardRoot = rootView.findViewById(R.id.card_root);
        this.rvCards = rootView.findViewById(R.id.rv_cards);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding the view waits for the attachToParent
        // check.
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding bind(@NonNull View rootView) {
        return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(rootView);
    }
}
