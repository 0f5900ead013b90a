/*
 * Acts as an OkHttp interceptor that sends each request once and, when the failover option stored
 * in shared preferences is selected and the reply carries a listed error code or the call failed,
 * resends it to a URL rebuilt from the endpoint given at construction, at most MAX_RETRIES more
 * times. Exceptions from the chain are turned into a code-111 placeholder response so that
 * intercept returns a response instead of throwing; the last response is returned whether or not
 * it succeeded.
 */
package com.welnevan.mobile.okhttpServcice;

import android.util.Log;

import com.welnevan.mobile.AppInitialization;
import com.welnevan.mobile.okhttpServcice.newtWorkUtils.NetworkConstants;
import com.welnevan.mobile.util.SharedPref;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CustomRetryInterceptor implements Interceptor {

    /**
     * An entry is kept for a request while it is being retried and removed once its call
     * finishes, so the map holds only requests still in progress.
     */
    private final Map<Request, Integer> retryCounts = new ConcurrentHashMap<>();
    private static final int MAX_RETRIES = 3;
    private String endPoint;


    /**
     * Each retry URL comes from this endpoint via NetworkManager.createCompleteUrl, not from the
     * original request's URL; the builder keeps the original method, headers and body.
     */
    CustomRetryInterceptor(String endPoint) {
        this.endPoint = endPoint;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        // Starts from any count already stored for this request, else 0.
        Integer retryCount = retryCounts.get(originalRequest);
        if (retryCount == null) {
            retryCount = 0;
        }
        Response response = createResponse(chain);

        boolean shouldRetry = shouldRetry(response);

        // Retry API attempt
        while (shouldRetry && retryCount < MAX_RETRIES) {

            // The earlier response is closed before it is replaced so its body is released. With
            // three failing retries the count goes 0, 1, 2, 3 and the loop stops, giving four
            // attempts in all; a retry that succeeds leaves the count unchanged and ends the loop.
            response.close();

            HttpUrl updatedUrl = modifyBaseUrl(endPoint);
            Request updatedRequest = builder.url(updatedUrl.toString()).build();
            try {
                response = chain.proceed(updatedRequest);
            } catch (Exception e) {
                response = createCustomResponse(updatedRequest);
            }

            shouldRetry = shouldRetry(response);

            if (shouldRetry) {
                Log.e("CustomRetryInterceptor", "retrying for api (retry count " + retryCount + ") " + updatedRequest.url());
                retryCount++;
                retryCounts.put(originalRequest, retryCount);
            }
        }
        if (response == null) {
            response = createResponse(chain);
        }
        retryCounts.remove(originalRequest);
        return response;
    }


    private HttpUrl modifyBaseUrl(String endPoint) {
        return NetworkManager.createCompleteUrl(endPoint);
    }

    private Response createResponse(Chain chain) {
        Request originalRequest = chain.request();
        Request updatedRequest = originalRequest
                .newBuilder()
                .build();
        Response response;
        try {
            response = chain.proceed(updatedRequest);
        } catch (Exception e) {
            Log.e("CustomRetryInterceptor", "Api Error :-> " + e);
            response = createCustomResponse(updatedRequest);
        }
        return response;
    }

    // Retries only when primary/secondary failover is selected and the response is missing or an error code
    private boolean shouldRetry(Response response) {
        boolean shouldRetry = false;
        // The tag is read on every check, so changing the setting mid-call takes effect on the
        // next attempt; any value other than Primary_Secondary_Api disables retrying entirely.
        String baseUrlSpinnerTag = SharedPref.getBaseUrlSpinnerTag(AppInitialization.getInstance().getApplicationContext());
        if (!baseUrlSpinnerTag.equals(NetworkConstants.Primary_Secondary_Api)){
            return shouldRetry;
        }
        // The code-111 placeholder of a call that failed is retried like an error code.
        if (response == null || response.code() == 111 || isAnErrorCode(response.code())) {
            shouldRetry = true;
        }
        if (response != null) {
            response.request().url().toString();
        }
        return shouldRetry;
    }

    private boolean isAnErrorCode(int code) {
        // Linear scan of the configured error codes; a code absent from the list, including 200,
        // is not treated as an error.
        for (Integer errorCode : NetworkConstants.getErrorResponseCodeList()) {
            if (code == errorCode) {
                return true;
            }
        }
        return false;
    }

    private Response createCustomResponse(Request request) {
        // Placeholder response with status code 111 used when the call itself failed
        ResponseBody responseBody = ResponseBody.create("".getBytes(), MediaType.get("application/json"));
        Response.Builder builder = new Response.Builder().request(request);
        builder.protocol(Protocol.HTTP_1_1);
        builder.body(responseBody);
        builder.code(111);
        builder.message("Something went to Wrong.");
        return builder.build();
    }
}
