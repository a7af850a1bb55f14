/*
 * Holds the backend endpoint strings, one per shopping category; MainActivity hands one to each
 * tab's page.
 */
package com.bravalia.onlineshopping;

public class PhpLinks {

    /**
     * Base folder of the backend. Each URL below is this folder followed by a per-category PHP
     * script name and a trailing /result segment. These are instance finals, so each new PhpLinks
     * carries its own copies, and changing the host means editing every line.
     */
    public final String SERVER_IP_ADDRESS = "http://www.shop-backend.example/online_shopping/";
    public final String SHOPPING_URL = "http://www.shop-backend.example/online_shopping/getShopping.php/result";
    public final String RECHARGE_URL = "http://www.shop-backend.example/online_shopping/getRecharge.php/result";
    public final String MOVIE_URL = "http://www.shop-backend.example/online_shopping/getMovie.php/result";
    public final String TRAVEL_URL = "http://www.shop-backend.example/online_shopping/getTravel.php/result";
    public final String FOOD_URL = "http://www.shop-backend.example/online_shopping/getFood.php/result";
    public final String GROCERY_URL = "http://www.shop-backend.example/online_shopping/getGrocery.php/result";
    public final String CLASSIFIED_URL = "http://www.shop-backend.example/online_shopping/getClassifiedWeb.php/result";
    public final String HOME_SERVICES_URL = "http://www.shop-backend.example/online_shopping/getHomeServices.php/result";
    public final String CAR_URL = "http://www.shop-backend.example/online_shopping/getCar.php/result";
    public final String REAL_ESTATE_URL = "http://www.shop-backend.example/online_shopping/getRealEstate.php/result";
    public final String FINANCE_URL = "http://www.shop-backend.example/online_shopping/getFinance.php/result";
    public final String FURNITURE_URL = "http://www.shop-backend.example/online_shopping/getFurniture.php/result";
    public final String PRINTING_URL = "http://www.shop-backend.example/online_shopping/getPrinting.php/result";
    public final String GIFT_FLOWER_URL = "http://www.shop-backend.example/online_shopping/getGiftFlower.php/result";
    public final String COMPARE_URL = "http://www.shop-backend.example/online_shopping/getCompare.php/result";
    public final String COUPON_URL = "http://www.shop-backend.example/online_shopping/getCoupon.php/result";
    public final String BABY_URL = "http://www.shop-backend.example/online_shopping/getBabyKids.php/result";
    public final String WOMEN_URL = "http://www.shop-backend.example/online_shopping/getWomen.php/result";

    /**
     * Needs no setup because every field is initialised inline.
     */
    public PhpLinks(){

    }
}
