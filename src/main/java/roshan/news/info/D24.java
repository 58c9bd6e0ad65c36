/*
 * Shows a screen of 34 tiles, each a caption with an image, plus a title and a header view. The
 * first tile and the title come from static values on M2. The other 33 tiles are filled from a
 * JSON document that ProcessJSON fetches in the background from the address in S.d24. Each tile
 * image writes a link into the private "Fetchv" shared preferences under F_Url and then calls
 * download, which reads the key back, turns away anything that is not an http or https address
 * with a Loading toast, and otherwise starts D with the link. The header puts the NTO value under
 * B_Url and starts B instead. Until onPostExecute has stored the JSON fields they are null, so
 * clicks made before that end in the Loading toast.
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

//ND1x keys hold the names and N2xIU keys hold the image urls.
public class D24 extends Activity {
    /**
     * Loaded once in onCreate from R.anim.blink, using the application context rather than the
     * activity.
     */
    public Animation an2o;
    /**
     * n2t is the screen title. bn21t to bn234t are the 34 tile captions: bn21t gets a fixed string
     * resource, and bn2Kt for K from 2 to 34 gets td(K-1) from the JSON, so bn25t shows td4.
     */
    public TextView n2t, bn21t, bn22t, bn23t, bn24t, bn25t,
            bn26t, bn27t, bn28t, bn29t, bn210t, bn211t, bn212t, bn213t, bn214t, bn215t, bn216t,
            bn217t, bn218t, bn219t, bn220t, bn221t, bn222t, bn223t, bn224t, bn225t, bn226t, bn227t,
            bn228t, bn229t, bn230t, bn231t, bn232t, bn233t, bn234t;

    /**
     * Image addresses read from the N21IU to N233IU keys. n2Kiu is drawn into the next tile's
     * view, bn2(K+1)i: n21iu goes to bn22i and n233iu to bn234i. All of them stay null until the
     * JSON has been parsed.
     */
    public String n21iu, n22iu, n23iu, n24iu, n25iu, n26iu, n27iu, n28iu,
            n29iu, n210iu, n211iu, n212iu, n213iu, n214iu, n215iu,
            n216iu, n217iu, n218iu, n219iu, n220iu, n221iu, n222iu, n223iu, n224iu,
            n225iu, n226iu, n227iu, n228iu, n229iu, n230iu, n231iu, n232iu, n233iu;

    /**
     * ntdl1 and ntdl2 are link prefixes from NTDL1 and NTDL2. td1 to td33 come from ND11 to ND133
     * and are used both as captions and as the middle part of each tile link: td1 to td16 pair
     * with ntdl1 and td17 to td33 with ntdl2. ntol holds NTO, the header link. flink keeps the
     * last F_Url that download read, even when that value was turned away.
     */
    public String ntdl1, ntdl2, flink, ntol, td1, td2, td3, td4, td5,
            td6, td7, td8, td9, td10, td11, td12, td13, td14,
            td15, td16, td17, td18, td19, td20, td21, td22, td23,
            td24, td25, td26, td27, td28, td29, td30, td31, td32, td33;

    /**
     * Both refer to the "Fetchv" file. The editor is the only writer in this class, and download
     * reads the same file back through a fresh getSharedPreferences call.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * Tile images, and each is also a click target. bn21i is loaded in onCreate from M2.t210iu;
     * the other 33 are loaded in onPostExecute.
     */
    public ImageView bn21i, bn22i, bn23i, bn24i, bn25i, bn26i, bn27i, bn28i, bn29i,
            bn210i, bn211i, bn212i, bn213i, bn214i, bn215i, bn216i, bn217i, bn218i, bn219i,
            bn220i, bn221i, bn222i, bn223i, bn224i, bn225i, bn226i, bn227i, bn228i, bn229i,
            bn230i, bn231i, bn232i, bn233i, bn234i;
    /**
     * Header view. Tapping it opens the NTO link once the JSON has arrived.
     */
    public TextView n2o;
    /**
     * Looked up only on the branch where ads are hidden, so that the empty container can be
     * collapsed.
     */
    public RelativeLayout d24adl;

    /**
     * Each new instance of this activity starts its own fetch, because the parsed fields live only
     * on the instance and nothing restores them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d24);//Setting the layout.
        preferences = getSharedPreferences("Fetchv", Context.MODE_PRIVATE);
        // The fetch starts before any view is bound, which is still in order. onPostExecute runs
        // on the main thread, and that thread is busy with this method until it returns, so every
        // field below is set before the results are applied.
        new ProcessJSON().execute(S.d24);//Assigning JSON url to process class.
        // Taken after the fetch has started but still before onPostExecute can run, so the editor
        // is ready for every click handler.
        editor = preferences.edit();//initialising the sharedPreference editor.
        // The ids follow one pattern: tn2K is tile K's caption and in2K its image, for K from 1 to
        // 34.
        n2t = findViewById(R.id.d24tit);
        n2o = findViewById(R.id.d24mo);
        bn21t = findViewById(R.id.tn21);
        bn21i = findViewById(R.id.in21);
        bn22t = findViewById(R.id.tn22);
        bn22i = findViewById(R.id.in22);
        bn23t = findViewById(R.id.tn23);
        bn23i = findViewById(R.id.in23);
        bn24t = findViewById(R.id.tn24);
        bn24i = findViewById(R.id.in24);
        bn25t = findViewById(R.id.tn25);
        bn25i = findViewById(R.id.in25);
        bn26t = findViewById(R.id.tn26);
        bn26i = findViewById(R.id.in26);
        bn27t = findViewById(R.id.tn27);
        bn27i = findViewById(R.id.in27);
        bn28t = findViewById(R.id.tn28);
        bn28i = findViewById(R.id.in28);
        bn29t = findViewById(R.id.tn29);
        bn29i = findViewById(R.id.in29);
        bn210t = findViewById(R.id.tn210);
        bn210i = findViewById(R.id.in210);
        bn211t = findViewById(R.id.tn211);
        bn211i = findViewById(R.id.in211);
        bn212t = findViewById(R.id.tn212);
        bn212i = findViewById(R.id.in212);
        bn213t = findViewById(R.id.tn213);
        bn213i = findViewById(R.id.in213);
        bn214t = findViewById(R.id.tn214);
        bn214i = findViewById(R.id.in214);
        bn215t = findViewById(R.id.tn215);
        bn215i = findViewById(R.id.in215);
        bn216t = findViewById(R.id.tn216);
        bn216i = findViewById(R.id.in216);
        bn217t = findViewById(R.id.tn217);
        bn217i = findViewById(R.id.in217);
        bn218t = findViewById(R.id.tn218);
        bn218i = findViewById(R.id.in218);
        bn219t = findViewById(R.id.tn219);
        bn219i = findViewById(R.id.in219);
        bn220t = findViewById(R.id.tn220);
        bn220i = findViewById(R.id.in220);
        bn221t = findViewById(R.id.tn221);
        bn221i = findViewById(R.id.in221);
        bn222t = findViewById(R.id.tn222);
        bn222i = findViewById(R.id.in222);
        bn223t = findViewById(R.id.tn223);
        bn223i = findViewById(R.id.in223);
        bn224t = findViewById(R.id.tn224);
        bn224i = findViewById(R.id.in224);
        bn225t = findViewById(R.id.tn225);
        bn225i = findViewById(R.id.in225);
        bn226t = findViewById(R.id.tn226);
        bn226i = findViewById(R.id.in226);
        bn227t = findViewById(R.id.tn227);
        bn227i = findViewById(R.id.in227);
        bn228t = findViewById(R.id.tn228);
        bn228i = findViewById(R.id.in228);
        bn229t = findViewById(R.id.tn229);
        bn229i = findViewById(R.id.in229);
        bn230t = findViewById(R.id.tn230);
        bn230i = findViewById(R.id.in230);
        bn231t = findViewById(R.id.tn231);
        bn231i = findViewById(R.id.in231);
        bn232t = findViewById(R.id.tn232);
        bn232i = findViewById(R.id.in232);
        bn233t = findViewById(R.id.tn233);
        bn233i = findViewById(R.id.in233);
        bn234t = findViewById(R.id.tn234);
        bn234i = findViewById(R.id.in234);
        // The title and tile 1 do not wait for the network; they read M2.t210 and M2.t210iu
        // directly. If M2.t210 is null, String.valueOf shows the word null.
        n2t.setText(String.valueOf(M2.t210));
        bn21t.setText(R.string.main);
        // Picasso fetches the image asynchronously and puts it into the view later, so onCreate is
        // not blocked.
        Picasso.get().load(M2.t210iu).into(bn21i);
        an2o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        // The header click shows the toast before the null check, so the toast appears even when
        // the page is about to open.
        n2o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Toast.makeText(D24.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (ntol == null) {
                    // ntol is set during parsing, so until then a tap only shows the toast.
                    return;
                }
                // The link is handed over through shared preferences, not through the intent.
                // apply updates the in-memory preferences at once, so a read of B_Url from the
                // same file in this process sees the new value, even though the disk write happens
                // later.
                editor.putString("B_Url", String.valueOf(ntol));
                editor.apply();
                Intent browserIntent = new Intent(D24.this, B.class);//Opening the page that shows the B_Url link.
                startActivity(browserIntent);
            }
        });

        //Showing a banner ad unless ads are set to be hidden.
        if (!Objects.equals(S.adv, "Hide")) {
            // The banner is built in code and added to the add24 container. Its unit id comes from
            // S.midb1.
            RelativeLayout adContainer = findViewById(R.id.add24);
            AdView mAdView = new AdView(this);
            // SMART_BANNER lets the ad library choose a banner height that fits the screen's
            // width.
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb1);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // Setting the container GONE removes it from the layout, so it takes up no space.
            d24adl = findViewById(R.id.add24);
            d24adl.setVisibility(View.GONE);
        }
        bn21i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation turns a null part into the text null, so the value passed
                // to String.valueOf is never null, and every link still goes through the check in
                // download.
                editor.putString("F_Url", String.valueOf(M2.t2dl + M2.t210 + S.endurl));
                editor.apply();
                download();
            }
        });
        // Tiles 2 to 17 use the ntdl1 prefix with td1 to td16; tile K uses td(K-1). For example,
        // bn25i stores ntdl1 + td4 + S.endurl.
        bn22i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td1 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn23i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td2 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn24i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td3 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn25i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td4 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn26i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td5 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn27i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td6 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn28i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td7 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn29i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td8 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn210i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td9 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn211i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td10 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn212i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td11 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn213i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td12 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn214i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td13 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn215i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td14 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn216i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td15 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn217i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl1 + td16 + S.endurl));
                editor.apply();
                download();
            }
        });
        // From tile 18 on, the prefix changes to ntdl2: bn218i uses td17 and bn234i uses td33,
        // which makes 17 tiles on this prefix against 16 on ntdl1.
        bn218i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td17 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn219i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td18 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn220i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td19 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn221i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td20 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn222i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td21 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn223i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td22 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn224i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td23 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn225i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td24 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn226i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td25 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn227i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td26 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn228i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td27 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn229i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td28 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn230i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td29 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn231i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td30 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn232i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td31 + S.endurl));
                editor.apply();
                download();
            }
        });
        bn233i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td32 + S.endurl));
                editor.apply();
                download();
            }
        });
        // Last tile: ntdl2 with td33, the final name key ND133.
        bn234i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(ntdl2 + td33 + S.endurl));
                editor.apply();
                download();
            }
        });
    } //Ending the onCreate method.

    /**
     * Every tile click applies F_Url just before it calls this method, so the read sees the value
     * that was just written. No other state is passed between the click and the check.
     */
    public void download() {
        SharedPreferences sharedPreferences = getSharedPreferences("Fetchv", Context.MODE_PRIVATE);
        // The result is stored in the field before it is checked, so flink can hold a link that
        // was turned away.
        flink = sharedPreferences.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            // Example: before the fetch ends, ntdl1 and td1 are null, so tile 2 builds "nullnull"
            // followed by S.endurl. That text has no http or https scheme, so the method stops
            // here.
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // D gets the link as the URL extra, not through preferences.
        Intent intent = new Intent(this, D.class);
        intent.putExtra("URL", flink);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity only; the back press returns to whatever activity sits below it
        // in the task.
        finish();
    }

    /**
     * An inner class, not a static one, so onPostExecute can assign the activity's fields and
     * views directly. The lint warning about holding the outer activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Only strings[0] is used, and it is written back into the static S.d24. That is the
            // same value onCreate passed in, so S.d24 and the address fetched stay equal.
            S.d24 = strings[0];
            //Create an H to fetch the data
            H networkService = new H();
            // Runs off the main thread. Whatever GetHTTPData returns goes to onPostExecute
            // unchanged, and a null result skips all parsing there.
            return networkService.GetHTTPData(S.d24);
        }

        /**
         * Runs on the main thread, so it may update the views directly.
         */
        @Override
        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {

            // On a null body nothing changes: tiles 2 to 34 keep their layout defaults, and every
            // click on them keeps ending in the Loading toast.
            if (stream != null) {
                try {
                    //Get the full HTTP Data as JSONObject
                    JSONObject reader = new JSONObject(stream);
                    // Each key is read with get and then cast. A missing key throws JSONException,
                    // and a value that is not a string, JSON null included, throws
                    // ClassCastException. Fields are set one at a time, so a failure leaves the
                    // earlier fields set and the later ones null. For example, if NTDL1 is
                    // missing, td1 to td33 and ntol are kept but both prefixes stay null, so the
                    // tile links are still turned away while the header works.
                    td1 = (String) reader.get("ND11");
                    td2 = (String) reader.get("ND12");
                    td3 = (String) reader.get("ND13");
                    td4 = (String) reader.get("ND14");
                    td5 = (String) reader.get("ND15");
                    td6 = (String) reader.get("ND16");
                    td7 = (String) reader.get("ND17");
                    td8 = (String) reader.get("ND18");
                    td9 = (String) reader.get("ND19");
                    td10 = (String) reader.get("ND110");
                    td11 = (String) reader.get("ND111");
                    td12 = (String) reader.get("ND112");
                    td13 = (String) reader.get("ND113");
                    td14 = (String) reader.get("ND114");
                    td15 = (String) reader.get("ND115");
                    td16 = (String) reader.get("ND116");
                    td17 = (String) reader.get("ND117");
                    td18 = (String) reader.get("ND118");
                    td19 = (String) reader.get("ND119");
                    td20 = (String) reader.get("ND120");
                    td21 = (String) reader.get("ND121");
                    td22 = (String) reader.get("ND122");
                    td23 = (String) reader.get("ND123");
                    td24 = (String) reader.get("ND124");
                    td25 = (String) reader.get("ND125");
                    td26 = (String) reader.get("ND126");
                    td27 = (String) reader.get("ND127");
                    td28 = (String) reader.get("ND128");
                    td29 = (String) reader.get("ND129");
                    td30 = (String) reader.get("ND130");
                    td31 = (String) reader.get("ND131");
                    td32 = (String) reader.get("ND132");
                    td33 = (String) reader.get("ND133");
                    // ntol is set before the prefixes and image addresses, so the header link can
                    // work even if one of those later keys fails.
                    ntol = (String) reader.get("NTO");
                    // ntdl1 and ntdl2 are not read again here; the click handlers combine them
                    // with the td fields only when a tile is tapped.
                    ntdl1 = (String) reader.get("NTDL1");
                    ntdl2 = (String) reader.get("NTDL2");
                    // The image keys are read last. A failure among them still leaves every name,
                    // prefix and the header link in place, but no caption or image below is set.
                    n21iu = (String) reader.get("N21IU");
                    n22iu = (String) reader.get("N22IU");
                    n23iu = (String) reader.get("N23IU");
                    n24iu = (String) reader.get("N24IU");
                    n25iu = (String) reader.get("N25IU");
                    n26iu = (String) reader.get("N26IU");
                    n27iu = (String) reader.get("N27IU");
                    n28iu = (String) reader.get("N28IU");
                    n29iu = (String) reader.get("N29IU");
                    n210iu = (String) reader.get("N210IU");
                    n211iu = (String) reader.get("N211IU");
                    n212iu = (String) reader.get("N212IU");
                    n213iu = (String) reader.get("N213IU");
                    n214iu = (String) reader.get("N214IU");
                    n215iu = (String) reader.get("N215IU");
                    n216iu = (String) reader.get("N216IU");
                    n217iu = (String) reader.get("N217IU");
                    n218iu = (String) reader.get("N218IU");
                    n219iu = (String) reader.get("N219IU");
                    n220iu = (String) reader.get("N220IU");
                    n221iu = (String) reader.get("N221IU");
                    n222iu = (String) reader.get("N222IU");
                    n223iu = (String) reader.get("N223IU");
                    n224iu = (String) reader.get("N224IU");
                    n225iu = (String) reader.get("N225IU");
                    n226iu = (String) reader.get("N226IU");
                    n227iu = (String) reader.get("N227IU");
                    n228iu = (String) reader.get("N228IU");
                    n229iu = (String) reader.get("N229IU");
                    n230iu = (String) reader.get("N230IU");
                    n231iu = (String) reader.get("N231IU");
                    n232iu = (String) reader.get("N232IU");
                    n233iu = (String) reader.get("N233IU");
                    //Setting Names and images.
                    bn22t.setText(String.valueOf(td1));
                    // Captions change only after every key has parsed. Picasso loads each image
                    // asynchronously, and a null address loads nothing. An address Picasso rejects
                    // throws IllegalArgumentException at this point, which is caught below, so the
                    // tiles after it keep their layout captions and images.
                    Picasso.get().load(n21iu).into(bn22i);
                    bn23t.setText(String.valueOf(td2));
                    Picasso.get().load(n22iu).into(bn23i);
                    bn24t.setText(String.valueOf(td3));
                    Picasso.get().load(n23iu).into(bn24i);
                    bn25t.setText(String.valueOf(td4));
                    Picasso.get().load(n24iu).into(bn25i);
                    bn26t.setText(String.valueOf(td5));
                    Picasso.get().load(n25iu).into(bn26i);
                    bn27t.setText(String.valueOf(td6));
                    Picasso.get().load(n26iu).into(bn27i);
                    bn28t.setText(String.valueOf(td7));
                    Picasso.get().load(n27iu).into(bn28i);
                    bn29t.setText(String.valueOf(td8));
                    Picasso.get().load(n28iu).into(bn29i);
                    bn210t.setText(String.valueOf(td9));
                    Picasso.get().load(n29iu).into(bn210i);
                    bn211t.setText(String.valueOf(td10));
                    Picasso.get().load(n210iu).into(bn211i);
                    bn212t.setText(String.valueOf(td11));
                    Picasso.get().load(n211iu).into(bn212i);
                    bn213t.setText(String.valueOf(td12));
                    Picasso.get().load(n212iu).into(bn213i);
                    bn214t.setText(String.valueOf(td13));
                    Picasso.get().load(n213iu).into(bn214i);
                    bn215t.setText(String.valueOf(td14));
                    Picasso.get().load(n214iu).into(bn215i);
                    bn216t.setText(String.valueOf(td15));
                    Picasso.get().load(n215iu).into(bn216i);
                    bn217t.setText(String.valueOf(td16));
                    Picasso.get().load(n216iu).into(bn217i);
                    // From here on the captions are the names whose tile links use the ntdl2
                    // prefix.
                    bn218t.setText(String.valueOf(td17));
                    Picasso.get().load(n217iu).into(bn218i);
                    bn219t.setText(String.valueOf(td18));
                    Picasso.get().load(n218iu).into(bn219i);
                    bn220t.setText(String.valueOf(td19));
                    Picasso.get().load(n219iu).into(bn220i);
                    bn221t.setText(String.valueOf(td20));
                    Picasso.get().load(n220iu).into(bn221i);
                    bn222t.setText(String.valueOf(td21));
                    Picasso.get().load(n221iu).into(bn222i);
                    bn223t.setText(String.valueOf(td22));
                    Picasso.get().load(n222iu).into(bn223i);
                    bn224t.setText(String.valueOf(td23));
                    Picasso.get().load(n223iu).into(bn224i);
                    bn225t.setText(String.valueOf(td24));
                    Picasso.get().load(n224iu).into(bn225i);
                    bn226t.setText(String.valueOf(td25));
                    Picasso.get().load(n225iu).into(bn226i);
                    bn227t.setText(String.valueOf(td26));
                    Picasso.get().load(n226iu).into(bn227i);
                    bn228t.setText(String.valueOf(td27));
                    Picasso.get().load(n227iu).into(bn228i);
                    bn229t.setText(String.valueOf(td28));
                    Picasso.get().load(n228iu).into(bn229i);
                    bn230t.setText(String.valueOf(td29));
                    Picasso.get().load(n229iu).into(bn230i);
                    bn231t.setText(String.valueOf(td30));
                    Picasso.get().load(n230iu).into(bn231i);
                    bn232t.setText(String.valueOf(td31));
                    Picasso.get().load(n231iu).into(bn232i);
                    bn233t.setText(String.valueOf(td32));
                    Picasso.get().load(n232iu).into(bn233i);
                    // Last tile: caption td33 and image n233iu, which ends the one-to-one pairing
                    // of tiles 2 to 34 with the 33 parsed names and addresses.
                    bn234t.setText(String.valueOf(td33));
                    Picasso.get().load(n233iu).into(bn234i);
                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Something went wrong!
                    e.printStackTrace();
                }
            }
        }
    }
}
