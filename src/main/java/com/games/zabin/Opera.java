/*
 * Shows a web page inside a WebView and asks the user to confirm before leaving. onCreate sets up
 * the layout, points the exit icon at onBackPressed, and configures the WebView: JavaScript, zoom,
 * plugins and a fixed user agent. It then attaches a page client, a download listener and a chrome
 * client, each given this activity, and loads a URL built from the intent extras.
 * showMessageDialog keeps at most one themed dialog in messageDialog, and onDestroy dismisses it.
 * showErrorPage replaces whatever the WebView shows with an inline HTML notice.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.KeyEvent;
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

public class Opera extends Activity {	
	private Context context;
	/**
	 * Copied from ApiEndpoints when the activity is constructed; onCreate puts it in front of the
	 * relative "address" extra.
	 */
	String baseUrl = ApiEndpoints.baseUrl;
	ImageView exitButton;	
 	WebView webView;
 	String address;
 	/**
 	 * Computed once, when the class is initialized, and shared by every instance; gabFolderPath is
 	 * a subfolder of this path.
 	 */
 	public static final String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
 	public static final String gabFolderPath = sdcardPath +"/gab";	
    /**
     * Static, so a single list is shared by all instances and outlives any one activity.
     */
    public static final ArrayList openedActivities = new ArrayList();
    /**
     * onCreate appends "code_shakhs=" and then the value, so the query is built once per activity
     * instance.
     */
    String queryString = "";
    String ezafehValue = "1";
    /**
     * Holds the dialog currently on screen, so that a new dialog can replace it and onDestroy can
     * dismiss it.
     */
    Dialog messageDialog;

    final void showErrorPage() {
        String htmlErrorPage = "<html><head><meta charset=\"UTF-8\"></head><body>" +
                "<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">" +
                "<tr><td><div align=\"center\"><font color=\"red\" size=\"5\">" +
                "مشکلی در اتصال به اینترنت بوجود آمده یا خطایی غیرمنتظره اتفاق افتاده " +
                "از صفحه خارج شوید و مجددا امتحان کنید</font></div></td></tr></table><html><body>";
        byte[] byteArray = htmlErrorPage.getBytes();
        // loadData is given Base64 with the "base64" encoding, so the WebView decodes the bytes
        // itself and characters such as '#' or '%' in the text are not read as URL syntax. On
        // Android, getBytes() without a charset produces UTF-8, which matches the declared
        // charset.
        String encodedHtmlErrorPage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        webView.loadData(encodedHtmlErrorPage,"text/html; charset=utf-8", "base64");
    }

    /**
     * Created in onCreate with a wait message passed through ArabicTextShaper.
     */
    ProgressDialog progressDialog;

    /**
     * Hidden as soon as the layout is inflated.
     */
    ProgressBar progressBar;

    /**
     * titleText and messageText fill the two text views; onlyExitButton switches between the
     * two-button exit prompt and a single-button notice.
     */
    final void showMessageDialog(String titleText, String messageText, String okButtonText, String cancelButtonText, final boolean onlyExitButton) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = li.inflate(R.layout.custom_dialog_view, null);

        // The title bar and the button strip take the toolbar color, so the dialog matches the
        // current theme.
        ThemeColors themeColors = ThemeProvider.getInstance().getTheme();
        String themeColor = "";
        if (themeColors != null) {
            themeColor = themeColors.getToolbarColor();
        }

        RelativeLayout titleBarLayout = (RelativeLayout) dialogView.findViewById(R.id.title_bar_view);
        View buttonLayout = dialogView.findViewById(R.id.button_layout);
        titleBarLayout.setBackgroundColor(Color.parseColor(themeColor));

        Button okButton = (Button) dialogView.findViewById(R.id.ok_button);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);
        buttonLayout.setBackgroundColor(Color.parseColor(themeColor));
        TextView title = (TextView) dialogView.findViewById(R.id.title_textview);
        TextView message = (TextView) dialogView.findViewById(R.id.message_textview);

        // Dismissing the previous dialog first keeps dialogs from stacking when this method runs
        // again while one is open.
        if (messageDialog != null) {
            messageDialog.dismiss();
            messageDialog = null;
        }
        // In single-button mode the divider and the cancel button are removed and the OK button
        // gets a fixed label.
        if (onlyExitButton == true) {
            ImageView buttonDivider = (ImageView) dialogView.findViewById(R.id.button_divider);
            buttonDivider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setText("تایید");
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
        // The translucent, title-less theme lets the inflated layout draw its own title bar.
        messageDialog= new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        messageDialog.setContentView(dialogView);
        // Returning true consumes Back and Search, so those keys cannot close the dialog; Menu and
        // all other keys return false and get the default handling.
        messageDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });

        // A tap outside the dialog still closes it, even though Back does not.
        messageDialog.setCanceledOnTouchOutside(true);

        title.setText(titleText);
        message.setText(messageText);

        // In the two-button exit prompt, "yes" ends the activity; the single-button variant keeps it.
        okButton.setOnClickListener(new OperaDialogCloseListener(this, onlyExitButton));

        // Cancel only closes the dialog, and the activity keeps running.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    @Override
    public void onBackPressed() {
        String message = "تایید خروج";
        boolean onlyExitButtons = false;
        String okButtonText = "بله";
        String cancelButtonText = "خیر";
        showMessageDialog("خارج میشوید؟", message, okButtonText, cancelButtonText, onlyExitButtons);
    }
    boolean pageLoaded = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; requesting them
		// later throws.
		this.requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.opera);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        exitButton = (ImageView) findViewById(R.id.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // showMessageDialog inflates its view through this field, so dialogs can only be shown
        // after onCreate has reached this line.
        context = this;

		Bundle extras = getIntent().getExtras();

        // queryString is now "code_shakhs="; the branches below append the value.
        queryString += "code_shakhs=";

		// Turns on the window's progress indicator, using the feature requested above.
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		webView = (WebView) findViewById(R.id.MyWebview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new OperaWebViewClient(this));

		webView.getSettings().setPluginsEnabled(true);	

		// A fixed mobile user agent, so the server sees the same browser string whatever the
		// device.
		webView.getSettings().setUserAgentString(
					"Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid " +
					"Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) " +
					"Version/4.0 Mobile Safari/530.17");	

		webView.setDownloadListener(new OperaDownloadListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
        // The "ezafeh" rule: empty means load baseUrl+address?code_shakhs=X. "¬" means address is
        // already a full URL and is loaded as-is. Anything else is appended after '&'. A missing
        // "ezafeh" extra counts as empty.
        if (extras!= null) {
            address = extras.getString("address");
            if (!extras.getString("ezafeh", "").equals("")) {
                // The check above proved the extra is present and non-empty, so calling getString
                // without a default cannot return null here.
                if (extras.getString("ezafeh").equals("¬")) {
                    webView.loadUrl(address);
                } else {
                    // Example: address "page.php", code_shakhs "12" and ezafeh "x=5" load baseUrl
                    // + "page.php?code_shakhs=12&x=5".
                    queryString += extras.getString("code_shakhs") + "&" + extras.getString("ezafeh");
                    webView.loadUrl(baseUrl + address + "?" + queryString);
                }
            } else {
                // Example: address "page.php" with code_shakhs "12" loads baseUrl +
                // "page.php?code_shakhs=12".
                queryString += extras.getString("code_shakhs");
                webView.loadUrl(baseUrl + address + "?" + queryString);
            }
        } else {
            // With no extras at all, the site root is loaded.
            webView.loadUrl(baseUrl);
        }
        // The chrome client receives this activity for both of its arguments.
        webView.setWebChromeClient(new OperaChromeClient(this, this));

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog keeps its window from outliving the activity, and clearing context
        // stops showMessageDialog from using a destroyed activity.
        if (context != null) {
            if (messageDialog != null) {
                messageDialog.dismiss();
                messageDialog = null;
            }
            context = null;
            super.onDestroy();
        }
    }
}
