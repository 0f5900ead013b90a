package com.welnevan.mobile.timedatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.ContextThemeWrapper;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.welnevan.mobile.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date and time picker of the status expiry: a date and a time of day in one dialog. The chosen
 * moment is rounded to the minute step and kept inside the limits the builder was given (date
 * range, latest hour, not in the past) before it is handed to the listener.
 */
public class DoubleDateAndTimePickerDialog {

	public interface Listener {
		void onDateSelected(Date date);
	}

	public static class Builder {
		private final Context context;
		private int backgroundColor = Color.WHITE;
		private int mainColor = Color.BLACK;
		private int minutesStep = 1;
		private boolean mustBeOnFuture = false;
		private Date minDate;
		private Date maxDate;
		private Date maxHoursDate;
		/**
		 * Hours from now after which no moment can be chosen; 0 means no such limit.
		 */
		private int scrollMaxHours = 0;
		private Date tab0Date;
		private Listener listener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder backgroundColor(int backgroundColor) {
			this.backgroundColor = backgroundColor;
			return this;
		}

		/**
		 * Colour the dialog's buttons are filled with.
		 */
		public Builder mainColor(int mainColor) {
			this.mainColor = mainColor;
			return this;
		}

		public Builder minutesStep(int minutesStep) {
			this.minutesStep = minutesStep > 0 ? minutesStep : 1;
			return this;
		}

		/**
		 * The chosen moment may not be earlier than the moment the dialog is confirmed.
		 */
		public Builder mustBeOnFuture() {
			this.mustBeOnFuture = true;
			return this;
		}

		/**
		 * First selectable day.
		 */
		public Builder minDateRange(Date minDate) {
			this.minDate = minDate;
			return this;
		}

		/**
		 * Last selectable day (any time of that day).
		 */
		public Builder maxDateRange(Date maxDate) {
			this.maxDate = maxDate;
			return this;
		}

		/**
		 * Latest selectable moment.
		 */
		public Builder maxHoursRange(Date maxHoursDate) {
			this.maxHoursDate = maxHoursDate;
			return this;
		}

		/**
		 * Latest selectable moment as a number of hours from now.
		 */
		public Builder setScrollMaxDateRestriction(int hours) {
			this.scrollMaxHours = hours;
			return this;
		}

		/**
		 * Moment the pickers show first; now when not given.
		 */
		public Builder tab0Date(Date date) {
			this.tab0Date = date;
			return this;
		}

		public Builder listener(Listener listener) {
			this.listener = listener;
			return this;
		}

		public void display() {
			Calendar initial = Calendar.getInstance();
			if (tab0Date != null) {
				initial.setTime(tab0Date);
			}

			// the pickers and the dialog take a light theme on a light background, a dark one on a dark one
			Context context = new ContextThemeWrapper(this.context, Color.luminance(backgroundColor) > 0.5f
					? R.style.DatePickerDialogTheme : android.R.style.Theme_Material_Dialog);
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(backgroundColor);

			final DatePicker datePicker = new DatePicker(context);
			datePicker.init(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH), null);
			if (minDate != null) {
				datePicker.setMinDate(startOfDay(minDate).getTime());
			}
			if (maxDate != null) {
				datePicker.setMaxDate(endOfDay(maxDate).getTime());
			}

			final TimePicker timePicker = new TimePicker(context);
			timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
			timePicker.setMinute(initial.get(Calendar.MINUTE));

			layout.addView(datePicker);
			layout.addView(timePicker);
			ScrollView scrollView = new ScrollView(context);
			scrollView.addView(layout);

			AlertDialog dialog = new AlertDialog.Builder(context)
					.setView(scrollView)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int which) {
							Calendar picked = Calendar.getInstance();
							picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
									timePicker.getHour(), timePicker.getMinute(), 0);
							picked.set(Calendar.MILLISECOND, 0);
							Date date = limit(roundToStep(picked.getTime()));
							if (listener != null) {
								listener.onDateSelected(date);
							}
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.create();
			dialog.show();
			// the buttons are filled with the main colour, apart, their words black or white, whichever reads on it
			int words = Color.luminance(mainColor) > 0.179f ? Color.BLACK : Color.WHITE;
			for (Button button : new Button[]{dialog.getButton(AlertDialog.BUTTON_POSITIVE), dialog.getButton(AlertDialog.BUTTON_NEGATIVE)}) {
				if (button != null) {
					button.setBackground(new InsetDrawable(new ColorDrawable(mainColor), (int) (4 * context.getResources().getDisplayMetrics().density)));
					button.setBackgroundTintList(null);
					button.setTextColor(words);
				}
			}
		}

		/**
		 * Rounds the minutes to the nearest multiple of the step: with a step of 15, 10:07 gives
		 * 10:00 and 10:08 gives 10:15.
		 */
		private Date roundToStep(Date date) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int minutes = calendar.get(Calendar.MINUTE);
			int rounded = Math.round(minutes / (float) minutesStep) * minutesStep;
			calendar.set(Calendar.MINUTE, 0);
			return new Date(calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(rounded));
		}

		/**
		 * Moves a moment outside the limits to the nearest one allowed. The earliest is the first
		 * day of the range and, with mustBeOnFuture, now; the latest is the end of the last day,
		 * the latest hour and now plus the hour restriction, whichever comes first.
		 */
		private Date limit(Date date) {
			long time = date.getTime();
			long now = System.currentTimeMillis();
			long latest = Long.MAX_VALUE;
			if (maxDate != null) {
				latest = Math.min(latest, endOfDay(maxDate).getTime());
			}
			if (maxHoursDate != null) {
				latest = Math.min(latest, maxHoursDate.getTime());
			}
			if (scrollMaxHours > 0) {
				latest = Math.min(latest, now + TimeUnit.HOURS.toMillis(scrollMaxHours));
			}
			long earliest = Long.MIN_VALUE;
			if (minDate != null) {
				earliest = Math.max(earliest, startOfDay(minDate).getTime());
			}
			if (mustBeOnFuture) {
				earliest = Math.max(earliest, now);
			}
			if (time > latest) {
				time = latest;
			}
			if (time < earliest) {
				time = earliest;
			}
			return new Date(time);
		}

		private static Date startOfDay(Date date) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime();
		}

		private static Date endOfDay(Date date) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MILLISECOND, 999);
			return calendar.getTime();
		}
	}
}
