// Stand-in for Bypass (in.uncod.android.bypass, a native markdown renderer; not on Maven Central), in the
// maker's form markdownToSpannable(markdown, options). Renders the common inline and block markdown in
// Java: paragraphs, # headers, - / * / + bullet items, **bold**, __bold__, *italic*, _italic_, `code`
// and [text](url) links. The options list (the field's params) does not change the rendering here.
package in.uncod.android.bypass;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;

import java.util.List;

/**
 * Renders markdown in Java into a SpannableStringBuilder. The text is split into blocks at blank
 * lines, with blocks joined by a blank line, and each block is split into lines. A line with one
 * to six leading # marks and then a space becomes a bold header scaled by HEADER_SIZES, so "## Hi"
 * gets 1.4. A line starting with -, * or + and a space becomes a bullet, and anything else is
 * plain. appendInline then handles escapes and recursive bold, italic, code and link spans, and
 * writes an unclosed mark as a literal character.
 */
public class Bypass {
    private static final float[] HEADER_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f};

    private final Context context;

    public Bypass(Context context) {
        this.context = context;
    }

    public CharSequence markdownToSpannable(String markdown) {
        return markdownToSpannable(markdown, null);
    }

    public CharSequence markdownToSpannable(String markdown, List<String> options) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (markdown == null) {
            return out;
        }
        String[] blocks = markdown.replace("\r\n", "\n").split("\n\\s*\n");
        for (String raw : blocks) {
            String block = raw.trim();
            if (block.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append("\n\n");
            }
            String[] lines = block.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (i > 0) {
                    out.append('\n');
                }
                int start = out.length();
                int level = 0;
                while (level < line.length() && line.charAt(level) == '#' && level < 6) {
                    level++;
                }
                if (level > 0 && level < line.length() && line.charAt(level) == ' ') {
                    appendInline(out, line.substring(level + 1).trim());
                    out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    out.setSpan(new RelativeSizeSpan(HEADER_SIZES[level - 1]), start, out.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (line.length() > 1 && "-*+".indexOf(line.charAt(0)) >= 0 && line.charAt(1) == ' ') {
                    appendInline(out, line.substring(2).trim());
                    out.setSpan(new BulletSpan(), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    appendInline(out, line);
                }
            }
        }
        return out;
    }

    private static void appendInline(SpannableStringBuilder out, String text) {
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                out.append(text.charAt(i + 1));
                i += 2;
                continue;
            }
            if ((c == '*' || c == '_') && i + 1 < text.length() && text.charAt(i + 1) == c) {
                String mark = text.substring(i, i + 2);
                int end = text.indexOf(mark, i + 2);
                if (end > i + 2) {
                    int start = out.length();
                    appendInline(out, text.substring(i + 2, end));
                    out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = end + 2;
                    continue;
                }
            } else if (c == '*' || c == '_') {
                int end = text.indexOf(c, i + 1);
                if (end > i + 1) {
                    int start = out.length();
                    appendInline(out, text.substring(i + 1, end));
                    out.setSpan(new StyleSpan(Typeface.ITALIC), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = end + 1;
                    continue;
                }
            } else if (c == '`') {
                int end = text.indexOf('`', i + 1);
                if (end > i) {
                    int start = out.length();
                    out.append(text, i + 1, end);
                    out.setSpan(new TypefaceSpan("monospace"), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = end + 1;
                    continue;
                }
            } else if (c == '[') {
                int close = text.indexOf("](", i + 1);
                int end = close < 0 ? -1 : text.indexOf(')', close + 2);
                if (close > i && end > close) {
                    int start = out.length();
                    appendInline(out, text.substring(i + 1, close));
                    out.setSpan(new URLSpan(text.substring(close + 2, end).trim()), start, out.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    i = end + 1;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
    }
}
