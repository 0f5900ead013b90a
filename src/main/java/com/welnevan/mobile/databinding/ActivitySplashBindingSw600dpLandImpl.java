package com.welnevan.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The binding of layout-sw600dp-land/activity_splash: the same views as the default layout's, bound the same way. */
public class ActivitySplashBindingSw600dpLandImpl extends ActivitySplashBindingImpl {

    public ActivitySplashBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
