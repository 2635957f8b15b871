/*
 * Declares the view fields and the view model slot for the item_help_question layout, and sends
 * every inflate and bind overload to DataBindingUtil with that layout id. Overloads without a
 * DataBindingComponent use DataBindingUtil's default component, and setFragmentHelp is left to the
 * subclass.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ItemHelpQuestionViewModel;

public abstract class ItemHelpQuestionBinding extends ViewDataBinding {
    @NonNull
    public final com.solledor.android.app.utils.views.BetterImageView arrow;
    @NonNull
    public final android.widget.LinearLayout questionContainer;
    /**
     * Set by the subclass's setFragmentHelp; getFragmentHelp returns it, and it is null until a
     * view model is set.
     */
    @Bindable
    protected ItemHelpQuestionViewModel mFragmentHelp;

    protected ItemHelpQuestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.solledor.android.app.utils.views.BetterImageView arrow
        , android.widget.LinearLayout questionContainer
    ) {
        // _localFieldCount is the number of observables the subclass tracks, and it is passed
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.questionContainer = questionContainer;
    }
    public abstract void setFragmentHelp(@Nullable ItemHelpQuestionViewModel FragmentHelp);

    @Nullable
    public ItemHelpQuestionViewModel getFragmentHelp() {
        return mFragmentHelp;
    }

    @NonNull
    public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout and returns its binding; attachToRoot decides whether the new view
        // is added to root.
        return DataBindingUtil.<ItemHelpQuestionBinding>inflate(inflater, R.layout.item_help_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view itself.
        return DataBindingUtil.<ItemHelpQuestionBinding>inflate(inflater, R.layout.item_help_question, null, false, bindingComponent);
    }
    public static ItemHelpQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHelpQuestionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from item_help_question; the cast relies on that
        // layout id producing this binding type.
        return (ItemHelpQuestionBinding) bind(bindingComponent, view, R.layout.item_help_question);
    }
}
