/*
 * Shows one bulletin that arrives as a JSON string argument. onCreateView parses it into a
 * BulletinsModel, reformats its UTC expiry timestamp for display, and fills the title,
 * description, company name and expiry views. It then wires three buttons. The edit area hands the
 * same JSON, company id and name both to CustomSharedPreferences and to a MainHomeActivity intent,
 * while the back button picks the next screen by device type.
 */
package com.welnevan.mobile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnevan.mobile.HomeActivity;
import com.welnevan.mobile.ListOfCompany;
import com.welnevan.mobile.MainHomeActivity;
import com.welnevan.mobile.MenuOptionDialog;
import com.welnevan.mobile.MyApplication;
import com.welnevan.mobile.R;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.util.Utils;
import com.welnevan.mobile.model.BulletinsModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class BulletinDetailsFragment extends Fragment
{
	private TextView bulletin_title_tv,bulletin_description_tv,bulletin_expiry_date_tv,bulletin_details_company_name_tv;
	private String bulletinDetails, companyName,companyId;
	private BulletinsModel bulletinsModel;
	private String bulletin_id,bulletin_title_str,bulletin_description_str,bulletin_visible_date_str,bulletin_expiry_date_str,bulletin_status;
	boolean checkDeviceOrientation = false;
	private LinearLayout update_bulletin_ll;
	private ImageView imageViewMenu,backbtn;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Read later by the back button: tablets go to HomeActivity, other devices to
		// ListOfCompany.
		checkDeviceOrientation = Utils.isTabletDevice(getActivity());
		rootView = inflater.inflate(R.layout.bulletin_board_details, container, false);
		bulletin_title_tv = (TextView) rootView.findViewById(R.id.bulletin_title_tv);
		bulletin_description_tv = (TextView) rootView.findViewById(R.id.bulletin_description_tv);
		bulletin_expiry_date_tv = (TextView) rootView.findViewById(R.id.bulletin_expiry_date_tv);
		update_bulletin_ll = (LinearLayout) rootView.findViewById(R.id.update_bulletin_ll);
		bulletin_details_company_name_tv = (TextView) rootView.findViewById(R.id.bulletin_details_company_name_tv);
		imageViewMenu = (ImageView) rootView.findViewById(R.id.imageViewMenu);
		backbtn = (ImageView) rootView.findViewById(R.id.backbtn);

		// Records this screen's name in shared preferences; the update click overwrites it with
		// "BulletinUpdate".
		CustomSharedPreferences.setFragmentState(getActivity(), "BulletinDetails");
		Bundle bundle = this.getArguments();
		if (bundle != null)
		{
			// Any failure here, such as missing or malformed JSON or an unparsable timestamp, is
			// only logged. Fields not yet assigned stay null, so a bad expiry date still leaves
			// the title and description shown but hides the expiry line.
			try
			{
				bulletinDetails = bundle.getString("BulletinDetails");
				bulletinsModel = new BulletinsModel(bulletinDetails);
				Log.e("TAG", "Bulletin Model: "+bulletinsModel);
				companyName = bundle.getString("companyName");
				companyId = bundle.getString("companyId");
				// Both timestamps are read as UTC. The display format below has no zone set, so it
				// prints the day in the device's default zone: a 23:30 UTC time shows as the next
				// day in a zone one hour ahead.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				Date currentTime = new Date();
				Date visibleDateFinal = new Date();
				visibleDateFinal = sdf.parse(bulletinsModel.getVisibleDTUTC());

				Date expiryDateFinal = sdf.parse(bulletinsModel.getExpireDTUTC());
				Log.e("TAG", "Expiry Date: "+bulletinsModel.getExpireDTUTC());
				// Full month name, two-digit day and four-digit year.
				SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM dd, yyyy");
				bulletin_visible_date_str = simpleDateformat.format(visibleDateFinal);
				bulletin_expiry_date_str = simpleDateformat.format(expiryDateFinal);


			}catch(Exception e){
				Log.e("TAG", "ArgumentsExp: "+e);
			}
		}
		// Stays null when arguments are absent or the JSON fails to parse, leaving the layout's
		// default texts in place.
		if (bulletinsModel != null)
		{
			bulletin_title_tv.setText(bulletinsModel.getTitle());
			bulletin_description_tv.setText(bulletinsModel.getDetail());
		}
		bulletin_details_company_name_tv.setText(companyName);
		// A null string means the dates were not parsed. INVISIBLE rather than GONE keeps the
		// row's space in the layout.
		if(bulletin_expiry_date_str != null)
		{
			bulletin_expiry_date_tv.setText("Bulletin Expires " + bulletin_expiry_date_str);
			bulletin_expiry_date_tv.setVisibility(View.VISIBLE);
		}
		else{
			bulletin_expiry_date_tv.setVisibility(View.INVISIBLE);
		}

		update_bulletin_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Saves the JSON and company values in preferences as well as in the intent
				// extras. isNew false marks an edit of this bulletin, where the list screen's add
				// button sends true.
				CustomSharedPreferences.setFragmentState(getActivity(), "BulletinUpdate");
				CustomSharedPreferences.setBulletinDetailsIntentData(getActivity(),bulletinDetails,companyId,companyName);
				Intent intent = new Intent(getActivity(), MainHomeActivity.class);
				intent.putExtra("From","BulletinUpdate");
				intent.putExtra("companyName",companyName);
				intent.putExtra("companyId",companyId);
				intent.putExtra("BulletinDetails",bulletinDetails);
				intent.putExtra("isNew",false);
				startActivity(intent);
			}
		});

		imageViewMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the menu dialog with the app-wide company list held by MyApplication and
				// this screen's company.
				MenuOptionDialog menuOptionDialog = new MenuOptionDialog(getActivity(),
						MyApplication.getInstance().getListOfCompany(), companyId, companyName);
				menuOptionDialog.showProfileDetailsView();
			}
		});

		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each branch starts a new activity carrying only the company id; this fragment's
				// activity is not finished here.
				if (checkDeviceOrientation)
				{
					Intent intent = new Intent(getActivity(), HomeActivity.class);
					intent.putExtra("companyId", companyId);
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(getActivity(), ListOfCompany.class);
					intent.putExtra("companyId", companyId);
					startActivity(intent);
				}
			}
		});
		return rootView;
	}
}
