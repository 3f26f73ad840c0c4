/*
 * Checks the splash screen. It must show launch_image stretched with FIT_XY, then, no sooner than
 * 1500 ms, finish and start TabHostActivity. Being recreated during that delay must still lead to
 * exactly one start.
 */
package com.symelin.mathematics.solution.guide.english.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TitlePageActivityTest {

    @Test
    public void splashShowsLaunchImageThenOpensTabsAfterItsDelay() throws Exception {
        // Wall-clock start time is used, because the delay runs in real time while the loop below
        // sleeps.
        long start = System.currentTimeMillis();
        TitlePageActivity splash = Robolectric.buildActivity(TitlePageActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.titleImage);
        assertEquals(R.drawable.launch_image, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());

        Intent next = null;
        // Polls every 100 ms for up to 5000 ms for the started intent.
        for (int waited = 0; next == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertTrue(splash.isFinishing());
        assertEquals(TabHostActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashRotatedDuringItsDelayOpensTabsOnce() throws Exception {
        ActivityController<TitlePageActivity> controller =
                Robolectric.buildActivity(TitlePageActivity.class).setup();
        Thread.sleep(500);
        // Recreates the activity 500 ms into the delay, as a rotation would.
        controller.recreate();
        Thread.sleep(2500);
        TitlePageActivity splash = controller.get();
        assertEquals(TabHostActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second queued intent would mean that both the old and the new instance started the
        // tabs.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
