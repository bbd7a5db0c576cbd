/*
 * Holds a notification's id, title and text, all set by the constructor; getters expose the title
 * and text but not the id.
 */
package DataObjects;

public class Notification {

    int id;
    String title;
    String text;

    public Notification(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
