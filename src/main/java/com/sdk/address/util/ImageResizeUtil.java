/*
 * Appends a fixed-size resize query to an image URL and returns an empty string for empty input;
 * for example "a.png", 100, 50 gives "a.png?x-s3-process=image/resize,m_fixed,w_100,h_50".
 */
package com.sdk.address.util;

import com.didi.sdk.tools.utils.StringUtils;

public class ImageResizeUtil {

    public static String buildResizedUrl(String url, int width, int height) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        return new StringBuilder(url)
                .append("?x-s3-process=image/resize,m_fixed,w_")
                .append(width)
                .append(",h_")
                .append(height)
                .toString();
    }
}
