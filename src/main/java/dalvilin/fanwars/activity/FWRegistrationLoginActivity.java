/*
 * Lets a user sign in or sign up with Twitter, Facebook or email and password, stores the returned
 * auth user id and token, and opens the main screen. The "teamID" extra picks the mode: without it
 * the screen logs in, and with it the screen creates an account and then saves that team for the
 * new user. Social results arrive through onActivityResult and the SDK callbacks. The profile is
 * then fetched and passed to sendLoginRequest or sendSignupRequest. Signup continues into
 * setUserTeam, and every successful path ends in authenticationCompleted. Each kind of network
 * call is kept in a field, so a newer request cancels the older one and onDestroy cancels both.
 */
package dalvilin.fanwars.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;
import java.util.regex.Pattern;

import dalvilin.fanwars.R;
import dalvilin.fanwars.events.EventClose;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.network.services.UserService;
import dalvilin.sportslib.common.model.FacebookData;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FWRegistrationLoginActivity extends AppCompatActivity {
    private CallbackManager callbackManager;
    private TwitterLoginButton twitterLoginButton;
    private AppCompatButton btnConnectTwitter;
    private AppCompatButton btnConnectFacebook;
    private AppCompatButton btnConnectEmail;
    /**
     * Shared by login and signup and holds only the latest call, so it can be cancelled when
     * another auth request starts or the activity is destroyed.
     */
    private Call<String> requestAuth;
    private Call<FWTeam> requestSetUserTeam;
    /**
     * At most one progress dialog is tracked here; showProgress dismisses the previous one before
     * opening another.
     */
    private AlertDialog progressDialog;
    private LocalStorage localStorage;

    private UserService userService;
    private FanWarsService fanWarsService;
    /**
     * Stays -1 when the launching intent has no "teamID"; otherwise it is the team sent to the
     * server after signup.
     */
    private int favoriteTeamId;
    private boolean isLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fw_registration_login);

        Intent intent = getIntent();
        // A missing extra gives -1, which switches the screen into login mode; for example, teamID
        // 7 means signup followed by saving team 7.
        favoriteTeamId = intent.getIntExtra("teamID", -1);
        isLogin = favoriteTeamId == -1;

        localStorage = LocalStorage.from(this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24);
            getSupportActionBar().setTitle(isLogin ? R.string.sign_in : R.string.sign_up);
        }

        btnConnectTwitter = (AppCompatButton) findViewById(R.id.btnConnectTwitter);
        btnConnectFacebook = (AppCompatButton) findViewById(R.id.btnConnectFacebook);
        btnConnectEmail = (AppCompatButton) findViewById(R.id.btnConnectEmail);

        // twitterLoginButton is assigned inside setupFacebookAndTwitterCallbacks, and the Twitter
        // click listener set in setupButtons uses it, so this order is required.
        setupFacebookAndTwitterCallbacks();
        setupButtons();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A cancelled Retrofit call reports to onFailure with isCanceled true, and the failure
        // handlers below use that to skip their dialogs.
        if (requestAuth != null) {
            requestAuth.cancel();
        }

        if (requestSetUserTeam != null) {
            requestSetUserTeam.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both SDKs deliver their login results through this callback; the Facebook
        // CallbackManager and the TwitterLoginButton each receive every result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    private void setupFacebookAndTwitterCallbacks() {
        // Any leftover Twitter session or Facebook login is cleared first, so each visit starts a
        // fresh sign-in.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        LoginManager.getInstance().logOut();

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Right after a Facebook login, the current Profile or token may not be ready yet;
                // in that case the code waits for the ProfileTracker, and otherwise it goes
                // straight to the Graph request.
                if (Profile.getCurrentProfile() == null ||
                        AccessToken.getCurrentAccessToken() == null || AccessToken.getCurrentAccessToken().isExpired()) {
                    startFacebookProfileTracker();
                } else {
                    loginFacebook();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                showFacebookError();
            }
        });

        twitterLoginButton = (TwitterLoginButton) findViewById(R.id.twitterLoginButton);
        // On success, the session is used to fetch the account's user details before authorizing;
        // any failure shows the Twitter error alert.
        twitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                requestTwitterUser(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                showTwitterError();
            }
        });
    }

    private void setupButtons() {
        // Button texts change only in login mode; in signup mode they keep their initial text.
        if (isLogin) {
            btnConnectTwitter.setText(R.string.sign_in_twitter);
            btnConnectFacebook.setText(R.string.sign_in_facebook);
            btnConnectEmail.setText(R.string.sign_in_email);
        }

        // The visible Twitter button forwards the tap to twitterLoginButton, which starts the
        // Twitter flow; the Facebook button asks for the "email" and "public_profile" read
        // permissions.
        btnConnectTwitter.setOnClickListener(v -> twitterLoginButton.performClick());
        btnConnectFacebook.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(FWRegistrationLoginActivity.this, Arrays.asList("email", "public_profile")));
        btnConnectEmail.setOnClickListener(v -> showEmailLoginDialog());
    }

    private void showEmailLoginDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialogView = View.inflate(FWRegistrationLoginActivity.this, R.layout.dialog_email_login, null);
        dialog.setTitle(R.string.fill_fields_msg).setView(dialogView);

        EditText firstName = (EditText) dialogView.findViewById(R.id.first_name);
        EditText lastName = (EditText) dialogView.findViewById(R.id.last_name);
        EditText editEmail = (EditText) dialogView.findViewById(R.id.edit_email);
        EditText editPw = (EditText) dialogView.findViewById(R.id.edit_password);

        // Name fields are needed only to create an account, so login mode hides them.
        if (isLogin) {
            firstName.setVisibility(View.GONE);
            lastName.setVisibility(View.GONE);
        } else {
            firstName.setVisibility(View.VISIBLE);
            lastName.setVisibility(View.VISIBLE);
        }

        AlertDialog alertDialog = dialog.create();
        alertDialog.setCanceledOnTouchOutside(false);

        dialogView.findViewById(R.id.email_btn_ok).setOnClickListener(v -> {
            String strEmail = editEmail.getText().toString();
            String strPassword = editPw.getText().toString();

            // The checks run in order: email format, then a non-empty password, then (signup only)
            // both names. The first failure shows a message and leaves the dialog open for
            // correction.
            if (!validateEmail(strEmail)) {
                UIUtils.showMessage(this, R.string.invalid_email);
                return;
            }

            if (TextUtils.isEmpty(strPassword)) {
                UIUtils.showMessage(this, R.string.require_fields);
                return;
            }

            if (isLogin) {
                sendLoginRequest(strEmail, strPassword, null, null);
            } else {
                // The full name is the first and last name joined by one space, for example "A"
                // and "B" give "A B".
                String strName = String.format("%s %s", firstName.getText().toString(), lastName.getText().toString());

                if (TextUtils.isEmpty(firstName.getText().toString()) ||
                        TextUtils.isEmpty(lastName.getText().toString())) {
                    UIUtils.showMessage(this, R.string.require_fields);
                } else {
                    sendSignupRequest(strName, strEmail, strPassword, null, null, null);
                }
            }
        });

        dialogView.findViewById(R.id.email_btn_cancel).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Login sends only the Facebook id. Signup also sends the full name, the email from the Graph
     * response when there is one, and a large profile picture URL built from the id.
     */
    private void authorizeUserFacebook(Profile fbProfile, FacebookData facebookData) {
        if (fbProfile == null || TextUtils.isEmpty(fbProfile.getId())) {
            showFacebookError();
            return;
        }

        if (isLogin) {
            sendLoginRequest(null, null, fbProfile.getId(), null);
        } else {
            String strName = String.format("%s %s", fbProfile.getFirstName(), fbProfile.getLastName());
            String strPhoto = String.format("https://graph.facebook.com/%s/picture?type=large", fbProfile.getId());

            sendSignupRequest(strName, facebookData != null ? facebookData.getEmail() : null, null, fbProfile.getId(), null, strPhoto);
        }
    }

    /**
     * The numeric Twitter id is sent as a string. Signup adds the display name and profile image
     * URL but no email.
     */
    private void authorizeUserTwitter(User twitterUser) {
        if (isLogin) {
            sendLoginRequest(null, null, null, String.valueOf(twitterUser.id));
        }else {
            sendSignupRequest(twitterUser.name, null, null, null, String.valueOf(twitterUser.id), twitterUser.profileImageUrl);
        }
    }

    private boolean validateEmail(String email) {
        // The whole string must match, not just a part of it, and letter case is ignored.
        Pattern pattern = Pattern.compile("[A-Z0-9._%+-]+@[A-Z0-9.-]+.[A-Z]{2,4}", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(email).matches();
    }

    private void requestTwitterUser(TwitterSession session) {
        AccountService accountService = TwitterCore.getInstance().getApiClient(session).getAccountService();
        // Email is not requested here; the returned User supplies the id, name and image used by
        // authorizeUserTwitter.
        accountService.verifyCredentials(true, true, false).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                authorizeUserTwitter(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                showTwitterError();
            }
        });
    }

    private void startFacebookProfileTracker() {
        ProfileTracker profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // Tracking stops first, so this callback fires only once before continuing with
                // loginFacebook.
                stopTracking();
                Profile.setCurrentProfile(currentProfile);
                loginFacebook();
            }
        };

        profileTracker.startTracking();
    }

    private void loginFacebook() {
        Profile profile = Profile.getCurrentProfile();

        // Without a profile there is no Facebook id to send, so the flow stops silently.
        if (profile == null) {
            return;
        }

        // The raw Graph JSON is parsed with Gson into FacebookData, and only its email is used
        // later. A null response skips authorization entirely.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
            if (response != null) {
                FacebookData facebookData  = new Gson().fromJson(response.getRawResponse(), FacebookData.class);
                authorizeUserFacebook(profile, facebookData);
            }
        });

        Bundle parameters = new Bundle();
        parameters.putString("fields", "email,locale,location,birthday,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Closing any dialog still showing keeps chained steps, such as signup followed by team
     * saving, from stacking spinners.
     */
    private void showProgress(String message) {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }

        progressDialog = UIUtils.showProgressDialog(this, message);
    }

    private void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    private void showLoginError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_login_error);
    }

    /**
     * Shown when login returns a 2xx status with no body and code 204, meaning no account matches
     * the credentials.
     */
    private void showNoAccountError() {
        UIUtils.showSimpleAlert(this, R.string.auth_page_no_account, R.string.auth_page_no_account_message);
    }

    private void showCreateAccountError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_signup_error);
    }

    private void showFacebookError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_facebook_error);
    }

    private void showTwitterError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_twitter_error);
    }

    /**
     * Retry reruns setUserTeam with the auth id and token already stored, so the account is not
     * created again.
     */
    private void showSetUserTeamError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage("Saving team error")
                .setPositiveButton("Retry", (dialog, which) -> {
                    setUserTeam();
                })
                .show();
    }

    private void sendLoginRequest(String email, String password,
                                  String facebookID, String twitterID) {
        // The service is created on first use. On later calls any in-flight auth request is
        // cancelled, so only the newest response is handled.
        if (userService == null) {
            userService = RestClient.getRetrofit(this).create(UserService.class);
        } else if (requestAuth != null) {
            requestAuth.cancel();
        }

        showProgress("Login...");
        // Callers fill only one of these: the email and password pair, the Facebook id, or the
        // Twitter id. The device UID from LocalStorage goes with every request.
        requestAuth = userService.validateUser(localStorage.getUserUID(), email, password, facebookID, twitterID);
        requestAuth.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();

                // A 2xx response with a body is success: the body is the auth user id and the
                // "Auth-Token" header is the token, and both are saved before leaving.
                if (response.isSuccessful()) {
                    String authId = response.body();
                    String authToken = response.headers().get("Auth-Token");

                    if (authId != null) {
                        localStorage.setAuthUserId(authId);
                        localStorage.setAuthToken(authToken);
                        authenticationCompleted();
                    } else {
                        // A 2xx response without a body means there is no account when the code is
                        // 204, and a generic login error otherwise.
                        if (response.code() == 204) {
                            showNoAccountError();
                        } else {
                            showLoginError();
                        }
                    }
                } else {
                    showLoginError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Cancellation by a newer request or by onDestroy also lands here; skipping it
                // avoids closing the newer request's progress dialog or alerting after the screen
                // has gone.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showLoginError();
                }
            }
        });
    }

    private void sendSignupRequest(final String name, final String email, final String password,
                                   final String facebookId, final String twitterId, final String photoUrl) {

        // Same lazy creation and cancel-previous rule as in sendLoginRequest, sharing the same
        // requestAuth field.
        if (userService == null) {
            userService = RestClient.getRetrofit(this).create(UserService.class);
        } else if (requestAuth != null) {
            requestAuth.cancel();
        }

        showProgress("Signup...");

        requestAuth = userService.createAuthUser(localStorage.getUserUID(), 2,
                name, email, password, facebookId, email, twitterId, photoUrl);
        requestAuth.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    String authId = response.body();
                    String authToken = response.headers().get("Auth-Token");

                    // Unlike login, a new account goes on to save the chosen team before
                    // finishing.
                    if (authId != null) {
                        localStorage.setAuthUserId(authId);
                        localStorage.setAuthToken(authToken);
                        setUserTeam();
                    } else {
                        // A 204 here means the user already exists. Social signups are offered a
                        // login with the same id, while email signups only get an alert.
                        if (response.code() == 204) {
                            if (facebookId != null || twitterId != null) {
                                showUserExitsConfirm(facebookId, twitterId);
                            } else {
                                UIUtils.showSimpleAlert(FWRegistrationLoginActivity.this,
                                        R.string.auth_page_user_exists, R.string.auth_page_user_exists_message_for_email);
                            }
                        } else {
                            showCreateAccountError();
                        }
                    }
                } else {
                    showCreateAccountError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showCreateAccountError();
                }
            }
        });
    }

    /**
     * Yes reuses the social id through sendLoginRequest; No just closes the dialog and leaves the
     * user on this screen.
     */
    private void showUserExitsConfirm(final String facebookId, final String twitterId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.auth_page_user_exists)
                .setMessage(R.string.auth_page_user_exists_message_for_social)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    sendLoginRequest(null, null, facebookId, twitterId);
                })
                .setNegativeButton(dalvilin.fanwars.R.string.no, null)
                .show();
    }

    /**
     * Reads the auth id and token saved from the signup response, so it must run only after those
     * are stored.
     */
    private void setUserTeam() {
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(this).create(FanWarsService.class);
        } else if (requestSetUserTeam != null) {
            requestSetUserTeam.cancel();
        }

        showProgress("Saving team...");

        requestSetUserTeam = fanWarsService
                .setTeamForUser(
                        localStorage.getAuthUserId(),
                        localStorage.getAuthToken(),
                        2,
                        favoriteTeamId);
        requestSetUserTeam.enqueue(new retrofit2.Callback<FWTeam>() {
            @Override
            public void onResponse(Call<FWTeam> call, Response<FWTeam> response) {
                dismissProgress();

                // Any 2xx status ends the flow; the returned team body is not read.
                if (response.isSuccessful()) {
                    authenticationCompleted();
                } else {
                    showSetUserTeamError();
                }
            }

            @Override
            public void onFailure(Call<FWTeam> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showSetUserTeamError();
                }
            }
        });
    }

    /**
     * Starts the main screen, finishes this one, and posts EventClose on the default EventBus so
     * that subscribers can react.
     */
    private void authenticationCompleted() {
        Intent intent = new Intent(this, FWMainActivity.class);
        startActivity(intent);
        finish();
        EventBus.getDefault().post(new EventClose());
    }
}
