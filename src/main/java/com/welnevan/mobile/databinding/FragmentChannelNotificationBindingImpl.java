/*
 * Maps the channel notification layout's views into fields, records which variables changed as
 * bits in mDirtyFlags, and on each binding pass pushes derived values into the views. Each setter
 * stores its value, ORs in its bit (0x1 seek bar flag, 0x2 hours flag, 0x4 enabled flag, 0x8
 * bean), notifies listeners and schedules a rebind. executeBindings then snapshots and clears the
 * bits and updates only the view groups whose mask overlaps them. Bit 0x10 means refresh
 * everything and is part of every mask, so invalidateAll, which the constructor calls, fills every
 * bound view. All reads and writes of mDirtyFlags happen under synchronized(this).
 */
package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevan.mobile.R;

public class FragmentChannelNotificationBindingImpl extends FragmentChannelNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 to 20 of the 21-slot bindings array. Slots 0 to 8 hold the root and
     * the views that carry binding tags, and those views have their tags cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeading, 9);
        sViewsWithIds.put(R.id.btnClose, 10);
        sViewsWithIds.put(R.id.RadioButtinOFF, 11);
        sViewsWithIds.put(R.id.rbAlwaysOn, 12);
        sViewsWithIds.put(R.id.rbOnSchedule, 13);
        sViewsWithIds.put(R.id.rgCritical, 14);
        sViewsWithIds.put(R.id.radio_buttonff, 15);
        sViewsWithIds.put(R.id.rbCAlways, 16);
        sViewsWithIds.put(R.id.criticalVolumeSeekbar, 17);
        sViewsWithIds.put(R.id.spHours, 18);
        sViewsWithIds.put(R.id.spDuration, 19);
        sViewsWithIds.put(R.id.rvSound, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated tree and fills 21 slots. The private constructor then casts
     * each slot to its field type, so a layout whose view types differ fails here with
     * ClassCastException.
     */
    public FragmentChannelNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentChannelNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so the base class watches no observable objects for this binding.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that were used to locate the tagged views, for each of slots 0 to
        // 8.
        this.criticalVolumeSeekbarLinear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rbCDuringHours.setTag(null);
        this.rgNotification.setTag(null);
        this.txtAddress.setTag(null);
        this.txtChannel.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view before any setter is
        // called.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in. Because 0x10 is inside every mask (0x11, 0x12, 0x14,
     * 0x18), any bits that were already pending are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings zeroes the flags. No
     * child bindings are checked because this layout has no includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match the ones each setter passes to notifyPropertyChanged. An unknown id changes
     * nothing and returns false. The boolean casts unbox, so a null or non-Boolean value throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setShowCriticalVolumeSeekBar((boolean) variable);
        }
        else if (12 == variableId) {
            setShowCriticalHours((boolean) variable);
        }
        else if (9 == variableId) {
            setNotificationEnabled((boolean) variable);
        }
        else if (2 == variableId) {
            setBean((com.welnevan.mobile.bean.NotificationChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCriticalVolumeSeekBar(boolean ShowCriticalVolumeSeekBar) {
        // The value is stored before its dirty bit is set. This way a pass that sees the bit also
        // sees the new value.
        this.mShowCriticalVolumeSeekBar = ShowCriticalVolumeSeekBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setShowCriticalHours(boolean ShowCriticalHours) {
        this.mShowCriticalHours = ShowCriticalHours;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setNotificationEnabled(boolean NotificationEnabled) {
        this.mNotificationEnabled = NotificationEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.welnevan.mobile.bean.NotificationChannelBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Computes each derived value only when its inputs are dirty, then applies it to the views
     * under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them in one locked step. A setter called during this pass then
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every variable is read once into a local, and all views in this pass use those locals.
        boolean showCriticalVolumeSeekBar = mShowCriticalVolumeSeekBar;
        int showCriticalVolumeSeekBarViewVISIBLEViewGONE = 0;
        boolean showCriticalHours = mShowCriticalHours;
        int showCriticalHoursViewVISIBLEViewGONE = 0;
        int androidCheckedBeanOnScheduleRbAlwaysOn = 0;
        java.lang.String txtChannelBeanName = null;
        boolean beanEnableNotifications = false;
        boolean notificationEnabled = mNotificationEnabled;
        int notificationEnabledViewVISIBLEViewGONE = 0;
        com.welnevan.mobile.bean.NotificationChannelBean bean = mBean;
        java.lang.String txtAddressBeanDescrip = null;
        int notificationEnabledRbAlwaysOnRBOff = 0;
        int txtAddressViewVISIBLEViewGONE = 0;
        boolean beanCriticalLimitDuringHours = false;
        boolean txtAddressBeanDescripIsEmpty = false;
        boolean beanLimitToScheduled = false;

        // Runs when the seek bar flag changed or everything was invalidated. True maps to VISIBLE
        // and false to GONE, so a hidden container takes no space.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showCriticalVolumeSeekBar) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showCriticalVolumeSeekBar ? View.VISIBLE : View.GONE
                showCriticalVolumeSeekBarViewVISIBLEViewGONE = ((showCriticalVolumeSeekBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(showCriticalHours) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read showCriticalHours ? View.VISIBLE : View.GONE
                showCriticalHoursViewVISIBLEViewGONE = ((showCriticalHours) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, setNotificationEnabled(false) sets 0x4, which matches 0x14, and the value
        // becomes GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(notificationEnabled) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read notificationEnabled ? View.VISIBLE : View.GONE
                notificationEnabledViewVISIBLEViewGONE = ((notificationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If the bean is null, the locals keep their defaults: false for both flags and null for
        // name and description.
        if ((dirtyFlags & 0x18L) != 0) {

                if (bean != null) {
                    // read bean.criticalLimitDuringHours
                    beanCriticalLimitDuringHours = bean.isCriticalLimitDuringHours();
                    // read bean.description
                    txtAddressBeanDescrip = bean.getDescription();
                    // read bean.name
                    txtChannelBeanName = bean.getName();
                    // read bean.enableNotifications
                    beanEnableNotifications = bean.isEnableNotifications();
                }
                // Bit 0x400 is set only when enableNotifications is true, and it alone decides
                // whether limitToScheduled is read below.
                if((dirtyFlags & 0x18L) != 0) {
                    if(beanEnableNotifications) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read TextUtils.isEmpty(bean.description)
                txtAddressBeanDescripIsEmpty = android.text.TextUtils.isEmpty(txtAddressBeanDescrip);
            // TextUtils.isEmpty is true for null and for an empty string, so a null bean or a
            // blank description hides txtAddress.
            if((dirtyFlags & 0x18L) != 0) {
                if(txtAddressBeanDescripIsEmpty) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read TextUtils.isEmpty(bean.description) ? View.GONE : View.VISIBLE
                txtAddressViewVISIBLEViewGONE = ((txtAddressBeanDescripIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, enableNotifications true and limitToScheduled true selects
        // R.id.rbOnSchedule, while limitToScheduled false selects R.id.rbAlwaysOn. When
        // notifications are off, this block is skipped and limitToScheduled is never read.
        if ((dirtyFlags & 0x400L) != 0) {

                if (bean != null) {
                    // read bean.limitToScheduled
                    beanLimitToScheduled = bean.isLimitToScheduled();
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(beanLimitToScheduled) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read bean.limitToScheduled ? (RbOnSchedule) : (RbAlwaysOn)
                androidCheckedBeanOnScheduleRbAlwaysOn = ((beanLimitToScheduled) ? (R.id.rbOnSchedule) : (R.id.rbAlwaysOn));
        }
        // With enableNotifications false, the group selects R.id.RadioButtinOFF whatever
        // limitToScheduled holds. With it true, 0x400 was set above, so the id chosen there is
        // already computed.
        if ((dirtyFlags & 0x18L) != 0) {

                // read bean.enableNotifications ? (scheduled or always-on button) : (RadioButtinOFF)
                notificationEnabledRbAlwaysOnRBOff = ((beanEnableNotifications) ? (androidCheckedBeanOnScheduleRbAlwaysOn) : (R.id.RadioButtinOFF));
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.criticalVolumeSeekbarLinear.setVisibility(showCriticalVolumeSeekBarViewVISIBLEViewGONE);
        }
        // Both containers follow mNotificationEnabled. Nothing in this class keeps that flag in
        // step with the bean's enableNotifications or with rgNotification's selection.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setVisibility(notificationEnabledViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(notificationEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView7.setVisibility(showCriticalHoursViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Only rbCDuringHours is driven from the bean. The other buttons in rgCritical are not
            // set here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCDuringHours, beanCriticalLimitDuringHours);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgNotification, notificationEnabledRbAlwaysOnRBOff);
            this.txtAddress.setVisibility(txtAddressViewVISIBLEViewGONE);
            // A null description or name is passed through, which leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, txtAddressBeanDescrip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannel, txtChannelBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are registered, so changes made inside the same bean object reach the
     * views only through another setBean call or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
