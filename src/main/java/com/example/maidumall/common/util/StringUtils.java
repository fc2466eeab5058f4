/*
 * Static text helpers that cannot be instantiated. isEmpty is the null-or-empty test the two array
 * helpers reuse to skip entries. The two span builders wrap a string in a SpannableString and
 * shrink chosen ranges to SMALL of the view's text size. The array helpers count and comma-join
 * the non-empty entries of a String array, such as the per-group SKU arrays of a detail page.
 */
package com.example.maidumall.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * String helpers: empty checks, SKU array counting and joining, and price/count texts with smaller units.
 */
public class StringUtils {

    /**
     * Relative size for every shrunk range here: 0.7 times the TextView's own text size.
     */
    private static final float SMALL = 0.7f;

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        // Only null and zero length count as empty; a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    /** 价格如 "¥12.34"：¥ 和小数部分缩小显示 */
    public static CharSequence changTVsize(String price) {
        // A null price yields an empty text rather than a span, so callers can pass it straight to
        // setText.
        if (price == null) {
            return "";
        }
        SpannableString span = new SpannableString(price);
        if (price.startsWith("¥")) {
            // Only the first character is shrunk: for "¥12.34" the span covers index 0 to 1.
            span.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int dot = price.indexOf('.');
        if (dot >= 0) {
            // Shrinks from the first dot to the end: for "¥12.34" that is index 3 to 6, ".34".
            // Without a dot only the sign is shrunk.
            span.setSpan(new RelativeSizeSpan(SMALL), dot, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** 数量如 "3张"：最后一个字（单位）缩小显示 */
    public static CharSequence changeLastSize(String text) {
        SpannableString span = new SpannableString(text);
        if (text.length() > 0) {
            // Covers only the last character: for "3张" that is index 1 to 2. An empty text gets no
            // span.
            span.setSpan(new RelativeSizeSpan(SMALL), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** 数组中非空元素的个数，数组为 null 时为 0 */
    public static int arrayUnEmptyLength(String[] array) {
        int count = 0;
        if (array != null) {
            // Null and empty entries are skipped: {"a", "", null, "b"} counts 2, and a null array
            // counts 0.
            for (String s : array) {
                if (!isEmpty(s)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** 数组中非空元素按顺序用 "," 连接 */
    public static String arrayUnEmptyString(String[] array) {
        StringBuilder sb = new StringBuilder();
        if (array != null) {
            for (String s : array) {
                if (!isEmpty(s)) {
                    // The comma goes only between kept entries, so {"a", "", null, "b"} gives
                    // "a,b", and an array with nothing kept gives "".
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(s);
                }
            }
        }
        return sb.toString();
    }
}
