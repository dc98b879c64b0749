/*
 * Binds the empty-state layout. bind looks up the image, the text and the extra view under the
 * root in that order, and wraps them with the root only when all three are found. The first view
 * that is missing ends the lookup with an exception that names it.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

public final class HhSfcLayoutEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivEmpty;

    public final TextView tvEmpty;

    public final View vEmptyExtra;

    private HhSfcLayoutEmptyBinding(LinearLayout rootView, ImageView ivEmpty, TextView tvEmpty,
                                    View vEmptyExtra) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
        this.vEmptyExtra = vEmptyExtra;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HhSfcLayoutEmptyBinding bind(@NonNull View rootView) {
        // id always holds the id just looked up, so a break out of the labeled block leaves the
        // missing view's id here. For example, with iv_empty found and tv_empty absent, id is
        // R.id.tv_empty and the message names tv_empty.
        int id;
        missingId:
        {
            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.v_empty_extra;
            View vEmptyExtra = rootView.findViewById(id);
            if (vEmptyExtra == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, and a root that is not a
            // LinearLayout throws ClassCastException.
            return new HhSfcLayoutEmptyBinding((LinearLayout) rootView, ivEmpty, tvEmpty, vEmptyExtra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
