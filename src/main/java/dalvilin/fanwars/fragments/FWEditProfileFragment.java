/*
 * Lets the signed-in user edit their profile: photo, user name and favourite team. The user and
 * team arrive as fragment arguments, are shown by displayUserInfo, and are changed in place.
 * Picking an image scales it, uploads it and shows the returned URL. Choosing a team goes through
 * a confirm dialog and a team-picker activity whose result refreshes the screen. The save menu
 * action validates the name, sends it with the stored auth id and token, and finishes the host
 * activity on success.
 */
package dalvilin.fanwars.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import dalvilin.fanwars.R;
import dalvilin.fanwars.activity.FWEditProfileActivity;
import dalvilin.fanwars.activity.FWSelectTeamActivity;
import dalvilin.fanwars.activity.base.FragmentProtocol;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FWEditProfileFragment extends Fragment{
    /**
     * Request codes that onActivityResult uses to tell an image pick apart from a team change.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    private static final int REQUEST_CHANGE_TEAM = 2;

    /**
     * Bounding box in pixels for the uploaded photo; updateUserPhoto keeps the aspect ratio inside
     * it.
     */
    private static final float IMAGE_WIDTH = 200;
    private static final float IMAGE_HEIGHT = 200;

    private ImageView ivUserImage;
    private EditText etUserName;
    private Button btnChangePassword;
    private ImageView ivTeamLogo;
    private TextView tvTeamName;
    private ImageView btnEditTeam;

    /**
     * Built lazily by the first request and shared by the photo upload and the profile update.
     */
    private FanWarsService fanWarsService;
    private LocalStorage localStorage;
    private FWUser user;
    private FWTeam team;
    private FragmentProtocol fragmentProtocol;
    /**
     * Kept so that a newer request of the same kind can cancel the one still running.
     */
    private Call<String> requestUpdatePhoto;
    private Call<Void> requestUpdateProfile;
    /**
     * Holds the dialog from the most recent showProgress so the callbacks can dismiss it.
     */
    private AlertDialog progressDialog;

    //region Lifecycle
    public static FWEditProfileFragment newInstance(FWUser user, FWTeam team) {

        // The user travels as a JSON string and the team as a Parcelable; onCreate reverses both
        // under the same keys.
        FWEditProfileFragment fragment = new FWEditProfileFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_USER", JSONObjectCreator.createJson(user));
        args.putParcelable("EXTRA_TEAM", team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity may or may not implement FragmentProtocol; if it doesn't, onStart
        // skips the title callback.
        if (context instanceof FragmentProtocol) {
            fragmentProtocol = (FragmentProtocol)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, user and team stay null.
        if (getArguments() != null) {
            user = JSONObjectCreator.createObject(getArguments().getString("EXTRA_USER"), FWUser.class);
            team = getArguments().getParcelable("EXTRA_TEAM");
        }

        // Needed so the save item from menu_edit is inflated and its clicks reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fw_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivUserImage = (ImageView) view.findViewById(R.id.ivUserImage);
        etUserName = (EditText) view.findViewById(R.id.etUserName);
        btnChangePassword = (Button) view.findViewById(R.id.btnChangePassword);
        ivTeamLogo = (ImageView) view.findViewById(R.id.ivTeamLogo);
        tvTeamName = (TextView) view.findViewById(R.id.tvTeamName);
        btnEditTeam = (ImageView) view.findViewById(R.id.btnEditTeam);

        ivUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, getString(R.string.fw_main_activity_select_picture)), REQUEST_PICK_IMAGE);
            }
        });

        btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof FWEditProfileActivity) {
                    ((FWEditProfileActivity)getActivity()).showChangePassword();
                }
            }
        });

        btnEditTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeTeamConfirm();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assigned before displayUserInfo and before any request, because both request methods
        // read the auth id from it.
        localStorage = LocalStorage.from(getActivity());
        displayUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reports the edit-profile title and a true flag to the host each time the fragment
        // starts.
        if (fragmentProtocol != null) {
            fragmentProtocol.onFragmentStarted(getString(R.string.navigation_menu_edit_profile), true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes the update's onFailure see isCanceled and skip its alert.
        if (requestUpdateProfile != null) {
            requestUpdateProfile.cancel();
        }
    }
    //endregion


    //region Menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // menu_edit is shared with other screens, so this screen shows Save and hides Next.
        MenuItem menuSave = menu.findItem(R.id.action_save);
        menuSave.setVisible(true);

        MenuItem menuNext = menu.findItem(R.id.action_next);
        menuNext.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            updateProfile();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    //endregion


    //region Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            // Decodes the chosen content URI into a full bitmap; a read failure shows the
            // saving-image error instead of uploading.
            if (resultCode == Activity.RESULT_OK && data != null && getActivity() != null) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                    updateUserPhoto(bitmap);
                } catch (IOException e) {
                    UIUtils.showMessage(getActivity(), R.string.fw_main_activity_error_saving_image);
                }
            }
        } else if (requestCode == REQUEST_CHANGE_TEAM) {
            // The picker returns the new team under the same EXTRA_TEAM key. The local
            // teamUpdateCount is bumped so displayUserInfo hides the edit-team button, allowing
            // one change per screen.
            if (resultCode == Activity.RESULT_OK && data != null) {
                team = data.getParcelableExtra("EXTRA_TEAM");
                user.teamUpdateCount++;
                displayUserInfo();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    //endregion


    //region Private
    private void displayUserInfo() {
        // Fills every view from user and team. It runs once when the activity is created and again
        // after a team change.
        UIUtils.displayImage(ivUserImage, user.getImageUrl(), R.drawable.blank_avatar_none);
        etUserName.setText(user.getUserName());

        // Accounts with a Facebook or Twitter ID get no change-password button; INVISIBLE keeps
        // its space in the layout.
        if (user.getFacebookID() != null || user.getTwitterID() != null) {
            btnChangePassword.setVisibility(View.INVISIBLE);
        } else {
            btnChangePassword.setVisibility(View.VISIBLE);
        }

        UIUtils.displayImage(ivTeamLogo, Functions.getTeamDarkLogoURL(getActivity(), team.getTeamId()));
        tvTeamName.setText(team.getTeamName());

        // After one team change the edit-team button is removed. The branch only ever hides it.
        if (user.getTeamUpdateCount() > 0) {
            btnEditTeam.setVisibility(View.GONE);
        }
    }

    private void updateUserPhoto(Bitmap bitmap) {
        //Scale to fit the target size, keeping the aspect ratio, then compress
        float widthRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float heightRatio = (float) bitmap.getHeight() / bitmap.getWidth();
        float magnificationFactor = Math.min(widthRatio, 1.0f);
        // Only the longer side is clamped to 200, so the shorter side shrinks in proportion. For
        // an 800x400 image, widthRatio is 2 and heightRatio is 0.5, which gives 200x100. A square
        // image gives 200x200.
        int newWidth = (int) (IMAGE_WIDTH * magnificationFactor);
        magnificationFactor = Math.min(heightRatio, 1.0f);
        int newHeight = (int) (IMAGE_HEIGHT * magnificationFactor);
        Bitmap transformedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        transformedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // Close stream
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Request
        if (fanWarsService == null) {
            // The first request builds the service. Later calls cancel any upload still pending
            // before starting a new one.
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        } else if (requestUpdatePhoto != null) {
            requestUpdatePhoto.cancel();
        }

        //Execute
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), byteArray);
        // Sends the raw PNG bytes as an octet-stream for the stored auth user id.
        requestUpdatePhoto = fanWarsService.updateUserPhoto(localStorage.getAuthUserId(), requestFile);
        requestUpdatePhoto.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is the new image URL. It is stored on user so getUser and later redraws
                // use it.
                if (response.isSuccessful() && response.body() != null) {
                    String imageURL = response.body();
                    user.setImageUrl(imageURL);
                    UIUtils.displayImage(ivUserImage, imageURL);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    private void showProgress() {
        if (getActivity() != null) {
            progressDialog = UIUtils.showProgressDialog(getActivity(), R.string.saving);
        }
    }

    private void dismissProgress() {
        // Only dismisses the latest dialog reference and tolerates being called before any dialog
        // was shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void updateProfile() {
        // The name is trimmed before checking, so "  ab  " becomes "ab" (2 characters) and is
        // rejected by the four-character minimum.
        final String userName = etUserName.getText().toString().trim();

        if (userName.length() < 4) {
            UIUtils.showSimpleAlert(getActivity(), R.string.error, R.string.edit_profile_username_too_short);
            return;
        }

        //Request
        if (fanWarsService == null) {
            fanWarsService = RestClient.getRetrofit(getActivity()).create(FanWarsService.class);
        } else if (requestUpdateProfile != null) {
            // A second save while one is pending cancels the first, whose onFailure then stays
            // silent.
            requestUpdateProfile.cancel();
        }

        //Execute
        showProgress();
        // Sends the new name with the stored auth id and token; the last argument is passed as
        // null.
        requestUpdateProfile = fanWarsService.updateAuthUser(localStorage.getAuthUserId(), localStorage.getAuthToken(), userName, null);
        requestUpdateProfile.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dismissProgress();
                // The name is copied into user only after the server accepts it, and the host
                // activity is closed.
                if (response.isSuccessful()) {
                    user.userName = userName;

                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.edit_profile_update_profile_error));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A cancelled call was replaced by a newer one that owns the progress dialog, so
                // it neither dismisses nor alerts.
                if (!call.isCanceled()) {
                    dismissProgress();
                    UIUtils.showSimpleAlert(getActivity(), null, getString(R.string.edit_profile_update_profile_error));
                }
            }
        });
    }
    //endregion


    //region Getters
    public FWUser getUser() {
        // Returns the same user object this fragment changes, including the new image URL, user
        // name and team update count.
        return user;
    }
    //endregion


    //region Change Team
    private void showChangeTeamConfirm() {
        // Asks for confirmation before opening the team picker. The current team is passed in and
        // the result comes back under REQUEST_CHANGE_TEAM.
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.edit_profile_page_change_team_title)
                    .setMessage(R.string.edit_profile_page_change_team_message)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), FWSelectTeamActivity.class);
                            intent.putExtra("EXTRA_TEAM", team);
                            startActivityForResult(intent, REQUEST_CHANGE_TEAM);
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }
    //endregion
}
