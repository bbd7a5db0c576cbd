/*
 * Simple record of a hit number, who made it and when, with the date kept as an unparsed string.
 */
package DataObjects;

public class SpecialHit {


    int number_hit;
    String hitter_name;
    String date;

    public int getNumber_hit() {
        return number_hit;
    }

    public void setNumber_hit(int number_hit) {
        this.number_hit = number_hit;
    }

    public String getHitter_name() {
        return hitter_name;
    }

    public void setHitter_name(String hitter_name) {
        this.hitter_name = hitter_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public SpecialHit(int number_hit, String hitter_name, String date) {
        this.number_hit = number_hit;
        this.hitter_name = hitter_name;
        this.date = date;
    }

    /**
     * Leaves number_hit at 0 and both strings null until the setters fill them.
     */
    public SpecialHit(){}
}
