/*
 * Reads a timestamp for a content Uri by querying all columns through the ContentResolver and
 * reading the first row. It prefers last_modified, falls back to datetaken, and converts a
 * positive epoch value to a Joda DateTime through DateUtils. It returns null for a null resolver,
 * no rows, neither column, a non-positive value or any exception.
 */
package com.velvevia.ccm.food;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.lvmobilitycommons.utils.Logger;

import org.joda.time.DateTime;

public class FoodUtils {

    public static final String TAG = "FoodUtils";

    /**
     * Fetch the timestamp of the content behind the given uri.
     *
     * @param fileUri Uri of the content
     * @param cR      content resolver
     * @return [DateTime] timestamp, or null if none was found
     */
    @Nullable
    public static DateTime fetchTimestamp(@NonNull Uri fileUri, @Nullable ContentResolver cR) {
        if (cR == null) return null;
        DateTime dateTime = null;
        String dateTaken = "datetaken";
        String dateTaken2 = "last_modified";
        Cursor cursor = null;
        try {
            cursor = cR.query(
                    fileUri,
                    null,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int idx2 = cursor.getColumnIndex(dateTaken2);
                final int idx = cursor.getColumnIndex(dateTaken);
                // When neither column exists, returning here still runs the finally block, so the
                // cursor is closed.
                if (idx == -1 && idx2 == -1) return null;
                // If both columns exist, last_modified wins; for example, indexes idx2=3 and idx=5
                // read column 3.
                final int colIdx = (idx2 > -1) ? idx2 : idx;
                final long epoch = cursor.getLong(colIdx);
                // Zero or negative values leave dateTime null rather than producing an epoch-start
                // date.
                if (epoch > 0) {
                    dateTime = DateUtils.convertToJodaTimeFromEpoch(epoch);
                }
            }
        } catch (Exception e) {
            // Any failure from the query or the read is logged and swallowed, so the caller gets
            // null.
            Logger.e(TAG, "Error fetching epoch time", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return dateTime;
    }
}
