package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The binding of layout-land/activity_splash: the same views as the default layout's, bound the same way. */
public class ActivitySplashBindingLandImpl extends ActivitySplashBindingImpl {

    public ActivitySplashBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
