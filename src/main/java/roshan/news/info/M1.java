/*
 * Shows one tab's page of fourteen tiles, each a title and an image, filled from a JSON object
 * fetched in the background. onCreate starts ProcessJSON with S.m1, binds the views, adds or hides
 * a banner ad and attaches click handlers; onPostExecute later stores each field in static strings
 * and fills the tiles with titles and images. Ten tiles build a link from the "M1DL" prefix, their
 * own title and S.endurl, pass it through the "Fetchv" preferences under "F_Url" and let
 * download() open D with it. The other four open D11 to D14 directly, and the header text stores
 * the "M1O" link for B.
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

public class M1 extends Activity {

    public TextView b11t;
    public ImageView b11i;
    public TextView b12t;
    public ImageView b12i;

    public TextView b13t;
    public ImageView b13i;
    public TextView b14t;
    public ImageView b14i;

    public TextView b15t;
    public ImageView b15i;
    public TextView b16t;
    public ImageView b16i;
    public TextView b17t;
    public ImageView b17i;

    public TextView b18t;
    public ImageView b18i;
    public TextView b19t;
    public ImageView b19i;
    public TextView b110t;
    public ImageView b110i;

    public TextView b111t;
    public ImageView b111i;
    public TextView b112t;
    public ImageView b112i;
    public TextView b113t;
    public ImageView b113i;

    public TextView b114t;
    public ImageView b114i;
    public TextView t1o;


    public Animation at1o;

    /**
     * Static, so values from a finished fetch outlast this instance: a later M1 in the same
     * process starts with the previous values until its own fetch replaces them. For tile n, tn
     * holds the title and tniu the image address.
     */
    public static String t11;
    public static String t11iu;

    public static String t110;
    public static String t110iu;
    public static String t111;
    public static String t111iu;
    public static String t112;
    public static String t112iu;
    public static String t113;
    public static String t113iu;
    public static String t114;
    public static String t114iu;




    public static String t12;
    public static String t12iu;

    public static String t13;
    public static String t13iu;

    public static String t14;
    public static String t14iu;

    public static String t15;
    public static String t15iu;

    public static String t16;
    public static String t16iu;

    public static String t17;
    public static String t17iu;

    public static String t18;
    public static String t18iu;

    public static String t19;
    public static String t19iu;

    /**
     * t1dl is the link prefix shared by the download tiles; tm1ol is the page link the header
     * opens through B.
     */
    public static String t1dl;
    public static String tm1ol;

    /**
     * Holds the last link read by download(), and keeps it after the call.
     */
    public static String flink;

    public RelativeLayout apadl;
    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;
        @Override
        protected void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.m1);
            // Mode 0 is MODE_PRIVATE. download() reopens the same "Fetchv" file, and the click
            // handlers write to it through this editor.
            preferences = getSharedPreferences("Fetchv",0);
            editor = preferences.edit();
            // Started before the views are looked up, and the order still holds: onPostExecute
            // runs on the main thread, which is busy with onCreate, so the tile fields are
            // assigned before any result is applied.
            new ProcessJSON().execute(S.m1);
            t1o= findViewById(R.id.apmo);
            b11t =  findViewById(R.id.t11);
            b11i = findViewById(R.id.i11);
            b12t =  findViewById(R.id.t12);
            b12i = findViewById(R.id.i12);
            b13t =  findViewById(R.id.t13);
            b13i = findViewById(R.id.i13);
            b14t =  findViewById(R.id.t14);
            b14i = findViewById(R.id.i14);
            b15t =  findViewById(R.id.t15);
            b15i = findViewById(R.id.i15);
            b16t =  findViewById(R.id.t16);
            b16i = findViewById(R.id.i16);
            b17t =  findViewById(R.id.t17);
            b17i = findViewById(R.id.i17);
            b18t =  findViewById(R.id.t18);
            b18i = findViewById(R.id.i18);
            b19t =  findViewById(R.id.t19);
            b19i = findViewById(R.id.i19);
            b110t =  findViewById(R.id.t110);
            b110i = findViewById(R.id.i110);
            b111t =  findViewById(R.id.t111);
            b111i = findViewById(R.id.i111);
            b112t =  findViewById(R.id.t112);
            b112i = findViewById(R.id.i112);
            b113t =  findViewById(R.id.t113);
            b113i = findViewById(R.id.i113);
            b114t =  findViewById(R.id.t114);
            b114i = findViewById(R.id.i114);


            at1o = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

            // The banner is created in code and added to the adap container only when S.adv is not
            // "Hide"; otherwise the container is set to GONE so it takes no space. SMART_BANNER
            // sizes the ad to the screen width.
            if (!Objects.equals(S.adv, "Hide")) {
                RelativeLayout adContainer = findViewById(R.id.adap);
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.SMART_BANNER);
                mAdView.setAdUnitId(S.midb1);
                adContainer.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } else {
                apadl = findViewById(R.id.adap);
                apadl.setVisibility(View.GONE);
            }
            t1o.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    // The toast shows on every tap, including when the link has loaded and B is
                    // opened.
                    Toast.makeText(M1.this, "Loading...", Toast.LENGTH_SHORT).show();
                    // Until the JSON has loaded there is no page to open.
                    if (tm1ol == null) {
                        return;
                    }
                    // B reads this value under "B_Url".
                    editor.putString("B_Url",String.valueOf(tm1ol));
                    editor.apply();
                    Intent intent = new Intent(M1.this, B.class);
                    startActivity(intent);
                }

                });

            b11i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){
                    // Worked case before any fetch: t1dl and t11 are null, so concatenation gives
                    // "nullnull" followed by S.endurl, and download() turns that away because it
                    // is not an http or https address. After a fetch the link is the "M1DL"
                    // prefix, then tile 1's title, then S.endurl.
                    editor.putString("F_Url",String.valueOf(t1dl+t11+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b12i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t12+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b13i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t13+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b14i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t14+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b15i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t15+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b16i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t16+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b17i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    // Tiles 7 to 10 use no fetched value and open their own activity, so they
                    // respond even before the JSON has loaded.
                    Intent intent = new Intent(M1.this, D11.class);
                    startActivity(intent);
                }
            });
            b18i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){
                    Intent intent = new Intent(M1.this, D12.class);
                    startActivity(intent);
                }
            });
            b19i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    Intent intent = new Intent(M1.this, D13.class);
                    startActivity(intent);
                }
            });
            b110i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    Intent intent = new Intent(M1.this, D14.class);
                    startActivity(intent);
                }
            });
            b111i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){
                    // Same pattern as tiles 1 to 6: prefix, this tile's title, S.endurl.
                    editor.putString("F_Url",String.valueOf(t1dl+t111+S.endurl));
                    editor.apply();
                    download();
                }
            });
            b112i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t112+S.endurl));
                    editor.apply();
                    download();

                }
            });
            b113i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t113+S.endurl));
                    editor.apply();
                    download();
                }

            });
            b114i.setOnClickListener(new  View.OnClickListener(){
                public void onClick (View v){

                    editor.putString("F_Url",String.valueOf(t1dl+t114+S.endurl));
                    editor.apply();
                    download();

                }
            });

        }
    /**
     * The URL passes through preferences. apply() updates the in-memory copy right away, and
     * getSharedPreferences returns that same copy, so the value just written is read back. D
     * receives a web address as the "URL" extra.
     */
    public void download()
    {
        SharedPreferences preferences = getSharedPreferences("Fetchv", Activity.MODE_PRIVATE);
        // The empty default covers a missing key, and it also fails the check below.
        flink=preferences.getString("F_Url","");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent myIntent = new Intent(M1.this, D.class);
        // D gets the link directly in the Intent; the copy in preferences stays for the next read.
        myIntent.putExtra("URL", flink);
        startActivity(myIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


        /**
         * As an inner class it holds a reference to the enclosing M1, which onPostExecute uses to
         * reach the tile views; the lint warning about that reference is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        protected class ProcessJSON extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... strings) {

                // Writes the argument back into S.m1; onCreate passes S.m1 itself, so the value
                // does not change.
                S.m1 = strings[0];
                H hh = new H();
                // Runs off the main thread. A null return makes onPostExecute skip all parsing and
                // leaves the tiles as the layout defines them.
                return hh.GetHTTPData(S.m1);
            }
            @SuppressLint("SetTextI18n")
            @Override
            protected void onPostExecute(String stream) {

                if (stream != null) {
                    try {
                        // Parsing stops at the first failure: a body that is not an object or a
                        // missing key throws JSONException, and a value that is not a string, such
                        // as a number, throws ClassCastException. Fields assigned before the
                        // failure keep their new values, later ones keep their old ones, and no
                        // tile is updated.
                        JSONObject reader = new JSONObject(stream);

                        // Keys follow the tile number: tile n reads its title from "n" and its
                        // image address from "nIU", for example "12" and "12IU" for tile 2.
                        t1dl = (String) reader.get("M1DL");
                        tm1ol=(String)reader.get("M1O");
                        t11 = (String) reader.get("11");
                        t11iu= (String) reader.get("11IU");
                        t12 = (String) reader.get("12");
                        t12iu= (String) reader.get("12IU");
                        t13 = (String) reader.get("13");
                        t13iu= (String) reader.get("13IU");
                        t14 = (String) reader.get("14");
                        t14iu= (String) reader.get("14IU");
                        t15 = (String) reader.get("15");
                        t15iu= (String) reader.get("15IU");
                        t16 = (String) reader.get("16");
                        t16iu= (String) reader.get("16IU");

                        t17 = (String) reader.get("17");
                        t17iu= (String) reader.get("17IU");
                        t18 = (String) reader.get("18");
                        t18iu= (String) reader.get("18IU");
                        t19 = (String) reader.get("19");
                        t19iu= (String) reader.get("19IU");
                        t110 = (String) reader.get("110");
                        t110iu= (String) reader.get("110IU");

                        t111 = (String) reader.get("111");
                        t111iu= (String) reader.get("111IU");
                        t112 = (String) reader.get("112");
                        t112iu= (String) reader.get("112IU");
                        t113 = (String) reader.get("113");
                        t113iu= (String) reader.get("113IU");
                        t114 = (String) reader.get("114");
                        t114iu= (String) reader.get("114IU");

                        // Each title goes to its text view, and Picasso loads the image in the
                        // background into the matching tile. Picasso throws
                        // IllegalArgumentException for an empty image address, which jumps to the
                        // catch below and leaves the later tiles unfilled.
                        b11t.setText((String.valueOf(t11)));
                        Picasso.get().load(t11iu).into(b11i);
                        b12t.setText((String.valueOf(t12)));
                        Picasso.get().load(t12iu).into(b12i);
                        b13t.setText((String.valueOf(t13)));
                        Picasso.get().load(t13iu).into(b13i);
                        b14t.setText((String.valueOf(t14)));
                        Picasso.get().load(t14iu).into(b14i);
                        b15t.setText((String.valueOf(t15)));
                        Picasso.get().load(t15iu).into(b15i);
                        b16t.setText((String.valueOf(t16)));
                        Picasso.get().load(t16iu).into(b16i);
                        b17t.setText((String.valueOf(t17)));
                        Picasso.get().load(t17iu).into(b17i);
                        b18t.setText((String.valueOf(t18)));
                        Picasso.get().load(t18iu).into(b18i);
                        b19t.setText((String.valueOf(t19)));
                        Picasso.get().load(t19iu).into(b19i);
                        b110t.setText((String.valueOf(t110)));
                        Picasso.get().load(t110iu).into(b110i);


                        b111t.setText((String.valueOf(t111)));
                        Picasso.get().load(t111iu).into(b111i);
                        b112t.setText((String.valueOf(t112)));
                        Picasso.get().load(t112iu).into(b112i);
                        b113t.setText((String.valueOf(t113)));
                        Picasso.get().load(t113iu).into(b113i);
                        b114t.setText((String.valueOf(t114)));
                        Picasso.get().load(t114iu).into(b114i);

                    } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                        // Failures are only logged; the screen stays as it was, and the click
                        // handlers keep using whatever the static fields hold.
                        e.printStackTrace();

                    }
                }
            }
        }
}
