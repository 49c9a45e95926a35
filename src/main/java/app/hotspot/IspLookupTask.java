/*
 * Fetches an ISP name and IP address off the UI thread and shows them on MainActivity.
 * onPreExecute opens a progress dialog, doInBackground sends a GET to ip-api.com and stores the
 * JSON fields isp and query in the isp and ip fields, and onPostExecute copies those into
 * statusText and connectionText and closes the dialog. AsyncTask runs onPostExecute only after the
 * worker finishes, so the fields are complete when read.
 */
package app.hotspot;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.lanririo.freewifiutility.freewifihotspot.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;

import org.json.JSONObject;

import app.util.NetworkUtils;
import webclient.DefaultWebClient;
import webclient.WebClient;
import webclient.WebResponse;
import webrequest.GetRequest;
import webrequest.WebRequest;

public final class IspLookupTask extends AsyncTask {

    public final MainActivity activity;

    // these two are filled when parsing the response and read when assigning views
    public String isp;
    public String ip;

    public AlertDialog progressDialog;

    public IspLookupTask(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onPreExecute() {
        this.progressDialog = NetworkUtils.showProgressDialog(this.activity);
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        Void[] voidParams = (Void[])objs;
        WebClient httpClient = new DefaultWebClient(null);
        WebRequest request = new GetRequest();

        try {
            request.uri = new URI("http://ip-api.com/json");
            WebResponse response = httpClient.execute(request);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.entity.openStream()));

            // Each line is parsed as a whole JSON object and overwrites both fields, so with
            // several lines the last wins; a missing key or malformed line throws, and the empty
            // catch leaves the fields as they were, null if nothing was parsed.
            while (true) {
                String line = reader.readLine();
                if (line == null) break;
                else {
                    JSONObject jsonObject = new JSONObject(line);
                    isp = jsonObject.getString("isp");
                    ip = jsonObject.getString("query");
                }
            }
        } catch (Exception exception) {
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        Void resultSection = (Void)result;

        this.activity.statusText.setText(isp);
        this.activity.connectionText.setText(ip);
        this.progressDialog.dismiss();
        super.onPostExecute(resultSection);
    }


}
