/*
 * Drives the new-group form under Robolectric. Each test gets a freshly set-up activity and may
 * register a mail handler with the shadow package manager. It then fills in the name, invite link
 * and category spinner and clicks the button. Finally it checks the next started intent, the field
 * errors or the latest toast. A valid form must produce a mailto SENDTO intent only when some app
 * can handle it, and an invalid one must flag every field and start nothing.
 */
package com.rey.android.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewGroupActivityTest {

    /**
     * JUnit makes a new instance per test, so each test has its own resumed activity and shadow
     * state.
     */
    private final NewGroupActivity activity = Robolectric.setupActivity(NewGroupActivity.class);

    private void addMailApp() {
        ComponentName mail = new ComponentName("mail.example", "mail.example.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        // Implicit intents started as activities resolve only against filters with the default
        // category, so leaving this out would make the mail intent unresolvable.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
    }

    /**
     * The category is a spinner position. These tests expect position 0 to mean no choice and
     * position 2 to be sent as "Sports".
     */
    private void submit(String name, String link, int category) {
        ((EditText) activity.findViewById(R.id.group_name)).setText(name);
        ((EditText) activity.findViewById(R.id.group_invite_link)).setText(link);
        ((Spinner) activity.findViewById(R.id.SpinnerCategory)).setSelection(category);
        activity.findViewById(R.id.button).performClick();
    }

    @Test
    public void showsNewGroupTitle() {
        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals("New Group", title.getText().toString());
    }

    @Test
    public void sendsGroupByMail() {
        addMailApp();
        submit("Runners", "https://chat.whatsapp.com/AbC123", 2);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:groups@mail.example", sent.getDataString());
        assertEquals("WhatsApp Group Invite", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body joins name, link and category label, separated by blank lines.
        assertEquals("Runners\n\nhttps://chat.whatsapp.com/AbC123\n\nSports", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showsEveryErrorAndSendsNothing() {
        addMailApp();
        // All three inputs are invalid at once, and the assertions require each error to be
        // reported rather than stopping at the first.
        submit("", "https://example.com/AbC123", 0);
        assertEquals("Required", ((EditText) activity.findViewById(R.id.group_name)).getError().toString());
        assertEquals("Invalid invite link", ((EditText) activity.findViewById(R.id.group_invite_link)).getError().toString());
        assertEquals("Choose a category", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dropsMailWithoutMailApp() {
        // No mail handler is registered here, so a valid form must still start nothing.
        submit("Runners", "https://chat.whatsapp.com/AbC123", 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFinishes() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
