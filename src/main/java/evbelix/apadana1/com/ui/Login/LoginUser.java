/*
 * Profile-completion screen that collects a Persian full name, a major and an optional photo, then
 * hands them to LoginPresenter. LoginUserInjector sets the presenter from outside, and initViews
 * and releaseViews attach and detach it. onCreate fills the form from a cached user or from the
 * intent's phone number, then requests the majors list. The confirm button validates the input and
 * then takes either the upload-then-register path or the plain register path. The presenter
 * answers through the LoginView methods, which either report an error and re-enable the button or
 * leave for MainActivity.
 */
package evbelix.apadana1.com.ui.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miguelbcr.ui.rx_paparazzo2.entities.Options;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import evbelix.apadana1.com.Util.ViewUtils;
import evbelix.apadana1.com.data.Model.ModelUser;
import evbelix.apadana1.com.data.Model.Model_Major;
import evbelix.apadana1.com.ui.Login.adapter.SpinnerMajorAdapter;
import evbelix.apadana1.com.ui.base.BaseActivity;
import evbelix.apadana1.com.ui.main.MainActivity;

public class LoginUser extends BaseActivity implements LoginContract.LoginView {

    LoginPresenter presenter;
    @BindView(R.id.AddImageUser)
    CircleImageView AddImage;
    @BindView(R.id.LoginPhoneNumber)
    TextView PhoneNumber;
    @BindView(R.id.FullName)
    EditText FullName;
    @BindView(R.id.majorSpinner)
    Spinner majorSpinner;
    @BindView(R.id.ConfirmUser)
    RelativeLayout ConfirmUser;
    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;

    /**
     * Filled either from the cached user or from the PNumber intent extra.
     */
    String phoneNumber = "";
    /**
     * pickImage sets imageSelected and imageFile together, and the flag decides whether confirm
     * uploads a photo first.
     */
    boolean imageSelected = false;
    File imageFile;
    /**
     * Id of the major currently chosen in the spinner. It stays 0 until the spinner reports a
     * selection or a cached user's major is matched.
     */
    int majorId = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginUser.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideToolbarShadow();
        hideNavIcon();

        presenter.loadSavedUser();

        presenter.loadMajors();

        ConfirmUser.setOnClickListener(view -> {
            if (validateInputs()) {
                // The button is disabled so a second tap cannot send another request. showError
                // enables it again, while success leaves the screen.
                ConfirmUser.setEnabled(false);
                if (imageSelected) {
                    ViewUtils.show(progressBar);
                    presenter.registerWithImage(imageFile, FullName.getText().toString(),majorId);
                } else {
                    ViewUtils.show(progressBar);
                    presenter.register(FullName.getText().toString(), majorId);
                }
            }
        });

        AddImage.setOnClickListener(view -> pickImage());
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        ViewUtils.hide(progressBar);
        ConfirmUser.setEnabled(true);
    }

    @Override
    public void showMajors(List<Model_Major> majors, ModelUser user) {
        // placeholder entry at position 0; validation rejects it
        majors.add(0, new Model_Major("رشته تحصیلی"));
        // Spinner positions equal indexes in this same list, so position 0 is the placeholder and
        // onItemSelected can index majors directly.
        SpinnerMajorAdapter majorAdapter = new SpinnerMajorAdapter(this, majors);
        majorSpinner.setAdapter(majorAdapter);
        majorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 sets majorId to the placeholder's id, but validateInputs checks the
                // position, not majorId.
                majorId = majors.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selects the first major whose id equals the cached user's major. For example, major id 7
        // at list index 3 selects position 3, since the placeholder shifts each real major up by
        // one. With no match, the selection is left as it was.
        if (user != null) {
            for (int i = 0; i < majors.size(); i++) {
                if (user.getMajorID() == majors.get(i).getId()) {
                    majorSpinner.setSelection(i);
                    majorId = majors.get(i).getId();
                    break;
                }
            }
        }
    }

    @Override
    public void showUser(ModelUser user) {
        FullName.setText(user.getName());
        PhoneNumber.setText(user.getPhoneNumber());
        phoneNumber = user.getPhoneNumber();
        // Shows the existing photo but leaves imageSelected false, so confirming without picking a
        // new photo skips the upload.
        ViewUtils.loadThumbnail(AddImage, user.getImage());
    }

    @Override
    public void openMain() {
        // finishAffinity also finishes the activities below this one in the task, so pressing back
        // on the main screen cannot return to login.
        ActivityCompat.finishAffinity(this);
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void openMainWithSource() {
        ActivityCompat.finishAffinity(this);
        finish();
        // Unlike openMain, this passes "LoginUser" as a source argument to MainActivity.start.
        MainActivity.start(this, "LoginUser");
    }

    @Override
    protected void releaseViews() {
        presenter.detachView();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_user;
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
    }

    public boolean validateInputs() {
        // matches("") on the trimmed text rejects both an empty name and a name made only of
        // spaces.
        if (FullName.getText().toString().trim().matches("")) {
            FullName.setError("لطفا نام و نام خانوادگی خود را وارد نمایید.");
            return false;
        } else if (!ViewUtils.isPersian(FullName.getText().toString())) {
            FullName.setError("نام و نام خانوادگی شما باید فارسی و بدون عدد باشد.");
            return false;
        } else if (majorSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "لطفا رشته تحصیلی خود را انتخاب نمایید.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Opens the gallery through RxPaparazzo with an equal-sided crop ratio of 25 to 25 and a
     * maximum bitmap size of 500, then previews the result in AddImage.
     */
    public void pickImage() {
        Options options = new Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setAspectRatio(25f, 25f);
        options.setMaxBitmapSize(500);
        options.setToolbarTitle("برش تصویر");

        RxPaparazzo.single(this)
                .crop(options)
                .usingGallery()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Cancelled or failed picks leave the previous image and imageSelected
                    // unchanged.
                    if (result.resultCode() != Activity.RESULT_OK) return;
                    Picasso.get()
                            .load(result.data().getFile())
                            .into(AddImage);
                    imageFile = result.data().getFile();
                    imageSelected = true;
                }, throwable -> Toast.makeText(this, "خطا در انتخاب تصویر.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void loadPhoneNumber() {
        // Called only when no user is cached, so the number comes from the PNumber extra of the
        // launching intent.
        phoneNumber = getIntent().getExtras().getString("PNumber");
        PhoneNumber.setText("شماره: " + phoneNumber);
    }
}
