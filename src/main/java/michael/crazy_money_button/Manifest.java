/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package michael.crazy_money_button;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "michael.crazy_money_button.permission.C2D_MESSAGE";
    }
}
