/*
 * A calendar screen for viewing availability. Tapping a day builds availability entries with fixed
 * literal values for that day and the next two days. It groups them by date into ordered section
 * headers and binds them to a sectioned RecyclerView. The adapter's add action opens the
 * add-availability bottom sheet, and the back icon returns through the dashboard activity.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.DashboardActivity;
import com.welnevan.mobile.adapter.MyAvailabilityAdapter;
import com.welnevan.mobile.bean.MyAvailabilityData;
import com.welnevan.mobile.databinding.FragmentMyavailabilityBinding;
import com.welnevan.mobile.util.Utils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class FragmentMyAvailability extends Fragment {
    public static String Tag = "FragmentMyAvailability";
    private FragmentMyavailabilityBinding binding;
    private Context mContext;

    private ArrayList<MyAvailabilityData> myAvailabilityDataList = new ArrayList<>();
    /**
     * Holds the last grouping of entries by date; it is rebuilt on each call to createGroupedData.
     */
    Map<Date, List<MyAvailabilityData>> listMap;
    List<MyAvailabilityData> dateMyAvailability;
    /**
     * Stays null until the first date is selected, and the adapter is only created once this list
     * has been built.
     */
    private List<MyAvailabilityData.SectionHeader> sectionHeaders = null;


    public static FragmentMyAvailability newInstance(String param1, String param2) {
        FragmentMyAvailability fragment = new FragmentMyAvailability();
        // The bundle is empty but non-null, so getArguments() returns an empty bundle for
        // instances made here.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myavailability, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here so the binding inflated in onCreateView already exists.
        initialize();
    }

    private void initialize() {
        initializeCalendarView();
        setOnCLickListeners();
    }


    private void showAddAvailabilityBottomFragment() {

        BottomFragmentAddAvailability bottomSheetDialogFragment = BottomFragmentAddAvailability.newInstance();
        if (!bottomSheetDialogFragment.isVisible()) {
            bottomSheetDialogFragment.show(requireActivity().getSupportFragmentManager(), "ScheduleBottomDialog");
        }

    }

    private void initializeCalendarView() {

        // The calendar opens on today, but no date is selected, so the list stays empty until the
        // user taps a day.
        binding.calendarView.setCurrentDate(CalendarDay.today(), true);

    }

    private void setOnCLickListeners() {
        binding.ivBack.setOnClickListener(view -> {
            DashboardActivity activity = (DashboardActivity) requireActivity();
            activity.onBackPressed();
        });


        binding.calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
                Calendar calendar = Calendar.getInstance();
                // CalendarDay months are 0-based like Calendar's (material-calendarview 1.x). The
                // time of day stays at the current time.
                calendar.set(day.getYear(), day.getMonth(), day.getDay());
                String selectedDate = com.welnevan.mobile.util.Utils.formatDate(calendar.getTime(), com.welnevan.mobile.util.Utils.DateFormat_EEMMMddYYYY);
                // Calendar.add rolls across month and year ends; for example, tapping Jan 31 gives
                // the labels for Jan 31, Feb 1 and Feb 2.
                calendar.add(Calendar.DATE, 1);
                String selectedDate2 = com.welnevan.mobile.util.Utils.formatDate(calendar.getTime(), com.welnevan.mobile.util.Utils.DateFormat_EEMMMddYYYY);
                calendar.add(Calendar.DATE, 1);
                String selectedDate3 = com.welnevan.mobile.util.Utils.formatDate(calendar.getTime(), com.welnevan.mobile.util.Utils.DateFormat_EEMMMddYYYY);

                addList(selectedDate, selectedDate2, selectedDate3);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        com.welnevan.mobile.util.Utils.printLog("onResume -> ", "Called -> IncidentListingActivity");
    }


    private void setUpRecyclerview() {
        // A new adapter is created each time, taking both the header list and the flat list that
        // the headers were built from.
        MyAvailabilityAdapter adapter = new MyAvailabilityAdapter(mContext, sectionHeaders, myAvailabilityDataList, new MyAvailabilityAdapter.MyAvailabilityClickListener() {
            @Override
            public void onAddClicked() {
                showAddAvailabilityBottomFragment();
            }
        });
        binding.availabilityRecyclerView.setAdapter(adapter);
        binding.availabilityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }


    private void addList(String s1, String s2, String s3) {
        // Clearing first means a new selection replaces the previous day's entries instead of
        // adding to them.
        myAvailabilityDataList.clear();
        for (int i = 0; i <= 3; i++) {
            myAvailabilityDataList.add(new MyAvailabilityData(s1, "Nk", "1"));
            myAvailabilityDataList.add(new MyAvailabilityData(s2, "Ndfk", "1"));
            myAvailabilityDataList.add(new MyAvailabilityData(s3, "Nk", "1"));
            // The grouping uses java.util.stream, which needs API 24 (N); on older devices the
            // list is filled but no adapter is ever set, so nothing is shown. The grouping reruns
            // after every pass, so the last pass sees the full list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) createGroupedData();
        }
    }


    private void createGroupedData() {
        // The set collapses any entries that MyAvailabilityData's equals/hashCode treat as equal
        // before they are grouped.
        Set<MyAvailabilityData> set = new HashSet<>(myAvailabilityDataList);
        listMap = new LinkedHashMap<>();
        // The entries are grouped by the Date that getMyAvailableDate2 returns; the resulting map
        // has no defined key order.
        listMap = set.stream().collect(Collectors.groupingBy(MyAvailabilityData::getMyAvailableDate2));

        // The TreeMap orders the sections by ascending date, so tapping Jan 31 gives headers for
        // Jan 31, Feb 1 and Feb 2 with index 0, 1 and 2.
        Map<Date, List<MyAvailabilityData>> map = new TreeMap<>(listMap);
        sectionHeaders = new ArrayList<>();
        int index = 0;
        for (Map.Entry<Date, List<MyAvailabilityData>> entry : map.entrySet()) {
            Log.d(Tag, entry.getKey() + ": " + entry.getValue());
            sectionHeaders.add(new MyAvailabilityData.SectionHeader(entry.getValue(), entry.getKey(), index++));
        }
        // The RecyclerView is rebound only after sectionHeaders has been fully rebuilt.
        setUpRecyclerview();
    }

}
