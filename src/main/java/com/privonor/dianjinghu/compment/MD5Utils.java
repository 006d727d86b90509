package com.privonor.dianjinghu.compment;

import org.xutils.common.util.MD5;

/**
 * MD5 hex digest of a string's UTF-8 bytes.
 */
public class MD5Utils {

    public static String toMD5(String value) {
        return MD5.md5(value);
    }
}
