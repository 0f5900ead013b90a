package com.welnevan.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevan.mobile.adapter.CustomCompanyAdapter;
import com.welnevan.mobile.apimanager.CheckConnection;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.model.HomeListModel;
import com.welnevan.mobile.model.StatusListModel;

import java.util.ArrayList;

/**
 * Tablet home screen: one selected company, the user's current status in it, and a grid of the
 * company's screens (CustomIconsRecycler). Tapping the company name picks another company. The
 * selected company is published in the static fields below, which the other screens read.
 */
public class HomeActivity extends Activity {

	/**
	 * The company the screens work on, set when a company is selected here (and by screens opened
	 * from a notification).
	 */
	public static String companyIDGlobal = "";
	public static String companyNameGlobal = "";
	/**
	 * Name of the user's current status in the selected company.
	 */
	public static String crnts_CurrentPersonStatusName = "";
	/**
	 * Set by the incident screens while an incident opened from a notification is shown.
	 */
	public static boolean flag_notification = false;

	/**
	 * Grid items in CustomIconsRecycler's order: the position decides the screen it opens.
	 */
	private static final String[] ICON_NAMES = {"Schedule", "Tone Alerts", "Incidents", "Messages",
			"Personnel", "News", "Attendance", "Apparatus"};
	private static final int[] ICON_IMAGES = {R.drawable.ic_my_schedule, R.drawable.ic_notifications,
			R.drawable.ic_fire, R.drawable.ic_contact_us, R.drawable.ic_fireman_grey, R.drawable.ic_general,
			R.drawable.ic_officer, R.drawable.ic_ems};

	TextView companyNameText, currentStatusText;
	/**
	 * The company to show: the one asked for when the screen opened, then the one picked here. The
	 * refreshed list reselects it (the local table may still be empty when the screen opens).
	 */
	String requestedCompanyId = "";
	RecyclerView iconsRecycler;
	ArrayList<HomeListModel> listOfCompany = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_activity);
		companyNameText = (TextView) findViewById(R.id.home_company_name);
		currentStatusText = (TextView) findViewById(R.id.home_current_status);
		iconsRecycler = (RecyclerView) findViewById(R.id.home_icons);

		iconsRecycler.setLayoutManager(new GridLayoutManager(HomeActivity.this, 4));
		iconsRecycler.setAdapter(new CustomIconsRecycler(HomeActivity.this, ICON_NAMES, ICON_IMAGES));

		companyNameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCompanyDialog();
			}
		});

		// The company asked for by the screen going back here, else the one selected last.
		requestedCompanyId = getIntent() != null ? getIntent().getStringExtra("companyId") : null;
		if (requestedCompanyId == null || requestedCompanyId.equals("")) {
			requestedCompanyId = CustomSharedPreferences.getHomeCompanyID(HomeActivity.this);
		}
		showCompanies(requestedCompanyId);

		if (CheckConnection.isNetworkAvailable(HomeActivity.this)) {
			new User_Company_List().execute();
		} else {
			Toast.makeText(HomeActivity.this, getResources().getString(R.string.Pleasemakesureyourinternetconnectionisenabled), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads the locally stored companies and selects the given one, or the first when it is not
	 * among them.
	 */
	private void showCompanies(String companyId) {
		listOfCompany = ListOfCompany.getCompanyListFromDB(HomeActivity.this);
		if (listOfCompany.isEmpty()) {
			return;
		}
		HomeListModel selected = listOfCompany.get(0);
		for (HomeListModel company : listOfCompany) {
			if (company.getCompanyid().equals(companyId)) {
				selected = company;
			}
		}
		selectCompany(selected);
	}

	/**
	 * Makes the company the one the screens work on: the static fields, the stored company detail
	 * (with the current status name and colour) and MyApplication's company for the menus.
	 */
	private void selectCompany(HomeListModel company) {
		String statusName = "";
		String colorName = "";
		ArrayList<StatusListModel> statuslist = company.getStatuslist();
		if (statuslist != null) {
			for (StatusListModel status : statuslist) {
				if (status.getStatusid().trim().equals(company.getCurrentpersonstatusid().trim())) {
					statusName = status.getStatusname();
					colorName = status.getStatuscolorname();
				}
			}
		}
		requestedCompanyId = company.getCompanyid();
		companyIDGlobal = company.getCompanyid();
		companyNameGlobal = company.getCompanyname();
		crnts_CurrentPersonStatusName = statusName;

		CustomSharedPreferences.saveHomeCompanyID(company.getCompanyid(), HomeActivity.this);
		CustomSharedPreferences.addCompanyDetail(company.getCompanyid(), company.getCompanyname(),
				company.getPersonid(), statusName, colorName, company.getCurrentpersonstatusid(), HomeActivity.this);
		MyApplication.getInstance().setListOfCompany(company);

		companyNameText.setText(company.getCompanyname());
		currentStatusText.setText(statusName);
	}

	/**
	 * Lists the companies (CustomCompanyAdapter); a tap selects one and closes the list.
	 */
	private void showCompanyDialog() {
		if (listOfCompany.isEmpty()) {
			return;
		}
		final AlertDialog alertDialog = new AlertDialog.Builder(HomeActivity.this).create();
		ListView companiesView = new ListView(HomeActivity.this);
		companiesView.setAdapter(new CustomCompanyAdapter(HomeActivity.this, listOfCompany, alertDialog));
		companiesView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectCompany(listOfCompany.get(position));
				alertDialog.dismiss();
			}
		});
		alertDialog.setView(companiesView);
		alertDialog.show();
	}

	/**
	 * Fetches the company list and, after a successful reply, stores it and reselects the current
	 * company, whose status may have changed.
	 */
	private class User_Company_List extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return ListOfCompany.getUserCompanies(HomeActivity.this);
		}

		@Override
		protected void onPostExecute(String response) {
			if (isFinishing()) {
				return;
			}
			if (ListOfCompany.saveCompanyList(HomeActivity.this, response)) {
				showCompanies(requestedCompanyId);
			}
		}
	}
}
