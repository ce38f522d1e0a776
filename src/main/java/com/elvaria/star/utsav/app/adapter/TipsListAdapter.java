/*
 * RecyclerView adapter that shows each string of an array as one row's text. A tap on that text is
 * forwarded, with the row position, to an OnItemClicklistner. The row count is the array length,
 * and row i always shows element i.
 */
package com.elvaria.star.utsav.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvaria.star.utsav.app.R;

public class TipsListAdapter extends RecyclerView.Adapter<TipsListAdapter.ViewHolder> {

    /**
     * The caller's array is stored by reference, so it decides both the item count and the text of
     * each row.
     */
    private String[] lstQuote;
    private OnItemClicklistner onItemClicklistner;
    private Context context;

    public TipsListAdapter(String[] lstQuote, Context context, OnItemClicklistner onItemClicklistner) {
        this.lstQuote = lstQuote;
        this.context = context;
        this.onItemClicklistner = onItemClicklistner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tips, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        String question = lstQuote[position];
        holder.textView.setText(question);

        // The position is the one captured at bind time, and a tap does nothing when no listener
        // was given.
        holder.textView.setOnClickListener(view -> {
            if (onItemClicklistner != null) {
                onItemClicklistner.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives zero rows, and a null array would throw here.
        return lstQuote.length;
    }

    public interface OnItemClicklistner {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;


        public LinearLayout linear;


        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids are looked up in list_item_tips; only textView gets text and a click
            // listener.
            textView = itemView.findViewById(R.id.ltvQues);
            linear = itemView.findViewById(R.id.lvListview);
        }

    }
}
