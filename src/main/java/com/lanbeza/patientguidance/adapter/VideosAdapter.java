/*
 * Lists Video objects by title in a RecyclerView, each row the platform's one-line
 * simple_list_item_1, and reports taps through its own OnRestaurantClick. It works like
 * OrdersAdapter: the list is held by reference and the position is read when the tap happens.
 */
package com.lanbeza.patientguidance.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbeza.patientguidance.model.Video;

import java.util.List;

/**
 * Videos by title, one row each. A tap reports the row's position and video.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    public interface OnRestaurantClick {
        void onItemClick(int position, Video video);
    }

    Context context;
    List<Video> videoList;
    OnRestaurantClick onRestaurantClick;

    public VideosAdapter(Context context, Activity activity, List<Video> videoList, OnRestaurantClick onRestaurantClick) {
        this.context = context;
        this.videoList = videoList;
        this.onRestaurantClick = onRestaurantClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1's root is a single TextView, which ViewHolder relies on.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Video video = videoList.get(position);
        holder.title.setText(video.getVideoName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time and is NO_POSITION, -1, for a row being removed.
                onRestaurantClick.onItemClick(holder.getAdapterPosition(), video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // The row itself is the text view, since the layout has no children.
            title = (TextView) itemView;
        }
    }
}
