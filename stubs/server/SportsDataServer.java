/*
 * SportsDataServer: a small working replacement for the app's sports-data web service
 * (RestClient BASE_URL / APIWebClient, plus the regionAdSegment call of APIIPLocationClient),
 * for runs and tests on this machine. It binds to 127.0.0.1 and serves the Retrofit paths
 * at the root, so the base URL to give the app is baseUrl(), e.g. "http://127.0.0.1:8089/".
 *
 *   SportsDataServer s = SportsDataServer.start(Path.of("stubs/server/data"), 0);
 *   ... s.baseUrl() ... s.stop();
 *   java -cp gson.jar:joda-time.jar:out server.SportsDataServer <data.json | folder> [port]   (default port 8089)
 *
 * Data: a JSON file, or a folder whose *.json files are read in name order (same-named collections
 * are joined). Each file is one JSON object of named collections, each an array of records shaped like the app's
 * model classes (Gson field names as they are, e.g. Game.League), e.g. {"leagues":[...], "games":[...]}.
 * Members that are not arrays (e.g. "_comment") are ignored. A missing collection is an empty one.
 *
 * Route table (ROUTES below): method, path pattern with {params}, collection, shape, and
 * "param=Field" pairs that say which record field a path/query/form value must equal.
 *  - "Field" may be "A|B": the value must equal one of them (a number there is a value every record has, e.g.
 *    "|0": 0 matches any record); ">Field" / "<Field": the field must be greater /
 *    less than the value; "^Field": the field must start with the value; "#": the value is the most records a list answers.
 *  - "A+B" is one value made of the fields' first values (e.g. "ToutID+League" on both sides of an .in).
 *  - A comma list of ids ("101,102") matches a field equal to any of them; a list answers in the list's order.
 *  - "today" is a value every request has: today's date by the app's clock (Joda's DateTimeUtils, which a test
 *    in this JVM may fix), e.g. "today=<DisplayDateStr" keeps the records of days before today.
 *  - "@Name" is a value every request has too: the value of the reply header Name (its first "_headers" record, see
 *    below), e.g. "@Display-Week=Week" keeps the games of the week that the Fan Wars picks name.
 *  - "Field" may name a field of an object field, e.g. "Team.TeamID".
 *  - A value the request does not send, or a field a record does not have, is no constraint (as is an .in whose
 *    pairs name only values the request does not send); request values without a pair are ignored (except for
 *    add/remove, see below).
 *  - Values compare as numbers when both are numbers, as calendar days when both are dates
 *    (M/d/yyyy, M/d/yy[ H:mm], yyyy-MM-dd), otherwise as text ignoring case.
 * Shapes:
 *  - list            JSON array of all matching records (empty array if none)
 *  - latest F        as list, latest F first (before "#" cuts it)
 *  - values F        JSON array of field F of the matching records
 *  - sum F           the sum of field F over the matching records, a bare number
 *  - one             the first matching record as an object, 404 if none
 *  - random          a matching record picked at random, not the one it answered last if there are others; 404 if none
 *  - around F S V    of the matching records in the order of F, the last one whose S isn't V and the first one whose
 *                    S is V (a team's game under way or else its last played, and its next game not started: Status 1),
 *                    as a JSON array
 *  - value F         field F of the first matching record as a bare JSON value, 404 if none
 *  - count F         [{"Key":..., "Value":n}] counting the matching records per value of F
 *                    (per day, written MM/dd/yyyy, when F holds dates)
 *  - add             stores one record made of all request values (path, query, form fields; a
 *                    "param=Field" pair renames) plus the fields of a JSON object body (or one
 *                    record per element of a JSON array body); answers the stored record
 *  - add F           as add, giving the record a new F (one more than the highest number F holds in the
 *                    collection) unless the request sends it; answers F's value
 *  - file F          keeps the request's body as a file (collection "_files": ID, Body in Base64) and answers
 *                    the address that serves it ("files/{ID}", shape "body": the bare bytes); field F of the
 *                    matching records is set to that address
 *  - split F V       [{"Key":"started","Value":n},{"Key":"upcoming","Value":m}]: of the matching records, m have V in
 *                    field F (a game's Status 1: not started yet), n the others
 *  - totals N M P U S V
 *                    {"N":n,"M":m,"U":u}: n matching records, m of them with field P set (not missing, "" or 0: a
 *                    game's PickTeamID, the user picked a team), u with V in field S (Status 1: not started yet);
 *                    the records as the list shape answers them (.taking, below)
 *  - update F        field F of the records that equal the other request values (same naming as add) on at least
 *                    one field they have becomes the request's value for F; answers the changed records
 *  - put F V S N     for each member of a JSON object body, the records that match and whose F is the member's name
 *                    take its value as V, unless their S isn't N (a game that has started): those keep V and the name
 *                    is answered (a JSON array); a name no record has is added as a new record (request values, F and
 *                    V, completed by .in)
 *  - remove          deletes the records that equal all request values (same naming as add) on
 *                    at least one field they have; answers the removed records
 *  - set F           field F of the records that match on at least one field they have becomes the first record of
 *                    the .in collection whose theirField equals the request's value myField (and that matches the
 *                    .in pairs); answers that record, 404 if none
 * .in(myField, collection, theirField, "param=Field"...) keeps only records whose myField equals theirField
 * of some record of the other collection ("A|B": of either, on a read) that matches the given pairs; .notIn keeps the
 * others. On an add route, .in completes the stored record with the fields it lacks from the first record of
 * the other collection whose theirField equals its myField (renamed by the route's pairs, as request values are, e.g.
 * "Week=WeekID": a game's Week is its pick's WeekID); .lasting(start, days, end) then sets its end to the day
 * start plus days - 1 (MM/dd/yyyy: a package's last day); .numbered(F) gives it a new F as "add F" does, and
 * .charge(F, P) sets its F to minus the number that ends its field P (a pick's price in credits, the last digits of its
 * product id, as the app reads it). .total(F, myField, collection, theirField) gives each record a list answers an F: the
 * number of records of the other collection whose theirField equals its myField; .taking(F, myField, collection,
 * theirField, "param=Field"...) gives it the F of the first record of the other collection whose theirField equals its
 * myField and that matches the pairs, if one has it (a game's PickTeamID of the user's pick of it). Both are answered,
 * not stored: they follow the other collection. .counting(F) adds one to F of each record a set changes. Adding an
 * endpoint is one line in ROUTES.
 *
 * Failing on purpose: records in the collection "_failures", {"path":"startupValues"} with optional
 * "method" ("POST") and "status" (default 500), make every request whose path (without the leading
 * "/") starts with "path" answer that status. Put them in the data file, or at run time call
 * fail("POST", "startupValues") / clearFailures().
 *
 * Reply headers: records in the collection "_headers", {"path":"validateAuthUser","name":"Auth-Token","value":"t1"}
 * with optional "method", add that header to every answer whose path starts with "path" (e.g. the Auth-Token of a
 * sign-in, the Display-Week of the Fan Wars picks).
 *
 * Every request is logged to stderr as one line: METHOD /path?query -> status.
 */

package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.joda.time.DateTimeUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class SportsDataServer {

    // One line per endpoint the app calls. Callers and services are noted at the right.
    private static final List<Route> ROUTES = List.of(
        // app start: UserRepository / LeagueRepository on WebService (same paths in UserService, LeagueService, ConferencesService)
        r("GET",  "userID/{uid}", "users", "value UserID", "uid=appUserUID"),
        r("POST", "startupValues", "startupValues", "list"),
        r("GET",  "leagues", "leagues", "list"),
        r("GET",  "league/{leagueId}", "leagues", "one", "leagueId=LeagueID"),
        r("GET",  "conferences/{leagueId}", "conferences", "list").in("ConferenceID", "teams", "ConferenceID", "leagueId=League"),
        // MainActivityViewModel.loadLeaders (GamesService); the leader models have no league/date/week field
        r("GET",  "baseballDailyLeaders/{leagueId}", "baseballDailyLeaders", "one"),
        r("GET",  "basketballDailyLeaders/{leagueId}", "basketballDailyLeaders", "one"),
        r("GET",  "footballWeeklyLeaders/{leagueId}", "footballWeeklyLeaders", "one"),
        // Games tab: GamesService.getGames(endpoint = "games" | "gamesDetails", ...), tracked and favorite games
        r("GET",  "games/{leagueId}", "games", "list", "leagueId=League", "date=DisplayDateStr", "week=Week",
                "conferenceID=HomeTeamConferenceID|AwayTeamConferenceID"),
        r("GET",  "gamesDetails/{leagueId}", "games", "list", "leagueId=League", "date=DisplayDateStr", "week=Week",
                "conferenceID=HomeTeamConferenceID|AwayTeamConferenceID"),
        r("GET",  "favoriteTeamsGames/{appUserUID}", "games", "list", "date=DisplayDateStr")
                .in("HomeTeamID|AwayTeamID", "favoriteTeams", "teamID", "appUserUID=appUserUID"),
        r("GET",  "trackedGames/{leagueId}", "games", "list", "leagueId=League", "date=DisplayDateStr")
                .in("GameID", "trackedGames", "gameID"),
        // games: the live-only games list (GamesRepository: GamesService.getGamesLiveOnly), the live statuses in "liveStatuses"
        r("GET",  "gamesForLeagues/{leagueIds}", "games", "list", "leagueIds=League")
                .in("Status", "liveStatuses", "Status", "liveOnly=liveOnly"),
        r("POST", "addUserTrackedGame", "trackedGames", "add"),
        r("POST", "deleteUserTrackedGame", "trackedGames", "remove"),
        // GamesCountUpdateService
        r("GET",  "gameCounts/{leagueId}/{season}", "games", "count DisplayDateStr", "leagueId=League"),
        r("GET",  "tennisMatchCounts/{leagueId}", "tennisMatches", "count StartTimeStr", "leagueId=League"),
        // GamesPagerViewModel (regionAdSegment is served by APIIPLocationClient's base in the real app), ToutService, TeamsService
        r("GET",  "regionAdSegment", "regionAdSegment", "value segmentID"),
        r("GET",  "gamesHeaderAd", "gamesHeaderAds", "one"),
        r("GET",  "gamesToutPickCounts", "gamesToutPickCounts", "list"),
        r("GET",  "teamsNotPlayingOnWeek/{leagueId}/{week}", "teams", "list", "leagueId=League")
                .notIn("TeamID", "games", "HomeTeamID|AwayTeamID", "leagueId=League", "week=Week"),
        // Game screen: GameActivityViewModel / EventRepository on WebService (same paths in GamesService, VideosService);
        // the per-game collections hold records with the game's "GameID"
        r("GET",  "game/{gameId}", "games", "one", "gameId=GameID"),
        r("GET",  "gameDetails/{leagueId}/{gameId}", "games", "one", "leagueId=League", "gameId=GameID"),
        r("GET",  "footballGameStatLeaders/{gameId}", "footballGameStatLeaders", "one", "gameId=GameID"),
        r("GET",  "basketballGameStatLeaders/{gameId}", "basketballGameStatLeaders", "one", "gameId=GameID"),
        r("GET",  "basketballPlayersInGame/{gameId}", "basketballPlayersInGame", "list", "gameId=GameID"),
        r("GET",  "latestGamePlays/{gameId}", "latestGamePlays", "list", "gameId=GameID"),
        r("GET",  "gameNews/{gameId}", "gameNews", "list", "gameId=GameID", "newsType=NewsType"),
        r("GET",  "videoitemsforgame/{gameId}", "gameVideos", "list", "gameId=GameID"),
        // game screen: a football game's team stats tab (FootballTeamStatsFragment on GamesService)
        r("GET",  "footballGameTeamStats/{gameId}", "footballGameTeamStats", "one", "gameId=GameID"),
        // standings: StandingsRepository on WebService (same paths in LeagueService), PlayoffViewModel / LeagueRepository,
        // SeriesGamesFragment (GamesService), LeagueLeadersViewModel / LeadersRepository, NewsPageViewModel (LeagueService)
        r("GET",  "leagueStandings/{leagueId}", "standings", "list", "leagueId=League"),
        r("GET",  "leagueStandings/{leagueId}/{conferenceId}", "standings", "list", "leagueId=League", "conferenceId=ConferenceID"),
        r("GET",  "leagueConferenceStandings/{leagueId}", "conferenceStandings", "list", "leagueId=League"),
        r("GET",  "leagueWildCardStandings/{leagueId}", "wildCardStandings", "list", "leagueId=League"),
        r("GET",  "leagueRankings/{leagueId}", "rankings", "list", "leagueId=League"),
        r("GET",  "playoffSeries/{leagueId}/{playoffSeason}", "playoffSeries", "list", "leagueId=League", "playoffSeason=PlayoffSeason"),
        r("GET",  "leaguePlayoffSettings/{leagueId}/{playoffSeason}", "playoffSettings", "one", "leagueId=League", "playoffSeason=PlayoffSeason"),
        r("GET",  "playoffGames/{seriesId}", "playoffGames", "list", "seriesId=PlayoffSeriesID"),
        r("GET",  "leagueStatLeaders/{leagueId}/{statsSeason}/{leaderStatType}", "statLeaders", "list", "leagueId=League", "leaderStatType=LeaderStatType"),
        r("GET",  "soccerLeagueStatLeaders/{leagueId}/{leaderStatType}", "statLeaders", "list", "leagueId=League", "leaderStatType=LeaderStatType"),
        r("GET",  "leagueTeamStatLeaders/{leagueId}/{leaderStatType}", "teamStatLeaders", "list", "leagueId=League", "leaderStatType=LeaderStatType"),
        r("GET",  "leagueNews/{leagueIds}", "leagueNews", "list", "leagueIds=LeagueID", "beforeItemID=<NewsItemID",
                "afterItemID=>NewsItemID", "count=#"),
        // alerts: set alerts (SetNotificationsFragment, PushNotificationsService; clear all: settings), received alerts
        // (AlertsActivity), push registration (SportsFcmListenerService, ADMMessageService)
        r("POST", "addLeagueNotification", "leagueNotifications", "add"),
        r("POST", "deleteLeagueNotification", "leagueNotifications", "remove"),
        r("POST", "addTeamNotification", "teamNotifications", "add"),
        r("POST", "deleteTeamNotification", "teamNotifications", "remove"),
        r("POST", "updateTeamNotificationSettings", "teamNotifications", "add"),
        r("POST", "addCustomTeamNotification", "customTeamNotifications", "add"),
        r("POST", "deleteCustomTeamNotification", "customTeamNotifications", "remove"),
        r("POST", "addGameNotification", "gameNotifications", "add"),
        r("POST", "deleteGameNotification", "gameNotifications", "remove"),
        r("POST", "updateGameNotificationSettings", "gameNotifications", "add"),
        r("POST", "addTennisMatchNotification", "tennisMatchNotifications", "add"),
        r("POST", "deleteTennisMatchNotification", "tennisMatchNotifications", "remove"),
        r("POST", "deleteAllNotifications", "leagueNotifications", "remove", "deviceID=deviceID"),
        r("GET",  "sentNotifications/{appId}/{userId}", "sentNotifications", "list", "userId=appUserUID"),
        r("POST", "deleteSentNotification/{userId}/{notificationId}", "sentNotifications", "remove",
                "userId=appUserUID", "notificationId=SentNotificationID"),
        r("POST", "deleteSentNotifications/{appId}/{userId}", "sentNotifications", "remove", "userId=appUserUID"),
        r("POST", "setNotificationsNotNew/{appId}/{userId}", "notificationsRead", "add"),
        r("POST", "updatePushRegID", "pushRegistrations", "add"),
        // players: tournaments schedule (LeagueService), fight card and its alerts (GamesService, PushNotificationsService),
        // golf leaderboard (LeagueService), auto-racing results (GamesService, PlayersService); isUpcoming 1/0 = IsUpcoming
        r("GET",  "combatEvents/{leagueId}", "combatEvents", "list", "leagueId=League", "isUpcoming=IsUpcoming"),
        r("GET",  "combatEvent/{eventId}", "combatEvents", "one", "eventId=EventID"),
        r("GET",  "combatEventMatches/{eventId}", "combatMatches", "list", "eventId=EventID"),
        r("POST", "setCombatEventNotifications", "combatEventNotifications", "add"),
        r("POST", "updateCombatEventNotificationSettings", "combatEventNotifications", "add"),
        r("GET",  "golfTournaments/{leagueId}", "golfTournaments", "list", "leagueId=League", "isUpcoming=IsUpcoming"),
        r("GET",  "defaultGolfTournament/{leagueId}", "golfTournaments", "one", "leagueId=League"),
        r("GET",  "golfTournamentPlayers/{tournamentId}", "golfTournamentPlayers", "list", "tournamentId=TournamentID"),
        r("GET",  "autoRacingEvents/{leagueId}", "autoRacingEvents", "list", "leagueId=League", "isUpcoming=IsUpcoming"),
        r("GET",  "autoRacingEvent/{eventId}", "autoRacingEvents", "one", "eventId=EventID"),
        r("GET",  "autoRacingEventPlayers/{eventId}", "autoRacingEventPlayers", "list", "eventId=EventID"),
        // fanwars: FanWarsService, UserService and ConferencesService (older path), WebService (UserRepository, newer path);
        // sign-in answers the AuthUserUID of the matching authUsers record (Auth-Token from _headers), sign-up keeps the
        // new user (its name) in fwUsers and answers its new AuthUserUID; setFWUserTeam makes the teams record the user's
        // Team in fwUsers (and answers it, the FWTeam the app reads), which fwUser, fwTeamForUser and fwUsersForTeam read
        r("POST", "validateAuthUser", "authUsers", "value AuthUserUID", "emailAddress=EmailAddress", "password=Password",
                "facebookID=FacebookID", "twitterID=TwitterID", "googleID=GoogleID", "appleID=AppleID"),
        r("POST", "createAuthUser", "fwUsers", "add AuthUserUID", "fwLeagueID=LeagueID", "userName=UserName", "emailAddress=EmailAddress",
                "password=Password", "facebookID=FacebookID", "twitterID=TwitterID", "googleID=GoogleID", "appleID=AppleID", "imageURL=ImageURL"),
        r("POST", "setFWUserTeam", "fwUsers", "set Team", "authUserUID=AuthUserUID", "leagueId=LeagueID")
                .in("teamID", "teams", "TeamID", "leagueId=League").counting("TeamUpdateCount"),
        r("GET",  "fwUser/{authUserId}/{leagueId}", "fwUsers", "one", "authUserId=AuthUserUID", "leagueId=LeagueID"),
        r("GET",  "fwTeamForUser/{authUserId}/{leagueId}", "fwTeams", "one", "leagueId=LeagueID")
                .in("TeamID", "fwUsers", "Team.TeamID", "authUserId=AuthUserUID"),
        // the dashboard's caption: the games that the weekly picks screen lists, those the user picked, those not started
        r("GET",  "fwUserGamePickTotalsForCurrentWeek/{authUserId}/{leagueId}", "games",
                "totals TotalGames PicksMade PickTeamID UpcomingGames Status 1", "leagueId=League", "@Display-Week=Week")
                .taking("PickTeamID", "GameID", "fwGamePicks", "GameID", "authUserId=AuthUserUID"),
        r("GET",  "fwTeamsSeasonLeaders/{leagueId}", "fwTeams", "list", "leagueId=LeagueID"),
        r("GET",  "fwTeamsWeeklyLeaders/{leagueId}", "fwTeamsWeekly", "list", "leagueId=LeagueID"),
        r("GET",  "fwUsersSeasonLeaders/{leagueId}", "fwUsers", "list", "leagueId=LeagueID"),
        r("GET",  "fwUsersWeeklyLeaders/{leagueId}", "fwUsersWeekly", "list", "leagueId=LeagueID"),
        r("GET",  "fwTeamsSeasonTotals/{leagueId}", "fwTeams", "list", "leagueId=LeagueID", "teamIDList=TeamID"),
        r("GET",  "fwUserGamePick/{appUserUID}/{gameId}", "fwGamePicks", "one", "appUserUID=AuthUserUID", "gameId=GameID"),
        r("GET",  "fwUsersForTeam/{leagueId}/{teamId}", "fwUsers", "list", "leagueId=LeagueID", "teamId=Team.TeamID"),
        r("GET",  "fwUserWeeklyTotals/{authUserId}/{leagueId}", "fwWeeklyTotals", "list", "authUserId=AuthUserUID"),
        r("GET",  "fwUserCompletedGamePicks/{authUserId}/{leagueId}", "fwGamePicks", "list", "authUserId=AuthUserUID", "weekID=WeekID"),
        // the weekly picks: the league's games of the week the answer names (Display-Week), each with the user's pick of it
        r("GET",  "fwUserGamePicks/{authUserId}/{leagueId}", "games", "list", "leagueId=League", "@Display-Week=Week")
                .taking("PickTeamID", "GameID", "fwGamePicks", "GameID", "authUserId=AuthUserUID"),
        // the picks sent ({"gameID": pickTeamID}) become the user's picks; the answer lists the picked games that have
        // started (their picks stay as they were); a game the user has no pick record of gets one, with the game's fields
        // and its week as the pick's WeekID
        r("POST", "fwUserGamePicks/{authUserId}/{leagueId}", "fwGamePicks", "put GameID PickTeamID Status 1",
                "authUserId=AuthUserUID", "leagueId=LeagueID", "Week=WeekID").in("GameID", "games", "GameID"),
        r("POST", "updateAuthUser", "authUserUpdates", "add", "authUserUID=AuthUserUID", "userName=UserName", "imageURL=ImageURL"),
        r("POST", "updateAuthUserPassword", "authUserUpdates", "add", "authUserUID=AuthUserUID", "password=Password"),
        // the profile photo (FWEditProfileFragment): kept as a file, served at the address it answers, the user's ImageURL
        r("POST", "saveAuthUserImage/{authUserId}", "fwUsers", "file ImageURL", "authUserId=AuthUserUID"),
        r("GET",  "files/{id}", "_files", "body", "id=ID"),
        // picks, trivia, arcade, podcasts: ToutService, PicksService (same paths in WebService), TriviaService,
        // GamesService.getGamezopGames, PodcastService
        r("GET",  "touts", "touts", "list"),
        r("GET",  "tout/{toutId}", "touts", "one", "toutId=ToutID"),
        r("GET",  "hasActivePickPackages/{toutId}", "touts", "value HasActivePickPackages", "toutId=ToutID"),
        r("GET",  "picksForTout/{toutID}", "toutPicks", "list", "toutID=ToutID", "leagueID=League"),
        r("GET",  "toutPicksForGame/{gameId}", "toutPicks", "list", "gameId=GameID"),
        // the picks the user unlocked: free (freePicks), with credits (toutPickCredits), on Play (playPickPurchases)
        r("GET",  "purchasedPicks/{appId}/{userUId}", "activatedPicks", "list")
                .in("ToutPickID", "freePicks|toutPickCredits|playPickPurchases", "ToutPickID", "userUId=UserUID"),
        // the picks of the tout and league of the packages the user bought (pickPackagePurchases' UserKey is the user's UID)
        r("GET",  "picksInActivePackages/{appId}/{userUId}", "activatedPicks", "list")
                .in("ToutID+League", "pickPackagePurchases", "ToutID+League", "userUId=UserKey"),
        // credits: the grants (a record without UserUID is every user's) less what the user's picks bought with credits cost
        r("GET",  "toutPickCredits/{userUId}", "toutPickCredits", "sum Credits", "userUId=UserUID"),
        r("POST", "activateFreePick/{appId}/{userUId}/{toutID}", "freePicks", "add", "toutID=ToutPickID", "userUId=UserUID")
                .in("ToutPickID", "activatedPicks", "ToutPickID"),
        r("POST", "purchasePickUsingCredits/{appId}/{userUId}/{toutID}", "toutPickCredits", "add", "toutID=ToutPickID", "userUId=UserUID")
                .in("ToutPickID", "activatedPicks", "ToutPickID").charge("Credits", "ProductID"),
        r("GET",  "currentGameDate", "currentGameDate", "value Date"),
        r("GET",  "toutPickPackages/{toutID}", "toutPickPackages", "list", "toutID=ToutID", "leagueID=League"),
        r("GET",  "toutPickPackagesPromoText/{toutId}", "toutPackagePromos", "list", "toutId=ToutID"),
        r("GET",  "toutPickCountsTodayTomorrow/{toutId}", "toutPickCounts", "list", "toutId=ToutID"),
        // the listed leagues' games of the current game date, started or not (Game-Date from _headers)
        r("GET",  "startedUpcomingGameCountsToday/{leagueIDList}", "games", "split Status 1", "leagueIDList=League")
                .in("DisplayDateStr", "currentGameDate", "Date"),
        // a package or a single pick bought on Google Play: kept as sent, with the package's fields, its last day and a new
        // activation code (PicksPackagesActivity), or the unlocked pick (PicksActivity)
        r("POST", "completePickPackagePurchaseAndroid/{appId}/{userUId}/{toutPickPackageID}", "pickPackagePurchases", "add",
                "toutPickPackageID=PackageID", "startDate=StartDateStr", "userUId=UserKey").in("PackageID", "toutPickPackages", "PackageID")
                .lasting("StartDateStr", "Duration", "EndDateStr").numbered("ActivationCode"),
        r("POST", "completeTipPurchaseAndroid/{appId}/{userUId}/{toutPickId}", "playPickPurchases", "add", "toutPickId=ToutPickID",
                "userUId=UserUID")
                .in("ToutPickID", "activatedPicks", "ToutPickID"),
        // the user key the app shows is the first 8 characters of the buyer's UID
        r("POST", "activatePickPackagePurchase", "pickPackagePurchases", "one", "activationCode=ActivationCode", "userKey=^UserKey"),
        r("GET",  "toutPicksHistory/{toutID}", "pickHistory", "list", "toutID=ToutID", "leagueID=League", "beforeDate=BeforeDate"),
        r("POST", "updateToutPickNotification", "toutPickNotifications", "add"),
        r("POST", "deleteToutPickNotification", "toutPickNotifications", "remove"),
        r("GET",  "randomJeopardyTriviaQuestion", "triviaQuestions", "random"),
        r("GET",  "gamezopGames", "gamezopGames", "list"),
        r("GET",  "podcastEpisodes", "podcastEpisodes", "list"),
        r("GET",  "latestPodcastEpisode", "podcastEpisodes", "one"),
        // games (game screen): the box score and team stats (GamesService), hockey scoring plays, the player card (PlayersService)
        r("GET",  "basketballGameStats/{gameId}", "basketballGameStats", "one", "gameId=GameID"),
        // boxscore: the other sports' box scores (GameStatsFragment through GamesService)
        r("GET",  "baseballGameStats/{gameId}", "baseballGameStats", "one", "gameId=GameID"),
        r("GET",  "footballGameStats/{gameId}", "footballGameStats", "one", "gameId=GameID"),
        r("GET",  "hockeyGameStats/{gameId}", "hockeyGameStats", "one", "gameId=GameID"),
        r("GET",  "basketballGameTeamStats/{gameId}", "basketballGameTeamStats", "one", "gameId=GameID"),
        r("GET",  "hockeyScoringPenaltyShootoutPlays/{gameId}", "hockeyScoringPenaltyShootoutPlays", "one", "gameId=GameID"),
        r("GET",  "player/{playerId}", "players", "one", "playerId=PlayerID"),
        // games (game screen): plays and drives (plays ViewModel on WebService), soccer match events (GamesService)
        r("GET",  "gameDrives/{gameId}", "gameDrives", "list", "gameId=GameID"),
        r("GET",  "gamePeriodPlays/{gameId}", "gameDrives", "list", "gameId=GameID"),
        r("GET",  "soccerGamePlaysSubstitutions/{gameId}", "soccerGamePlaysSubstitutions", "one", "gameId=GameID"),
        // soccer (game screen): the match stats and lineups tabs (MatchStatsFragment, MatchLineupsFragment on GamesService)
        r("GET",  "soccerGameTeamStats/{gameId}", "soccerGameTeamStats", "one", "gameId=GameID"),
        r("GET",  "soccerGameLineups/{gameId}", "soccerGameLineups", "one", "gameId=GameID"),
        // pre-game: a baseball game's starting lineups (LineupActivity, from the pre-game "Lineups" button; GamesService)
        r("GET",  "baseballGameLineups/{gameId}", "baseballGameLineups", "one", "gameId=GameID"),
        // games: Inside Edge reasons counts (InsideEdgeReasonsViewModel on WebService), per team of a week or date
        r("GET",  "insideEdgeReasonsCountsForWeek/{league}/{defaultSeason}/{week}", "insideEdgeReasonsCounts", "list", "league=League", "week=Week"),
        r("GET",  "insideEdgeReasonsCountsForDate/{league}/{defaultSeason}/{date}", "insideEdgeReasonsCounts", "list", "league=League", "date=DateStr"),
        // pre-game: the Inside Edge box's screen (InsideEdgeReasonsFragment on GamesService), the game's two teams
        r("GET",  "insideEdgeReasonsCountsForGame/{gameID}", "insideEdgeReasonsCounts", "list", "gameID=ReasonsGameID"),
        // settings and widget: the ad-free purchase confirmation (PicksService); Wear's starting pitchers (GamesService)
        r("POST", "completeProductPurchaseAndroid/{appId}/{userUId}", "productPurchases", "add"),
        r("GET",  "startingPitchers/{gameId}", "startingPitchers", "one", "gameId=GameID"),
        // pregame: the pre-game details of a scheduled game (PreGameDetailsFragment through GameActivityViewModel on WebService);
        // season team stats answer the records of the teams listed ("away,home", in that order; also the team page's stats
        // tab, one team), Total-Teams from _headers
        r("GET",  "gameOdds/{gameId}", "gameOdds", "one", "gameId=GameID"),
        r("GET",  "insideEdgeReasonsCounts/{gameID}", "gameInsideEdgeReasonsCounts", "list", "gameID=GameID"),
        r("GET",  "baseballSeasonTeamStats/{teamIDStr}", "baseballSeasonTeamStats", "list", "teamIDStr=TeamID"),
        r("GET",  "basketballSeasonTeamStats/{teamIDStr}", "basketballSeasonTeamStats", "list", "teamIDStr=TeamID"),
        r("GET",  "hockeySeasonTeamStats/{teamIDStr}", "hockeySeasonTeamStats", "list", "teamIDStr=TeamID"),
        r("GET",  "lineupAvailable/{gameId}", "lineupAvailable", "value Available", "gameId=GameID"),
        // teams: Teams tab (TeamsPageViewModel on WebService; same paths in TeamsService) and the team page
        // (modules.team view models through sportslib TeamRepository / EventRepository; TeamScheduleFragment,
        // TeamRosterFragment, NewsPageViewModel through TeamsService); per-team collections hold records with "TeamID"
        r("GET",  "teams/{leagueId}", "teams", "list", "leagueId=League"),
        r("GET",  "teams/{leagueId}/{conferenceId}", "teams", "list", "leagueId=League", "conferenceId=ConferenceID"),
        r("GET",  "favoriteTeams/{appUserUID}", "teams", "list").in("TeamID", "favoriteTeams", "teamID", "appUserUID=appUserUID"),
        r("POST", "addFavoriteTeam", "favoriteTeams", "add"),
        r("POST", "deleteFavoriteTeam", "favoriteTeams", "remove"),
        r("GET",  "team/{teamId}", "teams", "one", "teamId=TeamID"),
        r("GET",  "teamGames/{teamId}", "games", "list", "teamId=HomeTeamID|AwayTeamID"),
        // [the game under way, or else the last one played; the next one not started (Status 1)]
        r("GET",  "prevNextGamesForTeam/{teamId}", "games", "around DisplayDateStr Status 1", "teamId=HomeTeamID|AwayTeamID"),
        // the latest finished games (statuses in "finishedStatuses")
        r("GET",  "team/{teamId}/recentGames", "games", "latest DisplayDateStr", "teamId=HomeTeamID|AwayTeamID", "count=#")
                .in("Status", "finishedStatuses", "Status"),
        r("GET",  "team/{teamId}/insideEdgeNotes", "insideEdgeNotes", "value Notes", "teamId=TeamID"),
        r("GET",  "teamNews/{leagueId}/{teamId}", "teamNews", "list", "teamId=TeamID"),
        r("GET",  "teamNewsSources/{leagueId}/{teamId}", "teamNewsSources", "list", "leagueId=League", "teamId=TeamID"),
        r("GET",  "teamRoster/{leagueId}/{teamId}", "teamRoster", "list", "teamId=TeamID"),
        r("GET",  "soccerTeamRoster/{leagueId}/{teamId}", "teamRoster", "list", "teamId=TeamID"),
        r("GET",  "videoitemsforteam/{teamId}", "teamVideos", "list", "teamId=TeamID"),
        r("GET",  "team/{teamId}/playerInjuries", "playerInjuries", "list", "teamId=TeamID"),
        r("GET",  "team/{teamId}/positionPlayers", "positionPlayers", "list", "teamId=TeamID"),
        r("GET",  "footballSeasonTeamStats/{teamIDStr}", "footballSeasonTeamStats", "list", "teamIDStr=TeamID"),
        r("GET",  "footballSeasonStats/{teamId}", "footballSeasonStats", "one", "teamId=TeamID"),
        r("GET",  "baseballSeasonStats/{teamId}", "baseballSeasonStats", "one", "teamId=TeamID"),
        r("GET",  "basketballSeasonStats/{teamId}", "basketballSeasonStats", "list", "teamId=TeamID"),
        r("GET",  "hockeySeasonStats/{teamId}", "hockeySeasonStats", "one", "teamId=TeamID"),
        // players: rankings tab (LeagueService), tennis tournaments (LeagueService, GamesService)
        r("GET",  "combatPlayersByRank/{leagueId}/{rankingType}", "combatRankings", "list", "leagueId=League", "rankingType=RankingType"),
        // rankings: tennis and golf pages of count players ranked below belowRank
        r("GET",  "tennisPlayersByRank/{leagueId}", "tennisRankings", "list", "leagueId=League", "belowRank=>SinglesRank", "count=#"),
        r("GET",  "golfPlayersByRank/{leagueId}", "golfRankings", "list", "leagueId=League", "belowRank=>CupRank", "count=#"),
        r("GET",  "tennisTournaments/{leagueId}", "tennisTournaments", "list", "leagueId=League", "isUpcoming=IsUpcoming"),
        r("GET",  "tennisMatchesForTournament/{tournamentId}", "tennisMatches", "list", "tournamentId=TournamentID"),
        // tennis: tennis match screen (GamesService.getTennisMatch; WebService stats, head-to-head) and tennis player screen
        r("GET",  "tennisMatch/{matchId}", "tennisMatches", "one", "matchId=MatchID"),
        r("GET",  "tennisMatchStats/{matchId}", "tennisMatchStats", "one", "matchId=MatchID"),
        r("GET",  "tennisMatchesWithPlayers/{player1Id}", "tennisMatches", "list", "player1Id=Player1AID|Player2AID",
                "player2ID=Player1AID|Player2AID|0"), // player2ID 0: any opponent (the player screen's matches)
        // games: a tennis league's matches of a day (GamesRepository on GamesService, the home-screen widget); live-only
        // (the games tab's "Live games"): the statuses the app's tennis code takes for live, in "tennisLiveStatuses"
        r("GET",  "tennisMatches/{leagueId}", "tennisMatches", "list", "leagueId=League", "date=StartTimeStr")
                .in("Status", "tennisLiveStatuses", "Status", "liveOnly=liveOnly"),
        r("GET",  "tennisPlayer/{playerId}", "tennisPlayers", "one", "playerId=PlayerID"),
        // players: fight-odds tab (LeagueService.getCombatMatchOdds)
        r("GET",  "upcomingCombatMatchesOdds/{leagueId}", "fightOdds", "list", "leagueId=League"),
        // players: find players by name, a soccer player's card (PlayersService), player tracker's custom teams (TeamsService;
        // the sample ones are any user's) and a new one (PlayersService; answers its new TeamID)
        r("GET",  "playersByName/{leagueId}/{lastName}", "players", "list", "leagueId=League", "lastName=LastName"),
        r("GET",  "soccerPlayer/{playerId}", "players", "one", "playerId=PlayerID", "leagueID=League"),
        r("GET",  "customTeams/{appUserUID}", "customTeams", "list", "appUserUID=appUserUID")
                .total("TotalPlayers", "TeamID", "customTeamPlayers", "TeamID"),
        r("POST", "addCustomTeam", "customTeams", "add TeamID", "leagueID=League", "teamName=TeamName", "defaultTeam=DefaultTeam"),
        // players: the player tracker's team edits (PlayersService: players of a custom team, with the players' records;
        // rename, delete)
        r("GET",  "customTeamPlayerIDList/{teamId}", "customTeamPlayers", "values PlayerID", "teamId=TeamID"),
        r("POST", "addCustomTeamPlayer", "customTeamPlayers", "add", "customTeamID=TeamID", "playerID=PlayerID")
                .in("PlayerID", "players", "PlayerID"),
        r("POST", "deleteCustomTeamPlayers", "customTeamPlayers", "remove", "customTeamID=TeamID", "playerIDList=PlayerID"),
        r("GET",  "customTeamPlayers/{teamId}", "customTeamPlayers", "list", "teamId=TeamID"),
        r("POST", "updateCustomTeamName", "customTeams", "update TeamName", "customTeamID=TeamID", "teamName=TeamName"),
        r("POST", "deleteCustomTeam", "customTeams", "remove", "customTeamID=TeamID")
    );

    private static final String FAILURES = "_failures";
    private static final String HEADERS = "_headers";
    private static final String FILES = "_files";
    private static final Random RANDOM = new Random();
    private static final Pattern ID_LIST = Pattern.compile("-?[0-9]+(,-?[0-9]+)+");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?");
    private static final Pattern US_DATE = Pattern.compile("(\\d{1,2})[/-](\\d{1,2})[/-](\\d{4}|\\d{2})([ T].*)?");
    private static final Pattern TRAILING_NUMBER = Pattern.compile("[0-9]+$");
    private static final Pattern ISO_DATE = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})([ T].*)?");

    private final Map<String, JsonArray> data = new LinkedHashMap<>();
    private final Map<Route, JsonElement> lastRandom = new LinkedHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private SportsDataServer(Path dataFile, int port) throws IOException {
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(dataFile)) {
            try (Stream<Path> all = Files.list(dataFile)) {
                all.filter(f -> f.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(dataFile);
        }
        for (Path file : files) {
            try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) collection(e.getKey()).addAll(e.getValue().getAsJsonArray());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static SportsDataServer start(Path dataFile, int port) throws IOException {
        SportsDataServer s = new SportsDataServer(dataFile, port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Makes requests whose path starts with pathPrefix (method null = any) answer 500, until clearFailures(). */
    public synchronized void fail(String method, String pathPrefix) {
        JsonObject f = new JsonObject();
        if (method != null) f.addProperty("method", method);
        f.addProperty("path", pathPrefix);
        collection(FAILURES).add(f);
    }

    public synchronized void clearFailures() {
        data.remove(FAILURES);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: SportsDataServer <data.json> [port]");
            System.exit(2);
        }
        SportsDataServer s = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("SportsDataServer listening on " + s.baseUrl());
        System.out.flush();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String rawQuery = ex.getRequestURI().getRawQuery();
        Reply reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            Map<String, String> params = new LinkedHashMap<>(parseForm(rawQuery));
            JsonElement json = null;
            if (body.startsWith("{") || body.startsWith("[")) json = JsonParser.parseString(body);
            else if (!String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("octet-stream")) params.putAll(parseForm(body));
            synchronized (this) {
                reply = dispatch(method, rawPath, params, json, raw);
            }
        } catch (RuntimeException e) {
            reply = error(500, "server error: " + e);
        }
        byte[] out = reply.raw != null ? reply.raw : reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        synchronized (this) {
            for (JsonElement e : collection(HEADERS)) {
                JsonObject h = e.getAsJsonObject();
                boolean methodOk = !h.has("method") || h.get("method").getAsString().equalsIgnoreCase(method);
                if (methodOk && rawPath.startsWith(h.get("path").getAsString().replaceFirst("^/+", "")))
                    ex.getResponseHeaders().set(h.get("name").getAsString(), h.get("value").getAsString());
            }
        }
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        System.err.println(method + " /" + rawPath + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + reply.status);
    }

    private Reply dispatch(String method, String path, Map<String, String> params, JsonElement json, byte[] raw) {
        for (JsonElement e : collection(FAILURES)) {
            JsonObject f = e.getAsJsonObject();
            String fMethod = f.has("method") ? f.get("method").getAsString() : null;
            String fPath = f.get("path").getAsString().replaceFirst("^/+", "");
            if ((fMethod == null || fMethod.equalsIgnoreCase(method)) && path.startsWith(fPath)) {
                return error(f.has("status") ? f.get("status").getAsInt() : 500, "failure from " + FAILURES + ": " + fPath);
            }
        }
        String[] segments = path.split("/", -1);
        for (Route rt : ROUTES) {
            if (!rt.method.equals(method) || rt.pattern.length != segments.length) continue;
            Map<String, String> all = new LinkedHashMap<>(params);
            boolean ok = true;
            for (int i = 0; i < segments.length && ok; i++) {
                String seg = URLDecoder.decode(segments[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                String p = rt.pattern[i];
                if (p.startsWith("{") && p.endsWith("}")) all.put(p.substring(1, p.length() - 1), seg);
                else ok = p.equals(seg);
            }
            if (ok) return answer(rt, all, json, raw);
        }
        return error(404, "no route for " + method + " /" + path);
    }

    private Reply answer(Route rt, Map<String, String> params, JsonElement json, byte[] raw) {
        switch (rt.shape) {
            case "list":
            case "latest":
                return new Reply(200, listed(rt, params));
            case "values": {
                JsonArray out = new JsonArray();
                select(rt, params).forEach(e -> { if (e.getAsJsonObject().has(rt.shapeField)) out.add(e.getAsJsonObject().get(rt.shapeField)); });
                return new Reply(200, out);
            }
            case "sum": {
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement e : select(rt, params))
                    for (String v : values(e.getAsJsonObject(), rt.shapeField)) if (NUMBER.matcher(v).matches()) sum = sum.add(new BigDecimal(v));
                return new Reply(200, new JsonPrimitive(sum));
            }
            case "one":
            case "random": {
                JsonArray found = select(rt, params);
                if (rt.shape.equals("random") && found.size() > 1) found.remove(lastRandom.getOrDefault(rt, new JsonObject()));
                int i = rt.shape.equals("one") || found.size() == 0 ? 0 : RANDOM.nextInt(found.size());
                if (found.size() > 0) lastRandom.put(rt, found.get(i));
                return found.size() > 0 ? new Reply(200, found.get(i)) : error(404, "no " + rt.collection + " record matches");
            }
            case "around": {
                JsonObject before = null, after = null;
                List<JsonObject> found = new ArrayList<>();
                select(rt, params).forEach(e -> { if (!values(e.getAsJsonObject(), rt.shapeField).isEmpty()) found.add(e.getAsJsonObject()); });
                found.sort((a, b) -> compare(values(a, rt.shapeField).get(0), values(b, rt.shapeField).get(0)));
                for (JsonObject rec : found) {
                    if (!holds(rec, rt.shapeArgs[2], rt.shapeArgs[3])) before = rec;
                    else if (after == null) after = rec;
                }
                JsonArray out = new JsonArray();
                Stream.of(before, after).filter(java.util.Objects::nonNull).forEach(out::add);
                return new Reply(200, out);
            }
            case "file": {
                JsonObject file = new JsonObject();
                file.addProperty("ID", collection(FILES).size() + 1);
                file.addProperty("Body", Base64.getEncoder().encodeToString(raw));
                collection(FILES).add(file);
                JsonPrimitive address = new JsonPrimitive(baseUrl() + "files/" + file.get("ID"));
                select(rt, params).forEach(e -> e.getAsJsonObject().add(rt.shapeField, address));
                return new Reply(200, address);
            }
            case "set": {
                JsonObject to = null;
                for (JsonElement e : collection(rt.joinCollection))
                    if (to == null && matches(e.getAsJsonObject(), rt.joinMatch, params) >= 0
                            && matches(e.getAsJsonObject(), Map.of(rt.joinMyField, rt.joinTheirField), params) > 0) to = e.getAsJsonObject();
                if (to == null) return error(404, "no " + rt.joinCollection + " record matches");
                for (JsonElement e : collection(rt.collection)) {
                    if (matches(e.getAsJsonObject(), rt.match, params) <= 0) continue;
                    e.getAsJsonObject().add(rt.shapeField, to.deepCopy());
                    if (rt.counting != null) e.getAsJsonObject().addProperty(rt.counting,
                            (e.getAsJsonObject().has(rt.counting) ? e.getAsJsonObject().get(rt.counting).getAsInt() : 0) + 1);
                }
                return new Reply(200, to);
            }
            case "update": {
                Map<String, String> fields = new LinkedHashMap<>();
                String to = null;
                for (String k : params.keySet()) {
                    String f = rt.match.getOrDefault(k, k);
                    if (f.equals(rt.shapeField)) to = params.get(k);
                    else fields.put(k, f);
                }
                JsonArray changed = new JsonArray();
                for (JsonElement e : collection(rt.collection))
                    if (to != null && matches(e.getAsJsonObject(), fields, params) > 0) {
                        e.getAsJsonObject().add(rt.shapeField, primitive(to));
                        changed.add(e);
                    }
                return new Reply(200, changed);
            }
            case "put": {
                JsonArray started = new JsonArray();
                Predicate<JsonObject> notStarted = rec -> holds(rec, rt.shapeArgs[3], rt.shapeArgs[4]);
                for (Map.Entry<String, JsonElement> m : json != null && json.isJsonObject() ? json.getAsJsonObject().entrySet()
                        : new JsonObject().entrySet()) {
                    List<JsonObject> recs = new ArrayList<>();
                    for (JsonElement e : collection(rt.collection))
                        if (matches(e.getAsJsonObject(), rt.match, params) >= 0 && holds(e.getAsJsonObject(), rt.shapeField, m.getKey()))
                            recs.add(e.getAsJsonObject());
                    if (recs.isEmpty()) {
                        JsonObject rec = new JsonObject();
                        params.forEach((k, v) -> rec.add(rt.match.getOrDefault(k, k), primitive(v)));
                        rec.add(rt.shapeField, primitive(m.getKey()));
                        complete(rt, rec);
                        recs.add(rec);
                        if (notStarted.test(rec)) collection(rt.collection).add(rec);
                    }
                    for (JsonObject rec : recs) {
                        if (notStarted.test(rec)) rec.add(rt.shapeValue, m.getValue());
                        else if (!started.contains(primitive(m.getKey()))) started.add(primitive(m.getKey()));
                    }
                }
                return new Reply(200, started);
            }
            case "body": {
                JsonArray found = select(rt, params);
                return found.size() > 0 ? new Reply(Base64.getDecoder().decode(found.get(0).getAsJsonObject().get("Body").getAsString()))
                        : error(404, "no " + rt.collection + " record matches");
            }
            case "value": {
                JsonArray found = select(rt, params);
                JsonElement v = found.size() > 0 ? found.get(0).getAsJsonObject().get(rt.shapeField) : null;
                return v != null ? new Reply(200, v) : error(404, "no " + rt.collection + " record matches");
            }
            case "count": {
                TreeMap<String, Integer> counts = new TreeMap<>();
                for (JsonElement e : select(rt, params)) {
                    JsonElement v = e.getAsJsonObject().get(rt.shapeField);
                    if (v == null || !v.isJsonPrimitive()) continue;
                    String day = day(v.getAsString());
                    counts.merge(day != null ? day : v.getAsString(), 1, Integer::sum);
                }
                JsonArray out = new JsonArray();
                for (Map.Entry<String, Integer> c : counts.entrySet()) {
                    Matcher m = ISO_DATE.matcher(c.getKey());
                    JsonObject kv = new JsonObject();
                    kv.addProperty("Key", m.matches() ? m.group(2) + "/" + m.group(3) + "/" + m.group(1) : c.getKey());
                    kv.addProperty("Value", c.getValue());
                    out.add(kv);
                }
                return new Reply(200, out);
            }
            case "add": {
                List<JsonObject> bodies = new ArrayList<>();
                if (json != null && json.isJsonArray()) json.getAsJsonArray().forEach(e -> bodies.add(e.getAsJsonObject()));
                else bodies.add(json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                JsonArray added = new JsonArray();
                for (JsonObject b : bodies) {
                    JsonObject rec = new JsonObject();
                    params.forEach((k, v) -> rec.add(rt.match.getOrDefault(k, k), primitive(v)));
                    b.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
                    String id = rt.shapeField != null ? rt.shapeField : rt.numbered;
                    if (id != null && !rec.has(id)) {
                        BigDecimal most = BigDecimal.ZERO;
                        for (JsonElement e : collection(rt.collection))
                            for (String v : values(e.getAsJsonObject(), id)) if (NUMBER.matcher(v).matches()) most = most.max(new BigDecimal(v));
                        rec.addProperty(id, most.add(BigDecimal.ONE));
                    }
                    complete(rt, rec);
                    Matcher price = rt.charge == null || !rec.has(rt.charge[1]) ? null : TRAILING_NUMBER.matcher(rec.get(rt.charge[1]).getAsString());
                    if (price != null && price.find()) rec.addProperty(rt.charge[0], new BigDecimal(price.group()).negate());
                    if (rt.lasting != null) rec.addProperty(rt.lasting[2], LocalDate.parse(day(rec.get(rt.lasting[0]).getAsString()))
                            .plusDays(rec.get(rt.lasting[1]).getAsLong() - 1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
                    collection(rt.collection).add(rec);
                    added.add(rt.shapeField != null ? rec.get(rt.shapeField) : rec);
                }
                return new Reply(200, added.size() == 1 ? added.get(0) : added);
            }
            case "totals": {
                JsonArray found = listed(rt, params);
                JsonObject out = new JsonObject();
                out.addProperty(rt.shapeArgs[1], found.size());
                out.addProperty(rt.shapeArgs[2], found.asList().stream().filter(e -> values(e.getAsJsonObject(), rt.shapeArgs[3])
                        .stream().anyMatch(v -> !v.isEmpty() && !v.equals("0"))).count());
                out.addProperty(rt.shapeArgs[4], found.asList().stream().filter(e -> holds(e.getAsJsonObject(), rt.shapeArgs[5], rt.shapeArgs[6])).count());
                return new Reply(200, out);
            }
            case "split": {
                JsonArray found = select(rt, params);
                int upcoming = 0;
                for (JsonElement e : found) if (holds(e.getAsJsonObject(), rt.shapeField, rt.shapeValue)) upcoming++;
                JsonArray out = new JsonArray();
                for (String key : new String[]{"started", "upcoming"}) {
                    JsonObject kv = new JsonObject();
                    kv.addProperty("Key", key);
                    kv.addProperty("Value", key.equals("started") ? found.size() - upcoming : upcoming);
                    out.add(kv);
                }
                return new Reply(200, out);
            }
            case "remove": {
                Map<String, String> fields = new LinkedHashMap<>();
                Map<String, String> values = new LinkedHashMap<>(params);
                params.keySet().forEach(k -> fields.put(k, rt.match.getOrDefault(k, k)));
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> {
                        fields.put(e.getKey(), e.getKey());
                        values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    });
                }
                JsonArray removed = new JsonArray();
                for (Iterator<JsonElement> it = collection(rt.collection).iterator(); it.hasNext(); ) {
                    JsonObject rec = it.next().getAsJsonObject();
                    if (matches(rec, fields, values) > 0) {
                        removed.add(rec);
                        it.remove();
                    }
                }
                return new Reply(200, removed);
            }
            default:
                throw new IllegalStateException("unknown shape " + rt.shape);
        }
    }

    /** The matching records as a list answers them: with the F of .total and of .taking (answered, not stored). */
    private JsonArray listed(Route rt, Map<String, String> params) {
        JsonArray found = select(rt, params);
        if (rt.total == null && rt.taking == null) return found;
        JsonArray out = new JsonArray();
        for (JsonElement e : found) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            if (rt.total != null) rec.addProperty(rt.total[0], collection(rt.total[2]).asList().stream()
                    .filter(o -> related(rec, rt.total[1], o.getAsJsonObject(), rt.total[3])).count());
            if (rt.taking != null) collection(rt.taking[2]).asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(o -> o.has(rt.taking[0]) && matches(o, rt.takingMatch, params) >= 0
                            && related(rec, rt.taking[1], o, rt.taking[3]))
                    .findFirst().ifPresent(o -> rec.add(rt.taking[0], o.get(rt.taking[0])));
            out.add(rec);
        }
        return out;
    }

    /** Gives the record the fields it lacks (renamed by the route's pairs) from the first record of the .in collection
     *  whose theirField equals its myField. */
    private void complete(Route rt, JsonObject rec) {
        for (JsonElement e : rt.joinCollection == null ? new JsonArray() : collection(rt.joinCollection)) {
            JsonObject other = e.getAsJsonObject();
            if (!related(rec, rt.joinMyField, other, rt.joinTheirField)) continue;
            other.entrySet().forEach(f -> {
                String name = rt.match.getOrDefault(f.getKey(), f.getKey());
                if (!rec.has(name)) rec.add(name, f.getValue());
            });
            break;
        }
    }

    // ---- matching ----

    private JsonArray select(Route rt, Map<String, String> params) {
        params = new LinkedHashMap<>(params);
        params.putIfAbsent("today", today());
        for (JsonElement e : collection(HEADERS))
            params.putIfAbsent("@" + e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("value").getAsString());
        Set<String> keys = null;
        if (rt.joinCollection != null && (rt.joinMatch.isEmpty() || rt.joinMatch.keySet().stream().anyMatch(params::containsKey))) {
            keys = new HashSet<>();
            for (String c : rt.joinCollection.split("\\|"))
                for (JsonElement e : collection(c)) {
                    JsonObject other = e.getAsJsonObject();
                    if (matches(other, rt.joinMatch, params) >= 0) keys.addAll(values(other, rt.joinTheirField));
                }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : collection(rt.collection)) {
            JsonObject rec = e.getAsJsonObject();
            if (matches(rec, rt.match, params) < 0) continue;
            if (keys != null) {
                boolean hit = false;
                for (String v : values(rec, rt.joinMyField)) hit |= keys.contains(v);
                if (hit == rt.joinNegate) continue;
            }
            found.add(rec);
        }
        for (Map.Entry<String, String> m : rt.match.entrySet()) {
            String want = params.get(m.getKey());
            if (want == null || !ID_LIST.matcher(want).matches()) continue;
            List<String> ids = List.of(want.split(","));
            found.sort(Comparator.comparingInt(rec -> values(rec, m.getValue()).stream().mapToInt(ids::indexOf).filter(i -> i >= 0).min().orElse(ids.size())));
        }
        if (rt.shape.equals("latest"))
            found.sort(Comparator.comparing((JsonObject rec) -> values(rec, rt.shapeField).stream().findFirst().orElse(""), SportsDataServer::compare).reversed());
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        for (Map.Entry<String, String> m : rt.match.entrySet()) {
            String most = "#".equals(m.getValue()) ? params.get(m.getKey()) : null;
            if (most != null) while (out.size() > Integer.parseInt(most)) out.remove(out.size() - 1);
        }
        return out;
    }

    /** -1 if a sent value differs from a field the record has, else the number of fields compared. */
    private static int matches(JsonObject rec, Map<String, String> paramToField, Map<String, String> params) {
        int compared = 0;
        for (Map.Entry<String, String> m : paramToField.entrySet()) {
            String want = params.get(m.getKey());
            if (want == null) continue;
            int side = m.getValue().startsWith(">") ? 1 : m.getValue().startsWith("<") ? -1 : 0;
            boolean prefix = m.getValue().startsWith("^");
            List<String> have = values(rec, side != 0 || prefix ? m.getValue().substring(1) : m.getValue());
            if (have.isEmpty()) continue;
            List<String> wants = ID_LIST.matcher(want).matches() ? List.of(want.split(",")) : List.of(canon(want));
            if (prefix ? have.stream().noneMatch(h -> h.startsWith(canon(want)))
                    : side != 0 ? have.stream().noneMatch(h -> Integer.signum(compare(h, canon(want))) == side)
                          : have.stream().noneMatch(wants::contains)) return -1;
            compared++;
        }
        return compared;
    }

    /** Whether the other record's theirField equals the record's myField (on one of their values): .in, .total, .taking. */
    private static boolean related(JsonObject rec, String myField, JsonObject other, String theirField) {
        return values(other, theirField).stream().anyMatch(values(rec, myField)::contains);
    }

    /** Whether one of the record's values of the fields "A|B" is the value (a game's Status 1: not started yet). */
    private static boolean holds(JsonObject rec, String fields, String value) {
        return values(rec, fields).contains(canon(value));
    }

    /** Canonical values of the record's fields "A|B" (array fields give all their elements; a number is itself). */
    private static List<String> values(JsonObject rec, String fields) {
        List<String> out = new ArrayList<>();
        for (String f : fields.split("\\|")) {
            if (f.contains("+")) { // one value of the parts' first values, e.g. "ToutID+League"
                List<String> key = new ArrayList<>();
                for (String part : f.split("\\+")) key.addAll(values(rec, part).stream().limit(1).toList());
                if (key.size() == f.split("\\+").length) out.add(String.join("+", key));
                continue;
            }
            if (NUMBER.matcher(f).matches()) out.add(canon(f));
            JsonElement v = rec;
            for (String part : f.split("\\.")) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(part) : null;
            if (v == null || v.isJsonNull()) continue;
            for (JsonElement x : v.isJsonArray() ? v.getAsJsonArray() : List.of(v)) {
                if (x.isJsonPrimitive()) out.add(canon(x.getAsString()));
            }
        }
        return out;
    }

    /** Canonical values in order: as numbers when both are, else as text (days are yyyy-MM-dd). */
    private static int compare(String a, String b) {
        return NUMBER.matcher(a).matches() && NUMBER.matcher(b).matches() ? new BigDecimal(a).compareTo(new BigDecimal(b)) : a.compareTo(b);
    }

    /** Today as yyyy-MM-dd, by the app's clock (Joda's, which a test in this JVM may fix). */
    private static String today() {
        return LocalDate.ofInstant(Instant.ofEpochMilli(DateTimeUtils.currentTimeMillis()), ZoneId.systemDefault()).toString();
    }

    private static String canon(String s) {
        s = s.trim();
        if (NUMBER.matcher(s).matches()) return new BigDecimal(s).stripTrailingZeros().toPlainString();
        String day = day(s);
        return day != null ? day : s.toLowerCase();
    }

    /** yyyy-MM-dd for M/d/yyyy, M/d/yy, M-d-yy or yyyy-MM-dd (any time part dropped), else null. */
    private static String day(String s) {
        Matcher iso = ISO_DATE.matcher(s);
        if (iso.matches()) return iso.group(1) + "-" + iso.group(2) + "-" + iso.group(3);
        Matcher us = US_DATE.matcher(s);
        if (!us.matches()) return null;
        int year = Integer.parseInt(us.group(3));
        return String.format("%04d-%02d-%02d", year < 100 ? 2000 + year : year,
                Integer.parseInt(us.group(1)), Integer.parseInt(us.group(2)));
    }

    // ---- helpers ----

    private JsonArray collection(String name) {
        return data.computeIfAbsent(name, k -> new JsonArray());
    }

    private static JsonPrimitive primitive(String v) {
        return NUMBER.matcher(v).matches() ? new JsonPrimitive(new BigDecimal(v)) : new JsonPrimitive(v);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return new Reply(status, o);
    }

    private static Route r(String method, String path, String collection, String shape, String... match) {
        return new Route(method, path, collection, shape, pairs(match));
    }

    private static Map<String, String> pairs(String... match) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String p : match) m.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
        return m;
    }

    private static final class Reply {
        final int status;
        final JsonElement body;
        final byte[] raw;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
            this.raw = null;
        }

        Reply(byte[] raw) {
            this.status = 200;
            this.body = null;
            this.raw = raw;
        }
    }

    private static final class Route {
        final String method, collection, shape, shapeField, shapeValue;
        final String[] pattern, shapeArgs;
        final Map<String, String> match;
        String joinMyField, joinCollection, joinTheirField;
        String[] lasting, total, charge, taking;
        String counting, numbered;
        Map<String, String> joinMatch, takingMatch;
        boolean joinNegate;

        Route(String method, String path, String collection, String shape, Map<String, String> match) {
            this.method = method;
            this.pattern = path.split("/", -1);
            this.collection = collection;
            String[] s = shape.split(" ");
            this.shape = s[0];
            this.shapeField = s.length > 1 ? s[1] : null;
            this.shapeValue = s.length > 2 ? s[2] : null;
            this.shapeArgs = s;
            this.match = match;
        }

        Route in(String myField, String collection, String theirField, String... match) {
            joinMyField = myField;
            joinCollection = collection;
            joinTheirField = theirField;
            joinMatch = pairs(match);
            return this;
        }

        Route lasting(String startField, String daysField, String endField) {
            lasting = new String[]{startField, daysField, endField};
            return this;
        }

        Route total(String field, String myField, String collection, String theirField) {
            total = new String[]{field, myField, collection, theirField};
            return this;
        }

        Route taking(String field, String myField, String collection, String theirField, String... match) {
            taking = new String[]{field, myField, collection, theirField};
            takingMatch = pairs(match);
            return this;
        }

        Route counting(String field) {
            counting = field;
            return this;
        }

        Route numbered(String field) {
            numbered = field;
            return this;
        }

        Route charge(String field, String priceField) {
            charge = new String[]{field, priceField};
            return this;
        }

        Route notIn(String myField, String collection, String theirField, String... match) {
            joinNegate = true;
            return in(myField, collection, theirField, match);
        }
    }
}
