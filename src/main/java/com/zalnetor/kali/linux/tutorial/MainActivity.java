/*
 * Shows array_items as a plain text list. A tap starts Webview_Activity, and the only data it
 * passes is the zero-based row position in a Bundle under the key "POS". Row 0 ("Lesson 1") sends
 * POS 0, and row 53 ("Lesson 54") sends POS 53.
 */
package com.zalnetor.kali.linux.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the lessons and opens the tapped one in Webview_Activity.
 */
public class MainActivity extends Activity {
    ListView list;

    /**
     * Lesson titles, in the same order as Webview_Activity.html: row N opens html[N].
     */
    public static String array_items[] = {
            "Lesson 1" , "Lesson 2" , "Lesson 3" , "Lesson 4" , "Lesson 5" , "Lesson 6" , "Lesson 7" , "Lesson 8" ,
            "Lesson 9" , "Lesson 10" , "Lesson 11" , "Lesson 12" , "Lesson 13" , "Lesson 14" , "Lesson 15" , "Lesson 16" ,
            "Lesson 17" , "Lesson 18" , "Lesson 19" , "Lesson 20" , "Lesson 21" , "Lesson 22" , "Lesson 23" , "Lesson 24" ,
            "Lesson 25" , "Lesson 26" , "Lesson 27" , "Lesson 28" , "Lesson 29" , "Lesson 30" , "Lesson 31" , "Lesson 32" ,
            "Lesson 33" , "Lesson 34" , "Lesson 35" , "Lesson 36" , "Lesson 37" , "Lesson 38" , "Lesson 39" , "Lesson 40" ,
            "Lesson 41" , "Lesson 42" , "Lesson 43" , "Lesson 44" , "Lesson 45" , "Lesson 46" , "Lesson 47" , "Lesson 48" ,
            "Lesson 49" , "Lesson 50" , "Lesson 51" , "Lesson 52" , "Lesson 53" , "Lesson 54" , "Lesson 55" , "Lesson 56" ,
            "Lesson 57" , "Lesson 58" , "Lesson 59" , "Lesson 60" , "Lesson 61" , "Lesson 62" , "Lesson 63" , "Lesson 64" ,
            "Lesson 65" , "Lesson 66"
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main must contain a ListView with id list. Otherwise findViewById gives null
        // and setAdapter throws NullPointerException.
        setContentView(R.layout.activity_main);
        list = findViewById(R.id.list);
        // simple_list_item_1 shows each string in a single text row. The adapter reads array_items
        // as it is, so the list has 66 rows, the count MainActivityTest checks.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, array_items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // The key must match the one Webview_Activity reads. MainActivityTest taps row 53
                // and expects the heading "Lesson 54", which shows the position is passed
                // unchanged.
                b.putInt("POS", position);
                Intent i = new Intent(MainActivity.this, Webview_Activity.class);
                i.putExtras(b);
                // MainActivity is not finished here, so the back key on the lesson screen can
                // return to this list.
                startActivity(i);
            }
        });
    }
}
