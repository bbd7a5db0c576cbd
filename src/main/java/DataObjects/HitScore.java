/*
 * Sorts numbers into seven hit tiers, codes 0 to 6, and turns a tier code into a display label.
 */
package DataObjects;

public class HitScore {

    public static int TYPE_HIT = 0;
    public static int TYPE_NICE_HIT = 1;
    public static int TYPE_GOOD_HIT = 2;
    public static int TYPE_AWSOME_HIT = 3;
    public static int TYPE_SUPER_HIT = 4;
    public static int TYPE_MEGA_HIT = 5;
    public static int TYPE_JACKPOT_HIT = 6;

    /**
     * Matches exact scores only: 1, 10, 100, 1000, 5000, 10000 and 100000. Any other score, such
     * as 50, yields -99.
     */
    public static int getTypeByScore(int score){
        return (score == 1) ? TYPE_HIT : (score == 10) ? TYPE_NICE_HIT : (score == 100) ? TYPE_GOOD_HIT : (score == 1000) ? TYPE_AWSOME_HIT : (score == 5000) ? TYPE_SUPER_HIT : (score == 10000) ? TYPE_MEGA_HIT : (score == 100000) ? TYPE_JACKPOT_HIT : -99;
    }


    /**
     * Tests divisibility from the largest power of ten down, so the first match wins: 3000 fails
     * %10000 but passes %1000, giving TYPE_AWSOME_HIT, while 0 divides by everything and gives
     * TYPE_JACKPOT_HIT. Its thresholds differ from getTypeByScore, where 5000 means SUPER.
     */
    public static int getNumberType(int i){
        return (i%1000000 == 0) ? TYPE_JACKPOT_HIT : (i%100000 == 0) ? TYPE_MEGA_HIT : (i%10000 == 0) ? TYPE_SUPER_HIT : (i%1000 == 0) ? TYPE_AWSOME_HIT : (i%100 == 0) ? TYPE_GOOD_HIT : (i%10 == 0) ? TYPE_NICE_HIT : TYPE_HIT;
    }


    /**
     * Any code not listed, including the -99 from getTypeByScore, falls through to "HIT".
     */
    public static String getDescByType(int i){
        return (i == TYPE_JACKPOT_HIT) ? "JACKPOT HIT" : (i == TYPE_MEGA_HIT) ? "MEGA HIT" : (i == TYPE_SUPER_HIT) ? "SUPER HIT" : (i == TYPE_AWSOME_HIT) ? "AWESOME HIT" : (i == TYPE_GOOD_HIT) ? "GOOD HIT" : (i == TYPE_NICE_HIT) ? "NICE HIT" : "HIT";
    }

}
