/*
 * Exposes four views of R.layout.row_news_list through a typed binding: a SliderView, a
 * LinearLayout and two TextViews. The inflate overloads create the layout, and the bind overloads
 * wrap a view already inflated from it. The subclass constructor supplies the four views and this
 * constructor stores them. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call the
 * ViewDataBinding helpers with the layout id.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welnevan.mobile.R;
import com.welnevan.mobile.library.autoimageslider.SliderView;

public abstract class RowNewsListBinding extends ViewDataBinding {
  /**
   * The slider view found in the layout and set once by the constructor.
   */
  @NonNull
  public final SliderView imageSlider;

  /**
   * A LinearLayout held as llNews. It is distinct from the binding's root, which comes from the
   * root argument.
   */
  @NonNull
  public final LinearLayout llNews;

  /**
   * The TextView held as tvTimeStamp. Text is set by code that uses the binding, not by this
   * class.
   */
  @NonNull
  public final TextView tvTimeStamp;

  /**
   * A second TextView, held as txtTitle and fixed after construction.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * The four view arguments are stored in order after ViewDataBinding is set up. Callers pass
   * views already located in the inflated tree.
   */
  protected RowNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderView imageSlider,
      LinearLayout llNews,
      TextView tvTimeStamp,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
    this.llNews = llNews;
    this.tvTimeStamp = tvTimeStamp;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static RowNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, and the parent and attach choice pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewsListBinding>inflateInternal(inflater, R.layout.row_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // For use without a parent. The delegate passes null and false, so the row comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowNewsListBinding>inflateInternal(inflater, R.layout.row_news_list, null, false, component);
  }

  @NonNull
  public static RowNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id and narrows the result. This fits only a view inflated from
    // row_news_list.
    return (RowNewsListBinding)bind(component, view, R.layout.row_news_list);
  }
}
