/*
 * Builds the drawer's list in code from R.array.nav_drawer_labels and, on a tap, stores the
 * position in a static field before calling the hosting activity back. MainActivity maps that same
 * position to a screen and to the label it logs, so the array's order and the activity's switch
 * must agree.
 */
package com.lanbeza.patientguidance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The navigation drawer's list: Home, Videos, References and About Us. A tap stores its position in
 * selectedItemInNav and tells the activity, which must implement FragmentDrawerListener.
 */
public class FragmentDrawer extends Fragment {
    /**
     * Static, so it outlives this fragment and can be read without a reference to it.
     */
    public static int selectedItemInNav;

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.nav_drawer_labels)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the callback, so the activity already sees the new position; the cast
                // throws ClassCastException if the host does not implement FragmentDrawerListener.
                selectedItemInNav = position;
                ((FragmentDrawerListener) getActivity()).onDrawerItemSelected(position);
            }
        });
        return listView;
    }
}
