package com.privonor.dianjinghu.compment;

/**
 * 请求签名: the lowercase MD5 hex of the joined request values.
 */
public class Sign {

    public static String strCode(String value) {
        return MD5Utils.toMD5(value).toLowerCase();
    }
}
