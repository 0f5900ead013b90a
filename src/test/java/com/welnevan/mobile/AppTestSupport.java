package com.welnevan.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.welnevan.mobile.okhttpServcice.newtWorkUtils.AppUrlHelper;
import com.welnevan.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Shared helpers of the app's tests: the stand-in server, waiting on the main looper, view lookups. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a stand-in server on a free loopback port and points the app's base URL setting at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start(0);
        AppUrlHelper.setBaseUrl(server.baseUrl());
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, letting network threads answer meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the given one starts, and returns its intent. */
    public static Intent nextStartedActivity(Activity activity) {
        Intent[] found = new Intent[1];
        waitUntil("an activity to start", () -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    public static <T> T waitFor(String what, Supplier<T> value) {
        Object[] found = new Object[1];
        waitUntil(what, () -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T result = (T) found[0];
        return result;
    }

    /** Every TextView (buttons and fields included) under the view, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static Intent launchIntent() {
        Context context = context();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
