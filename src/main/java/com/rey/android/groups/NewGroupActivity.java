/*
 * Form screen for submitting a group. It loads a banner and an interstitial ad, and styles the
 * custom action bar title and the form fields with asset fonts. When the button is tapped, it
 * checks the invite link, name and category. Only if all three pass does send build a mailto
 * intent carrying them. Pressing back shows the interstitial if it has finished loading, then
 * leaves the screen.
 */
package com.rey.android.groups;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NewGroupActivity extends AppCompatActivity {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_group);

        // The interstitial is requested at creation so it has time to load; onBackPressed shows it
        // only if loading has completed by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adViewNewGroup);
        mAdView.loadAd(new AdRequest.Builder().build());

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.abs_layout);
        // findViewById reaches app_name because the custom action bar view set just above is part
        // of this activity's window.
        TextView abstxt = findViewById(R.id.app_name);
        Typeface mediumFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirLTPro-Medium.ttf");
        Typeface heavyFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/AvenirLTStd-Heavy.otf");
        abstxt.setTypeface(heavyFont);
        abstxt.setText(getResources().getString(R.string.new_group));

        final TextInputEditText groupName = findViewById(R.id.group_name);
        final TextInputEditText groupInviteLink = findViewById(R.id.group_invite_link);
        final Spinner categorySpinner = findViewById(R.id.SpinnerCategory);
        TextInputLayout group_name_layout = findViewById(R.id.group_name_layout);
        group_name_layout.setTypeface(mediumFont);
        TextInputLayout group_invite_link_layout = findViewById(R.id.group_invite_link_layout);
        group_invite_link_layout.setTypeface(mediumFont);
        TextView createGroupTv = findViewById(R.id.textView);
        createGroupTv.setTypeface(mediumFont);
        groupName.setTypeface(mediumFont);
        groupInviteLink.setTypeface(mediumFont);
        Button addBtn = findViewById(R.id.button);
        addBtn.setTypeface(heavyFont);





        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check below reports its own error, so several can show at once; the last
                // condition re-tests all three instead of keeping a flag.
                final String link = groupInviteLink.getText().toString();
                final String name = groupName.getText().toString();
                String category = categorySpinner.getSelectedItem().toString();
                // Accepts only WhatsApp group invite links
                String pattern = "(^(http|https)://chat.whatsapp.com/)\\w+";
                // matches requires the whole input to fit the pattern, so the code after the host
                // must be only letters, digits or underscores: a trailing slash or query string
                // makes the link fail.
                if(!link.matches(pattern)){
                    groupInviteLink.setError(getResources().getString(R.string.invalid_link));
                }
                if(name.isEmpty()){
                    groupName.setError(getResources().getString(R.string.required));
                }
                // A selected item equal to the category string is treated as no category chosen.
                if(category.equals(getResources().getString(R.string.category))){
                    Toast.makeText(NewGroupActivity.this, getResources().getString(R.string.choose_category), Toast.LENGTH_LONG).show();
                }
                if(link.matches(pattern) && !name.isEmpty() && !category.equals(getResources().getString(R.string.category))){
                    send(link,name,category);
                }
            }
        });
    }

    public void send(String link,String name,String category){
        // Fields are joined with blank lines: name Friends, link L and category Sports give the
        // body Friends, blank line, L, blank line, Sports.
        String body = name + "\n\n" + link + "\n\n"+ category;
        String email = "groups@mail.example";

        // ACTION_SENDTO with a mailto URI targets email apps only; the recipient travels in the
        // URI, and the subject and body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"+email));
        intent.putExtra(Intent.EXTRA_SUBJECT, "WhatsApp Group Invite");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // resolveActivity returns null when no app can handle the intent; in that case the tap
        // does nothing instead of throwing ActivityNotFoundException.
        if(intent.resolveActivity(getPackageManager()) != null){
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // isLoaded is false while the request is still pending or has failed, and then back only
        // logs.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // The close listener issues a fresh ad request once the shown ad is dismissed.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
        // Default back handling runs in both branches, right after show returns rather than after
        // the ad closes.
        super.onBackPressed();
    }


}
