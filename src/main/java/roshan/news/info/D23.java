/*
 * Shows a screen of 32 tiles, each a title with an image, plus a heading and a tappable label;
 * tapping a tile image builds a web address and opens D with it. The heading and tile 1 come
 * straight from static fields of M2, while onCreate starts ProcessJSON, which fetches JSON through
 * H on a worker thread and then, on the main thread, fills the shared title, image-link and prefix
 * fields and paints tiles 2 to 32. Each image listener reads those fields only when tapped, joins
 * prefix, title and S.endurl, and hands the result to download() through the "Fetchv" preferences
 * key "F_Url". download() opens D only for an http or https address. A banner ad is added unless
 * S.adv is exactly "Hide".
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
 * All state lives in public fields that onCreate, the click listeners and ProcessJSON read and
 * write, so every one of them runs on the main thread except the network fetch.
 */
@SuppressWarnings("CanBeFinal")
public class D23 extends Activity {

    /**
     * Handle on the "Fetchv" preferences file; the same file is read again in download() to pick
     * up the link a listener has just stored.
     */
    public SharedPreferences preferences;
    public TextView j2t;
    public TextView j2o;
    /**
     * td1 to td31 are the titles read from keys "JD11" to "JD131", j21iu to j231iu the image links
     * from "J21IU" to "J231IU", j2dl1 and j2dl2 the two link prefixes, j2ol the link opened from
     * j2o, and flink the last link read by download(). All stay null until the JSON has been
     * parsed.
     */
    public String j2ol,flink,j2dl1,j2dl2, td1,td2,td3,td4,td5,td6,td7,td8,td9,td10,td11,td12,td13,td14,td15,td16,td17,td18,td19,td20,td21,td22,td23,td24,td25,td26,td27,td28,td29,td30,td31,j21iu,j22iu,j23iu,j24iu,j25iu,j26iu,j27iu,j28iu,j29iu,j210iu,j211iu,j212iu,j213iu,j214iu,j215iu,j216iu,j217iu,j218iu,j219iu,j220iu,j221iu,j222iu,j223iu,j224iu,j225iu,j226iu,j227iu,j228iu,j229iu,j230iu,j231iu;
    /**
     * Tiles 1 to 32 as title and image pairs. Tile 1 is filled from M2 in onCreate; tile k for k
     * from 2 to 32 shows td(k-1) and image j2(k-1)iu, so tile 5 shows td4 and j24iu.
     */
    public TextView bj21t;  public ImageView bj21i;
    public TextView bj22t;  public ImageView bj22i;
    public TextView bj23t;  public ImageView bj23i;
    public TextView bj24t;  public ImageView bj24i;
    public TextView bj25t;  public ImageView bj25i;
    public TextView bj26t;  public ImageView bj26i;
    public TextView bj27t;  public ImageView bj27i;
    public TextView bj28t;  public ImageView bj28i;
    public TextView bj29t;  public ImageView bj29i;
    public TextView bj210t;  public ImageView bj210i;
    public TextView bj211t;  public ImageView bj211i;
    public TextView bj212t;  public ImageView bj212i;
    public TextView bj213t;  public ImageView bj213i;
    public TextView bj214t;  public ImageView bj214i;
    public TextView bj215t;  public ImageView bj215i;
    public TextView bj216t;  public ImageView bj216i;
    public TextView bj217t;  public ImageView bj217i;
    public TextView bj218t;  public ImageView bj218i;
    public TextView bj219t;  public ImageView bj219i;
    public TextView bj220t;  public ImageView bj220i;
    public TextView bj221t;  public ImageView bj221i;
    public TextView bj222t;  public ImageView bj222i;
    public TextView bj223t;  public ImageView bj223i;
    public TextView bj224t;  public ImageView bj224i;
    public TextView bj225t;  public ImageView bj225i;
    public TextView bj226t;  public ImageView bj226i;
    public TextView bj227t;  public ImageView bj227i;
    public TextView bj228t;  public ImageView bj228i;
    public TextView bj229t;  public ImageView bj229i;
    public TextView bj230t;  public ImageView bj230i;
    public TextView bj231t;  public ImageView bj231i;
    public TextView bj232t;  public ImageView bj232i;
    /**
     * Blink animation, loaded in onCreate; the shown code does not start it on any view.
     */
    public Animation aj2o;
    /**
     * Assigned only on the branch that hides the ad container; on the ad branch it stays null.
     */
    public RelativeLayout d23adl;
    /**
     * One editor shared by every click listener; each put is followed by apply(), so the in-memory
     * preferences hold the value before download() reads it.
     */
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.d23);
        // Private mode keeps the file to this app; the listeners and download() all use this same
        // "Fetchv" file.
        preferences = getSharedPreferences("Fetchv", Context.MODE_PRIVATE);
// execute async task
        new ProcessJSON().execute(S.d23);
        // The editor is created after the task starts, which is harmless because only the click
        // listeners use it.
        editor = preferences.edit();
        // link to id
        j2t = findViewById(R.id.d23tit);
        j2o = findViewById(R.id.d23mo);

        // Each tile's title and image view is linked here; an id missing from R.layout.d23 would
        // leave that field null and make its later setText or listener call throw.
        bj21t = findViewById(R.id.tj21);
        bj21i = findViewById(R.id.ij21);
        bj22t = findViewById(R.id.tj22);
        bj22i = findViewById(R.id.ij22);
        bj23t = findViewById(R.id.tj23);
        bj23i = findViewById(R.id.ij23);
        bj24t = findViewById(R.id.tj24);
        bj24i = findViewById(R.id.ij24);
        bj25t = findViewById(R.id.tj25);
        bj25i = findViewById(R.id.ij25);
        bj26t = findViewById(R.id.tj26);
        bj26i = findViewById(R.id.ij26);
        bj27t = findViewById(R.id.tj27);
        bj27i = findViewById(R.id.ij27);
        bj28t = findViewById(R.id.tj28);
        bj28i = findViewById(R.id.ij28);
        bj29t = findViewById(R.id.tj29);
        bj29i = findViewById(R.id.ij29);
        bj210t = findViewById(R.id.tj210);
        bj210i = findViewById(R.id.ij210);
        bj211t = findViewById(R.id.tj211);
        bj211i = findViewById(R.id.ij211);
        bj212t = findViewById(R.id.tj212);
        bj212i = findViewById(R.id.ij212);
        bj213t = findViewById(R.id.tj213);
        bj213i = findViewById(R.id.ij213);
        bj214t = findViewById(R.id.tj214);
        bj214i = findViewById(R.id.ij214);
        bj215t = findViewById(R.id.tj215);
        bj215i = findViewById(R.id.ij215);
        bj216t = findViewById(R.id.tj216);
        bj216i = findViewById(R.id.ij216);
        bj217t = findViewById(R.id.tj217);
        bj217i = findViewById(R.id.ij217);
        bj218t = findViewById(R.id.tj218);
        bj218i = findViewById(R.id.ij218);
        bj219t = findViewById(R.id.tj219);
        bj219i = findViewById(R.id.ij219);
        bj220t = findViewById(R.id.tj220);
        bj220i = findViewById(R.id.ij220);
        bj221t = findViewById(R.id.tj221);
        bj221i = findViewById(R.id.ij221);
        bj222t = findViewById(R.id.tj222);
        bj222i = findViewById(R.id.ij222);
        bj223t = findViewById(R.id.tj223);
        bj223i = findViewById(R.id.ij223);
        bj224t = findViewById(R.id.tj224);
        bj224i = findViewById(R.id.ij224);
        bj225t = findViewById(R.id.tj225);
        bj225i = findViewById(R.id.ij225);
        bj226t = findViewById(R.id.tj226);
        bj226i = findViewById(R.id.ij226);
        bj227t = findViewById(R.id.tj227);
        bj227i = findViewById(R.id.ij227);
        bj228t = findViewById(R.id.tj228);
        bj228i = findViewById(R.id.ij228);
        bj229t = findViewById(R.id.tj229);
        bj229i = findViewById(R.id.ij229);
        bj230t = findViewById(R.id.tj230);
        bj230i = findViewById(R.id.ij230);
        bj231t = findViewById(R.id.tj231);
        bj231i = findViewById(R.id.ij231);
        bj232t = findViewById(R.id.tj232);
        bj232i = findViewById(R.id.ij232);

        // Tile 1 and the heading come from M2 at once, so they are visible before the JSON
        // arrives; the other tiles stay as the layout defines them until then.
        j2t.setText(String.valueOf(M2.t29));
        bj21t.setText(R.string.main);
        Picasso.get()
                .load(M2.t29iu)
                .into(bj21i);

        // blinking
        aj2o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Objects.equals also covers a null S.adv, which falls to the ad branch; only the exact,
        // case-sensitive text "Hide" removes the ad area.
        if (Objects.equals(S.adv, "Hide")) {
            d23adl = findViewById(R.id.add23);
            d23adl.setVisibility(View.GONE);
        } else {
            RelativeLayout adContainer = findViewById(R.id.add23);
            // The ad view is built in code, given its size and unit id, and placed in the add23
            // container before the request is made.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb3);
            adContainer.addView(mAdView);
            // A default request with no extra targeting is sent.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Tapping the label stores j2ol under "B_Url" and opens B instead of going through
        // download().
        j2o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The toast shows on every tap, including taps before the data has loaded that
                // then do nothing more.
                Toast.makeText(D23.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (j2ol == null) {
                    return;
                }
                // The link reaches B through preferences rather than as an intent extra; apply()
                // writes it to memory at once and to disk later.
                editor.putString("B_Url", String.valueOf(j2ol));
                editor.apply();
                Intent intent = new Intent(D23.this, B.class);
                startActivity(intent);
                }
        });

        // Tile 1 needs no JSON: its link is M2.t2dl, then M2.t29 (the same value as the heading),
        // then S.endurl.
        bj21i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // String.valueOf on the already joined string adds nothing; the link is chosen
                // only when tapped, so it reflects the M2 values at that moment.
                editor.putString("F_Url", String.valueOf(M2.t2dl + M2.t29 + S.endurl));
                editor.apply();
                download();
            }
        });

        // Tiles 2 to 17 use the first prefix j2dl1 with titles td1 to td16; tapping tile 2 stores
        // j2dl1 + td1 + S.endurl.
        bj22i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Before the JSON is parsed both fields are null, and string joining turns each
                // into the text "null", giving a link that starts with "nullnull" and that
                // download() rejects.
                editor.putString("F_Url", String.valueOf(j2dl1 + td1 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj23i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td2 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj24i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td3 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj25i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td4 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj26i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td5 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj27i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td6 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj28i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td7 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj29i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td8 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj210i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td9 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj211i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td10 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj212i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td11 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj213i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td12 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj214i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td13 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj215i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td14 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj216i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td15 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj217i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl1 + td16 + S.endurl));
                editor.apply();
                download();
            }
        });
        // From tile 18 on the second prefix j2dl2 is used with titles td17 to td31; tapping tile
        // 18 stores j2dl2 + td17 + S.endurl.
        bj218i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td17 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj219i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td18 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj220i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td19 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj221i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td20 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj222i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td21 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj223i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td22 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj224i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td23 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj225i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td24 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj226i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td25 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj227i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td26 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj228i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td27 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj229i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td28 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj230i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td29 + S.endurl));
                editor.apply();
                download();
            }
        });
        bj231i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td30 + S.endurl));
                editor.apply();
                download();
            }
        });
        // The last tile, 32, pairs j2dl2 with td31, the highest title key "JD131".
        bj232i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(j2dl2 + td31 + S.endurl));
                editor.apply();
                download();
            }
        });

    }
    /**
     * An inner class, so it keeps a reference to this activity and writes its fields directly; the
     * lint warning about that and the deprecation of AsyncTask are both suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings("deprecation")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {
        /**
         * Runs on a worker thread: stores its single argument back into S.d23, then fetches
         * through H.GetHTTPData and returns the result unchanged for onPostExecute.
         */
        protected String doInBackground(String... strings) {
            S.d23=strings[0];
            String stream;
            H hh = new H();
            stream = hh.GetHTTPData(S.d23);
            return stream;
        }

        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {
            // Runs on the main thread; a null result from H leaves every field and tile as it was.
            if (stream != null) {
                try {
                    // Text that is not a JSON object throws JSONException here, before any field
                    // changes.
                    JSONObject reader = new JSONObject(stream);

                    // get() throws JSONException when a key is absent, and the cast throws
                    // ClassCastException when the value is not a string, such as a number. Every
                    // field is read before any view is touched, so if "JD15" is missing, td1 to
                    // td4 are set but no tile text changes.
                    td1 = (String) reader.get("JD11");
                    td2 = (String) reader.get("JD12");
                    td3 = (String) reader.get("JD13");
                    td4 = (String) reader.get("JD14");
                    td5 = (String) reader.get("JD15");
                    td6 = (String) reader.get("JD16");
                    td7 = (String) reader.get("JD17");
                    td8 = (String) reader.get("JD18");
                    td9 = (String) reader.get("JD19");
                    td10 = (String) reader.get("JD110");
                    td11 = (String) reader.get("JD111");
                    td12 = (String) reader.get("JD112");
                    td13 = (String) reader.get("JD113");
                    td14 = (String) reader.get("JD114");
                    td15 = (String) reader.get("JD115");
                    td16 = (String) reader.get("JD116");
                    td17 = (String) reader.get("JD117");
                    td18 = (String) reader.get("JD118");
                    td19 = (String) reader.get("JD119");
                    td20 = (String) reader.get("JD120");
                    td21 = (String) reader.get("JD121");
                    td22 = (String) reader.get("JD122");
                    td23 = (String) reader.get("JD123");
                    td24 = (String) reader.get("JD124");
                    td25 = (String) reader.get("JD125");
                    td26 = (String) reader.get("JD126");
                    td27 = (String) reader.get("JD127");
                    td28 = (String) reader.get("JD128");
                    td29 = (String) reader.get("JD129");
                    td30 = (String) reader.get("JD130");
                    td31 = (String) reader.get("JD131");

                    // The link, prefixes and image links are read only after all 31 titles, so any
                    // failure above leaves j2ol, j2dl1 and j2dl2 null and every tap except on tile
                    // 1 stays inert.
                    j2ol = (String) reader.get("J2O");
                    j2dl1 = (String) reader.get("J2DL1");
                    j2dl2= (String) reader.get("J2DL2");
                    j21iu = (String) reader.get("J21IU");
                    j22iu = (String) reader.get("J22IU");
                    j23iu = (String) reader.get("J23IU");
                    j24iu = (String) reader.get("J24IU");
                    j25iu = (String) reader.get("J25IU");
                    j26iu = (String) reader.get("J26IU");
                    j27iu = (String) reader.get("J27IU");
                    j28iu = (String) reader.get("J28IU");
                    j29iu = (String) reader.get("J29IU");
                    j210iu = (String) reader.get("J210IU");
                    j211iu= (String) reader.get("J211IU");
                    j212iu = (String) reader.get("J212IU");
                    j213iu = (String) reader.get("J213IU");
                    j214iu = (String) reader.get("J214IU");
                    j215iu = (String) reader.get("J215IU");
                    j216iu = (String) reader.get("J216IU");
                    j217iu = (String) reader.get("J217IU");
                    j218iu = (String) reader.get("J218IU");
                    j219iu = (String) reader.get("J219IU");
                    j220iu = (String) reader.get("J220IU");
                    j221iu = (String) reader.get("J221IU");
                    j222iu = (String) reader.get("J222IU");
                    j223iu = (String) reader.get("J223IU");
                    j224iu = (String) reader.get("J224IU");
                    j225iu = (String) reader.get("J225IU");
                    j226iu = (String) reader.get("J226IU");
                    j227iu = (String) reader.get("J227IU");
                    j228iu = (String) reader.get("J228IU");
                    j229iu = (String) reader.get("J229IU");
                    j230iu = (String) reader.get("J230IU");
                    j231iu = (String) reader.get("J231IU");

                    // Painting starts here and follows the offset of one: tile 2 gets td1 and
                    // image j21iu.
                    bj22t.setText(String.valueOf(td1));
                    // Picasso loads in the background and sets the image when it arrives. An empty
                    // image URL makes load() throw here, which the catch below handles too.
                    Picasso.get()
                            .load(j21iu)
                            .into(bj22i);

                    bj23t.setText(String.valueOf(td2));
                    Picasso.get()
                            .load(j22iu)
                            .into(bj23i);

                    bj24t.setText(String.valueOf(td3));
                    Picasso.get()
                            .load(j23iu)
                            .into(bj24i);

                    bj25t.setText(String.valueOf(td4));
                    Picasso.get()
                            .load(j24iu)
                            .into(bj25i);

                    bj26t.setText(String.valueOf(td5));
                    Picasso.get()
                            .load(j25iu)
                            .into(bj26i);

                    bj27t.setText(String.valueOf(td6));
                    Picasso.get()
                            .load(j26iu)
                            .into(bj27i);

                    bj28t.setText(String.valueOf(td7));
                    Picasso.get()
                            .load(j27iu)
                            .into(bj28i);

                    bj29t.setText(String.valueOf(td8));
                    Picasso.get()
                            .load(j28iu)
                            .into(bj29i);

                    bj210t.setText(String.valueOf(td9));
                    Picasso.get()
                            .load(j29iu)
                            .into(bj210i);

                    bj211t.setText(String.valueOf(td10));
                    Picasso.get()
                            .load(j210iu)
                            .into(bj211i);

                    bj212t.setText(String.valueOf(td11));
                    Picasso.get()
                            .load(j211iu)
                            .into(bj212i);

                    bj213t.setText(String.valueOf(td12));
                    Picasso.get()
                            .load(j212iu)
                            .into(bj213i);

                    bj214t.setText(String.valueOf(td13));
                    Picasso.get()
                            .load(j213iu)
                            .into(bj214i);

                    bj215t.setText(String.valueOf(td14));
                    Picasso.get()
                            .load(j214iu)
                            .into(bj215i);
                    bj216t.setText(String.valueOf(td15));
                    Picasso.get()
                            .load(j215iu)
                            .into(bj216i);

                    bj217t.setText(String.valueOf(td16));
                    Picasso.get()
                            .load(j216iu)
                            .into(bj217i);

                    // Tile 18 opens the second half, whose taps use the j2dl2 prefix; painting
                    // still just follows the td and image fields in order.
                    bj218t.setText(String.valueOf(td17));
                    Picasso.get()
                            .load(j217iu)
                            .into(bj218i);

                    bj219t.setText(String.valueOf(td18));
                    Picasso.get()
                            .load(j218iu)
                            .into(bj219i);

                    bj220t.setText(String.valueOf(td19));
                    Picasso.get()
                            .load(j219iu)
                            .into(bj220i);

                    bj221t.setText(String.valueOf(td20));
                    Picasso.get()
                            .load(j220iu)
                            .into(bj221i);

                    bj222t.setText(String.valueOf(td21));
                    Picasso.get()
                            .load(j221iu)
                            .into(bj222i);

                    bj223t.setText(String.valueOf(td22));
                    Picasso.get()
                            .load(j222iu)
                            .into(bj223i);

                    bj224t.setText(String.valueOf(td23));
                    Picasso.get()
                            .load(j223iu)
                            .into(bj224i);

                    bj225t.setText(String.valueOf(td24));
                    Picasso.get()
                            .load(j224iu)
                            .into(bj225i);

                    bj226t.setText(String.valueOf(td25));
                    Picasso.get()
                            .load(j225iu)
                            .into(bj226i);

                    bj227t.setText(String.valueOf(td26));
                    Picasso.get()
                            .load(j226iu)
                            .into(bj227i);

                    bj228t.setText(String.valueOf(td27));
                    Picasso.get()
                            .load(j227iu)
                            .into(bj228i);

                    bj229t.setText(String.valueOf(td28));
                    Picasso.get()
                            .load(j228iu)
                            .into(bj229i);

                    bj230t.setText(String.valueOf(td29));
                    Picasso.get()
                            .load(j229iu)
                            .into(bj230i);

                    bj231t.setText(String.valueOf(td30));
                    Picasso.get()
                            .load(j230iu)
                            .into(bj231i);

                    // Tile 32 gets td31 and j231iu, the last keys read; reaching this point means
                    // every field was set.
                    bj232t.setText(String.valueOf(td31));
                    Picasso.get()
                            .load(j231iu)
                            .into(bj232i);



                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Only the stack trace is logged. Fields assigned before the failing key keep
                    // their new values, while every tile keeps what it showed before; an empty
                    // image link leaves its own tile and the later ones so.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared end step of every tile's image listener: reads back the link just stored, checks it,
     * and opens D with it.
     */
    public void download(){
                    // Reads through getSharedPreferences again instead of the preferences field;
                    // within the process the same name returns the same object, so the value a
                    // listener has just applied is already visible. When nothing is stored yet the
                    // default is "".
                    flink = getSharedPreferences("Fetchv", Context.MODE_PRIVATE).getString("F_Url", "");
                    // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
                    if (!URLUtil.isNetworkUrl(flink)) {
                        // The same toast shown by the j2o label signals that the data is not
                        // ready; nothing is opened.
                        Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The checked link is passed to D as the intent extra "URL", and it also stays
                    // in preferences under "F_Url".
                    Intent intent = new Intent(this, D.class);
                    intent.putExtra("URL", flink);
                    startActivity(intent);
                }
    /**
     * Back ends this activity with finish() and does nothing else.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
