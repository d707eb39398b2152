/*
 * Shows toasts with custom layouts. Each method inflates a layout, writes the message into that
 * layout's text view and shows it in a new Toast. Both success overloads use the success layout
 * with a long duration, and the failure method uses its own layout and text id with a short
 * duration.
 */
package com.games.zabin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {

    public static void showSuccessToast(Activity activity,String message)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        // When the activity has a view with id toast_message, inflate attaches the new layout to
        // it and returns that parent. In that case the text view is looked up inside the parent.
        View custoToastview = inflater.inflate(R.layout.toast_success,
                (ViewGroup) activity.findViewById(R.id.toast_message));
        TextView txtdes = (TextView) custoToastview
                .findViewById(R.id.toast_message);
        txtdes.setText(message);
        // The toast is built on the application context rather than on the activity itself.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(custoToastview);
        toast.show();
    }

    public static void showSuccessToast(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent the layout is inflated on its own, without layout parameters from a
        // parent.
        View custoToastview = inflater.inflate(R.layout.toast_success, null);
        TextView txtdes = (TextView) custoToastview
                .findViewById(R.id.toast_message);
        txtdes.setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(custoToastview);
        toast.show();
    }

    public static void showFailToast(Context context,String message)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View custoToastview = inflater.inflate(R.layout.toast_fail, null);
        TextView txtdes = (TextView) custoToastview.findViewById(R.id.toast_fail_message);
        txtdes.setText(message);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(custoToastview);
        toast.show();
    }
}
