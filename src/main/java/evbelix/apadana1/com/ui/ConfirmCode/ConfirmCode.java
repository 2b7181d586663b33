/*
 * Screen where the user enters a code for the phone number passed in the PNumber extra, under a
 * two-minute countdown. onCreate starts the timer, and the button taps go to ConfirmCodePresenter.
 * The presenter answers through the ConfirmCodeView callbacks, which hide the progress bar,
 * restart the timer or leave for the login or main screen. When the countdown ends, timeUp blocks
 * confirming and the resend row appears. A resend cancels the timer and restarts it only after
 * success.
 */
package evbelix.apadana1.com.ui.ConfirmCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import javax.inject.Inject;

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.ui.Login.LoginUser;
import evbelix.apadana1.com.ui.base.BaseActivity;
import evbelix.apadana1.com.ui.main.MainActivity;

public class ConfirmCode extends BaseActivity implements ConfirmCodeContract.ConfirmCodeView {
    @BindView(R.id.Timer)
    TextView Timer;
    @BindView(R.id.ConfirmCode)
    RelativeLayout ConfirmButton;
    @BindView(R.id.Code)
    EditText Code;
    @BindView(R.id.ImageCode)
    ImageView ImageCode;
    @BindView(R.id.ResendCode)
    TextView ResendCode;
    @BindView(R.id.LinResendCode)
    LinearLayout linResendCode;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.phoneNumber)
    TextView PhoneNumber;
    /**
     * Created once in startTimer. releaseViews, resendCode and onResendSuccess all reuse this same
     * instance.
     */
    private CountDownTimer timer;// Initial timer is 2 minute
    private int timeoutMinutes = 2;
    /**
     * True only after the countdown finishes. Each tick resets it to false, and the confirm tap
     * refuses to verify while it is true.
     */
    boolean timeUp = false;
    /**
     * Filled from the PNumber extra, then reused for resending and handed on to LoginUser.
     */
    String phone = "";
    Context context = this;
    @Inject
    ConfirmCodePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_code;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseViews() {
        timer.cancel();
        presenter.detachView();
    }

    private String formatCountdown(long millis) {
        // Splits the remaining time into whole minutes and leftover seconds, seconds first. For
        // example, 90500 ms gives 90 s, which is 1 minute and 30 s, so the result is "30 : 1".
        long secondsTotal = millis / 1000;

        long minutes = secondsTotal / 60;
        long seconds = secondsTotal;

        if (minutes != 0) {
            seconds = seconds % (60 * minutes);

        }

        return String.valueOf(seconds) + " : " + String.valueOf(minutes);
    }

    public void startTimer() {
        // Set the timer

        timer = new CountDownTimer(timeoutMinutes * 60 * 1000, 1000) {

            // This method is called every second.
            // It changes the countdown text
            public void onTick(long millisUntilFinished) {
                timeUp = false;
                ViewUtils.hide(linResendCode);
                Timer.setText(formatCountdown(millisUntilFinished));
            }

            // This method is called when the countdown finishes
            public void onFinish() {
                ViewUtils.show(linResendCode);
                timeUp = true;

            }
        };
        // Start the countdown
        timer.start();

    }

    public void resendCode() {
        // The typed code is cleared, and the timer stops so the old countdown cannot finish while
        // the resend is pending.
        Code.setText("");
        timer.cancel();
        presenter.resendCode(phone);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        startTimer();

        phone = getIntent().getExtras().getString("PNumber");
        PhoneNumber.setText("شماره: " + phone);
        Code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty field centres the text and hides the hint icon. Clearing the field
                // restores right alignment and the icon.
                if (s.length() > 0) {
                    Code.setGravity(Gravity.CENTER);
                    ImageCode.setVisibility(View.GONE);
                } else {
                    Code.setGravity(Gravity.RIGHT);
                    ImageCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        ConfirmButton.setOnClickListener(v -> {
            ViewUtils.hideKeyboard(ConfirmCode.this, PhoneNumber);
            // Once time is up, the code is not sent; the user must resend first.
            if (timeUp) {
                Code.setError("زمان شما به پایان رسیده است. جهت ارسال مجدد کد تلاش نمایید.");
                return;
            }
            ViewUtils.show(progressBar);
            presenter.verifyCode(Code.getText().toString().trim());
        });

        // The progress bar is shown and the resend row hidden until onResendSuccess or
        // onConnectionError answers.
        ResendCode.setOnClickListener(v -> {
            ViewUtils.show(progressBar);
            ViewUtils.hide(linResendCode);
            resendCode();
        });


    }

    @Override
    public void showError(String message) {
        ViewUtils.hide(progressBar);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToLogin() {

        Intent intent = new Intent(context, LoginUser.class);

        intent.putExtra("PNumber", phone);
        intent.putExtra("Case", 1);
        // Finishing before starting LoginUser means this screen is not kept to return to. The Case
        // extra is set to 1.
        finish();
        context.startActivity(intent);

    }

    @Override
    public void goToMain() {
        // finishAffinity also closes the activities below this one in the task, so going back from
        // main does not return to earlier screens.
        android.support.v4.app.ActivityCompat.finishAffinity(this);
        finish();
        MainActivity.start(this, "ConfirmCode");


    }

    @Override
    public void onResendSuccess() {
        ViewUtils.hide(progressBar);
        // start() restarts the same timer from its full two minutes. Its first tick hides the
        // resend row and clears timeUp.
        timer.start();
    }

    @Override
    public void onConnectionError() {
        Toast.makeText(context, "خطا در ارتباط", Toast.LENGTH_SHORT).show();
        ViewUtils.hide(progressBar);
        // Showing the resend row lets the user retry. The timer stays stopped after a failed
        // resend.
        ViewUtils.show(linResendCode);
    }
}
