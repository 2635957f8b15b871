/*
 * An abstract data-binding class for activity_release_notes. It exposes the notes container and
 * the toolbar as final fields and holds the ReleaseNotesActivityViewModel variable, whose setter a
 * subclass supplies. The static inflate overloads converge on DataBindingUtil.inflate with
 * R.layout.activity_release_notes, and the default binding component stands in when none is given.
 * bind wraps a view that has already been inflated.
 */
package com.solledor.android.app.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.viewmodel.ReleaseNotesActivityViewModel;

/**
 * Binding for activity_release_notes: the toolbar and the container of the notes.
 */
public abstract class ActivityReleaseNotesBinding extends ViewDataBinding {
  /**
   * The layout that the notes are placed in.
   */
  @NonNull
  public final LinearLayout releaseNotesContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until the subclass setter stores a model; the getter only reads it.
   */
  @Bindable
  protected ReleaseNotesActivityViewModel mReleaseNotesActivityViewModel;

  protected ActivityReleaseNotesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout releaseNotesContainer, Toolbar toolbar) {
    // _localFieldCount sizes the base class's observer slots; this layout's subclass passes 1, for
    // fmVersion.
    super(_bindingComponent, _root, _localFieldCount);
    this.releaseNotesContainer = releaseNotesContainer;
    this.toolbar = toolbar;
  }

  /**
   * The subclass marks the view model dirty here and requests a rebind.
   */
  public abstract void setReleaseNotesActivityViewModel(@Nullable ReleaseNotesActivityViewModel releaseNotesActivityViewModel);

  @Nullable
  public ReleaseNotesActivityViewModel getReleaseNotesActivityViewModel() {
    return mReleaseNotesActivityViewModel;
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only provides layout params, and the view comes back
    // unattached.
    return DataBindingUtil.<ActivityReleaseNotesBinding>inflate(inflater, R.layout.activity_release_notes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReleaseNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and no attach, the root view gets no layout params from a parent.
    return DataBindingUtil.<ActivityReleaseNotesBinding>inflate(inflater, R.layout.activity_release_notes, null, false, bindingComponent);
  }

  public static ActivityReleaseNotesBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReleaseNotesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_release_notes; the layout id chooses this
    // binding class.
    return (ActivityReleaseNotesBinding)bind(bindingComponent, view, R.layout.activity_release_notes);
  }
}
