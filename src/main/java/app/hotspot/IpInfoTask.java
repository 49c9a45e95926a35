/*
 * Fetches country, ISP and city for the current connection from a JSON web service on a background
 * thread, then writes them to the SpeedTest country and operator labels on the UI thread.
 */
package app.hotspot;

import android.os.AsyncTask;

import com.lanririo.freewifiutility.freewifihotspot.SpeedTest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;

import org.json.JSONObject;

import webclient.DefaultWebClient;
import webclient.WebClient;
import webrequest.GetRequest;
import webrequest.WebRequest;

public final class IpInfoTask extends AsyncTask<Void, Void, Void> {
    public String ispInfo = "";
    public String country = "";
    public final SpeedTest test;

    public IpInfoTask(SpeedTest speedTest) {
      this.test = speedTest;
   }

   @Override
   public final Void doInBackground(Void... params) {
      WebClient client = new DefaultWebClient(null);
      WebRequest request = new GetRequest();

      try {
         request.uri = new URI("http://ip-api.com/json");
         BufferedReader reader = new BufferedReader(new InputStreamReader(client.execute(request).entity.openStream()));

         // Each line of the response is parsed as a separate JSON object, and the loop ends when
         // readLine returns null at end of stream.
         while (true) {
            String line = reader.readLine();
            if (line == null) {
               return null;
            }

            JSONObject json = new JSONObject(line);
            if (json.has("country")) {
               // country is stored before the isp and city reads, so if those keys are missing,
               // country keeps its new value while ispInfo stays unchanged.
               this.country = json.getString("country");
               this.ispInfo = json.getString("isp") + " - " + json.getString("city");
            }
         }
      } catch (Exception e) {
         // a failed lookup leaves both labels empty
      }

      return null;
   }

   @Override
   public final void onPostExecute(Void result) {
      SpeedTest test = this.test;
      test.countryText.setText(this.country);
      test.operatorText.setText(this.ispInfo);
      super.onPostExecute(result);
   }
}
