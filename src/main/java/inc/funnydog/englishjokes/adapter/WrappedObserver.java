package inc.funnydog.englishjokes.adapter;

import android.database.DataSetObserver;

/**
 * Passes the wrapped adapter's notifications on to the AdapterWrapper's own observers.
 */
class WrappedObserver extends DataSetObserver {
  final AdapterWrapper wrapper;

  WrappedObserver(AdapterWrapper wrapper) {
    this.wrapper = wrapper;
  }

  @Override
  public void onChanged() {
    wrapper.notifyDataSetChanged();
  }

  @Override
  public void onInvalidated() {
    wrapper.notifyDataSetInvalidated();
  }
}
