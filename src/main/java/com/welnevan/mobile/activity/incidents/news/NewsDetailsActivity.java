/*
 * Fragment that shows one news item and lets the user move on to editing its images. onViewCreated
 * parses the "home_data" argument from JSON into a NewsBean with Gson, fills in the title, summary
 * and date, and gathers the item's image URLs into mList. setAdapter then puts that list in a
 * four-column grid, setToolbar wires the back, radio and side-menu buttons, and setListeners makes
 * the edit button pass mList to EditNewsDetailsActivity. The host must be a DashboardActivity,
 * since every action casts to it.
 */
package com.welnevan.mobile.activity.incidents.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.adapter.NewsDetailsAdapter;
import com.welnevan.mobile.bean.MediaBean;
import com.welnevan.mobile.bean.NewsBean;
import com.welnevan.mobile.databinding.ActivityNewsDetailsBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class NewsDetailsActivity extends Fragment {

    private ActivityNewsDetailsBinding binding;
    private RespondersFragment respondersBottomSheet;
    private Context mContext;

    /**
     * Final and refilled in place on each onViewCreated. The same object goes to the grid adapter
     * and, through bundledata, to the edit screen.
     */
    private final ArrayList<String> mList = new ArrayList<>();
    /**
     * One Bundle is reused for every edit tap; putStringArrayList under the same key overwrites
     * the earlier entry.
     */
    private Bundle  bundledata= new Bundle();

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_news_details, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onAttach precedes onViewCreated, where Glide and the grid layout
        // manager need it.
        mContext = context;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Each agency field is shown only when Utils.isValidString accepts it; otherwise the
        // layout's own text and image remain. The logo uses profile_thumb as its placeholder,
        // error and fallback image.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName())) {
                binding.textViewBold2.setText(AppInitialization.currentAgency.getName());
            }

            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                Glide.with(mContext).load(AppInitialization.currentAgency.getLogoURL()).priority(Priority.IMMEDIATE).error(R.drawable.profile_thumb).placeholder(R.drawable.profile_thumb).fallback(R.drawable.profile_thumb).into(binding.imageView2);
            }
        }
        Gson gson=new Gson();
        // The arguments must carry "home_data" as JSON for a NewsBean. The title and summary are
        // then set only when they pass Utils.isValidString.
        NewsBean newsBean =gson.fromJson(getArguments().getString("home_data"),NewsBean.class);
        if (Utils.isValidString(newsBean.getTitle()))
        binding.tvNewsTitle.setText(newsBean.getTitle());
        if (Utils.isValidString(newsBean.getSummary()))
        binding.tvSummary.setText(newsBean.getSummary());
        // A timestamp of zero or below leaves the date view unchanged.
        if (newsBean.getPostTimestampUtc() > 0)
            binding.tvDate.setText(Utils.getFormattedDateTimeForStatus(newsBean.getPostTimestampUtc()));
        // Clearing first keeps a recreated view from appending the same URLs twice. Example: three
        // media items, one of whose 512 image URL fails Utils.isValidString, give a list of two.
        mList.clear();
        // A null or empty media list leaves mList empty, so the grid shows nothing.
        if (newsBean.getMedia() != null && !newsBean.getMedia().isEmpty()) {
            for (MediaBean mediabean: newsBean.getMedia()){
                if (Utils.isValidString(mediabean.getImageUrl512())) {
                    mList.add(mediabean.getImageUrl512());
                }
            }
        }
        setToolbar();
        setAdapter();
        setListeners();
    }

    private void setAdapter() {
        // Four images per row, so six URLs fill one row and half of a second.
        binding.rvImages.setLayoutManager(new GridLayoutManager(mContext,4));
        binding.rvImages.setItemAnimator(new DefaultItemAnimator());
        NewsDetailsAdapter adapter = new NewsDetailsAdapter(mContext,mList);
        binding.rvImages.setAdapter(adapter);
    }

    private void setToolbar()
    {
        binding.ivBack.setOnClickListener(v -> ((DashboardActivity)requireActivity()).onBackPressed());
        binding.ivWireless.setOnClickListener(v -> ((DashboardActivity)requireActivity()).showRadioSheet());

        binding.ivEndMenu.setOnClickListener(v -> {
                    PopupMenu popup = new PopupMenu(requireActivity(),binding.ivEndMenu);
                    popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());

                    //Making icon visible by using Reflection
                    try {
                        // Reflection on PopupMenu's private "mPopup" field reaches its helper to
                        // call setForceShowIcon(true), so menu items show icons. If any step
                        // throws, the exception is logged and the menu opens without forced icons.
                        Field field = PopupMenu.class.getDeclaredField("mPopup");
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                    } catch (Exception e) {
                        Log.e("Exception", e.getMessage());
                    }
                    // Every item except the responders one passes a new fragment to
                    // loadHomeFragment. Every branch, default included, returns true, marking the
                    // click handled.
                    popup.setOnMenuItemClickListener(menuItem -> {
                        switch (menuItem.getItemId()) {
                            case R.id.action_Incident:
                                ((DashboardActivity) requireActivity()).loadHomeFragment(new IncidentListingActivity(), true, true);
                                return true;
                            case R.id.action_ToneAlert:
                                ((DashboardActivity) requireActivity()).loadHomeFragment(new ToneAlertActivity(), true, true);
                            return true;
                            case R.id.action_Scheduling:
                                ((DashboardActivity) requireActivity()).loadHomeFragment(new FragmentMySchedule(), true, true);
                            return true;
                            case R.id.action_respons:
                                // The responders sheet is built once on first use and shown only
                                // when not already visible, so quick repeated taps do not show it
                                // twice.
                                if (respondersBottomSheet == null) {
                                    respondersBottomSheet = RespondersFragment.newInstance();
                                }
                                if (!respondersBottomSheet.isVisible()) {
                                    respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                                }
                            return true;
                            case R.id.action_Messages:
                            ((DashboardActivity) requireActivity()).loadHomeFragment(new ViewAllMessagesActivity(), true, true);
                            return true;
                            default:
                            return true;
                        }
                    });

                    //showing popup menu
                    popup.show();

                });
    }
    private void setListeners(){
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                                // Passes the current image list to the edit screen, which reads it
                                // back under the same "EditNewsList" key.
                                bundledata.putStringArrayList("EditNewsList" , mList);
                Fragment fragmentIntent = new EditNewsDetailsActivity();
                fragmentIntent.setArguments(bundledata);
                ((DashboardActivity)requireContext()).loadHomeFragment(fragmentIntent,true,false);
            }
        });
    }

}
