/*
 * Binds a NotificationChannelBean to the channel row. The bean's name goes to txtChannelTitle and
 * its description, or the literal "Description" when that is missing, to the unnamed text view.
 * Its two notification flags go to txtStatus through
 * NotificationChannelBean.setChannelNotificationStatus. setBean and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object lock and writes the views. Bit 0x1 marks a new bean and 0x2 a full invalidation; the
 * higher bits are set only inside executeBindings, to choose which getters run.
 */
package com.welnevan.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.NotificationChannelBean;

public class NotificationChannelListRowBindingImpl extends NotificationChannelListRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only imvNext is looked up by id, at slot 4; slots 0 to 3 are the tagged views that
    // mapBindings finds.
    sViewsWithIds.put(R.id.imvNext, 4);
  }
  @NonNull
  private final android.widget.TextView mboundView3;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows this to 0x2 before any pass
   * runs.
   */
  private long mDirtyFlags = -1L;

  public NotificationChannelListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NotificationChannelListRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.cvChannel.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.txtChannelTitle.setTag(null);
    this.txtStatus.setTag(null);
    setRootTag(root);
    // The first pass runs with a null bean: the title is null, the description view shows
    // "Description", and the status call gets false and false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the variable id of bean
    if (2 == variableId) {
      setBean((com.welnevan.mobile.bean.NotificationChannelBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.welnevan.mobile.bean.NotificationChannelBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses property id 2, the same id that setVariable maps to bean.
    notifyPropertyChanged(2);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are copied and cleared inside the lock, a setBean call during this pass
      // sets fresh bits and leads to another rebind.
      mDirtyFlags = 0;
    }
    NotificationChannelBean bean = mBean;
    String beanName = null;
    String beanDescription = null;
    String descriptionText = null;
    boolean beanNotNull = false;
    boolean beanDescriptionNotNull = false;
    boolean beanEnableNotifications = false;
    boolean beanLimitToScheduled = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (bean != null) {
        beanName = bean.getName();
      }
      beanNotNull = bean != null;
      // mark which bean properties have to be read below
      if (beanNotNull) {
        // A non-null bean sets 0x8, 0x20 and 0x200, so isLimitToScheduled, getDescription and
        // isEnableNotifications are read below; a null bean sets only bits in 0x114, so none of
        // those getters runs.
        dirtyFlags |= 0x228L;
      }
      else {
        dirtyFlags |= 0x114L;
      }
    }
    if ((dirtyFlags & 0x8L) != 0 && bean != null) {
      beanLimitToScheduled = bean.isLimitToScheduled();
    }
    if ((dirtyFlags & 0x20L) != 0) {
      if (bean != null) {
        beanDescription = bean.getDescription();
      }
      beanDescriptionNotNull = beanDescription != null;
    }
    if ((dirtyFlags & 0x200L) != 0 && bean != null) {
      beanEnableNotifications = bean.isEnableNotifications();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      if (!beanNotNull) {
        beanLimitToScheduled = false;
        beanDescriptionNotNull = false;
        beanEnableNotifications = false;
      }
      // 0x80 makes the description be read again just below; 0x40 leads to the placeholder text.
      if (beanDescriptionNotNull) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
    }
    else {
      beanEnableNotifications = false;
      beanLimitToScheduled = false;
    }
    if ((dirtyFlags & 0x80L) != 0 && bean != null) {
      beanDescription = bean.getDescription();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, a bean named "Alerts" with a null description, notifications enabled and no
      // scheduling limit gives the title "Alerts", the text "Description", and the status
      // arguments true and false.
      descriptionText = beanDescriptionNotNull ? beanDescription : "Description";
      TextViewBindingAdapter.setText(this.mboundView3, descriptionText);
      TextViewBindingAdapter.setText(this.txtChannelTitle, beanName);
      NotificationChannelBean.setChannelNotificationStatus(this.txtStatus, beanEnableNotifications, beanLimitToScheduled);
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are watched, so a field change never
        // triggers a rebind.
        return false;
    }
}
