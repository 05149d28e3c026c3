package dalvilin.sportsdata.network

object APIWebClient : APIBaseClient("https://www.sportsdata-host.example/sportsdata/SportsDataService.svc/")
