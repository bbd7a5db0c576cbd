/*
 * Holds a name paired with an int value, both set by the constructor and read only through the two
 * getters.
 */
package DataObjects;

public class NameValue {

    String name;
    int value;

    public NameValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
