/*
 * Shows a screen of sixteen tiles, each a title and an image, filled from a JSON document loaded
 * in the background, with an optional banner ad. onCreate starts ProcessJSON, looks up the views
 * and sets the click handlers. ProcessJSON's onPostExecute later copies the JSON strings into
 * static fields and pushes them into the views. Tiles 21–26 and 211–216 build a link from those
 * statics and store it under F_Url in the "Fetchv" preferences; download() then reads it back and
 * starts D with it. Tiles 27–210 start D21 to D24 instead, and the t2o view stores tm2ol under
 * B_Url and starts B.
 */
package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

/**
 * Because the fields below are static, values from an earlier load stay visible to every later M2
 * instance until a new load replaces them.
 */
public class M2 extends Activity {

    /**
     * Prefix of every download link a tile builds, read from key M2DL; it is null until the first
     * load succeeds.
     */
    public static String t2dl;
    /**
     * Page address from key M2O that the t2o handler stores for B; that handler treats null as not
     * loaded yet.
     */
    public static String tm2ol;

    /**
     * Each tNN holds a tile's title from key NN and is also the middle part of that tile's
     * download link; each tNNiu holds the image address from key NNIU.
     */
    public static String t21;
    public static String t21iu;
    public static String t22;
    public static String t22iu;
    public static String t23;
    public static String t23iu;
    public static String t24;
    public static String t24iu;
    public static String t25;
    public static String t25iu;
    public static String t26;
    public static String t26iu;
    public static String t27;
    public static String t27iu;
    public static String t28;
    public static String t28iu;
    public static String t29;
    public static String t29iu;
    public static String t210;
    public static String t210iu;
    public static String t211;
    public static String t211iu;
    public static String t212;
    public static String t212iu;
    public static String t213;
    public static String t213iu;
    public static String t214;
    public static String t214iu;
    public static String t215;
    public static String t215iu;
    public static String t216;
    public static String t216iu;


    /**
     * The "Fetchv" store through which tile clicks pass their link to download() and the t2o click
     * passes B_Url.
     */
    public SharedPreferences preferences;

    /**
     * One editor is shared by every click handler, and each put is followed by apply().
     */
    public SharedPreferences.Editor editor;
    public TextView t2o;
    public TextView b21t;
    public ImageView b21i;
    public TextView b22t;
    public ImageView b22i;
    public TextView b23t;
    public ImageView b23i;
    public TextView b24t;
    public ImageView b24i;
    public TextView b25t;
    public ImageView b25i;
    public TextView b26t;
    public ImageView b26i;
    public TextView b27t;
    public ImageView b27i;
    public TextView b28t;
    public ImageView b28i;
    public TextView b29t;
    public ImageView b29i;
    public TextView b210t;
    public ImageView b210i;
    public TextView b211t;
    public ImageView b211i;
    public TextView b212t;
    public ImageView b212i;
    public TextView b213t;
    public ImageView b213i;
    public TextView b214t;
    public ImageView b214i;
    public TextView b215t;
    public ImageView b215i;
    public TextView b216t;
    public ImageView b216i;
    public Animation at2o;
    public RelativeLayout tsadl;

    /**
     * Link last read by download(); it is overwritten on every call, even when the link is then
     * rejected.
     */
    public static String flink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m2);

        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);
        editor = preferences.edit();

        // Started before the views are looked up. onPostExecute is delivered on the main thread,
        // so it cannot run until onCreate has returned and every b2NN field is assigned.
        new ProcessJSON().execute(S.m2);

        t2o = findViewById(R.id.tsmo);
        b21t = findViewById(R.id.t21);
        b21i = findViewById(R.id.i21);
        b22t = findViewById(R.id.t22);
        b22i = findViewById(R.id.i22);
        b23t = findViewById(R.id.t23);
        b23i = findViewById(R.id.i23);
        b24t = findViewById(R.id.t24);
        b24i = findViewById(R.id.i24);
        b25t = findViewById(R.id.t25);
        b25i = findViewById(R.id.i25);
        b26t = findViewById(R.id.t26);
        b26i = findViewById(R.id.i26);
        b27t = findViewById(R.id.t27);
        b27i = findViewById(R.id.i27);
        b28t = findViewById(R.id.t28);
        b28i = findViewById(R.id.i28);
        b29t = findViewById(R.id.t29);
        b29i = findViewById(R.id.i29);
        b210t = findViewById(R.id.t210);
        b210i = findViewById(R.id.i210);
        b211t = findViewById(R.id.t211);
        b211i = findViewById(R.id.i211);
        b212t = findViewById(R.id.t212);
        b212i = findViewById(R.id.i212);
        b213t = findViewById(R.id.t213);
        b213i = findViewById(R.id.i213);
        b214t = findViewById(R.id.t214);
        b214i = findViewById(R.id.i214);
        b215t = findViewById(R.id.t215);
        b215i = findViewById(R.id.i215);
        b216t = findViewById(R.id.t216);
        b216i = findViewById(R.id.i216);
        at2o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Objects.equals treats a null S.adv as different from "Hide", so the ad is shown unless
        // S.adv is exactly that string.
        if (!Objects.equals(S.adv, "Hide")) {
            // The AdView is built in code and added to the adts container; its size and unit id
            // are set before loadAd, which requires them.
            RelativeLayout adContainer = findViewById(R.id.adts);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb2);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // With no ad, the container is set to GONE so it takes up no space.
            tsadl = findViewById(R.id.adts);
            tsadl.setVisibility(View.GONE);
        }

        t2o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears on every tap, including taps that go on to open the page.
                Toast.makeText(M2.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (tm2ol == null) {
                    return;
                }
                // apply() writes to disk later but updates the in-memory preferences at once, so
                // the value is already readable when B is started.
                editor.putString("B_Url", String.valueOf(tm2ol));
                editor.apply();
                Intent intent = new Intent(M2.this, B.class);
                startActivity(intent);
            }
        });
        b21i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Link = t2dl + t21 + S.endurl. Before the JSON loads, both statics are null and
                // concatenation gives "nullnull" followed by S.endurl. That has no http or https
                // scheme, so download() only shows a toast. The other download tiles build their
                // links the same way.
                editor.putString("F_Url", String.valueOf(t2dl + t21 + S.endurl));
                editor.apply();
                download();
            }
        });
        b22i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t22 + S.endurl));
                editor.apply();
                download();
            }
        });
        b23i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t23 + S.endurl));
                editor.apply();
                download();
            }
        });
        b24i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t24 + S.endurl));
                editor.apply();
                download();
            }
        });
        b25i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t25 + S.endurl));
                editor.apply();
                download();
            }
        });
        b26i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t26 + S.endurl));
                editor.apply();
                download();
            }
        });
        b27i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tiles 27 to 210 never touch F_Url; each opens its own activity, D21 to D24, so
                // their JSON titles only label the tile.
                Intent intent = new Intent(M2.this, D21.class);
                startActivity(intent);
            }
        });
        b28i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2.this, D22.class);
                startActivity(intent);
            }
        });
        b29i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2.this, D23.class);
                startActivity(intent);
            }
        });
        b210i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2.this, D24.class);
                startActivity(intent);
            }
        });
        b211i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t211 + S.endurl));
                editor.apply();
                download();
            }
        });
        b212i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t212 + S.endurl));
                editor.apply();
                download();
            }
        });
        b213i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t213 + S.endurl));
                editor.apply();
                download();
            }
        });
        b214i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t214 + S.endurl));
                editor.apply();
                download();
            }
        });
        b215i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t215 + S.endurl));
                editor.apply();
                download();
            }
        });
        b216i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(t2dl + t216 + S.endurl));
                editor.apply();
                download();
            }
        });
    }

    // Opens the downloader with the file URL stored under "F_Url"
    public void download() {
        // getSharedPreferences returns the same shared instance the click handler just wrote
        // through, so the apply() made just before this call is already visible here.
        flink = getSharedPreferences("Fetchv", MODE_PRIVATE).getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The link reaches D as the "URL" extra, not through the preferences.
        Intent intent = new Intent(this, D.class);
        intent.putExtra("URL", flink);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Loads the menu JSON and fills in the titles and images
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {
        /**
         * Runs on a worker thread. It writes its argument back into S.m2 and returns what H's
         * GetHTTPData gives for it, which onPostExecute receives as stream.
         */
        @Override
        protected String doInBackground(String... strings) {
            S.m2 = strings[0];
            H fetcher = new H();

            return fetcher.GetHTTPData(S.m2);
        }

        /**
         * Runs on the main thread, so it may touch the views. A null stream leaves every field and
         * view as it was.
         */
        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String stream) {
            if (stream != null) {
                try {
                    // Every key below must exist and hold a JSON string: a missing key throws
                    // JSONException and stops the rest, while a non-string value fails the cast
                    // with a ClassCastException that the catch handles the same way.
                    JSONObject reader = new JSONObject(stream);
                    // All statics are read before any view changes. If key 25IU is missing, t2dl
                    // through t25 get new values, t25iu onward keep their old ones, and no title
                    // or image is updated.
                    t2dl = (String) reader.get("M2DL");
                    tm2ol = (String) reader.get("M2O");
                    t21 = (String) reader.get("21");
                    t21iu = (String) reader.get("21IU");
                    t22 = (String) reader.get("22");
                    t22iu = (String) reader.get("22IU");
                    t23 = (String) reader.get("23");
                    t23iu = (String) reader.get("23IU");
                    t24 = (String) reader.get("24");
                    t24iu = (String) reader.get("24IU");
                    t25 = (String) reader.get("25");
                    t25iu = (String) reader.get("25IU");
                    t26 = (String) reader.get("26");
                    t26iu = (String) reader.get("26IU");
                    t27 = (String) reader.get("27");
                    t27iu = (String) reader.get("27IU");
                    t28 = (String) reader.get("28");
                    t28iu = (String) reader.get("28IU");
                    t29 = (String) reader.get("29");
                    t29iu = (String) reader.get("29IU");
                    t210 = (String) reader.get("210");
                    t210iu = (String) reader.get("210IU");
                    t211 = (String) reader.get("211");
                    t211iu = (String) reader.get("211IU");
                    t212 = (String) reader.get("212");
                    t212iu = (String) reader.get("212IU");
                    t213 = (String) reader.get("213");
                    t213iu = (String) reader.get("213IU");
                    t214 = (String) reader.get("214");
                    t214iu = (String) reader.get("214IU");
                    t215 = (String) reader.get("215");
                    t215iu = (String) reader.get("215IU");
                    t216 = (String) reader.get("216");
                    t216iu = (String) reader.get("216IU");
                    // Views are filled tile by tile. If Picasso rejects a load with
                    // IllegalArgumentException, caught below, every later tile keeps its old title
                    // and image while earlier tiles keep the new ones. Picasso fetches images
                    // asynchronously, so they may appear after the titles.
                    b21t.setText(String.valueOf(t21));
                    Picasso.get().load(t21iu).into(b21i);
                    b22t.setText(String.valueOf(t22));
                    Picasso.get().load(t22iu).into(b22i);
                    b23t.setText(String.valueOf(t23));
                    Picasso.get().load(t23iu).into(b23i);
                    b24t.setText(String.valueOf(t24));
                    Picasso.get().load(t24iu).into(b24i);
                    b25t.setText(String.valueOf(t25));
                    Picasso.get().load(t25iu).into(b25i);
                    b26t.setText(String.valueOf(t26));
                    Picasso.get().load(t26iu).into(b26i);
                    b27t.setText(String.valueOf(t27));
                    Picasso.get().load(t27iu).into(b27i);
                    b28t.setText(String.valueOf(t28));
                    Picasso.get().load(t28iu).into(b28i);
                    b29t.setText(String.valueOf(t29));
                    Picasso.get().load(t29iu).into(b29i);
                    b210t.setText(String.valueOf(t210));
                    Picasso.get().load(t210iu).into(b210i);
                    b211t.setText(String.valueOf(t211));
                    Picasso.get().load(t211iu).into(b211i);
                    b212t.setText(String.valueOf(t212));
                    Picasso.get().load(t212iu).into(b212i);
                    b213t.setText(String.valueOf(t213));
                    Picasso.get().load(t213iu).into(b213i);
                    b214t.setText(String.valueOf(t214));
                    Picasso.get().load(t214iu).into(b214i);
                    b215t.setText(String.valueOf(t215));
                    Picasso.get().load(t215iu).into(b215i);
                    b216t.setText(String.valueOf(t216));
                    Picasso.get().load(t216iu).into(b216i);
                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Failures are only logged. The screen keeps whatever was filled so far, and
                    // the tiles keep whatever links the statics now give them.
                    e.printStackTrace();
                }
            }
        }
    }

}
