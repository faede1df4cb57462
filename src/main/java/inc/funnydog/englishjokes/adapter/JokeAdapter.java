/*
 * Reads the caller's list live: count and items come from it on each call, so changes its owner
 * makes show after a notify. Each row is a TextView holding a title, and its click listener
 * carries that row's Joke.
 */
package inc.funnydog.englishjokes.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import inc.funnydog.englishjokes.Joke;
import inc.funnydog.englishjokes.R;

import java.util.ArrayList;

/**
 * Shows the fragment's shared jokes list, one title a row. A tap on a row opens its picture.
 */
public class JokeAdapter extends BaseAdapter {
  /**
   * Only the reference is stored, so additions and clears made by the list's owner change what the
   * rows show.
   */
  private final ArrayList<Joke> jokes;
  private final LayoutInflater inflater;
  final Activity activity;

  public JokeAdapter(ArrayList<Joke> jokes, LayoutInflater inflater, Activity activity) {
    this.jokes = jokes;
    this.inflater = inflater;
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return jokes.size();
  }

  @Override
  public Object getItem(int position) {
    return jokes.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView row = (TextView) convertView;
    if (row == null) {
      row = (TextView) inflater.inflate(R.layout.joke_item, parent, false);
    }
    Joke joke = (Joke) getItem(position);
    row.setText(joke.title);
    // The listener is replaced on every bind, so a recycled row opens the joke now at its position
    // and not the one it first showed.
    row.setOnClickListener(new JokeClickListener(this, joke));
    return row;
  }
}
