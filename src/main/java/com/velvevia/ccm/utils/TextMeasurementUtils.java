/*
 * Splits text into lines that fit a pixel width as measured by a Paint.
 * splitWordsIntoStringsThatFit breaks the text on whitespace and feeds each word to
 * processFitChunk, which grows the current line greedily. A word at least as wide as the limit is
 * first cut into character runs by splitIntoStringsThatFit, and each run is placed like a word.
 */
package com.velvevia.ccm.utils;

import android.graphics.Paint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextMeasurementUtils {

    /**
     * Appends the chunk, then measures the space-joined line. If that reaches the width, the chunk
     * is taken back off, the rest is emitted as a finished line, and the chunk starts the next
     * line.
     */
    private static void processFitChunk(float availableWidth, Paint textPaint, ArrayList<String> measuredChunks, ArrayList<String> line, String chunk) {
        line.add(chunk);
        float lineWidth = textPaint.measureText(TextUtils.join(" ",line));
        if (lineWidth >= availableWidth) {
            line.remove(line.size() - 1);
            measuredChunks.add(TextUtils.join(" ",line));
            line.clear();
            line.add(chunk);
        }
    }

    private static List<String> splitIntoStringsThatFit(String text, float availableWidth, Paint textPaint) {
        // Empty text, or text that already fits, comes back as a one-element list.
        if (TextUtils.isEmpty(text) || textPaint.measureText(text) <= availableWidth) {
            return Arrays.asList(text);
        }
        ArrayList<String> measuredChunks = new ArrayList<>();
        int startPos = 0;
        int endPos;
        float textSize;
        for (endPos = 1; endPos <= text.length(); endPos++) {
            textSize = textPaint.measureText(text.substring(startPos, endPos));
            // Example with 10px characters and width 35: "abcdefg" emits "abc" at endPos 4 (40px)
            // and "def" at endPos 7, and then the final check emits "g".
            if (textSize >= availableWidth) {
                measuredChunks.add(text.substring(startPos, endPos - 1));
                startPos = endPos - 1;
            }
            if (endPos == text.length()) {
                measuredChunks.add(text.substring(startPos, endPos));
            }
        }

        return measuredChunks;
    }

    public static List<String> splitWordsIntoStringsThatFit(String text, float availableWidth, Paint textpaint) {
        // Each single whitespace character is a separator, so two spaces in a row give an empty
        // word, which later joins as an extra space.
        String[] words = text.split("\\s");
        ArrayList<String> measuredChunks = new ArrayList<>();
        ArrayList<String> line = new ArrayList<>();

        for (String word : words) {
            float wordWidth = textpaint.measureText(word);
            if (wordWidth < availableWidth) {
                processFitChunk(availableWidth, textpaint, measuredChunks, line, word);
                continue;
            }
            List<String> wordChunks = splitIntoStringsThatFit(word, availableWidth, textpaint);
            for(String chunk : wordChunks) {
                processFitChunk(availableWidth, textpaint, measuredChunks, line, chunk);
            }
        }
        // Emits the last, still open line.
        if(!line.isEmpty()) {
            measuredChunks.add(TextUtils.join(" ",line));
        }
        return measuredChunks;
    }
}
