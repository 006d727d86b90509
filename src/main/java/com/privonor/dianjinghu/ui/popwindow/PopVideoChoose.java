package com.privonor.dianjinghu.ui.popwindow;

import android.app.Activity;

import com.privonor.dianjinghu.db.NewsSelected;
import com.privonor.dianjinghu.ui.live.VideoTVFragment;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 视频频道选择弹窗: the home channel popup for the video channels, whose rows in use are
 * is_selected "5"; a change makes the video tab rebuild its pages when the popup closes.
 */
public class PopVideoChoose extends PopChooseGame {

    private DbManager db;

    public PopVideoChoose(Activity context, DbManager db) {
        super(context, db);
        this.db = db;
    }

    @Override
    protected void updateDb(NewsSelected moveChannel) {
        try {
            VideoTVFragment.videoTVFragment.selectedChanged = true;
            moveChannel.setIs_selected("5");
            db.save(moveChannel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void deleteDb(NewsSelected moveChannel) {
        try {
            VideoTVFragment.videoTVFragment.selectedChanged = true;
            db.delete(NewsSelected.class, WhereBuilder.b("newsid", "=", moveChannel.getNewsid()).and("is_selected", "=", 5));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
