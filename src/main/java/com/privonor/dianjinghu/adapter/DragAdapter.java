/*
 * Backs a grid of channel names (NewsSelected) that the user can reorder, add to and delete from.
 * exchange, addItem, setRemove and remove each change the shared list or flags and then call
 * notifyDataSetChanged. getView reads those flags as it rebuilds every cell: it highlights
 * showPosition, blanks the cell just dropped, shadows a cell marked for removal, and can blank the
 * last cell as a placeholder. remove deletes the index recorded by setRemove, so setRemove must
 * come first; otherwise remove passes -1 to List.remove. Callers use isListChanged to learn
 * whether the list was edited.
 */
package com.privonor.dianjinghu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privonor.dianjinghu.R;
import com.privonor.dianjinghu.db.NewsSelected;

import java.util.List;

/**
 * 可拖动排序的频道列表adapter
 */
public class DragAdapter extends BaseAdapter {
    private static final String TAG = "DragAdapter";
    /**
     * When true, getView does not blank the held cell after an exchange.
     */
    private boolean isItemShow = false;
    private Context context;
    /**
     * Drop index from the last exchange; getView blanks this cell once.
     */
    private int holdPosition;
    /**
     * Set by exchange and cleared by getView after it draws the held cell blank, so the blanking
     * lasts for one redraw only.
     */
    private boolean isChanged = false;
    private boolean isListChanged = false;
    private TextView item_text;
    private ImageView icon_new;
    private ImageView view_shardon;
    boolean isVisible = true;
    public List<NewsSelected> channelList;
    public int remove_position = -1;  //记录删除时的位置
    private OnDeleteClickListener deleteClickListener;
    private boolean isUser = false;
    /**
     * Position drawn highlighted with base_color text and the tv_item_shape background.
     */
    private int showPosition;
    private boolean need_delete = false;//是否需要删除
    /**
     * Set by setRemove and cleared by remove; while it is set, the cell at remove_position gets
     * the shadow view.
     */
    private boolean is_delete = false;//是否需要删除
    private boolean is_add = false;//是否需要添加

    public DragAdapter(Context context, List<NewsSelected> channelList, boolean isUser, OnDeleteClickListener deleteClickListener, int showPosition) {
        this.context = context;
        this.channelList = channelList;
        this.deleteClickListener = deleteClickListener;
        this.isUser = isUser;
        this.showPosition = showPosition;
    }

    /**
     * Replaces the list and the two flags and redraws. remove_position and holdPosition are kept,
     * so they now index into the new list.
     */
    public void refresh(List<NewsSelected> channelList, boolean isUser, boolean need_delete) {
        this.channelList = channelList;
        this.isUser = isUser;
        this.need_delete = need_delete;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public int getCount() {
        return (channelList == null) ? 0 : channelList.size();
    }

    @Override
    public NewsSelected getItem(int position) {
        // Returns null when the list is null or empty. On a non-empty list, an out-of-range
        // position still throws from List.get.
        NewsSelected channelEntity = null;
        if(channelList != null && channelList.size() != 0){
            channelEntity = channelList.get(position);
        }
        return channelEntity;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a fresh cell on every call and ignores convertView. The fields item_text,
        // icon_new and view_shardon therefore always refer to the most recently built cell.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_mygridview_item, null);
        item_text = (TextView) view.findViewById(R.id.text_item);

        if (showPosition == position) {
            item_text.setTextColor(context.getResources().getColor(R.color.base_color));
            item_text.setBackgroundResource(R.drawable.tv_item_shape);
        } else {
            item_text.setTextColor(context.getResources().getColor(R.color.subscribe_item_text_color));
            item_text.setBackgroundResource(R.drawable.subscribe_item_bg);
        }

        icon_new = (ImageView) view.findViewById(R.id.icon_new);
        icon_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped delete icon and the text view of that same cell, so the
                // listener gets the row that was actually clicked.
                deleteClickListener.OnDeleteListener(v, position, (ImageView) v, (TextView) view.findViewById(R.id.text_item));
            }
        });
        view_shardon = (ImageView) view.findViewById(R.id.view_shardon);
        // Visibility of the delete icon changes only while need_delete is true; otherwise the
        // layout's default visibility applies.
        if (need_delete) {//是否需要删除
            //第一个不显示红叉
            if (position != 0) {
                icon_new.setVisibility(View.VISIBLE);
            }else{
                icon_new.setVisibility(View.GONE);
            }
        }

        if (is_delete && remove_position == position) {//是否需要删除
            view_shardon.setVisibility(View.VISIBLE);
        }else{
            view_shardon.setVisibility(View.GONE);
        }

        String channel = getItem(position).getName();
        item_text.setText(channel);
        // For a user list, the first two cells are disabled.
        if (isUser && (position == 0 || position == 1))
            item_text.setEnabled(false);

        // Right after an exchange, the dropped cell is drawn empty and selected. Clearing
        // isChanged here makes the next redraw show its name again.
        if (isChanged && (position == holdPosition) && !isItemShow) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            isChanged = false;
        }
        // While isVisible is false, the last cell is drawn as a blank selected placeholder. The
        // shadow set above for a pending removal stays.
        if (!isVisible && (position == channelList.size() - 1)) {
            item_text.setText("");
            item_text.setSelected(true);
            item_text.setEnabled(true);
            view_shardon.setVisibility(View.VISIBLE);
        }else if (!is_delete || remove_position != position) {
            view_shardon.setVisibility(View.GONE);
        }
        // A cell pending removal shows no text, whatever branch ran above.
        if (remove_position == position) {
            item_text.setText("");

        }
        return view;

    }

    //添加频道列表
    public void addItem(NewsSelected channel) {
        channelList.add(channel);
        isListChanged = true;
        is_add = true;
        notifyDataSetChanged();

    }

    //拖动变更
    public void exchange(int dragPosition, int dropPosition) {
        // Inserts a copy at the target and then removes the original, offsetting by one for the
        // shift. For example, drag 1 to 3 in [A,B,C,D,E]: adding at 4 gives [A,B,C,D,B,E], and
        // removing 1 gives [A,C,D,B,E]. Drag 3 to 1: adding at 1 gives [A,D,B,C,D,E], and removing
        // 4 gives [A,D,B,C,E].
        holdPosition = dropPosition;
        if (dragPosition < dropPosition) {
            channelList.add(dropPosition + 1, getItem(dragPosition));
            channelList.remove(dragPosition);
        } else {
            channelList.add(dropPosition, getItem(dragPosition));
            channelList.remove(dragPosition + 1);
        }
        isChanged = true;
        isListChanged = true;
        notifyDataSetChanged();
    }

    //获取频道列表
    public List<NewsSelected> getChannelList() {
        return channelList;
    }

    //设置删除的position
    public void setRemove(int position) {
        remove_position = position;
        is_delete = true;
        notifyDataSetChanged();

    }

    //删除频道列表
    public void remove() {
        // Clears the pending mark so the shadow no longer shows on the cell that moves into this
        // index.
        channelList.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        is_delete = false;
        notifyDataSetChanged();
    }

    //设置频道列表
    public void setListData(List<NewsSelected> list) {
        // Swaps the list without notifying, so the grid keeps its old cells until a later
        // notifyDataSetChanged.
        channelList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isListChanged() {
        return isListChanged;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public interface OnDeleteClickListener {
        void OnDeleteListener(View view, int position, ImageView icon_new, TextView text_item);
    }

    /**
     * Controls whether the cell dropped by exchange is blanked on the next redraw.
     */
    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }
}
