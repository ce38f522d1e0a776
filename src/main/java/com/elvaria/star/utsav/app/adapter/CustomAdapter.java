/*
 * Array adapter that draws each QuoteListItem as a row with an icon and a name, and reports taps
 * on the row's llItem by position to an OnItemClickListener. New rows are inflated once and keep
 * their looked-up views in a holder stored as the view's tag, and recycled rows reuse that holder.
 * The context must be an Activity, because getView casts it to get the layout inflater.
 */
package com.elvaria.star.utsav.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvaria.star.utsav.app.R;
import com.elvaria.star.utsav.app.model.QuoteListItem;

import java.util.List;

/**
 * Display the list item into navigation drawer.
 * Method to inflate the menu items into the drawer.
 */

public class CustomAdapter extends ArrayAdapter<QuoteListItem> {

    /**
     * Has to be an Activity: getView casts it, and any other Context throws ClassCastException.
     */
    Context context;
    private List<QuoteListItem> drawerItemList;
    private int layoutResID;
    private final OnItemClickListener listener;

    public CustomAdapter(Context context, int layoutResID, List<QuoteListItem> listItems, OnItemClickListener listener) {
        super(context, layoutResID, listItems);
        this.context = context;
        drawerItemList = listItems;
        this.layoutResID = layoutResID;
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        DrawerItemHolder drawerHolder;

        // A new row is inflated with the parent only for layout params, and its three views are
        // found once and cached in the tag. A recycled row skips both steps.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerHolder = new DrawerItemHolder();
            view = inflater.inflate(layoutResID, parent, false);
            drawerHolder.itemName = view.findViewById(R.id.tvName);
            drawerHolder.icon = view.findViewById(R.id.ivIcon);
            drawerHolder.llItem = view.findViewById(R.id.llItem);
            view.setTag(drawerHolder);

        } else {
            // Works only for rows this adapter created, since only those carry a DrawerItemHolder
            // as their tag.
            drawerHolder = (DrawerItemHolder) convertView.getTag();
            view = convertView;
        }


        // Reads from the same list reference that was handed to super, so positions here match the
        // adapter's count.
        final QuoteListItem dItem = this.drawerItemList.get(position);

        // getImgResID has to be a valid drawable resource id, or the resource lookup throws.
        drawerHolder.icon.setImageDrawable(view.getResources().getDrawable(dItem.getImgResID()));
        drawerHolder.itemName.setText(dItem.getItemName());

        // Reassigned on every bind so that a recycled row reports its current position and not the
        // one it first showed.
        drawerHolder.llItem.setOnClickListener(v -> listener.onItemClick(position));

        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static class DrawerItemHolder {
        TextView itemName;
        ImageView icon;
        LinearLayout llItem;

    }
}
