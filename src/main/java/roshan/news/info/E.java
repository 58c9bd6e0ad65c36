/*
 * Shows fourteen tiles, each a text line and an image, filled from one JSON document fetched from
 * the address held in S.e. onCreate binds the views, starts ProcessJSON, adds or hides a banner
 * ad, and wires the tap handlers. ProcessJSON fetches the text off the main thread through H and,
 * back on the UI thread, copies the JSON strings into the fields and the views. Those fields are
 * the state shared with the handlers: an image tap joins a prefix, the tile's text and S.endurl,
 * stores the result under F_Url in the "Fetchv" preferences, and download() reads it back and
 * opens D. Tapping eno stores the EO value under B_Url and opens B.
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

public class E extends Activity {

    /**
     * te1 to te14 hold the tile texts from keys E1 to E14, and each paired teNiu holds the image
     * address from key ENnIU. All stay null until onPostExecute has read them, and the text fields
     * also form the middle part of each tile's link.
     */
    public String te1;
    public String te1iu;
    public String te2;
    public String te2iu;
    public String te3;
    public String te3iu;
    public String te4;
    public String te4iu;
    public String te5;
    public String te5iu;
    public String te6;
    public String te6iu;
    public String te7;
    public String te7iu;
    public String te8;
    public String te8iu;
    public String te9;
    public String te9iu;
    public String te10;
    public String te10iu;
    public String te11;
    public String te11iu;
    public String te12;
    public String te12iu;
    public String te13;
    public String te13iu;
    public String te14;
    public String te14iu;

    /**
     * ProcessJSON is an inner, non-static class, so it reaches the activity's fields and views
     * directly; the lint warning about that implicit activity reference is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // onCreate passes S.e itself, so this writes the same value back.
            S.e = strings[0];
            H hh = new H();
            // The returned text goes to onPostExecute on the UI thread.
            return hh.GetHTTPData(S.e);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String stream) {
            // A null stream leaves every field and view unset, so taps keep producing the
            // "Loading..." toast.
            if (stream != null) {
                try {
                    // Each get() throws JSONException for a missing key, and each cast throws
                    // ClassCastException for a value that is not a string, such as a JSON null,
                    // which arrives as JSONObject.NULL. Either one skips everything after it: if
                    // E5 is missing, te1 to te4iu are already set but te5 onward keep their old
                    // values, and no view is filled, because all setText calls come after every
                    // key is read.
                    JSONObject reader = new JSONObject(stream);


                    // endl1 is the link prefix for tiles 1 to 7, endl2 the prefix for tiles 8 to
                    // 14, and enol is the page address used by eno.
                    endl1 = (String) reader.get("EDL1");

                    endl2 = (String) reader.get("EDL2");

                    enol = (String) reader.get("EO");

                    te1 = (String) reader.get("E1");

                    te1iu = (String) reader.get("EN1IU");

                    te2 = (String) reader.get("E2");

                    te2iu = (String) reader.get("EN2IU");

                    te3 = (String) reader.get("E3");

                    te3iu = (String) reader.get("EN3IU");

                    te4 = (String) reader.get("E4");

                    te4iu = (String) reader.get("EN4IU");

                    te5 = (String) reader.get("E5");

                    te5iu = (String) reader.get("EN5IU");

                    te6 = (String) reader.get("E6");

                    te6iu = (String) reader.get("EN6IU");

                    te7 = (String) reader.get("E7");

                    te7iu = (String) reader.get("EN7IU");

                    te8 = (String) reader.get("E8");

                    te8iu = (String) reader.get("EN8IU");

                    te9 = (String) reader.get("E9");

                    te9iu = (String) reader.get("EN9IU");

                    te10 = (String) reader.get("E10");

                    te10iu = (String) reader.get("EN10IU");

                    te11 = (String) reader.get("E11");

                    te11iu = (String) reader.get("EN11IU");

                    te12 = (String) reader.get("E12");

                    te12iu = (String) reader.get("EN12IU");

                    te13 = (String) reader.get("E13");

                    te13iu = (String) reader.get("EN13IU");

                    te14 = (String) reader.get("E14");

                    te14iu = (String) reader.get("EN14IU");




                    // Every te value is a non-null String here, because a failed read would
                    // already have jumped to the catch, so String.valueOf returns it unchanged.
                    be1t.setText(String.valueOf(te1));

                    // Picasso loads each image in the background and sets it later. An empty
                    // address makes load throw IllegalArgumentException, which ends the loop at
                    // that tile: the tiles before it are filled, and the ones after it stay blank.
                    Picasso.get().load(te1iu).into(be1i);

                    be2t.setText(String.valueOf(te2));

                    Picasso.get().load(te2iu).into(be2i);

                    be3t.setText(String.valueOf(te3));

                    Picasso.get().load(te3iu).into(be3i);

                    be4t.setText(String.valueOf(te4));

                    Picasso.get().load(te4iu).into(be4i);

                    be5t.setText(String.valueOf(te5));

                    Picasso.get().load(te5iu).into(be5i);

                    be6t.setText(String.valueOf(te6));

                    Picasso.get().load(te6iu).into(be6i);

                    be7t.setText(String.valueOf(te7));

                    Picasso.get().load(te7iu).into(be7i);

                    be8t.setText(String.valueOf(te8));

                    Picasso.get().load(te8iu).into(be8i);

                    be9t.setText(String.valueOf(te9));

                    Picasso.get().load(te9iu).into(be9i);

                    be10t.setText(String.valueOf(te10));

                    Picasso.get().load(te10iu).into(be10i);

                    be11t.setText(String.valueOf(te11));

                    Picasso.get().load(te11iu).into(be11i);

                    be12t.setText(String.valueOf(te12));

                    Picasso.get().load(te12iu).into(be12i);

                    be13t.setText(String.valueOf(te13));

                    Picasso.get().load(te13iu).into(be13i);

                    be14t.setText(String.valueOf(te14));

                    Picasso.get().load(te14iu).into(be14i);



                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Errors are only printed; the screen keeps whatever was filled before the
                    // failure.
                    e.printStackTrace();
                }
            }

        }
    }
    /**
     * eno is the view whose tap opens B with the EO address.
     */
    public TextView eno;
    public TextView be1t;
    public TextView be2t;
    public TextView be3t;
    public TextView be4t;
    public TextView be5t;
    public TextView be6t;
    public TextView be7t;
    public TextView be8t;
    public TextView be9t;
    public TextView be10t;
    public TextView be11t;
    public TextView be12t;
    public TextView be13t;
    public TextView be14t;

    /**
     * The image views are the tap targets that build and open each tile's link.
     */
    public ImageView be1i;
    public ImageView be2i;
    public ImageView be3i;
    public ImageView be4i;
    public ImageView be5i;
    public ImageView be6i;
    public ImageView be7i;
    public ImageView be8i;
    public ImageView be9i;
    public ImageView be10i;
    public ImageView be11i;
    public ImageView be12i;
    public ImageView be13i;
    public ImageView be14i;

    public Animation aeno;

    /**
     * The editor writes to the "Fetchv" preferences, and every tap handler goes through it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public RelativeLayout enadl;

    public String enol;
    public String endl1;
    public String endl2;
    /**
     * flink keeps the last link that download() read back, whether or not it passed the check.
     */
    public String flink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first, or every findViewById below returns null.
        setContentView(R.layout.e);

        eno = findViewById(R.id.enmo);

        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);

        // The task starts before the views are bound. This works because onPostExecute is posted
        // to the main thread, which is busy running onCreate, so it cannot run until the lookups
        // below are done.
        new ProcessJSON().execute(S.e);

        editor = preferences.edit();

        be1t = findViewById(R.id.te1);

        be1i = findViewById(R.id.ie1);

        be2t = findViewById(R.id.te2);

        be2i = findViewById(R.id.ie2);

        be3t = findViewById(R.id.te3);

        be3i = findViewById(R.id.ie3);

        be4t = findViewById(R.id.te4);

        be4i = findViewById(R.id.ie4);

        be5t = findViewById(R.id.te5);

        be5i = findViewById(R.id.ie5);

        be6t = findViewById(R.id.te6);

        be6i = findViewById(R.id.ie6);

        be7t = findViewById(R.id.te7);

        be7i = findViewById(R.id.ie7);

        be8t = findViewById(R.id.te8);

        be8i = findViewById(R.id.ie8);

        be9t = findViewById(R.id.te9);

        be9i = findViewById(R.id.ie9);

        be10t = findViewById(R.id.te10);

        be10i = findViewById(R.id.ie10);

        be11t = findViewById(R.id.te11);

        be11i = findViewById(R.id.ie11);

        be12t = findViewById(R.id.te12);

        be12i = findViewById(R.id.ie12);

        be13t = findViewById(R.id.te13);

        be13i = findViewById(R.id.ie13);

        be14t = findViewById(R.id.te14);

        be14i = findViewById(R.id.ie14);

        // Objects.equals treats a null S.adv as different from "Hide", so the ad is shown unless
        // the value is exactly "Hide".
        if (!Objects.equals(S.adv, "Hide")) {
            RelativeLayout adContainer = findViewById(R.id.aden);
            AdView mAdView = new AdView(this);
            // A SMART_BANNER matches its width to the screen, and S.midb3 supplies the ad unit id.
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb3);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            enadl = findViewById(R.id.aden);
            // GONE removes the container from layout, so it takes no space when ads are hidden.
            enadl.setVisibility(View.GONE);
        }

        // Taps are accepted before the JSON arrives. The fields are then null and concatenation
        // spells them as "null", so the link becomes "nullnull" followed by S.endurl, which
        // download() turns down.
        be1i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tiles 1 to 7 use the endl1 prefix. For example, if endl1 is "A/", te1 is "B" and
                // S.endurl is "/C", F_Url becomes "A/B/C", and download() goes on only if that
                // string is a network address.
                editor.putString("F_Url", endl1 + te1 + S.endurl);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so download() on the next line already sees the new value.
                editor.apply();
                download();

            }
        });

        be2i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl1 + te2 + S.endurl);
                editor.apply();
                download();

            }
        });

        be3i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl1 + te3 + S.endurl);
                editor.apply();
                download();

            }
        });

        be4i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl1 + te4 + S.endurl);
                editor.apply();
                download();

            }
        });

        be5i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl1 + te5 + S.endurl);
                editor.apply();
                download();

            }
        });

        be6i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl1 + te6 + S.endurl);
                editor.apply();
                download();

            }
        });

        be7i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl1 + te7 + S.endurl);
                editor.apply();
                download();

            }
        });

        be8i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // From tile 8 on, the prefix switches to endl2, shared by tiles 8 to 14.
                editor.putString("F_Url", endl2 + te8 + S.endurl);
                editor.apply();
                download();

            }
        });

        be9i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl2 + te9 + S.endurl);
                editor.apply();
                download();

            }
        });

        be10i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl2 + te10 + S.endurl);
                editor.apply();
                download();

            }
        });

        be11i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl2 + te11 + S.endurl);
                editor.apply();
                download();

            }
        });

        be12i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl2 + te12 + S.endurl);
                editor.apply();
                download();

            }
        });

        be13i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl2 + te13 + S.endurl);
                editor.apply();
                download();

            }
        });

        be14i.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putString("F_Url", endl2 + te14 + S.endurl);
                editor.apply();
                download();

            }
        });


        eno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows on every tap, including taps that go on to open B.
                Toast.makeText(E.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (enol == null) {
                    return;
                }
                // B is started with no extras, so the address reaches it only through this B_Url
                // entry.
                editor.putString("B_Url", String.valueOf(enol));
                editor.apply();
                Intent intent = new Intent(E.this, B.class);
                startActivity(intent);
            }
        });

        aeno = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
    }

    /**
     * Passes the web address that F_Url holds to D under the extra "URL".
     * Asking for "Fetchv" again returns the same preferences the click handlers just wrote to, so
     * the latest applied link is read.
     */
    public void download() {

        SharedPreferences preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);
        // The "" default, used when F_Url was never written, also fails the check below.
        flink = preferences.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(E.this, D.class);
        // D gets the link as a string extra under "URL".
        intent.putExtra("URL", flink);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
