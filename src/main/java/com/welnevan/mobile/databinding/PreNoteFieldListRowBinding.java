/*
 * Gives typed access to the two text views of the pre_note_field_list_row layout, tvNamePreFiled
 * and tvValuePreFiled. The static inflate and bind methods all resolve to that layout. The short
 * overloads pass the default binding component to the deprecated overloads that take an explicit
 * component. The binding declares no data variable, so callers set the text of both views
 * directly.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class PreNoteFieldListRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNamePreFiled;

  @NonNull
  public final TextView tvValuePreFiled;

  /**
   * Stores the views that the subclass found, after ViewDataBinding records the root and the local
   * field count.
   */
  protected PreNoteFieldListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNamePreFiled, TextView tvValuePreFiled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNamePreFiled = tvNamePreFiled;
    this.tvValuePreFiled = tvValuePreFiled;
  }

  /**
   * attachToRoot decides whether the row is added to root straight away, as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static PreNoteFieldListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreNoteFieldListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreNoteFieldListRowBinding>inflateInternal(inflater, R.layout.pre_note_field_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static PreNoteFieldListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreNoteFieldListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater does not apply the row's root-level layout params.
    return ViewDataBinding.<PreNoteFieldListRowBinding>inflateInternal(inflater, R.layout.pre_note_field_list_row, null, false, component);
  }

  @NonNull
  public static PreNoteFieldListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreNoteFieldListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was inflated from pre_note_field_list_row.
    return (PreNoteFieldListRowBinding)bind(component, view, R.layout.pre_note_field_list_row);
  }
}
