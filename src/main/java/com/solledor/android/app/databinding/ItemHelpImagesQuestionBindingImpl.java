/*
 * Binds an ItemHelpImagesQuestionViewModel to a row of views: two views that share a click
 * listener, a text view showing the question, a view whose visibility follows isExpanded, two HTML
 * text views, an image, and an arrow view handed to the base class. Setting the view model, or any
 * change to one of its five observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and re-reads only the values whose bits are
 * set. It also moves its observable registrations onto the current objects and pushes the results
 * into the views through BindingAdapters. Every read and write of mDirtyFlags happens under the
 * object's lock.
 */
package com.solledor.android.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ItemHelpImagesQuestionViewModel;

public class ItemHelpImagesQuestionBindingImpl extends ItemHelpImagesQuestionBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only R.id.arrow is looked up by id, and it goes to slot 7 of the bindings array; slots 0 to
     * 6 hold mboundView0 to mboundView6 in order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes stays null and mapBindings has nothing to
        // expand.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView4;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterImageView mboundView5;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView6;
    /**
     * This listener is created on first need in executeBindings and then kept, so each rebind only
     * changes the view model it forwards to instead of allocating a new listener.
     */
    private OnClickListenerImpl mFragmentHelpOnClickAndroidViewViewOnClickListener;

    public ItemHelpImagesQuestionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 6 for the bound views plus slot 7 for
        // the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHelpImagesQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the registration ids 0 to 4 used by
        // updateRegistration and by the cases of onFieldChange; the arrow from slot 7 becomes the
        // base class's public field.
        super(bindingComponent, root, 5
            , (com.solledor.android.app.utils.views.BetterImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solledor.android.app.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.solledor.android.app.utils.views.BetterTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.solledor.android.app.utils.views.BetterImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.solledor.android.app.utils.views.BetterTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests a rebind, so the first pass fills every view even
        // before setFragmentHelp is called, using null, false and 0 as defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 isExpanded, 0x2 helpQuestion, 0x4 descSecondPart, 0x8 logoImage,
                // 0x10 descFirstPart, 0x20 the view model itself, 0x40 full refresh. Assigning
                // instead of OR-ing drops earlier bits, which is harmless because 0x40 alone
                // already makes every block in executeBindings run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id for the view model; any other id is ignored and reported as false
        // so the caller knows it was not applied.
        if (16 == variableId) {
            setFragmentHelp((ItemHelpImagesQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentHelp(@Nullable ItemHelpImagesQuestionViewModel FragmentHelp) {
        this.mFragmentHelp = FragmentHelp;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so a new or null view model recomputes
            // all six view updates.
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding are told that property 16 changed before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under in updateRegistration; each
        // case sets the matching dirty bit and returns true only if it did, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHelpIsExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentHelpHelpQuestion((android.databinding.ObservableField<com.solledor.android.app.data.model.HelpQuestion>) object, fieldId);
            case 2 :
                return onChangeFragmentHelpDescSecondPart((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFragmentHelpLogoImage((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFragmentHelpDescFirstPart((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHelpIsExpanded(android.databinding.ObservableBoolean FragmentHelpIsExpanded, int fieldId) {
        // Only field id 0 marks the bit; that is the whole-value notification that
        // ObservableBoolean and ObservableField send from set. Any other id leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHelpHelpQuestion(android.databinding.ObservableField<com.solledor.android.app.data.model.HelpQuestion> FragmentHelpHelpQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHelpDescSecondPart(android.databinding.ObservableField<java.lang.String> FragmentHelpDescSecondPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHelpLogoImage(android.databinding.ObservableField<java.lang.Integer> FragmentHelpLogoImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentHelpDescFirstPart(android.databinding.ObservableField<java.lang.String> FragmentHelpDescFirstPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that lands while
            // the views are being updated sets a fresh bit that survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fragmentHelpLogoImageGet = 0;
        com.solledor.android.app.ui.viewmodel.ItemHelpImagesQuestionViewModel fragmentHelp = mFragmentHelp;
        java.lang.String fragmentHelpDescFirstPartGet = null;
        android.databinding.ObservableBoolean fragmentHelpIsExpanded = null;
        java.lang.String fragmentHelpDescSecondPartGet = null;
        boolean fragmentHelpIsExpandedGet = false;
        java.lang.String fragmentHelpHelpQuestionQuestion = null;
        com.solledor.android.app.data.model.HelpQuestion fragmentHelpHelpQuestionGet = null;
        android.databinding.ObservableField<java.lang.Integer> fragmentHelpLogoImage = null;
        android.view.View.OnClickListener fragmentHelpOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<com.solledor.android.app.data.model.HelpQuestion> fragmentHelpHelpQuestion = null;
        android.databinding.ObservableField<java.lang.String> fragmentHelpDescSecondPart = null;
        android.databinding.ObservableField<java.lang.String> fragmentHelpDescFirstPart = null;

        // 0x7f covers all seven bits, and each inner mask is 0x60 (view model or full refresh)
        // plus the bit of one observable. For example, if only logoImage changed, the flags are
        // 0x8, so only the 0x68 block reads a value and only mboundView5 is updated.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (fragmentHelp != null) {
                        // read fragmentHelp.isExpanded
                        fragmentHelpIsExpanded = fragmentHelp.getIsExpanded();
                    }
                    // Moves registration slot 0 onto the current isExpanded observable, or drops
                    // it when that is null, so later changes to it arrive through onFieldChange
                    // case 0.
                    updateRegistration(0, fragmentHelpIsExpanded);


                    // With no view model or no observable, the value stays false and is passed on
                    // as false.
                    if (fragmentHelpIsExpanded != null) {
                        // read fragmentHelp.isExpanded.get()
                        fragmentHelpIsExpandedGet = fragmentHelpIsExpanded.get();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    // The listener is pointed at the view model only when one exists; with no view
                    // model the local stays null, so both click targets lose their listener.
                    if (fragmentHelp != null) {
                        // read fragmentHelp::onClick
                        fragmentHelpOnClickAndroidViewViewOnClickListener = (((mFragmentHelpOnClickAndroidViewViewOnClickListener == null) ? (mFragmentHelpOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentHelpOnClickAndroidViewViewOnClickListener).setValue(fragmentHelp));
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (fragmentHelp != null) {
                        // read fragmentHelp.helpQuestion
                        fragmentHelpHelpQuestion = fragmentHelp.getHelpQuestion();
                    }
                    updateRegistration(1, fragmentHelpHelpQuestion);


                    if (fragmentHelpHelpQuestion != null) {
                        // read fragmentHelp.helpQuestion.get()
                        fragmentHelpHelpQuestionGet = fragmentHelpHelpQuestion.get();
                    }


                    // A null HelpQuestion leaves the question text null when it reaches
                    // setHtmlText.
                    if (fragmentHelpHelpQuestionGet != null) {
                        // read fragmentHelp.helpQuestion.get().question
                        fragmentHelpHelpQuestionQuestion = fragmentHelpHelpQuestionGet.getQuestion();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (fragmentHelp != null) {
                        // read fragmentHelp.descSecondPart
                        fragmentHelpDescSecondPart = fragmentHelp.descSecondPart;
                    }
                    updateRegistration(2, fragmentHelpDescSecondPart);


                    if (fragmentHelpDescSecondPart != null) {
                        // read fragmentHelp.descSecondPart.get()
                        fragmentHelpDescSecondPartGet = fragmentHelpDescSecondPart.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (fragmentHelp != null) {
                        // read fragmentHelp.logoImage
                        fragmentHelpLogoImage = fragmentHelp.logoImage;
                    }
                    updateRegistration(3, fragmentHelpLogoImage);


                    // safeUnbox turns a null Integer into 0, so an unset logoImage reaches
                    // setImageResource as resource 0.
                    if (fragmentHelpLogoImage != null) {
                        // read fragmentHelp.logoImage.get()
                        fragmentHelpLogoImageGet = ViewDataBinding.safeUnbox(fragmentHelpLogoImage.get());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (fragmentHelp != null) {
                        // read fragmentHelp.descFirstPart
                        fragmentHelpDescFirstPart = fragmentHelp.descFirstPart;
                    }
                    updateRegistration(4, fragmentHelpDescFirstPart);


                    if (fragmentHelpDescFirstPart != null) {
                        // read fragmentHelp.descFirstPart.get()
                        fragmentHelpDescFirstPartGet = fragmentHelpDescFirstPart.get();
                    }
            }
        }
        // mboundView1 and mboundView2 share one listener, so a click on either one calls the view
        // model's onClick with the clicked view.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setOnClickListener(fragmentHelpOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fragmentHelpOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setHtmlText(this.mboundView2, fragmentHelpHelpQuestionQuestion);
        }
        // mboundView3 takes the isExpanded value through BindingAdapters.setVisibility, and that
        // helper decides how true and false map to visibility.
        if ((dirtyFlags & 0x61L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView3, fragmentHelpIsExpandedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setHtmlText(this.mboundView4, fragmentHelpDescFirstPartGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setImageResource(this.mboundView5, fragmentHelpLogoImageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setHtmlText(this.mboundView6, fragmentHelpDescSecondPartGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.ItemHelpImagesQuestionViewModel value;
        /**
         * Stores the target and returns this, or null when the target is null, so the caller can
         * assign the result directly as the click listener.
         */
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.ItemHelpImagesQuestionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored view model; executeBindings only installs this
            // listener after setValue has been given a non-null view model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
