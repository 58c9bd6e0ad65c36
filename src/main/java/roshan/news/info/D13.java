/*
 * Shows a screen of fifteen tiles, each a title and an image, plus a heading and a tappable text.
 * On creation it fills the heading and the first tile from M1 fields and string resources, then
 * starts a ProcessJSON task on S.d13. When the string that task returns parses as JSON with every
 * key it reads, tiles two to fifteen are filled and the link parts are kept in fields. Tapping a
 * tile image writes a built link under "F_Url" in the "Fetchv" preferences, and download reads it
 * back and opens D. Tapping j1o writes the "J1O" value under "B_Url" and opens B.
 */
package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
 * All state lives in public fields, shared between the click handlers set up in onCreate and the
 * ProcessJSON task.
 */
public class D13 extends Activity {

    /**
     * Every field except flink is set only by onPostExecute and stays null until it succeeds: ad1
     * to ad14 come from keys "JD11" to "JD114", j11iu to j114iu from "J11IU" to "J114IU". flink
     * holds the last link download read back.
     */
    public String j1ol, j1dl, ad1, ad2, ad3, ad4, ad5, ad6, ad7, ad8, ad9, ad10, ad11, ad12, ad13, ad14, j11iu, j12iu, j13iu, j14iu, j15iu, j16iu, j17iu, j18iu, j19iu, j110iu, j111iu, j112iu, j113iu, j114iu, flink;
    /**
     * bj11t to bj115t are the fifteen tile titles, in the same order as the image views below
     * them.
     */
    public TextView bj11t, bj12t, bj13t, bj14t, bj15t, bj16t, bj17t, bj18t, bj19t, bj110t, bj111t, bj112t, bj113t, bj114t, j1t, bj115t, j1o;
    public ImageView bj11i, bj12i, bj13i, bj14i, bj15i, bj16i, bj17i, bj18i, bj19i, bj110i, bj111i, bj112i, bj113i, bj114i, bj115i;
    public RelativeLayout d13adl;
    /**
     * Both are bound to the "Fetchv" file; the one editor is made once and reused by every click
     * handler.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public Animation aj1o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d13);

        preferences = getSharedPreferences("Fetchv", Context.MODE_PRIVATE);
        // The task is started before the views are looked up. This is safe because onPostExecute
        // runs on the main thread, which stays busy in onCreate until it returns, so every view
        // field is assigned first.
        new ProcessJSON().execute(S.d13);

        editor = preferences.edit();

        j1t = findViewById(R.id.d13tit);
        j1o = findViewById(R.id.d13mo);

        bj11t = findViewById(R.id.tj11);
        bj11i = findViewById(R.id.ij11);
        bj12t = findViewById(R.id.tj12);
        bj12i = findViewById(R.id.ij12);
        bj13t = findViewById(R.id.tj13);
        bj13i = findViewById(R.id.ij13);
        bj14t = findViewById(R.id.tj14);
        bj14i = findViewById(R.id.ij14);
        bj15t = findViewById(R.id.tj15);
        bj15i = findViewById(R.id.ij15);
        bj16t = findViewById(R.id.tj16);
        bj16i = findViewById(R.id.ij16);
        bj17t = findViewById(R.id.tj17);
        bj17i = findViewById(R.id.ij17);
        bj18t = findViewById(R.id.tj18);
        bj18i = findViewById(R.id.ij18);
        bj19t = findViewById(R.id.tj19);
        bj19i = findViewById(R.id.ij19);
        bj110t = findViewById(R.id.tj110);
        bj110i = findViewById(R.id.ij110);
        bj111t = findViewById(R.id.tj111);
        bj111i = findViewById(R.id.ij111);
        bj112t = findViewById(R.id.tj112);
        bj112i = findViewById(R.id.ij112);
        bj113t = findViewById(R.id.tj113);
        bj113i = findViewById(R.id.ij113);
        bj114t = findViewById(R.id.tj114);
        bj114i = findViewById(R.id.ij114);
        bj115t = findViewById(R.id.tj115);
        bj115i = findViewById(R.id.ij115);

        // The heading and the first tile come from M1 and resources, not the JSON, so they show at
        // once; String.valueOf turns a null M1.t19 into the text "null".
        j1t.setText(String.valueOf(M1.t19));
        bj11t.setText(R.string.main);
        Picasso.get().load(M1.t19iu).into(bj11i);
        aj1o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Objects.equals also accepts a null S.adv, which counts as not "Hide", so the banner is
        // built in that case too.
        if (!Objects.equals(S.adv, "Hide")) {
            RelativeLayout adContainer = findViewById(R.id.add13);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb3);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // GONE rather than INVISIBLE, so the empty ad container takes no space in the layout.
            d13adl = findViewById(R.id.add13);
            d13adl.setVisibility(View.GONE);
        }

        j1o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast comes before the null check, so each tap shows "Loading..." even when
                // the page then opens.
                Toast.makeText(D13.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (j1ol == null) {
                    return;
                }
                // The address travels in the "B_Url" entry, since the Intent below carries no
                // extras.
                editor.putString("B_Url", String.valueOf(j1ol));
                editor.apply();
                Intent intent = new Intent(D13.this, B.class);
                startActivity(intent);
            }
        });

        bj11i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tile's link is built only from M1 and S fields, so unlike the other tiles
                // it does not wait for the JSON.
                editor.putString("F_Url", String.valueOf(M1.t1dl + M1.t19 + S.endurl));
                editor.apply();
                download();
            }
        });

        // Tiles bj12i to bj115i follow one pattern: tile K joins j1dl, ad(K-1) and S.endurl. For
        // example, tapping bj15i with j1dl "p/" and ad4 "q" stores "p/q" followed by S.endurl.
        bj12i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad1 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj13i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad2 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj14i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad3 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj15i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad4 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj16i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad5 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj17i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad6 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj18i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad7 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj19i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad8 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj110i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad9 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj111i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad10 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj112i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad11 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj113i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad12 + S.endurl));
                editor.apply();
                download();
            }
        });

        bj114i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad13 + S.endurl));
                editor.apply();
                download();
            }
        });

        // The last tile uses ad14, the title bj115t shows, matching the shift of one between tile
        // and field numbers.
        bj115i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j1dl + ad14 + S.endurl));
                editor.apply();
                download();
            }
        });
    }

    /**
     * Takes no argument; it reads the link back from "F_Url", so a caller must put and apply that
     * entry first, as every tile handler does.
     */
    public void download() {
        // This reads back the "Fetchv" file that the click handlers write. apply() updates the
        // in-memory copy at once, so the value just put is seen here even before it reaches disk.
        SharedPreferences fp = getSharedPreferences("Fetchv", Context.MODE_PRIVATE);
        // The default "" is used if no tile was ever tapped; it is not a network URL, so that case
        // also ends at the toast.
        flink = fp.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike the j1o path, D gets the link directly in the "URL" extra.
        Intent intent = new Intent(D13.this, D.class);
        intent.putExtra("URL", flink);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this activity.
        finish();
    }

    /**
     * As an inner class, the task reaches the activity's fields and views directly, without
     * passing them in.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            S.d13 = strings[0];
            H hh = new H();
            // Whatever string H returns for S.d13, null included, is handed to onPostExecute on
            // the main thread.
            String stream = hh.GetHTTPData(S.d13);
            return stream;

        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String stream) {

            // On a null result nothing is set: tiles bj12 onward keep their layout defaults, j1ol
            // stays null so j1o taps stop early, and tile links fail the network URL check.
            if (stream != null) {
                try {
                    // Every key read below must be present and hold a string. A missing key throws
                    // JSONException, and a non-string value throws ClassCastException. All reads
                    // come before any setText, so either one leaves every tile from bj12
                    // onward at its layout default.
                    JSONObject reader = new JSONObject(stream);
                    ad1 = (String) reader.get("JD11");
                    ad2 = (String) reader.get("JD12");
                    ad3 = (String) reader.get("JD13");
                    ad4 = (String) reader.get("JD14");
                    ad5 = (String) reader.get("JD15");
                    ad6 = (String) reader.get("JD16");
                    ad7 = (String) reader.get("JD17");
                    ad8 = (String) reader.get("JD18");
                    ad9 = (String) reader.get("JD19");
                    ad10 = (String) reader.get("JD110");
                    ad11 = (String) reader.get("JD111");
                    ad12 = (String) reader.get("JD112");
                    ad13 = (String) reader.get("JD113");
                    ad14 = (String) reader.get("JD114");

                    // Once j1ol is set, a tap on j1o opens B instead of stopping at the null
                    // check.
                    j1ol = (String) reader.get("J1O");
                    // j1dl is the prefix shared by the links of tiles bj12i to bj115i.
                    j1dl = (String) reader.get("J1DL");

                    j11iu = (String) reader.get("J11IU");
                    j12iu = (String) reader.get("J12IU");
                    j13iu = (String) reader.get("J13IU");
                    j14iu = (String) reader.get("J14IU");
                    j15iu = (String) reader.get("J15IU");
                    j16iu = (String) reader.get("J16IU");
                    j17iu = (String) reader.get("J17IU");
                    j18iu = (String) reader.get("J18IU");
                    j19iu = (String) reader.get("J19IU");
                    j110iu = (String) reader.get("J110IU");
                    j111iu = (String) reader.get("J111IU");
                    j112iu = (String) reader.get("J112IU");
                    j113iu = (String) reader.get("J113IU");
                    j114iu = (String) reader.get("J114IU");

                    // Tile K shows ad(K-1) as its title and j1(K-1)iu as its image. For example,
                    // bj12 gets ad1 and j11iu, and bj115 gets ad14 and j114iu.
                    bj12t.setText(String.valueOf(ad1));
                    Picasso.get().load(j11iu).into(bj12i);
                    bj13t.setText(String.valueOf(ad2));
                    Picasso.get().load(j12iu).into(bj13i);
                    bj14t.setText(String.valueOf(ad3));
                    Picasso.get().load(j13iu).into(bj14i);
                    bj15t.setText(String.valueOf(ad4));
                    Picasso.get().load(j14iu).into(bj15i);
                    bj16t.setText(String.valueOf(ad5));
                    Picasso.get().load(j15iu).into(bj16i);
                    bj17t.setText(String.valueOf(ad6));
                    Picasso.get().load(j16iu).into(bj17i);
                    bj18t.setText(String.valueOf(ad7));
                    Picasso.get().load(j17iu).into(bj18i);
                    bj19t.setText(String.valueOf(ad8));
                    Picasso.get().load(j18iu).into(bj19i);
                    bj110t.setText(String.valueOf(ad9));
                    Picasso.get().load(j19iu).into(bj110i);
                    bj111t.setText(String.valueOf(ad10));
                    Picasso.get().load(j110iu).into(bj111i);
                    bj112t.setText(String.valueOf(ad11));
                    Picasso.get().load(j111iu).into(bj112i);
                    bj113t.setText(String.valueOf(ad12));
                    Picasso.get().load(j112iu).into(bj113i);
                    bj114t.setText(String.valueOf(ad13));
                    Picasso.get().load(j113iu).into(bj114i);
                    bj115t.setText(String.valueOf(ad14));
                    Picasso.get().load(j114iu).into(bj115i);

                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // A JSONException or ClassCastException comes before any view changes. An
                    // IllegalArgumentException raised inside the setText and Picasso block stops
                    // it part-way, so earlier tiles keep their new content and later ones their
                    // defaults. In every case the trace is printed and the user sees nothing.
                    e.printStackTrace();
                }
            }
        }
    }

}
