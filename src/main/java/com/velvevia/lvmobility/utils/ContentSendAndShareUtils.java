/*
 * Opens email and share choosers built from Android intents. sendEmail addresses one recipient and
 * fills the body from a string resource with the user's name, masked email and app version, all
 * read from the User singleton. It goes ahead only once that singleton's personal data is
 * initialized. shareContent hands plain-text subject and body to any ACTION_SEND handler.
 */
package com.velvevia.lvmobility.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

public class ContentSendAndShareUtils {
    public static String EMAIL_SCHEME = "mailto";
    private static final String TAG = ContentSendAndShareUtils.class.getName();

    private static String obfuscateEmail(String email) {
        String obfuscatedEmail = email;
        if (!TextUtils.isEmpty(email)) {
            StringBuilder sb = new StringBuilder(email);
            int atIndex = sb.indexOf("@");
            // Input without '@' yields an empty string, not the original.
            if (atIndex == -1) {
                return "";
            }
            if (atIndex > 2) {
                // obfuscating part of the email id before @.
                for (int i = 1; i < atIndex - 1; i++) {
                    sb.setCharAt(i, '*');
                }
            }
            int dotIndex = sb.lastIndexOf(".");
            if (atIndex == -1) {
                return "";
            }
            int suffixLength = dotIndex - atIndex - 1;
            // obfuscating one character between the @ and the suffix like .com
            if (suffixLength == 3) {
                sb.setCharAt(dotIndex - 1, '*');
            } else if (suffixLength >= 4 && suffixLength % 2 == 0) {
                sb.setCharAt(atIndex + 4, '*');
            } else if (suffixLength >= 3) {
                sb.setCharAt(atIndex + (suffixLength + 1) /2, '*');
            }

            obfuscatedEmail = sb.toString();
        }
        return obfuscatedEmail;
    }

    public static void sendEmail(Context context, String receiverId, String subject) {
        StringBuilder stringBuilder;
        // Without initialized personal data only a toast is shown and no chooser opens.
        if(!User.INSTANCE.getData().personalData.isInitialized()) {
            Toast.makeText(context, R.string.no_internet_message, Toast.LENGTH_SHORT).show();
        }else{
            //Explicit intent for email only activity
            Intent emailOnlySelectorIntent = new Intent(Intent.ACTION_SENDTO);
            // The mailto selector limits the chooser to email apps, while the ACTION_SEND intent
            // below carries the recipient, subject and body.
            emailOnlySelectorIntent.setData(Uri.fromParts(EMAIL_SCHEME, receiverId, null));

            //Implicit intent for all email activities
            Intent emailSenderIntent = new Intent(Intent.ACTION_SEND);
            emailSenderIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {receiverId});
            emailSenderIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

            //Obfuscate the user's email before putting it in the body
            String email = obfuscateEmail(User.INSTANCE.getEmail());
            String name = User.INSTANCE.getFirstName() + " "+ User.INSTANCE.getLastName();
            // If the package info lookup fails, the body is left out but the chooser still opens.
            try {
                stringBuilder = new StringBuilder()
                        .append(
                                context.getString(
                                        R.string.device_info_user_email_body_details,
                                        name,
                                        email,
                                        context.getPackageManager().
                                                getPackageInfo(context.getPackageName(), 0).versionName,
                                        context.getPackageManager().
                                                getPackageInfo(context.getPackageName(), 0).versionCode
                                )
                        );
                emailSenderIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            } catch (PackageManager.NameNotFoundException exception) {
                AppLogger.error(TAG, "Fail to read app versionName", exception);
            }

            emailSenderIntent.setSelector(emailOnlySelectorIntent);
            context.startActivity(Intent.createChooser(emailSenderIntent,
                    context.getString(R.string.select_email_client_dialog_title)));
        }
    }

    public static void shareContent(Context context, String subject, String shareBody) {
        Intent sharingIntent = new Intent();
        sharingIntent.setType("text/plain");
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Intent intent = Intent.createChooser(sharingIntent, context.getString(R.string.share_via));
        // Starting an activity from a non-Activity context needs a new task; sendEmail does not
        // add this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
