/*
 * Fragment that lays out a list of image URLs, passed in under the "EditNewsList" argument, in a
 * four-column grid through EditNewsAdapter, below a toolbar with the current agency's name and
 * logo. The host must be a DashboardActivity, because the back, radio and side-menu actions all
 * cast requireActivity() to it. onAttach stores the context first, so onViewCreated can open a
 * Realm instance and then build the toolbar and grid through initialization(). onDestroyView
 * closes that Realm. The side menu either passes new fragments to loadHomeFragment or shows a
 * shared responders bottom sheet.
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
import androidx.fragment.app.FragmentManager;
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
import com.welnevan.mobile.adapter.EditNewsAdapter;
import com.welnevan.mobile.databinding.ActivityEditNewsDetailsBinding;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.util.Utils;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class EditNewsDetailsActivity extends Fragment {
    private ActivityEditNewsDetailsBinding binding;
    private boolean doubleBackToExitPressedOnce;

    private FragmentManager fm;
    LinearLayoutManager layoutManager;
    private RespondersFragment respondersBottomSheet;
    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so Glide and the layout
     * managers get a live context.
     */
    private Context mContext;
    /**
     * Starts empty so the adapter still gets a list when the arguments carry no "EditNewsList"
     * entry.
     */
    private ArrayList<String> editnewsList = new ArrayList<>();
    /**
     * Opened in onViewCreated and closed in onDestroyView, so its life matches the fragment's
     * view.
     */
    Realm realm;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_edit_news_details, container, false);
        View view = binding.getRoot();
        return view;
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the soft keyboard hidden when this screen opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        realm = Realm.getInstance(AppInitialization.config);
        layoutManager = new LinearLayoutManager(mContext);
        initialization();
    }

    @Override
    public void onDestroyView() {
        // Skips closing when onViewCreated never ran or the instance is already closed. Nulling
        // the field afterwards lets the next view creation open a fresh one.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = null;
        super.onDestroyView();
    }

    // Method to set toolbar
    private void setToolbar() {
        binding.ivBack.setOnClickListener(v -> ((DashboardActivity) requireActivity()).onBackPressed());
        binding.ivWireless.setOnClickListener(v -> ((DashboardActivity) requireActivity()).showRadioSheet());
        binding.ivEndMenu.setOnClickListener(this::onClick);
        // The agency name and logo are each applied only when Utils.isValidString accepts them, so
        // a missing value leaves the layout's defaults. The logo shows profile_thumb while
        // loading, on error, or for a null model.
        if (AppInitialization.currentAgency != null) {
            if (Utils.isValidString(AppInitialization.currentAgency.getName())) {
                binding.textViewBold2.setText(AppInitialization.currentAgency.getName());
            }

            if (Utils.isValidString(AppInitialization.currentAgency.getLogoURL())) {
                Glide.with(mContext).load(AppInitialization.currentAgency.getLogoURL()).priority(Priority.IMMEDIATE).error(R.drawable.profile_thumb).placeholder(R.drawable.profile_thumb).fallback(R.drawable.profile_thumb).into(binding.imageView2);
            }
        }
    }

    private void initialization() {
        setToolbar();
        setUploadPhotoAdapter();
    }
    private void setUploadPhotoAdapter() {
        // Four columns per row: eight photos take two full rows, while five take two rows with
        // three empty cells.
        binding.addNewsContainer.rvEditPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.addNewsContainer.rvEditPhoto.setItemAnimator(new DefaultItemAnimator());
        // A non-null list from the arguments replaces the default empty one, and the adapter is
        // then built on whichever list remains.
        if (getArguments().getStringArrayList("EditNewsList") != null){
            editnewsList = getArguments().getStringArrayList("EditNewsList");

        }
        EditNewsAdapter adapter = new EditNewsAdapter(mContext, editnewsList);
        binding.addNewsContainer.rvEditPhoto.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void onClick(View v) {
        PopupMenu popup = new PopupMenu(getActivity(), binding.ivEndMenu);
        popup.getMenuInflater().inflate(R.menu.sidemenu_menu, popup.getMenu());

        //Making icon visible by using Reflection
        try {
            // Reaches PopupMenu's private helper through reflection, with the field name read from
            // a string resource, and calls its setForceShowIcon(true) so menu icons show. Any
            // failure is only logged, and the menu still opens without forced icons.
            Field field = PopupMenu.class.getDeclaredField(getResources().getString(R.string.mPopup));
            field.setAccessible(true);
            Object menuPopupHelper = field.get(popup);
            Method setForceIcons = menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        } catch (Exception e) {
            Log.e("exception", e.getMessage());
        }

        // Every branch, default included, returns true, so every item click counts as handled.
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
                    // One responders sheet is created lazily and reused. It is shown only when not
                    // already visible, so repeated taps do not stack copies.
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
    }

}
