/*
 * A bottom sheet that lets the user switch between two availability entry modes and shows a row of
 * day-of-week checkboxes. onCreateView inflates the data-bound layout, and onViewCreated then
 * fills the day row and wires the close and mode buttons. Each mode button goes through
 * selectButton. It records the mode, shows one of the two form layouts and hides the other,
 * retitles the sheet, and restyles both buttons so one looks selected. The context saved in
 * onAttach drives the color, drawable and inflater lookups.
 */
package com.welnevan.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.welnevan.mobile.R;
import com.welnevan.mobile.databinding.BottomSheetAddAvailabilityBinding;
import com.welnevan.mobile.databinding.LayoutCheckboxWeeksBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomFragmentAddAvailability extends BottomSheetDialogFragment {
    private BottomSheetAddAvailabilityBinding binding;
    /**
     * Holds the day checkboxes in on-screen order; addWeekCheckBoxes clears and refills it.
     */
    private ArrayList<CheckBox> checkBoxesWeekList = new ArrayList<>();
    /**
     * True for quick-add and false for the full form; it starts true and only selectButton changes
     * it.
     */
    private boolean isQuickAddSelected = true;
    /**
     * Captured in onAttach, which runs before the view callbacks, so it is already set when
     * selectButton or addWeekCheckBoxes use it.
     */
    private Context mContext;

    public static BottomFragmentAddAvailability newInstance() {
        return new BottomFragmentAddAvailability();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_add_availability, container, false);
        View view = binding.getRoot();
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView so that binding is already assigned when the day
        // row and listeners are set up.
        initialize();
    }

    private void initialize() {
        addWeekCheckBoxes();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.buttonQuickAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(true);
            }
        });

        binding.buttonFullAddForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectButton(false);
            }
        });
    }

    /**
     * When quickAdd is true, the quick-add button and layout are chosen; when false, the full form
     * is chosen. The chosen button gets white text on the primary tint. The other loses its tint
     * and gets black text and the gray border drawable. Tapping the already-selected button just
     * reapplies the same state.
     */
    private void selectButton(Boolean quickAdd) {
        Button selectedButton, unselectedButton;
        if (quickAdd) {
            selectedButton = binding.buttonQuickAdd;
            unselectedButton = binding.buttonFullAddForm;
            isQuickAddSelected = true;
            onQuickAddSelected();
        } else {
            selectedButton = binding.buttonFullAddForm;
            unselectedButton = binding.buttonQuickAdd;
            isQuickAddSelected = false;
            onFullAddFormSelected();
        }
        selectedButton.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.colorPrimary));

        unselectedButton.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The tint is cleared first because a view's background tint also applies to a background
        // set later, which would recolor the gray border drawable.
        unselectedButton.setBackgroundTintList(null);
        unselectedButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gray_border));
    }

    private void onQuickAddSelected() {
        binding.titleTextview.setText(getString(R.string.quick_add));
        binding.layoutQuickAdd.setVisibility(View.VISIBLE);
        binding.layoutFullAddForm.setVisibility(View.GONE);
    }

    private void onFullAddFormSelected() {
        binding.titleTextview.setText(getString(R.string.full_add_form));
        binding.layoutFullAddForm.setVisibility(View.VISIBLE);
        binding.layoutQuickAdd.setVisibility(View.GONE);
    }

    /**
     * Clears the list first so that a repeated call drops old references. It then inflates one
     * checkbox per letter and adds each box to both the list and the container, so a box's list
     * index matches its position on screen.
     */
    private void addWeekCheckBoxes() {
        checkBoxesWeekList.clear();
        // S and T each appear twice, so position, not label, tells the days apart: index 0 is the
        // first S and index 6 the last.
        String weekDays[] = {"S", "M", "T", "W", "T", "F", "S"};
        for (String weekDay : weekDays) {
            // Inflated without a parent and not attached; the day container below takes the
            // checkbox.
            LayoutCheckboxWeeksBinding checkboxWeeksBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.layout_checkbox_weeks, null, false);
            CheckBox checkBox = checkboxWeeksBinding.checkBox;
            checkBox.setText(weekDay);
            checkBoxesWeekList.add(checkBox);
            binding.layoutWeekDaysContainer.addView(checkBox);
        }
    }
}
