/*
 * Binds the around-city item layout, whose root is itself the city name text, so the binding holds
 * that one view twice, as its root and as cityName.
 */
package com.didi.sdk.business.core.sfc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.sfc.R;

public final class HhSfcLayoutAroundCityItemViewBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView cityName;

    private HhSfcLayoutAroundCityItemViewBinding(TextView rootView, TextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HhSfcLayoutAroundCityItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens once, below, when asked.
        View root = inflater.inflate(R.layout.hh_sfc_layout_around_city_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HhSfcLayoutAroundCityItemViewBinding bind(@NonNull View rootView) {
        // The city name is the layout's root.
        TextView cityName = (TextView) rootView;
        // With no lookup to fail, nothing throws for a missing id; a root that is not a TextView
        // throws ClassCastException at the cast above.
        return new HhSfcLayoutAroundCityItemViewBinding(cityName, cityName);
    }
}
