package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The binding of layout-land/activity_login: the same views as the default layout's, bound the same way. */
public class ActivityLoginBindingLandImpl extends ActivityLoginBindingImpl {

    public ActivityLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
