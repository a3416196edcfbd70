/*
 * Holds typed references to the five views of the purchase layout and offers static factories that
 * either inflate fragment_purchase or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_purchase. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garretro.android.R;

/**
 * Abstract because a concrete subclass finds the views and supplies them through the protected
 * constructor.
 */
public abstract class FragmentPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBuy;
    @NonNull
    public final ConstraintLayout layoutPurchase;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTermsOfUsePrivacy;
    @NonNull
    public final TextView tvUnlocked;

    /**
     * Stores each view once in a final field and hands _localFieldCount to ViewDataBinding
     * unchanged.
     */
    protected FragmentPurchaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnBuy, ConstraintLayout layoutPurchase, TextView tvPrice,
        TextView tvTermsOfUsePrivacy, TextView tvUnlocked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.layoutPurchase = layoutPurchase;
        this.tvPrice = tvPrice;
        this.tvTermsOfUsePrivacy = tvTermsOfUsePrivacy;
        this.tvUnlocked = tvUnlocked;
    }

    /**
     * root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the binding's root
     * view to a hierarchy itself.
     */
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @Deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentPurchaseBinding>inflateInternal(inflater, R.layout.fragment_purchase, null, false, component);
    }

    /**
     * Wraps a view that was already inflated instead of inflating a new one.
     */
    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @Deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_purchase layout, and the result is
        // cast to this type.
        return (FragmentPurchaseBinding)bind(component, view, R.layout.fragment_purchase);
    }
}
