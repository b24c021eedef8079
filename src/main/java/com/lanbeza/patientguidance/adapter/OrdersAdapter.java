/*
 * Binds a list of category objects to item_category tiles in a RecyclerView and reports taps
 * through OnRestaurantClick. The list is held by reference, so after changing it the caller must
 * call the notify methods. Each bind sets a fresh click listener that reads the holder's current
 * adapter position when the tap happens.
 */
package com.lanbeza.patientguidance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbeza.patientguidance.R;
import com.lanbeza.patientguidance.model.category;

import java.util.List;

/**
 * The home grid's tiles, each its category's icon and name. A tap reports the tile's position and category.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {
    /**
     * Implemented by the screen that owns the grid; it receives the tapped position and its
     * category.
     */
    public interface OnRestaurantClick {
        void onItemClick(int position, category category);
    }

    Context context;
    List<category> categoryList;
    OnRestaurantClick onRestaurantClick;

    public OrdersAdapter(Context context, Activity activity, List<category> categoryList, OnRestaurantClick onRestaurantClick) {
        this.context = context;
        this.categoryList = categoryList;
        this.onRestaurantClick = onRestaurantClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the tile itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final category item = categoryList.get(position);
        // getImage returns a drawable resource id.
        holder.image.setImageResource(item.getImage());
        holder.name.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it stays right if items
                // move; RecyclerView gives NO_POSITION, -1, for a holder being removed.
                onRestaurantClick.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Finds the two child views once per tile, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_category);
            name = itemView.findViewById(R.id.txt_category);
        }
    }
}
