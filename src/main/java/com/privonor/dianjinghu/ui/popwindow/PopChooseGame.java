/*
 * Shows a full-screen drop-down popup with two grids: subscribed game categories on top and
 * unsubscribed ones below, and moves items between them with a short flying animation.
 * showPopupWindow must run before any click, because it builds the two adapters that the click
 * handlers, the edit toggle and the animation end all use. A move follows a fixed order. The
 * target adapter hides and appends the item, and the database is updated. Then, 50 ms later, a
 * bitmap copy flies from the tapped cell to the target grid's last visible cell. When the flight
 * ends, the target item is shown and the source adapter drops the entry marked with setRemove.
 */
package com.privonor.dianjinghu.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.adapter.DragAdapter;
import com.privonor.dianjinghu.adapter.OtherAdapter;
import com.privonor.dianjinghu.db.NewsSelected;
import com.privonor.dianjinghu.eventbus.FragmentSelectedEvent;
import com.privonor.dianjinghu.ui.fragment_tab.HomeFragment;
import com.privonor.dianjinghu.ui.view.DragGridView;
import com.privonor.dianjinghu.ui.view.MyGridView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 游戏订阅选择弹窗
 */

public class PopChooseGame extends PopupWindow implements AdapterView.OnItemClickListener,
        View.OnClickListener,DragAdapter.OnDeleteClickListener {

    private Activity context;
    private DbManager db;
    private View conentView;
    /**
     * The lists passed to the latest showPopupWindow call; mUserList is handed back to the drag
     * adapter whenever the edit state toggles.
     */
    private List<NewsSelected> mUserList;
    private List<NewsSelected> mOtherList;
    private int h;
    private View view;
    private DragAdapter mUserAdapter;
    private OtherAdapter mOtherAdapter;

    @Bind(R.id.tv_pop_function)
    TextView tvPopFunction;//标题的功能

    @Bind(R.id.iv_pop_up)
    ImageView ivPopUp;

    @Bind(R.id.my_category_tip_text)
    TextView myCategoryTipText; //分类

    @Bind(R.id.seperate_line)
    View seperateLine;

    @Bind(R.id.userGridView)
    DragGridView userGridView;//已经订阅的游戏

    @Bind(R.id.seperate_line2)
    View seperateLine2;

    @Bind(R.id.more_category_text)
    TextView moreCategoryText;//更多分类

    @Bind(R.id.otherGridView)
    MyGridView otherGridView;//未订阅的 + 号

    @Bind(R.id.subscribe_main_layout)
    LinearLayout subscribeMainLayout;

    @Bind(R.id.tv_edit)
    TextView tvEdit;//编辑


    /**
     * Sizes the popup to the full display width and height, so showAsDropDown covers the screen
     * below the anchor, and makes it focusable and closable by outside touches. initView then
     * wires the views, but no adapter exists until showPopupWindow.
     */
    public PopChooseGame(Activity context,DbManager db) {
        this.context = context;
        this.db = db;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_choose_game, null);
        conentView.measure(0, 0);

        h = context.getWindowManager().getDefaultDisplay().getHeight();

        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.white));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        initView();

    }


    /**
     * Both grids send item clicks to this object, and onItemClick tells them apart by the parent's
     * id.
     */
    private void initView() {
        userGridView = (DragGridView) conentView.findViewById(R.id.userGridView);
        otherGridView = (MyGridView) conentView.findViewById(R.id.otherGridView);

        userGridView.setOnItemClickListener(this);
        otherGridView.setOnItemClickListener(this);

        ivPopUp = (ImageView) conentView.findViewById(R.id.iv_pop_up);
        myCategoryTipText = (TextView) conentView.findViewById(R.id.my_category_tip_text);
        moreCategoryText = (TextView) conentView.findViewById(R.id.more_category_text);
        tvEdit = (TextView) conentView.findViewById(R.id.tv_edit);
        myCategoryTipText.setCompoundDrawablePadding(10);
        moreCategoryText.setCompoundDrawablePadding(10);

        ivPopUp.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    /**
     * Acts as a toggle: a call while the popup is showing only dismisses it. Otherwise both
     * adapters are rebuilt from the given lists on every show, so adapter-side state from a
     * previous show is discarded. showPosition is passed on to the drag adapter.
     */
    public void showPopupWindow(View parent, List<NewsSelected> mUserList,List<NewsSelected> mOtherList,int showPosition) {
        if (!this.isShowing()) {

            this.mUserList = mUserList;
            this.mOtherList = mOtherList;

            mUserAdapter = new DragAdapter(context, mUserList, true,this,showPosition);
            mOtherAdapter = new OtherAdapter(context,mOtherList,false);
            userGridView.setAdapter(mUserAdapter);
            otherGridView.setAdapter(mOtherAdapter);

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            conentView.measure(0, 0);


            this.showAsDropDown(parent);
            conentView.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            this.dismiss();
        }

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    /**
     * Returns a new ImageView holding a bitmap snapshot of view. The old drawing cache is
     * destroyed first, so the snapshot reflects the view as it is drawn now. The bitmap is created
     * before caching is turned off again.
     */
    private ImageView getView(View view) {

        view.destroyDrawingCache();

        view.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(context);
        iv.setImageBitmap(cache);

        return iv;
    }

    /**
     * Adds view to viewGroup and places it with LinearLayout margins equal to initLocation; for
     * example, {120, 300} gives a left margin of 120 and a top margin of 300 pixels.
     */
    private View getMoveView(ViewGroup viewGroup, View view, int[] initLocation) {
        int x = initLocation[0];
        int y = initLocation[1];
        viewGroup.addView(view);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.leftMargin = x;
        mLayoutParams.topMargin = y;
        view.setLayoutParams(mLayoutParams);

        return view;
    }

    /**
     * Adds a full-size LinearLayout to this popup's root view, so the flying copy draws above
     * the grids.
     */
    private ViewGroup getMoveViewGroup() {
        ViewGroup moveViewGroup = (ViewGroup) conentView.getRootView();
        LinearLayout moveLinearLayout = new LinearLayout(context);
        moveLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The layout stays attached until onAnimationEnd removes it through its parent, so each
        // move adds one layer and later removes it.
        moveViewGroup.addView(moveLinearLayout);

        return moveLinearLayout;
    }

    /**
     * Flies moveView from startLocation to endLocation, in window coordinates, over 200 ms inside
     * a fresh overlay layer. isUser gives the direction: true when the item leaves the subscribed
     * grid, false when it joins it.
     */
    private void moveAnim(View moveView, int[] startLocation, int[] endLocation, final NewsSelected moveChannel,
                          final GridView clickGridView, final boolean isUser) {

        int[] initLocation = new int[2];
        moveView.getLocationInWindow(initLocation);

        final ViewGroup moveViewGroup = getMoveViewGroup();
        final View mMoveView = getMoveView(moveViewGroup, moveView, initLocation);//拖动(move)item
        TranslateAnimation moveAnimation = new TranslateAnimation(
                startLocation[0], endLocation[0], startLocation[1],
                endLocation[1]);

        moveAnimation.setDuration(200L);//动画时间
        AnimationSet moveAnimationSet = new AnimationSet(true);
        moveAnimationSet.setFillAfter(false);//动画效果执行完毕后，View对象不保留在终止的位置
        moveAnimationSet.addAnimation(moveAnimation);
        mMoveView.startAnimation(moveAnimationSet);
        moveAnimationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The copy and its container are removed first. Then the hidden item in the target
                // grid is shown, and the pending item is dropped from the source grid, so the item
                // is never drawn twice.
                moveViewGroup.removeView(mMoveView);
                ((ViewGroup) moveViewGroup.getParent()).removeView(moveViewGroup);

                // Worked case, removing subscribed item 3: OnDeleteListener hides and appends the
                // item in the lower adapter and marks index 3 with setRemove. Here, 200 ms later,
                // the lower copy is made visible and the upper adapter removes the marked entry.
                if (isUser) {
                    mOtherAdapter.setVisible(true);//设置可见
                    mOtherAdapter.notifyDataSetChanged();
                    mUserAdapter.remove();
                } else {
                    mUserAdapter.setVisible(true);
                    mUserAdapter.notifyDataSetChanged();
                    mOtherAdapter.remove();
                }


            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
        switch (parent.getId()) {
            case R.id.userGridView:
                // A tap in the subscribed grid posts its position as the fragment to select, then
                // closes the popup without changing any data.
                EventBus.getDefault().post(new FragmentSelectedEvent(position));
                dismiss();

                break;
            case R.id.otherGridView:
                ImageView moveImageView = getView(view);
                if (moveImageView != null) {
                    TextView newTextView = (TextView) view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    newTextView.getLocationInWindow(startLocation);
                    // The item is marked selected with "1" before it is appended to the subscribed
                    // adapter and saved, so the stored row carries the flag.
                    final NewsSelected channel = ((OtherAdapter) parent.getAdapter ()).getItem(position);
                    channel.setIs_selected("1");
                    // The new last cell stays hidden until the flight lands on it, so the item
                    // isn't drawn twice while it moves.
                    mUserAdapter.setVisible(false);
                    //添加到最后一个
                    mUserAdapter.addItem(channel);
                    updateDb(channel);//往数据库里添加数据
                    // The 50 ms delay lets the grid lay out the appended cell before its window
                    // location is read as the end point. If that read or the animation throws, the
                    // exception is caught, and the item is neither animated nor marked for removal
                    // from the lower grid.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int[] endLocation = new int[2];
                                //获取终点的坐标
                                userGridView.getChildAt(userGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                                moveAnim(moveImageView, startLocation, endLocation, channel, otherGridView,false);
                                // setRemove is called right after the animation starts, well
                                // before its 200 ms end, where mOtherAdapter.remove() drops the
                                // marked position.
                                mOtherAdapter.setRemove(position);
                            } catch (Exception e) {
                            }
                        }
                    }, 50L);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pop_up:
                this.dismiss();
                break;
            case R.id.tv_edit:
                // The button's own label holds the edit state. "编辑" switches to edit mode and
                // shows "完成"; any other label switches back. The third refresh argument carries
                // the new mode.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText("完成");
                    mUserAdapter.refresh(mUserList,true,true);
                } else {
                    mUserAdapter.refresh(mUserList,true,false);
                    tvEdit.setText("编辑");
                }
                break;
        }
    }

    //数据库更新操作
    protected void updateDb(NewsSelected moveChannel) {
        // The home fragment's selectedChanged flag is set before the save, so it is true even when
        // the save throws; a DbException is only printed.
        try {
            HomeFragment.homeFragment.selectedChanged = true;
            db.save(moveChannel);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every NewsSelected row whose newsid matches the item and whose is_selected is 1,
     * after setting the same home fragment flag as updateDb; failures are only printed.
     */
    protected void deleteDb(NewsSelected moveChannel) {
        try {
            HomeFragment.homeFragment.selectedChanged = true;
            WhereBuilder whereBuilder = WhereBuilder.b();
            whereBuilder.and("newsid","=",moveChannel.getNewsid()).and("is_selected", "=", 1);
            db.delete(NewsSelected.class, whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the drag adapter when a subscribed item's delete control is tapped. It mirrors the
     * lower-grid branch of onItemClick in the opposite direction, snapshotting iv and using tv's
     * location as the start point.
     */
    @Override
    public void OnDeleteListener(View v, final int position, ImageView iv, TextView tv) {
        // Position 0 is never moved out, so the first subscribed item always stays.
        if (position != 0) {
            ImageView moveImageView = getView(iv);
            if (moveImageView != null) {
                final int[] startLocation = new int[2];
                tv.getLocationInWindow(startLocation);
                final NewsSelected channel = mUserAdapter.getItem(position);//获取点击的频道内容
                mOtherAdapter.setVisible(false);
                //添加到最后一个
                mOtherAdapter.addItem(channel);
                deleteDb(channel);//从数据库里删除数据
                // Same 50 ms wait as in onItemClick, here reading the lower grid's last visible
                // cell as the end point before marking position in the upper adapter for removal.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            int[] endLocation = new int[2];
                            //获取终点的坐标
                            otherGridView.getChildAt(otherGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                            moveAnim(moveImageView, startLocation, endLocation, channel, userGridView,true);
                            mUserAdapter.setRemove(position);
                        } catch (Exception e) {
                        }
                    }
                }, 50L);
            }
        }
    }
}
