/*
 * Sets up a screen of six tabs, each hosting its own activity started from an Intent, and prepares
 * storage and notices around it. onCreate initializes OneSignal, creates the interstitial ad,
 * builds the tabs, then either asks for storage permission through a dialog or creates the dated
 * folder at once, and finally shows an update dialog when the version strings differ. The
 * permission check and delay() call each other, so once started they loop every six seconds until
 * write permission is granted and rcf() creates the folder, or until the screen is destroyed.
 */
package roshan.news.info;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class M extends TabActivity {

    /**
     * Static, so the ad object built in onCreate can be reached without a reference to this
     * activity; each onCreate replaces it.
     */
    public static InterstitialAd mInterstitialAd;
    TabHost TabHostWindow;
    public  SimpleDateFormat dateFormat =
            new SimpleDateFormat("MMM-dd-yyyy");
    /**
     * Computed once when the instance is created, using the pattern above: a short month name, a
     * two-digit day and a four-digit year joined by hyphens in the default locale. Every folder
     * this instance makes uses that day, even if the screen stays open past midnight.
     */
    public String currentTimeStamp = dateFormat.format(new Date());
    public File direct;
    public String versionName;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(false)
                .init();
        versionName="1.0";
        // The TabHost must carry the id android.R.id.tabhost in the layout set just above, so
        // setContentView has to run first.
        TabHostWindow = findViewById(android.R.id.tabhost);
        mInterstitialAd=new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(S.fulla);
        // The ad object is created and given its unit id in every case; only the request is
        // skipped when S.adv equals "Hide", so after onCreate mInterstitialAd is not null but
        // holds no ad in that case.
        if(!Objects.equals(S.adv, "Hide")) {

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        TabHost.TabSpec TabMenu1 = TabHostWindow.newTabSpec("1");
        TabHost.TabSpec TabMenu2 = TabHostWindow.newTabSpec("2");
        TabHost.TabSpec TabMenu3 = TabHostWindow.newTabSpec("3");
        TabHost.TabSpec TabMenu4 = TabHostWindow.newTabSpec("4");
        TabHost.TabSpec TabMenu5 = TabHostWindow.newTabSpec("5");
        TabHost.TabSpec TabMenu6 = TabHostWindow.newTabSpec("6");
        TabMenu1.setIndicator("AP");
        TabMenu1.setContent(new Intent(this, M1.class));
        TabMenu2.setIndicator("TS");
        TabMenu2.setContent(new Intent(this, M2.class));
        TabMenu3.setIndicator("ENGLISH");
        TabMenu3.setContent(new Intent(this, E.class));
        TabMenu4.setIndicator("EDUCATION");
        TabMenu4.setContent(new Intent(this, ED.class));
        TabMenu5.setIndicator("MAGAZINES");
        TabMenu5.setContent(new Intent(this, MG.class));
        TabMenu6.setIndicator("Live");
        TabMenu6.setContent(new Intent(this, LC.class));
        TabHostWindow.addTab(TabMenu1);
        TabHostWindow.addTab(TabMenu2);
        TabHostWindow.addTab(TabMenu3);
        TabHostWindow.addTab(TabMenu4);
        TabHostWindow.addTab(TabMenu5);
        TabHostWindow.addTab(TabMenu6);


        AlertDialog.Builder builder = new AlertDialog.Builder(M.this, AlertDialog.THEME_HOLO_LIGHT);
        // Runtime permissions apply from API 23, hence SDK_INT>22. The && short-circuits, so on
        // older devices the check and the polling it starts never run, and the folder is made
        // directly.
        if(Build.VERSION.SDK_INT>22 && !checkIfAlreadyhavePermission()) {


            // Not cancelable, so back or a touch outside cannot dismiss it; the user must choose
            // OK, which asks for the permissions, or Exit, which closes this screen.
            builder.setCancelable(false);
            class PermissionClickListener implements DialogInterface.OnClickListener {
                public void onClick(DialogInterface dialog, int id) {
                    requestForSpecificPermission();
                }
            }
            class ExitClickListener implements DialogInterface.OnClickListener {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            }
            builder.setMessage("This App Needs Your Permission \n To Download & Store Papers In \n PhoneMemory/DailyInfo Folder.So, Please Click On Ok \n To Get Permission & Click Allow")
                    .setCancelable(false)
                    .setPositiveButton("OK", new PermissionClickListener())
                    .setNegativeButton("Exit", new ExitClickListener());
            AlertDialog alert = builder.create();
            alert.show();
        }
        else {
            // Also reached on API 23 and above when permission is already granted. The check has
            // then just called rcf(), so this is a second call, and the exists() test in rcf()
            // makes it do nothing.
            rcf();
        }
        // Shown whenever S.vcod differs from "1.0", including when S.vcod is null, since
        // Objects.equals(null, "1.0") is false.
        if (!Objects.equals(S.vcod, versionName)) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(M.this, AlertDialog.THEME_HOLO_LIGHT);
            alertDialogBuilder.setMessage(Html.fromHtml("<b>" + S.uptit + "</b>" +
                    "<br>" + S.uptxt));
            alertDialogBuilder.setPositiveButton(S.upbtxt, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {

                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    i.setData(Uri.parse(S.up_url));
                    startActivity(i);
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }
    private void requestForSpecificPermission() {
        // Asks for write and read storage together under request code 101. The dialog that leads
        // here appears only after the check failed, and that check had already started the
        // six-second polling, so the loop picks up a grant.
        ActivityCompat.requestPermissions(M.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},
                101);
    }

    /**
     * Only the write permission decides the result. If it is not granted, another check is
     * scheduled, so checks repeat every six seconds on new threads until it is granted or this
     * screen is destroyed.
     */
    private boolean checkIfAlreadyhavePermission() {
        boolean b=false;
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            b=true;
            rcf();
        } else {
            delay();
        }
        return b;
    }

    // Creates the dated folder under DailyInfo on external storage.
    public void rcf() {
        // The path is the external storage root, then /DailyInfo/, then currentTimeStamp; mkdirs()
        // also creates DailyInfo when it is missing.
        direct = new File(Environment.getExternalStorageDirectory() + "/DailyInfo/"+currentTimeStamp);
        if(!direct.exists())
        {
            direct.mkdirs();
        }
    }

    // Checks the storage permission again after six seconds.
    public void delay()
    {
        Thread background = new Thread() {
            public void run() {
                try {
                    // 6*1000 ms is six seconds. isDestroyed() ends the loop once the activity is
                    // gone; any exception, such as an interrupt during sleep, ends it silently
                    // with no further check.
                    sleep(6*1000);
                    if (!isDestroyed()) {
                        checkIfAlreadyhavePermission();
                    }
                } catch (Exception ignored) {

                }
            }
        };
        background.start();
    }
}
