/*
 * Holds the server endpoint paths of the app, each paired with an int tag, all computed once when
 * the class loads. Because getBaseUrl returns an empty string, every path built from it or from
 * the BASE_URL_* prefixes is relative, such as "user/login" or "Incident/GetIncidents"; the only
 * built endpoint with a full host is ACCESS_TOKEN. Fields are initialised in the order written, so
 * a constant must come after any prefix it reads; placed earlier, the prefix would still be null
 * and the result would begin with "null".
 */
package com.welnevan.mobile.okhttpServcice;

/**
 * Has no instance members; everything is static and read directly as AppUrls.NAME.
 */
public class AppUrls {
    /**
     * Four host roots; within this class only BASE1_PRIMARY is read, as the value of BASE_URL, and
     * none of them enters the endpoint paths below.
     */
    public static final String BASE0 = "https://mobileapi.app.example/";
    public static final String BASE1_PRIMARY = "https://mobileprimary.app.example/";
    public static final String BASE2_SECONDARY = "https://mobilesecondary.app.example/";
    public static final String BASE3_STAGING = "https://mobilestaging.app.example/";


    public static final String BASE_AUTH = "https://auth.app.example/";

    private static String BASE_URL = AppUrls.BASE1_PRIMARY;
    /**
     * Each area prefix ends in a slash so an appended name becomes the next path segment, e.g.
     * BASE_URL_INCIDENT + "GetIncidents" gives "Incident/GetIncidents". They are evaluated once at
     * class load, so they capture whatever getBaseUrl returned then.
     */
    public static final String BASE_URL_USER = getBaseUrl() + "user/";
    public static final String BASE_URL_AGENCY = getBaseUrl() + "Agency/";
    public static final String BASE_URL_INCIDENT = getBaseUrl() + "Incident/";
    public static final String BASE_URL_RESPONDER = getBaseUrl() + "Responder/";
    public static final String BASE_URL_NOTIFICATION = getBaseUrl() + "Notification/";
    public static final String BASE_URL_MESSAGING = getBaseUrl() + "ChiefMessaging/";
    public static final String BASE_URL_BULLETIN = getBaseUrl() + "Bulletin/";
    public static final String BASE_URL_CLOCK = getBaseUrl() + "Clock/";
    public static final String BASE_URL_RIDING_BOARD = getBaseUrl() + "RidingBoard/";
    public static final String BASE_URL_Apparatus = getBaseUrl() + "Apparatus/";
    public static final String BASE_URL_PAYTM = getBaseUrl() + "paytm/";
    public static final String BASE_URL_DOOR_CONTROL = getBaseUrl() + "DoorControl/";

    /**
     * Endpoints follow a pattern of a final path constant followed by a plain static int tag named
     * after it; the tags are not final, so any code can reassign them at run time.
     */
    public static final String CUSTOMER_LOG_USER_IN = BASE_URL_USER + "login";
    public static int REQUESTTAG_LOGUSERIN = 0;

    public static final String REGISTER_AGENCY = BASE_URL_AGENCY + "RegisterAgency";
    public static int REQUESTTAG_REGISTERAGENCY = 1;

    /**
     * Sits under the user prefix although it concerns agencies: the path is
     * "user/ExistingUserAddAgency", not under "Agency/".
     */
    public static final String EXISTING_USER_ADD_AGENCY = BASE_URL_USER + "ExistingUserAddAgency";
    public static int REQUESTTAG_EXISTING_USER_ADD_AGENCY = 111;

    public static final String JOIN_EXISTING_AGENCY = BASE_URL_USER + "JoinExistingAgency";
    public static int REQUESTTAG_JOINEXISTINGAGENCY = 2;

    public static final String FORGOT_PASSWORD = BASE_URL_USER + "ForgotPassword";
    public static int REQUESTTAG_FORGOTPASSWORD = 3;

    public static final String USER_AGENCIES = BASE_URL_AGENCY + "UserAgencies";
    public static int REQUESTTAG_USER_AGENCIES = 4;

    /**
     * Built straight from getBaseUrl with no area prefix, so the path is just "home".
     */
    public static final String HOME = getBaseUrl() + "home";
    public static int REQUESTTAG_HOME = 5;

    /**
     * The "RadioFeed/" area has no prefix constant, so its segment is written out here, giving
     * "RadioFeed/GetFeeds".
     */
    public static final String GET_FEEDS = getBaseUrl() + "RadioFeed/GetFeeds";
    public static int REQUESTTAG_GET_GET_FEEDS = 55;

    public static final String REFRESH_TOKEN = BASE_URL_USER + "RefreshToken";
    public static int REQUESTTAG_REFRESHTOKEN = 6;

    public static final String UPDATE_STATUS = BASE_URL_RESPONDER + "UpdateStatus";
    public static int REQUESTTAG_UPDATESTATUS = 7;

    public static final String REQUESTING_RESPONDER_UPDATE_STATUS = BASE_URL_RESPONDER + "RespondingUpdate";
    public static int REQUESTTAG_RESPONDER_UPDATESTATUS = 25;

    public static final String INCIDENT_LIST = BASE_URL_INCIDENT + "GetIncidents";
    public static int REQUESTTAG_INCIDENT_LIST = 8;

    /**
     * No prefix constant exists for tone alerts either; the path is "ToneAlert/List".
     */
    public static final String TONE_ALERT_LIST = getBaseUrl() + "ToneAlert/List";
    public static int REQUESTTAG_TONEALERTLIST = 9;

    public static final String INCIDENT_DETAIL = BASE_URL_INCIDENT + "GetIncidentDetail";
    public static int REQUESTTAG_INCIDENTDETAIL = 10;

    public static final String GET_RESPONDERS = BASE_URL_RESPONDER + "GetResponders";
    public static int REQUESTTAG_GETRESPONDERS = 11;

    public static final String GET_RESPONDER_UPCOMING_STATUS_CHANGES = BASE_URL_RESPONDER + "GetResponderUpcomingStatusChanges";
    public static int REQUESTTAG_GETRESPONDERUPCOMINGSTATUSCHANGES = 12;

    public static final String ADD_SCHEDULED_STATUS_CHANGE = BASE_URL_RESPONDER + "AddScheduledStatusChange";
    public static int REQUESTTAG_ADDSCHEDULEDSTATUSCHANGE = 13;

    public static final String DELETE_SCHEDULED_STATUS_CHANGE = BASE_URL_RESPONDER + "DeleteScheduledStatusChange";
    public static int REQUESTTAG_DELETESCHEDULEDSTATUSCHANGE = 37;

    public static final String EDIT_SCHEDULED_STATUS_CHANGE = BASE_URL_RESPONDER + "EditScheduledStatusChange";
    public static int REQUESTTAG_EDITSCHEDULEDSTATUSCHANGE = 14;

    public static final String GET_RESPONDER_SCHEDULE_CHANGE_OPTIONS = BASE_URL_RESPONDER + "GetResponderScheduleChangeOptions";
    public static int REQUESTTAG_GETRESPONDERSCHEDULECHANGEOPTIONS = 15;

    public static final String GET_NOTIFICATION_SETTINGS = BASE_URL_NOTIFICATION + "GetNotificationSettings";
    public static int REQUESTTAG_GETNOTIFICATIONSETTINGS = 16;

    public static final String UPDATE_CHANNEL = BASE_URL_NOTIFICATION + "UpdateChannel";
    public static int REQUESTTAG_UPDATECHANNEL = 17;

    public static final String TURN_GENERAL_NOTIFICATION_ON = BASE_URL_NOTIFICATION + "TurnGeneralNotificationOn";
    public static int REQUESTTAG_TURNGENERALNOTIFICATIONON = 18;

    public static final String SEND_SAMPLE_NOTIFICATION = BASE_URL_NOTIFICATION + "SendSampleNotification";
    public static int REQUESTTAG_SEND_SAMPLE_NOTIFICATION = 37;

    public static final String TURN_GENERAL_NOTIFICATION_OFF = BASE_URL_NOTIFICATION + "TurnGeneralNotificationOff";
    public static int REQUESTTAG_TURNGENERALNOTIFICATIONOFF = 19;

    public static final String UPDATE_GENERAL_SOUND = BASE_URL_NOTIFICATION + "UpdateGeneralSound";
    public static int REQUESTTAG_UPDATEGENERALSOUND = 20;

    public static final String TURN_GLOBAL_NOTIFICATION_ON = BASE_URL_NOTIFICATION + "TurnGlobalNotificationOn";
    public static int REQUESTTAG_TURNGLOBALNOTIFICATIONON = 21;

    public static final String TURN_GLOBAL_NOTIFICATION_OFF = BASE_URL_NOTIFICATION + "TurnGlobalNotificationOff";
    public static int REQUESTTAG_TURNGLOBALNOTIFICATIONOFF = 22;

    public static final String GET_MESSAGES = BASE_URL_MESSAGING + "GetMessages";
    public static int REQUESTTAG_GETMESSAGES = 23;

    public static final String GET_MESSAGES_DETAIL = BASE_URL_MESSAGING + "GetMessageDetail";
    public static int REQUESTTAG_GETMESSAGESDETAIL = 24;

    /**
     * Map data paths also spell out their area, giving "MapData/GetMapData" here and
     * "MapData/GetUnitsAndResponders" further down.
     */
    public static final String GET_MAP_DATA = getBaseUrl() + "MapData/GetMapData";
    public static int REQUESTTAG_GETMAPDATA = 25;

    public static final String GET_BULLETIN = BASE_URL_BULLETIN + "GetBulletin";
    public static int REQUESTTAG_GETBULLETIN = 26;

    public static final String EDIT_BULLETIN = BASE_URL_BULLETIN + "Edit";
    public static int REQUESTTAG_EDITBULLETIN = 27;

    public static final String ADD_BULLETIN = BASE_URL_BULLETIN + "Add";
    public static int REQUESTTAG_ADDBULLETIN = 28;

    public static final String GET_PERSON_GROUPS = BASE_URL_MESSAGING + "GetPersonGroups";
    public static int REQUESTTAG_GETPERSONGROUPS = 29;

    public static final String SEND_MESSAGE_TO_PERSON_GROUP = BASE_URL_MESSAGING + "SendMessageToPersonGroup";
    public static int REQUESTTAG_SENDMESSAGETOPERSONGROUP = 30;

    public static final String INCIDENT_DIRECTIONS = BASE_URL_INCIDENT + "IncidentDirections";
    public static int REQUESTTAG_INCIDENT_DIRECTIONS = 31;

    public static final String REPLY_TO_MESSAGE = BASE_URL_MESSAGING + "ReplyToMessage";
    public static int REQUESTTAG_ReplyToMessage = 34;
    public static final String GET_CATEGORIES = BASE_URL_CLOCK + "GetCategories";
    public static int REQUESTTAG_GET_CATEGORIES = 25;

    /**
     * Spells out "Clock/" instead of using BASE_URL_CLOCK; the result, "Clock/UnscheduledClockIn",
     * is the same text the prefix would give.
     */
    public static final String GET_UNSCHEDULEDCLOCKIN = getBaseUrl() + "Clock/UnscheduledClockIn";
    public static int REQUESTTAG_GET_UNSCHEDULEDCLOCKIN = 26;

    public static final String GET_CLOCKOUT = BASE_URL_CLOCK + "ClockOut";
    public static int REQUESTTAG_GET_GET_CLOCKOUT = 27;

    public static final String GET_CLOCKED_IN_PERSONNEL = BASE_URL_CLOCK + "GetClockedInPersonnel";
    public static int REQUESTTAG_GET_GET_CLOCKED_IN_PERSONNEL = 277;

    public static final String GET_SCHEDULEDCLOCKIN = BASE_URL_CLOCK + "ScheduledClockIn";
    public static int REQUESTTAG_GET_ScheduledClockIn = 28;

    /**
     * The "Assignment/" area has no prefix constant; these three paths name it in full, e.g.
     * "Assignment/UserAssignments".
     */
    public static final String BASE_URL_COMPANY_AGENCY_ASSIGNMENTS = getBaseUrl() + "Assignment/AgencyAssignments";
    public static int REQUESTTAG_POST_COMPANY_ASSIGNMENT = 29;

    public static final String BASE_URL_MY_AGENCY_ASSIGNMENTS = getBaseUrl() + "Assignment/UserAssignments";
    public static int REQUESTTAG_POST_MY_ASSIGNMENT = 30;

    public static final String GetScheduledClockInAssignments = getBaseUrl() + "Assignment/GetScheduledClockInAssignments";
    public static int REQUESTTAG_GetScheduledClockInAssignments = 33;

    /**
     * Riding-board paths read BASE_URL_RIDING_BOARD, so they resolve to
     * "RidingBoard/GetQualifiedPersonnel", "RidingBoard/PutPersonInSlot" and
     * "RidingBoard/RemovePersonFromSlot".
     */
    public static final String BASE_URL_RIDING_PERSON_INFO = BASE_URL_RIDING_BOARD + "GetQualifiedPersonnel";
    public static int REQUESTTAG_RIDING_PERSON_INFO = 31;

    public static final String BASE_URL_RIDING_PUT_PERSON_IN_SLOT = BASE_URL_RIDING_BOARD + "PutPersonInSlot";
    public static int REQUESTTAG_RIDING_PUT_PERSON_IN_SLOT = 31;

    public static final String BASE_URL_RIDING_REMOVE_PERSON_FROM_SLOT = BASE_URL_RIDING_BOARD + "RemovePersonFromSlot";
    public static int REQUESTTAG_RIDING_REMOVE_PERSON_FROM_SLOT = 32;

    /**
     * From here some path fields are not final: UPLOAD_FILE, ACCESS_TOKEN, DEVICE,
     * REGISTER_DEVICE, UPDATE_PROFILE and GET_MY_PROFILE can be reassigned after class load,
     * unlike the final constants around them.
     */
    public static String UPLOAD_FILE = BASE_URL_USER + "uploadFile";
    public static String ACCESS_TOKEN = AppUrls.BASE_AUTH + "connect/token";
    /**
     * DEVICE is read by REGISTER_DEVICE, GET_UpdateDevice and LocationUpdate during static
     * initialisation, so those keep their "Device/..." values even if DEVICE is reassigned later.
     */
    public static String DEVICE = getBaseUrl() + "Device/";
    public static String REGISTER_DEVICE = DEVICE + "RegisterDevice";

    public static String UPDATE_PROFILE = BASE_URL_USER + "UpdateMyProfileImage";
    /**
     * Written with a capital "User/" rather than BASE_URL_USER's "user/", so it yields
     * "User/GetMyProfile".
     */
    public static String GET_MY_PROFILE = getBaseUrl() + "User/GetMyProfile";
    public static int REQUESTTAG_GET_MY_PROFILE = 37;


    /**
     * No prefix constant is used; the area and action share a name, giving "ContactUs/ContactUs".
     */
    public static final String ContactUs = getBaseUrl() + "ContactUs/ContactUs";
    public static int REQUESTTAG_GetContactUs = 33;

    public static final String GetApparatus = BASE_URL_Apparatus + "GetApparatus";
    public static int REQUESTTAG_GetApparatus = 34;


    public static final String GetPlaces = BASE_URL_Apparatus + "GetPlaces";
    public static int REQUESTTAG_GetPlaces = 35;

    /**
     * The segment is lower case, giving "Apparatus/updateapparatus" beside
     * "Apparatus/GetApparatus" and "Apparatus/GetPlaces".
     */
    public static final String UpdateApparatus = BASE_URL_Apparatus + "updateapparatus";
    public static int REQUESTTAG_UpdateApparatus = 36;

    public static final String GET_UpdateDevice = DEVICE + "UpdateDevice";
    public static int REQUESTTAG_GET_UpdateDevice = 37;
    public static final String CUSTOMER_LOG_USER_Migrate = BASE_URL_USER + "Migrate";
    public static int REQUESTTAG_USERMigrate = 38;



    public static final String GetMapDataGetUnitsAndRespondersApi = getBaseUrl() + "MapData/GetUnitsAndResponders";
    public static int REQUESTTAG_GetMapDataGetUnitsAndResponders = 39;


    public static final String ResponderArriveApi = BASE_URL_RESPONDER + "ResponderArrive";
    public static int REQUESTTAG_ResponderArrive = 40;

    /**
     * These Incident paths use lower-case names, e.g. "Incident/gettimes" and
     * "Incident/saveattendance".
     */
    public static final String GetUnitTimesApi = BASE_URL_INCIDENT + "gettimes";
    public static int REQUESTTAG_GetUnitTimesApi = 41;

    public static final String GetUserAttendanceApi = BASE_URL_INCIDENT + "getuserattendance";
    public static int REQUESTTAG_GetUserAttendanceApi = 42;

    public static final String SaveAttendanceApi = BASE_URL_INCIDENT + "saveattendance";
    public static int REQUESTTAG_SaveUserAttendanceApi = 43;

    public static final String RemoveAttendanceApi = BASE_URL_INCIDENT + "removeattendance";
    public static int REQUESTTAG_RemoveAttendanceApi = 44;


    public static final String LocationUpdate = DEVICE + "LocationUpdate";
    public static int REQUESTTAG_LocationUpdate = 45;


    /**
     * Door-control paths read BASE_URL_DOOR_CONTROL, giving "DoorControl/GetDoors" and
     * "DoorControl/TakeAction".
     */
    public static final String GetDoors = BASE_URL_DOOR_CONTROL + "GetDoors";
    public static int REQUESTTAG_GetDoors = 47;

    public static final String DoorControlTakeAction = BASE_URL_DOOR_CONTROL + "TakeAction";
    public static int REQUESTTAG_DoorControlTakeAction = 48;

    /**
     * Returns an empty string and reads no field, so it adds nothing to any path. Being static, it
     * can be called from the field initialisers above while the class loads; changing its return
     * value changes every derived path at the next class load, not paths already computed.
     */
    private static String getBaseUrl() {
        return "";
    }


}
