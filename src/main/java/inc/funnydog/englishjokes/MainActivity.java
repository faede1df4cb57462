/*
 * Hosts the joke list and a left navigation drawer. onCreate wires the drawer list, DrawerLayout
 * and toggle in initViews, then installs a new JokeListFragment, which drawer actions reach
 * through contentFragment. The home button opens or closes the drawer. Sharing sends the store
 * link as plain text, through a ShareActionProvider on Ice Cream Sandwich and later, or by a
 * direct send below it.
 */
package inc.funnydog.englishjokes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;
import android.widget.ShareActionProvider;

public class MainActivity extends Activity {

  /**
   * Set in showContentFragment; NewsRunnable reads it to reload the current page.
   */
  JokeListFragment contentFragment;

  private ShareActionProvider shareProvider = null;

  private ActionBarDrawerToggle drawerToggle;

  /**
   * Read by DrawerItemClickListener to close the drawer after a row's action runs.
   */
  DrawerLayout drawerLayout;

  private ListView drawerList;

  private void setupDrawer(ListView listView) {
    DrawerAdapter adapter = new DrawerAdapter(this, listView);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new DrawerItemClickListener(this, listView));
    // Row 0 is checked 50 ms after the adapter is set, not right away.
    listView.postDelayed(new InitialSelectionRunnable(this, listView), 50);
  }

  private void showContentFragment() {
    contentFragment = new JokeListFragment();
    android.app.FragmentManager fm = getFragmentManager();
    fm.beginTransaction()
        .replace(R.id.content_fragment, contentFragment).commit();
  }

  private void initViews() {
    drawerList = (ListView) findViewById(R.id.drawer_list);
    setupDrawer(drawerList);
    
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    getActionBar().setDisplayHomeAsUpEnabled(true);
    drawerToggle = new DrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer,
        0, 0);
    drawerLayout.setDrawerListener(drawerToggle);
  }

  public Intent createShareIntent() {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=inc.funnydog.englishjokes");
    intent.setType("text/plain");
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is set; here the request also comes before
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    initViews();
    showContentFragment();
  }

  @SuppressLint("NewApi")
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    MenuItem shareItem = menu.findItem(R.id.action_share);
    try {
      // Below Ice Cream Sandwich shareProvider stays null; a failed provider lookup is only
      // logged.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        shareProvider = (ShareActionProvider) shareItem.getActionProvider();
        shareProvider.setShareIntent(createShareIntent());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_share) {
      // Only older versions send directly here; newer ones fall through to super.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=inc.funnydog.englishjokes");
        intent.setType("text/plain");
        startActivity(intent);
        return true;
      }
    } else if (item.getItemId() == android.R.id.home) {
      // Home toggles the drawer and then still passes the item to super.
      if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
        drawerLayout.closeDrawers();
      } else {
        drawerLayout.openDrawer(Gravity.LEFT);
      }
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Syncs the drawer indicator with the restored drawer state; relies on drawerToggle created in
    // initViews.
    drawerToggle.syncState();
  }

}
