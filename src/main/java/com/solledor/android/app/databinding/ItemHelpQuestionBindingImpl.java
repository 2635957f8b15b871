/*
 * Binds an ItemHelpQuestionViewModel to a row of views: the root questionContainer, two views
 * sharing a click listener, a question text, an answer text whose visibility also follows
 * isExpanded, and an arrow view passed to the base class. setFragmentHelp and changes to the two
 * observables isExpanded and helpQuestion each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and re-reads only what changed. It
 * then moves its registrations onto the current observables and pushes the values into the views
 * through BindingAdapters.
 */
package com.solledor.android.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ItemHelpQuestionViewModel;

public class ItemHelpQuestionBindingImpl extends ItemHelpQuestionBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow is found by id, and it goes to slot 4; slot 0 is the root
        // questionContainer and slots 1 to 3 are the other bound views.
        sViewsWithIds.put(R.id.arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView2;
    @NonNull
    private final com.solledor.android.app.utils.views.BetterTextView mboundView3;
    /**
     * Kept after it is first created, so a rebind only changes which view model the listener
     * calls.
     */
    private OnClickListenerImpl mFragmentHelpOnClickAndroidViewViewOnClickListener;

    public ItemHelpQuestionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three bound views and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHelpQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable registrations: id 0 for isExpanded and id 1 for
        // helpQuestion.
        super(bindingComponent, root, 2
            , (com.solledor.android.app.utils.views.BetterImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solledor.android.app.utils.views.BetterTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solledor.android.app.utils.views.BetterTextView) bindings[3];
        this.mboundView3.setTag(null);
        // The root view, held in questionContainer, has its tag reset like the other bound views.
        this.questionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 isExpanded, 0x2 helpQuestion, 0x4 the view model, 0x8 full refresh.
                // The constructor's call replaces the all-ones start value with 0x8 alone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 sets the view model; any other id returns false.
        if (16 == variableId) {
            setFragmentHelp((ItemHelpQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentHelp(@Nullable ItemHelpQuestionViewModel FragmentHelp) {
        this.mFragmentHelp = FragmentHelp;
        synchronized(this) {
            // 0x4 is in every mask in executeBindings, so a new or null view model refreshes all
            // three view updates.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each registration id to its handler; ids other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentHelpIsExpanded((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFragmentHelpHelpQuestion((android.databinding.ObservableField<com.solledor.android.app.data.model.HelpQuestion>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentHelpIsExpanded(android.databinding.ObservableBoolean FragmentHelpIsExpanded, int fieldId) {
        // Only the whole-value notification, field id 0, sets the bit; other ids are ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // update sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.solledor.android.app.ui.viewmodel.ItemHelpQuestionViewModel fragmentHelp = mFragmentHelp;
        java.lang.String fragmentHelpHelpQuestionQuestion = null;
        java.lang.String fragmentHelpHelpQuestionAnswer = null;
        com.solledor.android.app.data.model.HelpQuestion fragmentHelpHelpQuestionGet = null;
        android.view.View.OnClickListener fragmentHelpOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<com.solledor.android.app.data.model.HelpQuestion> fragmentHelpHelpQuestion = null;
        android.databinding.ObservableBoolean fragmentHelpIsExpanded = null;
        boolean fragmentHelpIsExpandedGet = false;

        // Example: a change to helpQuestion alone gives flags 0x2, which matches only 0xe, so the
        // question and answer texts are reset while the listener and visibility stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (fragmentHelp != null) {
                        // read fragmentHelp.isExpanded
                        fragmentHelpIsExpanded = fragmentHelp.getIsExpanded();
                    }
                    // Registration slot 0 follows the current isExpanded object; with no view
                    // model it is unregistered and the value stays false.
                    updateRegistration(0, fragmentHelpIsExpanded);


                    if (fragmentHelpIsExpanded != null) {
                        // read fragmentHelp.isExpanded.get()
                        fragmentHelpIsExpandedGet = fragmentHelpIsExpanded.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // With a view model, the reused listener is pointed at it; without one, the
                    // local stays null and both click targets lose their listener.
                    if (fragmentHelp != null) {
                        // read fragmentHelp::onClick
                        fragmentHelpOnClickAndroidViewViewOnClickListener = (((mFragmentHelpOnClickAndroidViewViewOnClickListener == null) ? (mFragmentHelpOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentHelpOnClickAndroidViewViewOnClickListener).setValue(fragmentHelp));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (fragmentHelp != null) {
                        // read fragmentHelp.helpQuestion
                        fragmentHelpHelpQuestion = fragmentHelp.getHelpQuestion();
                    }
                    updateRegistration(1, fragmentHelpHelpQuestion);


                    if (fragmentHelpHelpQuestion != null) {
                        // read fragmentHelp.helpQuestion.get()
                        fragmentHelpHelpQuestionGet = fragmentHelpHelpQuestion.get();
                    }


                    // Both texts come from the same HelpQuestion; a null HelpQuestion leaves both
                    // null when they reach setHtmlText.
                    if (fragmentHelpHelpQuestionGet != null) {
                        // read fragmentHelp.helpQuestion.get().question
                        fragmentHelpHelpQuestionQuestion = fragmentHelpHelpQuestionGet.getQuestion();
                        // read fragmentHelp.helpQuestion.get().answer
                        fragmentHelpHelpQuestionAnswer = fragmentHelpHelpQuestionGet.getAnswer();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(fragmentHelpOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fragmentHelpOnClickAndroidViewViewOnClickListener);
        }
        // mboundView2 shows the question and mboundView3 shows the answer.
        if ((dirtyFlags & 0xeL) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setHtmlText(this.mboundView2, fragmentHelpHelpQuestionQuestion);
            com.solledor.android.app.utils.BindingAdapters.setHtmlText(this.mboundView3, fragmentHelpHelpQuestionAnswer);
        }
        // mboundView3 also takes its visibility from isExpanded, so the answer shows or hides with
        // that value.
        if ((dirtyFlags & 0xdL) != 0) {

            com.solledor.android.app.utils.BindingAdapters.setVisibility(this.mboundView3, fragmentHelpIsExpandedGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.solledor.android.app.ui.viewmodel.ItemHelpQuestionViewModel value;
        public OnClickListenerImpl setValue(com.solledor.android.app.ui.viewmodel.ItemHelpQuestionViewModel value) {
            this.value = value;
            // Stores the target; a null target yields null, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
