package com.welnevan.mobile.okhttpServcice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.welnevan.mobile.bean.AccessTokenResponseBean;
import com.welnevan.mobile.bean.RefreshTokenBean;
import com.welnevan.mobile.bean.UserBean;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.AppUrlHelper;
import com.welnevan.mobile.okhttpServcice.response.ResponseClass;
import com.welnevan.mobile.util.SharedPref;
import com.welnevan.mobile.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the app's REST server. Every call is sent to AppUrlHelper.getBaseUrl() + endPoint with
 * the stored access token as a Bearer header, and every answer is read from the server's envelope
 * into a ResponseClass. The callback always runs on the main thread.
 * <p>
 * A 401 answer makes this class refresh the tokens itself (REFRESH_TOKEN), store the new ones, tell
 * the listener set with setUpListener, and send the original call once more with the new token.
 * <p>
 * The callback is taken raw because callers pair the response class with callbacks of other types,
 * for example MapDataBean.class with an OnCallback of JsonObject.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class NetworkManager<T> {

    private static final String TAG = "NetworkManager";
    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
    private static final int STATUS_UNAUTHORIZED = 401;

    /**
     * One client for the whole app, so every call shares its connection pool and threads. Each call
     * derives its own client from it to add the retry interceptor for its end point.
     */
    private static final OkHttpClient baseClient = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();
    /**
     * Held while the tokens are being refreshed, so that several calls answered with 401 at once
     * spend the (single use) refresh token only once.
     */
    private static final Object refreshLock = new Object();

    private static OnTokenRefreshListener tokenRefreshListener;

    private final Class<?> responseClass;
    private final OnCallback callback;
    private ProgressDialog progressDialog;

    public NetworkManager(Class<?> responseClass, OnCallback callback) {
        this.responseClass = responseClass;
        this.callback = callback;
    }

    /**
     * The listener is told each time the tokens have been refreshed. Only the last one set is kept.
     */
    public static void setUpListener(OnTokenRefreshListener listener) {
        tokenRefreshListener = listener;
    }

    public static HttpUrl createCompleteUrl(String endPoint) {
        return HttpUrl.get(AppUrlHelper.getBaseUrl() + endPoint);
    }

    /**
     * Sends jsonBody with the given method to the end point. With showDialog a progress dialog with
     * loadingText is shown on the calling activity until the answer arrives.
     */
    public void callAPIJson(Context mContext, String method, String endPoint, String jsonBody,
                            String loadingText, boolean showDialog, int requestTag) throws UnsupportedEncodingException {
        final Context appContext = mContext.getApplicationContext();
        RequestBody body = "GET".equals(method) || "HEAD".equals(method)
                ? null : RequestBody.create(jsonBody.getBytes("UTF-8"), MEDIA_TYPE_JSON);
        final Request request = new Request.Builder()
                .url(createCompleteUrl(endPoint))
                .method(method, body)
                .build();

        if (showDialog) {
            showProgressDialog(mContext, loadingText);
        }

        final OkHttpClient client = baseClient.newBuilder()
                .addInterceptor(new CustomRetryInterceptor(endPoint))
                .build();
        final boolean isRefreshCall = AppUrls.REFRESH_TOKEN.equals(endPoint);
        final String usedToken = SharedPref.getBasicAuth(appContext);

        client.newCall(withToken(request, usedToken)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "callAPIJson " + endPoint + " -> " + e);
                deliverFailure(e.getMessage(), requestTag);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBody = readBody(response);
                int code = response.code();
                if (code == STATUS_UNAUTHORIZED && !isRefreshCall) {
                    String newToken = refreshTokens(appContext, usedToken);
                    if (newToken != null) {
                        try (Response retried = client.newCall(withToken(request, newToken)).execute()) {
                            deliverEnvelope(readBody(retried), retried.code(), requestTag);
                        } catch (IOException e) {
                            Log.e(TAG, "callAPIJson retry " + endPoint + " -> " + e);
                            deliverFailure(e.getMessage(), requestTag);
                        }
                        return;
                    }
                }
                deliverEnvelope(responseBody, code, requestTag);
            }
        });
    }

    /**
     * GET of an absolute URL (the Google Directions service). The answer is not an envelope: the
     * ResponseClass holds the HTTP code, isSuccess for code 200, and the raw body as complete
     * packet.
     */
    public void getMapData(String url) throws UnsupportedEncodingException {
        Request request = new Request.Builder().url(url).get().build();
        baseClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "getMapData -> " + e);
                deliverFailure(e.getMessage(), 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseClass result = new ResponseClass();
                result.setStatusCode(response.code());
                result.setSuccess(response.code() == 200);
                result.setMessage(response.message());
                result.setCompletePacket(readBody(response));
                deliverSuccess(result, 0);
            }
        });
    }

    /**
     * Uploads the image file at filePath as multipart/form-data, in the part named "file", to the
     * end point. The answer is the server's envelope.
     */
    public void getRequestBodyToUploadProfilePic(Context mContext, String endPoint, String filePath) {
        File file = new File(filePath == null ? "" : filePath);
        if (!file.isFile()) {
            deliverFailure("File not found: " + filePath, 0);
            return;
        }
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(contentType != null ? contentType : "application/octet-stream");
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, mediaType))
                .build();
        Request request = new Request.Builder()
                .url(createCompleteUrl(endPoint))
                .post(body)
                .build();
        String token = SharedPref.getBasicAuth(mContext.getApplicationContext());
        baseClient.newCall(withToken(request, token)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload " + endPoint + " -> " + e);
                deliverFailure(e.getMessage(), 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String responseBody = readBody(response);
                if (response.code() == STATUS_UNAUTHORIZED) {
                    String newToken = refreshTokens(mContext.getApplicationContext(), token);
                    if (newToken != null) {
                        try (Response retried = baseClient.newCall(withToken(request, newToken)).execute()) {
                            deliverEnvelope(readBody(retried), retried.code(), 0);
                        } catch (IOException e) {
                            Log.e(TAG, "upload retry " + endPoint + " -> " + e);
                            deliverFailure(e.getMessage(), 0);
                        }
                        return;
                    }
                }
                deliverEnvelope(responseBody, response.code(), 0);
            }
        });
    }

    private static Request withToken(Request request, String token) {
        if (token == null || token.isEmpty()) {
            return request;
        }
        return request.newBuilder().header("Authorization", "Bearer " + token).build();
    }

    private static String readBody(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return "";
        }
        try {
            return body.string();
        } catch (IOException e) {
            return "";
        } finally {
            response.close();
        }
    }

    /**
     * Runs on OkHttp's thread. Returns the access token to use from now on, or null when the refresh
     * failed. When another call refreshed the tokens since usedToken was sent, its new token is
     * returned without a second refresh.
     */
    private static String refreshTokens(Context appContext, String usedToken) {
        synchronized (refreshLock) {
            String currentToken = SharedPref.getBasicAuth(appContext);
            if (currentToken != null && !currentToken.isEmpty() && !currentToken.equals(usedToken)) {
                return currentToken;
            }

            RefreshTokenBean refreshTokenBean = new RefreshTokenBean();
            refreshTokenBean.setAccess_token(currentToken);
            refreshTokenBean.setRefresh_token(SharedPref.getRefreshToken(appContext));
            refreshTokenBean.setUserDeviceId(SharedPref.getUserDeviceID(appContext));
            UserBean userBean = Utils.getJsonToClassObject(SharedPref.getUserModelJSON(appContext), UserBean.class);
            if (userBean != null) {
                refreshTokenBean.setUserDeviceId(userBean.getUserDeviceId());
            }
            refreshTokenBean.setDeviceToken(SharedPref.getDeviceToken(appContext));
            refreshTokenBean.setDeviceUid(Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID));

            Request request = new Request.Builder()
                    .url(createCompleteUrl(AppUrls.REFRESH_TOKEN))
                    .post(RequestBody.create(gson.toJson(refreshTokenBean).getBytes(StandardCharsets.UTF_8), MEDIA_TYPE_JSON))
                    .build();
            try (Response response = baseClient.newCall(withToken(request, currentToken)).execute()) {
                JsonObject envelope = parseEnvelope(readBody(response));
                if (envelope == null || !envelope.has("data") || !envelope.get("data").isJsonObject()) {
                    Log.e(TAG, "refreshTokens -> HTTP " + response.code());
                    return null;
                }
                AccessTokenResponseBean tokenData = gson.fromJson(envelope.get("data"), AccessTokenResponseBean.class);
                if (tokenData == null || tokenData.getAccess_token() == null || tokenData.getAccess_token().isEmpty()) {
                    return null;
                }
                SharedPref.setBasicAuth(appContext, tokenData.getAccess_token());
                SharedPref.setRefreshToken(appContext, tokenData.getRefresh_token());
                SharedPref.setExpiresIn(appContext, System.currentTimeMillis() + tokenData.getExpires_in() * 1000L);
            } catch (Exception e) {
                Log.e(TAG, "refreshTokens -> " + e);
                return null;
            }

            final OnTokenRefreshListener listener = tokenRefreshListener;
            if (listener != null) {
                mainHandler.post(listener::onTokenRefreshed);
            }
            return SharedPref.getBasicAuth(appContext);
        }
    }

    /**
     * The body as a JSON object holding the envelope's statusCode, or null when it is not one.
     */
    private static JsonObject parseEnvelope(String responseBody) {
        try {
            JsonElement element = JsonParser.parseString(responseBody);
            if (element.isJsonObject() && element.getAsJsonObject().has("statusCode")) {
                return element.getAsJsonObject();
            }
        } catch (Exception e) {
            Log.e(TAG, "parseEnvelope -> " + e);
        }
        return null;
    }

    private void deliverEnvelope(String responseBody, int httpCode, int requestTag) {
        JsonObject envelope = parseEnvelope(responseBody);
        if (envelope == null) {
            deliverFailure("Unreadable answer (HTTP " + httpCode + ")", requestTag);
            return;
        }
        ResponseClass result = new ResponseClass();
        result.setStatusCode(getInt(envelope, "statusCode", httpCode));
        result.setSuccess(getBoolean(envelope, "isSuccess"));
        result.setMessage(getString(envelope, "message"));
        result.setUserMessage(getString(envelope, "userMessage"));

        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            result.setCompletePacket("");
        } else {
            if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                result.setCompletePacket(data.getAsString());
            } else {
                result.setCompletePacket(data.toString());
            }
            if (this.responseClass != null) {
                try {
                    result.setResponsePacket(gson.fromJson(data, this.responseClass));
                } catch (Exception e) {
                    result.setResponsePacket(null);
                }
            }
        }
        deliverSuccess(result, requestTag);
    }

    private static int getInt(JsonObject object, String key, int defaultValue) {
        JsonElement element = object.get(key);
        try {
            return element == null || element.isJsonNull() ? defaultValue : element.getAsInt();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static boolean getBoolean(JsonObject object, String key) {
        JsonElement element = object.get(key);
        try {
            return element != null && !element.isJsonNull() && element.getAsBoolean();
        } catch (Exception e) {
            return false;
        }
    }

    /** The handlers tell an answer without a message by null, so an absent or null value stays null. */
    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private void deliverSuccess(ResponseClass result, int requestTag) {
        mainHandler.post(() -> {
            dismissProgressDialog();
            if (callback != null) {
                callback.onSuccess(result.isSuccess(), result, requestTag);
            }
        });
    }

    private void deliverFailure(String message, int requestTag) {
        mainHandler.post(() -> {
            dismissProgressDialog();
            if (callback != null) {
                callback.onFailure(false, message, requestTag);
            }
        });
    }

    /**
     * A dialog needs an activity window, so nothing is shown for another context (a service) or a
     * finishing activity.
     */
    private void showProgressDialog(Context context, String loadingText) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(loadingText);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            Log.e(TAG, "showProgressDialog -> " + e);
            progressDialog = null;
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Log.e(TAG, "dismissProgressDialog -> " + e);
            }
            progressDialog = null;
        }
    }

    public interface OnCallback<T> {
        void onSuccess(boolean success, ResponseClass<T> response, int requestTag);

        void onFailure(boolean success, String message, int requestTag);
    }

    public interface OnTokenRefreshListener {
        void onTokenRefreshed();
    }
}
