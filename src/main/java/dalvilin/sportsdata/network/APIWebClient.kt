/*
 * Reads the same sports.baseUrl property, so setting it redirects both singletons.
 */
package dalvilin.sportsdata.network

object APIWebClient : APIBaseClient(System.getProperty("sports.baseUrl", "https://www.sportsdata-host.example/sportsdata/SportsDataService.svc/"))
