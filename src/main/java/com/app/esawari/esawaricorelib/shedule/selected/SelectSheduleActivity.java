/*
 * Shows a searchable list of cities and hands the chosen one back to the caller as an activity
 * result. onCreate reads the request code and city id from the launching intent, starts a GET
 * request whose reply arrives in onResponse, and shows a loading dialog. onResponse hides that
 * dialog, parses the "value" array into CityModel objects and builds the list in setAdapter. The
 * search box filters that adapter as the user types. A row tap returns the request code with the
 * city's Id and Name through setResult, then finishes.
 */
package com.app.esawari.esawaricorelib.shedule.selected;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.app.esawari.esawaricorelib.R;
import com.app.esawari.esawaricorelib.appcomponenets.BaseActivity;
import com.app.esawari.esawaricorelib.appcomponenets.Parser;
import com.app.esawari.esawaricorelib.appcomponenets.SharedPreferences;
import com.app.esawari.esawaricorelib.shedule.CityModel;
import com.app.esawari.esawaricorelib.utils.Constants;
import com.app.esawari.esawaricorelib.utils.Utility;
import com.app.esawari.esawaricorelib.webservice.ResponseInterface;
import com.app.esawari.esawaricorelib.webservice.WebService;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class SelectSheduleActivity extends BaseActivity implements ResponseInterface {

    ArrayList<CityModel> cityModelArrayList;
    ArrayAdapter arrayAdapter;
    ListView listView;
    EditText etSearchCity;
    SharedPreferences sharedPreferences;
    RelativeLayout mainLayout;
    /**
     * Stays 0 when the intent carries no city id.
     */
    int cityId=0;
    /**
     * Echoed back in the result so the caller can tell which picker returned, for example
     * Constants.Request.FROMCITY (101) or TOCITY (102); -1 when absent.
     */
    int requestCode=-1;
    LinearLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setCustomTheme(this);
        etSearchCity=(EditText) findViewById(R.id.search_city);
        mainLayout = findViewById(R.id.main_container);

        Intent intent=getIntent();
        cityId=intent.getIntExtra(Constants.CITYID,0);
        sharedPreferences=new SharedPreferences(this);
        requestCode=intent.getIntExtra(Constants.REQUESTCODE,-1);

        // ALLCITY (111) fetches the full "Cities" list. Any other code, including the -1 default,
        // fetches the search list keyed by cityId, so cityId 7 gives
        // SearchCityList_Result?CityId=7.
        if(requestCode==Constants.Request.ALLCITY) {
            new WebService(this, this, new JSONObject(), sharedPreferences.getServiceUrl() + "Cities", sharedPreferences.getToken(), Request.Method.GET);
        }else {
            new WebService(this, this, new JSONObject(), sharedPreferences.getServiceUrl() + "SearchCityList_Result?CityId=" + cityId, sharedPreferences.getToken(), Request.Method.GET);
        }

        titleLayout = (LinearLayout) findViewById(R.id.lyTitleLayout);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to the parent's back handling with no result set, so the caller
                // receives RESULT_CANCELED.
                SelectSheduleActivity.super.onBackPressed();
            }
        });

        onShowDialog(mainLayout);

        etSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after a non-empty response arrives, so typing before
                // then, or after an empty list, filters nothing.
                if (arrayAdapter != null) {
                    // ArrayAdapter's built-in filter matches against each item's toString().
                    arrayAdapter.getFilter().filter(s);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_shedule;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            onHideDialog(mainLayout);
            if(response!=null) {

                // An empty array leaves the list and adapter unset; a missing "value" key throws
                // and lands in the catch below.
                if (response.getJSONArray("value").length() > 0) {
                    cityModelArrayList = new ArrayList<CityModel>(Arrays.asList(Parser.parseResponse(response.getJSONArray("value").toString(), CityModel[].class)));
                    setAdapter();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter() {
        listView = (ListView) findViewById(R.id.listView);
        // A plain ArrayAdapter given only a row layout needs that layout to be a single TextView,
        // and each row shows CityModel.toString().
        arrayAdapter = new ArrayAdapter(this, R.layout.shedulefragment_select_city_row, cityModelArrayList);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading through the parent returns the item at the filtered position, so the
                // right city comes back while a search is active.
                CityModel cityModel = (CityModel) parent.getItemAtPosition(position);

                Intent intent = new Intent();
                intent.putExtra(Constants.REQUESTCODE, requestCode);
                intent.putExtra(Constants.CITYID, cityModel.Id);
                intent.putExtra(Constants.CITYNAME, cityModel.Name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
