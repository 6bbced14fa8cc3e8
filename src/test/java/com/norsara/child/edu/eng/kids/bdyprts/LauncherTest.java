/*
 * Provides the launch helper other tests use to start an activity the way the home screen does,
 * and checks the app's launcher setup. Its tests require exactly two launcher entries, both
 * screens showing their main text, and the info screen showing rendered text rather than raw tags.
 */
package com.norsara.child.edu.eng.kids.bdyprts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Limited to the app's own package, so only its launcher activities resolve.
     */
    private static final Intent MAIN = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("com.norsara.child.edu.eng.kids.bdyprts");

    /** Starts the activity as the launcher does: through its MAIN/LAUNCHER entry in the manifest. */
    static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
        // Matches entries by fully qualified class name and builds an explicit intent for the
        // match; setup drives the activity through create, start and resume. A class with no
        // launcher entry fails the test with an AssertionError.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(MAIN, 0)) {
            if (info.activityInfo.name.equals(activity.getName())) {
                Intent intent = new Intent(MAIN).setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return Robolectric.buildActivity(activity, intent).setup();
            }
        }
        throw new AssertionError("no launcher entry for " + activity.getName());
    }

    @Test
    public void launcherOpensBothScreens() {
        assertEquals(2, RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(MAIN, 0).size());
        assertTrue(launch(IndividualParts.class).get().findViewById(R.id.parts_text).isShown());
        assertTrue(launch(BodyPartsInfo.class).get().findViewById(R.id.TextView).isShown());
    }

    @Test
    public void infoScreenShowsRenderedOverview() {
        String text = ((TextView) launch(BodyPartsInfo.class).get().findViewById(R.id.TextView)).getText().toString();
        assertTrue(text.startsWith("\nOverview :"));
        assertTrue(text.contains("Note:"));
        // No leftover tags means the text was rendered from markup, not shown raw.
        assertFalse(text.contains("<br/>") || text.contains("<b>"));
    }
}
