/*
 * Builds the ordered lists of stat categories offered as leader boards for a league, split into
 * team and player lists, and maps a chosen category back to a string resource ID for its heading.
 * getStatTypesFor asks League.sportIDFromID for the sport only to catch sport 5, which gets a
 * fixed soccer pair; every other list is chosen by the raw league ID. getStatLeadersTitle switches
 * on the sport ID instead and turns statTypeID into a value of that sport's enum through its from
 * function. The two methods therefore key on different numbers: football lists come from leagues 2
 * and 3 and basketball lists from leagues 4 and 5, while football titles sit under sport 2 and
 * basketball titles under sport 3. Neither method keeps state, so they can be called in any order.
 */
package dalvilin.sportsdata.data

import dalvilin.sportsdata.R
import dalvilin.sportsdata.model.League

/**
 * Common supertype for the per-sport stat enums (baseball, football, basketball, hockey, soccer),
 * so one list can carry categories from any sport.
 */
interface LeaderStatType {
    /**
     * Integer key that every implementing stat type exposes; getStatLeadersTitle takes a plain Int
     * statTypeID and converts it back to an enum value through each sport's from.
     */
    val id: Int

    /**
     * Holds only functions and no fields, so nothing is cached between calls and results depend
     * only on the arguments.
     */
    companion object {
        /**
         * Returns the categories in the exact order they are added below, so reordering the add
         * calls changes the order callers receive. A league ID that no branch matches gets an
         * empty list, not null, so callers must handle zero entries.
         */
        fun getStatTypesFor(leagueId: Int, isTeam: Boolean): List<LeaderStatType> {
            // A new list is created on every call, so a caller that edits its result cannot change
            // what a later call returns.
            val statTypes: MutableList<LeaderStatType> = mutableListOf()
            // The sport ID is used only for the soccer test just below; every other branch in this
            // method switches on leagueId itself.
            val sportId = League.sportIDFromID(leagueId)
            // The soccer test runs before isTeam is checked, so any league whose sport ID is 5
            // gets goals and assists for both team and player lists. It also runs before the
            // league switches, so it takes precedence over any league number those switches
            // handle.
            if (sportId == 5) {
                statTypes.add(SoccerStatType.SOCCER_STAT_GOALS)
                statTypes.add(SoccerStatType.SOCCER_STAT_ASSISTS)
            } else if (isTeam) {
                // Team lists, keyed by league ID. The categories mix offensive totals with
                // "allowed" or against categories, so one list covers both attack and defence.
                when (leagueId) {
                    // League 1 team list: 8 baseball categories. Batting categories come first,
                    // then earned run average and WHIP.
                    1 -> {
                        statTypes.add(BaseballStatType.BASEBALL_STAT_RUNSSCORED)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_HOMERUNS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_BATTINGAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_ONBASEPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SLUGGINGPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_STOLENBASES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_WHIP)
                    }
                    // Leagues 2 and 3 share the same 11 football team categories. Only league 2
                    // has a player list further down, so a player request for league 3 returns an
                    // empty list.
                    2, 3 -> {
                        statTypes.add(FootballStatType.FOOTBALL_STAT_POINTSSCORED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TOTALYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_POINTSALLOWED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TOTALYARDSALLOWED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGYARDSALLOWED)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGYARDSALLOWED)
                    }
                    // League 4 team list: 10 basketball categories, including points allowed.
                    4 -> {
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_REBOUNDS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_ASSISTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_TURNOVERS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_STEALS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_BLOCKS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTSALLOWED)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FREETHROWPCT)
                    }
                    // League 5 team list: the same basketball categories as league 4 in the same
                    // order, minus BASKETBALL_STAT_POINTSALLOWED, giving 9 entries. Like league 3,
                    // league 5 has no player branch below.
                    5 -> {
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_REBOUNDS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_ASSISTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_TURNOVERS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_STEALS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_BLOCKS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FREETHROWPCT)
                    }
                    // League 6 team list: 8 hockey categories. Power play, shorthanded and faceoff
                    // categories precede goals against, shots allowed and penalty kill percentage.
                    6 -> {
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHOTSONGOAL)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_POWERPLAYPCT)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_FACEOFFPCT)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALSAGAINST)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHOTSALLOWED)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT)
                    }
                }
            } else {
                // Player lists, reached only when isTeam is false and the sport is not 5. Only
                // leagues 1, 2, 4 and 6 have entries, so leagues 3 and 5 and any unknown ID fall
                // through and return an empty list.
                when (leagueId) {
                    // League 1 player list: 19 baseball categories. Hitting categories come first,
                    // from batting average through slugging percentage, then pitching categories
                    // from wins through shutouts.
                    1 -> {
                        statTypes.add(BaseballStatType.BASEBALL_STAT_BATTINGAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_HOMERUNS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_RBI)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_RUNSSCORED)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_HITS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_DOUBLES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_TRIPLES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_STOLENBASES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_ONBASEPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SLUGGINGPCT)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_WINS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_LOSSES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SAVES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_STRIKEOUTS)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_WHIP)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_INNINGSPITCHED)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_COMPLETEGAMES)
                        statTypes.add(BaseballStatType.BASEBALL_STAT_SHUTOUTS)
                    }
                    // League 2 player list: 24 football categories, grouped in this order:
                    // passing, rushing, receiving, defence, field goals, punting.
                    2 -> {
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGTD)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PASSINGINT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_QBRATING)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGAVG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGTD)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RUSHINGLONG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEPTIONS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGYARDS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGAVG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGTD)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_RECEIVINGLONG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_TACKLES)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_SACKS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_INTERCEPTIONS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FIELDGOALS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FIELDGOALPCT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_FIELDGOALLONG)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PUNTS)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_AVGPUNT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_LONGPUNT)
                        statTypes.add(FootballStatType.FOOTBALL_STAT_PUNTSINSIDE20)
                    }
                    // League 4 player list: 9 basketball categories. The order differs from the
                    // team list, with steals and blocks ahead of turnovers, and points allowed is
                    // left out.
                    4 -> {
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_POINTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_REBOUNDS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_ASSISTS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_STEALS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_BLOCKS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_TURNOVERS)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT)
                        statTypes.add(BasketballStatType.BASKETBALL_STAT_FREETHROWPCT)
                    }
                    // League 6 player list: 13 hockey categories. Skater categories come first,
                    // then the goalie-style categories goals against, saves, wins and shutouts.
                    6 -> {
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_ASSISTS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_POINTS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHOTSONGOAL)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_PLUSMINUS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_HITS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_PENALTYMINUTES)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_GOALSAGAINST)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SAVES)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_WINS)
                        statTypes.add(HockeyStatType.HOCKEY_STAT_SHUTOUTS)
                    }
                }
            }

            // Returned as List, so callers see a read-only view of the list built above.
            return statTypes
        }

        /**
         * Returns a string resource ID for the heading of one leader category, or null when the
         * sport or the category is not mapped. isTeam changes the result only for baseball runs
         * scored and for hockey goals, shots on goal and goals against; every other category gets
         * the same title for teams and players.
         */
        fun getStatLeadersTitle(leagueId: Int, statTypeID: Int, isTeam: Boolean): Int? {
            // Starts as null and is assigned in at most one inner branch, so any path without a
            // match returns null.
            var categoryTitle: Int? = null
            // Switches on the sport ID, not the league ID as getStatTypesFor does; a sport ID
            // outside 1 to 5 matches no branch and leaves the result null. The branches are listed
            // as 1, 3, 4, 2, 5, but because each constant is distinct their order does not affect
            // the result.
            when (League.sportIDFromID(leagueId)) {
                // Sport 1 resolves statTypeID through BaseballStatType.from and maps more baseball
                // categories than either getStatTypesFor list offers, for example total bases and
                // pitch count.
                1 -> {
                    when (BaseballStatType.from(statTypeID)) {
                        BaseballStatType.BASEBALL_STAT_BATTINGAVG -> categoryTitle = R.string.stat_batting_avg
                        BaseballStatType.BASEBALL_STAT_HITS -> categoryTitle = R.string.stat_hits
                        BaseballStatType.BASEBALL_STAT_HOMERUNS -> categoryTitle = R.string.stat_home_runs
                        BaseballStatType.BASEBALL_STAT_RBI -> categoryTitle = R.string.stat_rbi
                        // Team leaders here are labelled per game. For example, with statTypeID
                        // resolving to BASEBALL_STAT_RUNSSCORED, isTeam true yields
                        // R.string.stat_runs_per_game and false yields R.string.stat_run_scored.
                        BaseballStatType.BASEBALL_STAT_RUNSSCORED -> categoryTitle = if (isTeam) R.string.stat_runs_per_game else R.string.stat_run_scored
                        BaseballStatType.BASEBALL_STAT_STOLENBASES -> categoryTitle = R.string.stat_stolen_bases
                        BaseballStatType.BASEBALL_STAT_DOUBLES -> categoryTitle = R.string.stat_doubles
                        BaseballStatType.BASEBALL_STAT_TRIPLES -> categoryTitle = R.string.stat_triples
                        BaseballStatType.BASEBALL_STAT_TOTALBASES -> categoryTitle = R.string.stat_total_bases
                        BaseballStatType.BASEBALL_STAT_SLUGGINGPCT -> categoryTitle = R.string.stat_slugging_pct
                        BaseballStatType.BASEBALL_STAT_ONBASEPCT -> categoryTitle = R.string.stat_on_base_pct
                        BaseballStatType.BASEBALL_STAT_WINS -> categoryTitle = R.string.stat_wins
                        BaseballStatType.BASEBALL_STAT_LOSSES -> categoryTitle = R.string.stat_losses
                        BaseballStatType.BASEBALL_STAT_EARNEDRUNAVG -> categoryTitle = R.string.stat_earned_run_avg
                        BaseballStatType.BASEBALL_STAT_STRIKEOUTS -> categoryTitle = R.string.stat_strikeouts
                        BaseballStatType.BASEBALL_STAT_SAVES -> categoryTitle = R.string.stat_saves
                        BaseballStatType.BASEBALL_STAT_COMPLETEGAMES -> categoryTitle = R.string.stat_complete_games
                        BaseballStatType.BASEBALL_STAT_SHUTOUTS -> categoryTitle = R.string.stat_shutouts
                        BaseballStatType.BASEBALL_STAT_INNINGSPITCHED -> categoryTitle = R.string.stat_innings_pitched
                        BaseballStatType.BASEBALL_STAT_HITSALLOWED -> categoryTitle = R.string.stat_hits_allowed
                        BaseballStatType.BASEBALL_STAT_RUNSALLOWED -> categoryTitle = R.string.stat_runs_allowed
                        BaseballStatType.BASEBALL_STAT_EARNEDRUNSALLOWED -> categoryTitle = R.string.stat_earned_runs_allowed
                        BaseballStatType.BASEBALL_STAT_WALKSALLOWED -> categoryTitle = R.string.stat_walks_allowed
                        BaseballStatType.BASEBALL_STAT_WHIP -> categoryTitle = R.string.stat_whip
                        BaseballStatType.BASEBALL_STAT_PITCHCOUNT -> categoryTitle = R.string.stat_pitch_count
                        else -> {
                        }
                    }
                }
                // Sport 3 is basketball here, even though basketball lists in getStatTypesFor are
                // chosen by league IDs 4 and 5. The same title mapping serves both leagues'
                // categories, including points allowed, which only the league 4 team list offers.
                3 -> {
                    when (BasketballStatType.from(statTypeID)) {
                        BasketballStatType.BASKETBALL_STAT_POINTS -> categoryTitle = R.string.stat_points
                        BasketballStatType.BASKETBALL_STAT_REBOUNDS -> categoryTitle = R.string.stat_rebounds
                        BasketballStatType.BASKETBALL_STAT_ASSISTS -> categoryTitle = R.string.stat_assists
                        BasketballStatType.BASKETBALL_STAT_STEALS -> categoryTitle = R.string.stat_steals
                        BasketballStatType.BASKETBALL_STAT_BLOCKS -> categoryTitle = R.string.stat_blocks
                        BasketballStatType.BASKETBALL_STAT_TURNOVERS -> categoryTitle = R.string.stat_turnovers
                        BasketballStatType.BASKETBALL_STAT_FIELDGOALPCT -> categoryTitle = R.string.stat_basketball_field_goal_pct
                        BasketballStatType.BASKETBALL_STAT_THREEPOINTERPCT -> categoryTitle = R.string.stat_three_point_pct
                        BasketballStatType.BASKETBALL_STAT_FREETHROWPCT -> categoryTitle = R.string.stat_free_throw_pct
                        BasketballStatType.BASKETBALL_STAT_POINTSALLOWED -> categoryTitle = R.string.stat_basketball_points_allowed
                        else -> {
                        }
                    }
                }
                // Sport 4 is hockey. Three of its categories switch to per-game titles for teams,
                // matching the team list's focus on rates.
                4 -> {
                    when (HockeyStatType.from(statTypeID)) {
                        // Example: a goals request with isTeam true gives
                        // R.string.stat_goals_per_game, and with isTeam false gives
                        // R.string.stat_goals.
                        HockeyStatType.HOCKEY_STAT_GOALS -> categoryTitle = if (isTeam) R.string.stat_goals_per_game else R.string.stat_goals
                        HockeyStatType.HOCKEY_STAT_ASSISTS -> categoryTitle = R.string.stat_hockey_assists
                        HockeyStatType.HOCKEY_STAT_POINTS -> categoryTitle = R.string.stat_hockey_points
                        // Same pattern as goals: team requests get R.string.stat_shots_per_game,
                        // player requests get R.string.stat_shots_on_goal.
                        HockeyStatType.HOCKEY_STAT_SHOTSONGOAL -> categoryTitle = if (isTeam) R.string.stat_shots_per_game else R.string.stat_shots_on_goal
                        HockeyStatType.HOCKEY_STAT_HITS -> categoryTitle = R.string.stat_hockey_hits
                        HockeyStatType.HOCKEY_STAT_PENALTYMINUTES -> categoryTitle = R.string.stat_penalty_minutes
                        // The saves category is given the save percentage title, not a count
                        // title, for both team and player requests.
                        HockeyStatType.HOCKEY_STAT_SAVES -> categoryTitle = R.string.stat_save_pct
                        // Team requests get R.string.stat_goals_allowed_per_game; player requests
                        // get R.string.stat_goals_against_avg, an average title rather than a
                        // total.
                        HockeyStatType.HOCKEY_STAT_GOALSAGAINST -> categoryTitle = if (isTeam) R.string.stat_goals_allowed_per_game else R.string.stat_goals_against_avg
                        HockeyStatType.HOCKEY_STAT_PLUSMINUS -> categoryTitle = R.string.stat_plus_minus
                        HockeyStatType.HOCKEY_STAT_POWERPLAYGOALS -> categoryTitle = R.string.stat_power_play_goals
                        HockeyStatType.HOCKEY_STAT_SHORTHANDEDGOALS -> categoryTitle = R.string.stat_short_handed_goals
                        HockeyStatType.HOCKEY_STAT_WINS -> categoryTitle = R.string.stat_hockey_wins
                        HockeyStatType.HOCKEY_STAT_SHUTOUTS -> categoryTitle = R.string.stat_hockey_shutouts
                        HockeyStatType.HOCKEY_STAT_SHOTSALLOWED -> categoryTitle = R.string.stat_shots_allowed_per_game
                        HockeyStatType.HOCKEY_STAT_POWERPLAYPCT -> categoryTitle = R.string.stat_power_play_pct
                        HockeyStatType.HOCKEY_STAT_PENALTYKILLPCT -> categoryTitle = R.string.stat_penalty_kill_pct
                        HockeyStatType.HOCKEY_STAT_FACEOFFPCT -> categoryTitle = R.string.stat_faceoff_pct
                        else -> {
                        }
                    }
                }
                // Sport 2 is football and covers both the player categories and the team-only
                // categories, such as points scored and yards allowed, in one lookup.
                2 -> {
                    when (FootballStatType.from(statTypeID)) {
                        // The pass completions category is given the completion percentage title.
                        FootballStatType.FOOTBALL_STAT_PASSCOMPLETIONS -> categoryTitle = R.string.stat_completion_pct
                        FootballStatType.FOOTBALL_STAT_PASSINGYARDS -> categoryTitle = R.string.stat_passing_yards
                        FootballStatType.FOOTBALL_STAT_PASSINGTD -> categoryTitle = R.string.stat_td_passes
                        // Passing interceptions and the defensive interceptions category below
                        // both resolve to R.string.stat_interceptions, so their headings are
                        // identical and only the enum value tells them apart.
                        FootballStatType.FOOTBALL_STAT_PASSINGINT -> categoryTitle = R.string.stat_interceptions
                        FootballStatType.FOOTBALL_STAT_RUSHINGYARDS -> categoryTitle = R.string.stat_rushing_yards
                        FootballStatType.FOOTBALL_STAT_RUSHINGTD -> categoryTitle = R.string.stat_rushing_td
                        FootballStatType.FOOTBALL_STAT_RUSHINGLONG -> categoryTitle = R.string.stat_rushing_long
                        FootballStatType.FOOTBALL_STAT_RECEPTIONS -> categoryTitle = R.string.stat_receptions
                        FootballStatType.FOOTBALL_STAT_RECEIVINGYARDS -> categoryTitle = R.string.stat_receiving_yards
                        FootballStatType.FOOTBALL_STAT_RECEIVINGTD -> categoryTitle = R.string.stat_receiving_td
                        FootballStatType.FOOTBALL_STAT_RECEIVINGLONG -> categoryTitle = R.string.stat_receiving_long
                        FootballStatType.FOOTBALL_STAT_TACKLES -> categoryTitle = R.string.stat_tackles
                        FootballStatType.FOOTBALL_STAT_SACKS -> categoryTitle = R.string.stat_sacks
                        // Shares its string resource with FOOTBALL_STAT_PASSINGINT above.
                        FootballStatType.FOOTBALL_STAT_INTERCEPTIONS -> categoryTitle = R.string.stat_interceptions
                        FootballStatType.FOOTBALL_STAT_FIELDGOALS -> categoryTitle = R.string.stat_field_goals
                        FootballStatType.FOOTBALL_STAT_FIELDGOALLONG -> categoryTitle = R.string.stat_field_goal_long
                        FootballStatType.FOOTBALL_STAT_EXTRAPOINTS -> categoryTitle = R.string.stat_extra_points
                        FootballStatType.FOOTBALL_STAT_PUNTS -> categoryTitle = R.string.stat_punts
                        FootballStatType.FOOTBALL_STAT_AVGPUNT -> categoryTitle = R.string.stat_punt_avg
                        FootballStatType.FOOTBALL_STAT_LONGPUNT -> categoryTitle = R.string.stat_punt_long
                        FootballStatType.FOOTBALL_STAT_PUNTSINSIDE20 -> categoryTitle = R.string.stat_punts_inside_20
                        FootballStatType.FOOTBALL_STAT_QBRATING -> categoryTitle = R.string.stat_qb_rating
                        FootballStatType.FOOTBALL_STAT_FIELDGOALPCT -> categoryTitle = R.string.stat_football_field_goal_pct
                        FootballStatType.FOOTBALL_STAT_RUSHINGAVG -> categoryTitle = R.string.stat_rushing_avg
                        FootballStatType.FOOTBALL_STAT_RECEIVINGAVG -> categoryTitle = R.string.stat_receiving_avg
                        FootballStatType.FOOTBALL_STAT_POINTSSCORED -> categoryTitle = R.string.stat_points_scored
                        FootballStatType.FOOTBALL_STAT_TOTALYARDS -> categoryTitle = R.string.stat_total_yards
                        FootballStatType.FOOTBALL_STAT_THIRDDOWNPCT -> categoryTitle = R.string.stat_third_down_pct
                        FootballStatType.FOOTBALL_STAT_FOURTHDOWNPCT -> categoryTitle = R.string.stat_fourth_down_pct
                        FootballStatType.FOOTBALL_STAT_TIMEOFPOSSESSION -> categoryTitle = R.string.stat_time_of_possession
                        FootballStatType.FOOTBALL_STAT_POINTSALLOWED -> categoryTitle = R.string.stat_football_points_allowed
                        FootballStatType.FOOTBALL_STAT_TOTALYARDSALLOWED -> categoryTitle = R.string.stat_total_yards_allowed
                        FootballStatType.FOOTBALL_STAT_PASSINGYARDSALLOWED -> categoryTitle = R.string.stat_passing_yards_allowed
                        FootballStatType.FOOTBALL_STAT_RUSHINGYARDSALLOWED -> categoryTitle = R.string.stat_rushing_yards_allowed
                        else -> {
                        }
                    }
                }
                // Sport 5 matches the soccer test in getStatTypesFor, so both soccer categories
                // that method returns have titles here.
                5 -> {
                    when (SoccerStatType.from(statTypeID)) {
                        SoccerStatType.SOCCER_STAT_GOALS -> categoryTitle = R.string.stat_soccer_goals
                        SoccerStatType.SOCCER_STAT_ASSISTS -> categoryTitle = R.string.stat_soccer_assists
                        else -> {
                        }
                    }
                }
            }
            // The result is a resource ID, not text; callers must check for null before resolving
            // it to a string.
            return categoryTitle
        }

    }
}
