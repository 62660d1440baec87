/*
 * A two-button confirmation dialog. onCreate inflates the layout and routes both buttons to this
 * class. setData fills in the button captions, title and message. onClick passes the press to an
 * optional listener and then closes the dialog. The views are looked up in onCreate, so setData
 * works only after the dialog has been created, for example after show().
 */
package normelix.tv2u.com.karaoke2u.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import normelix.tv2u.com.karaoke2u.R;

public class CustomConfirmDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public Button yes, no;
    public TextView caution_tv, message_tv;
    private OnDialogButtonsClickListeners listeners;

    public CustomConfirmDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, which is
        // why this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_confirm_dialog);
        yes = (Button) findViewById(R.id.btn_yes);
        caution_tv = (TextView) findViewById(R.id.caution_tv);
        message_tv = (TextView) findViewById(R.id.message_tv);

        no = (Button) findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);

    }

    /**
     * Before onCreate has run, the buttons and text views are still null, so calling this earlier
     * throws a NullPointerException.
     */
    public void setData(String pos_btn, String neg_btn, String title, String message) {
        no.setText(pos_btn);
        yes.setText(neg_btn);
        caution_tv.setText(title);
        message_tv.setText(message);
    }

    @Override
    public void onClick(View v) {
        // The listener is optional, so with none set either button simply closes the dialog.
        switch (v.getId()) {
            case R.id.btn_yes:
                if (listeners != null)
                    listeners.onOkClick();
                dismiss();
                break;
            case R.id.btn_no:
                if (listeners != null)
                    listeners.onCancelClick();
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Passing null clears the listener, and clicks then only dismiss.
     */
    public void setListeners(OnDialogButtonsClickListeners listeners) {
        this.listeners = listeners;
    }

    public interface OnDialogButtonsClickListeners {
        void onCancelClick();

        void onOkClick();
    }

}
