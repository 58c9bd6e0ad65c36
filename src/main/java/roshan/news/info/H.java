package roshan.news.info;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the JSON documents that every screen's ProcessJSON reads.
 */
public class H {

    /**
     * GETs the URL and returns the body as UTF-8 text, or null when the request fails: a missing or
     * malformed URL, no connection, or an HTTP error.
     */
    public String GetHTTPData(String urlString) {
        try (InputStream in = new URL(urlString).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
