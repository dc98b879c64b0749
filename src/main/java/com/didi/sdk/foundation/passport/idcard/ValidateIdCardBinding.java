/*
 * View binding for the activity_validate_id_card layout. inflate builds the view tree from that
 * layout, then bind looks up five required child views by ID and stores them, with the root
 * ConstraintLayout, in final fields. bind fails fast with a NullPointerException naming the first
 * ID it cannot find, so callers get either a complete binding or an exception. getRoot and
 * getRootLayout both return the same root view.
 */
package com.didi.sdk.foundation.passport.idcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.foundation.passport.R;

public final class ValidateIdCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText etIdNum;

    public final ImageView ivBack;

    public final TextView tvNext;

    public final TextView tvTitle;

    public final View vDivider;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ValidateIdCardBinding(ConstraintLayout rootView, EditText etIdNum, ImageView ivBack,
                                  TextView tvNext, TextView tvTitle, View vDivider) {
        this.rootView = rootView;
        this.etIdNum = etIdNum;
        this.ivBack = ivBack;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ValidateIdCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidateIdCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards. This lets parent
        // supply layout params while bind still receives the inflated root; passing true to
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_validate_id_card, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the one-argument overload always passes
            // null and false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidateIdCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still holding the ID that
        // was not found. Only a complete set of views reaches the return.
        missingId:
        {
            id = R.id.et_id_num;
            EditText etIdNum = rootView.findViewById(id);
            if (etIdNum == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ValidateIdCardBinding((ConstraintLayout) rootView, etIdNum, ivBack, tvNext,
                    tvTitle, vDivider);
        }
        // Turns the numeric ID into its resource name, ending in something like id/tv_next, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
