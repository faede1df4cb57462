package inc.funnydog.englishjokes;

/**
 * One joke of a page: its title and the address of its picture.
 */
public class Joke {
  public String title = "";
  public String imageUrl = "";

  public Joke(String title, String imageUrl) {
    this.title = title;
    this.imageUrl = imageUrl;
  }
}
