/*
 * Shows a screen of 32 tiles, each a caption with an image, plus a title and a tappable text that
 * opens B. Tile 1 and the title are filled at once from M2 fields and a string resource; tiles 2
 * to 32 wait for ProcessJSON, whose onPostExecute reads captions, image addresses and download
 * links from one JSON object. Every image tap stores its link in the "Fetchv" preferences under
 * F_Url and calls download. download reads the link back and opens D only for an http or https
 * address. Until the JSON arrives, the fields behind tiles 2 to 32 and the B link are null, so
 * those taps end in a "Loading..." toast.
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
 * Keeps every view, caption, image address and link in its own public field; tiles are paired by
 * the number in their names, with a fixed offset of one between view numbers and JSON field
 * numbers.
 */
public class D21 extends Activity {

    /**
     * e2t shows the title, e2o is the text that opens B, and be21t to be232t are the 32 tile
     * captions, each sitting with the image of the same number.
     */
    public TextView e2t, e2o, be21t, be22t, be23t, be24t, be25t,
            be26t, be27t, be28t, be29t, be210t, be211t, be212t, be213t, be214t, be215t, be216t,
            be217t, be218t, be219t, be220t, be221t, be222t, be223t, be224t, be225t, be226t, be227t,
            be228t, be229t, be230t, be231t, be232t;
    /**
     * Tile 1's image, loaded from M2.t27iu rather than from the JSON; its download link is built
     * from M2 and S fields at tap time.
     */
    public ImageView be21i;
    /**
     * Images of tiles 2 to 32; be2Ni shows the address held in e2(N-1)iu, so be22i shows e21iu and
     * be232i shows e231iu.
     */
    public ImageView be22i, be23i, be24i, be25i, be26i, be27i, be28i, be29i,
            be210i, be211i, be212i, be213i, be214i, be215i, be216i, be217i, be218i,
            be219i, be220i, be221i, be222i, be223i, be224i, be225i, be226i,
            be227i, be228i, be229i, be230i, be231i, be232i;
    /**
     * td1 to td31 are captions read from keys ED11 to ED131, and tdK goes to be2(K+1)t, e.g. td1
     * to be22t. e2ol is the address stored under B_Url when e2o is tapped. All stay null until
     * onPostExecute assigns them.
     */
    public String td1, td2, td3, td4, td5, td6, td7, td8, td9, td10,
            td11, td12, td13, td14, td15, td16, td17, td18, td19, td20, td21,
            td22, td23, td24, td25, td26, td27, td28, td29, td30, td31, e2ol;
    /**
     * Image addresses from keys E21IU to E231IU, with the same offset as the captions: e2Kiu is
     * shown in be2(K+1)i.
     */
    public String e21iu, e22iu, e23iu, e24iu, e25iu, e26iu, e27iu, e28iu, e29iu,
            e210iu, e211iu, e212iu, e213iu, e214iu, e215iu, e216iu, e217iu, e218iu, e219iu,
            e220iu, e221iu, e222iu, e223iu, e224iu, e225iu, e226iu, e227iu, e228iu, e229iu,
            e230iu, e231iu;
    /**
     * Download links from keys E21DL to E231DL; tapping be2(K+1)i passes e2Kdl to download. They
     * are assigned only after all tiles are filled, so a null one reaches the preferences as the
     * text "null".
     */
    public String e21dl, e22dl, e23dl, e24dl, e25dl, e26dl, e27dl, e28dl, e29dl,
            e210dl, e211dl, e212dl, e213dl, e214dl, e215dl, e216dl, e217dl, e218dl,
            e219dl, e220dl, e221dl, e222dl, e223dl, e224dl, e225dl, e226dl, e227dl,
            e228dl, e229dl, e230dl, e231dl;
    /**
     * Opened by the same name "Fetchv" here and in download, so the listeners and download read
     * and write one store.
     */
    public SharedPreferences preferences;
    /**
     * Created once in onCreate and shared by every listener; each put is followed by apply before
     * download reads the value back.
     */
    public SharedPreferences.Editor editor;
    public Animation ae2o;

    /**
     * Assigned only in the branch that hides the ad container; it stays null when the banner is
     * shown.
     */
    public RelativeLayout d21adl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.d21);
        // The preferences must be opened before the editor is taken from them a few lines down.
        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);

        // The task starts before the views are looked up, yet onPostExecute runs on the main
        // thread only after onCreate returns, so every view it writes to is bound by then. The
        // argument is whatever S.d21 holds at this moment.
        new ProcessJSON().execute(S.d21);
        editor = preferences.edit();
        // A view missing from R.layout.d21 leaves its field null, and the setText, Picasso or
        // listener call that uses it later throws.
        e2t = findViewById(R.id.d21tit);
        e2o = findViewById(R.id.d21mo);
        be21t = findViewById(R.id.te21);
        be21i = findViewById(R.id.ie21);
        be22t = findViewById(R.id.te22);
        be22i = findViewById(R.id.ie22);
        be23t = findViewById(R.id.te23);
        be23i = findViewById(R.id.ie23);
        be24t = findViewById(R.id.te24);
        be24i = findViewById(R.id.ie24);
        be25t = findViewById(R.id.te25);
        be25i = findViewById(R.id.ie25);
        be26t = findViewById(R.id.te26);
        be26i = findViewById(R.id.ie26);
        be27t = findViewById(R.id.te27);
        be27i = findViewById(R.id.ie27);
        be28t = findViewById(R.id.te28);
        be28i = findViewById(R.id.ie28);
        be29t = findViewById(R.id.te29);
        be29i = findViewById(R.id.ie29);
        be210t = findViewById(R.id.te210);
        be210i = findViewById(R.id.ie210);
        be211t = findViewById(R.id.te211);
        be211i = findViewById(R.id.ie211);
        be212t = findViewById(R.id.te212);
        be212i = findViewById(R.id.ie212);
        be213t = findViewById(R.id.te213);
        be213i = findViewById(R.id.ie213);
        be214t = findViewById(R.id.te214);
        be214i = findViewById(R.id.ie214);
        be215t = findViewById(R.id.te215);
        be215i = findViewById(R.id.ie215);
        be216t = findViewById(R.id.te216);
        be216i = findViewById(R.id.ie216);
        be217t = findViewById(R.id.te217);
        be217i = findViewById(R.id.ie217);
        be218t = findViewById(R.id.te218);
        be218i = findViewById(R.id.ie218);
        be219t = findViewById(R.id.te219);
        be219i = findViewById(R.id.ie219);
        be220t = findViewById(R.id.te220);
        be220i = findViewById(R.id.ie220);
        be221t = findViewById(R.id.te221);
        be221i = findViewById(R.id.ie221);
        be222t = findViewById(R.id.te222);
        be222i = findViewById(R.id.ie222);
        be223t = findViewById(R.id.te223);
        be223i = findViewById(R.id.ie223);
        be224t = findViewById(R.id.te224);
        be224i = findViewById(R.id.ie224);
        be225t = findViewById(R.id.te225);
        be225i = findViewById(R.id.ie225);
        be226t = findViewById(R.id.te226);
        be226i = findViewById(R.id.ie226);
        be227t = findViewById(R.id.te227);
        be227i = findViewById(R.id.ie227);
        be228t = findViewById(R.id.te228);
        be228i = findViewById(R.id.ie228);
        be229t = findViewById(R.id.te229);
        be229i = findViewById(R.id.ie229);
        be230t = findViewById(R.id.te230);
        be230i = findViewById(R.id.ie230);
        be231t = findViewById(R.id.te231);
        be231i = findViewById(R.id.ie231);
        be232t = findViewById(R.id.te232);
        be232i = findViewById(R.id.ie232);

        // String.valueOf shows a null M2.t27 as the text "null" rather than an empty title.
        e2t.setText(String.valueOf(M2.t27));
        // Tile 1's caption is a fixed string resource, not data from the JSON.
        be21t.setText(R.string.main);
        // Picasso loads the image in the background and sets it on be21i when it arrives; onCreate
        // does not wait for it.
        Picasso.get().load(M2.t27iu)
                .into(be21i);

        ae2o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Objects.equals accepts a null S.adv; any value other than exactly "Hide", null included,
        // shows the banner.
        if (!Objects.equals(S.adv, "Hide")) {
            RelativeLayout adContainer = findViewById(R.id.add21);
            // The banner is built in code and added to the add21 container with the unit id from
            // S.midb2; SMART_BANNER sizes it to the screen width.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb2);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // GONE rather than INVISIBLE, so the empty ad container takes no space in the layout.
            d21adl = findViewById(R.id.add21);
            d21adl.setVisibility(View.GONE);
        }

        e2o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast shows on every tap, including when the page then opens.
                Toast.makeText(D21.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (e2ol == null) {
                    return;
                }
                // The address is handed over only through the "Fetchv" preferences under B_Url;
                // the Intent carries no extras.
                editor.putString("B_Url", String.valueOf(e2ol));
                editor.apply();
                Intent intent = new Intent(D21.this, B.class);
                startActivity(intent);
            }
        });

        // Tile 1's link is the concatenation M2.t2dl + M2.t27 + S.endurl. A null part becomes the
        // text "null" inside it; a null M2.t2dl makes the link start with "null", which download
        // turns away as not an http or https address.
        be21i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(M2.t2dl + M2.t27 + S.endurl));
                editor.apply();
                download();
            }
        });

        // Tiles 2 to 32 follow one pattern with an offset of one: image be2Ni sends e2(N-1)dl.
        // Before onPostExecute sets the field, String.valueOf turns the null into "null", which
        // download rejects.
        be22i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e21dl));
                // apply must come before download, which takes no argument and reads F_Url back
                // from the preferences.
                editor.apply();
                download();
            }
        });

        be23i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e22dl));
                editor.apply();
                download();
            }
        });

        be24i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e23dl));
                editor.apply();
                download();
            }
        });

        be25i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e24dl));
                editor.apply();
                download();
            }
        });

        be26i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e25dl));
                editor.apply();
                download();
            }
        });

        be27i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e26dl));
                editor.apply();
                download();
            }
        });

        be28i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e27dl));
                editor.apply();
                download();
            }
        });

        be29i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e28dl));
                editor.apply();
                download();
            }
        });

        be210i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e29dl));
                editor.apply();
                download();
            }
        });

        be211i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e210dl));
                editor.apply();
                download();
            }
        });

        be212i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e211dl));
                editor.apply();
                download();
            }
        });

        // As for every tile here, the pair is image be213i and link e212dl, read from key E212DL.
        be213i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e212dl));
                editor.apply();
                download();
            }
        });

        be214i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e213dl));
                editor.apply();
                download();
            }
        });

        be215i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e214dl));
                editor.apply();
                download();
            }
        });

        be216i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e215dl));
                editor.apply();
                download();
            }
        });

        be217i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e216dl));
                editor.apply();
                download();
            }
        });

        be218i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e217dl));
                editor.apply();
                download();
            }
        });

        be219i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e218dl));
                editor.apply();
                download();
            }
        });

        be220i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e219dl));
                editor.apply();
                download();
            }
        });

        be221i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e220dl));
                editor.apply();
                download();
            }
        });

        be222i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e221dl));
                editor.apply();
                download();
            }
        });

        be223i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e222dl));
                editor.apply();
                download();
            }
        });

        be224i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e223dl));
                editor.apply();
                download();
            }
        });

        be225i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e224dl));
                editor.apply();
                download();
            }
        });

        be226i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e225dl));
                editor.apply();
                download();
            }
        });

        be227i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e226dl));
                editor.apply();
                download();
            }
        });

        be228i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e227dl));
                editor.apply();
                download();
            }
        });

        be229i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e228dl));
                editor.apply();
                download();
            }
        });

        be230i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e229dl));
                editor.apply();
                download();
            }
        });

        be231i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e230dl));
                editor.apply();
                download();
            }
        });

        // The last tile: be232i sends e231dl, the highest link key, E231DL, read in onPostExecute.
        be232i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editor.putString("F_Url", String.valueOf(e231dl));
                editor.apply();
                download();
            }
        });
    }

    /**
     * Holds the last link read by download, whether or not it was accepted.
     */
    public String flink;

    /**
     * Opens D with the stored link as the "URL" extra. Callers must first store the link under
     * F_Url, since the method reads nothing else.
     */
    public void download() {
        // apply() updates the in-memory preferences at once even though the disk write is
        // deferred. That is why the value just put is the one read here.
        flink = getSharedPreferences("Fetchv", MODE_PRIVATE).getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // D gets the address only as this "URL" extra; the preferences keep it under F_Url as
        // well.
        Intent download = new Intent(this, D.class);
        download.putExtra("URL", flink);

        startActivity(download);
    }

    /**
     * Back finishes this activity; a ProcessJSON still running is not cancelled, and its
     * onPostExecute still runs on the finished activity's views.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A non-static inner task, so onPostExecute writes straight into this activity's fields and
     * views.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread; it writes its argument back to S.d21 and fetches that address
         * through H.GetHTTPData, passing the result on unchanged.
         */
        @Override
        protected String doInBackground(String... strings) {
            S.d21 = strings[0];
            H hh = new H();
            String sh;
            sh = hh.GetHTTPData(S.d21);
            return sh;
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {

            // A null body means nothing is parsed; every JSON field stays null and taps on tiles 2
            // to 32 keep ending in "Loading...".
            if (stream != null) {
                try {

                    // Get the full HTTP Data as JSONObject
                    JSONObject reader = new JSONObject(stream);
                    // get throws JSONException for a missing key, and the String cast throws
                    // ClassCastException for a number, boolean or JSON null; either one ends the
                    // block, so fields before the failing key keep their values and the rest stay
                    // null.
                    td1 = (String) reader.get("ED11");
                    td2 = (String) reader.get("ED12");
                    td3 = (String) reader.get("ED13");
                    td4 = (String) reader.get("ED14");
                    td5 = (String) reader.get("ED15");
                    td6 = (String) reader.get("ED16");
                    td7 = (String) reader.get("ED17");
                    td8 = (String) reader.get("ED18");
                    td9 = (String) reader.get("ED19");
                    td10 = (String) reader.get("ED110");
                    td11 = (String) reader.get("ED111");
                    td12 = (String) reader.get("ED112");
                    td13 = (String) reader.get("ED113");
                    td14 = (String) reader.get("ED114");
                    td15 = (String) reader.get("ED115");
                    td16 = (String) reader.get("ED116");
                    td17 = (String) reader.get("ED117");
                    td18 = (String) reader.get("ED118");
                    td19 = (String) reader.get("ED119");
                    td20 = (String) reader.get("ED120");
                    td21 = (String) reader.get("ED121");
                    td22 = (String) reader.get("ED122");
                    td23 = (String) reader.get("ED123");
                    td24 = (String) reader.get("ED124");
                    td25 = (String) reader.get("ED125");
                    td26 = (String) reader.get("ED126");
                    td27 = (String) reader.get("ED127");
                    td28 = (String) reader.get("ED128");
                    td29 = (String) reader.get("ED129");
                    td30 = (String) reader.get("ED130");
                    td31 = (String) reader.get("ED131");

                    // e2ol is read before any tile is filled, so the B link works even if a later
                    // step fails.
                    e2ol = (String) reader.get("E2O");

                    // Image addresses are all read before any image is loaded, so a missing or
                    // non-string key stops the block before any tile changes.
                    e21iu = (String) reader.get("E21IU");
                    e22iu = (String) reader.get("E22IU");
                    e23iu = (String) reader.get("E23IU");
                    e24iu = (String) reader.get("E24IU");
                    e25iu = (String) reader.get("E25IU");
                    e26iu = (String) reader.get("E26IU");
                    e27iu = (String) reader.get("E27IU");
                    e28iu = (String) reader.get("E28IU");
                    e29iu = (String) reader.get("E29IU");
                    e210iu = (String) reader.get("E210IU");
                    e211iu = (String) reader.get("E211IU");
                    e212iu = (String) reader.get("E212IU");
                    e213iu = (String) reader.get("E213IU");
                    e214iu = (String) reader.get("E214IU");
                    e215iu = (String) reader.get("E215IU");
                    e216iu = (String) reader.get("E216IU");
                    e217iu = (String) reader.get("E217IU");
                    e218iu = (String) reader.get("E218IU");
                    e219iu = (String) reader.get("E219IU");
                    e220iu = (String) reader.get("E220IU");
                    e221iu = (String) reader.get("E221IU");
                    e222iu = (String) reader.get("E222IU");
                    e223iu = (String) reader.get("E223IU");
                    e224iu = (String) reader.get("E224IU");
                    e225iu = (String) reader.get("E225IU");
                    e226iu = (String) reader.get("E226IU");
                    e227iu = (String) reader.get("E227IU");
                    e228iu = (String) reader.get("E228IU");
                    e229iu = (String) reader.get("E229IU");
                    e230iu = (String) reader.get("E230IU");
                    e231iu = (String) reader.get("E231IU");

                    // Captions and images go in pairs: caption tdK into be2(K+1)t and image e2Kiu
                    // into be2(K+1)i. Each Picasso call returns at once and sets its image when
                    // the download finishes.
                    be22t.setText(String.valueOf(td1));

                    // Picasso's load throws IllegalArgumentException for an empty or blank
                    // address, which ends the block at this tile and leaves every later tile and
                    // every download link unset.
                    Picasso.get().load(e21iu)
                            .into(be22i);

                    be23t.setText(String.valueOf(td2));

                    Picasso.get().load(e22iu)
                            .into(be23i);

                    be24t.setText(String.valueOf(td3));

                    Picasso.get().load(e23iu)
                            .into(be24i);

                    be25t.setText(String.valueOf(td4));

                    Picasso.get().load(e24iu)
                            .into(be25i);

                    be26t.setText(String.valueOf(td5));

                    Picasso.get().load(e25iu)
                            .into(be26i);

                    be27t.setText(String.valueOf(td6));

                    Picasso.get().load(e26iu)
                            .into(be27i);

                    be28t.setText(String.valueOf(td7));

                    Picasso.get().load(e27iu)
                            .into(be28i);

                    be29t.setText(String.valueOf(td8));

                    Picasso.get().load(e28iu)
                            .into(be29i);

                    be210t.setText(String.valueOf(td9));

                    Picasso.get().load(e29iu)
                            .into(be210i);

                    be211t.setText(String.valueOf(td10));

                    Picasso.get().load(e210iu)
                            .into(be211i);

                    be212t.setText(String.valueOf(td11));

                    Picasso.get().load(e211iu)
                            .into(be212i);

                    be213t.setText(String.valueOf(td12));

                    Picasso.get().load(e212iu)
                            .into(be213i);

                    be214t.setText(String.valueOf(td13));

                    Picasso.get().load(e213iu)
                            .into(be214i);

                    be215t.setText(String.valueOf(td14));

                    Picasso.get().load(e214iu)
                            .into(be215i);

                    be216t.setText(String.valueOf(td15));

                    Picasso.get().load(e215iu)
                            .into(be216i);

                    be217t.setText(String.valueOf(td16));

                    Picasso.get().load(e216iu)
                            .into(be217i);

                    be218t.setText(String.valueOf(td17));

                    Picasso.get().load(e217iu)
                            .into(be218i);

                    be219t.setText(String.valueOf(td18));

                    Picasso.get().load(e218iu)
                            .into(be219i);

                    be220t.setText(String.valueOf(td19));

                    Picasso.get().load(e219iu)
                            .into(be220i);

                    be221t.setText(String.valueOf(td20));

                    Picasso.get().load(e220iu)
                            .into(be221i);

                    be222t.setText(String.valueOf(td21));

                    Picasso.get().load(e221iu)
                            .into(be222i);

                    be223t.setText(String.valueOf(td22));

                    Picasso.get().load(e222iu)
                            .into(be223i);

                    be224t.setText(String.valueOf(td23));

                    Picasso.get().load(e223iu)
                            .into(be224i);

                    be225t.setText(String.valueOf(td24));

                    Picasso.get().load(e224iu)
                            .into(be225i);

                    be226t.setText(String.valueOf(td25));

                    Picasso.get().load(e225iu)
                            .into(be226i);

                    be227t.setText(String.valueOf(td26));

                    Picasso.get().load(e226iu)
                            .into(be227i);

                    be228t.setText(String.valueOf(td27));

                    Picasso.get().load(e227iu)
                            .into(be228i);

                    be229t.setText(String.valueOf(td28));

                    Picasso.get().load(e228iu)
                            .into(be229i);

                    be230t.setText(String.valueOf(td29));

                    Picasso.get().load(e229iu)
                            .into(be230i);

                    be231t.setText(String.valueOf(td30));

                    Picasso.get().load(e230iu)
                            .into(be231i);

                    be232t.setText(String.valueOf(td31));

                    Picasso.get().load(e231iu)
                            .into(be232i);

                    // Download links are read last, after all tiles are drawn; if any earlier step
                    // threw, links for tiles 2 to 32 all stay null and their taps end in
                    // "Loading...".
                    e21dl = (String) reader.get("E21DL");
                    e22dl = (String) reader.get("E22DL");
                    e23dl = (String) reader.get("E23DL");
                    e24dl = (String) reader.get("E24DL");
                    e25dl = (String) reader.get("E25DL");
                    e26dl = (String) reader.get("E26DL");
                    e27dl = (String) reader.get("E27DL");
                    e28dl = (String) reader.get("E28DL");
                    e29dl = (String) reader.get("E29DL");
                    e210dl = (String) reader.get("E210DL");
                    e211dl = (String) reader.get("E211DL");
                    e212dl = (String) reader.get("E212DL");
                    e213dl = (String) reader.get("E213DL");
                    e214dl = (String) reader.get("E214DL");
                    e215dl = (String) reader.get("E215DL");
                    e216dl = (String) reader.get("E216DL");
                    e217dl = (String) reader.get("E217DL");
                    e218dl = (String) reader.get("E218DL");
                    e219dl = (String) reader.get("E219DL");
                    e220dl = (String) reader.get("E220DL");
                    e221dl = (String) reader.get("E221DL");
                    e222dl = (String) reader.get("E222DL");
                    e223dl = (String) reader.get("E223DL");
                    e224dl = (String) reader.get("E224DL");
                    e225dl = (String) reader.get("E225DL");
                    e226dl = (String) reader.get("E226DL");
                    e227dl = (String) reader.get("E227DL");
                    e228dl = (String) reader.get("E228DL");
                    e229dl = (String) reader.get("E229DL");
                    e230dl = (String) reader.get("E230DL");
                    e231dl = (String) reader.get("E231DL");

                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // The three types cover a malformed body or missing key, a value that is not a
                    // string, and Picasso's rejection of an empty image address. The exception is
                    // only printed, and the screen keeps whatever was set before it.
                    e.printStackTrace();
                }
            }
        }
    }
}
