/*
 * Runs the app from its launcher intent inside Robolectric and prints what a user would first see.
 * It opens the launcher activity, polls every 100 ms for the activity that one starts and fails
 * after more than 5000 ms, then opens that activity too. It lists the tab tags, returns to the
 * first tab and prints the text of every shown TextView under the tab content area.
 */
package com.symelin.mathematics.solution.guide.english.version;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on Robolectric as its device (README: the start command): launches the
 * manifest's launcher activity, waits out the splash, opens the screen it asks for and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the starting activity from the manifest instead of naming a class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // The next screen is started after a real-time delay, so the loop sleeps and then checks
        // the shadow's queue of started activities.
        for (int waited = 0; (intent = shadowOf(screen).getNextStartedActivity()) == null; waited += 100) {
            if (waited > 5000) throw new AssertionError(screen + " started nothing");
            Thread.sleep(100);
        }
        screen = open(intent);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        TabHost tabHost = screen.findViewById(android.R.id.tabhost);
        // Steps through indexes until one yields no tag, relying on an index past the last tab
        // leaving a null tag, as TabHostActivityTest checks.
        for (int i = 0; ; i++) {
            tabHost.setCurrentTab(i);
            if (tabHost.getCurrentTabTag() == null) break;
            System.out.println("Tab " + i + ": " + tabHost.getCurrentTabTag());
        }
        tabHost.setCurrentTab(0);
        // Idling the main looper lets the fragment for tab 0 attach before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing tab " + tabHost.getCurrentTabTag() + ":");
        print(screen.findViewById(R.id.realtabcontent));
    }

    /**
     * Builds the activity class named in the intent's component, drives it through setup() with
     * that intent, and drains any pending main-thread work.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // Hidden views and their subtrees are skipped, and nested groups are walked depth first in
        // child order.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
