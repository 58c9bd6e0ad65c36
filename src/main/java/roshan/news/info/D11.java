/*
 * Shows a screen of sixteen image tiles with captions, plus a header title and a tappable link,
 * filled from a JSON object. onCreate binds the views and fills the first tile from M1 values. It
 * then shows or hides an ad container depending on S.adv and starts ProcessJSON on S.d11. When
 * that task finishes, onPostExecute fills tiles two to sixteen and stores a link string for each
 * one in fields. Tapping a tile image writes its link to the Fetchv preferences under F_Url and
 * calls download, while tapping the header link writes E1O under B_Url and opens B.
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

public class D11 extends Activity {

    /**
     * e1t and e1o are the header title and link; be11t to be116t are tile captions, each paired
     * with the ImageView of the same number in be11i to be116i.
     */
    public TextView e1t,e1o,be11t,be12t,be13t,be14t,be15t,be16t,be17t,be18t,be19t,be110t,be111t,be112t,be113t,be114t,be115t,be116t;
    /**
     * adN, eNiu and eNdl come from the JSON keys EDN, ENIU and ENDL and feed tile N+1, because
     * tile 1 is filled from M1. For example, ad1, e11iu and e11dl go to be12t and be12i. All stay
     * null until the JSON arrives.
     */
    public String ad1,ad2,ad3,ad4,ad5,ad6,ad7,ad8,ad9,ad10,ad11,ad12,ad13,ad14,ad15,e11dl,e12dl,e13dl,e14dl,e15dl,e16dl,e17dl,e18dl,e19dl,e110dl,e111dl,e112dl,e113dl,e114dl,e115dl,e11iu,e12iu,e13iu,e14iu,e15iu,e16iu,e17iu,e18iu,e19iu,e110iu,e111iu,e112iu,e113iu,e114iu,e115iu,e1ol;
    public SharedPreferences preferences;
    /**
     * Holds the last F_Url value read by download.
     */
    public String flink;
    /**
     * One editor on the Fetchv preferences, shared by every click handler below.
     */
    public SharedPreferences.Editor editor;
    public ImageView be11i, be12i, be13i,be14i,be15i,be16i, be17i, be18i, be19i, be110i,be111i,be112i,be113i,be114i,be115i, be116i;
    public Animation ae1o;
    public RelativeLayout d11adl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d11);

        e1t = findViewById(R.id.d11tit);
        e1o = findViewById(R.id.d11mo);

        // The task can start before the views below are found. onPostExecute runs on the main
        // thread, so it cannot run until onCreate has returned.
        new ProcessJSON().execute(S.d11);

        // The name Fetchv must match the one download reads from, or download would see an empty
        // link.
        preferences = this.getSharedPreferences("Fetchv", Context.MODE_PRIVATE);
        editor = preferences.edit();

        be11t = findViewById(R.id.te11);
        be11i = findViewById(R.id.ie11);
        be12t = findViewById(R.id.te12);
        be12i = findViewById(R.id.ie12);
        be13t = findViewById(R.id.te13);
        be13i = findViewById(R.id.ie13);
        be14t = findViewById(R.id.te14);
        be14i = findViewById(R.id.ie14);
        be15t = findViewById(R.id.te15);
        be15i = findViewById(R.id.ie15);
        be16t = findViewById(R.id.te16);
        be16i = findViewById(R.id.ie16);
        be17t = findViewById(R.id.te17);
        be17i = findViewById(R.id.ie17);
        be18t = findViewById(R.id.te18);
        be18i = findViewById(R.id.ie18);
        be19t = findViewById(R.id.te19);
        be19i = findViewById(R.id.ie19);
        be110t = findViewById(R.id.te110);
        be110i = findViewById(R.id.ie110);
        be111t = findViewById(R.id.te111);
        be111i = findViewById(R.id.ie111);
        be112t = findViewById(R.id.te112);
        be112i = findViewById(R.id.ie112);
        be113t = findViewById(R.id.te113);
        be113i = findViewById(R.id.ie113);
        be114t = findViewById(R.id.te114);
        be114i = findViewById(R.id.ie114);
        be115t = findViewById(R.id.te115);
        be115i = findViewById(R.id.ie115);
        be116t = findViewById(R.id.te116);
        be116i = findViewById(R.id.ie116);


        // The title and tile 1 come from M1 instead of the JSON, so they appear before the task
        // completes.
        e1t.setText(String.valueOf(M1.t17));
        be11t.setText(R.string.main);
        Picasso.get().load(M1.t17iu).into(be11i);

        ae1o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // Objects.equals treats a null S.adv as not "Hide", so the ad is created in that case too.
        if (!Objects.equals(S.adv, "Hide")) {
            RelativeLayout adContainer = findViewById(R.id.add11);
            // The AdView is built in code with unit id S.midb1 and placed inside the add11
            // container.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb1);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else
        {
            // GONE rather than INVISIBLE, so the empty container takes no layout space.
            d11adl = findViewById(R.id.add11);
            d11adl.setVisibility(View.GONE);
        }

        e1o.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The toast comes before the null check, so it appears on every tap, whether the
                // link has loaded or not.
                Toast.makeText(D11.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (e1ol == null) {
                    return;
                }
                editor.putString("B_Url", String.valueOf(e1ol));
                editor.apply();
                Intent i = new Intent(D11.this, B.class);
                startActivity(i);
            }
        });

        // Each tile handler follows the same steps: store its link under F_Url, apply, then call
        // download, which reads the value back.
        be11i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Tile 1's link is joined from M1.t1dl, M1.t17 and S.endurl instead of coming from
                // the JSON.
                editor.putString("F_Url", M1.t1dl+M1.t17+S.endurl);
                editor.apply();
                download();
            }
        });

        be12i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // String.valueOf turns a still-null field into the text "null". Before the JSON
                // loads, F_Url is therefore "null", which download rejects.
                editor.putString("F_Url", String.valueOf(e11dl));
                editor.apply();
                download();
            }
        });

        be13i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e12dl));
                editor.apply();
                download();
            }
        });

        be14i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e13dl));
                editor.apply();
                download();
            }
        });

        be15i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e14dl));
                editor.apply();
                download();
            }
        });

        be16i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e15dl));
                editor.apply();
                download();
            }
        });

        be17i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e16dl));
                editor.apply();
                download();
            }
        });

        be18i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e17dl));
                editor.apply();
                download();
            }
        });

        be19i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e18dl));
                editor.apply();
                download();
            }
        });

        be110i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e19dl));
                editor.apply();
                download();
            }
        });

        be111i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e110dl));
                editor.apply();
                download();
            }
        });

        be112i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e111dl));
                editor.apply();
                download();
            }
        });

        be113i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e112dl));
                editor.apply();
                download();
            }
        });

        be114i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e113dl));
                editor.apply();
                download();
            }
        });

        be115i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e114dl));
                editor.apply();
                download();
            }
        });

        be116i.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                editor.putString("F_Url", String.valueOf(e115dl));
                editor.apply();
                download();
            }
        });

    }

    /**
     * Opens D with the stored F_Url as the "URL" extra when it is a web address.
     */
    public void download() {
        // apply() updates the in-memory preferences at once, so this read sees the value a handler
        // has just written, even before it reaches disk.
        flink = getSharedPreferences("Fetchv", Context.MODE_PRIVATE).getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // D receives the link as the "URL" extra; nothing here waits for a result.
        Intent k = new Intent(this, D.class);
        k.putExtra("URL", flink);
        startActivity(k);
    }


    @Override
    public void onBackPressed() {
        // Closes this activity.
        finish();
    }


    /**
     * The class is non-static so it can write this activity's fields and views; the lint warnings
     * about that and about the deprecated AsyncTask are silenced.
     */
    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings("deprecation")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {

        /**
         * Runs off the main thread and returns whatever H.GetHTTPData gives for the address;
         * onPostExecute ignores a null result.
         */
        protected String doInBackground(String... strings) {
            String stream;
            // Writes the argument back into S.d11; from onCreate this is the value S.d11 already
            // held.
            S.d11 = strings[0];
            H hh = new H();
            stream = hh.GetHTTPData(S.d11);
            return stream;
        }

        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {
            // On a null result every field stays unset, so taps keep reaching the Loading paths.
            if (stream != null) {
                try {
                    // reader.get throws JSONException for a missing key. The String cast throws
                    // ClassCastException for a number or JSON null. Either ends the parse at that
                    // key.
                    JSONObject reader = new JSONObject(stream);

                    ad1 = (String) reader.get("ED11");
                    ad2 = (String) reader.get("ED12");
                    ad3 = (String) reader.get("ED13");
                    ad4 = (String) reader.get("ED14");
                    ad5 = (String) reader.get("ED15");
                    ad6 = (String) reader.get("ED16");
                    ad7 = (String) reader.get("ED17");
                    ad8 = (String) reader.get("ED18");
                    ad9 = (String) reader.get("ED19");
                    ad10 = (String) reader.get("ED110");
                    ad11 = (String) reader.get("ED111");
                    ad12 = (String) reader.get("ED112");
                    ad13 = (String) reader.get("ED113");
                    ad14 = (String) reader.get("ED114");
                    ad15 = (String) reader.get("ED115");

                    e1ol = (String) reader.get("E1O");

                    e11iu = (String) reader.get("E11IU");
                    e12iu = (String) reader.get("E12IU");
                    e13iu = (String) reader.get("E13IU");
                    e14iu = (String) reader.get("E14IU");
                    e15iu = (String) reader.get("E15IU");
                    e16iu = (String) reader.get("E16IU");
                    e17iu = (String) reader.get("E17IU");
                    e18iu = (String) reader.get("E18IU");
                    e19iu = (String) reader.get("E19IU");
                    e110iu = (String) reader.get("E110IU");
                    e111iu = (String) reader.get("E111IU");
                    e112iu = (String) reader.get("E112IU");
                    e113iu = (String) reader.get("E113IU");
                    e114iu = (String) reader.get("E114IU");
                    e115iu = (String) reader.get("E115IU");

                    // Captions and images are set before the ENDL keys are read, so a tile can
                    // show its content while its link is still unset.
                    be12t.setText(String.valueOf(ad1));
                    Picasso.get().load(e11iu).into(be12i);
                    be13t.setText(String.valueOf(ad2));
                    Picasso.get().load(e12iu).into(be13i);
                    be14t.setText(String.valueOf(ad3));
                    Picasso.get().load(e13iu).into(be14i);
                    be15t.setText(String.valueOf(ad4));
                    Picasso.get().load(e14iu).into(be15i);
                    be16t.setText(String.valueOf(ad5));
                    Picasso.get().load(e15iu).into(be16i);
                    be17t.setText(String.valueOf(ad6));
                    Picasso.get().load(e16iu).into(be17i);
                    be18t.setText(String.valueOf(ad7));
                    Picasso.get().load(e17iu).into(be18i);
                    be19t.setText(String.valueOf(ad8));
                    Picasso.get().load(e18iu).into(be19i);
                    be110t.setText(String.valueOf(ad9));
                    Picasso.get().load(e19iu).into(be110i);
                    be111t.setText(String.valueOf(ad10));
                    Picasso.get().load(e110iu).into(be111i);
                    be112t.setText(String.valueOf(ad11));
                    Picasso.get().load(e111iu).into(be112i);
                    be113t.setText(String.valueOf(ad12));
                    Picasso.get().load(e112iu).into(be113i);
                    be114t.setText(String.valueOf(ad13));
                    Picasso.get().load(e113iu).into(be114i);
                    be115t.setText(String.valueOf(ad14));
                    Picasso.get().load(e114iu).into(be115i);
                    be116t.setText(String.valueOf(ad15));
                    Picasso.get().load(e115iu).into(be116i);

                    // The links are read last. If one of these keys fails, the captions stay
                    // visible, but this link and the ones after it keep their earlier values,
                    // which are null on the first load.
                    e11dl = (String) reader.get("E11DL");
                    e12dl = (String) reader.get("E12DL");
                    e13dl = (String) reader.get("E13DL");
                    e14dl = (String) reader.get("E14DL");
                    e15dl = (String) reader.get("E15DL");
                    e16dl = (String) reader.get("E16DL");
                    e17dl = (String) reader.get("E17DL");
                    e18dl = (String) reader.get("E18DL");
                    e19dl = (String) reader.get("E19DL");
                    e110dl = (String) reader.get("E110DL");
                    e111dl = (String) reader.get("E111DL");
                    e112dl = (String) reader.get("E112DL");
                    e113dl = (String) reader.get("E113DL");
                    e114dl = (String) reader.get("E114DL");
                    e115dl = (String) reader.get("E115DL");

                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
