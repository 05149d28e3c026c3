/*
 * Shows the app's info screen: a version line, a terms text with a link added after it, and four
 * buttons. Each button either closes the screen or opens another app through a view intent.
 * onViewCreated finds the views and sends every button click to onClick, which picks the action by
 * view id. onActivityCreated then fills in the text, relying on the fields set just before it. The
 * rate action tries the store scheme first and falls back to a web page when no app handles it.
 */
package dalvilin.sports.fragments.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.utilities.Functions;

public class AppInfoFragment extends Fragment implements View.OnClickListener {

    /**
     * Both are set in onViewCreated and read in onActivityCreated, which the fragment lifecycle
     * calls later.
     */
    private TextView tvVersionInfo;
    private TextView tvYoutubeTerms;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvVersionInfo = view.findViewById(R.id.tvVersionInfo);
        tvYoutubeTerms = view.findViewById(R.id.tv_youtube_terms);

        // The fragment itself is the listener for all four buttons, and onClick tells them apart
        // by view id.
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        view.findViewById(R.id.btnContactUs).setOnClickListener(this);
        view.findViewById(R.id.btnRateApp).setOnClickListener(this);
        view.findViewById(R.id.btnFollowUs).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a context the version and link setup are skipped, and the layout's own text
        // stays in place.
        if(getContext() != null) {
            // The version name fills %s and the build number fills %d, formatted with the device's
            // default locale.
            String version = String.format(Locale.getDefault(), "version %s (%d)    © Example Apps Co.", SportsApplicationUtils.getAppVersion(getContext()), SportsApplicationUtils.getAppBuild(getContext()));
            tvVersionInfo.setText(version);

            URLSpan urlSpan = new URLSpan("https://www.youtube.com/t/terms");
            // Starts from the text already in the view, so the link is added after the layout's
            // wording instead of replacing it.
            SpannableStringBuilder ssb = new SpannableStringBuilder(tvYoutubeTerms.getText());
            ssb.append("\n" + urlSpan.getURL());
            // The span starts one past the old length to skip the added newline and ends at the
            // new end, so only the URL is linked. For example, a 10-character original text plus
            // the 31-character URL gives a span from 11 to 42.
            ssb.setSpan(
                    urlSpan,
                    tvYoutubeTerms.getText().length() + 1,
                    ssb.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The SPANNABLE buffer keeps the span, and LinkMovementMethod on the next line makes
            // the span react to taps.
            tvYoutubeTerms.setText(ssb, TextView.BufferType.SPANNABLE);
            tvYoutubeTerms.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnClose) {
            // Closing pops the fragment back stack. If no fragment manager is attached, the tap
            // does nothing.
            if(getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        }
        else if(v.getId() == R.id.btnContactUs) {
            contactUs();
        }
        else if(v.getId() == R.id.btnRateApp) {
            rateApp();
        }
        else if(v.getId() == R.id.btnFollowUs) {
            followUs();
        }
    }

    private void contactUs() {
        // The string resource is used as a format and receives, in order, the contact address, the
        // "leagueName" meta value and the stored user UID. The result is opened as a URI with
        // ACTION_VIEW.
        String url = String.format(getString(R.string.settings_activity_send_email), getString(R.string.contactAddress), Functions.getMetaStringValue(getContext(), "leagueName"), LocalStorage.from(getContext()).getUserUID());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void rateApp() {
        if(getActivity() != null) {
            // The market scheme opens the store app directly on this package's listing.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the history once the user leaves it.
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as a task of its own.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        }
    }

    private void followUs() {
        // ACTION_VIEW lets the system choose whichever app handles the link stored in the string
        // resource.
        String url = getString(R.string.twitterURL);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
