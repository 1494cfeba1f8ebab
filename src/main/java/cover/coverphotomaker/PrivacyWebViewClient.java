/*
 * WebView client for the privacy policy screen: it dismisses the activity's progressDialog once a
 * page finishes loading, and shows a load error's description in a short toast.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient{

    final CoverPrivacyPolicyActivity activity;
    private final Activity context;

    PrivacyWebViewClient(CoverPrivacyPolicyActivity activity, Activity context){
        this.activity = activity;
        this.context = context;
    }

    public void onPageFinished(WebView view, String url) {
        activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // Only the toast is shown here, and the dialog is left to onPageFinished.
        Toast.makeText(context, description, Toast.LENGTH_SHORT)
                .show();
    }

}
