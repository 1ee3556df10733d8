/*
 * Finds the entry screen through the package manager instead of naming MainActivity, so the
 * printed titles come from whatever activity the manifest declares as launcher.
 */
package com.zalnetor.kali.linux.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a launcher would, from the manifest's MAIN/LAUNCHER
 * activity, and prints the lesson titles its list shows, one a line. Not a test: README's start
 * command runs it with -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // Names the component explicitly, as a launcher's intent does.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() creates, starts and resumes the activity, so its list and adapter exist.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // Assumes the launcher's layout has a ListView with id list.
        ListAdapter titles = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < titles.getCount(); i++) {
            System.out.println(titles.getItem(i));
        }
    }
}
