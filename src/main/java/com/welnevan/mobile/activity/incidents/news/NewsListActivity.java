/*
 * Shows the current agency's news inside the dashboard host. When the view is created, it reads
 * the saved home data from shared preferences and picks the entry whose agency id matches
 * AppInitialization.agencyId. It then hands that entry's news list to a NewsListAdapter, and row
 * taps come back through onClickNews, which opens a details fragment. The screen switches between
 * the list and an add-news container. The toolbar buttons cast the host to DashboardActivity to
 * navigate, so the fragment must be hosted there.
 */
package com.welnevan.mobile.activity.incidents.news;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.activity.IncidentListingActivity;
import com.welnevan.mobile.activity.ToneAlertActivity;
import com.welnevan.mobile.activity.ViewAllMessagesActivity;
import com.welnevan.mobile.adapter.NewsListAdapter;
import com.welnevan.mobile.bean.CustomHomeListSave;
import com.welnevan.mobile.bean.HomeBean;
import com.welnevan.mobile.bean.MediaBean;
import com.welnevan.mobile.bean.NewsBean;
import com.welnevan.mobile.databinding.ActivityNewsListBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.interfaces.NewsClick;
import com.welnevan.mobile.util.Constants;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.util.recycler_view_utilities.RecyclerItemClickListener;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewsListActivity extends Fragment implements NewsClick {
    /**
     * Collects the 512 image URLs from every media item of the matched agency's news during
     * onViewCreated; each added URL is also logged.
     */
    private final ArrayList<String> NewsList = new ArrayList<>();
    private ActivityNewsListBinding binding;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is non-null by
     * the time onViewCreated uses it for preferences, Glide and the adapter.
     */
    private Context mContext;
    /**
     * Created on the first Responders menu tap and reused afterwards, so each tap shows the same
     * bottom sheet instance.
     */
    private RespondersFragment respondersBottomSheet;
    /**
     * Replaced by the matched agency's own news list in onViewCreated. The adapter and onClickNews
     * both read this list, so a row position indexes straight into it. It stays empty when no
     * saved entry matches.
     */
    private ArrayList<NewsBean> NewsBeanlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_news_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The saved value holds one CustomHomeListSave per agency; a null result skips the lookup
        // and leaves the list empty.
        ArrayList<CustomHomeListSave> hListSave = Utils.getSavedHomeDat(SharedPref.getStringValue(mContext, "custom_home_data"));
        if (hListSave != null)
            try {
                if (!hListSave.isEmpty()) {
                    for (int i = 0; i < hListSave.size(); i++) {
                        // Every entry is checked, so if two entries share the current agency id,
                        // the later one's news wins. Any exception in this loop, such as a null
                        // home bean, is caught and logged, and the screen still builds with
                        // whatever list was set before it.
                        if (hListSave.get(i).getAgencyId().equals(AppInitialization.agencyId)) {
                            HomeBean homeBean = hListSave.get(i).getHomeBean();
                            NewsBeanlist = homeBean.getNews();
                            for (NewsBean newsBean : homeBean.getNews()) {
                            // News items with null or empty media add nothing; from the rest, only
                            // URLs passing Utils.isValidString are collected.
                            if(newsBean.getMedia() != null ) {
                                if (!newsBean.getMedia().isEmpty()) {
                                    for (MediaBean mediaBean2 : newsBean.getMedia()) {
                                        if (Utils.isValidString(mediaBean2.getImageUrl512())) {
                                            NewsList.add(mediaBean2.getImageUrl512());
                                            Log.e("home", mediaBean2.getImageUrl512());
                                        }
                                    }

                            }
                            }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                Log.e("ex", e.getMessage());
            }
        // Without a current agency, the header keeps the layout's own text and image. A blank logo
        // URL also skips Glide; otherwise the profile thumb shows while loading and on error.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName())) {
                binding.textViewBold2.setText(AppInitialization.currentAgency.getName());
            }
            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL()))
                Glide.with(mContext)
                        .load(AppInitialization.currentAgency.getLogoURL())
                        .priority(Priority.IMMEDIATE)
                        .error(R.drawable.profile_thumb)
                        .placeholder(R.drawable.profile_thumb)
                        .fallback(R.drawable.profile_thumb).into(binding.imageView2);
        }
        binding.rvNews.setLayoutManager(new LinearLayoutManager(mContext));
        // Passes this fragment as the NewsClick callback, whose onClickNews takes a row position.
        binding.rvNews.setAdapter(new NewsListAdapter(mContext, NewsBeanlist, true, this));
        // Runs after the adapter is set, putting the screen in list mode and wiring the toolbar
        // and listeners.
        initialization();
    }

    private void setUploadPhotoAdapter() {
        binding.includedAddNewContainer.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.includedAddNewContainer.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        if (Constants.fileUrl != null) {
            ArrayList<String> listImages = new ArrayList<>();
            listImages.add(String.valueOf(Constants.fileUrl));
        }
    }

    /**
     * List mode hides the add form and shows the list and add button; the add button and
     * onBackPress switch these same three views.
     */
    private void initialization() {
        binding.addNewsContainer.setVisibility(View.GONE);
        binding.rvNews.setVisibility(View.VISIBLE);
        binding.ivAddNews.setVisibility(View.VISIBLE);
        setToolbar();
        setListeners();
        setUploadPhotoAdapter();

    }

    private void setToolbar() {
        // Back first closes an open add form and returns to the list; only in list mode does it
        // pass the press to the host activity.
        binding.ivBack.setOnClickListener(view -> {
            if (binding.addNewsContainer.getVisibility() == View.VISIBLE) onBackPress();
            else requireActivity().onBackPressed();
        });
        binding.ivWireless.setOnClickListener(view -> ((DashboardActivity) requireActivity()).showRadioSheet());
        binding.ivEndMenu.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(getActivity(), binding.ivEndMenu);
            popupMenu.getMenuInflater().inflate(R.menu.sidemenu_menu, popupMenu.getMenu());
            // Force the popup menu to show item icons
            try {
                // Reaches PopupMenu's private mPopup field by reflection and calls its
                // setForceShowIcon(true). If the field or method is absent, the exception is
                // logged and the menu still shows, without icons.
                Field mFieldPopup = null;
                mFieldPopup = PopupMenu.class.getDeclaredField("mPopup");

                mFieldPopup.setAccessible(true);
                Object mPopup = mFieldPopup.get(popupMenu);
                mPopup.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(mPopup, true);
            } catch (Exception e) {
                Log.e("expectoon", e.getMessage());
            }

            popupMenu.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {

                    case R.id.action_Incident: {
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new IncidentListingActivity(), true, true);
                        break;
                    }

                    case R.id.action_respons: {
                        if (respondersBottomSheet == null)
                            respondersBottomSheet = RespondersFragment.newInstance();
                        // Skipping show while the sheet is already visible avoids showing the same
                        // fragment instance twice.
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }
                        break;
                    }
                    case R.id.action_ToneAlert: {
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new ToneAlertActivity(), true, true);

                        break;
                    }
                    case R.id.action_Messages: {
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new ViewAllMessagesActivity(), true, true);

                        break;
                    }
                    case R.id.action_Scheduling: {
                        ((DashboardActivity) requireActivity()).loadHomeFragment(new FragmentMySchedule(), true, true);
                        break;
                    }
                }
                // Returns true for every item, including ids with no case, so the click counts as
                // handled.
                return true;
            });
            popupMenu.show();

        });
    }

    private void setListeners() {
        // In add mode the form replaces the list, the add button hides and the title becomes
        // add_news; onBackPress reverses this.
        binding.ivAddNews.setOnClickListener(v -> {
            binding.addNewsContainer.setVisibility(View.VISIBLE);
            binding.rvNews.setVisibility(View.GONE);
            binding.ivAddNews.setVisibility(View.GONE);
            binding.tvTitle.setText(R.string.add_news);
        });

        binding.includedAddNewContainer.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.rvNews.addOnItemTouchListener(new RecyclerItemClickListener(mContext, (view, position) -> {
        }));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Called only from the back button while the add form is visible. The first branch restores
     * list mode and the title, then hides the keyboard, which needs mContext to be an Activity.
     */
    private void onBackPress() {
        if (binding.addNewsContainer.getVisibility() == View.VISIBLE) {
            binding.addNewsContainer.setVisibility(View.GONE);
            binding.rvNews.setVisibility(View.VISIBLE);
            binding.ivAddNews.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(R.string.news);
            Utils.hideKeyboard((Activity) mContext);
        } else {
            binding.addNewsContainer.setVisibility(View.VISIBLE);
            binding.rvNews.setVisibility(View.GONE);
            binding.ivAddNews.setVisibility(View.GONE);
            requireActivity().finish();
        }
    }


    @Override
    public void onClickNews(int position) {
        Bundle args = new Bundle();
        // Serialises the tapped NewsBean to JSON under the key home_data for the details fragment.
        // The position must be a valid index into NewsBeanlist, or get throws
        // IndexOutOfBoundsException.
        args.putString("home_data", new Gson().toJson(NewsBeanlist.get(position)));
        Fragment newsDetailsFragment = new NewsDetailsActivity();
        newsDetailsFragment.setArguments(args);
        ((DashboardActivity) requireContext()).loadHomeFragment(newsDetailsFragment, true, false);
    }
}
