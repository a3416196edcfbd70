/*
 * Connects the views of the help layout to a HelpViewModel so that twelve tappable headers and
 * labels call its navigation methods. The public constructor has mapBindings fill a 33-slot array,
 * partly through the id-to-slot table below, and hands the slots to the parent class in a fixed
 * order. Each of the twelve listener fields wraps this binding together with a number. A tap comes
 * back through _internalCallbackOnClick, which switches on that number and calls the current view
 * model, if one is set. Only bit 0x2 of mDirtyFlags, set by invalidateAll, makes executeBindings
 * attach the listeners; bit 0x1 records that a new view model was set.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garretro.android.R;

/**
 * Implements the callback Listener interface so the listener objects built in the constructor can
 * route taps back into this instance by number.
 */
public class FragmentHelpBindingImpl extends FragmentHelpBinding implements com.garretro.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slot numbers in the bindings array, covering slots 14 through
        // 32. Slots 0 through 13 are not listed here; they are the fourteen views whose tags the
        // constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garretro.android.R.id.tvResultCount, 14);
        sViewsWithIds.put(com.garretro.android.R.id.scrollView, 15);
        // This entry and btnFeedback use the staging R class, while the others use
        // com.garretro.android.R. The slot number is what ties each view to its constructor
        // argument.
        sViewsWithIds.put(com.garretro.android.staging.R.id.layoutHeader, 16);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpContent, 17);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpMainView, 18);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpAppointment, 19);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpTaskbar, 20);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpQuicktags, 21);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpShare, 22);
        sViewsWithIds.put(com.garretro.android.R.id.layoutHelpError, 23);
        sViewsWithIds.put(com.garretro.android.R.id.layoutPicsVid, 24);
        sViewsWithIds.put(com.garretro.android.R.id.layoutFeedback, 25);
        sViewsWithIds.put(com.garretro.android.R.id.layoutTextMsgToolbar, 26);
        sViewsWithIds.put(com.garretro.android.R.id.layoutCalendar, 27);
        sViewsWithIds.put(com.garretro.android.R.id.layoutBackup, 28);
        sViewsWithIds.put(com.garretro.android.R.id.tv_feedback, 29);
        sViewsWithIds.put(com.garretro.android.R.id.tvTermsOfUse, 30);
        sViewsWithIds.put(com.garretro.android.R.id.tvPrivacyPolicy, 31);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFeedback, 32);
    }
    /**
     * Each listener holds this binding plus a fixed number, and the field's name is that number
     * plus 80: mCallback89 is built with 9 and mCallback92 with 12. The number picks the case that
     * _internalCallbackOnClick runs, so giving a view a different field changes what a tap on it
     * does.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    /**
     * Starts with every bit set, so the binding counts as having pending work from the start; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks for 33 slots, numbered 0 to 32, because btnFeedback's slot is 32.
     */
    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, then the views cast from
        // their slots. The casts must follow the parent constructor's parameter order: the first
        // view passed is slot 32, the view with id btnFeedback, and the last is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Resets the tags of the fourteen views found by slot number. Seven are cleared to null,
        // and seven receive the tag_header_17sp string, read from each view's own resources.
        this.headerAppointment.setTag(null);
        this.headerBackup.setTag(null);
        this.headerCalendar.setTag(null);
        // R here is the imported com.garretro.android.R, so the string comes from that resource
        // class.
        this.headerMainView.setTag(headerMainView.getResources().getString(R.string.tag_header_17sp));
        this.headerQuicktags.setTag(null);
        this.headerTaskBar.setTag(null);
        this.layoutEdtSearch.setTag(null);
        this.tvFeedbackAssusitant.setTag(tvFeedbackAssusitant.getResources().getString(R.string.tag_header_17sp));
        this.tvHeaderDemo.setTag(tvHeaderDemo.getResources().getString(R.string.tag_header_17sp));
        this.tvHeaderError.setTag(tvHeaderError.getResources().getString(R.string.tag_header_17sp));
        this.tvHeaderShare.setTag(tvHeaderShare.getResources().getString(R.string.tag_header_17sp));
        this.tvPicsVid.setTag(tvPicsVid.getResources().getString(R.string.tag_header_17sp));
        this.tvTextMsgToolbox.setTag(tvTextMsgToolbox.getResources().getString(R.string.tag_header_17sp));
        this.viewParent.setTag(null);
        // Marks the root view as belonging to this binding so the binding can be looked up from
        // the view later.
        setRootTag(root);
        // listeners
        mCallback89 = new com.garretro.android.generated.callback.OnClickListener(this, 9);
        mCallback87 = new com.garretro.android.generated.callback.OnClickListener(this, 7);
        mCallback86 = new com.garretro.android.generated.callback.OnClickListener(this, 6);
        mCallback84 = new com.garretro.android.generated.callback.OnClickListener(this, 4);
        mCallback92 = new com.garretro.android.generated.callback.OnClickListener(this, 12);
        mCallback82 = new com.garretro.android.generated.callback.OnClickListener(this, 2);
        mCallback90 = new com.garretro.android.generated.callback.OnClickListener(this, 10);
        mCallback88 = new com.garretro.android.generated.callback.OnClickListener(this, 8);
        mCallback85 = new com.garretro.android.generated.callback.OnClickListener(this, 5);
        mCallback83 = new com.garretro.android.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.garretro.android.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.garretro.android.generated.callback.OnClickListener(this, 11);
        // Comes last, after all twelve listener fields are assigned, because the executeBindings
        // pass it requests hands those fields to the views.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing them, which also drops a pending 0x1.
     * Nothing is lost, because executeBindings acts only on 0x2. requestRebind then schedules that
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the all-ones start value. It reports false once
     * executeBindings has taken and cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id without storing anything. A
     * non-null value that is not a HelpViewModel fails the cast with ClassCastException. A null
     * value is passed on, and taps then do nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garretro.android.BR.viewModel == variableId) {
            setViewModel((com.obrerix.ui.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x1 and notifying observers of BR.viewModel. The
     * listeners already attached read mViewModel when a tap arrives, so a new or null view model
     * takes effect on the next tap without any listener being reattached.
     */
    @Override
    public void setViewModel(@Nullable com.obrerix.ui.help.HelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garretro.android.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false for every field because the binding tracks no observable fields, which matches
     * the 0 local field count passed to the parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock, so bits that another thread sets during
        // the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrerix.ui.help.HelpViewModel viewModel = mViewModel;

        // Listeners are attached only when 0x2 is present, which happens after invalidateAll. A
        // later setViewModel sets only 0x1, so this block is skipped and the existing listeners
        // stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerAppointment.setOnClickListener(mCallback82);
            this.headerBackup.setOnClickListener(mCallback91);
            this.headerCalendar.setOnClickListener(mCallback90);
            this.headerMainView.setOnClickListener(mCallback81);
            this.headerQuicktags.setOnClickListener(mCallback84);
            this.headerTaskBar.setOnClickListener(mCallback83);
            this.tvFeedbackAssusitant.setOnClickListener(mCallback88);
            this.tvHeaderDemo.setOnClickListener(mCallback92);
            this.tvHeaderError.setOnClickListener(mCallback86);
            this.tvHeaderShare.setOnClickListener(mCallback85);
            this.tvPicsVid.setOnClickListener(mCallback87);
            this.tvTextMsgToolbox.setOnClickListener(mCallback89);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obrerix.ui.help.HelpViewModel viewModel = mViewModel;



        // Dispatches on the number each listener was built with, using the single mViewModel value
        // read above for the whole tap. For example, a tap on headerMainView reaches mCallback81,
        // built with 1, and calls goToMainViewContent. A tap on tvHeaderDemo reaches mCallback92
        // and case 12, which calls goToMainDemoContent. Every case checks for null first, so a tap
        // does nothing until a view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToMainViewContent();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToAppointmentAndNoteContent();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToTaskbarContent();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToQuicktagsContent();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToShareContent();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToMainErrorContent();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToMainErrorContent();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToMainErrorContent();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToMainErrorContent();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToAppointmentAndNoteContent();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToAppointmentAndNoteContent();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToMainDemoContent();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
