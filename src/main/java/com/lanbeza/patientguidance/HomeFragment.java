/*
 * Shows the home screen as a three-column grid of fourteen topic tiles and opens the matching
 * topic screen when a tile is tapped. Once the view exists, intialize finds the RecyclerView,
 * loadData fills categoryList and showOrders joins them through the adapter, in that order. A tap
 * goes through the adapter's callback to displayView. displayView picks a fragment by position,
 * logs a screen event, records the choice in MainActivity.lastSelection and replaces the shared
 * container with a back-stack entry. showIntro wraps the intro library's builder and uses this
 * fragment as its listener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.lanbeza.patientguidance.aboutUs.FragmentAboutUsMain;
import com.lanbeza.patientguidance.activity.MainActivity;
import com.lanbeza.patientguidance.adapter.OrdersAdapter;
import com.lanbeza.patientguidance.cleaningAndDisInfection.CleaningAndDisInfectionMainFragment;
import com.lanbeza.patientguidance.handhygiene.HandHygieneFragment;
import com.lanbeza.patientguidance.hepatitusBVacination.FragmentHepatitusBMain;
import com.lanbeza.patientguidance.model.category;
import com.lanbeza.patientguidance.needleStickInjuries.NeedleStickMainFragment;
import com.lanbeza.patientguidance.nosocomialInfection.FragmentNosocomialInfectionMain;
import com.lanbeza.patientguidance.prevention.FragmentPreventionMain;
import com.lanbeza.patientguidance.renalTransplant.FragmentRenalTransplantMain;
import com.lanbeza.patientguidance.safeInjectPractice.FragmentSafeInjectionMain;
import com.lanbeza.patientguidance.spilManagment.FragmentSpilManagmentMain;
import com.lanbeza.patientguidance.utility.Global;
import com.lanbeza.patientguidance.vhf.FragmentVHFMain;
import com.lanbeza.patientguidance.wasteManagement.WasteManagementMainFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements MaterialIntroListener
{
    /**
     * Tile titles and icons built by loadData; the order of this list fixes the position each tile
     * reports to displayView.
     */
    List<category> categoryList;
    /**
     * Fixed ids that can be passed to showIntro as the usage id.
     */
    private static final String INTRO_FOCUS_1 = "intro_focus_1";
    private static final String INTRO_FOCUS_2 = "intro_focus_2";
    private static final String INTRO_FOCUS_3 = "intro_focus_3";
    ProgressDialog progressDialog;
    /**
     * Helper built from the host activity in intialize.
     */
    Global global;
    RecyclerView recyclerView;
    OrdersAdapter ordersAdapter;

    public HomeFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // showOrders reads both recyclerView and categoryList, so it has to run after intialize
        // and loadData have set them.
        intialize(view);
        loadData();
        showOrders();
    }
    @Override
    public void onResume()
    {
        // 18 is the number displayView uses for the home screen, so each time this fragment
        // resumes, home is recorded as the last selection, including after the back button returns
        // here.
        MainActivity.lastSelection = 18;
        super.onResume();

    }
    public void intialize(View v){
        global = new Global(getActivity());
        recyclerView = v.findViewById(R.id.rcv_announcemenet);
    }
    private void showOrders() {
        // Both context arguments are the host activity. The tap callback navigates first and then
        // stores the same position as the drawer's selected item.
        ordersAdapter = new OrdersAdapter(getActivity(), getActivity(), categoryList , new OrdersAdapter.OnRestaurantClick() {
            @Override
            public void onItemClick(int position, category category) {

                displayView(position);
                FragmentDrawer.selectedItemInNav = position;
            }
        });
        // Three columns with rows laid out top to bottom: the 14 tiles fill four full rows of
        // three and a fifth row with two.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(ordersAdapter);

    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }
    /**
     * Builds a fresh list on each call. The index of each entry is the position displayView
     * switches on. For example, index 8 is the "Precautions" tile and opens the nosocomial
     * infection screen, so reordering entries here requires reordering the cases there to match.
     */
    public void loadData(){
        categoryList = new ArrayList<>();
        categoryList.add(new category("Hand Hygiene", R.drawable.icon_hand_hygenie));
        categoryList.add(new category("Personal Protective Equipment", R.drawable.icon_personal_protective_equipment));
        categoryList.add(new category("Needle Stick Injury", R.drawable.icon_needle_stick_injuries));
        categoryList.add(new category("Waste Management", R.drawable.icon_waste_management));
        categoryList.add(new category("Cleaning and Disinfection",R.drawable.icon_cleaning_distinfection));
        categoryList.add(new category("Spill Management", R.drawable.icon_spill_management));
        categoryList.add(new category("Safe Injection", R.drawable.icon_safe_injections));
        categoryList.add(new category("Hepatitis B Vaccination", R.drawable.icon_hepatitus_infection));
        categoryList.add(new category("Precautions", R.drawable.icon_nosomial_infection));
        categoryList.add(new category("Immunizations", R.drawable.icon_viral_home_fever));
        categoryList.add(new category("Renal Transplant", R.drawable.icon_renal_transplant));
        categoryList.add(new category("Preservation", R.drawable.icon_perservation));
        categoryList.add(new category("House Keeping", R.drawable.icon_house_keeping));
        categoryList.add(new category("Infection and Sepsis Prevention", R.drawable.bacteria));
    }
    /**
     * Maps a position to a new fragment instance, a tracking event under the "Screens" category
     * and a MainActivity.lastSelection value equal to the position. Positions 0 to 13 match the
     * tiles from loadData, 16 opens About Us and 18 opens a new home screen. Any other value, such
     * as 14 or 15, leaves fragment null, so only an "Under Development" toast appears.
     */
    private void displayView(int position) {
        String title = getString(R.string.app_name);
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HandHygieneFragment();
                title = getString(R.string.title_home);
                MyApplication.getInstance().trackEvent("Screens", "Hand Hygiene", "");
                MainActivity.lastSelection = 0;
                break;
            case 1:
                fragment = new PersonalProtectiveFragment();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Personal Protective","");
                MainActivity.lastSelection = 1;
                break;
            case 2:
                fragment = new NeedleStickMainFragment();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Needle Stick","");
                MainActivity.lastSelection = 2;
                break;
            case 3:
                fragment = new WasteManagementMainFragment();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Waste Managment","");
                MainActivity.lastSelection = 3;
                break;
            case 4:
                fragment = new CleaningAndDisInfectionMainFragment();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Cleaning And DisInfection","");
                MainActivity.lastSelection = 4;
                break;
            case 5:
                fragment = new FragmentSpilManagmentMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Spil Management","");
                MainActivity.lastSelection = 5;
                break;
            case 6:
                fragment = new FragmentSafeInjectionMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Safe Injection","");
                MainActivity.lastSelection = 6;
                break;
            case 7:
                fragment = new FragmentHepatitusBMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Hepatitis B", "");
                MainActivity.lastSelection = 7;
                break;
            case 8:
                fragment = new FragmentNosocomialInfectionMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Precautions", "");
                MainActivity.lastSelection = 8;
                break;
            case 9:
                fragment = new FragmentVHFMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Immunizations", "");
                MainActivity.lastSelection = 9;
                break;
            case 10:
                fragment = new FragmentRenalTransplantMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Renal Transplant", "");
                MainActivity.lastSelection = 10;
                break;
            case 11:
                fragment = new FragmentPreventionMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Prevention", "");
                MainActivity.lastSelection = 11;
                break;
            case 12:
                fragment = new HouseKeepingFragment();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","House Keeping", "");
                MainActivity.lastSelection = 12;
                break;
            case 13:
                fragment = new Sepsis();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Sepsis", "");
                MainActivity.lastSelection = 13;
                break;
            case 16:
                fragment = new FragmentAboutUsMain();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","About Us", "");
                MainActivity.lastSelection = 16;
                break;
            case 18:
                fragment = new HomeFragment();
                title = getString(R.string.title_friends);
                MyApplication.getInstance().trackEvent("Screens","Home", "");
                MainActivity.lastSelection = 18;
                break;
            default:
                Toast.makeText(getActivity(), "Under Development", Toast.LENGTH_SHORT).show();
                break;
        }
        // Null means the default branch ran; skipping the transaction keeps the current screen in
        // place.
        if (fragment != null) {
            // getActivity() returns null once the fragment is detached, so this relies on being
            // called while attached, as it is from a tile tap.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The four resources are enter, exit, pop-enter and pop-exit. Passing the same pair
            // twice makes pressing back use the same slide as going forward.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_up);
            fragmentTransaction.replace(R.id.container_body, fragment);
            // With the back stack entry, back undoes the replace and shows this grid again, which
            // runs onResume and resets lastSelection to 18.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
    /**
     * Shows a material intro on the given view
     * @param view
     * @param usageId
     */
    public void showIntro(View view, String usageId, String infoText, Focus focus) {
        // Highlights the target view with a centred focus of the given type after a 200 ms delay,
        // with fade animation and no dot animation. usageId is passed to the library as this
        // intro's id, and clicks are reported to onUserClicked.
        new MaterialIntroView.Builder(getActivity())
                .enableDotAnimation(false)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(focus)
                .setDelayMillis(200)
                .enableFadeAnimation(true)
                .setListener(this)
                .performClick(true)
                .setInfoText(infoText)
                .setTarget(view)
                .setUsageId(usageId) //THIS SHOULD BE UNIQUE ID
                .show();
    }

    /**
     * Called by the intro library with the id of the intro the user clicked; nothing happens here,
     * so such a click has no effect on this screen.
     */
    @Override
    public void onUserClicked(String materialIntroViewId) {
    }
}
