/*
 * Fills the navigation drawer with a list of menu labels from a string-array resource and a header
 * with the stored user's name, email and profile picture. The host activity registers itself
 * through setDrawerListener and then calls setUp with the drawer container id and the
 * DrawerLayout. Both steps must happen before a row is tapped, because the tap handler uses the
 * listener, the layout and the container view. The toggle built in setUp calls setData on each
 * drawer slide, so the header shows the latest stored user details whenever the drawer is dragged
 * open.
 */
package com.welnevan.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.adapter.NavMenuAdapter;
import com.welnevan.mobile.bean.UserDetailResponse;
import com.welnevan.mobile.databinding.FragmentNavMenuBinding;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.RecyclerItemClickListener;

public class NavMenuFrag extends Fragment implements View.OnClickListener {
    public static String TAG = NavMenuFrag.class.getSimpleName();
    private  View view;
    public DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private  FrameLayout fLayoutProfileNav;
    private FragmentDrawerListener drawerListener;
    private String[] navigationDrawerItems;
    private  View containerView;
    private FragmentNavMenuBinding binding;
    private NavMenuAdapter adapter;
    private UserDetailResponse user;

    /**
     * Item taps call this listener, so it must be set before the menu list can be used.
     */
    public void setDrawerListener(DashboardActivity listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_nav_menu, container, false);
        view = binding.getRoot();

        initialize();
        return view;
    }

    private void initialize() {
        navigationDrawerItems = getResources().getStringArray(R.array.nav_drawer_items);
        // drawer labels
        binding.rvNavMenuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter and the click handler below share navigationDrawerItems, so a tapped
        // position indexes the same label the row shows.
        adapter = new NavMenuAdapter(getActivity(),navigationDrawerItems);
        binding.rvNavMenuList.setAdapter(adapter);

        binding.rvNavMenuList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The visible label text is passed as the key, so the activity dispatches on the
                // label strings from the resource array.
                drawerListener.onDrawerItemSelected(view, navigationDrawerItems[position]);
                // This depends on setUp having stored mDrawerLayout and containerView first.
                mDrawerLayout.closeDrawer(containerView);
            }
        }));
    }

    /**
     * Builds the full name from whichever parts are valid: first "A" and last "B" give "A B",
     * first only gives "A " with a trailing space, and neither gives an empty string.
     */
    public  void setData(){
        user = Utils.getUserDetail(requireContext());
        String userFullName = "";
        if (Utils.isValidString(user.getFirstName())) {
            userFullName = userFullName + user.getFirstName() + " ";
        }
        if (Utils.isValidString(user.getLastName())) {
            userFullName = userFullName + user.getLastName();
        }

        String userContact = "";
        if (Utils.isValidString(user.getEmailAddress())) {
            userContact = userContact + user.getEmailAddress();
        }

        binding.txtUsername.setText(userFullName);
        binding.txtEmail.setText(userContact);

        // With an image URL, Glide shows the grey placeholder while loading and on error, and the
        // image is fully opaque with the add icon hidden; without one, the image is dimmed to 30%
        // alpha and the add icon is shown.
        if (Utils.isValidString(user.getImageUrl64())) {
            Glide.with(requireContext())
                    .load(user.getImageUrl64())
                    .priority(Priority.IMMEDIATE)
                    .error(R.drawable.ic_fireman_grey)
                    .placeholder(R.drawable.ic_fireman_grey)
                    .into(binding.imgProfile);
            binding.imgProfile.setAlpha(1.f);
            binding.ivAdd.setVisibility(View.GONE);
        } else {
            binding.imgProfile.setAlpha(.3f);
            binding.ivAdd.setVisibility(View.VISIBLE);
        }
    }

    public void setUp(int containerId, DrawerLayout drawerLayout) {
        containerView =requireActivity().findViewById(containerId);
        mDrawerLayout = drawerLayout;
        // Passing null as the toolbar ties the toggle to the activity's action bar; opening and
        // closing invalidate the options menu so the activity rebuilds it for the new drawer
        // state.
        mDrawerToggle =new ActionBarDrawerToggle(getActivity(), drawerLayout, null, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // requireActivity throws IllegalStateException once the fragment is detached, and
                // the close callback can fire at that point.
                try {
                    requireActivity().invalidateOptionsMenu();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Slide events arrive many times during a drag, so the header is re-read from
                // stored data on each of them.
                setData();
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle); // Drawer Listener set to the Drawer toggle
        // syncState is posted to run after the current layout pass, once the drawer's open or
        // closed state is settled.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, String key);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
