/*
 * Shows a single bulletin that arrives as a JSON argument and opens an editor for it.
 * onViewCreated reads the BulletinId argument, stores it under saved_board in SharedPref and
 * parses it into bulletinBoardBean. Then initialize wires the header, the popup menu and the
 * modify button and calls setData to bind the bean. setData re-runs itself after one second
 * whenever binding throws, through countDownTimer, which onDestroy cancels.
 */
package com.welnevan.mobile.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.R;
import com.welnevan.mobile.bean.BulletinsBean;
import com.welnevan.mobile.databinding.ActivityBulletinBoardBinding;
import com.welnevan.mobile.fragment.BulletinFragment;
import com.welnevan.mobile.fragment.FragmentMySchedule;
import com.welnevan.mobile.fragment.RespondersFragment;
import com.welnevan.mobile.okhttpServcice.NetworkManager;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Field;

/**
 * Like the schedule screen, every handler casts the host to DashboardActivity.
 */
public class BulletinBoardActivity extends Fragment implements NetworkManager.OnTokenRefreshListener {

    private static final String TAG = "BulletinBoardActivity";
    Context mContext;
    private ActivityBulletinBoardBinding binding;

    private BulletinsBean bulletinBoardBean;
    private CountDownTimer countDownTimer;
    private RespondersFragment respondersBottomSheet;
    /**
     * Holds the raw JSON string taken from the arguments, not a plain id; it is passed unchanged
     * to BulletinFragment.
     */
    private String bulletinId;
    View view;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.activity_bulletin_board,container,false);
        view=binding.getRoot();

        NetworkManager.setUpListener(this);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // getArguments must be non-null or this line throws. When Utils.isValidString rejects the
        // value, nothing is saved and bulletinBoardBean stays null, so setData binds nothing.
        if(Utils.isValidString(bulletinId=getArguments().getString("BulletinId",""))) {
            SharedPref.saveStringValue(requireContext(),"saved_board",bulletinId);
            bulletinBoardBean=new Gson().fromJson(bulletinId,BulletinsBean.class);
        }

        initialize();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending retry so setData does not run on a destroyed fragment.
        if(countDownTimer != null) countDownTimer.cancel();
    }

    @SuppressLint("NonConstantResourceId")
    private void initialize(){


        binding.ivBack.setOnClickListener(view1 -> ((DashboardActivity)requireActivity()).onBackPressed());
        binding.ivWireless.setOnClickListener(v -> {
            ((DashboardActivity)requireContext()).showRadioSheet();
        });
        // The same popup menu as the schedule screen, with the same navigation and bottom-bar
        // handling.
        binding.ivEndMenu.setOnClickListener(v -> {
            PopupMenu pop = new PopupMenu(getActivity(), binding.ivEndMenu);
            pop.getMenuInflater().inflate(R.menu.sidemenu_menu, pop.getMenu());
            // Below 3 lines is for icon show in menu item, by default it wont show icon
            try {
                // Reflection failures are logged and the menu opens without icons.
                Field mFieldPopup=pop.getClass().getDeclaredField(getResources().getString(R.string.mPopup));
                mFieldPopup.setAccessible(true);
                Object mPopup = mFieldPopup.get(pop);
                mPopup.getClass()
                        .getDeclaredMethod("setForceShowIcon", boolean.class)
                        .invoke(mPopup, true);
            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
            }

            pop.setOnMenuItemClickListener(menuItem -> {
                switch (menuItem.getItemId()) {
                    case R.id.action_Scheduling:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new FragmentMySchedule(),true,false);
                        break;

                    case R.id.action_Incident:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new IncidentListingActivity(),true,false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);

                        break;

                    case R.id.action_ToneAlert:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new ToneAlertActivity(),true,false);

                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);
                        break;

                    case R.id.action_Messages:
                        ((DashboardActivity)requireContext())
                                .loadHomeFragment(new ViewAllMessagesActivity(),true,false);
                        ((DashboardActivity) requireActivity()).findViewById(R.id.cvBottomBar).setVisibility(View.GONE);

                        break;

                    case R.id.action_respons:

                        if (respondersBottomSheet == null) {
                            respondersBottomSheet = RespondersFragment.newInstance();
                        }
                        if (!respondersBottomSheet.isVisible()) {
                            respondersBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
                        }

                        break;


                }
                return true;
            });

            pop.show();
        });
        binding.tvModify.setOnClickListener(view12 -> goToModifyScreen());

        // Supplies the current agency to the layout before setData binds the bulletin itself.
        binding.setAgencyBean(AppInitialization.currentAgency);


        setData();
    }

    /**
     * Opens BulletinFragment with true and the same JSON string. When it reports an action, this
     * screen leaves through onBackPressed.
     */
    public void goToModifyScreen() {
        BulletinFragment reportsBottomSheet = BulletinFragment.newInstance(true, bulletinId);
        try {
            reportsBottomSheet.setCallback(new BulletinFragment.BulletinCallback() {
                @Override
                public void onBulletinAction(String bulletinModelJSON) {
                    ((DashboardActivity)requireActivity()).onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!reportsBottomSheet.isVisible()) {
            reportsBottomSheet.show(requireActivity().getSupportFragmentManager(), "ActionBottomDialog");
        }
    }

    /**
     * If binding throws, a one-second CountDownTimer calls setData again. This repeats until
     * binding succeeds or onDestroy cancels it, and each retry replaces countDownTimer with the
     * new timer.
     */
    private void setData() {
        try {
            if(bulletinBoardBean != null) {
                binding.setBean(bulletinBoardBean);
                binding.txtDetails.setText(bulletinBoardBean.getDetail());
            }
        } catch (Exception e) {
            // Retry binding after a second
            countDownTimer = new CountDownTimer(1000,1000) {
                @Override
                public void onTick(long l) {}
                @Override
                public void onFinish() {
                    setData();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onTokenRefreshed() {
        // Only logs; nothing is reloaded after a token refresh.
        Utils.printLog(TAG,"Refreshed");
    }
}
