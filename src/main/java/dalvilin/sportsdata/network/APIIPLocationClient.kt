/*
 * Singleton APIBaseClient using the sports.baseUrl system property, else its default URL.
 */
package dalvilin.sportsdata.network

object APIIPLocationClient : APIBaseClient(System.getProperty("sports.baseUrl", "https://www.sportsdata-host.example/sportsdata/IPLocation.svc/"))
