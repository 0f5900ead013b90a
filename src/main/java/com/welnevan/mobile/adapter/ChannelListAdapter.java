/*
 * Shows a sectioned list where SectionItem entries appear as plain headers and ChannelListModel
 * entries appear as tappable channel or company-alert rows. Tapping a row saves its position and
 * then opens NotificationActivity, with extras that differ for company alerts and channels. Before
 * opening it, the tap seeds first-time notification settings in CustomSharedPreferences if the
 * matching first-time flag is empty or "1". The constructor's context is used both to start
 * activities and, cast to Activity, to store those settings.
 */
package com.welnevan.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevan.mobile.R;
import com.welnevan.mobile.activity.NotificationActivity;
import com.welnevan.mobile.constants.CustomSharedPreferences;
import com.welnevan.mobile.constants.Item;
import com.welnevan.mobile.constants.SectionItem;
import com.welnevan.mobile.model.ChannelListModel;

import java.util.List;

public class ChannelListAdapter extends ArrayAdapter<Item> {
	/**
	 * Static; getView binds header TextViews locally and does not store them here.
	 */
	public static TextView sectionView;
	private Context mContext;
	private List<Item> listOfChannel;
	private LayoutInflater vi;
	private LayoutInflater inflater;
	/**
	 * Holds the first-time flag read on the latest click; it is rewritten on each click before
	 * use.
	 */
	String isFirstTime;
	public ChannelListAdapter(Context context, List<Item> menuitems) {
		super(context, 0, menuitems);
		this.mContext = context;
		this.listOfChannel = menuitems;
		this.vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return listOfChannel.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View v = convertView;

		try {
			final Item i = listOfChannel.get(position);

			if (i == null) {
				// For a null item the recycled view, which may itself be null, is returned without
				// binding.
				return v;
			}

			// isSection decides the cast below, so a section item must be a SectionItem and any
			// other item a ChannelListModel.
			if (i.isSection()) {
				final SectionItem si = (SectionItem) i;
				v = vi.inflate(R.layout.list_item_section, null);
				// Listeners are cleared and long click is disabled so the header view itself
				// handles no clicks or long clicks.
				v.setOnClickListener(null);
				v.setOnLongClickListener(null);
				v.setLongClickable(false);

				final TextView sectionView = (TextView) v
						.findViewById(R.id.list_item_section_text);
				sectionView.setText(si.getTitle());

				String title = si.getTitle();
			}

			else {
				final ChannelListModel m= (ChannelListModel) i;
				v = vi.inflate(R.layout.channel_list_row, null);

				final TextView companyName = (TextView) v
						.findViewById(R.id.companyname);
				final TextView prefixName = (TextView) v
						.findViewById(R.id.prefixname);
				RelativeLayout relativeLayout = (RelativeLayout) v
						.findViewById(R.id.channellist_row);
				companyName.setText(m.getSummary());
				// The prefix is shown only on channel rows; company-alert rows hide the prefix
				// view.
				if (!m.isCompanyAlert()) {
					prefixName.setVisibility(View.VISIBLE);
					prefixName.setText(m.getPrefix());
				}
				else {
					prefixName.setVisibility(View.GONE);
				}


				relativeLayout.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// The tapped position is saved for both kinds of row before the
							// activity starts.
							CustomSharedPreferences.setChannelPosition(position,mContext);
						if (m.isCompanyAlert()) {
							isFirstTime = CustomSharedPreferences.getCompanyIsFirstTime(mContext);
							// An empty flag (nothing stored) or "1" counts as first time; only
							// then are the row's current alert status and sound saved as the
							// company's notification detail. The cast requires mContext to be an
							// Activity.
							if (isFirstTime.equals("") || isFirstTime.equals("1")) {
								CustomSharedPreferences.addCompanyNotificationDetail(m.getGetcompanyid(),m.getGetpersonid(),Boolean.parseBoolean(m.getAlertStatus()), m.getSoundFileName(),"1",(Activity) mContext);
							}
							// The notification settings are the program's NotificationActivity.
							Intent intentNotification = new Intent(mContext,NotificationActivity.class);
							// Company rows pass the manual-alert sound and status rather than the
							// channel sound fields used in the other branch.
							intentNotification.putExtra("companyId", m.getGetcompanyid());
							intentNotification.putExtra("personId", m.getGetpersonid());
							intentNotification.putExtra("companyName", m.getSummary());
							intentNotification.putExtra("soundname", m.getManualalertsoundfilename());
							intentNotification.putExtra("alertstatus", m.getAremanualalertson());
							mContext.startActivity(intentNotification);
						} else {
							isFirstTime = CustomSharedPreferences.getIsFirstTime(mContext);
							if (isFirstTime.equals("") || isFirstTime.equals("1")) {
								CustomSharedPreferences.addChannelDetail(m.getChannelID(),m.getAlertStatus(), m.getSoundFileName(),"1",(Activity) mContext);
							}
							Intent intentNotification = new Intent(mContext,NotificationActivity.class);
							intentNotification.putExtra("channelid", m.getChannelID());
							intentNotification.putExtra("prefix", m.getPrefix());
							intentNotification.putExtra("soundname", m.getSoundFileName());
							intentNotification.putExtra("alertstatus",m.getAlertStatus());
							intentNotification.putExtra("noOfTimesToPlaySound",m.getNoOfTimesToPlaySound());
							// Only the channel branch sets isCLickChannel; the company branch
							// leaves it absent.
							intentNotification.putExtra("isCLickChannel", "1");
							mContext.startActivity(intentNotification);
						}
					}
				});
			}
		} catch (Exception e) {
		}
		// Any exception during binding is caught and ignored, and v is returned in whatever state
		// it had reached, possibly the unbound recycled view.
		return v;
	}

    private void loadChannelSettingAlert(ChannelListModel m){
	}
}
