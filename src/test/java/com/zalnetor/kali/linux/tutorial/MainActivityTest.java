/*
 * Checks under Robolectric that the lesson list has 66 rows. It also checks that a tap starts
 * Webview_Activity, which loads the matching asset page and sets the heading. Finally it checks
 * that every page URL names a file under src/main/assets.
 */
package com.zalnetor.kali.linux.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsLessonsAndOpensTheTappedPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        assertEquals(66, list.getAdapter().getCount());

        assertOpens(main, list, 0, "file:///android_asset/kali1/1.htm", "Lesson 1");
        // Row 53 ("Lesson 54") opens the first page of kali2, not a page in kali1, so the page
        // numbering starts again in the second folder.
        assertOpens(main, list, 53, "file:///android_asset/kali2/1.htm", "Lesson 54");
    }

    private void assertOpens(MainActivity main, ListView list, int row, String url, String title) {
        // The view passed is null; the listener ignores it, so a click needs only the position.
        list.performItemClick(null, row, row);
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Webview_Activity.class.getName(), started.getComponent().getClassName());

        // The lesson screen is built from the captured intent, so the POS extra arrives as it
        // would in a real start.
        Webview_Activity lesson = Robolectric.buildActivity(Webview_Activity.class, started).setup().get();
        assertEquals(url, shadowOf(lesson.webView).getLastLoadedUrl());
        assertEquals(title, lesson.heading.getText().toString());
    }

    @Test
    public void everyPageIsBundled() {
        // The activity is constructed directly, without Robolectric, so html must already be
        // filled in by the constructor.
        String[] html = new Webview_Activity().html;
        assertEquals(MainActivity.array_items.length, html.length);
        for (String url : html) {
            // Drops the prefix, leaving for example kali1/1.htm, then looks for the file relative
            // to the working directory, which must be the module folder.
            String path = url.substring("file:///android_asset/".length());
            assertTrue(url, new File("src/main/assets", path).isFile());
        }
    }
}
