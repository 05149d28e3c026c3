package dalvilin.sportsdata.network

object APIIPLocationClient : APIBaseClient("https://www.sportsdata-host.example/sportsdata/IPLocation.svc/")
