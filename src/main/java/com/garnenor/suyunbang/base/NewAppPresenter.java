/*
 * Builds a request from the activity's hooks, shows a ProgressDialog and runs the HTTP call on a
 * new thread. Gson parses the body into classType, and runOnUiThread hands the result to success
 * or fail. One presenter keeps one dialog, which the activity's base success and fail close.
 */
package com.garnenor.suyunbang.base;

import android.app.ProgressDialog;

import com.garnenor.suyunbang.R;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

// Sends the screen's request off the main thread; answers on it.
public class NewAppPresenter<T> {

    private final NewAppActivity<T, ?> activity;
    private final Gson gson = new Gson();
    private ProgressDialog dialog;

    public NewAppPresenter(NewAppActivity<T, ?> activity) {
        this.activity = activity;
    }

    public void request() {
        // Reads every hook here, on the calling thread and before the thread starts, so params can
        // read views and later edits don't reach this request.
        String method = activity.reType().toUpperCase();
        String url = activity.getString(R.string.base_url) + activity.Url;
        Map<String, String> params = activity.params();
        Class<T> type = activity.classType();
        // Closes any dialog left from an earlier request, so only one shows.
        dismiss();
        dialog = ProgressDialog.show(activity, null, activity.getHint());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod(method);
                if (params != null) {
                    String form = "";
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        // Keys go unencoded and values UTF-8 URL-encoded, each pair ending in '&':
                        // {full_name=Alpha Co} gives "full_name=Alpha+Co&".
                        form += e.getKey() + "=" + URLEncoder.encode(e.getValue(), "UTF-8") + "&";
                    }
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(form.getBytes("UTF-8"));
                }
                // Any 2xx status counts as success, e.g. 201 from a create; other statuses read
                // the error stream.
                boolean ok = conn.getResponseCode() / 100 == 2;
                answer(ok, gson.fromJson(new InputStreamReader(ok ? conn.getInputStream() : conn.getErrorStream(), "UTF-8"), type));
            } catch (Exception e) {
                // gson.toJson quotes and escapes the exception text, so the parsed model has only
                // message set.
                answer(false, gson.fromJson("{message:" + gson.toJson(e.toString()) + "}", type));
            }
        }).start();
    }

    private void answer(boolean ok, T response) {
        activity.runOnUiThread(() -> {
            if (ok) {
                activity.success(response);
            } else {
                activity.fail(response);
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
