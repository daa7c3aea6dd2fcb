/*
 * Builds or reuses a CommonAdapter whose rows are filled and wired through a BindAdapter callback,
 * then attaches it to a RecyclerView with a LinearLayoutManager. setBinding must come before any
 * row binds, because the bind step and every listener call binding. Each bind sets the row's
 * click, long-click and per-id listeners afresh, replacing those a recycled holder got from
 * earlier binds.
 */
package com.garnenor.network.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RyItem<T> {

    private BindAdapter<T> binding;

    public interface BindAdapter<T> {
        void bind(T t, ViewHolder holder, int position, int itemType);

        void onBindItemClick(View view, ViewHolder holder, int position, int itemType);

        void onBindItemLongClick(View view, ViewHolder holder, int position, int itemType);

        void onBindFollowStatusChange(ViewHolder holder, int position, int id, int followStatus);
    }

    public void setBinding(BindAdapter<T> binding) {
        this.binding = binding;
    }

    // Clicks on the clickIds in a row go to onBindFollowStatusChange.
    public CommonAdapter<T> boundControl(ArrayList<Integer> clickIds, CommonAdapter<T> adapter, int orientation,
                                         ArrayList<T> data, RecyclerView recyclerView, Context context,
                                         boolean itemClick, int layoutId, int itemType, int followStatus) {
        // When an adapter is passed in, it is reused as it is, and clickIds, itemClick, layoutId,
        // itemType and followStatus are ignored; only the layout manager and the attachment run
        // again.
        if (adapter == null) {
            adapter = new CommonAdapter<T>(context, layoutId, data) {
                @Override
                protected void convert(ViewHolder holder, T t, int position) {
                    if (itemClick) {
                        // Positions come from getAdapterPosition at click time, not the bind-time
                        // position, so they follow rows that moved after binding.
                        holder.itemView.setOnClickListener(v ->
                                binding.onBindItemClick(v, holder, holder.getAdapterPosition(), itemType));
                        holder.itemView.setOnLongClickListener(v -> {
                            binding.onBindItemLongClick(v, holder, holder.getAdapterPosition(), itemType);
                            // Returning true consumes the long press, so no click fires after it.
                            return true;
                        });
                    }
                    if (clickIds != null) {
                        for (int id : clickIds) {
                            holder.getView(id).setOnClickListener(v ->
                                    binding.onBindFollowStatusChange(holder, holder.getAdapterPosition(), id, followStatus));
                        }
                    }
                    binding.bind(t, holder, position, itemType);
                }
            };
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
