/*
 * Checks that TabHostActivity has the tabs SYMELIN, HKCEE, Formula and Others in that order, each
 * placing its own fragment class inside R.id.realtabcontent. It also provides openTab, which other
 * tests use to reach one tab's fragment.
 */
package com.symelin.mathematics.solution.guide.english.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

    /** Opens the tab screen, picks the tab with this tag and returns the screen it shows. */
    static Fragment openTab(String tag) {
        // Each call builds a fresh activity, so tests share no screen state.
        TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        // Idling lets the new tab's fragment transaction commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    @Test
    public void fourTabsInOrderEachShowingItsOwnScreen() {
        TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        TabHost tabHost = activity.findViewById(android.R.id.tabhost);
        String[] tags = {"SYMELIN", "HKCEE", "Formula", "Others"};
        Class<?>[] screens = {SolutionSelectorActivity_SYMELIN.class, SolutionSelectorActivity_HKCEE.class,
                FormulaSelectorActivity.class, OtherResourcesSelectorActivity.class};
        for (int i = 0; i < tags.length; i++) {
            tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tags[i], tabHost.getCurrentTabTag());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertEquals(screens[i], shown.getClass());
            // The fragment's view must sit directly in the realtabcontent container.
            assertEquals(activity.findViewById(R.id.realtabcontent), shown.getView().getParent());
        }
        // An index one past the last tab has no tag, which AppStart relies on to stop counting
        // tabs.
        tabHost.setCurrentTab(tags.length);
        assertNull(tabHost.getCurrentTabTag());
    }
}
