/*
 * Holds one prize for the prizes list with every field kept as a string, so PrizesItemAdapter can
 * pass each one straight to a TextView. The image field is stored but has no getter.
 */
package DataObjects;

public class Prize {

    String name;
    String desc;
    String value;
    String image;
    String reward_type;

    public Prize(String name, String desc, String value, String image, String reward_type) {
        this.name = name;
        this.desc = desc;
        this.value = value;
        this.image = image;
        this.reward_type = reward_type;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    public String getReward_type() {
        return reward_type;
    }
}
