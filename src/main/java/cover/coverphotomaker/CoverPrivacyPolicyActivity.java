/*
 * Shows the privacy policy in a WebView. When NetworkChecker reports a connection, the page is
 * loaded from the web; otherwise a bundled asset page is loaded and a toast asks the user to
 * connect. A non-cancelable progress dialog is shown before either load. This class dismisses it
 * only if loadUrl throws, and hands the activity to PrivacyWebViewClient.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class CoverPrivacyPolicyActivity extends Activity {

    ImageView backImageView;
    ProgressDialog progressDialog;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coveractivity_privacy_policy);

        progressDialog = new ProgressDialog(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        backImageView = (ImageView) findViewById(R.id.fback);
        webView = (WebView) findViewById(R.id.webView1);

        backImageView.setOnClickListener(new PrivacyBackClickListener(this));

        // JavaScript is enabled before either page is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client receives this activity twice, once in each constructor argument.
        webView.setWebViewClient(new PrivacyWebViewClient(this,this));

        if(NetworkChecker.getInstance(getApplicationContext()).isConnected(getApplicationContext())){
            progressDialog.show();
            try{
                webView.loadUrl("http://apps.example/privacy.html");
            }catch(Exception e){
                progressDialog.dismiss();
            }

        } else {
            progressDialog.show();
            try{
                webView.loadUrl("file:///android_asset/Privacypolicy.html");
            }catch(Exception e){
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
        }

    }
}
