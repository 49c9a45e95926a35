// Stand-in for the fragment library's Fragment: receives activity results.
package app.fragment;

import android.content.Intent;

public class HostedFragment {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
