// Stands in for FirebaseUI's sign-in screen: a plain form that signs in the user named in it.
// Backing out signs nobody in and, as FirebaseUI documents, hands back no response.
package com.firebase.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ralvinex.apps.care.R;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Unlike FirebaseUI's kickoff screen, which starts the sign-in flows of the configured providers,
 * this stub shows a name and email form and sets the signed-in user locally, with no password or
 * network check.
 */
public class KickoffActivity extends HelperActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getFlowParams().themeId);
        super.onCreate(savedInstanceState);
        setTitle("Sign in");

        EditText nameField = new EditText(this);
        nameField.setId(R.id.sign_in_name);
        nameField.setHint("Name");
        EditText emailField = new EditText(this);
        emailField.setId(R.id.sign_in_email);
        emailField.setHint("Email");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signInButton = new Button(this);
        signInButton.setId(R.id.sign_in_button);
        signInButton.setText("Sign in");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(nameField);
        layout.addView(emailField);
        layout.addView(signInButton);
        setContentView(layout);

        signInButton.setOnClickListener(v -> {
            String name = nameField.getText().toString().trim();
            String email = emailField.getText().toString().trim();
            if (name.isEmpty() || email.isEmpty()) {
                (name.isEmpty() ? nameField : emailField).setError("Required");
                return;
            }
            // The same email always gets the same user id.
            String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
            FirebaseAuth.getInstance().f = new FirebaseUser(uid, name, email);
            setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA, new IdpResponse(null)));
            finish();
        });
    }
}
