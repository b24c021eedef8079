/*
 * Shows a reference screen whose six image buttons each open a fixed external web address. init
 * binds the buttons once the view exists and gives all six this fragment as their click listener.
 * onClick maps the clicked view's id to an address, and launchReferenceWeb hands that address to
 * the system as a view intent.
 */
package com.lanbeza.patientguidance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class ReferenceFragment extends Fragment implements View.OnClickListener{
    ImageView btnUrlOne, btnUrlTwo, btnUrlThree, btnUrlFour, btnUrlFive, btnUrlSix;

    public ReferenceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reference, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }
    public void init(View view){
        btnUrlOne = view.findViewById(R.id.btn_url_one);
        btnUrlTwo = view.findViewById(R.id.btn_url_two);
        btnUrlThree = view.findViewById(R.id.btn_url_three);
        btnUrlFour = view.findViewById(R.id.btn_url_four);
        btnUrlFive = view.findViewById(R.id.btn_url_five);
        btnUrlSix = view.findViewById(R.id.btn_url_six);

        // One listener for all six buttons keeps the id-to-address mapping in a single switch.
        btnUrlOne.setOnClickListener(this);
        btnUrlTwo.setOnClickListener(this);
        btnUrlThree.setOnClickListener(this);
        btnUrlFour.setOnClickListener(this);
        btnUrlFive.setOnClickListener(this);
        btnUrlSix.setOnClickListener(this);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach(){
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // An id not listed falls to default, and nothing opens.
        switch (v.getId()){
            case R.id.btn_url_one:
                launchReferenceWeb("http://www.mmidsp.com/");
                break;
            case R.id.btn_url_two:
                launchReferenceWeb("http://parn.org.pk/");
                break;
            case R.id.btn_url_three:
                launchReferenceWeb("http://theific.org/");
                break;
            case R.id.btn_url_four:
                launchReferenceWeb("http://www.inicc.org/");
                break;
            case R.id.btn_url_five:
                launchReferenceWeb("https://www.cdc.gov/infectioncontrol/index.html");
                break;
            case R.id.btn_url_six:
                launchReferenceWeb("http://www.vfaht.org/");
                break;
            default:
                break;
        }
    }
    /**
     * Parses the address into a Uri and asks the system to show it with ACTION_VIEW, usually in a
     * browser. Any exception is caught and dropped, for example when no installed app can handle
     * the intent. In that case the tap has no visible result.
     */
    public void launchReferenceWeb(String url){
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }catch (Exception ex){

        }
    }
}
