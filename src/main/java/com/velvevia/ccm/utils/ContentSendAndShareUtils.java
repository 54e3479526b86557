package com.velvevia.ccm.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvevia.ccm.R;
import com.velvevia.ccm.user.User;
import com.velvevia.lvmobilitycommons.utils.Logger;

public class ContentSendAndShareUtils {
    private static final String TAG = "com.velvevia.ccm.utils.ContentSendAndShareUtils";
    public static String EMAIL_SCHEME = "mailto";

    private static String obfuscateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return email;
        }
        StringBuilder builder = new StringBuilder(email);
        int atIndex = builder.indexOf("@");
        int domainLength = -1;
        if (atIndex == -1) {
            return "";
        }
        if (atIndex > 2) {
            for (int i = 1; i < atIndex - 1; i++) {
                builder.setCharAt(i, '*');
            }
        }
        int lastDotIndex = builder.lastIndexOf(".");
        if (atIndex != -1) {
            domainLength = (lastDotIndex - atIndex) - 1;
        }
        if (domainLength == 3) {
            builder.setCharAt(lastDotIndex - 1, '*');
        } else if (domainLength >= 4 && domainLength % 2 == 0) {
            builder.setCharAt(atIndex + 4, '*');
        } else if (domainLength >= 3) {
            builder.setCharAt(((domainLength + 1) / 2) + atIndex, '*');
        }
        return builder.toString();
    }

    public static void sendEmail(Context context, String receiverEmail, String emailSubject) throws ActivityNotFoundException {
        User user = User.INSTANCE;
        // Returns before any intent is built; the toast is the only feedback.
        if (!user.getData().personalData.isInitialized()) {
            Toast.makeText(context, R.string.settings_no_personal_data_text, Toast.LENGTH_SHORT).show();
            return;
        }
        // Used as the selector, so the chooser resolves against apps that handle a mailto SENDTO,
        // while the SEND intent carries the recipient, subject and body extras.
        Intent selectorIntent = new Intent("android.intent.action.SENDTO");
        selectorIntent.setData(Uri.fromParts(EMAIL_SCHEME, receiverEmail, null));
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{receiverEmail});
        sendIntent.putExtra("android.intent.extra.SUBJECT", emailSubject);
        sendIntent.setSelector(selectorIntent);
        String fullName = user.getFirstName() + " " + user.getLastName();
        String obfuscateEmail = obfuscateEmail(user.getEmail());
        try {
            // If the package info can't be read, the body text is left out but the chooser still
            // opens.
            sendIntent.putExtra("android.intent.extra.TEXT", context.getString(R.string.settings_feedback_email_body, fullName, obfuscateEmail, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Fail to read app versionName", e);
        }
        context.startActivity(Intent.createChooser(sendIntent, null));
    }
}
