/*
 * Exposes the radio button of the sound_list_row layout and a bindable title string whose value
 * the subclass writes into that button. The static inflate and bind factories create or attach the
 * binding; overloads without a component use DataBindingUtil's default component and delegate to
 * deprecated overloads. The title is stored in mTitle by the subclass's setTitle and read back
 * through getTitle, so both sides share this one field.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;
import java.lang.String;

public abstract class SoundListRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton rbSound;

  /**
   * Written by the subclass's setTitle and read by executeBindings; it stays null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  protected SoundListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton rbSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSound = rbSound;
  }

  /**
   * Implemented by the subclass, which stores the value, marks the title dirty and requests a
   * rebind that updates rbSound's text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SoundListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row is returned for the caller to add; root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoundListRowBinding>inflateInternal(inflater, R.layout.sound_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static SoundListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SoundListRowBinding>inflateInternal(inflater, R.layout.sound_list_row, null, false, component);
  }

  @NonNull
  public static SoundListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoundListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of sound_list_row for the cast to hold.
    return (SoundListRowBinding)bind(component, view, R.layout.sound_list_row);
  }
}
