/*
 * Maps Android layout resource ids and root-view tags to the binding classes for those layouts,
 * serving as this module's DataBinderMapper. A resource id is first turned into a dense internal
 * number from 1 to 119. getDataBinder divides that number into ranges of fifty and hands it to one
 * of three switch methods. Each case compares the root view's tag with the exact tag strings for
 * that layout and builds the binding class for the variant that was inflated. Two holder classes
 * build tables on first use for the reverse lookups, tag to resource id and binding id to property
 * name.
 */
package com.welnevan.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welnevan.mobile.databinding.ActivityAddNewAgencyBindingImpl;
import com.welnevan.mobile.databinding.ActivityBulletinBoardBindingImpl;
import com.welnevan.mobile.databinding.ActivityContactUsBindingImpl;
import com.welnevan.mobile.databinding.ActivityDashboardBindingImpl;
import com.welnevan.mobile.databinding.ActivityEditNewsDetailsBindingImpl;
import com.welnevan.mobile.databinding.ActivityForgotPasswordBindingImpl;
import com.welnevan.mobile.databinding.ActivityFullMapBindingImpl;
import com.welnevan.mobile.databinding.ActivityIncidentDetailsBindingImpl;
import com.welnevan.mobile.databinding.ActivityIncidentMapBindingImpl;
import com.welnevan.mobile.databinding.ActivityIncidentMapTabletBindingImpl;
import com.welnevan.mobile.databinding.ActivityIncidentsBindingImpl;
import com.welnevan.mobile.databinding.ActivityJoinAgencyBindingImpl;
import com.welnevan.mobile.databinding.ActivityLoginBindingImpl;
import com.welnevan.mobile.databinding.ActivityLoginBindingLandImpl;
import com.welnevan.mobile.databinding.ActivityLoginBindingSw600dpImpl;
import com.welnevan.mobile.databinding.ActivityLoginBindingSw600dpLandImpl;
import com.welnevan.mobile.databinding.ActivityMessageDetailBindingImpl;
import com.welnevan.mobile.databinding.ActivityNewsDetailsBindingImpl;
import com.welnevan.mobile.databinding.ActivityNewsListBindingImpl;
import com.welnevan.mobile.databinding.ActivityNotificationBindingImpl;
import com.welnevan.mobile.databinding.ActivityNotifyBindingImpl;
import com.welnevan.mobile.databinding.ActivitySettingsBindingImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingLandImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingSw600dpImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingSw600dpLandImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingW600dpImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingW600dpLandImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingW720dpImpl;
import com.welnevan.mobile.databinding.ActivitySplashBindingW720dpLandImpl;
import com.welnevan.mobile.databinding.ActivityToneAlertBindingImpl;
import com.welnevan.mobile.databinding.ActivityViewAllMessagesBindingImpl;
import com.welnevan.mobile.databinding.AddNewsLayoutBindingImpl;
import com.welnevan.mobile.databinding.AgencyListRowBindingImpl;
import com.welnevan.mobile.databinding.ApparatusListRowBindingImpl;
import com.welnevan.mobile.databinding.BottomSheetAddAvailabilityBindingImpl;
import com.welnevan.mobile.databinding.BottomTabIncidentMapLayoutBindingImpl;
import com.welnevan.mobile.databinding.BottomTabLayoutBindingImpl;
import com.welnevan.mobile.databinding.BulletinBoardListRowBindingImpl;
import com.welnevan.mobile.databinding.ChiefMessagingListRowBindingImpl;
import com.welnevan.mobile.databinding.CurrentStatusLayoutBindingImpl;
import com.welnevan.mobile.databinding.CurrentStatusRowBindingImpl;
import com.welnevan.mobile.databinding.DefaultHomeViewLayoutBindingImpl;
import com.welnevan.mobile.databinding.DirectionListRowBindingImpl;
import com.welnevan.mobile.databinding.EditNewsLayoutBindingImpl;
import com.welnevan.mobile.databinding.FragCustomWebViewBindingImpl;
import com.welnevan.mobile.databinding.FragmentAgencyBottomSheetBindingImpl;
import com.welnevan.mobile.databinding.FragmentApparatusBottomSheetBindingImpl;
import com.welnevan.mobile.databinding.FragmentBulletinBindingImpl;
import com.welnevan.mobile.databinding.FragmentChangeStatusBindingImpl;
import com.welnevan.mobile.databinding.FragmentChangeTabletStatusBindingImpl;
import com.welnevan.mobile.databinding.FragmentChannelNotificationBindingImpl;
import com.welnevan.mobile.databinding.FragmentClockOutBindingImpl;
import com.welnevan.mobile.databinding.FragmentClockedInPersonnelBindingImpl;
import com.welnevan.mobile.databinding.FragmentCompanyScheduleBindingImpl;
import com.welnevan.mobile.databinding.FragmentContactUsBindingImpl;
import com.welnevan.mobile.databinding.FragmentDoorControlBindingImpl;
import com.welnevan.mobile.databinding.FragmentGeneralNotificationBindingImpl;
import com.welnevan.mobile.databinding.FragmentHomeBindingImpl;
import com.welnevan.mobile.databinding.FragmentHomeBindingSw600dpImpl;
import com.welnevan.mobile.databinding.FragmentHomeBindingW600dpImpl;
import com.welnevan.mobile.databinding.FragmentHomeBindingW720dpImpl;
import com.welnevan.mobile.databinding.FragmentMapDataBindingImpl;
import com.welnevan.mobile.databinding.FragmentMyavailabilityBindingImpl;
import com.welnevan.mobile.databinding.FragmentNavMenuBindingImpl;
import com.welnevan.mobile.databinding.FragmentNotificationBindingImpl;
import com.welnevan.mobile.databinding.FragmentRecentIncidentBottomSheetBindingImpl;
import com.welnevan.mobile.databinding.FragmentRespondersBindingImpl;
import com.welnevan.mobile.databinding.FragmentRidingBoardBindingImpl;
import com.welnevan.mobile.databinding.FragmentScheduleClockInBindingImpl;
import com.welnevan.mobile.databinding.FragmentScheduleStatusBindingImpl;
import com.welnevan.mobile.databinding.FragmentSendMessageBindingImpl;
import com.welnevan.mobile.databinding.FragmentSettingsBindingImpl;
import com.welnevan.mobile.databinding.FragmentTurnByDirectionBottomSheetBindingImpl;
import com.welnevan.mobile.databinding.FragmentUnscheduleClockInBindingImpl;
import com.welnevan.mobile.databinding.FragmentViewEditScheduleBindingImpl;
import com.welnevan.mobile.databinding.IncidentItemBindingImpl;
import com.welnevan.mobile.databinding.IncidentsListRowBindingImpl;
import com.welnevan.mobile.databinding.ItemCompanyScheduleListRowBindingImpl;
import com.welnevan.mobile.databinding.ItemRadioListRowBindingImpl;
import com.welnevan.mobile.databinding.LayoutChangestatusEditscheduleBindingImpl;
import com.welnevan.mobile.databinding.LayoutChangestatusSchedulestatusBindingImpl;
import com.welnevan.mobile.databinding.LayoutCheckboxWeeksBindingImpl;
import com.welnevan.mobile.databinding.LeftTabIncidentMapBindingImpl;
import com.welnevan.mobile.databinding.LocationListRowBindingImpl;
import com.welnevan.mobile.databinding.MyScheduleListRowBindingImpl;
import com.welnevan.mobile.databinding.NavMenuItemBindingImpl;
import com.welnevan.mobile.databinding.NoteListRowBindingImpl;
import com.welnevan.mobile.databinding.NotificationAgencyListRowBindingImpl;
import com.welnevan.mobile.databinding.NotificationChannelListRowBindingImpl;
import com.welnevan.mobile.databinding.PreNoteFieldListRowBindingImpl;
import com.welnevan.mobile.databinding.QuickListRowBindingImpl;
import com.welnevan.mobile.databinding.RespondersListRowBindingImpl;
import com.welnevan.mobile.databinding.RidingBoardHeadingRowBindingImpl;
import com.welnevan.mobile.databinding.RidingBoardListRowBindingImpl;
import com.welnevan.mobile.databinding.RowEditNewsDetailsBindingImpl;
import com.welnevan.mobile.databinding.RowHomeApparatusStatusSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeBulletinBoardSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeChiefAttendanceSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeChiefMessagingSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeChiefRespondersSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeCurrentScheduleSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeDoorControlSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeIncidentsSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeNewsSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeQuickLinksSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeResponderStatusSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeRidingBoardSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeToneAlertSectionBindingImpl;
import com.welnevan.mobile.databinding.RowHomeUpcomingEventsBindingImpl;
import com.welnevan.mobile.databinding.RowNewsDetailsBindingImpl;
import com.welnevan.mobile.databinding.RowNewsListBindingImpl;
import com.welnevan.mobile.databinding.RvItemMyAvailabilityBindingImpl;
import com.welnevan.mobile.databinding.RvItemMyAvailabilityHeaderBindingImpl;
import com.welnevan.mobile.databinding.RvItemsBannersListLayoutBindingImpl;
import com.welnevan.mobile.databinding.RvItemsDoorControlActionListItemsBindingImpl;
import com.welnevan.mobile.databinding.RvItemsDoorControlListBindingImpl;
import com.welnevan.mobile.databinding.RvItemsDoorcontrolHeaderLayoutBindingImpl;
import com.welnevan.mobile.databinding.RvItemsIncidentTimesBindingImpl;
import com.welnevan.mobile.databinding.ScheduleListRowBindingImpl;
import com.welnevan.mobile.databinding.ScheduleStatusEditListRowBindingImpl;
import com.welnevan.mobile.databinding.ScheduleStatusListRowBindingImpl;
import com.welnevan.mobile.databinding.SoundListRowBindingImpl;
import com.welnevan.mobile.databinding.SuccessPopupLayoutBindingImpl;
import com.welnevan.mobile.databinding.TableItemRowBindingImpl;
import com.welnevan.mobile.databinding.TableItemTextviewBindingImpl;
import com.welnevan.mobile.databinding.ToneAlertListRowBindingImpl;
import com.welnevan.mobile.databinding.ToolbarBindingImpl;
import com.welnevan.mobile.databinding.TotalResponderListRowBindingImpl;
import com.welnevan.mobile.databinding.UpcomingEventListRowBindingImpl;
import com.welnevan.mobile.databinding.UpcomingStatusListRowBindingImpl;
import com.welnevan.mobile.databinding.ViewApparatusListRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every table is static and is filled once during class or holder
 * initialisation. Adding a layout means keeping four places in step: a new LAYOUT_ constant, its
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method whose range of fifty covers the
 * constant, and one tag key per resource variant in InnerLayoutIdLookup. If one of these is left
 * out, that layout either resolves to nothing or is rejected at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 119 with no gaps, which getDataBinder relies on when it divides by
   * fifty to pick a switch method. Zero is never used: SparseIntArray.get returns 0 for a key it
   * does not hold, so 0 serves as the not-found marker. Ids follow the alphabetical order of the
   * layout file names, compared character by character, so activity_add_new_agency is 1 and
   * view_apparatus_list_row is 119.
   */
  private static final int LAYOUT_ACTIVITYADDNEWAGENCY = 1;

  private static final int LAYOUT_ACTIVITYBULLETINBOARD = 2;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYEDITNEWSDETAILS = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYFULLMAP = 7;

  private static final int LAYOUT_ACTIVITYINCIDENTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYINCIDENTMAP = 9;

  /**
   * activity_incident_map_tablet is its own layout file with id 10, separate from
   * activity_incident_map at 9. Here the tablet layout is selected by file name, not by a resource
   * qualifier, so it needs no extra tag checks under another layout's case.
   */
  private static final int LAYOUT_ACTIVITYINCIDENTMAPTABLET = 10;

  private static final int LAYOUT_ACTIVITYINCIDENTS = 11;

  private static final int LAYOUT_ACTIVITYJOINAGENCY = 12;

  /**
   * One internal id serves all four activity_login variants: default, land, sw600dp and
   * sw600dp-land. The binding class is chosen later from the root view's tag, not from this
   * number.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 15;

  private static final int LAYOUT_ACTIVITYNEWSLIST = 16;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 17;

  private static final int LAYOUT_ACTIVITYNOTIFY = 18;

  private static final int LAYOUT_ACTIVITYSETTINGS = 19;

  /**
   * Like activity_login, activity_splash has a single internal id but eight resource variants,
   * which are told apart only by the tag's folder prefix at dispatch time.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYTONEALERT = 21;

  private static final int LAYOUT_ACTIVITYVIEWALLMESSAGES = 22;

  /**
   * The numbering carries on past the activity_ files in file-name order: add_news_layout sorts
   * directly after activity_view_all_messages, so it takes 23.
   */
  private static final int LAYOUT_ADDNEWSLAYOUT = 23;

  private static final int LAYOUT_AGENCYLISTROW = 24;

  private static final int LAYOUT_APPARATUSLISTROW = 25;

  private static final int LAYOUT_BOTTOMSHEETADDAVAILABILITY = 26;

  private static final int LAYOUT_BOTTOMTABINCIDENTMAPLAYOUT = 27;

  private static final int LAYOUT_BOTTOMTABLAYOUT = 28;

  private static final int LAYOUT_BULLETINBOARDLISTROW = 29;

  private static final int LAYOUT_CHIEFMESSAGINGLISTROW = 30;

  private static final int LAYOUT_CURRENTSTATUSLAYOUT = 31;

  private static final int LAYOUT_CURRENTSTATUSROW = 32;

  private static final int LAYOUT_DEFAULTHOMEVIEWLAYOUT = 33;

  private static final int LAYOUT_DIRECTIONLISTROW = 34;

  private static final int LAYOUT_EDITNEWSLAYOUT = 35;

  private static final int LAYOUT_FRAGCUSTOMWEBVIEW = 36;

  private static final int LAYOUT_FRAGMENTAGENCYBOTTOMSHEET = 37;

  private static final int LAYOUT_FRAGMENTAPPARATUSBOTTOMSHEET = 38;

  private static final int LAYOUT_FRAGMENTBULLETIN = 39;

  private static final int LAYOUT_FRAGMENTCHANGESTATUS = 40;

  private static final int LAYOUT_FRAGMENTCHANGETABLETSTATUS = 41;

  private static final int LAYOUT_FRAGMENTCHANNELNOTIFICATION = 42;

  /**
   * This constant is 44 while the next one, LAYOUT_FRAGMENTCLOCKOUT, is 43. The numbers follow the
   * file names, and fragment_clock_out sorts before fragment_clocked_in_personnel because an
   * underscore orders before a lowercase letter. The constant names drop the underscores, so they
   * sort the other way. Both values lie in the first range of fifty, so dispatch treats them
   * alike.
   */
  private static final int LAYOUT_FRAGMENTCLOCKEDINPERSONNEL = 44;

  private static final int LAYOUT_FRAGMENTCLOCKOUT = 43;

  private static final int LAYOUT_FRAGMENTCOMPANYSCHEDULE = 45;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 46;

  private static final int LAYOUT_FRAGMENTDOORCONTROL = 47;

  private static final int LAYOUT_FRAGMENTGENERALNOTIFICATION = 48;

  /**
   * Internal id 49. Traced through getDataBinder, (49 - 1) / 50 = 0, so fragment_home is resolved
   * in internalGetViewDataBinding0, where four tag variants are compared.
   */
  private static final int LAYOUT_FRAGMENTHOME = 49;

  /**
   * Id 50 is the highest value in the first range, since (50 - 1) / 50 = 0 under integer division.
   * That makes fragment_map_data the last case handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTMAPDATA = 50;

  /**
   * Id 51 opens the second range, since (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   * A constant renumbered across the 50/51 or 100/101 boundary must have its case moved to the
   * matching switch method. Otherwise lookups for it reach a method with no case for it and come
   * back null.
   */
  private static final int LAYOUT_FRAGMENTMYAVAILABILITY = 51;

  private static final int LAYOUT_FRAGMENTNAVMENU = 52;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 53;

  private static final int LAYOUT_FRAGMENTRECENTINCIDENTBOTTOMSHEET = 54;

  private static final int LAYOUT_FRAGMENTRESPONDERS = 55;

  private static final int LAYOUT_FRAGMENTRIDINGBOARD = 56;

  private static final int LAYOUT_FRAGMENTSCHEDULECLOCKIN = 57;

  private static final int LAYOUT_FRAGMENTSCHEDULESTATUS = 58;

  private static final int LAYOUT_FRAGMENTSENDMESSAGE = 59;

  private static final int LAYOUT_FRAGMENTSETTINGS = 60;

  private static final int LAYOUT_FRAGMENTTURNBYDIRECTIONBOTTOMSHEET = 61;

  private static final int LAYOUT_FRAGMENTUNSCHEDULECLOCKIN = 62;

  private static final int LAYOUT_FRAGMENTVIEWEDITSCHEDULE = 63;

  private static final int LAYOUT_INCIDENTITEM = 64;

  private static final int LAYOUT_INCIDENTSLISTROW = 65;

  private static final int LAYOUT_ITEMCOMPANYSCHEDULELISTROW = 66;

  private static final int LAYOUT_ITEMRADIOLISTROW = 67;

  private static final int LAYOUT_LAYOUTCHANGESTATUSEDITSCHEDULE = 68;

  private static final int LAYOUT_LAYOUTCHANGESTATUSSCHEDULESTATUS = 69;

  private static final int LAYOUT_LAYOUTCHECKBOXWEEKS = 70;

  private static final int LAYOUT_LEFTTABINCIDENTMAP = 71;

  private static final int LAYOUT_LOCATIONLISTROW = 72;

  private static final int LAYOUT_MYSCHEDULELISTROW = 73;

  private static final int LAYOUT_NAVMENUITEM = 74;

  private static final int LAYOUT_NOTELISTROW = 75;

  private static final int LAYOUT_NOTIFICATIONAGENCYLISTROW = 76;

  private static final int LAYOUT_NOTIFICATIONCHANNELLISTROW = 77;

  private static final int LAYOUT_PRENOTEFIELDLISTROW = 78;

  private static final int LAYOUT_QUICKLISTROW = 79;

  private static final int LAYOUT_RESPONDERSLISTROW = 80;

  private static final int LAYOUT_RIDINGBOARDHEADINGROW = 81;

  private static final int LAYOUT_RIDINGBOARDLISTROW = 82;

  private static final int LAYOUT_ROWEDITNEWSDETAILS = 83;

  private static final int LAYOUT_ROWHOMEAPPARATUSSTATUSSECTION = 84;

  private static final int LAYOUT_ROWHOMEBULLETINBOARDSECTION = 85;

  private static final int LAYOUT_ROWHOMECHIEFATTENDANCESECTION = 86;

  private static final int LAYOUT_ROWHOMECHIEFMESSAGINGSECTION = 87;

  private static final int LAYOUT_ROWHOMECHIEFRESPONDERSSECTION = 88;

  private static final int LAYOUT_ROWHOMECURRENTSCHEDULESECTION = 89;

  private static final int LAYOUT_ROWHOMEDOORCONTROLSECTION = 90;

  private static final int LAYOUT_ROWHOMEINCIDENTSSECTION = 91;

  private static final int LAYOUT_ROWHOMENEWSSECTION = 92;

  private static final int LAYOUT_ROWHOMEQUICKLINKSSECTION = 93;

  private static final int LAYOUT_ROWHOMERESPONDERSTATUSSECTION = 94;

  private static final int LAYOUT_ROWHOMERIDINGBOARDSECTION = 95;

  private static final int LAYOUT_ROWHOMETONEALERTSECTION = 96;

  private static final int LAYOUT_ROWHOMEUPCOMINGEVENTS = 97;

  private static final int LAYOUT_ROWNEWSDETAILS = 98;

  private static final int LAYOUT_ROWNEWSLIST = 99;

  /**
   * Id 100 is the last of the second range, because (100 - 1) / 50 = 1, whereas 101 gives 2.
   */
  private static final int LAYOUT_RVITEMMYAVAILABILITY = 100;

  /**
   * Id 101 starts the third range, (101 - 1) / 50 = 2, which is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_RVITEMMYAVAILABILITYHEADER = 101;

  private static final int LAYOUT_RVITEMSBANNERSLISTLAYOUT = 102;

  private static final int LAYOUT_RVITEMSDOORCONTROLACTIONLISTITEMS = 103;

  /**
   * Declared with 105, while LAYOUT_RVITEMSDOORCONTROLLIST just below is 104. The file name
   * rv_items_door_control_list sorts before rv_items_doorcontrol_header_layout because the
   * underscore after door orders before the letter c. Both are in the third range, so the order of
   * declaration does not matter.
   */
  private static final int LAYOUT_RVITEMSDOORCONTROLHEADERLAYOUT = 105;

  private static final int LAYOUT_RVITEMSDOORCONTROLLIST = 104;

  private static final int LAYOUT_RVITEMSINCIDENTTIMES = 106;

  private static final int LAYOUT_SCHEDULELISTROW = 107;

  private static final int LAYOUT_SCHEDULESTATUSEDITLISTROW = 108;

  private static final int LAYOUT_SCHEDULESTATUSLISTROW = 109;

  private static final int LAYOUT_SOUNDLISTROW = 110;

  private static final int LAYOUT_SUCCESSPOPUPLAYOUT = 111;

  private static final int LAYOUT_TABLEITEMROW = 112;

  private static final int LAYOUT_TABLEITEMTEXTVIEW = 113;

  private static final int LAYOUT_TONEALERTLISTROW = 114;

  private static final int LAYOUT_TOOLBAR = 115;

  private static final int LAYOUT_TOTALRESPONDERLISTROW = 116;

  private static final int LAYOUT_UPCOMINGEVENTLISTROW = 117;

  private static final int LAYOUT_UPCOMINGSTATUSLISTROW = 118;

  /**
   * Highest internal id, 119: (119 - 1) / 50 = 2, so no id reaches a fourth range and the three
   * switch methods cover every registered layout.
   */
  private static final int LAYOUT_VIEWAPPARATUSLISTROW = 119;

  /**
   * Translates an R.layout resource id into the internal id declared above. The initial capacity
   * of 119 equals the number of entries put in the static block, so the array never needs to grow.
   * Resource ids are large and not consecutive, which is why a sparse map is used rather than an
   * array indexed by resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Registers one entry per layout resource no matter how many qualifier variants it has,
    // because all variants share the same R.layout id. Entries run in ascending internal-id order
    // from 1 to 119. A repeated resource key here would silently replace the earlier mapping,
    // because SparseIntArray.put overwrites an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_agency, LAYOUT_ACTIVITYADDNEWAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bulletin_board, LAYOUT_ACTIVITYBULLETINBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_news_details, LAYOUT_ACTIVITYEDITNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_map, LAYOUT_ACTIVITYFULLMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incident_details, LAYOUT_ACTIVITYINCIDENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incident_map, LAYOUT_ACTIVITYINCIDENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incident_map_tablet, LAYOUT_ACTIVITYINCIDENTMAPTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incidents, LAYOUT_ACTIVITYINCIDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_agency, LAYOUT_ACTIVITYJOINAGENCY);
    // A single entry covers all four activity_login variants. The variant is told apart only
    // through the tag checked in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify, LAYOUT_ACTIVITYNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    // Same pattern for activity_splash: eight resource variants, one resource id, one internal id
    // (20).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tone_alert, LAYOUT_ACTIVITYTONEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_all_messages, LAYOUT_ACTIVITYVIEWALLMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_news_layout, LAYOUT_ADDNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_list_row, LAYOUT_AGENCYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apparatus_list_row, LAYOUT_APPARATUSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_availability, LAYOUT_BOTTOMSHEETADDAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tab_incident_map_layout, LAYOUT_BOTTOMTABINCIDENTMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tab_layout, LAYOUT_BOTTOMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bulletin_board_list_row, LAYOUT_BULLETINBOARDLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chief_messaging_list_row, LAYOUT_CHIEFMESSAGINGLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_status_layout, LAYOUT_CURRENTSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.current_status_row, LAYOUT_CURRENTSTATUSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_home_view_layout, LAYOUT_DEFAULTHOMEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direction_list_row, LAYOUT_DIRECTIONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_news_layout, LAYOUT_EDITNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_custom_web_view, LAYOUT_FRAGCUSTOMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agency_bottom_sheet, LAYOUT_FRAGMENTAGENCYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apparatus_bottom_sheet, LAYOUT_FRAGMENTAPPARATUSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bulletin, LAYOUT_FRAGMENTBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_status, LAYOUT_FRAGMENTCHANGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_tablet_status, LAYOUT_FRAGMENTCHANGETABLETSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_notification, LAYOUT_FRAGMENTCHANNELNOTIFICATION);
    // fragment_clock_out is registered as 43, just before fragment_clocked_in_personnel as 44,
    // matching their file-name order even though their constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_out, LAYOUT_FRAGMENTCLOCKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clocked_in_personnel, LAYOUT_FRAGMENTCLOCKEDINPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_schedule, LAYOUT_FRAGMENTCOMPANYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_door_control, LAYOUT_FRAGMENTDOORCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_notification, LAYOUT_FRAGMENTGENERALNOTIFICATION);
    // fragment_home maps to 49 here, and all four of its variant tags reach this same entry when
    // the view is bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_data, LAYOUT_FRAGMENTMAPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myavailability, LAYOUT_FRAGMENTMYAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_menu, LAYOUT_FRAGMENTNAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_incident_bottom_sheet, LAYOUT_FRAGMENTRECENTINCIDENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_responders, LAYOUT_FRAGMENTRESPONDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_riding_board, LAYOUT_FRAGMENTRIDINGBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_clock_in, LAYOUT_FRAGMENTSCHEDULECLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_status, LAYOUT_FRAGMENTSCHEDULESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_message, LAYOUT_FRAGMENTSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turn_by_direction_bottom_sheet, LAYOUT_FRAGMENTTURNBYDIRECTIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unschedule_clock_in, LAYOUT_FRAGMENTUNSCHEDULECLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_edit_schedule, LAYOUT_FRAGMENTVIEWEDITSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incident_item, LAYOUT_INCIDENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incidents_list_row, LAYOUT_INCIDENTSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_schedule_list_row, LAYOUT_ITEMCOMPANYSCHEDULELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_list_row, LAYOUT_ITEMRADIOLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_changestatus_editschedule, LAYOUT_LAYOUTCHANGESTATUSEDITSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_changestatus_schedulestatus, LAYOUT_LAYOUTCHANGESTATUSSCHEDULESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkbox_weeks, LAYOUT_LAYOUTCHECKBOXWEEKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_tab_incident_map, LAYOUT_LEFTTABINCIDENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_list_row, LAYOUT_LOCATIONLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_schedule_list_row, LAYOUT_MYSCHEDULELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_menu_item, LAYOUT_NAVMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_list_row, LAYOUT_NOTELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_agency_list_row, LAYOUT_NOTIFICATIONAGENCYLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_channel_list_row, LAYOUT_NOTIFICATIONCHANNELLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_note_field_list_row, LAYOUT_PRENOTEFIELDLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_list_row, LAYOUT_QUICKLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.responders_list_row, LAYOUT_RESPONDERSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.riding_board_heading_row, LAYOUT_RIDINGBOARDHEADINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.riding_board_list_row, LAYOUT_RIDINGBOARDLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_edit_news_details, LAYOUT_ROWEDITNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_apparatus_status_section, LAYOUT_ROWHOMEAPPARATUSSTATUSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_bulletin_board_section, LAYOUT_ROWHOMEBULLETINBOARDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_chief_attendance_section, LAYOUT_ROWHOMECHIEFATTENDANCESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_chief_messaging_section, LAYOUT_ROWHOMECHIEFMESSAGINGSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_chief_responders_section, LAYOUT_ROWHOMECHIEFRESPONDERSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_current_schedule_section, LAYOUT_ROWHOMECURRENTSCHEDULESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_door_control_section, LAYOUT_ROWHOMEDOORCONTROLSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_incidents_section, LAYOUT_ROWHOMEINCIDENTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_news_section, LAYOUT_ROWHOMENEWSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_quick_links_section, LAYOUT_ROWHOMEQUICKLINKSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_responder_status_section, LAYOUT_ROWHOMERESPONDERSTATUSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_riding_board_section, LAYOUT_ROWHOMERIDINGBOARDSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_tone_alert_section, LAYOUT_ROWHOMETONEALERTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_upcoming_events, LAYOUT_ROWHOMEUPCOMINGEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_details, LAYOUT_ROWNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_list, LAYOUT_ROWNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_my_availability, LAYOUT_RVITEMMYAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_my_availability_header, LAYOUT_RVITEMMYAVAILABILITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_items_banners_list_layout, LAYOUT_RVITEMSBANNERSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_items_door_control_action_list_items, LAYOUT_RVITEMSDOORCONTROLACTIONLISTITEMS);
    // rv_items_door_control_list gets 104 and the header layout on the next line gets 105, the
    // same file-name ordering as in the clock-out pair.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_items_door_control_list, LAYOUT_RVITEMSDOORCONTROLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_items_doorcontrol_header_layout, LAYOUT_RVITEMSDOORCONTROLHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_items_incident_times, LAYOUT_RVITEMSINCIDENTTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_list_row, LAYOUT_SCHEDULELISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_status_edit_list_row, LAYOUT_SCHEDULESTATUSEDITLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_status_list_row, LAYOUT_SCHEDULESTATUSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_list_row, LAYOUT_SOUNDLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_popup_layout, LAYOUT_SUCCESSPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_item_row, LAYOUT_TABLEITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_item_textview, LAYOUT_TABLEITEMTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tone_alert_list_row, LAYOUT_TONEALERTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.total_responder_list_row, LAYOUT_TOTALRESPONDERLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_event_list_row, LAYOUT_UPCOMINGEVENTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upcoming_status_list_row, LAYOUT_UPCOMINGSTATUSLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_apparatus_list_row, LAYOUT_VIEWAPPARATUSLISTROW);
  }

  /**
   * Resolves internal ids 1 to 50. Each case compares the root view's tag with the exact tag
   * strings for that layout and builds the matching binding from the given component and view. A
   * known id with an unmatched tag throws an IllegalArgumentException that names the layout and
   * the tag received. An id with no case here returns null. getDataBinder has already rejected a
   * null tag, so tag is non-null on entry.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch keys are the LAYOUT_ constants, and getDataBinder sends each id to exactly one of
    // the three methods. A case placed in the wrong range method would therefore never be reached.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDNEWAGENCY: {
        // Putting the literal on the left makes the comparison null-safe. The tag joins the
        // resource folder name to the layout file name, so for a layout with a single variant only
        // the plain layout-folder form is accepted.
        if ("layout/activity_add_new_agency_0".equals(tag)) {
          return new ActivityAddNewAgencyBindingImpl(component, view);
        }
        // Reached when the layout id is known but the view carries some other tag. The message
        // includes the received value so the mismatch shows up directly in the exception.
        throw new IllegalArgumentException("The tag for activity_add_new_agency is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBULLETINBOARD: {
        if ("layout/activity_bulletin_board_0".equals(tag)) {
          return new ActivityBulletinBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulletin_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ActivityDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNEWSDETAILS: {
        if ("layout/activity_edit_news_details_0".equals(tag)) {
          return new ActivityEditNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLMAP: {
        if ("layout/activity_full_map_0".equals(tag)) {
          return new ActivityFullMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCIDENTDETAILS: {
        if ("layout/activity_incident_details_0".equals(tag)) {
          return new ActivityIncidentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incident_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCIDENTMAP: {
        if ("layout/activity_incident_map_0".equals(tag)) {
          return new ActivityIncidentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incident_map is invalid. Received: " + tag);
      }
      // The tablet map screen is matched only by its own default-folder tag,
      // layout/activity_incident_map_tablet_0. Unlike activity_login, it has no qualifier variants
      // of its own.
      case  LAYOUT_ACTIVITYINCIDENTMAPTABLET: {
        if ("layout/activity_incident_map_tablet_0".equals(tag)) {
          return new ActivityIncidentMapTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incident_map_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCIDENTS: {
        if ("layout/activity_incidents_0".equals(tag)) {
          return new ActivityIncidentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incidents is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINAGENCY: {
        if ("layout/activity_join_agency_0".equals(tag)) {
          return new ActivityJoinAgencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_agency is invalid. Received: " + tag);
      }
      // activity_login has four variants. The tag prefix is the resource folder the layout was
      // inflated from: sw600dp-land is smallest width of at least 600dp in landscape, sw600dp is
      // that width in any orientation, land is landscape and plain layout is the default. Each
      // variant maps to its own binding class.
      case  LAYOUT_ACTIVITYLOGIN: {
        // The four checks test exact equality against four distinct strings, so at most one can
        // match and their order does not change the result. For example, a view tagged
        // layout-land/activity_login_0 fails the first two checks, matches the third and yields
        // ActivityLoginBindingLandImpl.
        if ("layout-sw600dp-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingSw600dpImpl(component, view);
        }
        if ("layout-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingLandImpl(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        // Only these four exact strings are accepted. A fifth activity_login variant added without
        // a matching check here would have a resource id that resolves, yet its view would be
        // rejected at runtime by this exception.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAILS: {
        if ("layout/activity_news_details_0".equals(tag)) {
          return new ActivityNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSLIST: {
        if ("layout/activity_news_list_0".equals(tag)) {
          return new ActivityNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFY: {
        if ("layout/activity_notify_0".equals(tag)) {
          return new ActivityNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      // activity_splash has eight variants across the w720dp, w600dp and sw600dp width qualifiers,
      // each with and without land. In Android resource qualifiers, w is the currently available
      // width and sw the smallest width. The two families are listed separately and map to
      // separate binding classes.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout-w720dp-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingW720dpLandImpl(component, view);
        }
        if ("layout-w720dp/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingW720dpImpl(component, view);
        }
        if ("layout-w600dp-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingW600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingSw600dpImpl(component, view);
        }
        if ("layout-w600dp/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingW600dpImpl(component, view);
        }
        if ("layout-sw600dp-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingSw600dpLandImpl(component, view);
        }
        // The default-folder check sits between the sw600dp-land and land checks. Each comparison
        // is an exact match against a distinct string, so this position has no effect on which
        // class is chosen.
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        if ("layout-land/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingLandImpl(component, view);
        }
        // The message names activity_splash whichever of the eight variants was expected, so the
        // received tag in the text is what identifies the mismatch.
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTONEALERT: {
        if ("layout/activity_tone_alert_0".equals(tag)) {
          return new ActivityToneAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tone_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWALLMESSAGES: {
        if ("layout/activity_view_all_messages_0".equals(tag)) {
          return new ActivityViewAllMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDNEWSLAYOUT: {
        if ("layout/add_news_layout_0".equals(tag)) {
          return new AddNewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENCYLISTROW: {
        if ("layout/agency_list_row_0".equals(tag)) {
          return new AgencyListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agency_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_APPARATUSLISTROW: {
        if ("layout/apparatus_list_row_0".equals(tag)) {
          return new ApparatusListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for apparatus_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETADDAVAILABILITY: {
        if ("layout/bottom_sheet_add_availability_0".equals(tag)) {
          return new BottomSheetAddAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_add_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMTABINCIDENTMAPLAYOUT: {
        if ("layout/bottom_tab_incident_map_layout_0".equals(tag)) {
          return new BottomTabIncidentMapLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_tab_incident_map_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMTABLAYOUT: {
        if ("layout/bottom_tab_layout_0".equals(tag)) {
          return new BottomTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BULLETINBOARDLISTROW: {
        if ("layout/bulletin_board_list_row_0".equals(tag)) {
          return new BulletinBoardListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bulletin_board_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CHIEFMESSAGINGLISTROW: {
        if ("layout/chief_messaging_list_row_0".equals(tag)) {
          return new ChiefMessagingListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chief_messaging_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTSTATUSLAYOUT: {
        if ("layout/current_status_layout_0".equals(tag)) {
          return new CurrentStatusLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for current_status_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CURRENTSTATUSROW: {
        if ("layout/current_status_row_0".equals(tag)) {
          return new CurrentStatusRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for current_status_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DEFAULTHOMEVIEWLAYOUT: {
        if ("layout/default_home_view_layout_0".equals(tag)) {
          return new DefaultHomeViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for default_home_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTIONLISTROW: {
        if ("layout/direction_list_row_0".equals(tag)) {
          return new DirectionListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direction_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITNEWSLAYOUT: {
        if ("layout/edit_news_layout_0".equals(tag)) {
          return new EditNewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGCUSTOMWEBVIEW: {
        if ("layout/frag_custom_web_view_0".equals(tag)) {
          return new FragCustomWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_custom_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAGENCYBOTTOMSHEET: {
        if ("layout/fragment_agency_bottom_sheet_0".equals(tag)) {
          return new FragmentAgencyBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agency_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPARATUSBOTTOMSHEET: {
        if ("layout/fragment_apparatus_bottom_sheet_0".equals(tag)) {
          return new FragmentApparatusBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apparatus_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBULLETIN: {
        if ("layout/fragment_bulletin_0".equals(tag)) {
          return new FragmentBulletinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bulletin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGESTATUS: {
        if ("layout/fragment_change_status_0".equals(tag)) {
          return new FragmentChangeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGETABLETSTATUS: {
        if ("layout/fragment_change_tablet_status_0".equals(tag)) {
          return new FragmentChangeTabletStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_tablet_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELNOTIFICATION: {
        if ("layout/fragment_channel_notification_0".equals(tag)) {
          return new FragmentChannelNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_notification is invalid. Received: " + tag);
      }
      // Case 43 comes before case 44 here, in numeric order. This is the reverse of the order in
      // which the two constants are declared.
      case  LAYOUT_FRAGMENTCLOCKOUT: {
        if ("layout/fragment_clock_out_0".equals(tag)) {
          return new FragmentClockOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clock_out is invalid. Received: " + tag);
      }
      // fragment_clocked_in_personnel, id 44, is matched by its single default-folder tag like its
      // neighbours.
      case  LAYOUT_FRAGMENTCLOCKEDINPERSONNEL: {
        if ("layout/fragment_clocked_in_personnel_0".equals(tag)) {
          return new FragmentClockedInPersonnelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clocked_in_personnel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYSCHEDULE: {
        if ("layout/fragment_company_schedule_0".equals(tag)) {
          return new FragmentCompanyScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new FragmentContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOORCONTROL: {
        if ("layout/fragment_door_control_0".equals(tag)) {
          return new FragmentDoorControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_door_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERALNOTIFICATION: {
        if ("layout/fragment_general_notification_0".equals(tag)) {
          return new FragmentGeneralNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_notification is invalid. Received: " + tag);
      }
      // Worked example: R.layout.fragment_home resolves to 49, and (49 - 1) / 50 = 0 selects this
      // method. A view tagged layout-sw600dp/fragment_home_0 fails the first two checks, matches
      // the third and produces FragmentHomeBindingSw600dpImpl. Unlike activity_login and
      // activity_splash, fragment_home has no land variants.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout-w600dp/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingW600dpImpl(component, view);
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingSw600dpImpl(component, view);
        }
        if ("layout-w720dp/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingW720dpImpl(component, view);
        }
        // A landscape-folder tag for fragment_home would end here, because no such variant has a
        // check above.
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. The next constant, 51, belongs to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTMAPDATA: {
        if ("layout/fragment_map_data_0".equals(tag)) {
          return new FragmentMapDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_data is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above, so this line is reached only if a constant in that
    // range lacks a case. getDataBinder then returns this null as its own result instead of
    // throwing.
    return null;
  }

  /**
   * Resolves internal ids 51 to 100 with the same check-or-throw pattern as the first method.
   * Every layout in this range has a single variant, so each case compares against one tag string.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, the first value routed to this method.
      case  LAYOUT_FRAGMENTMYAVAILABILITY: {
        if ("layout/fragment_myavailability_0".equals(tag)) {
          return new FragmentMyavailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_myavailability is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVMENU: {
        if ("layout/fragment_nav_menu_0".equals(tag)) {
          return new FragmentNavMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTINCIDENTBOTTOMSHEET: {
        if ("layout/fragment_recent_incident_bottom_sheet_0".equals(tag)) {
          return new FragmentRecentIncidentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_incident_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESPONDERS: {
        if ("layout/fragment_responders_0".equals(tag)) {
          return new FragmentRespondersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_responders is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDINGBOARD: {
        if ("layout/fragment_riding_board_0".equals(tag)) {
          return new FragmentRidingBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_riding_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULECLOCKIN: {
        if ("layout/fragment_schedule_clock_in_0".equals(tag)) {
          return new FragmentScheduleClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULESTATUS: {
        if ("layout/fragment_schedule_status_0".equals(tag)) {
          return new FragmentScheduleStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDMESSAGE: {
        if ("layout/fragment_send_message_0".equals(tag)) {
          return new FragmentSendMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTURNBYDIRECTIONBOTTOMSHEET: {
        if ("layout/fragment_turn_by_direction_bottom_sheet_0".equals(tag)) {
          return new FragmentTurnByDirectionBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_turn_by_direction_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSCHEDULECLOCKIN: {
        if ("layout/fragment_unschedule_clock_in_0".equals(tag)) {
          return new FragmentUnscheduleClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unschedule_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWEDITSCHEDULE: {
        if ("layout/fragment_view_edit_schedule_0".equals(tag)) {
          return new FragmentViewEditScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_edit_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_INCIDENTITEM: {
        if ("layout/incident_item_0".equals(tag)) {
          return new IncidentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incident_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCIDENTSLISTROW: {
        if ("layout/incidents_list_row_0".equals(tag)) {
          return new IncidentsListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incidents_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANYSCHEDULELISTROW: {
        if ("layout/item_company_schedule_list_row_0".equals(tag)) {
          return new ItemCompanyScheduleListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company_schedule_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIOLISTROW: {
        if ("layout/item_radio_list_row_0".equals(tag)) {
          return new ItemRadioListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGESTATUSEDITSCHEDULE: {
        if ("layout/layout_changestatus_editschedule_0".equals(tag)) {
          return new LayoutChangestatusEditscheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_changestatus_editschedule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGESTATUSSCHEDULESTATUS: {
        if ("layout/layout_changestatus_schedulestatus_0".equals(tag)) {
          return new LayoutChangestatusSchedulestatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_changestatus_schedulestatus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHECKBOXWEEKS: {
        if ("layout/layout_checkbox_weeks_0".equals(tag)) {
          return new LayoutCheckboxWeeksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_checkbox_weeks is invalid. Received: " + tag);
      }
      case  LAYOUT_LEFTTABINCIDENTMAP: {
        if ("layout/left_tab_incident_map_0".equals(tag)) {
          return new LeftTabIncidentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for left_tab_incident_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONLISTROW: {
        if ("layout/location_list_row_0".equals(tag)) {
          return new LocationListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_MYSCHEDULELISTROW: {
        if ("layout/my_schedule_list_row_0".equals(tag)) {
          return new MyScheduleListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_schedule_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVMENUITEM: {
        if ("layout/nav_menu_item_0".equals(tag)) {
          return new NavMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTELISTROW: {
        if ("layout/note_list_row_0".equals(tag)) {
          return new NoteListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONAGENCYLISTROW: {
        if ("layout/notification_agency_list_row_0".equals(tag)) {
          return new NotificationAgencyListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_agency_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONCHANNELLISTROW: {
        if ("layout/notification_channel_list_row_0".equals(tag)) {
          return new NotificationChannelListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_channel_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_PRENOTEFIELDLISTROW: {
        if ("layout/pre_note_field_list_row_0".equals(tag)) {
          return new PreNoteFieldListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_note_field_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_QUICKLISTROW: {
        if ("layout/quick_list_row_0".equals(tag)) {
          return new QuickListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_RESPONDERSLISTROW: {
        if ("layout/responders_list_row_0".equals(tag)) {
          return new RespondersListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for responders_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDINGBOARDHEADINGROW: {
        if ("layout/riding_board_heading_row_0".equals(tag)) {
          return new RidingBoardHeadingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for riding_board_heading_row is invalid. Received: " + tag);
      }
      case  LAYOUT_RIDINGBOARDLISTROW: {
        if ("layout/riding_board_list_row_0".equals(tag)) {
          return new RidingBoardListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for riding_board_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEDITNEWSDETAILS: {
        if ("layout/row_edit_news_details_0".equals(tag)) {
          return new RowEditNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_edit_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEAPPARATUSSTATUSSECTION: {
        if ("layout/row_home_apparatus_status_section_0".equals(tag)) {
          return new RowHomeApparatusStatusSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_apparatus_status_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEBULLETINBOARDSECTION: {
        if ("layout/row_home_bulletin_board_section_0".equals(tag)) {
          return new RowHomeBulletinBoardSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_bulletin_board_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMECHIEFATTENDANCESECTION: {
        if ("layout/row_home_chief_attendance_section_0".equals(tag)) {
          return new RowHomeChiefAttendanceSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_chief_attendance_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMECHIEFMESSAGINGSECTION: {
        if ("layout/row_home_chief_messaging_section_0".equals(tag)) {
          return new RowHomeChiefMessagingSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_chief_messaging_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMECHIEFRESPONDERSSECTION: {
        if ("layout/row_home_chief_responders_section_0".equals(tag)) {
          return new RowHomeChiefRespondersSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_chief_responders_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMECURRENTSCHEDULESECTION: {
        if ("layout/row_home_current_schedule_section_0".equals(tag)) {
          return new RowHomeCurrentScheduleSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_current_schedule_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEDOORCONTROLSECTION: {
        if ("layout/row_home_door_control_section_0".equals(tag)) {
          return new RowHomeDoorControlSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_door_control_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEINCIDENTSSECTION: {
        if ("layout/row_home_incidents_section_0".equals(tag)) {
          return new RowHomeIncidentsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_incidents_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMENEWSSECTION: {
        if ("layout/row_home_news_section_0".equals(tag)) {
          return new RowHomeNewsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_news_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEQUICKLINKSSECTION: {
        if ("layout/row_home_quick_links_section_0".equals(tag)) {
          return new RowHomeQuickLinksSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_quick_links_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMERESPONDERSTATUSSECTION: {
        if ("layout/row_home_responder_status_section_0".equals(tag)) {
          return new RowHomeResponderStatusSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_responder_status_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMERIDINGBOARDSECTION: {
        if ("layout/row_home_riding_board_section_0".equals(tag)) {
          return new RowHomeRidingBoardSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_riding_board_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMETONEALERTSECTION: {
        if ("layout/row_home_tone_alert_section_0".equals(tag)) {
          return new RowHomeToneAlertSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_tone_alert_section is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEUPCOMINGEVENTS: {
        if ("layout/row_home_upcoming_events_0".equals(tag)) {
          return new RowHomeUpcomingEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_upcoming_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSDETAILS: {
        if ("layout/row_news_details_0".equals(tag)) {
          return new RowNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSLIST: {
        if ("layout/row_news_list_0".equals(tag)) {
          return new RowNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_list is invalid. Received: " + tag);
      }
      // Id 100 closes this method's range: (100 - 1) / 50 = 1, whereas 101 would give 2.
      case  LAYOUT_RVITEMMYAVAILABILITY: {
        if ("layout/rv_item_my_availability_0".equals(tag)) {
          return new RvItemMyAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_my_availability is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above. A null here would come only from a missing case,
    // and getDataBinder passes it through unchanged.
    return null;
  }

  /**
   * Resolves internal ids 101 to 119, a range of nineteen rather than fifty because 119 is the
   * highest id. Every layout here has a single variant and follows the same check-or-throw
   * pattern.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first in this method: (101 - 1) / 50 = 2.
      case  LAYOUT_RVITEMMYAVAILABILITYHEADER: {
        if ("layout/rv_item_my_availability_header_0".equals(tag)) {
          return new RvItemMyAvailabilityHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_item_my_availability_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMSBANNERSLISTLAYOUT: {
        if ("layout/rv_items_banners_list_layout_0".equals(tag)) {
          return new RvItemsBannersListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_items_banners_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMSDOORCONTROLACTIONLISTITEMS: {
        if ("layout/rv_items_door_control_action_list_items_0".equals(tag)) {
          return new RvItemsDoorControlActionListItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_items_door_control_action_list_items is invalid. Received: " + tag);
      }
      // Case 104 comes before 105, following the constant values rather than the order in which
      // the two constants are declared above.
      case  LAYOUT_RVITEMSDOORCONTROLLIST: {
        if ("layout/rv_items_door_control_list_0".equals(tag)) {
          return new RvItemsDoorControlListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_items_door_control_list is invalid. Received: " + tag);
      }
      // Id 105, rv_items_doorcontrol_header_layout. Its tag has no underscore between door and
      // control, so it differs from the door-control list tag by more than the last word.
      case  LAYOUT_RVITEMSDOORCONTROLHEADERLAYOUT: {
        if ("layout/rv_items_doorcontrol_header_layout_0".equals(tag)) {
          return new RvItemsDoorcontrolHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_items_doorcontrol_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RVITEMSINCIDENTTIMES: {
        if ("layout/rv_items_incident_times_0".equals(tag)) {
          return new RvItemsIncidentTimesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_items_incident_times is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULELISTROW: {
        if ("layout/schedule_list_row_0".equals(tag)) {
          return new ScheduleListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESTATUSEDITLISTROW: {
        if ("layout/schedule_status_edit_list_row_0".equals(tag)) {
          return new ScheduleStatusEditListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_status_edit_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESTATUSLISTROW: {
        if ("layout/schedule_status_list_row_0".equals(tag)) {
          return new ScheduleStatusListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_status_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDLISTROW: {
        if ("layout/sound_list_row_0".equals(tag)) {
          return new SoundListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sound_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SUCCESSPOPUPLAYOUT: {
        if ("layout/success_popup_layout_0".equals(tag)) {
          return new SuccessPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for success_popup_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEITEMROW: {
        if ("layout/table_item_row_0".equals(tag)) {
          return new TableItemRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEITEMTEXTVIEW: {
        if ("layout/table_item_textview_0".equals(tag)) {
          return new TableItemTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_item_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_TONEALERTLISTROW: {
        if ("layout/tone_alert_list_row_0".equals(tag)) {
          return new ToneAlertListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tone_alert_list_row is invalid. Received: " + tag);
      }
      // A layout named toolbar is matched like any other: internal id 115, range (115 - 1) / 50 =
      // 2, tag layout/toolbar_0.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOTALRESPONDERLISTROW: {
        if ("layout/total_responder_list_row_0".equals(tag)) {
          return new TotalResponderListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for total_responder_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_UPCOMINGEVENTLISTROW: {
        if ("layout/upcoming_event_list_row_0".equals(tag)) {
          return new UpcomingEventListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_event_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_UPCOMINGSTATUSLISTROW: {
        if ("layout/upcoming_status_list_row_0".equals(tag)) {
          return new UpcomingStatusListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_status_list_row is invalid. Received: " + tag);
      }
      // Id 119 is the largest internal id and the last case of the last range method.
      case  LAYOUT_VIEWAPPARATUSLISTROW: {
        if ("layout/view_apparatus_list_row_0".equals(tag)) {
          return new ViewApparatusListRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_apparatus_list_row is invalid. Received: " + tag);
      }
    }
    // As in the other two methods, every id from 101 to 119 has a case, so a null here would
    // follow only from an id without one.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It maps layoutId to an internal id, rejects
   * a root view without a tag, then picks a switch method by integer division. Ids 1-50 go to the
   * first method, 51-100 to the second and 101-119 to the third. For example,
   * R.layout.rv_items_door_control_list maps to 104, and (104 - 1) / 50 = 2, so
   * internalGetViewDataBinding2 checks the tag and builds RvItemsDoorControlListBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not registered in this mapper comes back as internalId 0, the SparseIntArray
    // default for a missing key.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper. For 0 the view's tag is never read and the method
    // returns null, so views from layouts registered elsewhere are not required to carry a tag
    // here.
    if(internalId > 0) {
      // The root view's tag records which resource variant was inflated. It is read once and
      // passed down, so the switch methods compare only strings before building the binding.
      Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant. This fails at once
      // with a RuntimeException, rather than later with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 before dividing by fifty keeps each multiple of fifty in the lower range.
      // For example, 50 gives 49 / 50 = 0 rather than 50 / 50 = 1. With 119 as the maximum the
      // quotient is 0, 1 or 2. There is no default, so any other quotient would fall through to
      // the final return null.
      switch((internalId - 1) / 50) {
        // Ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 119.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layout id this mapper does not register (internalId 0). Null means that this
    // mapper produced no binding for it.
    return null;
  }

  /**
   * Overload for a layout whose root yields several views. It returns null for a null or empty
   * array and returns null for every layout id, known or not. The only other outcome is a
   * RuntimeException when the first view of a known layout has no tag, so no binding object is
   * created through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before any indexing, so views[0] below cannot throw
    // ArrayIndexOutOfBoundsException on an empty array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not one of the 119
    // registered here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read, and the remaining elements of the array are never
      // examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view has a tag, since nothing on
    // this path builds a binding.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Several tags share a result: the
   * four activity_login tags, the eight activity_splash tags and the four fragment_home tags each
   * return their layout's single id. For example, layout-land/activity_login_0 returns
   * R.layout.activity_login, which getDataBinder turns back into internal id 13. With the same tag
   * on the view, that yields ActivityLoginBindingLandImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0, the same value as an unknown tag, so callers need test only for 0. Returning here
    // before the map is touched also means InnerLayoutIdLookup is not initialised for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers initialisation of InnerLayoutIdLookup, which builds the
    // 132-entry map once. Later calls reuse it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer. An unknown tag gives 0, matching the not-found convention of
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding id into its property name, so 14 gives title and 0 gives _all. An id
   * with no entry returns null, because SparseArray.get without a default yields null. The first
   * call initialises InnerBrLookup and its sixteen entries.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one. Each call builds a new one-element list
   * holding a new instance of the data binding library's base-adapters mapper. This mapper itself
   * is not part of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. As a nested static class it is
   * initialised only when sKeys is first read, so the table is never built if that method is never
   * called.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 15 are consecutive, and the capacity of 16 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0, _all, is the data binding library's name for a change to every property at once,
      // unlike the other keys, which each name a single variable.
      sKeys.put(0, "_all");
      // Keys 1 to 15 follow the alphabetical order of their names, from agencyBean through
      // userName.
      sKeys.put(1, "agencyBean");
      sKeys.put(2, "bean");
      sKeys.put(3, "currentAgency");
      sKeys.put(4, "emailId");
      sKeys.put(5, "imageUrl");
      sKeys.put(6, "incidentBean");
      sKeys.put(7, "isForEdit");
      sKeys.put(8, "isFromHome");
      sKeys.put(9, "notificationEnabled");
      sKeys.put(10, "scheduleList");
      sKeys.put(11, "settingsBean");
      sKeys.put(12, "showCriticalHours");
      sKeys.put(13, "showCriticalVolumeSeekBar");
      sKeys.put(14, "title");
      sKeys.put(15, "userName");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId, initialised on the first read of
   * sKeys like InnerBrLookup. It holds one key per variant tag, 132 in all: the 119 layouts plus
   * three extra activity_login tags, seven extra activity_splash tags and three extra
   * fragment_home tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 132 up to a table of 256 buckets, whose resize threshold at the
     * default load factor of 0.75 is 192. The 132 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(132);

    static {
      // Each key is exactly a string compared in the switch methods, so a tag accepted by
      // getDataBinder also resolves here. A key added here without the matching check there would
      // resolve to a layout id whose binding is then rejected with IllegalArgumentException.
      sKeys.put("layout/activity_add_new_agency_0", R.layout.activity_add_new_agency);
      sKeys.put("layout/activity_bulletin_board_0", R.layout.activity_bulletin_board);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_edit_news_details_0", R.layout.activity_edit_news_details);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_full_map_0", R.layout.activity_full_map);
      sKeys.put("layout/activity_incident_details_0", R.layout.activity_incident_details);
      sKeys.put("layout/activity_incident_map_0", R.layout.activity_incident_map);
      sKeys.put("layout/activity_incident_map_tablet_0", R.layout.activity_incident_map_tablet);
      sKeys.put("layout/activity_incidents_0", R.layout.activity_incidents);
      sKeys.put("layout/activity_join_agency_0", R.layout.activity_join_agency);
      // All four activity_login keys map to R.layout.activity_login, so the reverse lookup loses
      // the variant. Only the tag still on the view can pick the binding class.
      sKeys.put("layout-sw600dp-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-sw600dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
      sKeys.put("layout/activity_news_list_0", R.layout.activity_news_list);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notify_0", R.layout.activity_notify);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      // Eight keys for activity_splash, listed in the same order as the checks in
      // internalGetViewDataBinding0. A HashMap ignores insertion order, and every one of them
      // yields R.layout.activity_splash.
      sKeys.put("layout-w720dp-land/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-w720dp/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-w600dp-land/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-w600dp/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-sw600dp-land/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-land/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tone_alert_0", R.layout.activity_tone_alert);
      sKeys.put("layout/activity_view_all_messages_0", R.layout.activity_view_all_messages);
      sKeys.put("layout/add_news_layout_0", R.layout.add_news_layout);
      sKeys.put("layout/agency_list_row_0", R.layout.agency_list_row);
      sKeys.put("layout/apparatus_list_row_0", R.layout.apparatus_list_row);
      sKeys.put("layout/bottom_sheet_add_availability_0", R.layout.bottom_sheet_add_availability);
      sKeys.put("layout/bottom_tab_incident_map_layout_0", R.layout.bottom_tab_incident_map_layout);
      sKeys.put("layout/bottom_tab_layout_0", R.layout.bottom_tab_layout);
      sKeys.put("layout/bulletin_board_list_row_0", R.layout.bulletin_board_list_row);
      sKeys.put("layout/chief_messaging_list_row_0", R.layout.chief_messaging_list_row);
      sKeys.put("layout/current_status_layout_0", R.layout.current_status_layout);
      sKeys.put("layout/current_status_row_0", R.layout.current_status_row);
      sKeys.put("layout/default_home_view_layout_0", R.layout.default_home_view_layout);
      sKeys.put("layout/direction_list_row_0", R.layout.direction_list_row);
      sKeys.put("layout/edit_news_layout_0", R.layout.edit_news_layout);
      sKeys.put("layout/frag_custom_web_view_0", R.layout.frag_custom_web_view);
      sKeys.put("layout/fragment_agency_bottom_sheet_0", R.layout.fragment_agency_bottom_sheet);
      sKeys.put("layout/fragment_apparatus_bottom_sheet_0", R.layout.fragment_apparatus_bottom_sheet);
      sKeys.put("layout/fragment_bulletin_0", R.layout.fragment_bulletin);
      sKeys.put("layout/fragment_change_status_0", R.layout.fragment_change_status);
      sKeys.put("layout/fragment_change_tablet_status_0", R.layout.fragment_change_tablet_status);
      sKeys.put("layout/fragment_channel_notification_0", R.layout.fragment_channel_notification);
      sKeys.put("layout/fragment_clock_out_0", R.layout.fragment_clock_out);
      sKeys.put("layout/fragment_clocked_in_personnel_0", R.layout.fragment_clocked_in_personnel);
      sKeys.put("layout/fragment_company_schedule_0", R.layout.fragment_company_schedule);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_door_control_0", R.layout.fragment_door_control);
      sKeys.put("layout/fragment_general_notification_0", R.layout.fragment_general_notification);
      // Four keys for fragment_home, none of them a landscape variant, matching the four checks
      // under its case.
      sKeys.put("layout-w600dp/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout-sw600dp/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout-w720dp/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_map_data_0", R.layout.fragment_map_data);
      sKeys.put("layout/fragment_myavailability_0", R.layout.fragment_myavailability);
      sKeys.put("layout/fragment_nav_menu_0", R.layout.fragment_nav_menu);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_recent_incident_bottom_sheet_0", R.layout.fragment_recent_incident_bottom_sheet);
      sKeys.put("layout/fragment_responders_0", R.layout.fragment_responders);
      sKeys.put("layout/fragment_riding_board_0", R.layout.fragment_riding_board);
      sKeys.put("layout/fragment_schedule_clock_in_0", R.layout.fragment_schedule_clock_in);
      sKeys.put("layout/fragment_schedule_status_0", R.layout.fragment_schedule_status);
      sKeys.put("layout/fragment_send_message_0", R.layout.fragment_send_message);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_turn_by_direction_bottom_sheet_0", R.layout.fragment_turn_by_direction_bottom_sheet);
      sKeys.put("layout/fragment_unschedule_clock_in_0", R.layout.fragment_unschedule_clock_in);
      sKeys.put("layout/fragment_view_edit_schedule_0", R.layout.fragment_view_edit_schedule);
      sKeys.put("layout/incident_item_0", R.layout.incident_item);
      sKeys.put("layout/incidents_list_row_0", R.layout.incidents_list_row);
      sKeys.put("layout/item_company_schedule_list_row_0", R.layout.item_company_schedule_list_row);
      sKeys.put("layout/item_radio_list_row_0", R.layout.item_radio_list_row);
      sKeys.put("layout/layout_changestatus_editschedule_0", R.layout.layout_changestatus_editschedule);
      sKeys.put("layout/layout_changestatus_schedulestatus_0", R.layout.layout_changestatus_schedulestatus);
      sKeys.put("layout/layout_checkbox_weeks_0", R.layout.layout_checkbox_weeks);
      sKeys.put("layout/left_tab_incident_map_0", R.layout.left_tab_incident_map);
      sKeys.put("layout/location_list_row_0", R.layout.location_list_row);
      sKeys.put("layout/my_schedule_list_row_0", R.layout.my_schedule_list_row);
      sKeys.put("layout/nav_menu_item_0", R.layout.nav_menu_item);
      sKeys.put("layout/note_list_row_0", R.layout.note_list_row);
      sKeys.put("layout/notification_agency_list_row_0", R.layout.notification_agency_list_row);
      sKeys.put("layout/notification_channel_list_row_0", R.layout.notification_channel_list_row);
      sKeys.put("layout/pre_note_field_list_row_0", R.layout.pre_note_field_list_row);
      sKeys.put("layout/quick_list_row_0", R.layout.quick_list_row);
      sKeys.put("layout/responders_list_row_0", R.layout.responders_list_row);
      sKeys.put("layout/riding_board_heading_row_0", R.layout.riding_board_heading_row);
      sKeys.put("layout/riding_board_list_row_0", R.layout.riding_board_list_row);
      sKeys.put("layout/row_edit_news_details_0", R.layout.row_edit_news_details);
      sKeys.put("layout/row_home_apparatus_status_section_0", R.layout.row_home_apparatus_status_section);
      sKeys.put("layout/row_home_bulletin_board_section_0", R.layout.row_home_bulletin_board_section);
      sKeys.put("layout/row_home_chief_attendance_section_0", R.layout.row_home_chief_attendance_section);
      sKeys.put("layout/row_home_chief_messaging_section_0", R.layout.row_home_chief_messaging_section);
      sKeys.put("layout/row_home_chief_responders_section_0", R.layout.row_home_chief_responders_section);
      sKeys.put("layout/row_home_current_schedule_section_0", R.layout.row_home_current_schedule_section);
      sKeys.put("layout/row_home_door_control_section_0", R.layout.row_home_door_control_section);
      sKeys.put("layout/row_home_incidents_section_0", R.layout.row_home_incidents_section);
      sKeys.put("layout/row_home_news_section_0", R.layout.row_home_news_section);
      sKeys.put("layout/row_home_quick_links_section_0", R.layout.row_home_quick_links_section);
      sKeys.put("layout/row_home_responder_status_section_0", R.layout.row_home_responder_status_section);
      sKeys.put("layout/row_home_riding_board_section_0", R.layout.row_home_riding_board_section);
      sKeys.put("layout/row_home_tone_alert_section_0", R.layout.row_home_tone_alert_section);
      sKeys.put("layout/row_home_upcoming_events_0", R.layout.row_home_upcoming_events);
      sKeys.put("layout/row_news_details_0", R.layout.row_news_details);
      sKeys.put("layout/row_news_list_0", R.layout.row_news_list);
      sKeys.put("layout/rv_item_my_availability_0", R.layout.rv_item_my_availability);
      sKeys.put("layout/rv_item_my_availability_header_0", R.layout.rv_item_my_availability_header);
      sKeys.put("layout/rv_items_banners_list_layout_0", R.layout.rv_items_banners_list_layout);
      sKeys.put("layout/rv_items_door_control_action_list_items_0", R.layout.rv_items_door_control_action_list_items);
      sKeys.put("layout/rv_items_door_control_list_0", R.layout.rv_items_door_control_list);
      sKeys.put("layout/rv_items_doorcontrol_header_layout_0", R.layout.rv_items_doorcontrol_header_layout);
      sKeys.put("layout/rv_items_incident_times_0", R.layout.rv_items_incident_times);
      sKeys.put("layout/schedule_list_row_0", R.layout.schedule_list_row);
      sKeys.put("layout/schedule_status_edit_list_row_0", R.layout.schedule_status_edit_list_row);
      sKeys.put("layout/schedule_status_list_row_0", R.layout.schedule_status_list_row);
      sKeys.put("layout/sound_list_row_0", R.layout.sound_list_row);
      sKeys.put("layout/success_popup_layout_0", R.layout.success_popup_layout);
      sKeys.put("layout/table_item_row_0", R.layout.table_item_row);
      sKeys.put("layout/table_item_textview_0", R.layout.table_item_textview);
      sKeys.put("layout/tone_alert_list_row_0", R.layout.tone_alert_list_row);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/total_responder_list_row_0", R.layout.total_responder_list_row);
      sKeys.put("layout/upcoming_event_list_row_0", R.layout.upcoming_event_list_row);
      sKeys.put("layout/upcoming_status_list_row_0", R.layout.upcoming_status_list_row);
      // Last of the 132 keys. It pairs with internal id 119, the final case in
      // internalGetViewDataBinding2.
      sKeys.put("layout/view_apparatus_list_row_0", R.layout.view_apparatus_list_row);
    }
  }
}
