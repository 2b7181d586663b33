/*
 * Screen where the user types a mobile number and asks for a confirmation code. Tapping the Enter
 * panel swaps it for the number entry panel. Tapping confirm checks the text locally, shows the
 * progress bar and passes the number to the presenter. The presenter answers through onCodeSent,
 * which opens ConfirmCode with the number and closes this screen, or through showError, which
 * shows a toast; both hide the progress bar. The presenter field is set from outside and must be
 * in place before initViews attaches this view.
 */
package evbelix.apadana1.com.ui.EnterPhoneNumber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.ui.ConfirmCode.ConfirmCode;
import evbelix.apadana1.com.ui.base.BaseActivity;

public class EnterPhoneNumber extends BaseActivity implements EnterPhoneNumberContract.EnterPhoneNumberView {

    @BindView(R.id.Enter_PhoneNumber)
    RelativeLayout Rel_EnterPhone;
    @BindView(R.id.PhoneNumber)
    EditText PhoneNumber;
    @BindView(R.id.ImagePhone)
    ImageView ImagePhone;
    @BindView(R.id.ConfirmNumber)
    RelativeLayout Confirm;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.RelEnter)
    RelativeLayout RelEnter;
    @BindView(R.id.Enter)
    RelativeLayout Enter;

    /**
     * Set by EnterPhoneNumberInjector; while it is null, initViews, releaseViews and the confirm
     * click would all fail.
     */
    EnterPhoneNumberPresenter presenter;
    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EnterPhoneNumber.class);
        context.startActivity(starter);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        ViewUtils.hide(progressBar);
    }

    /**
     * Context for the toast in showError; it is simply this activity.
     */
    Context context = this;

    public void hideKeyboard(View view) {
        ViewUtils.hideKeyboard(this, Rel_EnterPhone);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enter_phone_number;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
    }


    @Override
    protected void releaseViews() {
        presenter.detachView();
    }

    /**
     * Returns true only for text that starts with "09" and is exactly 11 characters, e.g.
     * "09123456789". Empty or whitespace-only input, and any other text, puts an error on the
     * field and returns false. The prefix and length checks use the untrimmed text, so a leading
     * space fails.
     */
    public boolean isPhoneNumberValid() {

        if (PhoneNumber.getText().toString().trim().matches("")) {
            PhoneNumber.setError("ابتدا شماره همراه خود را وارد نمایید.");
        } else if (PhoneNumber.getText().toString().startsWith("09") && PhoneNumber.getText().toString().length() == 11) {
            return true;
        } else
            PhoneNumber.setError("شماره همراه وارد شده اشتباه است.");

        return false;
    }

    /**
     * Passes the untrimmed number under the "PNumber" extra, then finishes this activity so Back
     * from ConfirmCode does not land here.
     */
    public void goToConfirmCode() {
        Intent intentMessage = new Intent(this, ConfirmCode.class);
        intentMessage.putExtra("PNumber", PhoneNumber.getText().toString());
        startActivity(intentMessage);
        finish();
    }

    @Override
    public void onCodeSent() {
        ViewUtils.hide(progressBar);
        goToConfirmCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Center the text and hide the phone icon once something is typed
                if (s.length() > 0) {
                    PhoneNumber.setGravity(Gravity.CENTER);
                    ImagePhone.setVisibility(View.GONE);

                } else {
                    PhoneNumber.setGravity(Gravity.RIGHT);
                    ImagePhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Invalid input sends no request. Otherwise the progress bar stays visible until the
        // presenter calls onCodeSent or showError.
        Confirm.setOnClickListener((v) -> {
            if (isPhoneNumberValid()) {
                ViewUtils.show(progressBar);
                ViewUtils.hideKeyboard(EnterPhoneNumber.this, Rel_EnterPhone);
                presenter.requestCode(PhoneNumber.getText().toString());
            }
        });

        // Reveals the number entry panel in place of the Enter panel.
        Enter.setOnClickListener((view)->{
            ViewUtils.hide(RelEnter);
            ViewUtils.show(Rel_EnterPhone);
        });

    }
}
