/*
 * Screen where the user types a name, family name and description, then sends them as one text
 * message through ShareUtils.sendSms. The description field starts prefilled. The back arrow
 * inherited from BaseActivity returns to the previous screen.
 */
package evbelix.apadana1.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.widget.EditText;

import apadana1.com.evbelix.R;

import butterknife.BindView;

import evbelix.apadana1.com.Util.ShareUtils;
import evbelix.apadana1.com.ui.base.BaseActivity;

public class nav_AddRequestEvbelix extends BaseActivity{

    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.familyEditText)
    EditText familyEditText;
    @BindView(R.id.descEditText)
    EditText descEditText;
    @BindView(R.id.sendMessageButton)
    CardView sendMessageButton;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void start(Context context){
        Intent intent=new Intent(context,nav_AddRequestEvbelix.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nav_add_request_evbelix;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void releaseViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.nav_request_evbelix);
        hideNavIcon();
        showBackArrow();

        // Prefilled text the user may edit or replace. The message sends whatever the field holds
        // at the moment of the click, not this initial text.
        descEditText.setText("سلام، لطفا شرایط مشاوره های خصوصی تلفنی و حضوری استاد نمونه برام بفرستید.");

        // The body is name and family joined by a space, then a newline, then the description.
        sendMessageButton.setOnClickListener(toView->{
            ShareUtils.sendSms(this,nameEditText.getText().toString()+" "+
                    familyEditText.getText().toString()+
                    "\n"+
                    descEditText.getText().toString());
        });

        // backArrow is inherited from BaseActivity; tapping it behaves like the system back
        // button.
        backArrow.setOnClickListener(toView->{
            onBackPressed();
        });

    }
}
