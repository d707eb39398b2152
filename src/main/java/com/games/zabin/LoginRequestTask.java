/*
 * Posts a form-encoded username and password to a server URL on an AsyncTask background thread.
 * The reply body goes into the static login.serverResponse, where a timer on the UI thread polls
 * for it. The task's own result is always an empty string, and any exception is swallowed, so
 * after a failure the shared field keeps whatever it held before.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class LoginRequestTask extends AsyncTask
{
    private String serverUrl;
    private String userName;
    private String password;

    public LoginRequestTask(final String serverUrl, final String userName, final String password) {
        this.serverUrl = "";
        this.userName = "";
        this.password = "";
        this.serverUrl = serverUrl;
        this.userName = userName;
        this.password = password;
    }

    protected String doRequest(final Object... array) {
        try {
            // Builds the body as username=…&password=…, with every name and value URL-encoded as
            // UTF-8; for example, the user name "a b" becomes "a+b".
            final String string = URLEncoder.encode("username", "UTF8") + "=" + URLEncoder.encode(this.userName, "UTF8") + "&" + URLEncoder.encode("password", "UTF8") + "=" + URLEncoder.encode(this.password, "UTF8");
            final URLConnection openConnection = new URL(this.serverUrl).openConnection();
            // Enabling output makes the connection send a request body, which for an HTTP URL
            // turns the request into a POST.
            openConnection.setDoOutput(true);
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openConnection.getOutputStream());
            outputStreamWriter.write(string);
            outputStreamWriter.flush();
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openConnection.getInputStream()));
            final StringBuilder sb = new StringBuilder();
            while (true) {
                // Lines are joined without their line breaks, so a reply of "oks<" followed by a
                // second line "123" is stored as "oks<123".
                final String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            login.serverResponse = sb.toString();
        }
        catch (Exception ex) {}
        return "";
    }

    @Override
    protected Object doInBackground(final Object... array) {
        return this.doRequest(array);
    }
}
