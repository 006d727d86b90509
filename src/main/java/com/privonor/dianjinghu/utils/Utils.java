package com.privonor.dianjinghu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 工具类: sharing through Android's share sheet, the device's address, and the script injected into
 * video pages (loaded from Urls.jsUrl when the app starts).
 */
public class Utils {

    public static String js;

    public static void share(Activity activity, String imageUrl, String title, String targetUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + targetUrl);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }

    public static void shareApp(Activity activity, String text, String url) {
        share(activity, null, text, url);
    }

    /** The device's first IPv4 address that is not a loopback one, or "" when it has none. */
    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
