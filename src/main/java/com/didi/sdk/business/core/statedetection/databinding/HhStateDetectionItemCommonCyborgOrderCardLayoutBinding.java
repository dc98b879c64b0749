/*
 * Gives typed access to the order-card layout. inflate builds the layout and passes it to bind,
 * which looks up the icon, the title, the inner card and the order list once. getRoot returns the
 * outer LinearLayout.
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

public final class HhStateDetectionItemCommonCyborgOrderCardLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NetImageView ivHeadIcon;
    public final TextView tvTitle;
    public final LinearLayout llOrderCard;
    public final RecyclerView rvOrders;

    private HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Each lookup returns null when its id is absent from the layout, so a renamed id shows up
        // later as a null field.
        this.ivHeadIcon = rootView.findViewById(R.id.iv_head_icon);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.llOrderCard = rootView.findViewById(R.id.ll_order_card);
        this.rvOrders = rootView.findViewById(R.id.rv_orders);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false gives the root matching layout params
        // without adding it. The add happens just below, and only on request.
        View root = inflater.inflate(R.layout.hh_state_detection_item_common_cyborg_order_card_layout, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhStateDetectionItemCommonCyborgOrderCardLayoutBinding bind(@NonNull View rootView) {
        return new HhStateDetectionItemCommonCyborgOrderCardLayoutBinding(rootView);
    }
}
