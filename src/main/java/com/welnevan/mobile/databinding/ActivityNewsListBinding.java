/*
 * Declares the typed handles for the news list layout. Next to plain views such as the rvNews list
 * and the addNewsContainer frame, it holds includedAddNewContainer, the binding of a nested
 * add-news layout. Static inflate overloads create the layout through inflateInternal with
 * R.layout.activity_news_list, and bind wraps a view that already holds that layout. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The protected constructor only
 * stores what the concrete subclass passes, so the field values depend on that subclass's slot
 * order.
 */
package com.welnevan.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welnevan.mobile.R;

public abstract class ActivityNewsListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addNewsContainer;

  @NonNull
  public final ImageView imageView2;

  /**
   * A full binding object, not a View; the nested layout's own views are reached through it.
   */
  @NonNull
  public final AddNewsLayoutBinding includedAddNewContainer;

  @NonNull
  public final ImageView ivAddNews;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEndMenu;

  @NonNull
  public final ImageView ivWireless;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView textViewBold2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 1 for _localFieldCount, which is the one observed slot, for the nested
   * binding. Arguments must come in exactly this order.
   */
  protected ActivityNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addNewsContainer,
      ImageView imageView2,
      AddNewsLayoutBinding includedAddNewContainer,
      ImageView ivAddNews,
      ImageView ivBack,
      ImageView ivEndMenu,
      ImageView ivWireless,
      RecyclerView rvNews,
      TextView textViewBold2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewsContainer = addNewsContainer;
    this.imageView2 = imageView2;
    this.includedAddNewContainer = includedAddNewContainer;
    this.ivAddNews = ivAddNews;
    this.ivBack = ivBack;
    this.ivEndMenu = ivEndMenu;
    this.ivWireless = ivWireless;
    this.rvNews = rvNews;
    this.textViewBold2 = textViewBold2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityNewsListBinding>inflateInternal(inflater, R.layout.activity_news_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is set, so the caller must add the root to a view tree itself.
    return ViewDataBinding.<ActivityNewsListBinding>inflateInternal(inflater, R.layout.activity_news_list, null, false, component);
  }

  @NonNull
  public static ActivityNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an activity_news_list layout.
    return (ActivityNewsListBinding)bind(component, view, R.layout.activity_news_list);
  }
}
