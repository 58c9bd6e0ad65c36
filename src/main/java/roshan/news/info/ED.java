/*
 * Builds a screen of eight image tiles with titles, plus one blinking link, from a JSON object
 * fetched in the background from the address in S.ed. onCreate starts the fetch first, then looks
 * up the views and wires the clicks. The fetch result arrives on the main thread and fills the
 * fields and views. A tile tap writes a link into the Fetchv preferences as F_Url; the link is the
 * shared prefix EDDL1, then the tile's own ED value, then S.endurl. download reads that link back
 * and starts D. Tapping the blinking link stores EDO as B_Url and starts B.
 */
package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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

public class ED extends Activity {
    public ImageView bed1i, bed2i, bed3i, bed4i, bed5i,
            bed6i, bed7i, bed8i;
    public TextView bed1t, bed2t, bed3t, bed4t, bed5t,
            bed6t, bed7t, bed8t, edo;
    public Animation aedo;
    /**
     * These fields are null until onPostExecute assigns them. tedN is both the tile title and the
     * middle part of its link, tedNiu is the image address, and tedNd is extra text added to the
     * titles of tiles 4–8 only.
     */
    public String flink, ted1, ted2, ted3, ted4, ted5, ted6, ted7, ted8, eddl1, edol, ted4d, ted5d, ted6d, ted7d, ted8d, ted1iu, ted2iu, ted4iu, ted5iu, ted6iu, ted7iu, ted3iu, ted8iu;
    public RelativeLayout edadl, ml;
    public SharedPreferences preferences;
    /**
     * One editor is shared by every click handler. It is created before any click can fire, and
     * each apply updates the in-memory preferences at once.
     */
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ed);

        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);

        // The task starts before the views are looked up. onPostExecute is posted to the main
        // thread and cannot run until onCreate returns, so every bed field is set by then.
        new ProcessJSON().execute(S.ed);

        editor = preferences.edit();

        ml = findViewById(R.id.edl);
        // Objects.equals treats a null S.edudi as not "Hide", so the dialog is shown then too. In
        // this branch the content stays invisible; nothing here makes it visible again.
        if (!Objects.equals(S.edudi, "Hide")) {
            ml.setVisibility(View.INVISIBLE);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);

            // Html.fromHtml renders the S.eduuptit text in bold, on its own line above the
            // S.eduuptxt text.
            alertDialogBuilder.setMessage(Html.fromHtml("<b>" + S.eduuptit + "</b>" + "<br>" + S.eduuptxt));

            // This is the dialog's only button. It opens S.edudl with a browsable VIEW intent, and
            // the dialog is dismissed.
            alertDialogBuilder.setPositiveButton(S.eduupbtxt, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(S.edudl));
                    startActivity(intent);
                }
            }
            );

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } else {
            ml.setVisibility(View.VISIBLE);
        }

        edo = findViewById(R.id.edmo);
        bed1t = findViewById(R.id.ted1);
        bed1i = findViewById(R.id.ied1);
        bed2t = findViewById(R.id.ted2);
        bed2i = findViewById(R.id.ied2);
        bed3t = findViewById(R.id.ted3);
        bed3i = findViewById(R.id.ied3);
        bed4t = findViewById(R.id.ted4);
        bed4i = findViewById(R.id.ied4);
        bed5t = findViewById(R.id.ted5);
        bed5i = findViewById(R.id.ied5);
        bed6t = findViewById(R.id.ted6);
        bed6i = findViewById(R.id.ied6);
        bed7t = findViewById(R.id.ted7);
        bed7i = findViewById(R.id.ied7);
        bed8t = findViewById(R.id.ted8);
        bed8i = findViewById(R.id.ied8);

        // The blink starts at once, before the link behind edo is known.
        aedo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        edo.startAnimation(aedo);

        // As with the dialog, a null S.adv counts as not "Hide" and shows the ad. The banner is
        // built in code with S.midb1 as its unit id and added to the aded container; otherwise
        // that container is set to GONE so it takes no space.
        if (!Objects.equals(S.adv, "Hide")) {
            RelativeLayout adContainer = findViewById(R.id.aded);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb1);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            edadl = findViewById(R.id.aded);
            edadl.setVisibility(View.GONE);
        }

        // All eight tiles follow the same steps: store the link as F_Url, apply, then call
        // download, which reads the link back. Before the JSON arrives, eddl1 and tedN are null,
        // and concatenation turns them into text. The link then starts with "nullnull" and
        // download rejects it. Titles 4–8 show tedN plus tedNd, but the link uses tedN alone.
        bed1i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted1 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed2i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted2 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed3i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted3 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed4i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted4 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed5i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted5 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed6i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted6 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed7i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted7 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        bed8i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("F_Url", String.valueOf(eddl1 + ted8 + S.endurl)); // Storing string
                editor.apply();
                download();
            }
        });

        // The toast appears on every tap, including taps that go on to open the page.
        edo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ED.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (edol == null) {
                    return;
                }
                // The link is stored only in Fetchv under B_Url; the intent for B carries no
                // extras.
                editor.putString("B_Url", String.valueOf(edol)); // Storing string
                editor.apply();
                Intent intent = new Intent(ED.this, B.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads F_Url back from the same preferences file and passes it to D as the "URL" extra when
     * it is a web address.
     */
    public void download() {
        // Asking for the same preferences name returns the same in-memory instance. So the value
        // the click handler just applied is read back here, even if it is not yet on disk.
        SharedPreferences prefs = getSharedPreferences("Fetchv", MODE_PRIVATE);
        // The empty default, used when F_Url is absent, also fails the network check below.
        flink = prefs.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink)) {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, D.class);
        intent.putExtra("URL", flink);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * This is a non-static inner task, so it holds a reference to this activity. onPostExecute
     * updates its views even if the activity has closed in the meantime.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String stream;
            String urlString = strings[0];
            // The argument is written back to S.ed before the fetch.
            S.ed = urlString;
            H hh = new H();
            // A null result makes onPostExecute skip parsing, which leaves every field null and
            // the screen at its defaults.
            stream = hh.GetHTTPData(S.ed);
            return stream;
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {
            if (stream != null) {
                try {
                    // Every key below must be present. A missing key throws JSONException before
                    // any view is touched, so the screen keeps its layout defaults. A non-string
                    // value fails the cast, which the catch handles the same way.
                    JSONObject reader = new JSONObject(stream);
                    // Fields assigned before a missing key stay set. For example, if ED5 is
                    // missing, eddl1, edol and ted1–ted4 are already set. The blinking link then
                    // works and tiles 1–4 build real links, while all titles keep their defaults.
                    eddl1 = (String) reader.get("EDDL1");
                    edol = (String) reader.get("EDO");
                    ted1 = (String) reader.get("ED1");
                    ted1iu = (String) reader.get("ED1IU");
                    ted2 = (String) reader.get("ED2");
                    ted2iu = (String) reader.get("ED2IU");
                    ted3 = (String) reader.get("ED3");
                    ted3iu = (String) reader.get("ED3IU");
                    ted4 = (String) reader.get("ED4");
                    ted4iu = (String) reader.get("ED4IU");
                    ted5 = (String) reader.get("ED5");
                    ted5iu = (String) reader.get("ED5IU");
                    ted6 = (String) reader.get("ED6");
                    ted6iu = (String) reader.get("ED6IU");
                    ted7 = (String) reader.get("ED7");
                    ted7iu = (String) reader.get("ED7IU");
                    ted8 = (String) reader.get("ED8");
                    ted8iu = (String) reader.get("ED8IU");
                    ted4d = (String) reader.get("ED4D");
                    ted5d = (String) reader.get("ED5D");
                    ted6d = (String) reader.get("ED6D");
                    ted7d = (String) reader.get("ED7D");
                    ted8d = (String) reader.get("ED8D");

                    // Each tile gets its text first, then Picasso loads its image asynchronously.
                    // An exception partway through stops the remaining tiles, so earlier tiles
                    // show data and later ones keep their defaults.
                    bed1t.setText(String.valueOf(ted1));
                    Picasso.get().load(ted1iu).into(bed1i);

                    bed2t.setText(String.valueOf(ted2));
                    Picasso.get().load(ted2iu).into(bed2i);

                    bed3t.setText(String.valueOf(ted3));
                    Picasso.get().load(ted3iu).into(bed3i);

                    // From tile 4 on, the title is tedN directly followed by tedNd, with no
                    // separator.
                    bed4t.setText(String.valueOf(ted4 + ted4d));
                    Picasso.get().load(ted4iu).into(bed4i);

                    bed5t.setText(String.valueOf(ted5 + ted5d));
                    Picasso.get().load(ted5iu).into(bed5i);

                    bed6t.setText(String.valueOf(ted6 + ted6d));
                    Picasso.get().load(ted6iu).into(bed6i);

                    bed7t.setText(String.valueOf(ted7 + ted7d));
                    Picasso.get().load(ted7iu).into(bed7i);

                    bed8t.setText(String.valueOf(ted8 + ted8d));
                    Picasso.get().load(ted8iu).into(bed8i);

                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    // Failures are only printed to the log; the user sees no message.
                    e.printStackTrace();
                }
            }
        }
    }
}
