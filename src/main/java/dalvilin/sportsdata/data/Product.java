/*
 * Product data; productID maps from JSON "productId", and the other fields map by name.
 */
package dalvilin.sportsdata.data;

import com.google.gson.annotations.SerializedName;

public class Product
{
	@SerializedName("productId")
	public String productID;
	public String title;
	public String description;
	public String price;
}
