/*
 * Holds one challenge's data: its kind, title, description, coin and point rewards, whether it is
 * completed, and a hit-tier code. The constructor sets all of them, and getters and setters read
 * and change each one except the hit-tier code.
 */
package DataObjects;

public class Challenge {

    /**
     * Intended values for type, but nothing checks them, so any int given to the constructor or
     * setType is kept.
     */
    public static final int TYPE_CLICKING = 0;
    public static final int TYPE_HIT = 1;

    /**
     * A separate 0 to 5 sequence whose first two values equal TYPE_CLICKING and TYPE_HIT, so a
     * stored number alone does not show which set it came from.
     */
    public static final int TYPE_HIT_10 = 0;
    public static final int TYPE_HIT_100 = 1;
    public static final int TYPE_HIT_1000 = 2;
    public static final int TYPE_HIT_10000 = 3;
    public static final int TYPE_HIT_100000 = 4;
    public static final int TYPE_HIT_1000000 = 5;

    int type;
    String title;
    String desc;
    int coins_reward;
    int points_reward;
    boolean is_completed;
    int hit_type;

    /**
     * Stores each argument as given, with no range or null check, so a null title or desc stays
     * null.
     */
    public Challenge(int type, String title, String desc, int coins_reward, int points_reward, boolean is_completed, int hit_type) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.coins_reward = coins_reward;
        this.points_reward = points_reward;
        this.is_completed = is_completed;
        this.hit_type = hit_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCoins_reward() {
        return coins_reward;
    }

    public void setCoins_reward(int coins_reward) {
        this.coins_reward = coins_reward;
    }

    public int getPoints_reward() {
        return points_reward;
    }

    public void setPoints_reward(int points_reward) {
        this.points_reward = points_reward;
    }

    public boolean isIs_completed() {
        return is_completed;
    }

    public void setIs_completed(boolean is_completed) {
        this.is_completed = is_completed;
    }
}
