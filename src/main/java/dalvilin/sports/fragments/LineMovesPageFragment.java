/*
 * Displays the line history for one game and one line type and sub type inside a WebView. onCreate
 * restores the game and line types from the arguments written by newInstance. onViewCreated picks
 * which team text views to use from the game's sport ID. onActivityCreated then sets the header
 * visibility and labels and builds the page URL, which includes the odds format, the device time
 * zone and the theme. The game must be present in the arguments, since both view methods read it.
 */
package dalvilin.sports.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

public class LineMovesPageFragment extends Fragment
{
  private WebView webView;
  private ProgressBar progressBar;
  private TextView tvHeaderSecondHalf;
  private TextView tvTeamAway;
  private TextView tvTeamHome;

  private View layoutSoccerHeader;
  private View layoutOriginalHeader;

  private Game game;
  private int lineType, lineSubType;

  /**
   * The game travels as JSON inside the argument Bundle, and onCreate parses it back with
   * Game.fromJson.
   */
  public static LineMovesPageFragment newInstance(Game game, int lineType, int lineSubType)
  {
    LineMovesPageFragment lineMovesPageFragment = new LineMovesPageFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_EVENT", game.toJson());
    args.putInt("EXTRA_LINE_TYPE", lineType);
    args.putInt("EXTRA_LINE_SUBTYPE", lineSubType);
    lineMovesPageFragment.setArguments(args);
    return lineMovesPageFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    if (getArguments() != null)
    {
      game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
      lineType = getArguments().getInt("EXTRA_LINE_TYPE");
      lineSubType = getArguments().getInt("EXTRA_LINE_SUBTYPE");
    }

    // A missing line-type argument reads as 0 and falls back to line type 1.
    if (lineType == 0)
      lineType = 1;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_line_moves_page, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    layoutSoccerHeader = view.findViewById(R.id.layoutSoccerHeader);
    layoutOriginalHeader = view.findViewById(R.id.layoutOriginalHeader);
    progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
    webView = (WebView) view.findViewById(R.id.webView);
    tvHeaderSecondHalf = (TextView) view.findViewById(R.id.tvHeaderSecondHalf);

    // Sport ID 5 uses the text views inside layoutSoccerHeader, and every other sport uses those
    // in layoutOriginalHeader. onActivityCreated shows the matching layout using the same test.
    int sportID = League.sportIDFromID(game.League_2);
    if (sportID == 5)
    {
      tvTeamAway = (TextView) view.findViewById(R.id.tvSoccerTeamAway);
      tvTeamHome = (TextView) view.findViewById(R.id.tvSoccerTeamHome);
    }
    else
    {
      tvTeamAway = (TextView) view.findViewById(R.id.tvOriginalTeamAway);
      tvTeamHome = (TextView) view.findViewById(R.id.tvOriginalTeamHome);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    // INVISIBLE rather than GONE keeps the header's space, so the columns line up for every line
    // type.
    if (lineType == 3)
      tvHeaderSecondHalf.setVisibility(View.VISIBLE);
    else
      tvHeaderSecondHalf.setVisibility(View.INVISIBLE);

    int sportID = League.sportIDFromID(game.League_2);
    if (sportID == 5)
    {
      layoutSoccerHeader.setVisibility(View.VISIBLE);
      layoutOriginalHeader.setVisibility(View.GONE);
    }
    else
    {
      layoutSoccerHeader.setVisibility(View.GONE);
      layoutOriginalHeader.setVisibility(View.VISIBLE);
    }

    // Sub type 3 labels the two columns with the over and under strings instead of the team
    // abbreviations.
    if (lineSubType == 3)
    {
      tvTeamAway.setText(R.string.line_moves_over);
      tvTeamHome.setText(R.string.line_moves_under);
    }
    else
    {
      tvTeamAway.setText(game.AwayTeamAbbrev);
      tvTeamHome.setText(game.HomeTeamAbbrev);
    }


    loadWebViewContent();
  }

  private void loadWebViewContent()
  {
    TimeZone timeZone = TimeZone.getDefault();

    Date currentDate = new Date();
    // The sportsbook ID is fixed at -1. The offset is getOffset in milliseconds divided by 60000,
    // so a zone 5 hours behind UTC gives -18000000 / 60000 = -300 minutes. The time-zone name is
    // the long, non-daylight display name.
    String url = String.format(Locale.US,
        "%s/LineHistory.aspx?leagueID=%d&gameID=%d&lineType=%d&lineSubType=%d&sportsbookID=%d&oddsFormat=%d&platform=android&timeZone=%s&timeZoneOffset=%d&displayAd=0" + SportsUIUtils.buildStringForTheme(getActivity()),
        getString(R.string.webBaseURL),
        game.League_2,
        game.GameID,
        lineType,
        lineSubType,
        -1,
        LocalStorage.from(getContext()).getOddsFormat(),
        timeZone.getDisplayName(false, TimeZone.LONG, Locale.getDefault()),
        (timeZone.getOffset(currentDate.getTime()) / 60000));

    WebSettings webSettings = webView.getSettings();
    // JavaScript is enabled so the loaded page can run its scripts.
    webSettings.setJavaScriptEnabled(true);

    // The progress bar shows from page start until page finish, covering each navigation inside
    // the WebView.
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon)
      {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onPageFinished(WebView view, String url)
      {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
      }
    });
    webView.loadUrl(url);
  }
}
