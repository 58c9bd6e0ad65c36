/*
 * Shows a screen of 34 image-and-title tiles, a heading and a "more" button. The first tile is
 * filled at once from M2, and the other 33 are filled from a JSON object that a background task
 * fetches. onCreate binds the views, starts ProcessJSON with S.d22, sets up the ad banner and
 * attaches a click handler to each tile image and to the more button. onPostExecute copies the
 * JSON strings into the activity's fields and then writes titles and images into tiles 2 to 34. A
 * click builds a link from those fields and saves it in the preferences file "Fetchv"; download()
 * reads it back and starts D only when it is a web address, otherwise it shows a "Loading..."
 * toast.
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
 * All state lives in instance fields so that the listeners created in onCreate and the ProcessJSON
 * inner class can share it. The listeners read td, s2dl1 and s2dl2 when clicked, not when they are
 * created, so they pick up values parsed later.
 */
public class D22 extends Activity {

    public SharedPreferences preferences;  //for storing & getting data from storage
    /**
     * Created once in onCreate and reused by every click handler, each of which calls apply()
     * right after its putString.
     */
    public SharedPreferences.Editor editor; //for controlling data to storage

    /**
     * s2t is the heading and s2o the more button. bs21t through bs234t are the 34 tile titles,
     * each paired with the ImageView of the same number in the next group.
     */
    public TextView bs21t, bs22t, bs23t, bs24t, bs25t, bs26t,
            bs27t, bs28t, bs29t, bs210t, bs211t, bs212t,
            bs213t, bs214t, bs215t, bs216t, bs217t, bs218t,
            bs219t, bs220t, bs221t, bs222t, bs223t, bs224t,
            bs225t, bs226t, bs227t, bs228t, bs229t, bs230t,
            bs231t, bs232t, bs233t, bs234t, s2t, s2o;

    /**
     * Tile images. Each one also carries the click handler that builds that tile's download link,
     * so the image, not the title, is the clickable part.
     */
    public ImageView bs21i, bs22i, bs23i, bs24i, bs25i, bs26i,
            bs27i, bs28i, bs29i, bs210i, bs211i, bs212i,
            bs213i, bs214i, bs215i, bs216i, bs217i, bs218i,
            bs219i, bs220i, bs221i, bs222i, bs223i, bs224i,
            bs225i, bs226i, bs227i, bs228i, bs229i, bs230i,
            bs231i, bs232i, bs233i, bs234i;

    /**
     * Tile titles parsed from the JSON. They are shifted by one against the views: tdK is shown in
     * tile K+1 and ends that tile's download link. So td1 belongs to bs22 and td33 to bs234, and
     * tile bs21 has no td field at all.
     */
    public String td1, td2, td3, td4, td5,
            td6, td7, td8, td9, td10,
            td11, td12, td13, td14, td15,
            td16, td17, td18, td19, td20,
            td21, td22, td23, td24, td25,
            td26, td27, td28, td29, td30,
            td31, td32, td33;

    /**
     * Image URLs with the same one-step offset: s21iu goes to bs22i and s233iu to bs234i. They are
     * only handed to Picasso and never become part of a download link.
     */
    public String s21iu, s22iu, s23iu, s24iu, s25iu,
            s26iu, s27iu, s28iu, s29iu, s210iu,
            s211iu, s212iu, s213iu, s214iu, s215iu,
            s216iu, s217iu, s218iu, s219iu, s220iu,
            s221iu, s222iu, s223iu, s224iu, s225iu,
            s226iu, s227iu, s228iu, s229iu, s230iu,
            s231iu, s232iu, s233iu;


    /**
     * s2ol is the more button's target. s2dl1 prefixes the links of bs22i to bs217i (td1 to td16),
     * and s2dl2 prefixes bs218i to bs234i (td17 to td33). flink holds the last link read back by
     * download(). All four stay null until onPostExecute or download() assigns them.
     */
    public String s2ol, s2dl1, s2dl2, flink;


    /**
     * Assigned only when ads are hidden; the ad branch looks up the same container into a local
     * variable instead.
     */
    public RelativeLayout d22adl;


    public Animation as2o;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below. findViewById returns null for a missing
        // id, and the first call on that view would then throw.
        setContentView(R.layout.d22);
        // Same file name that download() opens, so the link a click handler stores here is the one
        // download() reads back.
        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);

        //fetch details data as JSON
        new ProcessJSON().execute(S.d22); //execute background task & fetch json object
        // The listeners below use this editor. They can only fire after onCreate returns, so
        // creating it after the task has started is enough.
        editor = preferences.edit();


        // Link java with XML & configuration
        s2t = findViewById(R.id.d22tit);
        // s2o is the only view whose handler starts B; its listener is attached further down.
        s2o = findViewById(R.id.d22mo);

        // Tile 1 is filled from M2 below rather than from the JSON, so it shows content before the
        // background task finishes.
        bs21t = findViewById(R.id.ts21);
        bs21i = findViewById(R.id.is21);

        bs22t = findViewById(R.id.ts22);
        bs22i = findViewById(R.id.is22);

        bs23t = findViewById(R.id.ts23);
        bs23i = findViewById(R.id.is23);

        bs24t = findViewById(R.id.ts24);
        bs24i = findViewById(R.id.is24);

        bs25t = findViewById(R.id.ts25);
        bs25i = findViewById(R.id.is25);

        bs26t = findViewById(R.id.ts26);
        bs26i = findViewById(R.id.is26);

        bs27t = findViewById(R.id.ts27);
        bs27i = findViewById(R.id.is27);

        bs28t = findViewById(R.id.ts28);
        bs28i = findViewById(R.id.is28);

        bs29t = findViewById(R.id.ts29);
        bs29i = findViewById(R.id.is29);

        bs210t = findViewById(R.id.ts210);
        bs210i = findViewById(R.id.is210);

        bs211t = findViewById(R.id.ts211);
        bs211i = findViewById(R.id.is211);

        bs212t = findViewById(R.id.ts212);
        bs212i = findViewById(R.id.is212);

        bs213t = findViewById(R.id.ts213);
        bs213i = findViewById(R.id.is213);

        bs214t = findViewById(R.id.ts214);
        bs214i = findViewById(R.id.is214);

        bs215t = findViewById(R.id.ts215);
        bs215i = findViewById(R.id.is215);

        bs216t = findViewById(R.id.ts216);
        bs216i = findViewById(R.id.is216);

        bs217t = findViewById(R.id.ts217);
        bs217i = findViewById(R.id.is217);

        bs218t = findViewById(R.id.ts218);
        bs218i = findViewById(R.id.is218);

        bs219t = findViewById(R.id.ts219);
        bs219i = findViewById(R.id.is219);

        bs220t = findViewById(R.id.ts220);
        bs220i = findViewById(R.id.is220);

        bs221t = findViewById(R.id.ts221);
        bs221i = findViewById(R.id.is221);

        bs222t = findViewById(R.id.ts222);
        bs222i = findViewById(R.id.is222);

        bs223t = findViewById(R.id.ts223);
        bs223i = findViewById(R.id.is223);

        bs224t = findViewById(R.id.ts224);
        bs224i = findViewById(R.id.is224);

        bs225t = findViewById(R.id.ts225);
        bs225i = findViewById(R.id.is225);

        bs226t = findViewById(R.id.ts226);
        bs226i = findViewById(R.id.is226);

        bs227t = findViewById(R.id.ts227);
        bs227i = findViewById(R.id.is227);

        bs228t = findViewById(R.id.ts228);
        bs228i = findViewById(R.id.is228);

        bs229t = findViewById(R.id.ts229);
        bs229i = findViewById(R.id.is229);

        bs230t = findViewById(R.id.ts230);
        bs230i = findViewById(R.id.is230);

        bs231t = findViewById(R.id.ts231);
        bs231i = findViewById(R.id.is231);

        bs232t = findViewById(R.id.ts232);
        bs232i = findViewById(R.id.is232);

        bs233t = findViewById(R.id.ts233);
        bs233i = findViewById(R.id.is233);

        bs234t = findViewById(R.id.ts234);
        bs234i = findViewById(R.id.is234);



        //set title from M2
        s2t.setText(String.valueOf(M2.t28));

        //set static text from resources
        bs21t.setText(R.string.main);

        // Tile 1's image comes from M2.t28iu. Picasso loads it asynchronously and places it in
        // bs21i when it is ready.
        Picasso.get().load(M2.t28iu)
                .into(bs21i);


        //configure blink
        as2o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);


        //advertisement
        if (!Objects.equals(S.adv, "Hide")) {
            //advertisement code
            AdView mAdView;
            // Objects.equals tolerates null, so a null S.adv counts as not "Hide" and the banner
            // is shown. The AdView is built in code and added to the add22 container instead of
            // being declared in the layout.
            RelativeLayout adContainer = findViewById(R.id.add22);
            mAdView = new AdView(this);
            // SMART_BANNER lets the ad size itself to the width of the screen.
            mAdView.setAdSize(AdSize.SMART_BANNER);
            // The ad unit id has to be set before loadAd is called; it comes from S.midb1.
            mAdView.setAdUnitId(S.midb1);
            adContainer.addView(mAdView);
            // A default request built with no extras.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // GONE collapses the container so it takes no layout space when ads are hidden.
            d22adl = findViewById(R.id.add22);
            d22adl.setVisibility(View.GONE);
        }


        //onclick more button: To open more url
        s2o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toast appears on every click, including the early return below while s2ol is
                // still null.
                Toast.makeText(D22.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (s2ol == null) {
                    return;
                }

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the value is in place before B starts. Nothing in this class
                // reads B_Url back.
                editor.putString("B_Url", String.valueOf(s2ol));
                editor.apply();

                // No extras are attached, so B gets the address only through the B_Url preference.
                Intent intent = new Intent(D22.this, B.class);
                startActivity(intent);

            }
        });


        //on click imageview: to download the file
        bs21i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tile 1's link uses M2 values instead of JSON fields, so it does not wait for the
                // task. A null M2.t2dl makes the link start with the text "null", which download()
                // rejects. A null M2.t28 only puts "null" in the middle of the link, and the link
                // still passes.
                editor.putString("F_Url", String.valueOf(M2.t2dl + M2.t28 + S.endurl));
                editor.apply();

                // download() reads F_Url back from preferences rather than taking the link as an
                // argument, so the putString and apply above must come first.
                download();

            }
        });


        bs22i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Worked case before the JSON arrives: s2dl1 and td1 are both null, so the link is
                // "null" + "null" + S.endurl and starts with "nullnull". isNetworkUrl fails and
                // download() shows the toast instead of starting D.
                editor.putString("F_Url", String.valueOf(s2dl1 + td1 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs23i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern for each following tile; only the title field changes, one step
                // behind the view number.
                editor.putString("F_Url", String.valueOf(s2dl1 + td2 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs24i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td3 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs25i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td4 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs26i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td5 + S.endurl));
                editor.apply();

                download();

            }
        });

        bs27i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td6 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs28i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td7 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs29i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td8 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs210i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td9 + S.endurl));
                editor.apply();

                download();

            }
        });

        bs211i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td10 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs212i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td11 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs213i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td12 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs214i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td13 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs215i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td14 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs216i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl1 + td15 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs217i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Last tile built on s2dl1. From bs218i onward the prefix switches to s2dl2.
                editor.putString("F_Url", String.valueOf(s2dl1 + td16 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs218i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First tile on s2dl2. All 17 tiles from bs218i to bs234i (td17 to td33) use this
                // second prefix, so a bad S2DL2 value affects only these links.
                editor.putString("F_Url", String.valueOf(s2dl2 + td17 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs219i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td18 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs220i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td19 + S.endurl));
                editor.apply();

                download();

            }
        });

        bs221i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td20 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs222i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td21 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs223i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td22 + S.endurl));
                editor.apply();

                download();

            }
        });

        bs224i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If parsing stopped at the S2DL2 key, s2dl2 is still null here. This link then
                // begins with "null" even though td23 is set, and download() shows the toast.
                editor.putString("F_Url", String.valueOf(s2dl2 + td23 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs225i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td24 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs226i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td25 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs227i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td26 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs228i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td27 + S.endurl));
                editor.apply();

                download();

            }
        });

        bs229i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td28 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs230i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td29 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs231i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td30 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs232i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td31 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs233i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putString("F_Url", String.valueOf(s2dl2 + td32 + S.endurl));
                editor.apply();

                download();

            }
        });


        bs234i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Last tile: td33 comes from the final title key, SD133.
                editor.putString("F_Url", String.valueOf(s2dl2 + td33 + S.endurl));
                editor.apply();

                download();

            }
        });


    }


    //download link forwarding method
    public void download() {

        // The name matches onCreate's preferences file. Android returns the same SharedPreferences
        // object for the same name within a process, so the value just applied is visible here.
        SharedPreferences Fetch3 = getSharedPreferences("Fetchv", MODE_PRIVATE);
        // When no tile has stored F_Url yet, the default is returned and the check below runs on
        // it.
        flink = Fetch3.getString("F_Url", "");//fetch F_Url from sharedprefs
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // D receives the link as the "URL" extra, and flink keeps the same value after this call.
        Intent intent = new Intent(D22.this, D.class);
        intent.putExtra("URL", flink); //forward URL (F_Url) to D to download
        startActivity(intent);
    }




    //Back key push finish activity
    @Override
    public void onBackPressed() {
        // Ends the activity without clearing any field or preference, so F_Url and B_Url keep
        // their last values in "Fetchv".
        finish();
    }


    //Execute background task using ASYNC class
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {

        /**
         * Runs on a worker thread, so it must not touch any view; it only produces the string.
         */
        @Override
        protected String doInBackground(String... strings) {
            String stream;
            // Writes the parameter back into the static S.d22. With the call made in onCreate,
            // this is the value it already held.
            S.d22 = strings[0];

            H hh = new H();
            // Whatever GetHTTPData returns, null included, is handed unchanged to onPostExecute.
            // That method runs on the UI thread and may therefore update the views.
            stream = hh.GetHTTPData(S.d22);
            // Return the data from specified url
            return stream;
        }


        // Parse JSON & update 'Views'
        @Override
        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {
            // Parse JSON
            if (stream != null) {
                // Runs only for a non-null stream. A null result leaves every tile after the first
                // blank and every JSON-backed field null, so those handlers keep showing the
                // toast.
                try {

                    //get json object from stream
                    JSONObject reader = new JSONObject(stream);

                    // Keys are "SD1" followed by the index: SD11 gives td1 and SD133 gives td33.
                    // Each value must be a JSON string, or the cast throws, which the catch
                    // handles like a missing key.
                    td1 = (String) reader.get("SD11");
                    td2 = (String) reader.get("SD12");
                    td3 = (String) reader.get("SD13");
                    td4 = (String) reader.get("SD14");
                    td5 = (String) reader.get("SD15");
                    td6 = (String) reader.get("SD16");
                    td7 = (String) reader.get("SD17");
                    td8 = (String) reader.get("SD18");
                    td9 = (String) reader.get("SD19");
                    td10 = (String) reader.get("SD110");
                    td11 = (String) reader.get("SD111");
                    td12 = (String) reader.get("SD112");
                    td13 = (String) reader.get("SD113");
                    td14 = (String) reader.get("SD114");
                    td15 = (String) reader.get("SD115");
                    td16 = (String) reader.get("SD116");
                    td17 = (String) reader.get("SD117");
                    td18 = (String) reader.get("SD118");
                    td19 = (String) reader.get("SD119");
                    td20 = (String) reader.get("SD120");
                    td21 = (String) reader.get("SD121");
                    td22 = (String) reader.get("SD122");
                    td23 = (String) reader.get("SD123");
                    td24 = (String) reader.get("SD124");
                    td25 = (String) reader.get("SD125");
                    td26 = (String) reader.get("SD126");
                    td27 = (String) reader.get("SD127");
                    td28 = (String) reader.get("SD128");
                    td29 = (String) reader.get("SD129");
                    td30 = (String) reader.get("SD130");
                    td31 = (String) reader.get("SD131");
                    td32 = (String) reader.get("SD132");
                    td33 = (String) reader.get("SD133");

                    // S2O is read only after all 33 titles. A missing title key therefore leaves
                    // s2ol null, and the more button keeps returning early.
                    s2ol = (String) reader.get("S2O");


                    // The two link prefixes are read next. The order of these reads decides which
                    // fields are already set when a later key fails.
                    s2dl1 = (String) reader.get("S2DL1");
                    s2dl2 = (String) reader.get("S2DL2");

                    // Image keys follow their own pattern, S2 plus the index plus IU. So S21IU
                    // lines up with SD11 and S233IU with SD133.
                    s21iu = (String) reader.get("S21IU");
                    s22iu = (String) reader.get("S22IU");
                    s23iu = (String) reader.get("S23IU");
                    s24iu = (String) reader.get("S24IU");
                    s25iu = (String) reader.get("S25IU");
                    s26iu = (String) reader.get("S26IU");
                    s27iu = (String) reader.get("S27IU");
                    s28iu = (String) reader.get("S28IU");
                    s29iu = (String) reader.get("S29IU");
                    s210iu = (String) reader.get("S210IU");
                    s211iu = (String) reader.get("S211IU");
                    s212iu = (String) reader.get("S212IU");
                    s213iu = (String) reader.get("S213IU");
                    s214iu = (String) reader.get("S214IU");
                    s215iu = (String) reader.get("S215IU");
                    s216iu = (String) reader.get("S216IU");
                    s217iu = (String) reader.get("S217IU");
                    s218iu = (String) reader.get("S218IU");
                    s219iu = (String) reader.get("S219IU");
                    s220iu = (String) reader.get("S220IU");
                    s221iu = (String) reader.get("S221IU");
                    s222iu = (String) reader.get("S222IU");
                    s223iu = (String) reader.get("S223IU");
                    s224iu = (String) reader.get("S224IU");
                    s225iu = (String) reader.get("S225IU");
                    s226iu = (String) reader.get("S226IU");
                    s227iu = (String) reader.get("S227IU");
                    s228iu = (String) reader.get("S228IU");
                    s229iu = (String) reader.get("S229IU");
                    s230iu = (String) reader.get("S230IU");
                    s231iu = (String) reader.get("S231IU");
                    s232iu = (String) reader.get("S232IU");
                    // Views are touched only after every read above has succeeded. A failure
                    // leaves all rows empty, while the fields read before the failing key keep
                    // their values. For example, a missing S2DL2 leaves td1 to td33, s2ol and
                    // s2dl1 set. The more button and tiles bs22i to bs217i can then work, while
                    // bs218i to bs234i show the toast.
                    s233iu = (String) reader.get("S233IU");


                    //set row texts and images

                    bs22t.setText(String.valueOf(td1));
                    // Rows are filled in order. An IllegalArgumentException thrown by one load
                    // call skips every later row, while the earlier rows keep their text and
                    // image.
                    Picasso.get().load(s21iu).into(bs22i);

                    bs23t.setText(String.valueOf(td2));
                    Picasso.get().load(s22iu).into(bs23i);

                    bs24t.setText(String.valueOf(td3));
                    Picasso.get().load(s23iu).into(bs24i);

                    bs25t.setText(String.valueOf(td4));
                    Picasso.get().load(s24iu).into(bs25i);

                    bs26t.setText(String.valueOf(td5));
                    Picasso.get().load(s25iu).into(bs26i);

                    bs27t.setText(String.valueOf(td6));
                    Picasso.get().load(s26iu).into(bs27i);

                    bs28t.setText(String.valueOf(td7));
                    Picasso.get().load(s27iu).into(bs28i);

                    bs29t.setText(String.valueOf(td8));
                    Picasso.get().load(s28iu).into(bs29i);

                    // The offset continues through every row: tile bs210 shows td9 and s29iu.
                    bs210t.setText(String.valueOf(td9));
                    Picasso.get().load(s29iu).into(bs210i);

                    bs211t.setText(String.valueOf(td10));
                    Picasso.get().load(s210iu).into(bs211i);

                    bs212t.setText(String.valueOf(td11));
                    Picasso.get().load(s211iu).into(bs212i);

                    bs213t.setText(String.valueOf(td12));
                    Picasso.get().load(s212iu).into(bs213i);

                    bs214t.setText(String.valueOf(td13));
                    Picasso.get().load(s213iu).into(bs214i);

                    bs215t.setText(String.valueOf(td14));
                    Picasso.get().load(s214iu).into(bs215i);

                    bs216t.setText(String.valueOf(td15));
                    Picasso.get().load(s215iu).into(bs216i);

                    bs217t.setText(String.valueOf(td16));
                    Picasso.get().load(s216iu).into(bs217i);

                    // From here on the rows hold the titles whose links use the s2dl2 prefix; only
                    // the click handlers differ, not this display code.
                    bs218t.setText(String.valueOf(td17));
                    Picasso.get().load(s217iu).into(bs218i);

                    bs219t.setText(String.valueOf(td18));
                    Picasso.get().load(s218iu).into(bs219i);

                    bs220t.setText(String.valueOf(td19));
                    Picasso.get().load(s219iu).into(bs220i);

                    bs221t.setText(String.valueOf(td20));
                    Picasso.get().load(s220iu).into(bs221i);

                    bs222t.setText(String.valueOf(td21));
                    Picasso.get().load(s221iu).into(bs222i);

                    bs223t.setText(String.valueOf(td22));
                    Picasso.get().load(s222iu).into(bs223i);

                    bs224t.setText(String.valueOf(td23));
                    Picasso.get().load(s223iu).into(bs224i);

                    bs225t.setText(String.valueOf(td24));
                    Picasso.get().load(s224iu).into(bs225i);

                    bs226t.setText(String.valueOf(td25));
                    Picasso.get().load(s225iu).into(bs226i);

                    bs227t.setText(String.valueOf(td26));
                    Picasso.get().load(s226iu).into(bs227i);

                    bs228t.setText(String.valueOf(td27));
                    Picasso.get().load(s227iu).into(bs228i);

                    bs229t.setText(String.valueOf(td28));
                    Picasso.get().load(s228iu).into(bs229i);

                    bs230t.setText(String.valueOf(td29));
                    Picasso.get().load(s229iu).into(bs230i);

                    bs231t.setText(String.valueOf(td30));
                    Picasso.get().load(s230iu).into(bs231i);

                    bs232t.setText(String.valueOf(td31));
                    Picasso.get().load(s231iu).into(bs232i);

                    bs233t.setText(String.valueOf(td32));
                    Picasso.get().load(s232iu).into(bs233i);

                    bs234t.setText(String.valueOf(td33));
                    // After this last row, every tile from bs22 to bs234 has its title set and its
                    // image requested.
                    Picasso.get().load(s233iu).into(bs234i);

                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Each of the three exceptions only logs its stack trace. No retry is made and
                    // no message is shown, so the screen stays as far as the parse and the row
                    // updates got.
                    e.printStackTrace();
                }
            }
        }
    }



}
