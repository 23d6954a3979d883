/*
 * Checks under Robolectric that the about screen's action bar shows a custom TextView reading
 * "About".
 */
package com.rey.android.groups;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsAboutTitle() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // The cast fails with ClassCastException if the custom view is not a TextView.
        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals("About", title.getText().toString());
    }
}
