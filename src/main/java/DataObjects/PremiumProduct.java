/*
 * Describes one item the shop can sell: its type code, display name, description, price and the
 * store's in-app id, which Shop.startPurchaseFlow passes to Billing. All fields are set once by
 * the constructor, and the description has no getter.
 */
package DataObjects;

public class PremiumProduct {

    /**
     * 0-3 coin packs, 4 and 5 the hit and counter cool-down upgrades, 6-8 score multipliers.
     */
    int type;
    String name;
    String desc;
    int price;
    String inAppId;

    public PremiumProduct(int type, String name, String desc, int price, String inAppId) {
        this.type = type;
        this.name = name;
        this.desc = desc;
        this.price = price;
        this.inAppId = inAppId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getInAppId() {
        return inAppId;
    }
}
