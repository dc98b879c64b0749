/*
 * Binds the common privilege item, a LinearLayout root holding title, price and desc text views.
 * inflate inflates detached, attaches to the parent when asked, then binds. The constructor finds
 * each child once, so the fields stay fixed to this one row.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

public final class HhHomeLayoutPrivilegeChildCommonItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView price;
    public final TextView desc;

    private HhHomeLayoutPrivilegeChildCommonItemBinding(@NonNull View rootView) {
        // A root that is not a LinearLayout makes the cast throw; an id the layout lacks leaves
        // that field null.
        this.rootView = (LinearLayout) rootView;
        this.title = rootView.findViewById(R.id.title);
        this.price = rootView.findViewById(R.id.price);
        this.desc = rootView.findViewById(R.id.desc);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(@NonNull View rootView) {
        return new HhHomeLayoutPrivilegeChildCommonItemBinding(rootView);
    }
}
