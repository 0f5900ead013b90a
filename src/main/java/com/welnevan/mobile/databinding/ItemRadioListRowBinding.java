/*
 * Gives typed access to the three views of the item_radio_list_row layout (an AudioPlayerView, an
 * ImageView and a TextView) and offers inflate and bind entry points. The no-component overloads
 * use DataBindingUtil's default component and delegate to the deprecated forms, which call the
 * library with R.layout.item_radio_list_row.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;
import com.welnevan.mobile.service.audio.AudioPlayerView;

public abstract class ItemRadioListRowBinding extends ViewDataBinding {
  @NonNull
  public final AudioPlayerView audioview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The audioview parameter is typed as the app's AudioPlayerView, so the layout must declare that
   * custom view class for the subclass cast to succeed.
   */
  protected ItemRadioListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioPlayerView audioview,
      ImageView ivPlay,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioview = audioview;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemRadioListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRadioListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root immediately; false leaves attaching to the caller.
    return ViewDataBinding.<ItemRadioListRowBinding>inflateInternal(inflater, R.layout.item_radio_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRadioListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRadioListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent container.
    return ViewDataBinding.<ItemRadioListRowBinding>inflateInternal(inflater, R.layout.item_radio_list_row, null, false, component);
  }

  @NonNull
  public static ItemRadioListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRadioListRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains from the library the binding for an existing view of this layout and casts it.
    return (ItemRadioListRowBinding)bind(component, view, R.layout.item_radio_list_row);
  }
}
