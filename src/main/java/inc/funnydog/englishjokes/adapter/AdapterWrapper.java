/*
 * Hands count, items, ids and row views straight to the wrapped adapter. The WrappedObserver
 * registered in the constructor repeats each change or invalidation of the wrapped adapter on this
 * one, so a list bound to the wrapper refreshes when the wrapped data changes.
 */
package inc.funnydog.englishjokes.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the wrapped adapter's rows unchanged and passes on its change notifications.
 */
public class AdapterWrapper extends BaseAdapter {
  private final BaseAdapter wrapped;

  public AdapterWrapper(Context context, BaseAdapter wrapped) {
    this.wrapped = wrapped;
    wrapped.registerDataSetObserver(new WrappedObserver(this));
  }

  @Override
  public int getCount() {
    return wrapped.getCount();
  }

  @Override
  public Object getItem(int position) {
    return wrapped.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    return wrapped.getItemId(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return wrapped.getView(position, convertView, parent);
  }
}
