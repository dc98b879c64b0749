/*
 * Binds the order-boom privilege item layout: a LinearLayout root holding a tag flow layout and
 * content and title text views. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, then binds. bind looks up each required view in turn and fails fast,
 * naming the first missing id.
 */
package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

public final class HhCarstatusOrderBoomPrivilegeItemBinding {
    private final LinearLayout rootView;

    public final TagFlowLayout tagLayout;

    public final TextView tvContent;

    public final TextView tvTitle;

    private HhCarstatusOrderBoomPrivilegeItemBinding(LinearLayout rootView, TagFlowLayout tagLayout,
                                                     TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.tagLayout = tagLayout;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that attaching is decided just below; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhCarstatusOrderBoomPrivilegeItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // holding the view that was not found. For example, a layout without tv_content reports
        // tv_content after tag_layout was found.
        missingId:
        {
            id = R.id.tag_layout;
            TagFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws.
            return new HhCarstatusOrderBoomPrivilegeItemBinding((LinearLayout) rootView, tagLayout, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
