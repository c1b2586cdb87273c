// Stands in for FirebaseUI's base of its screens: t makes the intent that starts one with the flow
// parameters.
package com.firebase.ui.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.data.model.FlowParameters;

public class HelperActivityBase extends AppCompatActivity {

    protected static final String EXTRA_FLOW_PARAMS = "extra_flow_params";

    public static Intent t(Context context, Class<? extends Activity> target, FlowParameters flowParams) {
        return new Intent(context, target).putExtra(EXTRA_FLOW_PARAMS, flowParams);
    }

    protected FlowParameters getFlowParams() {
        return (FlowParameters) getIntent().getSerializableExtra(EXTRA_FLOW_PARAMS);
    }
}
