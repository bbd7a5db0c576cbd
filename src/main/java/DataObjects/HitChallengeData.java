/*
 * Plain carrier of a key, an int value and a second key, all public and mutable, filled by the
 * constructor.
 */
package DataObjects;

public class HitChallengeData {
    public String key;
    public int value;
    public String s_key;

    public HitChallengeData(String _key, int _value, String _s_key){
        key = _key;
        value = _value;
        s_key = _s_key;
    }
}
