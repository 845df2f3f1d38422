/*
 * Runs Google sign-in and hands the result to the base class's checkLogin. login() builds options
 * that request an ID token for the configured clientId plus the email, then starts the sign-in
 * activity under CODE_SIGN_IN. onActivityResult picks up that request code, reads the account and
 * packs the uid, ID token and clientId into UserInfoParams. loginOut() rebuilds the same options
 * to get a client and signs out; sharing does nothing.
 */
package com.galvenia.sdks.google;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.common.json.BLJsonUtils;

public class GoogleProxy extends STLSdkBase<GoogleParam> {

    /**
     * Request code that lets onActivityResult pick out the sign-in result from other activity
     * results.
     */
    private final static int CODE_SIGN_IN = 1111;

    @Override
    public void login() {
        //Configure sign-in to request the user's ID, email address, and basic
        //profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getParam().getClientId().getValue())
                .requestEmail()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Started from the host activity, so the result reaches that activity and must be routed
        // to onActivityResult here.
        getActivity().startActivityForResult(signInIntent, CODE_SIGN_IN);
    }

    @Override
    public void loginOut() {
        // Built with the same options as in login(), so the client used for sign-out is configured
        // like the one used to sign in.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getParam().getClientId().getValue())
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        mGoogleSignInClient.signOut();
    }

    @Override
    public void share(STLAnyShareParam param) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == CODE_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the sign-in task did not succeed; the catch
                // reports code 5 with the exception message.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                UserInfoParams userInfoParams = new UserInfoParams();
                userInfoParams.setUid(account.getId());
                userInfoParams.setToken(account.getIdToken());
                GoogleAuthExtras googleAuthExtras = new GoogleAuthExtras();
                googleAuthExtras.setClientId(getParam().getClientId().getValue());
                // clientId travels as a JSON string in the auth extras so that the login check
                // receives it together with the ID token.
                userInfoParams.setAuthExtras(BLJsonUtils.toJson(googleAuthExtras));
                checkLogin(userInfoParams);
            } catch (ApiException e) {
                e.printStackTrace();
                onCallback(5, e.getMessage());
            }
        }
    }

    @Override
    public void initSdk() {

    }
}
