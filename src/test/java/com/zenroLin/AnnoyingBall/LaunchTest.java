/*
 * Resolves the launcher intent for the app's package, builds and starts the activity it names, and
 * prints its component, title and theme. It then checks the title, theme and Play services version
 * meta-data against the app's own resources.
 */
package com.zenroLin.AnnoyingBall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, and prints what a user would see. The README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsThePlayerActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // The package manager gives null here when the manifest declares no launcher activity, and
        // the test then fails with a NullPointerException on the next line.
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the manifest; asSubclass throws ClassCastException if
        // it is not an Activity, and setup() runs create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();

        System.out.println("Started " + activity.getComponentName().flattenToShortString()
                + ", title \"" + activity.getTitle() + "\", theme "
                + context.getResources().getResourceEntryName(activity.getThemeResId()));

        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        // If the meta-data key is absent, getInt reads 0, so this check fails unless the resource
        // integer is also 0.
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version),
                pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getInt("com.google.android.gms.version"));
    }
}
