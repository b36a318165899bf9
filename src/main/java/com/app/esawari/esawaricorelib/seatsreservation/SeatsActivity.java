/*
 * Hosts the seat-selection fragment. It copies the departure and city-date models from its
 * launching intent into the fragment's arguments, then places the fragment in seats_container.
 */
package com.app.esawari.esawaricorelib.seatsreservation;

import android.content.Intent;
import android.os.Bundle;

import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.departure.CityDateModel;
import com.app.esawari.esawaricorelib.departure.DepartureModel;
import com.app.esawari.esawaricorelib.utils.Utility;

public class SeatsActivity extends BaseActivity {

  @Override
  protected void onViewReady(Bundle savedInstanceState, Intent intent) {
    super.onViewReady(savedInstanceState, intent);
      Utility.setCustomTheme(this);
      select_seatnumbers fragment = new select_seatnumbers();
      DepartureModel mDepartureModel = (DepartureModel) getIntent().getSerializableExtra("departureModel");
      CityDateModel mCityDateModel = (CityDateModel) getIntent().getSerializableExtra("cityDateModel");
      Bundle bundle = new Bundle();
      bundle.putSerializable("departureModel", mDepartureModel);
      bundle.putSerializable("cityDateModel", mCityDateModel);
      fragment.setArguments(bundle);
      // Uses replace rather than add, so any fragment already in seats_container is swapped out
      // and the container holds one fragment.
      getSupportFragmentManager().beginTransaction().replace(R.id.seats_container, fragment).commit();
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_seats;
  }

  /**
   * Both overrides only forward to BaseActivity; select_seatnumbers reaches them by casting its
   * host activity to this class.
   */
  @Override
  public Boolean isNetworkAvailable() {
    return super.isNetworkAvailable();
  }

  @Override
  public void showAlertDialog(String title, String message) {
    super.showAlertDialog(title, message);
  }
}
