package dalvilin.sportsdata.model;

public class BaseballGameStartingPitchers {

    public int GameID;

    public Integer AwayPitcherID;
    public String AwayPitcherName;
    public int AwayPitcherWins;
    public int AwayPitcherLosses;
    public Integer HomePitcherID;
    public String HomePitcherName;
    public int HomePitcherWins;
    public int HomePitcherLosses;



}
