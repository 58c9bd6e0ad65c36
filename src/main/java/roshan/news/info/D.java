package roshan.news.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Downloads the paper that a tile hands on as the "URL" extra into today's DailyInfo folder, then
 * opens it. A failed download shows a toast and leaves no file.
 */
public class D extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout only shows that the download is running.
        setContentView(R.layout.d);
        new Download().execute(getIntent().getStringExtra("URL"));
    }

    /**
     * Opens a saved paper in the device's PDF viewer.
     */
    public static void open(Context context, File paper) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(paper), "application/pdf");
        context.startActivity(intent);
    }

    /**
     * Saves the link's last path segment in today's folder, which M names with the same pattern.
     * The result is the saved file, or null when the download failed.
     */
    @SuppressLint("StaticFieldLeak")
    protected class Download extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                InputStream in = url.openStream();
                File folder = new File(Environment.getExternalStorageDirectory() + "/DailyInfo/"
                        + new SimpleDateFormat("MMM-dd-yyyy").format(new Date()));
                folder.mkdirs();
                File paper = new File(folder, new File(url.getPath()).getName());
                try (in; OutputStream out = new FileOutputStream(paper)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // A transfer that breaks off leaves no partial file.
                    paper.delete();
                    return null;
                }
                return paper;
            } catch (IOException e) {
                // A bad link, an HTTP error or no server.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File paper) {
            if (paper == null) {
                Toast.makeText(D.this, "Download failed", Toast.LENGTH_LONG).show();
            } else {
                open(D.this, paper);
            }
            finish();
        }
    }
}
