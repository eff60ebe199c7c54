package helper;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Joins strings with a delimiter and splits them apart again; the delimiter is literal text.
 */
public class DelimitedStringUtils {

    public static String[] split(String text, String delimiter) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        return text.split(Pattern.quote(delimiter));
    }

    public static String join(List<String> list, String delimiter) {
        return TextUtils.join(delimiter, list);
    }
}
