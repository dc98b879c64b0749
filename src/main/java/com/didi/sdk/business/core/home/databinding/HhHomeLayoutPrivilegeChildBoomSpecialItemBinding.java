/*
 * Binds the order-boom special privilege item: a LinearLayout root with title and subtitle text,
 * an order category image, a tag flow layout and an inner container. inflate always inflates
 * detached, adds the root to the parent when attachToParent is set, and binds. bind only wraps the
 * root, and the constructor looks each child up once.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

public final class HhHomeLayoutPrivilegeChildBoomSpecialItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvTitle;
    public final NetImageView nivOrderCategoryIcon;
    public final TextView tvSubtitle;
    public final TagFlowLayout tagFlowLayout;
    public final LinearLayout llContainer;

    private HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws; a child missing from the layout
        // leaves its field null instead of failing.
        this.rootView = (LinearLayout) rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.nivOrderCategoryIcon = rootView.findViewById(R.id.niv_order_category_icon);
        this.tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        this.tagFlowLayout = rootView.findViewById(R.id.tag_flow_layout);
        this.llContainer = rootView.findViewById(R.id.ll_container);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_boom_special_item, parent, false);
        // With attachToParent true the parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding bind(@NonNull View rootView) {
        return new HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(rootView);
    }
}
