/*
 * Shows fifteen buttons whose labels and links come from a JSON object fetched in the background
 * from the address in S.lc. onCreate starts the fetch, looks up the buttons, sets up the banner ad
 * and gives each button a handler. The fetch result fills the label and link fields on the main
 * thread. A tap writes that button's link into the Fetchv preferences as C_Url. playv then reads
 * it back and starts L, or shows a toast while the link is still unset.
 */
package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LC extends Activity {
    public Button bc1, bc2, bc3, bc4, bc5, bc6, bc7, bc8, bc9, bc10, bc11, bc12, bc13, bc14, bc15;
    /**
     * tcN is the label and tcNl the link for button N. All stay null until onPostExecute assigns
     * them, and a null fetch result leaves them null for the life of this activity.
     */
    public String tc1, tc2, tc3, tc4, tc5, tc6, tc7, tc8, tc9, tc10, tc11, tc12, tc13, tc14, tc15, tc1l, tc2l, tc3l, tc4l, tc5l, tc6l, tc7l, tc8l, tc9l, tc10l, tc11l, tc12l, tc13l, tc14l, tc15l;
    public RelativeLayout lcadl;
    public SharedPreferences preferences;
    /**
     * The editor is shared by all fifteen handlers. It belongs to preferences, which playv reads,
     * so an applied value is visible there at once.
     */
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc);

        preferences = getSharedPreferences("Fetchv", MODE_PRIVATE);

        // The task is executed before the buttons are found. onPostExecute is posted to the main
        // thread and runs only after onCreate returns, so every bc field is set by then.
        new ProcessJSON().execute(S.lc);

        editor = preferences.edit();

        // Until the JSON arrives, the buttons keep their layout text, and playv catches any tap.
        bc1 = findViewById(R.id.c1);
        bc2 = findViewById(R.id.c2);
        bc3 = findViewById(R.id.c3);
        bc4 = findViewById(R.id.c4);
        bc5 = findViewById(R.id.c5);
        bc6 = findViewById(R.id.c6);
        bc7 = findViewById(R.id.c7);
        bc8 = findViewById(R.id.c8);
        bc9 = findViewById(R.id.c9);
        bc10 = findViewById(R.id.c10);
        bc11 = findViewById(R.id.c11);
        bc12 = findViewById(R.id.c12);
        bc13 = findViewById(R.id.c13);
        bc14 = findViewById(R.id.c14);
        bc15 = findViewById(R.id.c15);

        // A null S.adv is not "Hide" either, so the ad shows. The banner uses S.midb3 and is added
        // to the adlc container; otherwise the container is set to GONE so it takes no space.
        if (!Objects.equals(S.adv, "Hide")) {
            RelativeLayout adContainer = findViewById(R.id.adlc);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb3);
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            lcadl = findViewById(R.id.adlc);
            lcadl.setVisibility(View.GONE);
        }

        // Every handler runs three steps in this order: store its link, apply, then call playv.
        // The order matters because playv reads C_Url back instead of taking the link as an
        // argument. String.valueOf turns an unset link into the text "null", which is the marker
        // playv tests for.
        bc1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons and links pair by number, so button N always stores tcNl.
                editor.putString("C_Url", String.valueOf(tc1l));
                editor.apply();
                playv();
            }
        });

        bc2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc2l));
                editor.apply();
                playv();
            }
        });

        bc3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc3l));
                editor.apply();
                playv();
            }
        });

        bc4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc4l));
                editor.apply();
                playv();
            }
        });

        bc5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc5l));
                editor.apply();
                playv();
            }
        });

        bc6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc6l));
                editor.apply();
                playv();
            }
        });

        bc7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc7l));
                editor.apply();
                playv();
            }
        });

        bc8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc8l));
                editor.apply();
                playv();
            }
        });

        bc9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc9l));
                editor.apply();
                playv();
            }
        });

        bc10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button 10 follows the same pattern and stores tc10l.
                editor.putString("C_Url", String.valueOf(tc10l));
                editor.apply();
                playv();
            }
        });

        bc11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc11l));
                editor.apply();
                playv();
            }
        });

        bc12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc12l));
                editor.apply();
                playv();
            }
        });

        bc13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc13l));
                editor.apply();
                playv();
            }
        });

        bc14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("C_Url", String.valueOf(tc14l));
                editor.apply();
                playv();
            }
        });

        bc15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last button. Adding another one needs a new field pair, a view id, a
                // handler like these and two more keys read in onPostExecute.
                editor.putString("C_Url", String.valueOf(tc15l));
                editor.apply();
                playv();
            }
        });
    }

    /**
     * Reads the C_Url value the caller has just applied. A JSON link that is literally the text
     * "null" is blocked the same way as an unset one.
     */
    public void playv() {
        // A button tapped before the JSON has loaded stored its unset link as the text "null".
        if (preferences.getString("C_Url", "").equals("null")) {
            Toast.makeText(LC.this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }
        // The intent for L carries no extras; the link is left only in C_Url.
        Intent intent = new Intent(LC.this, L.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * This is a non-static inner task holding a reference to this activity. onPostExecute sets
     * button text even if the activity has closed in the meantime.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String stream;
            String urlString = strings[0];
            // The argument is written back to S.lc before the fetch.
            S.lc = urlString;
            H hh = new H();
            // A null result makes onPostExecute skip parsing. Every label keeps its layout text
            // and every link stays null, so taps keep showing the toast.
            stream = hh.GetHTTPData(S.lc);
            return stream;
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream) {
            if (stream != null) {
                try {
                    // Every key C1–C15 and C1L–C15L must be present. A missing key throws
                    // JSONException after the earlier fields are assigned, so some links can be
                    // set while every label keeps its layout text. A non-string value fails the
                    // cast, which the catch handles the same way.
                    JSONObject reader = new JSONObject(stream);

                    // Labels and links are read in pairs. For example, if C8L is missing, buttons
                    // 1–7 get links and buttons 8–15 stay unset. No label changes, because setText
                    // runs only after the last key.
                    tc1 = (String) reader.get("C1");
                    tc1l = (String) reader.get("C1L");
                    tc2 = (String) reader.get("C2");
                    tc2l = (String) reader.get("C2L");
                    tc3 = (String) reader.get("C3");
                    tc3l = (String) reader.get("C3L");
                    tc4 = (String) reader.get("C4");
                    tc4l = (String) reader.get("C4L");
                    tc5 = (String) reader.get("C5");
                    tc5l = (String) reader.get("C5L");
                    tc6 = (String) reader.get("C6");
                    tc6l = (String) reader.get("C6L");
                    tc7 = (String) reader.get("C7");
                    tc7l = (String) reader.get("C7L");
                    tc8 = (String) reader.get("C8");
                    tc8l = (String) reader.get("C8L");
                    tc9 = (String) reader.get("C9");
                    tc9l = (String) reader.get("C9L");
                    tc10 = (String) reader.get("C10");
                    tc10l = (String) reader.get("C10L");
                    tc11 = (String) reader.get("C11");
                    tc11l = (String) reader.get("C11L");
                    tc12 = (String) reader.get("C12");
                    tc12l = (String) reader.get("C12L");
                    tc13 = (String) reader.get("C13");
                    tc13l = (String) reader.get("C13L");
                    tc14 = (String) reader.get("C14");
                    tc14l = (String) reader.get("C14L");
                    tc15 = (String) reader.get("C15");
                    tc15l = (String) reader.get("C15L");

                    // Labels are set only after all thirty values have parsed, so the screen never
                    // mixes new and layout labels.
                    bc1.setText(String.valueOf(tc1));
                    bc2.setText(String.valueOf(tc2));
                    bc3.setText(String.valueOf(tc3));
                    bc4.setText(String.valueOf(tc4));
                    bc5.setText(String.valueOf(tc5));
                    bc6.setText(String.valueOf(tc6));
                    bc7.setText(String.valueOf(tc7));
                    bc8.setText(String.valueOf(tc8));
                    bc9.setText(String.valueOf(tc9));
                    bc10.setText(String.valueOf(tc10));
                    bc11.setText(String.valueOf(tc11));
                    bc12.setText(String.valueOf(tc12));
                    bc13.setText(String.valueOf(tc13));
                    bc14.setText(String.valueOf(tc14));
                    bc15.setText(String.valueOf(tc15));

                } catch (JSONException | ClassCastException e) {
                    // Failures are only printed to the log. The user sees no message, and any
                    // button whose link is still unset keeps showing the toast when tapped.
                    e.printStackTrace();
                }
            }
        }
    }
}
