/*
 * Holds the settings for one background request and starts it on a new thread; each setter returns
 * the same instance, so calls can be chained. start2 always starts a RefreshRunnable.
 * startIfOnline starts a FormPostRunnable only when some network is connected, and does nothing
 * otherwise. Both runnables receive this same object, so set the url, method, post data and
 * listener before starting.
 */
package com.games.zabin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ContentFetcher {
    ArrayList headers;

    String url;
    String postData;
    ContentListener listener;
    String method;
    private int timeout;
    private boolean enabled;

    public ContentFetcher() {
        headers = new ArrayList();
        enabled = true;
    }

    /**
     * Appends a newline after every line read, so "a\nb" and "a\nb\n" both return "a\nb\n", and an
     * empty stream returns "". On an IOException it returns the text read so far; the stream is
     * closed in either case.
     */
    String readStream(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public ContentFetcher start2() {
        Thread t = new Thread(new RefreshRunnable(this));
        t.start();
        return this;
    }

    public ContentFetcher setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ContentFetcher setListener(ContentListener listener) {
        this.listener = listener;
        return this;
    }

    public ContentFetcher setPostData(String data) {
        postData = data;
        return this;
    }

    public ContentFetcher setMethod(String name) {
        method = name;
        return this;
    }

    public void startIfOnline() {
        if (isOnline()) {
            Thread t = new Thread(new FormPostRunnable(this));
            t.start();
        }
    }

    public ContentFetcher setUrl(String newUrl) {
        url = newUrl;
        return this;
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A missing connectivity service, a
     * null array or an empty array all give false.
     */
    public boolean isOnline() {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager) G.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info[] = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
            } else
                return false;
        }
        return connected;
    }
}
