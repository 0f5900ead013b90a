package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The binding of layout-sw600dp-land/activity_login: the same views as the default layout's, bound the same way. */
public class ActivityLoginBindingSw600dpLandImpl extends ActivityLoginBindingImpl {

    public ActivityLoginBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
