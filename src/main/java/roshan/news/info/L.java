/*
 * Reads a stream address from the shared "Fetchv" preferences and starts it in the layout's
 * VideoView, with playback controls attached.
 */
package roshan.news.info;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the live channel that LC stored under "C_Url" in "Fetchv".
 */
public class L extends Activity {

    public VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l);
        video = findViewById(R.id.video);
        MediaController controller = new MediaController(this);
        // The controller needs an anchor view to know where to draw its play, pause and seek
        // controls.
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoURI(Uri.parse(getSharedPreferences("Fetchv", MODE_PRIVATE).getString("C_Url", "")));
        video.start();
    }
}
