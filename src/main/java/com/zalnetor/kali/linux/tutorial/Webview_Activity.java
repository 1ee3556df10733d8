/*
 * Displays one bundled HTML tutorial page chosen by the integer extra "POS" and sends the user to
 * MainActivity on key presses. onCreate places a banner strip from AdClass, prepares a spinner
 * dialog and two interstitials, configures the WebView and loads html[position]. The same index
 * picks the heading from MainActivity.array_items. onKeyDown checks connectivity through the
 * shared NetworkStatusCheck and reads ad status 1 from singleton_images. When that status is TRUE,
 * it loads an interstitial whose listener callbacks navigate, dismiss the dialog and finish the
 * activity.
 */
package com.zalnetor.kali.linux.tutorial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;

public class Webview_Activity extends Activity {
    LinearLayout layout,layout1,strip,strip1;
    WebView webView;
    AdClass ad = new AdClass();

    /**
     * position is the "POS" index used for both html and MainActivity.array_items, so both arrays
     * need an entry at it.
     */
    int position,scale;
    singleton_images sc = singleton_images.getInstance();
    /**
     * Spinner shown in onKeyDown while an interstitial loads; onCreate makes it non-cancelable, so
     * only code dismisses it.
     */
    ProgressDialog pd;
    TextView heading;
    InterstitialAd interstitialAd,interstitialAd1;
    String AD_UNIT_ID_full_page = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    String TAG ="AD STATUS";
    String AD_UNIT_ID_full_page1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    NetworkStatusCheck NC = NetworkStatusCheck.getInstance();
    /**
     * Built once with the activity and reused for every interstitial load in onKeyDown.
     */
    final AdRequest adRequest = new AdRequest.Builder().build();

    /**
     * Index 0 is kali1/1.htm and indices 1 to 12 are the root pages 2.htm to 13.htm. Then come
     * kali1/2.htm to 41.htm and kali2/1.htm to 13.htm, 66 entries in all; for example, position 13
     * loads kali1/2.htm.
     */
    String html[] = {
            "file:///android_asset/kali1/1.htm",
            "file:///android_asset/2.htm",
            "file:///android_asset/3.htm",
            "file:///android_asset/4.htm",
            "file:///android_asset/5.htm",
            "file:///android_asset/6.htm",
            "file:///android_asset/7.htm",
            "file:///android_asset/8.htm",
            "file:///android_asset/9.htm",
            "file:///android_asset/10.htm",
            "file:///android_asset/11.htm",
            "file:///android_asset/12.htm",
            "file:///android_asset/13.htm",
            "file:///android_asset/kali1/2.htm",
            "file:///android_asset/kali1/3.htm",
            "file:///android_asset/kali1/4.htm",
            "file:///android_asset/kali1/5.htm",
            "file:///android_asset/kali1/6.htm",
            "file:///android_asset/kali1/7.htm"
            ,  "file:///android_asset/kali1/8.htm" , "file:///android_asset/kali1/9.htm" , "file:///android_asset/kali1/10.htm" , "file:///android_asset/kali1/11.htm" , "file:///android_asset/kali1/12.htm" , "file:///android_asset/kali1/13.htm" , "file:///android_asset/kali1/14.htm" , "file:///android_asset/kali1/15.htm" , "file:///android_asset/kali1/16.htm" , "file:///android_asset/kali1/17.htm" , "file:///android_asset/kali1/18.htm" , "file:///android_asset/kali1/19.htm" , "file:///android_asset/kali1/20.htm" , "file:///android_asset/kali1/21.htm" , "file:///android_asset/kali1/22.htm" , "file:///android_asset/kali1/23.htm" , "file:///android_asset/kali1/24.htm" , "file:///android_asset/kali1/25.htm" , "file:///android_asset/kali1/26.htm" , "file:///android_asset/kali1/27.htm" , "file:///android_asset/kali1/28.htm" , "file:///android_asset/kali1/29.htm" , "file:///android_asset/kali1/30.htm" , "file:///android_asset/kali1/31.htm" , "file:///android_asset/kali1/32.htm" , "file:///android_asset/kali1/33.htm" , "file:///android_asset/kali1/34.htm" , "file:///android_asset/kali1/35.htm" , "file:///android_asset/kali1/36.htm" , "file:///android_asset/kali1/37.htm" , "file:///android_asset/kali1/38.htm" , "file:///android_asset/kali1/39.htm" , "file:///android_asset/kali1/40.htm" , "file:///android_asset/kali1/41.htm" , "file:///android_asset/kali2/1.htm" , "file:///android_asset/kali2/2.htm" , "file:///android_asset/kali2/3.htm" , "file:///android_asset/kali2/4.htm" , "file:///android_asset/kali2/5.htm" , "file:///android_asset/kali2/6.htm" , "file:///android_asset/kali2/7.htm" , "file:///android_asset/kali2/8.htm" , "file:///android_asset/kali2/9.htm" , "file:///android_asset/kali2/10.htm" , "file:///android_asset/kali2/11.htm" , "file:///android_asset/kali2/12.htm","file:///android_asset/kali2/13.htm"
    };
    /**
     * Field initializers run during construction, so app_mode is called before onCreate.
     */
    String app_status = sc.app_mode();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_webview);
            webView = findViewById(R.id.webview);
        heading = findViewById(R.id.heading_text);
            WebSettings setting = webView.getSettings();

        layout = findViewById(R.id.admob);
        strip = ad.layout_strip(Webview_Activity.this);
        layout.addView(strip);
        ad.AdMobBanner1(Webview_Activity.this);

        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        pd.setMessage("Please wait ...Add Loading ...");
        pd.setIndeterminate(true);
        // With cancel disabled the user cannot close the spinner; onKeyDown and the ad listener
        // dismiss it.
        pd.setCancelable(false);

        interstitialAd = new InterstitialAd(Webview_Activity.this);
        interstitialAd1 = new InterstitialAd(Webview_Activity.this);

        interstitialAd.setAdUnitId(AD_UNIT_ID_full_page);

        interstitialAd1.setAdUnitId(AD_UNIT_ID_full_page1);

            setting.setJavaScriptEnabled(true);
            setting.setBuiltInZoomControls(true);
            setting.setSupportZoom(true);
            // A scale of 0 leaves the initial zoom to the WebView default. With the overview mode
            // and wide viewport set below, that default fits the page to the screen width.
            webView.setInitialScale(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.setScrollbarFadingEnabled(false);


        // getInt returns 0 when "POS" is missing from present extras, which opens the first page.
        // A value of 66 or more, or a negative one, throws on the html lookup.
        position  = getIntent().getExtras().getInt("POS");
        webView.loadUrl(html[position]);

       // The heading comes from the same position, so array_items must follow html's order:
       // position 1 shows 2.htm with array_items[1].
       heading.setText(MainActivity.array_items[position]);

    }
    // Any key press returns to the main screen, showing an interstitial first when ads are enabled
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Each check calls isOnline anew, so if connectivity returns between the two calls, both
        // blocks run. When offline, MainActivity is started without finishing this activity.
        if(NC.isOnline(getApplicationContext())==false)
        {
            Toast.makeText(getApplicationContext(),"Please connect to the internet",Toast.LENGTH_LONG).show();
            Intent i  = new Intent(getApplicationContext(),MainActivity.class);
            startActivity(i);
            pd.dismiss();
        }

            if(NC.isOnline(getApplicationContext())==true )
            {
                Boolean  ad1_status = singleton_images.getInstance().get_ad_status(1);
                    // The spinner is shown before branching, so the FALSE branch below has to
                    // dismiss it right after starting MainActivity.
                    pd.show();
                Log.e(TAG,ad1_status.toString());

                // These are identity comparisons: only the canonical Boolean.FALSE and
                // Boolean.TRUE instances, which autoboxing and Boolean.valueOf return, match these
                // branches.
                if(ad1_status == Boolean.FALSE )
                {
                    // This activity is not finished here; only the default key handling below may
                    // close it.
                    Intent i  = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(i);
                    pd.dismiss();
                }
                if(ad1_status == Boolean.TRUE && NC.isOnline(getApplicationContext())==true )
                {
                    // The listener is replaced on every key press that reaches here, so only the
                    // latest one receives the callbacks.
                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Toast.makeText(getApplicationContext(), "Thanks for watching ad...", Toast.LENGTH_LONG).show();
                            Intent i = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(i);
                            pd.dismiss();
                            finish();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            if (NC.isOnline(getApplicationContext()) == false) {
                                pd.dismiss();
                            }
                            Intent j = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(j);
                            pd.dismiss();
                            finish();
                            // The failure time is stored in epoch milliseconds, the same unit
                            // onAdLoaded records for a success.
                            singleton_images.getInstance().setLastIntestitial_loadded(new Date().getTime());
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            singleton_images.getInstance().setLastIntestitial_loadded(new Date().getTime());
                            interstitialAd.show();
                            pd.dismiss();
                        }

                    });

                    // Results arrive later through the listener set above, after onKeyDown has
                    // already returned. The key is consumed so that the default handling does not
                    // finish the activity first: the callbacks finish it.
                    interstitialAd.loadAd(adRequest);
                    return true;
                }
            }
        // Otherwise the key event still reaches the default handling after the navigation above.
        return super.onKeyDown(keyCode,event);
    }
}
