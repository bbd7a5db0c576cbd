/*
 * One rankings entry: a player's name, a score kept as text and an int rank. The empty constructor
 * and the two setters allow an entry whose score and rank are filled in after creation; the name
 * has no setter.
 */
package DataObjects;

public class TopScore {

    String user;
    String score;
    int rank;

    public TopScore(String user, String score, int rank) {
        this.user = user;
        this.score = score;
        this.rank = rank;
    }

    public TopScore(){}

    public String getUser() {
        return user;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
