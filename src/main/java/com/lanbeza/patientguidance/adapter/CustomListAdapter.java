/*
 * Feeds a ListView from a list of VideoDetails, inflating item_video rows and reusing recycled
 * ones. Thumbnails go through Volley's ImageLoader: the static request queue is created once on
 * the application context and shared by every adapter, while each adapter keeps its own small
 * memory cache of decoded bitmaps. getView fills the image URL, title and description on every
 * call, since a recycled row still shows its former video.
 */
package com.lanbeza.patientguidance.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.lanbeza.patientguidance.R;
import com.lanbeza.patientguidance.model.VideoDetails;

import java.util.ArrayList;

/**
 * The channel's videos in a ListView: each row the video's thumbnail (fetched through Volley), title and
 * description. All lists share one image request queue, so a list's new view starts no new threads.
 */
public class CustomListAdapter extends BaseAdapter {
    Context context;
    ArrayList<VideoDetails> videoDetailsArrayList;
    ImageLoader imageLoader;
    /**
     * Created from the first adapter's application context, so it holds no activity and outlives
     * the screens that use it.
     */
    private static RequestQueue imageQueue;

    public CustomListAdapter(Context context, ArrayList<VideoDetails> videoDetailsArrayList) {
        this.context = context;
        this.videoDetailsArrayList = videoDetailsArrayList;
        if (imageQueue == null) {
            imageQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        imageLoader = new ImageLoader(imageQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so LruCache counts entries: it keeps the 20 most recently
            // used bitmaps whatever their size, and the cache goes away with this adapter.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @Override
    public int getCount() {
        return videoDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the list offers no row to recycle; attachToRoot is false because the
        // ListView attaches it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        }
        // Every field is set on each call, reused rows included; setImageUrl cancels the row's
        // earlier image request when the URL changes, so a late thumbnail cannot land on another
        // video.
        VideoDetails videoDetails = videoDetailsArrayList.get(position);
        ((NetworkImageView) convertView.findViewById(R.id.img_thumbnail)).setImageUrl(videoDetails.getURL(), imageLoader);
        ((TextView) convertView.findViewById(R.id.txt_video_name)).setText(videoDetails.getVideoName());
        ((TextView) convertView.findViewById(R.id.txt_video_desc)).setText(videoDetails.getVideoDesc());
        return convertView;
    }
}
