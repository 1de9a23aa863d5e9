/*
 * A focusable popup holding a ListView of Folder rows. setFolders hands the list to a
 * FolderAdapter. A row tap calls the listener, when one is set, with adapter.getItem(position) and
 * then always dismisses. The height is fixed at three fifths of the screen.
 */
package com.xc.student.widget.popu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.BaseListAdapter;
import com.xc.student.bean.Folder;
import com.xc.student.utils.GlideUtils;

import java.util.List;

/**
 * Folder list of the image picker, shown above its footer: each row shows a folder's cover, name
 * and picture count; tapping a row hands that folder to the listener and closes the list.
 */
public class FolderPopu extends PopupWindow {

    public interface IListener {
        void onItemClicked(Folder folder);
    }

    private IListener listener;
    private final FolderAdapter adapter;

    public FolderPopu(Activity activity) {
        super(activity.getLayoutInflater().inflate(R.layout.popu_folder, null),
                ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels * 3 / 5, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        adapter = new FolderAdapter(activity);
        ListView listView = getContentView().findViewById(R.id.folder_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClicked(adapter.getItem(position));
            }
            dismiss();
        });
    }

    public void setFolderPopuIListener(IListener listener) {
        this.listener = listener;
    }

    public void setFolders(List<Folder> folders) {
        adapter.setList(folders);
    }

    /** Shows the list over the screen's bottom, just above the anchor's bar of the given height. */
    public void show(View anchor, int anchorHeight) {
        // With bottom gravity the y offset counts up from the screen bottom, so anchorHeight lifts
        // the list clear of the bar.
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.START, 0, anchorHeight);
    }

    /**
     * Binds one row per Folder and reuses convertView when the list offers one.
     */
    private static class FolderAdapter extends BaseListAdapter<Folder> {

        FolderAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_folder, parent, false);
            // Every field of a reused row is set again below, so nothing from its previous folder
            // remains; a folder whose image list is null shows 0.
            Folder folder = getItem(position);
            ((TextView) view.findViewById(R.id.folder_name)).setText(folder.getName());
            ((TextView) view.findViewById(R.id.folder_size)).setText(String.valueOf(folder.getImages() == null ? 0 : folder.getImages().size()));
            ImageView cover = view.findViewById(R.id.folder_cover);
            // Without a cover, the placeholder is set directly; with one, GlideUtils loads the
            // cover's URL with that same placeholder.
            if (folder.getCover() != null) {
                GlideUtils.loadWithPlaceholder(folder.getCover().getImgUrl(), cover, R.drawable.soededed);
            } else {
                cover.setImageResource(R.drawable.soededed);
            }
            return view;
        }
    }
}
