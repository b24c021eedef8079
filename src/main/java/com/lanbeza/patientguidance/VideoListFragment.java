/*
 * Loads videos from one YouTube channel through the YouTube Data API search endpoint and shows
 * them in a ListView. When the view is created, intialize builds an empty list and its adapter and
 * then starts the request in showVideo. The response handler fills that same list, attaches the
 * adapter and refreshes it, while a progress dialog covers the wait. The Volley queue made for the
 * request is stopped in onDestroyView. moveToDetail opens one of two video screens, chosen by
 * position.
 */
package com.lanbeza.patientguidance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanbeza.patientguidance.adapter.CustomListAdapter;
import com.lanbeza.patientguidance.adapter.VideosAdapter;
import com.lanbeza.patientguidance.model.Video;
import com.lanbeza.patientguidance.model.VideoDetails;
import com.lanbeza.patientguidance.utility.Config;
import com.lanbeza.patientguidance.utility.Global;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoListFragment extends Fragment implements MaterialIntroListener {
    List<Video> videoList;
    ProgressDialog progressDialog;
    Global global;
    RecyclerView recyclerView;
    VideosAdapter videosAdapter;
    ListView lvVideo;
    CustomListAdapter customListAdapter;
    ArrayList<VideoDetails> videoDetailsArrayList;
    /**
     * Log tag used for each parsed video id.
     */
    String TAG = "ChannelActivity";
    /**
     * Query for up to 50 snippet items of one playlist.
     */
    String url_2 = Config.YOUTUBE_API_URL + "playlistItems?part=snippet&maxResults=50&playlistId=PLB03EA9545DD188C3&key="
            + Config.YOUTUBE_API_KEY;
    /**
     * Query used by showVideo: a search limited to one channel, snippet part only, at most 25
     * results.
     */
    String URL = Config.YOUTUBE_API_URL + "search?part=snippet&channelId=UCSufDwS8MRQhUDfvYdJSGgg&maxResults=25&key="
            + Config.YOUTUBE_API_KEY;
    String searchName;
    /**
     * Set by showVideo and stopped in onDestroyView.
     */
    RequestQueue queue;
    public VideoListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_videos_list_yt, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intialize(view);
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserClicked(String materialIntroViewId) {

    }
    public void intialize(View v){
        global = new Global(getActivity());
        lvVideo = v.findViewById(R.id.videoList);
        // The same list object is shared with customListAdapter and filled later by the response
        // handler, so it must exist before the adapter is built and must not be replaced.
        videoDetailsArrayList = new ArrayList<>();
        customListAdapter = new CustomListAdapter(getActivity(), videoDetailsArrayList);
        // Runs last because the response handler uses global, lvVideo, the list and the adapter,
        // which are all set above.
        showVideo();
    }
    private void showOrders() {
        videosAdapter = new VideosAdapter(getActivity(), getActivity(), videoList , new VideosAdapter.OnRestaurantClick() {
            @Override
            public void onItemClick(final int position, Video video) {
                moveToDetail(position);
            }
        });
        // Two columns, filled row by row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(videosAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue created in showVideo, which halts its dispatchers, so requests still
        // waiting in it are not processed after the view is gone.
        queue.stop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }
    /**
     * Position 0 opens VideosFragment and every other position opens VideosFragment_two. Both get
     * an empty arguments Bundle, replace the shared container and are added to the back stack, so
     * back returns here.
     */
    public void moveToDetail(int position){
        if(position == 0){
            VideosFragment videosFragment = new VideosFragment();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            videosFragment.setArguments(new Bundle());
            fragmentTransaction.replace(R.id.container_body, videosFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }else{
            VideosFragment_two videosFragment = new VideosFragment_two();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            videosFragment.setArguments(new Bundle());
            fragmentTransaction.replace(R.id.container_body, videosFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }


    }
    private void showVideo(){
        // The dialog is dismissed once onResponse has parsed the answer or the request has failed.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Getting Videos");
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Every call builds a new request queue; onDestroyView stops it.
        queue = Volley.newRequestQueue(getActivity());
        // GET request whose body arrives as one string. Volley calls both listeners on the main
        // thread, where they update the dialog and the list.
        StringRequest request = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array;
                    JSONObject resObj = new JSONObject(response);
                    // getJSONArray throws JSONException when "items" is missing. The catch below
                    // then logs it, closes the dialog and nothing is added.
                    array = resObj.getJSONArray("items");
                    if (array != null) {
                        // Each item must contain id, snippet, snippet.thumbnails and
                        // thumbnails.medium. If one is missing, an exception jumps to the catch,
                        // and the videos added so far stay in the list without the adapter being
                        // attached.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            JSONObject idObj = obj.getJSONObject("id");
                            JSONObject snippetObj = obj.getJSONObject("snippet");
                            JSONObject thumbNailObj = snippetObj.getJSONObject("thumbnails");
                            JSONObject mediumObj = thumbNailObj.getJSONObject("medium");
                            VideoDetails videoDetails = new VideoDetails();
                            // Only items whose id object has a videoId become rows; others are
                            // skipped without error. For example, 25 items of which 24 carry a
                            // videoId give 24 rows.
                            if (idObj.has("videoId")){
                                String videoId = idObj.getString("videoId");
                                Log.e(TAG, " New Video Id"+videoId);
                                // The medium thumbnail's url becomes the row's image address.
                                videoDetails.setURL(mediumObj.getString("url"));
                                videoDetails.setVideoName(snippetObj.getString("title"));
                                videoDetails.setVideoDesc(snippetObj.getString("description"));
                                videoDetails.setVideoId(videoId);
                                videoDetailsArrayList.add(videoDetails);
                            }

                        }
                        // The adapter is attached only after all rows are parsed, so the ListView
                        // stays empty while loading; notifyDataSetChanged then redraws it with the
                        // filled list.
                        progressDialog.dismiss();
                        lvVideo.setAdapter(customListAdapter);
                        customListAdapter.notifyDataSetChanged();
                    } else {
                        global.showToast("Check your Internet Connection");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    global.showToast("Check your Internet Connection");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and error status codes all end here and get the same
                // connection message.
                error.printStackTrace();
                progressDialog.dismiss();
                global.showToast("Check your Internet Connection");
            }
        });
        // 30000 ms timeout and 0 retries, so a single slow or failed attempt goes straight to
        // onErrorResponse; with no retries, the backoff multiplier is never used.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
