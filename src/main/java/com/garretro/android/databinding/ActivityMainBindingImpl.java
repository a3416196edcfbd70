/*
 * Connects the main screen layout to a MainViewModel. The constructor maps the inflated view tree
 * into one 117-slot array, hands the typed views to the ActivityMainBinding base, and creates
 * eight click listeners numbered 1 to 8. Methods share two pieces of state: the mViewModel
 * reference and the mDirtyFlags bit set. invalidateAll sets bit 0x2, and executeBindings consumes
 * the bits; when 0x2 was set, it attaches the listeners to eight menu views. A click comes back
 * through _internalCallbackOnClick, which uses the listener's number to pick the MainViewModel
 * action and reads the current view model at that moment.
 */
package com.garretro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garretro.android.R;
import com.obrerix.ui.main.MainViewModel;

/**
 * Implements the callback listener interface so that each numbered OnClickListener, built with
 * this binding as its target, reports its clicks back here.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.garretro.android.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array that the private constructor
        // reads; slots 9 to 116 are filled this way, and slots 0 to 8 are not keyed here. For
        // example, R.id.appBarLayout goes to slot 27, and the constructor casts bindings[27] to
        // AppBarLayout as the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutContentMain, 9);
        sViewsWithIds.put(R.id.viewWebLink, 10);
        sViewsWithIds.put(R.id.viewWebLinkList, 11);
        sViewsWithIds.put(R.id.layoutActionBar, 12);
        sViewsWithIds.put(R.id.layoutEdtSearch, 13);
        sViewsWithIds.put(R.id.searchView, 14);
        sViewsWithIds.put(com.garretro.android.staging.R.id.icSearch, 15);
        sViewsWithIds.put(com.garretro.android.staging.R.id.edtSearch, 16);
        sViewsWithIds.put(R.id.viewSearchCountResult, 17);
        sViewsWithIds.put(R.id.tvResultCount, 18);
        sViewsWithIds.put(R.id.btnUnfoldText, 19);
        sViewsWithIds.put(com.garretro.android.staging.R.id.icDelete, 20);
        sViewsWithIds.put(com.garretro.android.staging.R.id.icAutoFilterDelete, 21);
        sViewsWithIds.put(R.id.btnGoogle, 22);
        sViewsWithIds.put(R.id.btnUnfold, 23);
        sViewsWithIds.put(R.id.btnMenu, 24);
        sViewsWithIds.put(R.id.viewSettingEmpty, 25);
        sViewsWithIds.put(R.id.coordinatorLayout, 26);
        sViewsWithIds.put(R.id.appBarLayout, 27);
        sViewsWithIds.put(R.id.layoutFilter, 28);
        sViewsWithIds.put(R.id.layoutQuickFilter, 29);
        sViewsWithIds.put(R.id.tabTask, 30);
        sViewsWithIds.put(R.id.iconTabTask, 31);
        sViewsWithIds.put(R.id.tvTotalRecordAppt, 32);
        sViewsWithIds.put(R.id.tvTabTask, 33);
        sViewsWithIds.put(R.id.tabQuickTag, 34);
        sViewsWithIds.put(R.id.iconTabQuickTag, 35);
        sViewsWithIds.put(R.id.tvTabQuickTag, 36);
        sViewsWithIds.put(R.id.tabFilter, 37);
        sViewsWithIds.put(R.id.iconTabFilter, 38);
        sViewsWithIds.put(R.id.tvTabFilter, 39);
        sViewsWithIds.put(R.id.tabSMS, 40);
        sViewsWithIds.put(R.id.iconTabSMS, 41);
        sViewsWithIds.put(R.id.tvTabSMS, 42);
        sViewsWithIds.put(R.id.tabDelete, 43);
        sViewsWithIds.put(R.id.iconTabDelete, 44);
        sViewsWithIds.put(R.id.tvTabDelete, 45);
        sViewsWithIds.put(R.id.tabScrollUp, 46);
        sViewsWithIds.put(R.id.iconTabScrollUp, 47);
        sViewsWithIds.put(R.id.tvTabScrollUp, 48);
        sViewsWithIds.put(R.id.tabScrollDown, 49);
        sViewsWithIds.put(R.id.iconTabScrollDown, 50);
        sViewsWithIds.put(R.id.tvTabScrollDown, 51);
        sViewsWithIds.put(R.id.viewFilterAppt, 52);
        sViewsWithIds.put(R.id.btnFilterAppt, 53);
        sViewsWithIds.put(R.id.tvFilterIconAppt, 54);
        sViewsWithIds.put(R.id.tvTotalRecordApptToday, 55);
        sViewsWithIds.put(R.id.tvFilterTitleAppt, 56);
        sViewsWithIds.put(R.id.tvIconDown, 57);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterStar, 58);
        sViewsWithIds.put(R.id.tvFilterIconStar, 59);
        sViewsWithIds.put(R.id.tvFilterTitleStar, 60);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterAppointment, 61);
        sViewsWithIds.put(R.id.tvFilterIconAppointment, 62);
        sViewsWithIds.put(R.id.tvFilterTitleInAppointment, 63);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterFllowUp, 64);
        sViewsWithIds.put(R.id.tvFilterIconFllowUp, 65);
        sViewsWithIds.put(R.id.tvFilterTitleInFllowUp, 66);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterNote, 67);
        sViewsWithIds.put(R.id.tvFilterIconNote, 68);
        sViewsWithIds.put(R.id.tvFilterTitleNote, 69);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterInProgress, 70);
        sViewsWithIds.put(R.id.tvFilterIconInProgress, 71);
        sViewsWithIds.put(R.id.tvFilterTitleInProgress, 72);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterDone, 73);
        sViewsWithIds.put(R.id.tvFilterIconDone, 74);
        sViewsWithIds.put(R.id.tvFilterTitleInDone, 75);
        sViewsWithIds.put(com.garretro.android.staging.R.id.btnFilterDrop, 76);
        sViewsWithIds.put(R.id.tvFilterIconDrop, 77);
        sViewsWithIds.put(R.id.tvFilterTitleInDrop, 78);
        sViewsWithIds.put(R.id.taskMenuView, 79);
        sViewsWithIds.put(R.id.tagMenuView, 80);
        sViewsWithIds.put(R.id.filterMenuView, 81);
        sViewsWithIds.put(R.id.smsMenuView, 82);
        sViewsWithIds.put(R.id.divider, 83);
        sViewsWithIds.put(R.id.viewApptMenuView, 84);
        sViewsWithIds.put(R.id.apptMenuView, 85);
        sViewsWithIds.put(R.id.btnHideApptMenuView, 86);
        sViewsWithIds.put(R.id.viewCitiesAppt, 87);
        sViewsWithIds.put(R.id.btnBackCitiesFilter, 88);
        sViewsWithIds.put(R.id.listCitiesAppt, 89);
        sViewsWithIds.put(R.id.viewLoadingCitiesAppt, 90);
        sViewsWithIds.put(R.id.dividerAppt, 91);
        sViewsWithIds.put(com.garretro.android.staging.R.id.layoutContent, 92);
        sViewsWithIds.put(R.id.tvTimeDataLoaded, 93);
        sViewsWithIds.put(com.garretro.android.staging.R.id.gifViewPlayer, 94);
        sViewsWithIds.put(R.id.tvNoData, 95);
        sViewsWithIds.put(R.id.skeletonLayout, 96);
        sViewsWithIds.put(R.id.listCallMessageLogs, 97);
        sViewsWithIds.put(R.id.lineView, 98);
        sViewsWithIds.put(R.id.cardActions, 99);
        sViewsWithIds.put(com.garretro.android.staging.R.id.layoutBottomMenu, 100);
        sViewsWithIds.put(R.id.iconMenuTaskDone, 101);
        sViewsWithIds.put(R.id.tvMenuTaskDone, 102);
        sViewsWithIds.put(R.id.iconMenuTaskInProcess, 103);
        sViewsWithIds.put(R.id.tvMenuTaskInProcess, 104);
        sViewsWithIds.put(R.id.iconMenuTaskFollowUp, 105);
        sViewsWithIds.put(R.id.tvMenuTaskFollowUp, 106);
        sViewsWithIds.put(R.id.iconMenuTaskDropped, 107);
        sViewsWithIds.put(R.id.tvMenuTaskDropped, 108);
        sViewsWithIds.put(R.id.iconMenuDelete, 109);
        sViewsWithIds.put(R.id.tvMenuDelete, 110);
        sViewsWithIds.put(R.id.iconMenuRestore, 111);
        sViewsWithIds.put(R.id.tvMenuRestore, 112);
        sViewsWithIds.put(com.garretro.android.staging.R.id.iconMenuDeleted, 113);
        sViewsWithIds.put(R.id.tvMenuDeleted, 114);
        sViewsWithIds.put(R.id.btnChangeTimeFilter, 115);
        sViewsWithIds.put(R.id.imvCalling, 116);
    }

    /**
     * Root FrameLayout from slot 0, held here rather than in the base class; the constructor
     * clears its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Click listeners created once in the constructor; mCallbackN carries the number N, which it
     * passes back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit set of pending rebind work, guarded by synchronized(this): 0x1 means the view model was
     * replaced, and 0x2 means a full rebind. It starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root and fills a 117-element array, slots 0 to 116,
     * using sViewsWithIds; the private constructor then consumes that array.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 117, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its concrete view type, in the order the base constructor expects; a
     * layout whose view at a slot has another type fails here with ClassCastException. The 0 after
     * root is the local field count, so no observable fields are tracked, which is why
     * onFieldChange returns false.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[27]
            , (com.obrerix.view.MenuViewAppt) bindings[85]
            , (android.widget.TextView) bindings[88]
            , (android.widget.FrameLayout) bindings[115]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[99]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[26]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[91]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (com.obrerix.view.MenuView) bindings[81]
            , (pl.droidsonroids.gif.GifImageView) bindings[94]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[109]
            , (android.widget.ImageView) bindings[113]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[116]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.FrameLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[98]
            , (com.l4digital.fastscroll.FastScrollRecyclerView) bindings[97]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (com.faltenreich.skeletonlayout.SkeletonLayout) bindings[96]
            , (com.obrerix.view.MenuView) bindings[82]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[30]
            , (com.obrerix.view.MenuView) bindings[80]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obrerix.view.MenuView) bindings[79]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.FrameLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the eight clickable views, the same eight that executeBindings wires
        // to listeners.
        this.menuDelete.setTag(null);
        this.menuDeleted.setTag(null);
        this.menuRestore.setTag(null);
        this.menuTaskDone.setTag(null);
        this.menuTaskDropped.setTag(null);
        this.menuTaskFollowUp.setTag(null);
        this.menuTaskInProcess.setTag(null);
        this.taskBarTemp2.setTag(null);
        // Registers this binding on the root view, so lookups of a binding by its root view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.garretro.android.generated.callback.OnClickListener(this, 2);
        // Each listener holds this binding and its own number, here 1 (mCallback2 above uses 2).
        // These numbers must match the case labels in _internalCallbackOnClick, or a click reaches
        // the wrong action or none.
        mCallback1 = new com.garretro.android.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.garretro.android.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.garretro.android.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.garretro.android.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.garretro.android.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.garretro.android.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.garretro.android.generated.callback.OnClickListener(this, 3);
        // Runs after every listener exists, so the binding pass it schedules attaches finished
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, since 0x2 alone already triggers the only work
     * executeBindings does; it then schedules a binding pass through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example the 0x1 left by setViewModel until the
     * next pass. The check runs under the same lock as the writers.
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
     * Generic setter keyed by BR id. Only BR.viewModel is accepted, with a MainViewModel or null;
     * any other id returns false and changes nothing. A value of another type under BR.viewModel
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garretro.android.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies observers of BR.viewModel, and schedules a rebind.
     * executeBindings does nothing for 0x1 alone; the new model still takes effect because the
     * click handlers read mViewModel when a click arrives.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garretro.android.BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then works from the copy. A setter that runs
     * meanwhile sets fresh bits, which a later pass handles instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obrerix.ui.main.MainViewModel viewModel = mViewModel;
        // Only a full invalidation wires the listeners, so setViewModel never re-attaches them.
        // With flags 0x1, 0x1 & 0x2 is 0 and nothing happens; with flags 0x3, this block runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener number to view: 1 taskBarTemp2, 2 menuTaskDone, 3 menuTaskInProcess, 4
            // menuTaskFollowUp, 5 menuTaskDropped, 6 menuDelete, 7 menuRestore, 8 menuDeleted.
            this.menuDelete.setOnClickListener(mCallback6);
            this.menuDeleted.setOnClickListener(mCallback8);
            this.menuRestore.setOnClickListener(mCallback7);
            this.menuTaskDone.setOnClickListener(mCallback2);
            this.menuTaskDropped.setOnClickListener(mCallback5);
            this.menuTaskFollowUp.setOnClickListener(mCallback4);
            this.menuTaskInProcess.setOnClickListener(mCallback3);
            this.taskBarTemp2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the number its listener was built with; the clicked view argument
        // is not used. Each case reads mViewModel at click time and does nothing when it is null,
        // so clicks before setViewModel, or after it was set to null, are ignored. A number
        // outside 1 to 8 matches no case and is dropped.
        switch(sourceId) {
            // Number 1 comes from taskBarTemp2 and calls showOrHideDeletedItems, the same call
            // case 8 makes.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                // Testing a local copy means the method call uses the same reference that passed
                // the null check, even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showOrHideDeletedItems();
                }
                break;
            }
            // Number 2 comes from menuTaskDone.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMarkDone();
                }
                break;
            }
            // Number 3 comes from menuTaskInProcess.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMarkInProcess();
                }
                break;
            }
            // Number 4 comes from menuTaskFollowUp.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMarkFollowUp();
                }
                break;
            }
            // Number 5 comes from menuTaskDropped.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMarkDropped();
                }
                break;
            }
            // Number 6 comes from menuDelete.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDelete();
                }
                break;
            }
            // Number 7 comes from menuRestore.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRestore();
                }
                break;
            }
            // Number 8 comes from menuDeleted and repeats case 1's call, so taskBarTemp2 and
            // menuDeleted both reach showOrHideDeletedItems.
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obrerix.ui.main.MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showOrHideDeletedItems();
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
