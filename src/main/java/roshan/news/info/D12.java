/*
 * Shows a screen of fourteen tiles, each an image with a caption, plus a header title, a tappable
 * text and an optional banner ad. onCreate binds the views, fills tile one from static fields of
 * M1, starts ProcessJSON on the address in S.d12 and sets every click listener. When the
 * background call returns, onPostExecute parses the JSON into the string fields and fills tiles
 * two to fourteen. A tile tap stores its link under F_Url in the Fetchv preferences and calls
 * download, which reads it back and opens D only if it is a network URL; the header text stores
 * s1ol under B_Url and opens B.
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
 * Fields are filled in two phases: views in onCreate, strings in onPostExecute, and the strings
 * stay null until the JSON parses.
 */
public class D12 extends Activity {

    public TextView s1t, bs11t, bs12t, bs13t, bs14t, bs15t, bs16t, bs17t, bs18t, bs19t,
             bs110t, bs111t, bs112t, bs113t, bs114t, s1o;
    public ImageView bs11i, bs12i, bs13i, bs14i, bs15i, bs16i, bs17i,
              bs18i, bs19i, bs110i, bs111i, bs112i, bs113i, bs114i;
    public Animation as1o;
    /**
     * Each of ad1 to ad13 serves twice: as the caption of tiles two to fourteen and as the middle
     * of that tile's link, between s1dl and S.endurl. s11iu to s113iu are the matching image
     * addresses in the same order.
     */
    public String flink, ad1, ad2, ad3, ad4, ad5, ad6, ad7,
           ad8, ad9, ad10, ad11, ad12, ad13, s1ol,
            s1dl, s11iu, s12iu, s13iu, s14iu, s15iu, s16iu,
            s17iu, s18iu, s19iu, s110iu, s111iu, s112iu, s113iu;
    /**
     * Opens the same Fetchv file that download reads back, so the editor's writes reach download.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public RelativeLayout d12adl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d12);
        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);
        // Starting the task before the views are found is fine: onPostExecute runs on the main
        // thread, which cannot run it until onCreate returns, and by then the views and editor are
        // set.
        new ProcessJSON().execute(S.d12);
        editor = preferences.edit();

        s1t = findViewById(R.id.d12tit);
        s1o = findViewById(R.id.d12mo);

        bs11t = findViewById(R.id.ts11);
        bs11i = findViewById(R.id.is11);
        bs12t = findViewById(R.id.ts12);
        bs12i = findViewById(R.id.is12);
        bs13t = findViewById(R.id.ts13);
        bs13i = findViewById(R.id.is13);
        bs14t = findViewById(R.id.ts14);
        bs14i = findViewById(R.id.is14);
        bs15t = findViewById(R.id.ts15);
        bs15i = findViewById(R.id.is15);
        bs16t = findViewById(R.id.ts16);
        bs16i = findViewById(R.id.is16);
        bs17t = findViewById(R.id.ts17);
        bs17i = findViewById(R.id.is17);
        bs18t = findViewById(R.id.ts18);
        bs18i = findViewById(R.id.is18);
        bs19t = findViewById(R.id.ts19);
        bs19i = findViewById(R.id.is19);
        bs110t = findViewById(R.id.ts110);
        bs110i = findViewById(R.id.is110);
        bs111t = findViewById(R.id.ts111);
        bs111i = findViewById(R.id.is111);
        bs112t = findViewById(R.id.ts112);
        bs112i = findViewById(R.id.is112);
        bs113t = findViewById(R.id.ts113);
        bs113i = findViewById(R.id.is113);
        bs114t = findViewById(R.id.ts114);
        bs114i = findViewById(R.id.is114);

        // Tile one is filled at once from M1, not from the JSON, so it shows before the download
        // ends.
        s1t.setText(String.valueOf(M1.t18));

        bs11t.setText(R.string.main);
        Picasso.get().load(M1.t18iu).into(bs11i);

        as1o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Show a banner ad unless ads are switched off
        if(!Objects.equals(S.adv, "Hide")) {
            RelativeLayout relativeLayout = findViewById(R.id.add12);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb2);
            relativeLayout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }else{
            d12adl = findViewById(R.id.add12);
            d12adl.setVisibility(View.GONE);
        }

        // The toast shows on each tap, before the null check, so a tap during loading gives only
        // the toast. After loading, s1ol is written with apply() and B is started.
        s1o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(D12.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (s1ol == null) {
                    return;
                }
                editor.putString("B_Url", String.valueOf(s1ol));
                editor.apply();
                final Intent browseIntent = new Intent(D12.this, B.class);
                startActivity(browseIntent);
            }
        });

        // This link uses M1.t1dl and the header title M1.t18 as its middle part, both present from
        // the start, so tile one can open before the JSON loads.
        bs11i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(M1.t1dl + M1.t18 + S.endurl));
                editor.apply();
                download();
            }
        });

        // Worked example: before the JSON loads, s1dl and ad1 are null, so the stored string
        // begins "nullnull" and download rejects it; after loading it is s1dl, ad1 and S.endurl
        // joined.
        bs12i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad1 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs13i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad2 + S.endurl));
                editor.apply();
                download();
            }
        });
        // Same pattern with a shift of one: tile n uses ad(n-1), so bs14i uses ad3.
        bs14i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad3 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs15i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad4 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs16i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad5 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs17i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad6 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs18i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad7 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs19i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad8 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs110i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad9 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs111i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad10 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs112i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad11 + S.endurl));
                editor.apply();
                download();
            }
        });
        bs113i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad12 + S.endurl));
                editor.apply();
                download();
            }
        });
        // Last tile, paired with ad13 from key SD113, the last caption key read in onPostExecute.
        bs114i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(s1dl + ad13 + S.endurl));
                editor.apply();
                download();
            }
        });
    }

    /**
     * The link is read back from preferences, not passed in. apply() updates the in-memory map at
     * once, so the value a listener stored just before this call is visible here although the disk
     * write happens later.
     */
    public void download() {
        SharedPreferences data = getSharedPreferences("Fetchv", MODE_PRIVATE);
        // An absent key yields the empty string, which is no web address.
        flink = data.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // D receives the link as the "URL" extra.
        Intent intent = new Intent(D12.this, D.class);
        intent.putExtra("URL", flink);
        startActivity(intent);
    }

    /**
     * Back finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // Loads the item list as JSON and fills in titles and icons
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread. It writes its argument back into S.d12, which is the same
         * value onCreate passed, and returns what H's GetHTTPData gives for it; a null result
         * makes onPostExecute do nothing.
         */
        @Override
        protected String doInBackground(String... strings) {
            S.d12 = strings[0];
            H fetcher = new H();
            return fetcher.GetHTTPData(S.d12);
        }
        /**
         * Runs on the main thread, so it may touch the views. With a null stream all string fields
         * stay null, tiles two to fourteen stay blank and their taps only toast.
         */
        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String stream) {
            if(stream !=null){
                try {
                    // Text that is not a JSON object makes this constructor throw JSONException,
                    // caught below before any field is set.
                    JSONObject reader   = new JSONObject(stream);
                    // get() throws JSONException on a missing key, which skips every later
                    // assignment and all of the setText and load calls below, leaving tiles two to
                    // fourteen empty. A value that is not a JSON string fails the cast with
                    // ClassCastException, which the catch handles the same way.
                    ad1 = (String) reader.get("SD11");
                    ad2 = (String) reader.get("SD12");
                    ad3 = (String) reader.get("SD13");
                    ad4 = (String) reader.get("SD14");
                    ad5 = (String) reader.get("SD15");
                    ad6 = (String) reader.get("SD16");
                    ad7 = (String) reader.get("SD17");
                    ad8 = (String) reader.get("SD18");
                    ad9 = (String) reader.get("SD19");
                    ad10 = (String) reader.get("SD110");
                    ad11 = (String) reader.get("SD111");
                    ad12 = (String) reader.get("SD112");
                    ad13 = (String) reader.get("SD113");
                    s1ol = (String) reader.get("S1O");
                    s1dl = (String) reader.get("S1DL");

                    // Image addresses for tiles two to fourteen, read in the same order as the
                    // captions.
                    s11iu = (String) reader.get("S11IU");
                    s12iu = (String) reader.get("S12IU");
                    s13iu = (String) reader.get("S13IU");
                    s14iu = (String) reader.get("S14IU");
                    s15iu = (String) reader.get("S15IU");
                    s16iu = (String) reader.get("S16IU");
                    s17iu = (String) reader.get("S17IU");
                    s18iu = (String) reader.get("S18IU");
                    s19iu = (String) reader.get("S19IU");
                    s110iu = (String) reader.get("S110IU");
                    s111iu = (String) reader.get("S111IU");
                    s112iu = (String) reader.get("S112IU");
                    s113iu = (String) reader.get("S113IU");

                    // Worked mapping: bs15t gets ad4 and bs15i gets s14iu. String.valueOf returns
                    // the string unchanged here, since a JSON null comes back as JSONObject.NULL
                    // and fails the cast above, so no field reaching this point is null.
                    bs12t.setText(String.valueOf(ad1));
                    // Picasso's load throws IllegalArgumentException for an empty address; the
                    // catch below then stops the run, so this tile keeps its caption but later
                    // tiles get neither caption nor image.
                    Picasso.get().load(s11iu).into(bs12i);
                    bs13t.setText(String.valueOf(ad2));
                    Picasso.get().load(s12iu).into(bs13i);
                    bs14t.setText(String.valueOf(ad3));
                    Picasso.get().load(s13iu).into(bs14i);
                    bs15t.setText(String.valueOf(ad4));
                    Picasso.get().load(s14iu).into(bs15i);
                    bs16t.setText(String.valueOf(ad5));
                    Picasso.get().load(s15iu).into(bs16i);
                    bs17t.setText(String.valueOf(ad6));
                    Picasso.get().load(s16iu).into(bs17i);
                    bs18t.setText(String.valueOf(ad7));
                    Picasso.get().load(s17iu).into(bs18i);
                    bs19t.setText(String.valueOf(ad8));
                    Picasso.get().load(s18iu).into(bs19i);
                    bs110t.setText(String.valueOf(ad9));
                    Picasso.get().load(s19iu).into(bs110i);
                    bs111t.setText(String.valueOf(ad10));
                    Picasso.get().load(s110iu).into(bs111i);
                    bs112t.setText(String.valueOf(ad11));
                    Picasso.get().load(s111iu).into(bs112i);
                    bs113t.setText(String.valueOf(ad12));
                    Picasso.get().load(s112iu).into(bs113i);
                    bs114t.setText(String.valueOf(ad13));
                    Picasso.get().load(s113iu).into(bs114i);

                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Only the stack trace is printed: no retry and no message. Fields set before
                    // the failure keep their values; for example, if reading S1DL fails, s1ol is
                    // already set so the header text works, but s1dl is null and every tile link
                    // still begins "null", so tile taps only toast.
                    e.printStackTrace();
                }
            }
        }
    }
}
