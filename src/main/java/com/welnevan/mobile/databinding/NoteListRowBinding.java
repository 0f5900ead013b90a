/*
 * Gives typed access to the views of note_list_row: a dot ImageView, a plain View named
 * statusColorView, a RelativeLayout holding a time TextView, and the note TextView. Static inflate
 * overloads build the row through ViewDataBinding.inflateInternal, and bind wraps a row that is
 * already inflated. Each of them uses DataBindingUtil's default component when none is given. A
 * subclass supplies the views through the protected constructor.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.R;

public abstract class NoteListRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotCV;

  /**
   * Typed as View, so only View methods such as setBackgroundColor are available without a cast.
   */
  @NonNull
  public final View statusColorView;

  @NonNull
  public final RelativeLayout timeRL;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tvNoteADapter;

  /**
   * Parameters follow the field order. Three are TextView or View, so a swap between them would
   * still compile.
   */
  protected NoteListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotCV, View statusColorView, RelativeLayout timeRL, TextView timeTV,
      TextView tvNoteADapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotCV = dotCV;
    this.statusColorView = statusColorView;
    this.timeRL = timeRL;
    this.timeTV = timeTV;
    this.tvNoteADapter = tvNoteADapter;
  }

  @NonNull
  public static NoteListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the row joins root at once; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<NoteListRowBinding>inflateInternal(inflater, R.layout.note_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static NoteListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the row's root layout_ attributes apply only after it is added
    // somewhere.
    return ViewDataBinding.<NoteListRowBinding>inflateInternal(inflater, R.layout.note_list_row, null, false, component);
  }

  public static NoteListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type for the view, and the cast depends on that choice.
    return (NoteListRowBinding)bind(component, view, R.layout.note_list_row);
  }
}
