package com.welnevan.mobile;

import static com.welnevan.mobile.AppTestSupport.context;
import static com.welnevan.mobile.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** How the older generation's screens are reached in tests: its phone home, a company row's tiles, MainHomeActivity. */
final class OldScreens {

    private OldScreens() {
    }

    /** The phone home (ListOfCompany) as the old screens open it, once it lists the company named. */
    static View companyRow(String companyName) {
        Intent intent = new Intent(context(), ListOfCompany.class).putExtra("companyId", "1");
        ListOfCompany home = Robolectric.buildActivity(ListOfCompany.class, intent).setup().get();
        ListView list = home.findViewById(R.id.company_list);
        return AppTestSupport.waitFor("the company row of " + companyName, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestSupport.shows(list.getChildAt(i), companyName)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** Taps the view and returns the intent of the screen it starts. */
    static Intent tap(View view) {
        view.performClick();
        return nextStartedActivity(activityOf(view));
    }

    static Activity activityOf(View view) {
        android.content.Context c = view.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /** Starts MainHomeActivity with the intent (as Android does) and returns the screen it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(Intent intent, Class<T> screen) {
        assertEquals(MainHomeActivity.class.getName(), intent.getComponent().getClassName());
        MainHomeActivity host = Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals(screen, shown.getClass());
        return (T) shown;
    }

    /** Taps the view and opens the MainHomeActivity screen it starts. */
    static <T extends Fragment> T tapTo(View view, Class<T> screen) {
        return open(tap(view), screen);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under the root showing the text, once it does. */
    static TextView waitForText(View root, String text) {
        return AppTestSupport.waitFor("a view showing " + text, () -> {
            for (TextView view : AppTestSupport.texts(root)) {
                if (view.getText().toString().equals(text)) {
                    return view;
                }
            }
            return null;
        });
    }

    /** Waits until no progress dialog shows any more (the screen's request has been answered). */
    static void settled() {
        AppTestSupport.waitUntil("the request to be answered", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof android.app.ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }
}
