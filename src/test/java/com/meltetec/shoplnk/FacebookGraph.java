package com.meltetec.shoplnk;

import com.meltetec.shoplnk.app.IConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Facebook's Graph API can't be reached: the Facebook SDK's requests (HttpURLConnection to
 * https://graph.facebook.com, a host the SDK offers no way to change but its domain) go to the
 * address of the shoplnk.server setting, keeping their path, as the app's own requests do
 * (GlobalHttpHandlerImpl). Every other https host keeps the JDK's handler.
 */
final class FacebookGraph extends HttpURLConnection {
    private final HttpURLConnection c;

    private FacebookGraph(URL url) throws IOException {
        super(url);
        c = (HttpURLConnection) new URL(System.getProperty(IConstants.SERVER_PROPERTY) + url.getFile()).openConnection();
    }

    /**
     * Routes the SDK's requests for the rest of the JVM's life (the JDK takes one handler factory,
     * which the first Robolectric sandbox sets; it follows the setting as it changes).
     */
    static void route() throws IOException {
        if (System.getProperty("shoplnk.facebook.routed") != null) return;
        System.setProperty("shoplnk.facebook.routed", "true");
        URL https = new URL("https://graph.facebook.com/"); // made with the JDK's handler, which other hosts keep
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return u.getHost().equals(https.getHost()) ? new FacebookGraph(u) : new URL(https, u.toString()).openConnection();
            }
        });
    }

    /** Android's HttpURLConnection streams a GET's empty body, the JDK's refuses to: the request goes unstreamed. */
    @Override
    public void setChunkedStreamingMode(int chunkLength) {
    }

    @Override
    public void connect() throws IOException {
        if (connected) return;
        c.setRequestMethod(method);
        c.setDoOutput(doOutput);
        getRequestProperties().forEach((k, v) -> c.setRequestProperty(k, String.join(",", v)));
        connected = true;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        connect();
        return c.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        connect();
        return c.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        connect();
        return c.getResponseCode();
    }

    @Override
    public InputStream getErrorStream() {
        return c.getErrorStream();
    }

    @Override
    public String getHeaderField(String name) {
        return c.getHeaderField(name);
    }

    @Override
    public void disconnect() {
        c.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return false;
    }
}
