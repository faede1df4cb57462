/*
 * On a tap, builds an explicit intent for DetailActivity with the joke's picture address under the
 * "URL" extra, the same key the tests use to open that screen, and starts it from the adapter's
 * activity.
 */
package inc.funnydog.englishjokes.adapter;

import android.content.Intent;
import android.view.View;

import inc.funnydog.englishjokes.DetailActivity;
import inc.funnydog.englishjokes.Joke;

/**
 * Opens DetailActivity on the tapped joke's picture.
 */
class JokeClickListener implements View.OnClickListener {
  final JokeAdapter adapter;
  private final Joke joke;

  JokeClickListener(JokeAdapter adapter, Joke joke) {
    this.adapter = adapter;
    this.joke = joke;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.activity, DetailActivity.class);
    intent.putExtra("URL", joke.imageUrl);
    adapter.activity.startActivity(intent);
  }
}
