/*
 * Shows a WebView that loads a page built from ApiEndpoints.baseUrl, the "address" and
 * "code_shakhs" extras and a fixed version parameter. Back presses open a custom confirmation
 * dialog instead of closing the screen. onCreate wires the views, stores the activity as context
 * and starts the load. showMessageDialog inflates the dialog layout, colours it from ThemeProvider
 * and keeps at most one Dialog in the dialog field, which onDestroy dismisses. showConnectionError
 * replaces the current page with an inline HTML error message.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PaymentWebActivity extends Activity {
    /**
     * Computed once when the class loads; gabFolder is the "gab" directory directly under the
     * external storage root.
     */
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String gabFolder = externalStorageRoot + "/gab";
    /**
     * Static, so one list is shared by every instance of this activity for the life of the
     * process.
     */
    public static final ArrayList cachedItems = new ArrayList();
    WebView webView;
    String baseUrl = ApiEndpoints.baseUrl;
    String queryParams = "";
    String formCount = "1";
    String address;
    ImageView exitButton;
    Dialog dialog;
    ProgressDialog progressDialog;
    private Context context;
    ProgressBar progressBar;
    /**
     * Set only in onCreate when extras exist: true for any address other than "mellatp.aspx",
     * including a missing one.
     */
    boolean isOtherPage = false;

    final void showConnectionError() {
        // Loaded as base64 so the non-ASCII text survives loadData. getBytes uses the platform
        // default charset, which on Android is UTF-8, matching the declared charset.
        String error = "<html><head><meta charset=\"UTF-8\"></head><body><table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td><div align=\"center\"><font color=\"red\" size=\"5\">مشکلی در اتصال به اینترنت بوجود آمده یا خطایی غیرمنتظره اتفاق افتاده از صفحه خارج شوید و مجددا امتحان کنید</font></div></td></tr></table><html><body>";
        byte[] data = error.getBytes();
        final String b64 = Base64.encodeToString(data, Base64.DEFAULT);
        webView.loadData(b64, "text/html; charset=utf-8", "base64");
    }

    /**
     * shouldReturn true shows a single confirm button; false shows both buttons, as onBackPressed
     * requests. Relies on context, which onCreate sets and onDestroy clears, so it must be called
     * between those two.
     */
    final void showMessageDialog(String title, String label, String buttonLabel, String buttonLabel2, boolean shouldReturn) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog_view, null);
        ThemeColors colors = ThemeProvider.getInstance().getTheme();
        String mainColor = "";
        // Color.parseColor below throws IllegalArgumentException for an unparseable string,
        // including this empty default, so the theme must supply a toolbar colour.
        if (colors != null)
            mainColor = colors.getToolbarColor();
        RelativeLayout titleLayout = (RelativeLayout) dialogView.findViewById(R.id.title_bar_view);
        View buttonLayout = (View) dialogView.findViewById(R.id.button_layout);
        titleLayout.setBackgroundColor(Color.parseColor(mainColor));
        Button button = (Button) dialogView.findViewById(R.id.ok_button);
        Button button2 = (Button) dialogView.findViewById(R.id.cancel_button);
        buttonLayout.setBackgroundColor(Color.parseColor(mainColor));
        TextView messageTitle = (TextView) dialogView.findViewById(R.id.title_textview);
        TextView messageText = (TextView) dialogView.findViewById(R.id.message_textview);

        // Dismisses any dialog still showing, so only one is open and referenced at a time.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Single-button mode hides the divider and the second button and relabels the first
        // button.
        if (shouldReturn) {
            ImageView VIEW = (ImageView) dialogView.findViewById(R.id.button_divider);
            VIEW.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button.setText("تایید");
        } else
            button2.setVisibility(View.VISIBLE);
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(dialogView);
        // Key events go to BackKeyListener, and a touch outside the dialog cancels it.
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.setCanceledOnTouchOutside(true);
        messageTitle.setText(title);

        messageText.setText(label);

        // The first button's listener receives shouldReturn so it can act according to the dialog
        // mode.
        button.setOnClickListener(new DismissClickListener(this, shouldReturn));
        button2.setOnClickListener(new CancelClickListener(this));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the activity directly; it shows the two-button
        // confirmation instead.
        showMessageDialog("خارج میشوید؟", "تایید خروج", "بله", "خیر", false);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.opera);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        exitButton = (ImageView) findViewById(R.id.exit);
        exitButton.setOnClickListener(new ExitClickListener(this));
        // showMessageDialog and onDestroy depend on context being set here.
        context = this;


        Bundle extras = getIntent().getExtras();
        // The code_shakhs extra is appended to this prefix; if it is missing, string concatenation
        // appends the text "null".
        this.queryParams = "noe=9&code_shakhs=";
        setProgressBarVisibility(true);
        this.webView = (WebView) findViewById(R.id.MyWebview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new ReaderWebViewClient(this));
        this.webView.getSettings().setPluginsEnabled(true);
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
        this.progressDialog = new ProgressDialog(this);
        // Goes through ArabicTextShaper.shape, which changes the text only below API 12.
        this.progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        if (extras != null) {
            this.address = extras.getString("address");
            if (!"mellatp.aspx".equals(address))
                this.isOtherPage = true;
            else
                this.isOtherPage = false;
            this.queryParams = this.queryParams + extras.getString("code_shakhs");
            // Example: address "mellatp.aspx" and code_shakhs "42" request baseUrl followed by
            // "mellatp.aspx?noe=9&code_shakhs=42&version=9".
            this.webView.loadUrl(this.baseUrl + address + "?" + this.queryParams + "&version=" + "9");
        } else {
            // Without extras only the base URL is loaded, and isOtherPage stays false.
            this.webView.loadUrl(this.baseUrl);
        }


        // WebProgressChromeClient receives this activity twice, once in its role as Context.
        this.webView.setWebChromeClient(new WebProgressChromeClient(this, this));
        // A WebView keeps a single WebViewClient, so this replaces the ReaderWebViewClient set
        // earlier in onCreate.
        this.webView.setWebViewClient(new WebUrlClient(this));
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and clears context so neither keeps a reference to the destroyed
        // activity.
        if (this.context != null) {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }

            context = null;
            super.onDestroy();
        }
    }


}
