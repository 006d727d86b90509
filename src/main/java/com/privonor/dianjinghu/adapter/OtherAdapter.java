package com.privonor.dianjinghu.adapter;

import android.content.Context;

import com.privonor.dianjinghu.db.NewsSelected;

import java.util.List;

/**
 * The channel popup's grid of channels not in use: a DragAdapter with no delete cross and no
 * highlighted cell.
 */
public class OtherAdapter extends DragAdapter {

    public OtherAdapter(Context context, List<NewsSelected> channelList, boolean isUser) {
        super(context, channelList, isUser, null, -1);
    }
}
