/*
 * Runs a Runnable on a background thread, optionally behind a non-cancelable progress dialog, and
 * then runs a callback on the UI thread. onPreExecute shows the dialog only when isLoader is true.
 * doInBackground runs methodToRun, which must not be null. onPostExecute dismisses the dialog and
 * then runs callBack. setMessage and setTitle only take effect while the dialog exists, that is
 * after onPreExecute with isLoader set.
 */
package normelix.tv2u.com.karaoke2u.cache;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class RunAsynchronous extends AsyncTask<Void, Void, Void> {
    private Runnable methodToRun;
    private Runnable callBack;
    private ProgressDialog progressDialog;
    private Context context;
    private boolean isLoader;
    private String title;

    public RunAsynchronous(Runnable methodToRun, Runnable callBack, boolean isLoader, Context context) {
        this.methodToRun = methodToRun;
        this.callBack = callBack;
        this.isLoader = isLoader;
        this.context = context;
    }

    /**
     * Title is applied when the dialog is built in onPreExecute; the four-argument constructor
     * leaves it null.
     */
    public RunAsynchronous(Runnable methodToRun, Runnable callBack, String title, boolean isLoader, Context context) {
        this(methodToRun, callBack, isLoader, context);
        this.title = title;
    }

    @Override
    public void onPreExecute() {
        if (isLoader) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(title);
            progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            progressDialog.show();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        methodToRun.run();
        return null;
    }

    @Override
    public void onPostExecute(Void voids) {
        // progressDialog stays null when isLoader is false, so this check covers runs without a
        // loader.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null callBack is allowed and simply skipped.
        if (callBack != null) callBack.run();
    }

    public void setMessage(String message) {
        if (progressDialog != null) {
            progressDialog.setMessage(message);
        }
    }

    public void setTitle(String title) {
        if (progressDialog != null) {
            progressDialog.setTitle(title);
        }
    }
}
