/*
 * Launch screen that finds a JSON address, downloads it and copies its values into public static
 * fields for the rest of the app, then reveals the share and next controls. onCreate fetches
 * Firebase Remote Config and saves its J_URL value to the "Fetchv" preferences. chck reads that
 * saved address, either starting ProcessJSON or, through dlay, trying again later. ProcessJSON
 * parses the response on the main thread, fills the static fields and updates the views. Back
 * exits the whole process.
 */
package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class S extends Activity {

    /**
     * Static, so each value outlives this activity and stays null until onPostExecute copies it
     * from the JSON key of similar name (pswrd from "Pswrd", scrlt from "Scrl", fulla from
     * "Full_A"); j_url comes from Remote Config instead, and sj_url from preferences or the task
     * argument.
     */
    public  static String pswrd;
    public  static String adv;
    public  static String up_url;
    public  static String shar_txt;
    public  static String scrlt;
    public  static String vcod;
    public  static String uptit;
    public  static String uptxt;
    public  static String upbtxt;
    public  static String j_url;
    public  static String sj_url;
    public  static  String edudi;
    public  static  String eduuptit;
    public  static  String eduuptxt;
    public  static  String eduupbtxt;
    public  static  String edudl;
    public  static  String midb1;
    public  static  String midb2;
    public  static  String midb3;
    public  static  String endurl;
    public  static  String fulla;

    /**
     * Filled from the JSON keys "M1", "M2", "E", "ED", "MG" and "LC" in that order.
     */
    public  static  String m1;
    public  static  String m2;
    public  static  String e;
    public  static  String ed;
    public  static  String mg;
    public  static  String lc;

    /**
     * Filled from the JSON keys "D11" to "D24", one key per field.
     */
    public  static  String d11;
    public  static  String d12;
    public  static  String d13;
    public  static  String d14;

    public  static  String d21;
    public  static  String d22;
    public  static  String d23;
    public  static  String d24;


    FirebaseRemoteConfig mRemoteConfig;

    /**
     * Three separate fade_in instances, one per button, so starting one button's animation never
     * restarts another's.
     */
    public Animation apdf,afb,ashar;
    public CircularProgressView        circular_pb;
    public  Button                     shar;
    public  Button                     pdf;
    public  Button                     fb;

    public  TextView                   lod;
    public  TextView                   scrl;
    /**
     * Set to the literal "1.0" in onCreate rather than read from the package, so the feedback
     * subject is always "DailyInfo v1.0".
     */
    public String     versionName;


    public Animation anxt;
    public ImageView nxt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s);



        // Every view lookup must come before chck, because chck and dlay use circular_pb and nxt
        // right away.
        versionName = "1.0";
        circular_pb     =findViewById(R.id.circularpbi);
        fb              =findViewById(R.id.feedbi);
        shar            =findViewById(R.id.bshare);
        lod             =findViewById(R.id.lodng);
        pdf             =findViewById(R.id.pdf);
        scrl            =findViewById(R.id.scltid);
        nxt=findViewById(R.id.nxt);

        mRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is switched on here, so the check below always holds and cacheExpiration
        // becomes 0 instead of 3600 seconds (one hour): every launch asks the server again rather
        // than reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(true)
                .build();
        mRemoteConfig.setConfigSettings(configSettings);

        long cacheExpiration = 3600;

        if (mRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("J_URL", "");



        // The listener is registered with this activity, so Play services removes it when the
        // activity stops and a late result is then not delivered.
        mRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {

            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // task successful. Activate the fetched data
                    mRemoteConfig.activateFetched();
                    // The Remote Config key is "J_URL" but it is stored as "J_Url", the key chck
                    // reads; the two preference keys must stay identical.
                    j_url = mRemoteConfig.getString("J_URL");
                    SharedPreferences sharedPref = getSharedPreferences("Fetchv", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("J_Url", String.valueOf(j_url));
                    // apply updates the in-memory preferences at once, so the next chck retry sees
                    // the address even before the disk write finishes.
                    editor.apply();

                } else {
                    // Nothing new is saved on failure, so chck works from whatever an earlier
                    // launch stored.
                    chck();
                }
            }
        });


        // Runs without waiting for the fetch: on later launches the address saved last time loads
        // at once, while on a first launch this starts the dlay retry loop that the fetch result
        // eventually ends.
        chck();



        afb = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        ashar=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        apdf=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);


        fb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fb.startAnimation(afb);
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","feedback@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "DailyInfo v"+versionName);
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });


        // Hides nxt and shows the loading text for 2400 ms after starting M, which blocks a second
        // tap from launching another copy while the transition runs.
        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lod.setVisibility(View.VISIBLE);
                nxt.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(S.this,
                        M.class);
                startActivity(intent);
                nxt.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        lod.setVisibility(View.INVISIBLE);
                        nxt.setVisibility(View.VISIBLE);

                    }
                }, 2400);

            }
        });


        shar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                shar.startAnimation(ashar);
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "DailyInfo App");
                    // If this runs before onPostExecute has filled shar_txt and up_url, string
                    // concatenation inserts the text "null" for each; a failure to start the
                    // chooser is dropped without any message.
                    String sAux = "\n DailyInfo App \n\n"+shar_txt + "\n\n";
                    sAux = sAux + up_url ;
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "Share with.." ));
                } catch(Exception e) {

                }
            }
        });

        pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdf.startAnimation(apdf);
                Intent intent = new Intent(S.this,
                        PdfViewActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Reads the saved address. If it is null or empty, it schedules itself again through dlay and
     * shows the toast, which reappears on every retry about every 3.4 s. Otherwise it shows the
     * spinner and starts a new ProcessJSON, since an AsyncTask instance can run only once.
     */
    public void chck() {

        // Without a stored JSON URL, retry after a delay until remote config has saved one
        SharedPreferences sharedPref = getSharedPreferences("Fetchv", MODE_PRIVATE);
        sj_url = sharedPref.getString("J_Url", "");

        if(TextUtils.isEmpty(sj_url)){
                dlay();
                Toast.makeText(this, "First time loading will take time", Toast.LENGTH_LONG).show();
        }else {
            circular_pb.setVisibility(View.VISIBLE);
            new ProcessJSON().execute(sj_url);

        }

    }

    /**
     * Retries chck every 3400 ms on nxt's message queue with no retry limit. The loop ends only
     * once chck finds a stored URL and its fetch answers.
     */
    public void dlay(){

            // Posting through nxt runs chck on the main thread, which it needs because it touches
            // views and shows toasts.
            nxt.postDelayed(new Runnable()
            {
            @Override
            public  void run() {
              chck();
            }
        }, 3400);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ending the process clears every static field, so the next launch downloads and parses
        // the JSON again.
        System.exit(0);
    }



    /**
     * An inner, non-static task that holds a reference to this activity, because onPostExecute
     * changes its views and fields.
     */
    @SuppressLint("StaticFieldLeak")
      protected class ProcessJSON extends AsyncTask<String, Void, String> {




        /**
         * Runs off the main thread and also overwrites the static sj_url there.
         */
        protected String doInBackground(String...strings) {
            sj_url=strings[0];
            H hh = new H();
            // Whatever H's GetHTTPData returns goes to onPostExecute, where null starts another
            // retry.
            return hh.GetHTTPData(sj_url);
        }


        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream){
            // A null result changes no views: the progress spinner stays visible while dlay
            // retries.
            if(null != stream){
                try {
                    // Every key read below must be present and hold a JSON string. A missing key
                    // throws JSONException partway through, which leaves earlier fields updated,
                    // later ones unchanged and the views untouched. A non-string value makes the
                    // cast throw ClassCastException, which the catch below handles the same way.
                    JSONObject reader = new JSONObject(stream);
                    pswrd=(String)reader.get("Pswrd");

                    up_url=(String)reader.get("Up_URL");
                    shar_txt=(String)reader.get("Shar_Txt");
                    scrlt=(String)reader.get("Scrl");
                    vcod=(String)reader.get("Vcod");
                    uptit=(String)reader.get("Uptit");
                    uptxt=(String)reader.get("Uptxt");
                    upbtxt=(String)reader.get("Upbtxt");

                    edudi=(String)reader.get("EduDi");
                    eduuptit=(String)reader.get("EduUptit");
                    eduuptxt=(String)reader.get("EduUptxt");
                    eduupbtxt=(String)reader.get("EduUpbtxt");
                    edudl=(String)reader.get("EduDl");

                    midb1=(String)reader.get("Mid_A1");
                    midb2=(String)reader.get("Mid_A2");
                    midb3=(String)reader.get("Mid_A3");
                    fulla=(String)reader.get("Full_A");

                    adv=(String)reader.get("Adv");
                    endurl=(String)reader.get("ENDURL");

                    m1=(String)reader.get("M1");
                    m2=(String)reader.get("M2");
                    e=(String)reader.get("E");
                    ed=(String)reader.get("ED");
                    mg=(String)reader.get("MG");
                    lc=(String)reader.get("LC");

                    d11=(String)reader.get("D11");
                    d12=(String)reader.get("D12");
                    d13=(String)reader.get("D13");
                    d14=(String)reader.get("D14");
                    d21=(String)reader.get("D21");
                    d22=(String)reader.get("D22");
                    d23=(String)reader.get("D23");
                    d24=(String)reader.get("D24");


                    // Only reached once every key above has parsed, so the spinner hides and the
                    // controls appear only for a complete response.
                    circular_pb.setVisibility(View.INVISIBLE);
                    shar.setVisibility(View.VISIBLE);
                    nxt.setVisibility(View.VISIBLE);

                    // The Scrl value is rendered as HTML markup rather than shown as plain text.
                    scrl.setText(Html.fromHtml(scrlt));
                    scrl.setVisibility(View.VISIBLE);
                    anxt=AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                    nxt.startAnimation(anxt);

                    SharedPreferences sharedPref2 = getSharedPreferences("Fetchv", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = sharedPref2.edit();
                    // Saves the Adv value under "AD_v" in the same "Fetchv" file that holds the
                    // address.
                    editor2.putString("AD_v", String.valueOf(adv));
                    editor2.apply();






                } catch (JSONException | ClassCastException e) {
                    // Unlike a null result, a parse failure does not call dlay, so no retry
                    // happens and the spinner stays visible.
                    e.printStackTrace();
                }
            } else {
                // dlay calls chck again, which rereads the preferences and downloads once more.
                dlay();
            }
        }
    }
}
