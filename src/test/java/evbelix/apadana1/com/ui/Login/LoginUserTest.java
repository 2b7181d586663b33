/*
 * Checks the LoginUser profile form: name validation, the required major, and saving when the
 * stored session has expired. The form opens with a PNumber extra for a new number, or with no
 * extras after a seed user has signed in.
 */
package evbelix.apadana1.com.ui.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apadana1.com.evbelix.R;
import evbelix.apadana1.com.AppTest;
import evbelix.apadana1.com.data.UserCache;
import evbelix.apadana1.com.ui.EnterPhoneNumber.SignInTest;
import evbelix.apadana1.com.ui.main.MainActivity;

public class LoginUserTest extends AppTest {

    @Test
    public void nameMustBePersianWithoutDigitsAndAMajorChosen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginUser.class).putExtra("PNumber", "09350000000");
        LoginUser login = Robolectric.buildActivity(LoginUser.class, intent).setup().get();
        Spinner majors = login.findViewById(R.id.majorSpinner);
        waitUntil(() -> majors.getAdapter() != null);
        EditText name = login.findViewById(R.id.FullName);
        String persian = "نام و نام خانوادگی شما باید فارسی و بدون عدد باشد.";
        // A blank name gets the empty-name error; Latin letters, and Persian with a digit, get the
        // Persian-only error. c[0] is the assertion message, so a failure names the input.
        String[][] cases = {{" ", "لطفا نام و نام خانوادگی خود را وارد نمایید."}, {"Ali Rezaei", persian}, {"علی ۲", persian}};
        for (String[] c : cases) {
            name.setError(null);
            name.setText(c[0]);
            login.findViewById(R.id.ConfirmUser).performClick();
            assertEquals(c[0], c[1], String.valueOf(name.getError()));
        }

        name.setError(null);
        // A valid name with no major chosen passes the name check, shows the choose-major toast
        // and leaves the progress bar hidden.
        name.setText("آرش ژیان گلپایگانی");
        login.findViewById(R.id.ConfirmUser).performClick();
        assertEquals(null, name.getError());
        assertEquals("لطفا رشته تحصیلی خود را انتخاب نمایید.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.ProgressBar).getVisibility());
    }

    @Test
    public void expiredSessionOnSaveClearsUserAndOpensMain() {
        SignInTest.signIn("09120000003");
        SignInTest.expire();
        LoginUser login = Robolectric.buildActivity(LoginUser.class).setup().get();
        // Selection 5 shows the signed-in user's major has been applied, so the form is filled
        // before saving.
        waitUntil(() -> ((Spinner) login.findViewById(R.id.majorSpinner)).getSelectedItemPosition() == 5);

        login.findViewById(R.id.ConfirmUser).performClick();
        waitUntil(login::isFinishing);
        // Saving with the expired token clears the cached user and opens main without the from
        // extra.
        assertFalse(SignInTest.next(login, MainActivity.class).getIntent().hasExtra("from"));
        assertFalse(new UserCache().hasUser());
    }
}
