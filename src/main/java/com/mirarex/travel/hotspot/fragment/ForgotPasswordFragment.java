/*
 * Asks the server to send a password reset link for the typed email. Both the reset button and the
 * keyboard's editor action show a progress dialog and call DownloadData.passwordReset. The result
 * comes back through onTaskCompleted as "resetpassword" or "resetpassword_error". On success the
 * field is cleared and the button returned to its disabled look.
 */
package com.mirarex.travel.hotspot.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.Alerts;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;

public class ForgotPasswordFragment extends Fragment implements OnTaskCompleted {

    private Dialog dialog;
    private Alerts alerts;
    private DownloadData downloadData;

    @BindView(R.id.txt_email)
    EditText txt_email;

    @BindView(R.id.btn_pw_reset)
    Button btn_pw_reset;

    @BindView(R.id.pwreset_parent)
    FrameLayout pwreset_parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, v);

        alerts = new Alerts();
        // Passing this routes the reset result into onTaskCompleted.
        downloadData = new DownloadData(getActivity(),this);
        dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hotspot_progress_dialog);


        txt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is only ever enabled here; clearing the field does not disable it,
                // which happens only after a successful reset.
                if (s.length() > 0) {
                    btn_pw_reset.setEnabled(true);
                    btn_pw_reset.setTextColor(getResources().getColor(R.color.white));
                    btn_pw_reset.setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }
        });


        txt_email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action sends the request with the raw text, with no format or
                // emptiness check. Returning false leaves the action to the default handling as
                // well.
                dialog.show();
                downloadData.passwordReset(txt_email.getText().toString());
                return false;
            }
        });
        return v;
    }

    @OnClick(R.id.btn_pw_reset)
    public void resetPassword() {
        dialog.show();
        // The same request as the editor action, with no check on the address; the server's reply
        // decides success.
        downloadData.passwordReset(txt_email.getText().toString());
    }

    @Override
    public void onTaskCompleted(String result) {
        // A screen left before the answer came has no resources to show it with.
        if (!isAdded()) {
            return;
        }

        switch (result){

            case "resetpassword":
                dialog.dismiss();
                alerts.showInfo(pwreset_parent, getResources().getString(R.string.notification_paw_reset_link));
                // Clearing the text fires afterTextChanged with length 0, which changes nothing,
                // so the button is disabled explicitly below.
                txt_email.setText("");
                btn_pw_reset.setEnabled(false);
                btn_pw_reset.setTextColor(getResources().getColor(R.color.gray_c));
                btn_pw_reset.setBackground(getResources().getDrawable(R.drawable.btn_border));
                break;

            case "resetpassword_error":
                dialog.dismiss();
                // On an error only the dialog is closed and a message shown; the typed email stays
                // in the field for another try.
                alerts.showInfo(pwreset_parent, getResources().getString(R.string.invalid_email));
                break;
        }

    }
}
