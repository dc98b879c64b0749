/*
 * Binds the privilege tag item, whose root is itself a TextView. The one-argument inflate creates
 * it detached with no parent, the three-argument form attaches it when asked, and bind wraps the
 * root.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

public final class PrivilegeTagItemBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvTag;

    private PrivilegeTagItemBinding(@NonNull View rootView) {
        this.rootView = (TextView) rootView;
        // tvTag is looked up among the root's views. findViewById on a view also matches the view
        // itself, so tvTag is the root when the root carries tv_tag, and null if no view does.
        this.tvTag = rootView.findViewById(R.id.tv_tag);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivilegeTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivilegeTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privilege_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivilegeTagItemBinding bind(@NonNull View rootView) {
        return new PrivilegeTagItemBinding(rootView);
    }
}
