// Stand-in for AndroidX AppCompatActivity: a plain Activity whose back press goes through a BackDispatcher.
package base;

import android.app.Activity;

import back.BackDispatcher;

public class BaseActivity extends Activity {
    public final BackDispatcher backDispatcher = new BackDispatcher(() -> super.onBackPressed());

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.dispatchBack();
    }
}
