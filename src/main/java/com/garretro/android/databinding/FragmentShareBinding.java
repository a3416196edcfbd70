/*
 * Holds typed references to the twenty-two views of the share layout, from the social-network
 * buttons to the contact list and progress bar. It offers static factories that inflate
 * fragment_share or wrap a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_share, and the
 * overloads with no component argument use DataBindingUtil.getDefaultComponent(). A concrete
 * subclass looks the views up and passes them to the protected constructor.
 */
package com.garretro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garretro.android.R;

public abstract class FragmentShareBinding extends ViewDataBinding {
    /**
     * Despite the btn prefix, most of these controls are TextViews, so only View and TextView
     * methods apply to them.
     */
    @NonNull
    public final TextView btnCheckAll;
    @NonNull
    public final TextView btnChoosePhoneInfo;
    @NonNull
    public final TextView btnCopyMsg;
    @NonNull
    public final TextView btnFacebook;
    /**
     * btnFeedback is a LinearLayout, not a TextView, so TextView methods such as setText are not
     * available on it.
     */
    @NonNull
    public final LinearLayout btnFeedback;
    @NonNull
    public final TextView btnInstagram;
    @NonNull
    public final TextView btnOther;
    @NonNull
    public final TextView btnPinterest;
    /**
     * btnSend is also a LinearLayout.
     */
    @NonNull
    public final LinearLayout btnSend;
    @NonNull
    public final TextView btnSnapchat;
    @NonNull
    public final TextView btnTumblr;
    @NonNull
    public final TextView btnTwitter;
    /**
     * The one editable field in the layout; its text is read through this reference.
     */
    @NonNull
    public final EditText edtContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rcContacts;
    @NonNull
    public final Spinner spinnerCategory;
    @NonNull
    public final TextView tvContentHeader;
    @NonNull
    public final TextView tvContentUrl;
    @NonNull
    public final TextView tvVisit;
    @NonNull
    public final LinearLayout viewList;
    @NonNull
    public final LinearLayout viewParent;
    @NonNull
    public final LinearLayout viewSocial;

    /**
     * Parameters come in alphabetical order of field name, and the subclass must pass its views in
     * exactly this order. Neighbouring parameters often share a type, so a swap would still
     * compile and leave two fields pointing at each other's views.
     */
    protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCheckAll, TextView btnChoosePhoneInfo, TextView btnCopyMsg,
        TextView btnFacebook, LinearLayout btnFeedback, TextView btnInstagram, TextView btnOther,
        TextView btnPinterest, LinearLayout btnSend, TextView btnSnapchat, TextView btnTumblr,
        TextView btnTwitter, EditText edtContent, ProgressBar progressBar, RecyclerView rcContacts,
        Spinner spinnerCategory, TextView tvContentHeader, TextView tvContentUrl, TextView tvVisit,
        LinearLayout viewList, LinearLayout viewParent, LinearLayout viewSocial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckAll = btnCheckAll;
        this.btnChoosePhoneInfo = btnChoosePhoneInfo;
        this.btnCopyMsg = btnCopyMsg;
        this.btnFacebook = btnFacebook;
        this.btnFeedback = btnFeedback;
        this.btnInstagram = btnInstagram;
        this.btnOther = btnOther;
        this.btnPinterest = btnPinterest;
        this.btnSend = btnSend;
        this.btnSnapchat = btnSnapchat;
        this.btnTumblr = btnTumblr;
        this.btnTwitter = btnTwitter;
        this.edtContent = edtContent;
        this.progressBar = progressBar;
        this.rcContacts = rcContacts;
        this.spinnerCategory = spinnerCategory;
        this.tvContentHeader = tvContentHeader;
        this.tvContentUrl = tvContentUrl;
        this.tvVisit = tvVisit;
        this.viewList = viewList;
        this.viewParent = viewParent;
        this.viewSocial = viewSocial;
    }

    /**
     * root and attachToRoot keep their LayoutInflater meaning; this overload delegates with the
     * default component.
     */
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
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
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the binding's root
     * view in a hierarchy itself.
     */
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @Deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentShareBinding>inflateInternal(inflater, R.layout.fragment_share, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_share instead of inflating a new one.
     */
    @NonNull
    public static FragmentShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @Deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against R.layout.fragment_share and casts the
        // result to this type.
        return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
    }
}
