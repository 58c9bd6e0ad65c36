/*
 * Shows a screen of sixteen picture tiles with captions and a text button, filled from a JSON
 * object fetched in the background. onCreate binds the views, fills the first tile from M1 fields,
 * adds a banner ad unless S.adv is "Hide", and starts ProcessJSON. When the fetch returns,
 * onPostExecute stores fifteen captions, fifteen image addresses, a link prefix and a page address
 * in fields, then fills tiles two to sixteen. A tile click writes its link to the "Fetchv"
 * preferences under F_Url and calls download(), which reads it back and opens D only for an http
 * or https address; the button stores PSO under B_Url and opens B.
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

public class D14 extends Activity
{

    /**
     * p1t is the screen title and bp11t to bp116t are the sixteen tile captions; bp11t gets a
     * string resource, the other fifteen get ad1 to ad15.
     */
    public TextView p1t,bp11t,bp12t,bp13t,bp14t,bp15t,bp16t,bp17t,bp18t,bp19t,bp110t,bp111t,bp112t,bp113t,bp114t,bp115t,bp116t;
    /**
     * Filled from JSON keys PD11 to PD115; each is both the caption of one tile and the middle
     * part of that tile's link.
     */
    public String  ad1,ad2,ad3,ad4,ad5,ad6,ad7,ad8,ad9,ad10,ad11,ad12,ad13,ad14,ad15;
    /**
     * psdl is the link prefix shared by tiles two to sixteen; p11iu to p115iu are their image
     * addresses from keys P11IU to P115IU.
     */
    public String psdl,p11iu,p12iu,p13iu,p14iu,p15iu,p16iu,p17iu,p18iu,p19iu,p110iu,p111iu,p112iu,p113iu,p114iu,p115iu;
    /**
     * Image tiles; each one's click handler builds a link and calls download().
     */
    public ImageView bp11i,bp12i,bp13i,bp14i,bp15i,bp16i,bp17i,bp18i,bp19i,bp110i,bp111i,bp112i,bp113i,bp114i,bp115i,bp116i;
    /**
     * psol is the page opened by the pso button; flink holds the link download() last read from
     * preferences.
     */
    public String psol,flink;
    public Animation apso;
    public RelativeLayout d14adl;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public TextView pso;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.d14);

        // Mode 0 is Context.MODE_PRIVATE; the same "Fetchv" file is read back in download().
        preferences=getSharedPreferences("Fetchv",0);

        // Started before the views are looked up; this is fine because onPostExecute runs on the
        // main thread only after onCreate has returned, so every bp field is set by then.
        new ProcessJSON().execute(S.d14);

        editor =preferences.edit();

        p1t=findViewById(R.id.d14tit);
        pso=findViewById(R.id.d14mo);
        bp11t=findViewById(R.id.tp11);
        bp11i=findViewById(R.id.ip11);
        bp12t=findViewById(R.id.tp12);
        bp12i=findViewById(R.id.ip12);
        bp13t=findViewById(R.id.tp13);
        bp13i=findViewById(R.id.ip13);
        bp14t=findViewById(R.id.tp14);
        bp14i=findViewById(R.id.ip14);
        bp15t=findViewById(R.id.tp15);
        bp15i=findViewById(R.id.ip15);
        bp16t=findViewById(R.id.tp16);
        bp16i=findViewById(R.id.ip16);
        bp17t=findViewById(R.id.tp17);
        bp17i=findViewById(R.id.ip17);
        bp18t=findViewById(R.id.tp18);
        bp18i=findViewById(R.id.ip18);
        bp19t=findViewById(R.id.tp19);
        bp19i=findViewById(R.id.ip19);
        bp110t=findViewById(R.id.tp110);
        bp110i=findViewById(R.id.ip110);
        bp111t=findViewById(R.id.tp111);
        bp111i=findViewById(R.id.ip111);
        bp112t=findViewById(R.id.tp112);
        bp112i=findViewById(R.id.ip112);
        bp113t=findViewById(R.id.tp113);
        bp113i=findViewById(R.id.ip113);
        bp114t=findViewById(R.id.tp114);
        bp114i=findViewById(R.id.ip114);
        bp115t=findViewById(R.id.tp115);
        bp115i=findViewById(R.id.ip115);
        bp116t=findViewById(R.id.tp116);
        bp116i=findViewById(R.id.ip116);

        // The first tile and the title do not depend on the JSON, so they show at once.
        p1t.setText(String.valueOf(M1.t110));

        bp11t.setText(R.string.main);
        Picasso.get().load(M1.t110iu).into(bp11i);

        apso= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        // Objects.equals is null-safe: if S.adv is null the ad branch runs, since null is not
        // equal to "Hide".
        if (!Objects.equals(S.adv, "Hide"))
        {
            RelativeLayout adContainer = findViewById(R.id.add14);
            AdView mAdView=new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(S.midb1);
            // The AdView is created in code and added to the add14 container instead of being
            // declared in the layout.
            adContainer.addView(mAdView);

            AdRequest adRequest=new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        else
        {
            d14adl = findViewById(R.id.add14);
            // With ads hidden the empty container is collapsed so it takes no space.
            d14adl.setVisibility(View.GONE);
        }

        pso.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Toast.makeText(D14.this, "Loading...", Toast.LENGTH_SHORT).show();
                // Until the JSON has loaded there is no page to open.
                if (psol == null)
                {
                    return;
                }
                // Stores PSO under B_Url before B starts.
                editor.putString("B_Url", String.valueOf(psol));editor.apply();
                // SharedPreferences.apply updates the in-memory values at once and writes to disk
                // later, so a reader of "Fetchv" in this process already sees B_Url when B starts.
                Intent intent = new Intent(D14.this, B.class);
                startActivity(intent);
            }
        });

        bp11i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This link is built only from M1 and S fields, so unlike the other tiles it does
                // not wait for the JSON.
                editor.putString("F_Url", String.valueOf(M1.t1dl+M1.t110+S.endurl));editor.apply();
                // download() reads F_Url straight back; apply has already updated memory, so it
                // gets the link just written.
                download();
            }
        });
        bp12i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tile bp12 uses ad1, the caption shown under bp12t from key PD11; the shift by
                // one holds for every tile below. Before the fetch, psdl and ad1 are both null and
                // concatenate to "nullnull" followed by S.endurl.
                editor.putString("F_Url", String.valueOf(psdl+ad1+S.endurl));editor.apply();
                download();
            }
        });

        bp13i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad2+S.endurl));editor.apply();
                download();
            }
        });

        bp14i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad3+S.endurl));editor.apply();
                download();
            }
        });

        bp15i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad4+S.endurl));editor.apply();
                download();
            }
        });

        bp16i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad5+S.endurl));editor.apply();
                download();
            }
        });

        bp17i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad6+S.endurl));editor.apply();
                download();
            }
        });

        bp18i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad7+S.endurl));editor.apply();
                download();
            }
        });

        bp19i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad8+S.endurl));editor.apply();
                download();
            }
        });

        bp110i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad9+S.endurl));editor.apply();
                download();
            }
        });

        bp111i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad10+S.endurl));editor.apply();
                download();
            }
        });

        bp112i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad11+S.endurl));editor.apply();
                download();
            }
        });

        bp113i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad12+S.endurl));editor.apply();
                download();
            }
        });

        bp114i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad13+S.endurl));editor.apply();
                download();
            }
        });

        bp115i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                editor.putString("F_Url", String.valueOf(psdl+ad14+S.endurl));editor.apply();
                download();
            }
        });

        bp116i.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The last tile, bp116, uses ad15 from key PD115.
                editor.putString("F_Url", String.valueOf(psdl+ad15+S.endurl));editor.apply();
                download();
            }
        });

    }

    /**
     * Takes its link from preferences rather than a parameter, so each tile handler must write
     * F_Url first.
     */
    public void download()
    {

        SharedPreferences preferences = getSharedPreferences("Fetchv",0);
        // Reads through a local handle to the same "Fetchv" file, so flink is whatever the tile
        // handler just stored.
        flink = preferences.getString("F_Url", "");
        // Until the JSON has loaded, a tile builds its link from unset fields: no web address.
        if (!URLUtil.isNetworkUrl(flink))
        {
            Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
            return;
        }

        // The link goes to D as the "URL" extra; only the checked value reaches it.
        Intent intent = new Intent(this,D.class);
        intent.putExtra("URL",flink);
        startActivity(intent);

    }

    @Override
    public void onBackPressed()
    {
        // Closes this screen; the next screen on the back stack shows again.
        finish();
    }

    /**
     * Being an inner class, the task keeps a reference to this activity and writes its fields from
     * onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    protected class ProcessJSON extends AsyncTask<String, Void, String>
    {

        @Override
        protected String doInBackground(String... strings)
        {
            // Runs on a worker thread; its return value, which may be null, is handed to
            // onPostExecute on the main thread.
            S.d14 = strings[0];

            H hh = new H();
            return hh.GetHTTPData(S.d14);
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String stream)
        {

            // A null result leaves every field unset, so tiles two to sixteen keep their layout
            // content and clicks only show the toast.
            if(stream != null)
            {
                try
                {
                    // Throws JSONException if the text is not one JSON object, which ends up in
                    // the catch below.
                    JSONObject reader = new JSONObject(stream);
                    // get throws JSONException for a missing key, and the cast throws
                    // ClassCastException for a non-string value such as a number or
                    // JSONObject.NULL.
                    ad1 = (String) reader.get("PD11");
                    ad2 = (String) reader.get("PD12");
                    ad3 = (String) reader.get("PD13");
                    ad4 = (String) reader.get("PD14");
                    ad5 = (String) reader.get("PD15");
                    ad6 = (String) reader.get("PD16");
                    ad7 = (String) reader.get("PD17");
                    ad8 = (String) reader.get("PD18");
                    ad9 = (String) reader.get("PD19");
                    ad10 = (String) reader.get("PD110");
                    ad11 = (String) reader.get("PD111");
                    ad12 = (String) reader.get("PD112");
                    ad13 = (String) reader.get("PD113");
                    ad14 = (String) reader.get("PD114");
                    ad15 = (String) reader.get("PD115");
                    psol = (String) reader.get("PSO");
                    // The later keys are read in order, so a failure partway leaves earlier fields
                    // set. For example, if "PSO" is missing, ad1 to ad15 keep their values while
                    // psol and psdl stay null, so the button still returns early and tile links
                    // start with "null".
                    psdl = (String) reader.get("PSDL");
                    p11iu = (String) reader.get("P11IU");
                    p12iu = (String) reader.get("P12IU");
                    p13iu = (String) reader.get("P13IU");
                    p14iu = (String) reader.get("P14IU");
                    p15iu = (String) reader.get("P15IU");
                    p16iu = (String) reader.get("P16IU");
                    p17iu = (String) reader.get("P17IU");
                    p18iu = (String) reader.get("P18IU");
                    p19iu = (String) reader.get("P19IU");
                    p110iu = (String) reader.get("P110IU");
                    p111iu = (String) reader.get("P111IU");
                    p112iu = (String) reader.get("P112IU");
                    p113iu = (String) reader.get("P113IU");
                    p114iu = (String) reader.get("P114IU");
                    p115iu = (String) reader.get("P115IU");

                    // All fields are read before any view is touched, so a failed key leaves tiles
                    // two to sixteen wholly unchanged rather than half filled.
                    bp12t.setText(String.valueOf(ad1));
                    // Images load asynchronously; an IllegalArgumentException thrown here skips
                    // the tiles after it, while those already set stay.
                    Picasso.get().load(p11iu).into(bp12i);
                    bp13t.setText(String.valueOf(ad2));
                    Picasso.get().load(p12iu).into(bp13i);
                    bp14t.setText(String.valueOf(ad3));
                    Picasso.get().load(p13iu).into(bp14i);
                    bp15t.setText(String.valueOf(ad4));
                    Picasso.get().load(p14iu).into(bp15i);
                    bp16t.setText(String.valueOf(ad5));
                    Picasso.get().load(p15iu).into(bp16i);
                    bp17t.setText(String.valueOf(ad6));
                    Picasso.get().load(p16iu).into(bp17i);
                    bp18t.setText(String.valueOf(ad7));
                    Picasso.get().load(p17iu).into(bp18i);
                    bp19t.setText(String.valueOf(ad8));
                    Picasso.get().load(p18iu).into(bp19i);
                    bp110t.setText(String.valueOf(ad9));
                    Picasso.get().load(p19iu).into(bp110i);
                    bp111t.setText(String.valueOf(ad10));
                    Picasso.get().load(p110iu).into(bp111i);
                    bp112t.setText(String.valueOf(ad11));
                    Picasso.get().load(p111iu).into(bp112i);
                    bp113t.setText(String.valueOf(ad12));
                    Picasso.get().load(p112iu).into(bp113i);
                    bp114t.setText(String.valueOf(ad13));
                    Picasso.get().load(p113iu).into(bp114i);
                    bp115t.setText(String.valueOf(ad14));
                    Picasso.get().load(p114iu).into(bp115i);
                    bp116t.setText(String.valueOf(ad15));
                    Picasso.get().load(p115iu).into(bp116i);

                }
                catch (JSONException | ClassCastException | IllegalArgumentException e)
                {
                    // The error is only logged; the screen keeps what it shows and no second fetch
                    // is made.
                    e.printStackTrace();
                }
            }
        }
    }

}
