/*
 * Shows an 18-tile screen whose titles, images and link parts come from a JSON document fetched in
 * the background, with an optional banner ad. onCreate starts the fetch, binds the views and
 * attaches a click handler to each image. ProcessJSON downloads on a worker thread and, back on
 * the UI thread, copies the JSON strings into fields and fills the tiles. A tap builds a link from
 * a prefix field, the tile's title and a shared suffix, then stores it under F_Url in the Fetchv
 * preferences. download() reads that link back and opens D with it. The string fields are the only
 * state shared between the JSON step and the click handlers, so a tap before the JSON arrives
 * finds them null.
 */
package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MG extends Activity {

    /**
     * Title views for tiles 1 to 18; the number in each name matches the R.id.tmN view it is bound
     * to and the tmN string it shows.
     */
    public TextView bm1t, bm2t,bm3t,bm4t,bm5t,bm6t,bm7t,bm8t,bm9t,bm10t,bm11t,
             bm12t,bm13t,bm14t,bm15t,bm16t,bm17t,bm18t;
    /**
     * Image views for the same 18 tiles, bound to R.id.imN; each one is also the tap target for
     * its tile.
     */
    public ImageView bm1i,bm2i, bm3i,bm4i,bm5i,bm6i,bm7i,bm8i,bm9i,bm10i,bm11i,
            bm12i,bm13i,bm14i,bm15i,bm16i,bm17i,bm18i;
    /**
     * Strings copied from the JSON: tmN is tile N's title and also the middle part of its link,
     * tmNiu is its image address, tm14d to tm18d are text appended to titles 14 to 18, and mzdl1
     * and mzdl2 are the two link prefixes. All stay null until onPostExecute sets them.
     */
    public String tm1,tm2,tm3,tm4,tm5,tm6,tm7,tm8,tm9,tm10,tm11,tm12,tm13,tm14,tm15,tm16,tm17,tm18,
           tm1iu,tm2iu,tm3iu,tm4iu,tm5iu,tm6iu,tm7iu,tm8iu,tm9iu,tm10iu,tm11iu,
            tm12iu,tm13iu,tm14iu,tm15iu,tm16iu,tm17iu,tm18iu,tm14d,tm15d,tm16d,
            tm17d,tm18d,mzdl1,mzdl2;
    /**
     * Opened on the Fetchv file; the click handlers write F_Url through editor, and download()
     * reads it back.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public RelativeLayout mgadl;
    /**
     * The last link read by download(); it is written only there.
     */
    public String flink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mg);

        // The task starts before the views are bound, but onPostExecute runs on the UI thread. It
        // therefore cannot run until onCreate has returned, and by then every bm field is set.
        new ProcessJSON().execute(S.mg);

        preferences = getSharedPreferences("Fetchv",MODE_PRIVATE);
        editor = preferences.edit();

        bm1t = findViewById(R.id.tm1);
        bm1i = findViewById(R.id.im1);

        bm2t = findViewById(R.id.tm2);
        bm2i = findViewById(R.id.im2);

        bm3t = findViewById(R.id.tm3);
        bm3i = findViewById(R.id.im3);

        bm4t = findViewById(R.id.tm4);
        bm4i = findViewById(R.id.im4);

        bm5t = findViewById(R.id.tm5);
        bm5i = findViewById(R.id.im5);

        bm6t = findViewById(R.id.tm6);
        bm6i = findViewById(R.id.im6);

        bm7t = findViewById(R.id.tm7);
        bm7i = findViewById(R.id.im7);

        bm8t = findViewById(R.id.tm8);
        bm8i = findViewById(R.id.im8);

        bm9t = findViewById(R.id.tm9);
        bm9i = findViewById(R.id.im9);

        bm10t = findViewById(R.id.tm10);
        bm10i = findViewById(R.id.im10);

        bm11t = findViewById(R.id.tm11);
        bm11i = findViewById(R.id.im11);

        bm12t = findViewById(R.id.tm12);
        bm12i = findViewById(R.id.im12);

        bm13t = findViewById(R.id.tm13);
        bm13i = findViewById(R.id.im13);

        bm14t = findViewById(R.id.tm14);
        bm14i = findViewById(R.id.im14);

        bm15t = findViewById(R.id.tm15);
        bm15i = findViewById(R.id.im15);

        bm16t = findViewById(R.id.tm16);
        bm16i = findViewById(R.id.im16);

        bm17t = findViewById(R.id.tm17);
        bm17i = findViewById(R.id.im17);

        bm18t = findViewById(R.id.tm18);
        bm18i = findViewById(R.id.im18);

        // Objects.equals is null-safe, so if S.adv is null or anything other than "Hide", the
        // banner is built and shown.
        if (!Objects.equals(S.adv,"Hide")) {
            RelativeLayout adContainer = findViewById(R.id.admg);

            // The banner is created in code and added to the admg container; its unit id comes
            // from S.midb2.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb2);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // With ads hidden, the empty container is set to GONE so it takes no space in the
            // layout.
            mgadl = findViewById(R.id.admg);
            mgadl.setVisibility(View.GONE);
        }

        // Items 1-12 download from the first base URL, items 13-18 from the second
        bm1i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: if mzdl1 is "P" and tm1 is "T", the stored value is "PT" followed by
                // S.endurl.
                editor.putString("F_Url", mzdl1 + tm1 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm2i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm2 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm3i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm3 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm4i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm4 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm5i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm5 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm6i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm6 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm7i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm7 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm8i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm8 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm9i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm9 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm10i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm10 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm11i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm11 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm12i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl1 + tm12 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm13i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From tile 13 on, the prefix switches to mzdl2.
                editor.putString("F_Url", mzdl2 + tm13 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm14i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bare title tm14 goes into the link; the tm14d text shown after it on
                // screen is not part of it.
                editor.putString("F_Url", mzdl2 + tm14 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm15i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl2 + tm15 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm16i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl2 + tm16 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm17i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl2 + tm17 +S.endurl);
                editor.apply();
                download();
            }
        });

        bm18i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", mzdl2 + tm18 +S.endurl);
                editor.apply();
                download();
            }
        });
    }

    /**
     * Sends the web address that F_Url holds to D under the "URL" extra.
     */
    public void download() {
        // getSharedPreferences returns the same instance for a given name within the process, and
        // apply() updates that instance in memory at once. This read therefore sees the value the
        // click handler just put, even before the disk write finishes.
        SharedPreferences pref = getSharedPreferences("Fetchv", MODE_PRIVATE);
        flink = pref.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(MG.this, D.class);
        send.putExtra("URL",flink);
        startActivity(send);

    }

    /**
     * The inner, non-static task keeps a reference to this activity until it finishes, and the
     * lint suppression accepts that. It writes the activity's fields and views directly.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Stores the argument back into the static S.mg; since onCreate passes S.mg itself,
            // the value does not change.
            S.mg = strings[0];
            H hh = new H();
            // Runs on a worker thread; its result, which may be null, goes to onPostExecute.
            return hh.GetHTTPData(S.mg);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String stream)  {

            // A null result leaves every field null and every tile blank, so later taps only show
            // the Loading message.
            if (stream != null) {
                // new JSONObject throws JSONException unless the text parses as one JSON object,
                // and then nothing below runs.
                try {

                    // get() throws JSONException for a missing key, which the catch below handles,
                    // leaving that field and every later field and view unset. A non-string value
                    // throws ClassCastException, which it handles the same way.
                    JSONObject reader = new JSONObject(stream);
                    mzdl1 = (String) reader.get("MGDL1");
                    mzdl2 = (String) reader.get("MGDL2");

                    tm1 = (String) reader.get("M1");
                    tm1iu = (String) reader.get("M1IU");

                    tm2 = (String) reader.get("M2");
                    tm2iu = (String) reader.get("M2IU");

                    tm3 = (String) reader.get("M3");
                    tm3iu = (String) reader.get("M3IU");

                    tm4 = (String) reader.get("M4");
                    tm4iu = (String) reader.get("M4IU");

                    tm5 = (String) reader.get("M5");
                    tm5iu = (String) reader.get("M5IU");

                    tm6 = (String) reader.get("M6");
                    tm6iu = (String) reader.get("M6IU");

                    tm7 = (String) reader.get("M7");
                    tm7iu = (String) reader.get("M7IU");

                    tm8 = (String) reader.get("M8");
                    tm8iu = (String) reader.get("M8IU");

                    tm9 = (String) reader.get("M9");
                    tm9iu = (String) reader.get("M9IU");

                    tm10 = (String) reader.get("M10");
                    tm10iu = (String) reader.get("M10IU");

                    tm11 = (String) reader.get("M11");
                    tm11iu = (String) reader.get("M11IU");

                    tm12 = (String) reader.get("M12");
                    tm12iu = (String) reader.get("M12IU");

                    tm13 = (String) reader.get("M13");
                    tm13iu = (String) reader.get("M13IU");

                    tm14 = (String) reader.get("M14");
                    tm14iu = (String) reader.get("M14IU");

                    tm15 = (String) reader.get("M15");
                    tm15iu = (String) reader.get("M15IU");

                    tm16 = (String) reader.get("M16");
                    tm16iu = (String) reader.get("M16IU");

                    tm17 = (String) reader.get("M17");
                    tm17iu = (String) reader.get("M17IU");

                    tm18 = (String) reader.get("M18");
                    tm18iu = (String) reader.get("M18IU");

                    // These five suffixes are read after all 36 title and image values. A missing
                    // suffix key therefore still leaves every title, image and prefix field set,
                    // so taps build full links, but no view is filled.
                    tm14d = (String) reader.get("M14D");
                    tm15d = (String) reader.get("M15D");
                    tm16d = (String) reader.get("M16D");
                    tm17d = (String) reader.get("M17D");
                    tm18d = (String) reader.get("M18D");

                    // Views are filled only after all 43 reads succeed, so a bad key or type shows
                    // nothing rather than a partial screen.
                    bm1t.setText(tm1);
                    // Picasso loads the image asynchronously into the view. An empty address makes
                    // load throw IllegalArgumentException, caught below, which leaves this image
                    // and every later tile unfilled.
                    Picasso.get().load(tm1iu).into(bm1i);

                    bm2t.setText(tm2);
                    Picasso.get().load(tm2iu).into(bm2i);

                    bm3t.setText(tm3);
                    Picasso.get().load(tm3iu).into(bm3i);

                    bm4t.setText(tm4);
                    Picasso.get().load(tm4iu).into(bm4i);

                    bm5t.setText(tm5);
                    Picasso.get().load(tm5iu).into(bm5i);

                    bm6t.setText(tm6);
                    Picasso.get().load(tm6iu).into(bm6i);

                    bm7t.setText(tm7);
                    Picasso.get().load(tm7iu).into(bm7i);

                    bm8t.setText(tm8);
                    Picasso.get().load(tm8iu).into(bm8i);

                    bm9t.setText(tm9);
                    Picasso.get().load(tm9iu).into(bm9i);

                    bm10t.setText(tm10);
                    Picasso.get().load(tm10iu).into(bm10i);

                    bm11t.setText(tm11);
                    Picasso.get().load(tm11iu).into(bm11i);

                    bm12t.setText(tm12);
                    Picasso.get().load(tm12iu).into(bm12i);

                    bm13t.setText(tm13);
                    Picasso.get().load(tm13iu).into(bm13i);

                    // Title and suffix are joined with no separator, so "T" and "S" show as "TS".
                    bm14t.setText(tm14 + tm14d);
                    Picasso.get().load(tm14iu).into(bm14i);

                    bm15t.setText(tm15 + tm15d);
                    Picasso.get().load(tm15iu).into(bm15i);

                    bm16t.setText(tm16 + tm16d);
                    Picasso.get().load(tm16iu).into(bm16i);

                    bm17t.setText(tm17 + tm17d);
                    Picasso.get().load(tm17iu).into(bm17i);

                    bm18t.setText(tm18 + tm18d);
                    Picasso.get().load(tm18iu).into(bm18i);
            }
                catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    e.printStackTrace();

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always ends this activity.
        super.onBackPressed();
        finish();

    }
}
