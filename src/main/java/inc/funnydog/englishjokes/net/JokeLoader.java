package inc.funnydog.englishjokes.net;

import inc.funnydog.englishjokes.Joke;
import inc.funnydog.englishjokes.MyApplication;
import inc.funnydog.englishjokes.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one page of jokes from the joke site: a JSON array of objects with "title" and "image".
 */
public class JokeLoader {

  /**
   * Returns the page's jokes in order, empty past the last page. Throws on an HTTP error or bad
   * JSON.
   */
  public static List<Joke> load(int page) throws Exception {
    URL url = new URL(MyApplication.getContext().getString(R.string.jokes_url) + page);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    try {
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
      }
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0;) {
        body.write(buffer, 0, n);
      }
      JSONArray array = new JSONArray(body.toString("UTF-8"));
      List<Joke> jokes = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        JSONObject joke = array.getJSONObject(i);
        // A relative picture address is taken from the page's own address.
        jokes.add(new Joke(joke.getString("title"), new URL(url, joke.getString("image")).toString()));
      }
      return jokes;
    } finally {
      connection.disconnect();
    }
  }
}
